package com.welmenia.scfocus.feed;

import com.welmenia.scfocus.feed.player.FeedPlayerView;

/**
 * Keeps the one feed player that plays at a time, and the list position it belongs to.
 */
public class FeedPlayerManager {

    private FeedPlayerView mPlayingView;
    private int mLastPosition = -1;

    /** Another item takes over: the previous player stops. */
    public void setPlayingFeedPlayerView(FeedPlayerView view, int position) {
        if (mPlayingView != null && mPlayingView != view) {
            mPlayingView.stop();
        }
        mPlayingView = view;
        mLastPosition = position;
    }

    public int getLastPosition() {
        return mLastPosition;
    }

    public boolean isPlaying() {
        return mPlayingView != null && mPlayingView.isPlaying();
    }

    public void onPause() {
        if (mPlayingView != null) mPlayingView.pause();
    }

    public void onResume() {
        if (mPlayingView != null) mPlayingView.resume();
    }

    /** Stops the playing item and forgets it, so the next focus starts afresh. */
    public void reset() {
        if (mPlayingView != null) mPlayingView.reset();
        mPlayingView = null;
        mLastPosition = -1;
    }

    public void destroy() {
        if (mPlayingView != null) mPlayingView.destroy();
        mPlayingView = null;
        mLastPosition = -1;
    }

    /**
     * Brings a player shown outside its list item back into it. Feed players always play inside
     * their item, so there is nothing to bring back.
     *
     * @return true when a player was brought back
     */
    public boolean setWindowPlayMode() {
        return false;
    }

    /** Feed players ask for no permission, so no result concerns them. */
    public void onRequestPermissionsResult(int requestCode, int[] grantResults) {
    }
}
