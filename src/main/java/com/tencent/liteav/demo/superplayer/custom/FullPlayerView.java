package com.tencent.liteav.demo.superplayer.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The player view of the app's full-page player screen; it plays as {@link PlayerView} does.
 */
public class FullPlayerView extends PlayerView {
    public FullPlayerView(Context context) {
        super(context);
    }

    public FullPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
