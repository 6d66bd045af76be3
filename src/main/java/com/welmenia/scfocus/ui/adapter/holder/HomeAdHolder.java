/*
 * Holds the views of an ad row and reports its exposure and clicks to analytics. Both events carry
 * the same attributes: item name, type and row read through Penetrate, the column fixed at 1, the
 * content type set to the ad label string, and the ad's id.
 */
package com.welmenia.scfocus.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.model.AdModel;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.AppLogUtils;

public class HomeAdHolder extends RecyclerView.ViewHolder implements Penetrate {
    public ImageView ivAvatar;

    public TextView tvTitle;

    /**
     * 广告标识
     */
    public TextView tvAdSource;

    /**
     * 广告标识
     */
    public TextView tvAd;

    public HomeAdHolder(@NonNull View itemView) {
        super(itemView);
        // Hands the holder class and itemView to TrackInstrument before the views are looked up.
        TrackInstrument.trackViewOnClick(this.getClass(), itemView);
        ivAvatar = itemView.findViewById(R.id.iv_news);
        tvTitle = itemView.findViewById(R.id.tv_news_title);
        tvAdSource = itemView.findViewById(R.id.tv_ad_source);
        tvAd = itemView.findViewById(R.id.tv_ad);
    }

    /**
     * Called with the ad being shown. The model must be non-null, since its id is read.
     */
    public void setExposureSimple(AdModel model) {
        AppLogUtils.builder()
            .sendExposureSimple(this.itemView,
                Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, 1,
                Tracking.ATTRIBUTE.CONTENT_TYPE, "广告",
                Tracking.ATTRIBUTE.ID, model.getId()
            );

    }

    /**
     * Keep these attributes matched with setExposureSimple so that clicks and exposures for the
     * same slot line up.
     */
    public void onClickEvent(AdModel model) {
        AppLogUtils.builder()
            .eventSlotClick(
                Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, 1,
                Tracking.ATTRIBUTE.CONTENT_TYPE, "广告",
                Tracking.ATTRIBUTE.ID, model.getId()
            );
    }

}
