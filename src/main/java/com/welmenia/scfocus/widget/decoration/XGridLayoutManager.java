/*
 * A grid layout manager whose vertical scrolling can be switched off with setCanScroll, while
 * horizontal scrolling still follows the grid's orientation.
 */
package com.welmenia.scfocus.widget.decoration;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class XGridLayoutManager extends GridLayoutManager {

    private boolean canScroll = true;


    public XGridLayoutManager(Context context, int spanCount) {

        super(context, spanCount);

    }


    public XGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {

        super(context, spanCount, orientation, reverseLayout);

    }


    public XGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        super(context, attrs, defStyleAttr, defStyleRes);

    }


    @Override
    public boolean canScrollVertically() {

        // Both the flag and the orientation must allow it, so a horizontal grid never scrolls
        // vertically whatever canScroll holds.
        return canScroll && super.canScrollVertically();

    }


    @Override

    public boolean canScrollHorizontally() {

        return super.canScrollHorizontally();

    }


    /**
     * Takes effect the next time RecyclerView asks canScrollVertically; nothing is laid out again
     * here.
     */
    public void setCanScroll(boolean canScroll) {

        this.canScroll = canScroll;

    }

}
