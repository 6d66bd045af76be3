package com.tencent.liteav.demo.superplayer.custom.live;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.liteav.demo.superplayer.custom.PlayerView;

/**
 * The player view of the app's live and full-screen news screens; it plays as {@link PlayerView}
 * does.
 */
public class LivePlayerView extends PlayerView {
    public LivePlayerView(Context context) {
        super(context);
    }

    public LivePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LivePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
