/*
 * The constructor looks up the three views under the root and wires the prepared, info and touch
 * listeners on the video view. startPlay sets LOADING and hands the URI to the player, and the
 * prepared callback then starts playback and moves to PLAYING. Every status change goes through
 * setStatus, which keeps the loading bar, the thumbnail and the info listener in step. A double
 * tap or back goes through toggleFullScreen. That asks the screen's callback, then the full-screen
 * listener, and only then rotates the activity. The screen must forward its onPause, onResume,
 * onConfigurationChanged and onDestroy calls.
 */
package com.welmenia.ijkplayLib.widget;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.welmenia.ijkplayLib.listener.OnShowThumbnailListener;
import com.welmenia.scfocus.R;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.widget.media.IjkVideoView;

/**
 * Drives the IjkVideoView (id buffer) of a screen or of a given layout: plays one source, shows
 * its thumbnail (id iv_news_detail_df) and loading bar (id v_pb) while not playing, reports its
 * status to the info listener, and switches full screen on a double tap or by back.
 */
public class PlayerView {

    /** Status values; they also go to the info listener as the "what" of an info event. */
    public static final int STATUS_IDLE = 330;
    public static final int STATUS_ERROR = 331;
    public static final int STATUS_LOADING = 333;
    public static final int STATUS_PLAYING = 334;
    public static final int STATUS_PAUSE = 335;
    public static final int STATUS_COMPLETED = 336;

    /** Asked before the player changes full screen; true means the screen handled it itself. */
    public interface IFullScreenClick {
        boolean onFullScreenClick();
    }

    private final Activity mActivity;
    private final IjkVideoView mVideoView;
    private final ImageView mThumbnail;
    private final View mLoadingView;
    private IMediaPlayer.OnInfoListener mOnInfoListener;
    private IFullScreenClick mFullScreenClick;
    private View.OnClickListener mFullScreenListener;
    private String mUrl;
    /**
     * Changed through setStatus, except in onDestroy, which resets it directly.
     */
    private int mStatus = STATUS_IDLE;
    private boolean mAutoPlay;
    private boolean mHideCenterPlayer;
    private boolean mHideTopBar;
    private boolean mHideMenu;
    private boolean mForbidTouch;
    private boolean mForbidHideControlPanel;
    /**
     * True while in portrait; toggleFullScreen reads it to pick the target orientation, and
     * onConfigurationChanged and the setters keep it current.
     */
    private boolean mPortrait = true;
    private int mScaleType;
    private int mProcessDurationOrientation;
    /**
     * Set only when onPause paused a playing video, so onResume does not restart a video the user
     * paused with a tap.
     */
    private boolean mPausedByLifecycle;

    public PlayerView(Activity activity) {
        // Uses the activity's content view as the root, so the three ids are searched for across
        // the whole screen.
        this(activity, activity.findViewById(android.R.id.content));
    }

    public PlayerView(Activity activity, View rootView) {
        mActivity = activity;
        mVideoView = rootView.findViewById(R.id.buffer);
        mThumbnail = rootView.findViewById(R.id.iv_news_detail_df);
        mLoadingView = rootView.findViewById(R.id.v_pb);
        // Any of the three views may be missing; without the video view no listeners are set and
        // the play calls do nothing.
        if (mVideoView != null) {
            mVideoView.setOnPreparedListener(mp -> {
                // startPlay sets LOADING before it sets the URI, so the prepare that follows
                // starts playback even without autoPlay, unless stopPlay moved the status to IDLE
                // in between.
                if (mAutoPlay || mStatus == STATUS_LOADING) {
                    mVideoView.start();
                    setStatus(STATUS_PLAYING);
                }
            });
            // The player's own info events pass through unchanged, so the listener receives both
            // player codes and the STATUS_ values that setStatus sends.
            mVideoView.setOnInfoListener((mp, what, extra) -> {
                if (mOnInfoListener != null) mOnInfoListener.onInfo(mp, what, extra);
                return true;
            });
            GestureDetector detector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    // Returning false here makes the detector drop the whole gesture while touch
                    // is forbidden.
                    return !mForbidTouch;
                }

                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    // A tap toggles only between PLAYING and PAUSE; taps while idle or loading do
                    // nothing.
                    if (mStatus == STATUS_PLAYING) {
                        pause();
                    } else if (mStatus == STATUS_PAUSE) {
                        resume();
                    }
                    return true;
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    toggleFullScreen();
                    return true;
                }
            });
            // Returning false leaves the event unconsumed, so the video view's own touch handling
            // still runs.
            mVideoView.setOnTouchListener((v, event) -> !mForbidTouch && detector.onTouchEvent(event));
        }
    }

    public PlayerView setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        return this;
    }

    public PlayerView hideCenterPlayer(boolean hide) {
        mHideCenterPlayer = hide;
        return this;
    }

    public PlayerView hideHideTopBar(boolean hide) {
        mHideTopBar = hide;
        return this;
    }

    public PlayerView hideMenu(boolean hide) {
        mHideMenu = hide;
        return this;
    }

    /** While forbidden, taps on the video neither pause nor switch full screen. */
    public PlayerView forbidTouch(boolean forbid) {
        mForbidTouch = forbid;
        return this;
    }

    public PlayerView setForbidHideControlPanl(boolean forbid) {
        mForbidHideControlPanel = forbid;
        return this;
    }

    public PlayerView setScaleType(int scaleType) {
        mScaleType = scaleType;
        return this;
    }

    public PlayerView setProcessDurationOrientation(int orientation) {
        mProcessDurationOrientation = orientation;
        return this;
    }

    /**
     * Passing true marks full screen, so the next toggle or back press returns to portrait.
     */
    public void toggleProcessDurationOrientation(boolean landscape) {
        mPortrait = !landscape;
    }

    public PlayerView setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        mOnInfoListener = listener;
        return this;
    }

    public PlayerView setFullScreenClick(IFullScreenClick click) {
        mFullScreenClick = click;
        return this;
    }

    public PlayerView setFullScreenListener(View.OnClickListener listener) {
        mFullScreenListener = listener;
        return this;
    }

    public PlayerView setPlaySource(String url) {
        mUrl = url;
        return this;
    }

    public PlayerView startPlay() {
        // With no video view or an empty URL, nothing happens and the status stays as it was.
        if (mVideoView == null || TextUtils.isEmpty(mUrl)) return this;
        setStatus(STATUS_LOADING);
        // Playback does not start here; it starts in the prepared listener.
        mVideoView.setVideoURI(Uri.parse(mUrl));
        return this;
    }

    public void stopPlay() {
        if (mVideoView != null) mVideoView.stopPlayback();
        setStatus(STATUS_IDLE);
    }

    private void pause() {
        if (mVideoView != null) mVideoView.pause();
        setStatus(STATUS_PAUSE);
    }

    private void resume() {
        if (mVideoView != null) mVideoView.start();
        setStatus(STATUS_PLAYING);
    }

    /** Hands the thumbnail view to the screen to fill, and shows it until playback. */
    public PlayerView showThumbnail(OnShowThumbnailListener listener) {
        if (mThumbnail != null && listener != null) {
            listener.onShowThumbnail(mThumbnail);
            // The thumbnail stays shown unless playback is already running; while LOADING it
            // remains until setStatus(STATUS_PLAYING) hides it.
            mThumbnail.setVisibility(mStatus == STATUS_PLAYING ? View.GONE : View.VISIBLE);
        }
        return this;
    }

    /** Hides the player's own marks over the video: thumbnail and loading bar. */
    public PlayerView hideAllUI() {
        if (mThumbnail != null) mThumbnail.setVisibility(View.GONE);
        if (mLoadingView != null) mLoadingView.setVisibility(View.GONE);
        return this;
    }

    public int getStatus() {
        return mStatus;
    }

    public int getCurrentPosition() {
        return mVideoView != null ? mVideoView.getCurrentPosition() : 0;
    }

    public void setPortrait(boolean portrait) {
        mPortrait = portrait;
    }

    /**
     * The loading bar is shown only for LOADING. The thumbnail is only ever hidden here, never
     * shown again. The listener gets the status as "what", with extra 0 and possibly a null
     * player.
     */
    private void setStatus(int status) {
        mStatus = status;
        if (mLoadingView != null) mLoadingView.setVisibility(status == STATUS_LOADING ? View.VISIBLE : View.GONE);
        if (mThumbnail != null && status == STATUS_PLAYING) mThumbnail.setVisibility(View.GONE);
        if (mOnInfoListener != null) mOnInfoListener.onInfo(mVideoView, status, 0);
    }

    private void toggleFullScreen() {
        // Order matters: the screen's callback can claim the event first, then the listener, and
        // only if neither handles it does the player rotate the activity.
        if (mFullScreenClick != null && mFullScreenClick.onFullScreenClick()) return;
        if (mFullScreenListener != null) {
            mFullScreenListener.onClick(mVideoView);
            return;
        }
        // mPortrait is not flipped here; it follows the next onConfigurationChanged once the
        // rotation happens.
        mActivity.setRequestedOrientation(mPortrait
                ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /** In full screen, back returns to portrait and is consumed. */
    public boolean onBackPressed() {
        // In portrait, back is left to the screen.
        if (mPortrait) return false;
        toggleFullScreen();
        return true;
    }

    public void onConfigurationChanged(Configuration newConfig) {
        // Any orientation other than landscape, including undefined, counts as portrait.
        mPortrait = newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    public void onPause() {
        if (mStatus == STATUS_PLAYING) {
            pause();
            mPausedByLifecycle = true;
        }
    }

    public void onResume() {
        // The flag is cleared on every resume, even when nothing was resumed.
        if (mPausedByLifecycle && mStatus == STATUS_PAUSE) resume();
        mPausedByLifecycle = false;
    }

    public void onDestroy() {
        // The status is reset without notifying the listener or touching the thumbnail and loading
        // bar.
        if (mVideoView != null) mVideoView.release(true);
        mStatus = STATUS_IDLE;
    }
}
