/*
 * Drives a MyBanner that uses its own indicator view instead of a RecyclerView row of marks.
 * setData applies the same looping and timing as the big home banner, sets the adapter and the
 * data, and attaches the indicator only when there is more than one item. Clicks are not wired
 * here: callers forward a tapped position through onClickEvent, which works only after setData has
 * created the adapter.
 */
package com.welmenia.scfocus.superwidget.item;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.databinding.ItemHomeBannerMarginBinding;
import com.welmenia.scfocus.ui.adapter.HomeBannerAdapter;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.widget.banner.MyBanner;

import java.util.List;

public class BannerBigHolder1 extends RecyclerView.ViewHolder implements Penetrate {
    public final ItemHomeBannerMarginBinding binding;
    private final Context mContext;
    public MyBanner<NewsItemModel, HomeBannerAdapter> banner;
    HomeBannerAdapter customBannerAdapter;

    public BannerBigHolder1(Context context, ItemHomeBannerMarginBinding bannerBinding) {
        super(bannerBinding.getRoot());
        binding = bannerBinding;
        mContext = context;
    }

    public void setData(List<NewsItemModel> data) {

        banner = binding.banner;
        banner.isAutoLoop(true);
        banner.setScrollTime(300);
        banner.setLoopTime(3000);
        banner.setUserInputEnabled(true);
        customBannerAdapter = new HomeBannerAdapter(data, mContext);
        banner.setAdapter(customBannerAdapter);
        // The list reaches the banner twice: once through the adapter's constructor and once
        // through setDatas.
        banner.setDatas(data);

        if (ListUtils.isListValued(data) && data.size() == 1) {
            binding.indicator.setVisibility(View.GONE);
        } else {
            binding.indicator.setVisibility(View.VISIBLE);
            // With a single item the indicator is hidden and never attached to the banner.
            banner.setIndicator(binding.indicator, false);
        }
        // Penetrate values are added after setAdapter, but the banner holds the same adapter
        // object, so it still receives them.
        customBannerAdapter.addPenetrates(getPenetrates());
    }

    /**
     * customBannerAdapter is null until setData has run.
     */
    public void onClickEvent(int position) {
        customBannerAdapter.onClickEvent(position);
    }

}
