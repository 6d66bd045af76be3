/*
 * Spaces a two-column grid by position parity: every item gets topSpace above, even positions get
 * leftSpace at the left edge and half of middleSpace inward, and odd positions mirror this.
 */
package com.welmenia.scfocus.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 两列RecyclerView
 *
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private int leftSpace;
    private int topSpace;
    private int middleSpace;

    public GridItemDecoration(int leftRightSpace, int topSpace, int middleSpace) {
        this.leftSpace = leftRightSpace;
        this.topSpace = topSpace;
        this.middleSpace = middleSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = topSpace;
        outRect.bottom = 0;
        // A position of -1 stays -1 under %, so neither branch runs and left and right stay zero.
        if(parent.getChildPosition(view) %2 ==0 ){
            // 左列
            outRect.left = leftSpace;
            outRect.right = middleSpace/2 ;
        }
        if(parent.getChildPosition(view) %2 ==1 ){
            // 右列
            outRect.right = leftSpace;
            outRect.left = middleSpace/2;
        }

    }
}
