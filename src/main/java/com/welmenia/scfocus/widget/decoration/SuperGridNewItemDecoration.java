/*
 * Spaces a grid of row columns by position modulo row. The first column has no left inset, the
 * last has none on the right, and middle columns get half of leftRightSpace on each side, so
 * adjacent items share one full gap. Every item gets half of topBottomSpace above and below.
 */
package com.welmenia.scfocus.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 多列网格间距设置
 *
 */
public class SuperGridNewItemDecoration extends RecyclerView.ItemDecoration {

    private int leftRightSpace;
    private int topBottomSpace;
    /**
     * Holds the column count; a value of 0 makes the modulo throw ArithmeticException, and with 1
     * every item takes the first-column branch.
     */
    private int row;

    /**
     * @param num             每行列数
     * @param leftRightSpace  左右垂直间距
     * @param topBottomSpace  上下水平间距
     *
     * */
    public SuperGridNewItemDecoration(int num,int leftRightSpace,int topBottomSpace){
        this.leftRightSpace = leftRightSpace;
        this.topBottomSpace = topBottomSpace;
        this.row = num;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //左右设置边距
        if(parent.getChildPosition(view) % row == 0){
            // 左列
            outRect.left = 0;
            outRect.right = leftRightSpace/2 ;
        }
        else if (parent.getChildPosition(view) % row == row-1){
            //右侧
            outRect.left = leftRightSpace/2;
            outRect.right = 0;
        }
        //中间列
        else {
            outRect.left = leftRightSpace/2 ;
            outRect.right = leftRightSpace/2;
        }
        //上下设置边距
        outRect.top = topBottomSpace/2;
        outRect.bottom = topBottomSpace/2;
    }
}
