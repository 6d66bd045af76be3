package com.welmenia.scfocus.superwidget.base.shortvideo;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.tencent.qcloud.tuiplayer.core.api.model.TUIVideoSource;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.TUIVodLayer;

/**
 * A spinner over the video page from binding until the video plays.
 */
public class TUILoadingLayer extends TUIVodLayer {

    @Override
    public View createView(ViewGroup parent) {
        FrameLayout frame = new FrameLayout(parent.getContext());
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
        show();
    }

    @Override
    public void onPlayBegin() {
        hidden();
    }

    @Override
    public void onPlayEnd() {
        hidden();
    }
}
