// Stand-in for LiteAVSDK_Player's TXVodPlayer (not served). It decodes and renders nothing, but keeps its state
// (url, config, view, playing/paused, position, speed, loop, mute) and sends the listener the prepared and
// play-begin events on the main thread, so the screens above it run.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TXCloudVideoView playerView;
    private ITXVodPlayListener listener;
    private TXVodPlayConfig config;
    private String url;
    private boolean mute;
    private boolean loop;
    private float rate = 1.0f;
    private int positionSec;
    private int startSec;
    private boolean playing;

    public TXVodPlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        playerView = view;
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setConfig(TXVodPlayConfig config) {
        this.config = config;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public int startVodPlay(final String url) {
        handler.removeCallbacksAndMessages(null);
        this.url = url;
        positionSec = startSec;
        startSec = 0;
        playing = true;
        handler.post(() -> {
            event(TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED);
            if (playing) event(TXLiveConstants.PLAY_EVT_PLAY_BEGIN);
        });
        return 0;
    }

    public void pause() {
        playing = false;
    }

    public void resume() {
        if (url == null || playing) return;
        playing = true;
        handler.post(() -> event(TXLiveConstants.PLAY_EVT_PLAY_BEGIN));
    }

    public int stopPlay(boolean clearLastFrame) {
        handler.removeCallbacksAndMessages(null);
        playing = false;
        url = null;
        return 0;
    }

    /** The next startVodPlay begins at this time, in seconds. */
    public void setStartTime(float seconds) {
        startSec = Math.max(0, (int) seconds);
    }

    public float getCurrentPlaybackTime() {
        return positionSec;
    }

    public void seek(int seconds) {
        positionSec = Math.max(0, seconds);
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    /** No frame is decoded, so the video size is not known: 0. */
    public int getWidth() {
        return 0;
    }

    public int getHeight() {
        return 0;
    }

    /** Nothing is loaded, so the duration (in seconds) is not known: 0. */
    public float getDuration() {
        return 0f;
    }

    private void event(int event) {
        if (listener != null) listener.onPlayEvent(this, event, new Bundle());
    }
}
