/*
 * Supplies banner pages: createView builds a centre-cropped ImageView and keeps it, and UpdateUI
 * loads the item's news image into that same view through GlideUtils.
 */
package com.welmenia.scfocus.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.welmenia.scfocus.beans.NewsData;
import com.welmenia.scfocus.utils.GlideUtils;

/**
 * One page of the news banner: the news image.
 */
public class BannerHolder implements Holder<NewsData> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    /**
     * Needs createView to have run first, since it writes into the stored imageView.
     */
    @Override
    public void UpdateUI(Context context, int position, NewsData data) {
        GlideUtils.loadImgWithBannerDef(context, data.getNewsImage(), imageView);
    }
}
