// Stand-in for the ijkplayer sample's video view (never published). It decodes nothing: it keeps the source and
// play state (prepared, playing, position on the clock) and calls the listeners the app set: prepared, then
// buffering at 100 %, on the main thread.
package tv.danmaku.ijk.media.widget.media;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class IjkVideoView extends FrameLayout implements IMediaPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Uri uri;
    private IjkMediaController mediaController;
    private OnPreparedListener onPreparedListener;
    private OnInfoListener onInfoListener;
    private OnBufferingUpdateListener onBufferingUpdateListener;
    private boolean prepared;
    private boolean playing;
    private long basePosition;
    private long startedAt;

    public IjkVideoView(Context context) {
        super(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaController(IjkMediaController controller) {
        mediaController = controller;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOutBufferinglisterner(OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    public void setVideoURI(Uri uri) {
        this.uri = uri;
        prepared = false;
        playing = false;
        basePosition = 0;
        final Uri opened = uri;
        handler.post(() -> {
            if (this.uri != opened) return;
            prepared = true;
            if (mediaController != null) mediaController.show();
            if (onPreparedListener != null) onPreparedListener.onPrepared(this);
            // onInfoListener is stored but never called, so unlike a real ijkplayer view, which
            // passes on MEDIA_INFO_BUFFERING_START and MEDIA_INFO_BUFFERING_END as playback stalls
            // and resumes, this stub never sends those info codes.
            if (onBufferingUpdateListener != null) onBufferingUpdateListener.onBufferingUpdate(this, 100);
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

    public boolean isPlaying() {
        return playing;
    }

    public int getCurrentPosition() {
        return (int) (playing ? basePosition + SystemClock.uptimeMillis() - startedAt : basePosition);
    }

    public void setVideoSize(int width, int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp == null) return;
        lp.width = width;
        lp.height = height;
        setLayoutParams(lp);
    }

    public void stopPlayback() {
        playing = false;
        prepared = false;
        basePosition = 0;
    }

    public void release(boolean clearTargetState) {
        stopPlayback();
        uri = null;
    }
}
