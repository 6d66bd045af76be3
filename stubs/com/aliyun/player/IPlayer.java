// Stand-in for the Aliyun player SDK's IPlayer (com.aliyun.sdk.android:AliyunPlayer, not served):
// the state numbers, seek mode, option key and listener types that com.dralenex.player uses.
package com.aliyun.player;

import android.graphics.Bitmap;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;

/**
 * The state 1 that the real IPlayer uses for an initialized player is absent, so the AliPlayer
 * here moves from idle straight to prepared, and SeekMode lacks Inaccurate.
 */
public interface IPlayer {
    int idle = 0;
    int prepared = 2;
    int started = 3;
    int paused = 4;
    int stopped = 5;
    int completion = 6;
    int error = 7;

    enum SeekMode { Accurate }

    enum Option { DownloadBitrate }

    interface OnPreparedListener { void onPrepared(); }

    interface OnCompletionListener { void onCompletion(); }

    interface OnErrorListener { void onError(ErrorInfo errorInfo); }

    interface OnInfoListener { void onInfo(InfoBean infoBean); }

    interface OnLoadingStatusListener {
        void onLoadingBegin();

        void onLoadingProgress(int percent, float netSpeed);

        void onLoadingEnd();
    }

    interface OnRenderingStartListener { void onRenderingStart(); }

    interface OnStateChangedListener { void onStateChanged(int newState); }

    interface OnSnapShotListener { void onSnapShot(Bitmap bm, int width, int height); }

    interface OnTrackChangedListener {
        void onChangedSuccess(TrackInfo trackInfo);

        void onChangedFail(TrackInfo trackInfo, ErrorInfo errorInfo);
    }

    interface OnTrackReadyListener { void onTrackReady(MediaInfo mediaInfo); }

    interface OnStreamSwitchedListener {
        void onSwitchedSuccess(String url);

        void onSwitchedFail(String url, ErrorInfo errorInfo);
    }

    interface OnVideoSizeChangedListener { void onVideoSizeChanged(int width, int height); }
}
