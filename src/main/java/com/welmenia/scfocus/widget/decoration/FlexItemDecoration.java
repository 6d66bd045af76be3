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
 * Gives every item right spacing and every item outside the last flex line bottom spacing; onDraw
 * asks for the offsets again when the last line changes.
 */
public class FlexItemDecoration extends RecyclerView.ItemDecoration {


    private final int spacingX;
    private final int spacingY;
    // First adapter position of the last flex line, as onDraw last saw it after a layout.
    private int lastLineStart = Integer.MAX_VALUE;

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
        outRect.bottom = position < lastLineStart ? spacingY : 0;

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

        // The lines are complete only after a layout, so the offsets are asked for again only
        // when the last line starts elsewhere, and later draw passes stop requesting layout.
        if (startDrawPosition != lastLineStart) {
            lastLineStart = startDrawPosition;
            parent.invalidateItemDecorations();
        }
    }
}
