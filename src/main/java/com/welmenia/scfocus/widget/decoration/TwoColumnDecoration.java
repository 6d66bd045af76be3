/*
 * Spaces a two-column grid by position parity. Items get half of lineSpace above and below so rows
 * sit lineSpace apart, and positions 0 and 1 get topSpace above instead. Columns get leftSpace at
 * the outer edge and half of middleSpace inward.
 */
package com.welmenia.scfocus.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 两列RecyclerView 间隔
 *
 */
public class TwoColumnDecoration extends RecyclerView.ItemDecoration {
    private int leftSpace;
    private int topSpace;
    private int lineSpace;
    private int middleSpace;

    public TwoColumnDecoration(int topSpace, int lineSpace, int leftSpace, int middleSpace) {
        this.topSpace = topSpace;
        this.lineSpace = lineSpace;
        this.leftSpace = leftSpace;
        this.middleSpace = middleSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = lineSpace/2;
        outRect.top =  lineSpace/2;
        // With topSpace 12 and lineSpace 10, the first two items get top 12 and bottom 5.
        if(parent.getChildPosition(view) ==0|| parent.getChildPosition(view) == 1){
            outRect.top = topSpace;
        }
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
