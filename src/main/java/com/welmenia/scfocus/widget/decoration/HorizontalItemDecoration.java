/*
 * Spaces a horizontal list: each item gets space on its trailing side, and position 0 also gets
 * firstSpace on its leading side. Setting reverseLayout swaps the sides, so right takes firstSpace
 * and left takes space. Values are used without conversion.
 */
package com.welmenia.scfocus.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {

    private int space;
    private int firstSpace;
    private boolean reverseLayout;

    //为中间列和右列设置边距 + 首个item左边距 默认space=firstSpace
    public HorizontalItemDecoration(int firstSpace) {

        this.firstSpace = firstSpace;
        this.space = firstSpace;
    }

    //为两列时设置中间 + 右列边距 + 最左边界 space间隔
    public HorizontalItemDecoration(int firsSpace, int space) {

        this.firstSpace = firsSpace;
        this.space = space;
    }

    public HorizontalItemDecoration(int firsSpace, int space, boolean isTopTab) {

        this.firstSpace = firsSpace;
        this.space = space;
        this.reverseLayout = isTopTab;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With firstSpace 16 and space 8, the first item has 16 before it and 8 after, and every
        // later item has only 8 after.
        if (parent.getChildPosition(view) == 0) {
            if (reverseLayout) {
                outRect.right = firstSpace;
            } else {
                outRect.left = firstSpace;
            }
        }
        if (reverseLayout) {
            outRect.left = space;
        } else {
            outRect.right = space;
        }
    }
}
