// Stand-in for TUIPlayer's short-video list (not served): what the list asks of the app: the layers of a new page,
// page changes, and a player about to play.
package com.tencent.qcloud.tuiplayer.shortvideo.ui.view;

import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIVideoSource;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIVodPlayer;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.custom.TUICustomLayerManager;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.live.TUILiveLayerManager;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.vod.TUIVodLayerManager;

public abstract class TUIShortVideoListener {
    /** viewType is the entry's ext view type. */
    public abstract void onCreateVodLayer(TUIVodLayerManager manager, int viewType);

    public void onCreateLiveLayer(TUILiveLayerManager manager, int viewType) {
    }

    public void onCreateCustomLayer(TUICustomLayerManager manager, int viewType) {
    }

    public void onPageChanged(int index, TUIPlaySource source) {
    }

    public void onVodPlayerReady(ITUIVodPlayer player, TUIVideoSource source) {
    }
}
