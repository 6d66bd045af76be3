/*
 * Holds a live stream card and reports its exposure and clicks with slot coordinates. expolor and
 * eventSlotClick derive the same row and column from the ROW penetrate value and from which lists
 * in the LiveFragmentModel are non-empty. Each then sends the live item's id with the live content
 * type. The two computations are written out separately and must stay identical so exposure and
 * click positions match.
 */
package com.welmenia.scfocus.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking.ATTRIBUTE;
import com.welmenia.scfocus.application.Tracking.PENETRATE;
import com.welmenia.scfocus.beans.model.LiveDetailModel;
import com.welmenia.scfocus.beans.model.LiveFragmentModel;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.widget.ViewPag;
import com.tencent.mm.opensdk.utils.Log;

public class LiveHolder extends RecyclerView.ViewHolder implements Penetrate {
    public ImageView mIvCover;
    public TextView mTvTitle;
    public TextView mTvTime;
    public TextView mTvOrder;
    public TextView mTvTypeVr;
    public TextView mTvTypeAngel;
    public ViewPag mTypeLiving;

    public LiveHolder(@NonNull View itemView) {
        super(itemView);
        TrackInstrument.trackViewOnClick(getClass(), itemView);
        mIvCover = itemView.findViewById(R.id.iv_cover);
        mTvTitle = itemView.findViewById(R.id.tv_title);
        mTvTime = itemView.findViewById(R.id.tv_time);
        mTvOrder = itemView.findViewById(R.id.tv_order);
        mTvTypeVr = itemView.findViewById(R.id.tv_video_type_vr);
        mTvTypeAngel = itemView.findViewById(R.id.tv_video_type_angel);
        mTypeLiving = itemView.findViewById(R.id.iv_living);
    }

    /**
     * The ROW penetrate value must be an integer text or parseInt throws. Each non-empty list
     * among sub, regular and slow lives moves the row down by one, and the sub and slow lists also
     * lower offset by one each. Example: with all three present, row is 4 and offset 0, so a ROW
     * value of 6 gives column 2. With only the regular list, row is 2 and offset 2, which also
     * gives column 2.
     */
    public void expolor(LiveDetailModel itemModel, LiveFragmentModel liveFragmentModel) {

        int column = Integer.parseInt(getPenetrateKV(PENETRATE.ROW));

        int slotRowPosition = 1;
        int offset = 2;
        if (ListUtils.isListValued(liveFragmentModel.getSubLiveModels())) {
            offset--;
            slotRowPosition++;
        }
        if (ListUtils.isListValued(liveFragmentModel.getLiveModels())) {
            slotRowPosition++;
        }
        if (ListUtils.isListValued(liveFragmentModel.getSlowLiveModels())) {
            offset--;
            slotRowPosition++;
        }


        AppLogUtils.builder().sendExposureSimple(this.itemView,
                ATTRIBUTE.SLOT_ROW_POSITION, slotRowPosition,
                ATTRIBUTE.SLOT_COLUMN_POSITION, column - slotRowPosition - offset,
                ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(ItemTypeEnum.LIVE.getValue()),
                ATTRIBUTE.getContentLabelById(ItemTypeEnum.LIVE.getValue()), itemModel.getId()
        );
        // Logs the raw ROW and COLUMN penetrate values, not the computed slot row and column.
        Log.e("swd", "row " + getPenetrateKV(PENETRATE.ROW) + "column " + getPenetrateKV(PENETRATE.COLUMN));

    }

    /**
     * Same slot arithmetic as expolor, sent as a click event rather than an exposure tied to the
     * item view.
     */
    public void eventSlotClick(LiveDetailModel itemModel, LiveFragmentModel liveFragmentModel) {

        int column = Integer.parseInt(getPenetrateKV(PENETRATE.ROW));

        int slotRowPosition = 1;
        int offset = 2;
        if (ListUtils.isListValued(liveFragmentModel.getSubLiveModels())) {
            offset--;
            slotRowPosition++;
        }
        if (ListUtils.isListValued(liveFragmentModel.getLiveModels())) {
            slotRowPosition++;
        }
        if (ListUtils.isListValued(liveFragmentModel.getSlowLiveModels())) {
            offset--;
            slotRowPosition++;
        }

        AppLogUtils.builder().eventSlotClick(ATTRIBUTE.SLOT_ROW_POSITION, slotRowPosition,
                ATTRIBUTE.SLOT_COLUMN_POSITION, column - slotRowPosition - offset,
                ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(ItemTypeEnum.LIVE.getValue()),
                ATTRIBUTE.getContentLabelById(ItemTypeEnum.LIVE.getValue()), itemModel.getId());
    }
}
