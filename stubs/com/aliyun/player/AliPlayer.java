// Stand-in for the Aliyun player SDK's AliPlayer (not served). It decodes and renders nothing, but keeps the
// player's state (data source, prepared/started/paused/stopped, position, start time, speed, mute, loop,
// tracks, config) and calls the listeners the code set, on the main thread as the SDK does, so the UI above runs.
package com.aliyun.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.nativeclass.PlayerScene;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;
import com.aliyun.player.videoview.AliDisplayView;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Map;

/**
 * Unlike the real player, this stub decodes and renders nothing. prepare always yields an empty
 * track list and a duration of 0, and the position never advances while started. The completion,
 * rendering-start, video-size, stream-switch and loading-progress listeners are never called, so
 * playback never ends by itself. Because the duration stays 0, seekTo does not cap the position:
 * seekTo(5000) sets it to 5000 and posts CurrentPosition 5000, while a negative target becomes 0.
 * A start time set before prepare becomes the position once prepared, then resets to 0. With no
 * tracks, selectTrack with any index of 0 or more ends in onChangedFail. Speed, mute, loop, config
 * and scene are only stored, and getOption returns 0f whatever option is asked.
 */
public class AliPlayer implements IPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Object dataSource;
    private int state = idle;
    private boolean autoPlay;
    private boolean loop;
    private boolean mute;
    private float speed = 1.0f;
    private long position;
    private long startTime;
    private MediaInfo mediaInfo;
    private final Map<TrackInfo.Type, TrackInfo> currentTracks = new EnumMap<>(TrackInfo.Type.class);
    private PlayerConfig config = new PlayerConfig();
    private PlayerScene playerScene;
    private AliDisplayView displayView;

    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;
    private OnLoadingStatusListener onLoadingStatusListener;
    private OnRenderingStartListener onRenderingStartListener;
    private OnStateChangedListener onStateChangedListener;
    private OnSnapShotListener onSnapShotListener;
    private OnTrackChangedListener onTrackChangedListener;
    private OnTrackReadyListener onTrackReadyListener;
    private OnStreamSwitchedListener onStreamSwitchedListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;

    AliPlayer(Context context) {
    }

    public void setDisplayView(AliDisplayView view) {
        displayView = view;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public boolean isLoop() {
        return loop;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setPlayerScene(PlayerScene scene) {
        playerScene = scene;
    }

    public PlayerConfig getConfig() {
        return config;
    }

    public void setConfig(PlayerConfig config) {
        this.config = config;
    }

    public void setDataSource(UrlSource source) {
        setSource(source);
    }

    public void setDataSource(VidSts source) {
        setSource(source);
    }

    private void setSource(Object source) {
        dataSource = source;
        mediaInfo = null;
        currentTracks.clear();
        position = 0;
    }

    /** Nothing is loaded: with a source, prepare reports loading, an empty track list and prepared. */
    public void prepare() {
        final Object source = dataSource;
        final boolean empty = source == null
                || (source instanceof UrlSource && TextUtils.isEmpty(((UrlSource) source).getUri()))
                || (source instanceof VidSts && TextUtils.isEmpty(((VidSts) source).getVid()));
        handler.post(() -> {
            if (source != dataSource) return;
            if (empty) {
                setState(error);
                if (onErrorListener != null) onErrorListener.onError(new ErrorInfo(ErrorCode.ERROR_DATASOURCE_EMPTYURL, "empty url"));
                return;
            }
            if (onLoadingStatusListener != null) onLoadingStatusListener.onLoadingBegin();
            mediaInfo = new MediaInfo(new ArrayList<>(), 0L, null);
            if (onTrackReadyListener != null) onTrackReadyListener.onTrackReady(mediaInfo);
            position = startTime;
            startTime = 0;
            setState(prepared);
            if (onLoadingStatusListener != null) onLoadingStatusListener.onLoadingEnd();
            if (onPreparedListener != null) onPreparedListener.onPrepared();
            if (autoPlay && state == prepared) {
                setState(started);
                if (onInfoListener != null) onInfoListener.onInfo(new InfoBean(InfoCode.AutoPlayStart, 0));
            }
        });
    }

    public void start() {
        if (state == prepared || state == paused || state == completion) setState(started);
    }

    public void pause() {
        if (state == started) setState(paused);
    }

    public void stop() {
        if (state != idle) setState(stopped);
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        dataSource = null;
        mediaInfo = null;
        state = idle;
        onPreparedListener = null;
        onCompletionListener = null;
        onErrorListener = null;
        onInfoListener = null;
        onLoadingStatusListener = null;
        onRenderingStartListener = null;
        onStateChangedListener = null;
        onSnapShotListener = null;
        onTrackChangedListener = null;
        onTrackReadyListener = null;
        onStreamSwitchedListener = null;
        onVideoSizeChangedListener = null;
    }

    public void seekTo(long positionMs, SeekMode mode) {
        long duration = getDuration();
        position = Math.max(0, duration > 0 ? Math.min(positionMs, duration) : positionMs);
        final long pos = position;
        handler.post(() -> {
            if (onInfoListener != null) onInfoListener.onInfo(new InfoBean(InfoCode.CurrentPosition, pos));
        });
    }

    public void setStartTime(long startTimeMs, SeekMode mode) {
        startTime = startTimeMs;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public long getDuration() {
        return mediaInfo != null ? mediaInfo.getDuration() : 0L;
    }

    public long getCurrentPosition() {
        return position;
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public TrackInfo currentTrack(TrackInfo.Type type) {
        return currentTracks.get(type);
    }

    /** Selects one of the prepared tracks; -1 hands the choice to the player (automatic). */
    public void selectTrack(int index) {
        if (index < 0) return;
        TrackInfo found = null;
        if (mediaInfo != null && mediaInfo.getTrackInfos() != null) {
            for (TrackInfo t : mediaInfo.getTrackInfos()) {
                if (t.getIndex() == index) found = t;
            }
        }
        final TrackInfo track = found;
        if (track != null) currentTracks.put(track.getType(), track);
        handler.post(() -> {
            if (onTrackChangedListener == null) return;
            if (track != null) onTrackChangedListener.onChangedSuccess(track);
            else onTrackChangedListener.onChangedFail(null, new ErrorInfo(null, "no track " + index));
        });
    }

    /** Nothing is rendered, so the snapshot is a black frame the size of the display view. */
    public void snapshot() {
        final AliDisplayView view = displayView;
        handler.post(() -> {
            if (onSnapShotListener == null || view == null || view.getWidth() <= 0 || view.getHeight() <= 0) return;
            Bitmap bm = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            bm.eraseColor(Color.BLACK);
            onSnapShotListener.onSnapShot(bm, bm.getWidth(), bm.getHeight());
        });
    }

    /** Nothing is downloaded: the download bitrate is 0. */
    public Object getOption(Option option) {
        return 0f;
    }

    private void setState(final int newState) {
        if (state == newState) return;
        state = newState;
        handler.post(() -> {
            if (onStateChangedListener != null) onStateChangedListener.onStateChanged(newState);
        });
    }

    public void setOnPreparedListener(OnPreparedListener l) {
        onPreparedListener = l;
    }

    public void setOnCompletionListener(OnCompletionListener l) {
        onCompletionListener = l;
    }

    public void setOnErrorListener(OnErrorListener l) {
        onErrorListener = l;
    }

    public void setOnInfoListener(OnInfoListener l) {
        onInfoListener = l;
    }

    public void setOnLoadingStatusListener(OnLoadingStatusListener l) {
        onLoadingStatusListener = l;
    }

    public void setOnRenderingStartListener(OnRenderingStartListener l) {
        onRenderingStartListener = l;
    }

    public void setOnStateChangedListener(OnStateChangedListener l) {
        onStateChangedListener = l;
    }

    public void setOnSnapShotListener(OnSnapShotListener l) {
        onSnapShotListener = l;
    }

    public void setOnTrackChangedListener(OnTrackChangedListener l) {
        onTrackChangedListener = l;
    }

    public void setOnTrackReadyListener(OnTrackReadyListener l) {
        onTrackReadyListener = l;
    }

    public void setOnStreamSwitchedListener(OnStreamSwitchedListener l) {
        onStreamSwitchedListener = l;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) {
        onVideoSizeChangedListener = l;
    }
}
