/*
 * A player layer that puts a 36 dp spinner in the centre of a full-size frame. It shows on bind
 * and on a SHOW_LOADING layer event, and hides when playback begins or ends.
 */
package com.welmenia.scfocus.superwidget.base.shortvideo;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.tencent.qcloud.tuiplayer.core.api.model.TUIVideoSource;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.TUIVodLayer;

/**
 * A spinner over the video page from binding until the video plays, and again when the page's
 * content layer says it is loading (SHOW_LOADING).
 */
public class TUILoadingLayer extends TUIVodLayer implements LayerEvent {

    @Override
    public View createView(ViewGroup parent) {
        FrameLayout frame = new FrameLayout(parent.getContext());
        // 36 dp in pixels. At density 2, for example, this is 72 px.
        int size = (int) (36 * parent.getResources().getDisplayMetrics().density);
        frame.addView(new ProgressBar(parent.getContext()), new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        frame.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return frame;
    }

    @Override
    public String tag() {
        return "TUILoadingLayer";
    }

    @Override
    public void onBindData(TUIVideoSource source) {
        // Each new source starts with the spinner visible, until onPlayBegin.
        show();
    }

    @Override
    public void onPlayBegin() {
        hidden();
    }

    @Override
    public void onPlayEnd() {
        // This also hides on play end, so a finished video is not left under a spinner.
        hidden();
    }

    @Override
    public void onLayerEvent(int event, int code) {
        // Only SHOW_LOADING matters here, and the code is ignored.
        if (event == LayerEventConstants.SHOW_LOADING) show();
    }
}
