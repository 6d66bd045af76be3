/*
 * Spaces a three-column grid by position modulo 3: every item gets topSpace above, and outer
 * columns get leftSpace at the edge and half of middleSpace inward. The middle column gets half of
 * middleSpace less offset on both sides.
 */
package com.welmenia.scfocus.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 三列RecyclerView
 */
public class GridThreeItemDecoration extends RecyclerView.ItemDecoration {
    private int leftSpace;
    private int topSpace;
    private int middleSpace;
    /**
     * Pixels taken off each side of the middle column; with middleSpace 20, the middle item gets 4
     * per side while its neighbours keep 10 toward it.
     */
    private int offset = 6;

    public GridThreeItemDecoration(int leftRightSpace, int topSpace, int middleSpace) {
        this.leftSpace = leftRightSpace;
        this.topSpace = topSpace;
        this.middleSpace = middleSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = topSpace;
        outRect.bottom = 0;
        if (parent.getChildPosition(view) % 3 == 0) {
            //  左列
            outRect.left = leftSpace;
            outRect.right = middleSpace / 2;
        }
        if (parent.getChildPosition(view) % 3 == 1) {
            // 中间列
            outRect.right = middleSpace / 2 - offset;
            outRect.left = middleSpace / 2 - offset;
        }
        if (parent.getChildPosition(view) % 3 == 2) {
            // 右列
            outRect.right = leftSpace;
            outRect.left = middleSpace / 2;
        }

    }
}
