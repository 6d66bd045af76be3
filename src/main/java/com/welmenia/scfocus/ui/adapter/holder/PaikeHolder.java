/*
 * Holds the views of a feed row and reports its exposure and clicks as FEED content. The
 * constructor caches each child view once; exposure and eventSlotClick send the same attributes,
 * reading name, type and row through getPenetrateKV and fixing the column position at 1. Both take
 * the id from the DynamicModel passed in, so callers pass the row's own model.
 */
package com.welmenia.scfocus.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.model.DynamicModel;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.widget.CustomEXImageView;

public class PaikeHolder extends RecyclerView.ViewHolder implements Penetrate {

    public TextView tvContent;
    public TextView tvAiImg;
    public CustomEXImageView ivVideoCover;
    public LinearLayout llBg;
    public RelativeLayout rlCover;
    public ImageView ivVideo;

    /**
     * Registers click tracking on the row view before caching each child view by id; findViewById
     * returns null for any id the inflated layout lacks.
     */
    public PaikeHolder(View itemView) {
        super(itemView);
        TrackInstrument.trackViewOnClick(getClass(), itemView);
        tvContent = itemView.findViewById(R.id.tv_content);
        tvAiImg = itemView.findViewById(R.id.tv_ai_img);
        ivVideoCover = itemView.findViewById(R.id.iv_cover);
        llBg = itemView.findViewById(R.id.ll_bg);
        rlCover = itemView.findViewById(R.id.rl_cover);
        ivVideo = itemView.findViewById(R.id.iv_video);
    }

    // 自动曝光影响行为数据接口
    public void exposure(DynamicModel dynamicModel){
        // The column is the literal 1 rather than a value read through getPenetrateKV, so every
        // feed row reports column 1 whatever slot it sits in.
        AppLogUtils.builder()
                .sendExposureSimple(itemView,
                        Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                        Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                        Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                        Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, 1,
                        Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(ItemTypeEnum.FEED.getValue()),
                        Tracking.ATTRIBUTE.getContentLabelById(ItemTypeEnum.FEED.getValue()), dynamicModel.getId()
                );
    }
    // 点击影响行为数据接口
    public void eventSlotClick(DynamicModel dynamicModel){
        // Mirrors exposure attribute for attribute, so a click and its exposure can be matched by
        // the same row, column 1 and dynamic id.
        AppLogUtils.builder()
                .eventSlotClick(Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                        Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                        Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                        Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, 1,
                        Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(ItemTypeEnum.FEED.getValue()),
                        Tracking.ATTRIBUTE.getContentLabelById(ItemTypeEnum.FEED.getValue()), dynamicModel.getId()
                );
    }
}
