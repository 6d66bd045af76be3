/*
 * Binds one VideoModel to the view and plays it in place. preparePlayVideo shows the item's cover,
 * preLoad starts and at once pauses playback, and resume tells the FeedPlayerManager before
 * playing, so it can stop the view that played before. The TXVodPlayer is created on first start,
 * kept across stop, and dropped by destroy. Player events hide the cover and record progress.
 */
package com.welmenia.scfocus.feed.player;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.welmenia.scfocus.feed.FeedPlayerManager;
import com.welmenia.scfocus.feed.model.VideoModel;

/**
 * Inline player of a feed item over TXVodPlayer. It shows the item's cover until playback begins,
 * starts muted, and plays only when the list focuses it (resume).
 */
public class FeedPlayerView extends FrameLayout implements ITXVodPlayListener {

    private final TXCloudVideoView mVideoView;
    private final ImageView mCoverView;
    private TXVodPlayer mVodPlayer;
    private FeedPlayerManager mFeedPlayerManager;
    private VideoModel mVideoModel;
    /**
     * The list position stays -1 until preparePlayVideo sets it; resume reports this position to
     * the manager.
     */
    private int mPosition = -1;
    /**
     * mStarted is set once startVodPlay is called and cleared by stop or the play-end event.
     * mPlaying only records whether playback was last asked to run.
     */
    private boolean mStarted;
    private boolean mPlaying;
    /**
     * Starts true, and is applied at every start, so a video begins muted until setMute(false) is
     * called.
     */
    private boolean mMute = true;
    private long mProgressMs;

    public FeedPlayerView(Context context) {
        this(context, null);
    }

    public FeedPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FeedPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mVideoView = new TXCloudVideoView(context);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mCoverView = new ImageView(context);
        mCoverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The cover is added after the video surface, so the FrameLayout draws it on top until it
        // is hidden.
        addView(mCoverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setFeedPlayerManager(FeedPlayerManager feedPlayerManager) {
        mFeedPlayerManager = feedPlayerManager;
    }

    /** Binds the item's video; a different video stops what played before and shows its cover. */
    public void preparePlayVideo(int position, VideoModel videoModel) {
        mPosition = position;
        // A model with the same URL only updates the position and leaves playback running. A null
        // model on either side falls through to stop.
        if (mVideoModel != null && videoModel != null && TextUtils.equals(mVideoModel.videoURL, videoModel.videoURL)) {
            return;
        }
        stop();
        mVideoModel = videoModel;
        mCoverView.setVisibility(VISIBLE);
        // With a null model or an empty cover URL, no image is loaded and the cover view keeps
        // whatever image it already held.
        if (videoModel != null && !TextUtils.isEmpty(videoModel.coverPictureUrl)) {
            Glide.with(this).load(videoModel.coverPictureUrl).into(mCoverView);
        }
    }

    /** Plays the given video now. */
    public void play(VideoModel videoModel) {
        preparePlayVideo(mPosition, videoModel);
        resume();
    }

    /** Loads the bound video ahead of focus, paused. */
    public void preLoad() {
        if (mStarted || mVideoModel == null || TextUtils.isEmpty(mVideoModel.videoURL)) return;
        // The start-then-pause sequence leaves mStarted true and mPlaying false, so a later resume
        // takes the mVodPlayer.resume branch instead of restarting.
        start();
        pause();
    }

    /** Plays the bound video; the manager hears of it, so any other feed player stops. */
    public void resume() {
        if (mVideoModel == null || TextUtils.isEmpty(mVideoModel.videoURL)) return;
        // Registering with the manager before playback lets it stop the other player first.
        if (mFeedPlayerManager != null) mFeedPlayerManager.setPlayingFeedPlayerView(this, mPosition);
        if (!mStarted) {
            start();
        } else if (!mPlaying) {
            mVodPlayer.resume();
            mPlaying = true;
        }
    }

    private void start() {
        if (mVodPlayer == null) {
            mVodPlayer = new TXVodPlayer(getContext());
            mVodPlayer.setPlayerView(mVideoView);
            mVodPlayer.setVodListener(this);
        }
        // Mute is set before startVodPlay, so the first frames already follow mMute.
        mVodPlayer.setMute(mMute);
        mVodPlayer.startVodPlay(mVideoModel.videoURL);
        mStarted = true;
        mPlaying = true;
        mProgressMs = 0;
    }

    public void pause() {
        // The player is paused only while mPlaying is true, but mPlaying is cleared either way.
        if (mVodPlayer != null && mPlaying) mVodPlayer.pause();
        mPlaying = false;
    }

    public void stop() {
        if (mVodPlayer != null) mVodPlayer.stopPlay(true);
        mStarted = false;
        mPlaying = false;
        mCoverView.setVisibility(VISIBLE);
    }

    /** Seeks to a position in seconds. */
    public void seek(int seconds) {
        if (mVodPlayer != null) mVodPlayer.seek(seconds);
    }

    /** Stops and shows the cover again, keeping the bound video. */
    public void reset() {
        stop();
        // The bound model is kept. The next resume with the same URL therefore restarts from zero
        // through start, since mStarted is now false.
        mProgressMs = 0;
    }

    public void destroy() {
        stop();
        if (mVodPlayer != null) {
            // The listener is detached before dropping the player, so later events no longer reach
            // this view.
            mVodPlayer.setVodListener(null);
            mVodPlayer = null;
        }
        mFeedPlayerManager = null;
    }

    public void setMute(boolean mute) {
        mMute = mute;
        if (mVodPlayer != null) mVodPlayer.setMute(mute);
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    /** Playback position in milliseconds, as the player last reported it. */
    public long getProgress() {
        return mProgressMs;
    }

    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            mCoverView.setVisibility(GONE);
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
            mProgressMs = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS);
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            // Clearing both flags means the next resume calls start and plays the video again from
            // its beginning. The cover is not shown again.
            mStarted = false;
            mPlaying = false;
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer player, Bundle status) {
    }
}
