/*
 * Takes over a short-video player that is already playing and draws it full screen in landscape.
 * startLandScapeActivity stores the player in a static field, because an Intent cannot carry it,
 * and then starts this screen. initView locks sensor landscape, goes full screen, points the
 * player at txcVvLandscape and resumes it. A tap on the container toggles play and pause.
 * onDestroy clears isFullScreenPlaying and the player reference but leaves
 * isStartLandScapeActivity for the portrait page to reset.
 */
package com.welmenia.scfocus.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.WindowManager;

import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIVodPlayer;
import com.welmenia.scfocus.databinding.ActivityShortVideoLandScapeBinding;
import com.welmenia.scfocus.ui.base.BaseSActivity;

/**
 * 短视频横屏播放：接过竖屏页面正在播放的播放器，画面改画到本页。
 * 返回后竖屏页面看到 isStartLandScapeActivity，把播放器接回自己的画面。
 */
public class ShortVideoLandScapeActivity extends BaseSActivity {
    ActivityShortVideoLandScapeBinding binding;

    //已打开过横屏页，竖屏页面 onResume 时读取并清除
    public static boolean isStartLandScapeActivity = false;
    //横屏播放中，竖屏页面不自动播放下一条
    public static boolean isFullScreenPlaying = false;

    /**
     * The player is set by startLandScapeActivity before the activity exists and is nulled in
     * onDestroy, so the activity holds it only for its own lifetime.
     */
    private static ITUIVodPlayer sPlayer;

    public static void startLandScapeActivity(ITUIVodPlayer player, Context context) {
        sPlayer = player;
        isStartLandScapeActivity = true;
        context.startActivity(new Intent(context, ShortVideoLandScapeActivity.class));
    }

    @Override
    public View getLayoutRes() {
        binding = ActivityShortVideoLandScapeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        isFullScreenPlaying = true;
        // If the screen was opened without a player, nothing plays and only the pause icon shows.
        if (sPlayer != null) {
            sPlayer.setDisplayView(binding.txcVvLandscape);
            sPlayer.resumePlay();
        }
        // The icon is synced after the resume, so it reflects whether playback actually started.
        showPauseState();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        binding.ibBackPlay.setOnClickListener(v -> finish());
        binding.clLandscapeContainer.setOnClickListener(v -> {
            if (sPlayer == null) {
                return;
            }
            if (sPlayer.isPlaying()) {
                sPlayer.pause();
            } else {
                sPlayer.resumePlay();
            }
            showPauseState();
        });
    }

    private void showPauseState() {
        // A missing player counts as not playing, so the pause icon stays visible.
        boolean playing = sPlayer != null && sPlayer.isPlaying();
        binding.ivTuiPause.setVisibility(playing ? View.GONE : View.VISIBLE);
    }

    @Override
    protected int showFloatPod() {
        return 3;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isFullScreenPlaying = false;
        // isStartLandScapeActivity is deliberately not reset here, so the portrait page can still
        // see that this screen was opened.
        sPlayer = null;
    }
}
