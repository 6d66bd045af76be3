package com.welmenia.scfocus.superwidget.base.shortvideo;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.qcloud.tuiplayer.core.api.model.TUIVideoSource;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIVodPlayer;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.TUIVodLayer;

/**
 * Tells the user when the page's video cannot be played: it has no address, or the player reports
 * an error (a negative event). A new load (SHOW_LOADING from the content layer) hides it.
 */
public class TUIErrorLayer extends TUIVodLayer implements LayerEvent {

    @Override
    public View createView(ViewGroup parent) {
        TextView text = new TextView(parent.getContext());
        text.setText("视频加载失败");
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        text.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return text;
    }

    @Override
    public String tag() {
        return "TUIErrorLayer";
    }

    @Override
    public void onBindData(TUIVideoSource source) {
        if (TextUtils.isEmpty(source.getVideoURL())) {
            show();
        } else {
            hidden();
        }
    }

    @Override
    public void onPlayBegin() {
        hidden();
    }

    @Override
    public void onPlayEvent(ITUIVodPlayer player, int event, Bundle param) {
        if (event < 0) show();
    }

    @Override
    public void onLayerEvent(int event, int code) {
        if (event == LayerEventConstants.SHOW_LOADING) hidden();
    }
}
