// Stand-in for TUIPlayer (not served): adds the app's layers to a video page, bottom to top.
package com.tencent.qcloud.tuiplayer.core.api.ui.view.vod;

import com.tencent.qcloud.tuiplayer.core.api.ui.view.TUIBaseVideoView;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.TUIVodLayer;

public class TUIVodLayerManager {
    private final TUIBaseVideoView page;

    public TUIVodLayerManager(TUIBaseVideoView page) {
        this.page = page;
    }

    public void addLayer(TUIVodLayer layer) {
        page.addLayer(layer);
    }
}
