// Stand-in for the GSY video player's player manager (not served). It decodes nothing: it keeps the state a player
// has (source, prepared, playing, position, speed, mute, looping, surface) and sends its listener the prepared and
// seek-complete events on the main thread, so the views above it run. The position runs on the clock while playing;
// the duration of a source it cannot read stays 0.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;

import java.io.File;
import java.util.List;
import java.util.Map;

public class GSYVideoBaseManager {
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    protected Context context;
    private GSYMediaPlayerListener listener;
    private GSYMediaPlayerListener lastListener;
    private List<VideoOptionModel> optionModelList;
    private boolean needMute;

    private String url;
    private Map<String, String> headers;
    private boolean looping;
    private float speed = 1f;
    private boolean cache;
    private File cachePath;
    private Surface display;
    private boolean prepared;
    private boolean playing;
    private long basePosition;
    private long startedAt;

    public void initContext(Context context) {
        this.context = context;
    }

    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener;
    }

    public GSYMediaPlayerListener listener() {
        return listener;
    }

    public void setLastListener(GSYMediaPlayerListener lastListener) {
        this.lastListener = lastListener;
    }

    public GSYMediaPlayerListener lastListener() {
        return lastListener;
    }

    public void setOptionModelList(List<VideoOptionModel> optionModelList) {
        this.optionModelList = optionModelList;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }

    public boolean isNeedMute() {
        return needMute;
    }

    /** Opens the source; the listener hears onPrepared (or onError for an empty url) on the main thread. */
    public void prepare(final String url, final Map<String, String> mapHeadData, boolean loop, float speed,
                        boolean cache, File cachePath, String overrideExtension) {
        mainHandler.removeCallbacksAndMessages(null);
        this.url = url;
        this.headers = mapHeadData;
        this.looping = loop;
        this.speed = speed;
        this.cache = cache;
        this.cachePath = cachePath;
        prepared = false;
        playing = false;
        basePosition = 0;
        mainHandler.post(() -> {
            if (TextUtils.isEmpty(url)) {
                if (listener != null) listener.onError(-1, 0);
                return;
            }
            prepared = true;
            if (listener != null) listener.onPrepared();
        });
    }

    public void start() {
        if (!prepared || playing) return;
        startedAt = SystemClock.uptimeMillis();
        playing = true;
    }

    public void pause() {
        if (!playing) return;
        basePosition = getCurrentPosition();
        playing = false;
    }

    public void seekTo(long time) {
        if (!prepared) return;
        basePosition = Math.max(0, time);
        startedAt = SystemClock.uptimeMillis();
        mainHandler.post(() -> {
            if (listener != null) listener.onSeekComplete();
        });
    }

    public long getCurrentPosition() {
        if (!playing) return basePosition;
        return basePosition + (long) ((SystemClock.uptimeMillis() - startedAt) * speed);
    }

    public long getDuration() {
        return 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setSpeed(float speed) {
        if (playing) {
            basePosition = getCurrentPosition();
            startedAt = SystemClock.uptimeMillis();
        }
        this.speed = speed;
    }

    public void setDisplay(Surface surface) {
        display = surface;
    }

    public void releaseMediaPlayer() {
        mainHandler.removeCallbacksAndMessages(null);
        prepared = false;
        playing = false;
        basePosition = 0;
        url = null;
        display = null;
    }
}
