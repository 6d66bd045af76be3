/*
 * Gives every item topSpace above and alternates horizontal insets by parity: even positions get
 * leftRightSpace on the right and odd positions on the left, so an even item and the next odd one
 * are separated by twice leftRightSpace.
 */
package com.welmenia.scfocus.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HighRiseLabelDecoration extends RecyclerView.ItemDecoration  {
    private int leftRightSpace;
    private int topSpace;

    public HighRiseLabelDecoration(int leftRightSpace, int topSpace) {
        this.leftRightSpace = leftRightSpace;
        this.topSpace = topSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = topSpace;
        if(parent.getChildPosition(view) %2 ==0 ){
            // 左列
            outRect.right = leftRightSpace;
        }else{
            outRect.left = leftRightSpace;
        }

    }
}
