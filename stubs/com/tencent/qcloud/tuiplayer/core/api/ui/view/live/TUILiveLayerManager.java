// Stand-in for TUIPlayer (not served): the layer manager of a live page. This app lists no live entries, so no live
// page is ever made.
package com.tencent.qcloud.tuiplayer.core.api.ui.view.live;

public class TUILiveLayerManager {
}
