/*
 * Binds radio channel models into banner pages that show each channel's cover image. It logs an
 * exposure event for each bound page, carrying the page's 1-based slot position and the channel
 * id.
 */
package com.welmenia.scfocus.superwidget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.model.TvDetailModel;
import com.welmenia.scfocus.databinding.ItemRadioBannerBinding;
import com.welmenia.scfocus.superwidget.item.RadioBannerHolder;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ImageUtil;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class RadioBannerAdapter extends BannerAdapter<TvDetailModel, RadioBannerHolder> {

    private Context context;

    public RadioBannerAdapter(List<TvDetailModel> mDatas, Context context) {
        super(mDatas);
        this.context = context;
    }

    /**
     * Replaces the contents of the adapter's own mDatas list in place, clearing it before adding
     * so no earlier channels remain, then redraws every page.
     */
    public void updateData(List<TvDetailModel> data) {
        mDatas.clear();//先清空
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public RadioBannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        ItemRadioBannerBinding binding =
                ItemRadioBannerBinding.inflate(LayoutInflater.from(parent.getContext()), parent,
                        false);
        return new RadioBannerHolder(binding);
    }

    @Override
    public void onBindView(RadioBannerHolder holder, TvDetailModel data, int position, int size) {
        ImageUtil.setNewsImage(context, data.getChannelQImage(), holder.binding.ivCover, 5);

        // The slot row position is position + 1, so the first page is reported as 1. Content type
        // and label both come from the RADIO item type.
        AppLogUtils.builder().sendExposureSimple(holder.itemView,
                Tracking.ATTRIBUTE.SLOT_ROW_POSITION, position + 1,
                Tracking.ATTRIBUTE.CONTENT_TYPE,
                ItemTypeEnum.getDspByValue(ItemTypeEnum.RADIO.getValue()),
                Tracking.ATTRIBUTE.getContentLabelById(ItemTypeEnum.RADIO.getValue()),
                data.getChannelId());
    }
}
