/*
 * Spaces a vertical list: every item gets space below it, and only position 0 also gets firsSpace
 * above. With the one-argument constructor, the first item is framed equally above and below.
 */
package com.welmenia.scfocus.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LinearFirstLineDecoration extends RecyclerView.ItemDecoration{

    private int firsSpace;
    private int space;
    public LinearFirstLineDecoration(int firsSpace) {
        this.firsSpace = firsSpace;
        this.space = firsSpace;
    }

    public LinearFirstLineDecoration(int firsSpace,int space) {
        this.firsSpace = firsSpace;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildPosition(view) == 0) {
            outRect.top = firsSpace;

        }
        outRect.bottom = space;

    }

}
