package com.welmenia.scfocus.feed.feedlistview;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Smooth-scrolls a feed item to the top of the list, offset by a fixed number of pixels.
 */
public class FeedLinearSmoothScroller extends LinearSmoothScroller {

    private final int mOffset;
    private RecyclerView mRecyclerView;

    public FeedLinearSmoothScroller(Context context, int offset) {
        super(context);
        mOffset = offset;
    }

    /** The list whose top (inside its padding) the item is brought to. */
    public void setRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }

    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        int top = mRecyclerView != null ? mRecyclerView.getPaddingTop() : boxStart;
        return top + mOffset - viewStart;
    }
}
