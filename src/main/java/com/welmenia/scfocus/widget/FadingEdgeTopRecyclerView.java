/*
 * RecyclerView that fades only its top edge, over a length given by ScreenUtils.getTrueDp(context,
 * 50). Vertical fading is switched on for both ends, and the bottom strength is then forced to
 * zero.
 */
package com.welmenia.scfocus.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.utils.ScreenUtils;

public class FadingEdgeTopRecyclerView extends RecyclerView {
    public FadingEdgeTopRecyclerView(Context context) {
        this(context, null);
    }

    public FadingEdgeTopRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FadingEdgeTopRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        setVerticalFadingEdgeEnabled(true);
        setFadingEdgeLength(ScreenUtils.getTrueDp(context, 50));
    }

    @Override
    protected float getTopFadingEdgeStrength() {
        // Keeps the default top strength, so the top fade shows as content scrolls above the top
        // edge.
        return super.getTopFadingEdgeStrength();
    }

    @Override
    protected float getBottomFadingEdgeStrength() {
        // A constant 0 turns off the bottom fade, even though vertical fading edges are enabled
        // for both ends.
        return 0.0F;
    }
}
