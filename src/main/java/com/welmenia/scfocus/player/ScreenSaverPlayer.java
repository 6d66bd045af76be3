/*
 * Video player view built on StandardGSYVideoPlayer that uses its own layout, applies the shared
 * mute setting each time a video is prepared, and forwards automatic completion to a single
 * listener.
 */
package com.welmenia.scfocus.player;

import android.content.Context;
import android.util.AttributeSet;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ConstantHolder;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class ScreenSaverPlayer extends StandardGSYVideoPlayer {
    private PlayerListener playerListener;

    public ScreenSaverPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public ScreenSaverPlayer(Context context) {
        super(context);
    }

    public ScreenSaverPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface PlayerListener {
        void onAutoCompletion();
    }


    public void setPlayerListener(PlayerListener playerListener) {
        this.playerListener = playerListener;
    }

    /**
     * Replaces the base completion handling: super is not called, so only the listener, if one is
     * set, reacts when a video ends.
     */
    @Override
    public void onAutoCompletion() {
        if (playerListener != null) {
            playerListener.onAutoCompletion();
        }
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mContext = context;
    }

    /**
     * Mute is applied after super.onPrepared, so every newly prepared video follows the current
     * ConstantHolder setting.
     */
    @Override
    public void onPrepared() {
        super.onPrepared();
        GSYVideoManager.instance().setNeedMute(ConstantHolder.getInstance().isMute());
    }

    @Override
    public int getLayoutId() {
        return R.layout.player_screen_saver;
    }
}
