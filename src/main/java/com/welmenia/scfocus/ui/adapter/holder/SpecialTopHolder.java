/*
 * Binds the views of a special-topic header row (cover image, title, share icon and date row) and
 * reports its exposure. setLog sends only the row position from the Penetrate values, a fixed
 * content-type literal, and the URL under the content label that Tracking derives for the SPEC_SUB
 * item type.
 */
package com.welmenia.scfocus.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.widget.CustomEXImageView;

public class SpecialTopHolder extends RecyclerView.ViewHolder implements Penetrate {
    public ImageView ivShare;
    public LinearLayout llDate;
    public CustomEXImageView ivCover ;
    public TextView tvTitle;
    public SpecialTopHolder(@NonNull View itemView) {
        super(itemView);
        // Click tracking covers the whole item view and is keyed by this class.
        TrackInstrument.trackViewOnClick(this.getClass(),itemView);
        ivCover = itemView.findViewById(R.id.iv_cover);
        tvTitle = itemView.findViewById(R.id.tv_news_title);
        ivShare = itemView.findViewById(R.id.iv_share) ;
        llDate = itemView.findViewById(R.id.ll_date) ;
    }

    /**
     * Sends no item name, type or column, unlike the other holders. The caller must invoke it
     * after the Penetrate values are set, because the constructor does not.
     */
    public void setLog(String url){
        AppLogUtils.builder().sendExposureSimple(itemView,
                Tracking.ATTRIBUTE.SLOT_ROW_POSITION,getPenetrateKV(Tracking.PENETRATE.ROW),
                Tracking.ATTRIBUTE.CONTENT_TYPE, "专题图片",
                Tracking.ATTRIBUTE.getContentLabelById(ItemTypeEnum.SPEC_SUB.getValue()), url);

    }
}
