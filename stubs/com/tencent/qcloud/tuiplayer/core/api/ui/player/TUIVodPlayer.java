// Stand-in for TUIPlayer's video player (not served). It decodes nothing: it keeps the source and its state
// (prepared, playing, position on the clock, rate, mute, render mode, display view, config) and tells the page it
// plays for, on the main thread: prepared and play-begin events (TXLiveConstants codes), and pauses. The length of
// a video it cannot read is unknown, so no progress or end events are sent.
package com.tencent.qcloud.tuiplayer.core.api.ui.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.qcloud.tuiplayer.core.api.model.TUIVideoSource;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.TUIBaseVideoView;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.TUIVideoRenderView;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;

public class TUIVodPlayer implements ITUIVodPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final VodPlayer videoSize = new VodPlayer() {
        @Override
        public int getWidth() {
            return 0;
        }

        @Override
        public int getHeight() {
            return 0;
        }
    };
    private TUIBaseVideoView page;
    private TUIVideoSource source;
    private TUIVideoRenderView displayView;
    private TXVodPlayConfig config;
    private float rate = 1f;
    private boolean mute;
    private int renderMode;
    private boolean prepared;
    private boolean playing;
    private boolean startWhenPrepared;
    private long basePosition;
    private long startedAt;

    /** Plays the source for this page; with autoStart false it only prepares until resumePlay. */
    public void startPlay(TUIBaseVideoView page, TUIVideoSource source, boolean autoStart) {
        stop();
        this.page = page;
        this.source = source;
        startWhenPrepared = autoStart;
        handler.post(() -> {
            prepared = true;
            event(TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED);
            if (startWhenPrepared) begin();
        });
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
        prepared = false;
        playing = false;
        basePosition = 0;
        page = null;
        source = null;
    }

    public void seekTo(long positionMs) {
        basePosition = Math.max(0, positionMs);
        startedAt = SystemClock.uptimeMillis();
    }

    private long getCurrentPosition() {
        return playing ? basePosition + (long) ((SystemClock.uptimeMillis() - startedAt) * rate) : basePosition;
    }

    private void begin() {
        startedAt = SystemClock.uptimeMillis();
        playing = true;
        event(TXLiveConstants.PLAY_EVT_PLAY_BEGIN);
    }

    private void event(int event) {
        if (page != null) page.dispatchPlayEvent(this, event);
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void pause() {
        startWhenPrepared = false;
        if (!playing) return;
        basePosition = getCurrentPosition();
        playing = false;
        if (page != null) page.dispatchPlayPause();
    }

    @Override
    public void resumePlay() {
        if (source == null || playing) return;
        if (!prepared) {
            startWhenPrepared = true;
            return;
        }
        begin();
    }

    @Override
    public void setRate(float rate) {
        basePosition = getCurrentPosition();
        startedAt = SystemClock.uptimeMillis();
        this.rate = rate;
    }

    @Override
    public void setMute(boolean mute) {
        this.mute = mute;
    }

    @Override
    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }

    @Override
    public void setDisplayView(TUIVideoRenderView view) {
        displayView = view;
    }

    @Override
    public void setConfig(TXVodPlayConfig config) {
        this.config = config;
    }

    @Override
    public VodPlayer getVodPlayer() {
        return videoSize;
    }
}
