/*
 * Drives a banner of topic cover images from SpecialModel entries, each shown in a
 * CustomEXImageView inside item_banner_topic. Every item is reported as the SPEC_SUB content type
 * whatever its data. An exposure is sent on bind, and a click event is sent when the owner calls
 * onClickEvent with the tapped position. Both events carry the item name, type and row from the
 * penetrate values, a 1-based column and the item's id.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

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
import com.welmenia.scfocus.widget.CustomEXImageView;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

public class VerticalTopicAdapter extends BannerAdapter<SpecialModel, VerticalTopicAdapter.TopLineHolder> implements Penetrate {
    private Context mContext;
    public VerticalTopicAdapter(Context mContext) {
        // Starts with a null item list; onBindView and onClickEvent both read mDatas by position,
        // so items must be in place before either runs.
        super(null);
        this.mContext = mContext;
    }
    @Override
    public TopLineHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new TopLineHolder(BannerUtils.getView(parent, R.layout.item_banner_topic));
    }
    @Override
    public void onBindView(TopLineHolder holder, SpecialModel data, int position, int size) {
        // Only the cover is bound, and the page shows no title text; the exposure below reads its
        // id from mDatas.get(position) rather than from data, so position must be a valid index
        // into mDatas.
        ImageUtil.setNewsImage(mContext, data.getCover(), holder.ivCover, 7);
        //获取item名称
        String dsp = ItemTypeEnum.getDspByValue(ItemTypeEnum.SPEC_SUB.getValue());
        //内容item需要曝光数据
        AppLogUtils.builder().sendExposureSimple(holder.itemView,
                Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, (position + 1),
                Tracking.ATTRIBUTE.CONTENT_TYPE, dsp,
                Tracking.ATTRIBUTE.getContentLabelById(ItemTypeEnum.SPEC_SUB.getValue()),
                mDatas.get(position).getId()
        );
    }

    /**
     * Sends the same fields as the exposure in onBindView; position 0 is reported as column 1 with
     * the id from mDatas.get(0).getId().
     */
    public void onClickEvent(int position){
        //点击事件添加埋点逻辑
        AppLogUtils.builder().eventSlotClick(Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, (position + 1),
                Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(ItemTypeEnum.SPEC_SUB.getValue()),
                Tracking.ATTRIBUTE.getContentLabelById(ItemTypeEnum.SPEC_SUB.getValue()),
                mDatas.get(position).getId()
        );
    }
    static class TopLineHolder extends RecyclerView.ViewHolder {

        public TopLineHolder(@NonNull View itemView) {
            super(itemView);
            // The root is registered for click tracking before the cover view is looked up.
            TrackInstrument.trackViewOnClick(getClass(), itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
        }

        public CustomEXImageView ivCover;

    }
}
