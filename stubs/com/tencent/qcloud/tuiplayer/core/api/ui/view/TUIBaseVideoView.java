// Stand-in for TUIPlayer (not served): one page of the short-video list: the render view under the app's layers.
// It gives each layer its data, the controller while the page plays, and the player's events.
package com.tencent.qcloud.tuiplayer.core.api.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerController;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIVideoSource;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIVodPlayer;
import com.tencent.rtmp.TXLiveConstants;

import java.util.ArrayList;
import java.util.List;

public class TUIBaseVideoView extends FrameLayout implements TUIPlaySource.ExtInfoObserver {
    private final TUIVideoRenderView displayView;
    private final List<TUIVodLayer> layers = new ArrayList<>();
    private TUIVideoSource source;
    private TUIPlayerController controller;

    public TUIBaseVideoView(Context context) {
        super(context);
        displayView = new TUIVideoRenderView(context);
        addView(displayView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public TUIVideoRenderView getDisplayView() {
        return displayView;
    }

    /** Adds a layer over the ones added before; the layer builds its view in this page. */
    public void addLayer(TUIVodLayer layer) {
        layers.add(layer);
        layer.videoView = this;
        View view = layer.createView(this);
        layer.view = view;
        if (view != null && view.getParent() == null) {
            addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void bindData(TUIVideoSource newSource) {
        if (source != null) source.setExtInfoObserver(null);
        source = newSource;
        newSource.setExtInfoObserver(this);
        for (TUIVodLayer layer : new ArrayList<>(layers)) layer.onBindData(newSource);
    }

    public void bindController(TUIPlayerController newController) {
        controller = newController;
        for (TUIVodLayer layer : new ArrayList<>(layers)) {
            layer.controller = newController;
            layer.onControllerBind(newController);
        }
    }

    public void unbindController() {
        TUIPlayerController old = controller;
        if (old == null) return;
        for (TUIVodLayer layer : new ArrayList<>(layers)) {
            layer.onControllerUnBind(old);
            layer.controller = null;
        }
        controller = null;
    }

    @Override
    public void onExtInfoChanged(TUIPlaySource changed) {
        for (TUIVodLayer layer : new ArrayList<>(layers)) layer.onExtInfoChanged((TUIVideoSource) changed);
    }

    public void dispatchPlayEvent(ITUIVodPlayer player, int event) {
        for (TUIVodLayer layer : new ArrayList<>(layers)) {
            layer.onPlayEvent(player, event, new Bundle());
            if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) layer.onPlayBegin();
        }
    }

    public void dispatchPlayPause() {
        for (TUIVodLayer layer : new ArrayList<>(layers)) layer.onPlayPause();
    }
}
