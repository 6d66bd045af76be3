// Stand-in for TUIPlayer (not served): the control a page's layers get while the page is the one playing.
package com.tencent.qcloud.tuiplayer.core.api;

import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIVodPlayer;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.TUIVodPlayer;

public class TUIPlayerController {
    private final TUIVodPlayer player;

    public TUIPlayerController(TUIVodPlayer player) {
        this.player = player;
    }

    public ITUIVodPlayer getPlayer() {
        return player;
    }

    /** Seeks to this many seconds. */
    public void seekTo(int seconds) {
        player.seekTo(seconds * 1000L);
    }
}
