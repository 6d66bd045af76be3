/*
 * Spaces a horizontal list: every item gets space on its trailing side, and position 0 also gets
 * firstSpace on its leading side, with isTopTab swapping right and left. Both values are passed
 * through ScreenUtils.getTrueDp once in the constructor, so the context parameter is needed only
 * there.
 */
package com.welmenia.scfocus.widget.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.utils.ScreenUtils;

public class HorizontalItemDecorationNew extends RecyclerView.ItemDecoration {
    private Context context;
    private int space;
    private int firstSpace;

    private boolean reverseLayout;


    //为中间列和右列设置边距 + 首个item左边距 默认space=firstSpace space值需为dp值
    public HorizontalItemDecorationNew(Context context, int space) {
        this.firstSpace = ScreenUtils.getTrueDp(context, space);
        this.space = ScreenUtils.getTrueDp(context, space);
    }

    //为两列时设置中间 + 右列边距 + 最左边界 space间隔 space值需为dp值
    public HorizontalItemDecorationNew(Context context, int firsSpace, int space) {
        this.firstSpace = ScreenUtils.getTrueDp(context, firsSpace);
        this.space = ScreenUtils.getTrueDp(context, space);
    }

    /**
     * isTopTab is kept as reverseLayout, which moves the trailing inset to the left and the
     * first-item inset to the right.
     */
    public HorizontalItemDecorationNew(Context context, int firsSpace, int space, boolean isTopTab) {
        this.firstSpace = ScreenUtils.getTrueDp(context, firsSpace);
        this.space = ScreenUtils.getTrueDp(context, space);
        this.reverseLayout = isTopTab;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildPosition(view) == 0) {
            if (reverseLayout) {
                outRect.right = firstSpace;
            } else {
                outRect.left = firstSpace;
            }
        }
        // This runs for every item including position 0, so the first item carries firstSpace and
        // space on opposite sides.
        if (reverseLayout) {
            outRect.left = space;
        } else {
            outRect.right = space;
        }

    }
}
