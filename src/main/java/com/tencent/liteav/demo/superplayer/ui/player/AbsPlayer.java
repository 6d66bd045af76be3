package com.tencent.liteav.demo.superplayer.ui.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Base of the player control layers: shows or hides its parts, and is released with the player.
 */
public abstract class AbsPlayer extends RelativeLayout {

    public AbsPlayer(Context context) {
        super(context);
    }

    public AbsPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbsPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows or hides one part of the layer. */
    protected void toggleView(View view, boolean isShow) {
        view.setVisibility(isShow ? VISIBLE : GONE);
    }

    /** Frees what the layer holds. */
    public abstract void release();

    /** Shows or hides the quality entry of the layer. */
    public abstract void setVideoQualityVisible(boolean visible);
}
