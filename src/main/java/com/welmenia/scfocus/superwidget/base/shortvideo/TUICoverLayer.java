/*
 * A player layer that creates a full-size ImageView, loads the source's cover into it with Glide
 * on each bind, and shows it. It hides the view when playback begins, so the cover covers the gap
 * between binding and the first frame.
 */
package com.welmenia.scfocus.superwidget.base.shortvideo;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIVideoSource;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.TUIVodLayer;

/**
 * Shows the video's cover over its page until the video begins to play.
 */
public class TUICoverLayer extends TUIVodLayer {

    private ImageView mCoverView;

    @Override
    public View createView(ViewGroup parent) {
        mCoverView = new ImageView(parent.getContext());
        mCoverView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mCoverView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return mCoverView;
    }

    @Override
    public String tag() {
        return "TUICoverLayer";
    }

    @Override
    public void onBindData(TUIVideoSource source) {
        // Binding before createView has made the view does nothing.
        if (mCoverView == null) return;
        String cover = source.getCoverPictureUrl();
        // With no cover URL, any pending or finished Glide load is cleared. This stops a reused
        // view from keeping the previous source's image.
        if (TextUtils.isEmpty(cover)) {
            Glide.with(mCoverView).clear(mCoverView);
            mCoverView.setImageDrawable(null);
        } else {
            Glide.with(mCoverView).load(cover).into(mCoverView);
        }
        // Shown again on every bind, because an earlier onPlayBegin may have hidden it.
        show();
    }

    @Override
    public void onPlayBegin() {
        hidden();
    }
}
