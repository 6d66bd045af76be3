// Stand-in for TUIPlayer (not served): the layer manager of a custom page. This app lists no custom entries, so no
// custom page is ever made.
package com.tencent.qcloud.tuiplayer.core.api.ui.view.custom;

public class TUICustomLayerManager {
}
