package com.welmenia.scfocus.widget.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexLine;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.welmenia.scfocus.utils.ScreenUtils;

import java.util.List;

/**
 * Gives every item right and bottom spacing, then in onDraw clears the bottom margin of items in
 * the last flex line.
 */
public class FlexItemDecoration extends RecyclerView.ItemDecoration {


    private final int spacingX;
    private final int spacingY;

    public FlexItemDecoration(int speX, int speY,Context context){
        spacingX = ScreenUtils.getTrueDp(context,speX);
        spacingY = ScreenUtils.getTrueDp(context,speY);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The parent must use FlexboxLayoutManager; any other manager fails this cast.
        FlexboxLayoutManager layoutManager = (FlexboxLayoutManager) parent.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        outRect.right = spacingX;
        outRect.bottom = spacingY;

    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        FlexboxLayoutManager layoutManager = (FlexboxLayoutManager) parent.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        List<FlexLine> flexLines = layoutManager.getFlexLines();
        if (flexLines.isEmpty()) {
            return;
        }
        // 最后一行第一个item的位置
        int startDrawPosition = 0;
        // Sums the item counts of every line but the last, giving the first adapter position of
        // the last line; lines of 3, 3 and 2 items give 6.
        for (int i = 0; i < flexLines.size() - 1; i++) {
            startDrawPosition += flexLines.get(i).getItemCount();
        }

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION
                    || position < startDrawPosition) {
                continue;
            }
            RecyclerView.LayoutParams layoutParams =
                    (RecyclerView.LayoutParams) child.getLayoutParams();
            // Clears only a non-zero margin, so later draw passes stop requesting layout.
            if (layoutParams.bottomMargin != 0) {
                layoutParams.bottomMargin = 0;
                child.requestLayout();
            }
        }
    }
}
