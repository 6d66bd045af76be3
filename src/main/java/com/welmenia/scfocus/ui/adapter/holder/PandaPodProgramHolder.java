/*
 * Holds the views of a programme row, including cover, name, time, play button, circular progress
 * bar and album labels, and reports its exposure and clicks. Binding of those views happens
 * outside this holder. setLog and onClickEvent send the same attributes, tagging the item as
 * PANDATT_PROGRAMME content with the model's id. Unlike the other holders, neither event carries a
 * column position.
 */
package com.welmenia.scfocus.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.pod.PandaPodModel;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.widget.CircularProgressBar;

public class PandaPodProgramHolder extends RecyclerView.ViewHolder implements Penetrate {
    public ImageView ivCover;
    public TextView tvName;
    public TextView tvTime;
    public RelativeLayout rlPlay;
    public ImageView ivPlay;
    public CircularProgressBar progressBar;
    public TextView tvAlbums;
    public TextView tvAlbum;

    /**
     * Registers click tracking on the row view, then caches each child view once so binders can
     * reach them through the public fields.
     */
    public PandaPodProgramHolder(View itemView) {
        super(itemView);
        TrackInstrument.trackViewOnClick(getClass(), itemView);
        ivCover = itemView.findViewById(R.id.iv_cover);
        ivPlay = itemView.findViewById(R.id.iv_play);
        progressBar = itemView.findViewById(R.id.progress);
        tvName = itemView.findViewById(R.id.tv_name);
        tvTime = itemView.findViewById(R.id.tv_time);
        rlPlay = itemView.findViewById(R.id.rl_play);
        tvAlbums = itemView.findViewById(R.id.tv_albums);
        tvAlbum = itemView.findViewById(R.id.tv_album);
    }
    /**
     * Only the name, type and row come through getPenetrateKV; the content type is fixed to
     * PANDATT_PROGRAMME whatever the model holds.
     */
    public void setLog(PandaPodModel pandaPodModel){

        AppLogUtils.builder()
                .sendExposureSimple(itemView,
                        Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                        Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                        Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                        Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(ItemTypeEnum.PANDATT_PROGRAMME.getValue()),
                        Tracking.ATTRIBUTE.getContentLabelById(ItemTypeEnum.PANDATT_PROGRAMME.getValue()), pandaPodModel.getId()
                );
    }
    /**
     * Mirrors setLog attribute for attribute, so the click and its exposure share the same row and
     * programme id.
     */
    public void onClickEvent(PandaPodModel pandaPodModel){
        AppLogUtils.builder()
                .eventSlotClick(Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                        Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                        Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                        Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(ItemTypeEnum.PANDATT_PROGRAMME.getValue()),
                        Tracking.ATTRIBUTE.getContentLabelById(ItemTypeEnum.PANDATT_PROGRAMME.getValue()), pandaPodModel.getId()
                );
    }
}
