// Stand-in for TUIPlayer (not served): the video player of the page that is playing, as the app's layers use it.
package com.tencent.qcloud.tuiplayer.core.api.ui.player;

import com.tencent.qcloud.tuiplayer.core.api.ui.view.TUIVideoRenderView;
import com.tencent.rtmp.TXVodPlayConfig;

public interface ITUIVodPlayer {
    /** The underlying player as the app looks at it: the size of the video (0 while unknown). */
    interface VodPlayer {
        int getWidth();

        int getHeight();
    }

    boolean isPlaying();

    void pause();

    void resumePlay();

    void setRate(float rate);

    void setMute(boolean mute);

    void setRenderMode(int renderMode);

    void setDisplayView(TUIVideoRenderView view);

    void setConfig(TXVodPlayConfig config);

    VodPlayer getVodPlayer();
}
