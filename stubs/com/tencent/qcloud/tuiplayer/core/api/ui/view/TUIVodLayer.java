// Stand-in for TUIPlayer (not served): a layer the app puts over a video page. The page calls the hooks; the layer
// reaches its page, the player and the controller while its page plays.
package com.tencent.qcloud.tuiplayer.core.api.ui.view;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerController;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIVideoSource;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIVodPlayer;

public abstract class TUIVodLayer {
    TUIBaseVideoView videoView;
    TUIPlayerController controller;
    View view;

    public abstract View createView(ViewGroup parent);

    public abstract String tag();

    public void onBindData(TUIVideoSource source) {
    }

    public void onControllerBind(TUIPlayerController controller) {
    }

    public void onControllerUnBind(TUIPlayerController controller) {
    }

    public void onExtInfoChanged(TUIVideoSource source) {
    }

    public void onPlayBegin() {
    }

    public void onPlayPause() {
    }

    public void onPlayEnd() {
    }

    public void onPlayEvent(ITUIVodPlayer player, int event, Bundle param) {
    }

    public void onPlayProgress(long current, long duration, long playable) {
    }

    public void show() {
        if (view != null) view.setVisibility(View.VISIBLE);
    }

    public void hidden() {
        if (view != null) view.setVisibility(View.GONE);
    }

    public boolean isShowing() {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    public TUIBaseVideoView getVideoView() {
        return videoView;
    }

    /** Null while the page is not the one playing. */
    public TUIPlayerController getPlayerController() {
        return controller;
    }

    /** Null while the page is not the one playing. */
    public ITUIVodPlayer getPlayer() {
        return controller == null ? null : controller.getPlayer();
    }
}
