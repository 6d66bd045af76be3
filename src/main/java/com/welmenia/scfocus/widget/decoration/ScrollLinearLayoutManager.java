/*
 * Replaces the scroller that smoothScrollToPosition would start with one whose speed comes from
 * mScrollTime, read from the field when the scroller asks for its speed, so setScrollTime changes
 * later scrolls.
 */
package com.welmenia.scfocus.widget.decoration;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager whose smooth scroll to a position takes the set time (ms) per screen inch
 * instead of the default speed.
 */
public class ScrollLinearLayoutManager extends LinearLayoutManager {

    private int mScrollTime = 25;

    public ScrollLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollTime(int scrollTime) {
        mScrollTime = scrollTime;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel, found by spreading mScrollTime over densityDpi pixels
                // (one inch); with the default 25 on a 480dpi screen that is 25/480 ≈ 0.052 ms per
                // pixel, so 1000px take about 52ms.
                return (float) mScrollTime / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
