/*
 * Binds a topic's cover and name to a row and sends analytics for it through Penetrate.
 * setSpecialModel fills the views and also sends an exposure event, so each bind records one
 * exposure. onClickEvent sends the matching click event.
 */
package com.welmenia.scfocus.ui.adapter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.model.SpecialModel;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ImageUtil;

public class HomeTopicPicHolder extends RecyclerView.ViewHolder implements Penetrate {
    public ImageView ivCover;

    public TextView tvTitle;

    public HomeTopicPicHolder(@NonNull View itemView) {
        super(itemView);
        TrackInstrument.trackViewOnClick(this.getClass(), itemView);
        ivCover = itemView.findViewById(R.id.iv_cover);
        tvTitle = itemView.findViewById(R.id.tv_news_title);
    }

    public void setSpecialModel(Context context, SpecialModel specialModel) {
        // The title view is optional: findViewById returns null when the inflated layout has no
        // tv_news_title, and then only the cover is bound.
        if (tvTitle != null) {
            if (TextUtils.isEmpty(specialModel.getName())) {
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(specialModel.getName());
            }
        }
        // Passes 4 as the last argument, where the plain topic holder passes 2.
        ImageUtil.setNewsImage(context, specialModel.getCover(), ivCover, 4);
        // Unlike the ad holder, this takes the column from Penetrate rather than a fixed 1. The
        // content type is the display text for SPEC_SUB, and the topic id goes under the label key
        // that getContentLabelById returns for that type.
        AppLogUtils.builder()
            .sendExposureSimple(this.itemView,
                Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, getPenetrateKV(Tracking.PENETRATE.COLUMN),
                Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(ItemTypeEnum.SPEC_SUB.getValue()),
                Tracking.ATTRIBUTE.getContentLabelById(ItemTypeEnum.SPEC_SUB.getValue()), specialModel.getId()
            );
    }

    /**
     * Sends the same attribute set as the exposure in setSpecialModel, so the two events for one
     * topic share their keys and values.
     */
    public void onClickEvent(final SpecialModel specialModel) {
        AppLogUtils.builder()
            .eventSlotClick(
                Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, getPenetrateKV(Tracking.PENETRATE.COLUMN),
                Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(ItemTypeEnum.SPEC_SUB.getValue()),
                Tracking.ATTRIBUTE.getContentLabelById(ItemTypeEnum.SPEC_SUB.getValue()), specialModel.getId()
            );
    }
}
