/*
 * Sets item offsets for a StaggeredGridLayoutManager grid whose column count is held in lines.
 * Full-span items get zero top and bottom and no side insets. Other items get a top inset only in
 * the first row and middleSpace below. Their side insets depend on span index: outer columns get
 * leftSpace at the edge and half of middleSpace inward. Every spacing is passed through
 * ScreenUtils.getTrueDp each time offsets are computed.
 */
package com.welmenia.scfocus.widget.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.welmenia.scfocus.utils.ScreenUtils;

public class GridFirstILineDecoration extends RecyclerView.ItemDecoration {
    private int leftSpace;
    private int firstLineSpace;
    private int middleSpace;
    private Context mContext;
    /**
     * Must match the layout manager's span count, since it decides both the first-row test and
     * which span index counts as the last column; defaults to 2.
     */
    private int lines = 2;

    public GridFirstILineDecoration(Context mContext, int leftSpace, int firstLineSpace,   int middleSpace) {
        this.mContext = mContext;
        this.leftSpace = leftSpace;
        this.firstLineSpace = firstLineSpace;
        this.middleSpace = middleSpace;
    }

    public GridFirstILineDecoration(Context mContext, int leftSpace, int firstLineSpace, int middleSpace, int lines) {
        this.mContext = mContext;
        this.leftSpace = leftSpace;
        this.firstLineSpace = firstLineSpace;
        this.middleSpace = middleSpace;
        this.lines = lines;

    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildPosition(view);
        int mod = position % lines;
        // The cast assumes a StaggeredGridLayoutManager child, and any other params type fails
        // with ClassCastException.
        int spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        Log.i("spanIndex", position+"==="+spanIndex);
        if (((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).isFullSpan()) {

            if (position < lines) {
                outRect.top = 0;
            } else {
                outRect.top =0;
            }
            outRect.bottom = 0;
        } else {
            if (position < lines) {
                outRect.top = ScreenUtils.getTrueDp(mContext, firstLineSpace);
            } else {
                outRect.top = 0;
            }
            outRect.bottom = ScreenUtils.getTrueDp(mContext, middleSpace);

            outRect.bottom = ScreenUtils.getTrueDp(mContext, middleSpace);
            if (spanIndex == 0) {

                // 第一列
                outRect.left = ScreenUtils.getTrueDp(mContext, leftSpace);
                // middleSpace is halved with integer division before conversion, so 15 becomes 7
                // on each side of the seam between neighbouring columns.
                outRect.right = ScreenUtils.getTrueDp(mContext, middleSpace / 2);
            } else if (spanIndex == lines - 1) {
                outRect.right = ScreenUtils.getTrueDp(mContext, leftSpace);
                // 最后一列
                outRect.left = ScreenUtils.getTrueDp(mContext, middleSpace / 2);

            } else {
                // 中间列
                outRect.left = ScreenUtils.getTrueDp(mContext, middleSpace / 2);
                outRect.right = ScreenUtils.getTrueDp(mContext, middleSpace / 2);
            }
        }
    }

}
