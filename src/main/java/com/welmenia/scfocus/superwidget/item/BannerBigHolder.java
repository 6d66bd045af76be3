/*
 * Binds a list of news items to a looping home banner with a separate RecyclerView row of
 * indicator marks. The banner waits 3000 ms on each page, slides between pages in 300 ms and also
 * accepts swipes. A tap first opens the item through SkipUtil and then lets the adapter record the
 * click. The selected page index is passed on to the indicator adapter.
 */
package com.welmenia.scfocus.superwidget.item;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.databinding.ItemHomeBannerBinding;
import com.welmenia.scfocus.ui.adapter.HomeBannerAdapter;
import com.welmenia.scfocus.ui.adapter.IndicatorAdapter;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.SkipUtil;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.List;

public class BannerBigHolder extends RecyclerView.ViewHolder implements Penetrate {
    public final ItemHomeBannerBinding binding;
    IndicatorAdapter indicatorAdapter;
    private final Context mContext;

    public BannerBigHolder(Context context, ItemHomeBannerBinding bannerBinding) {
        super(bannerBinding.getRoot());
        mContext = context;
        binding = bannerBinding;
    }

    public void setData(List<NewsItemModel> data) {
        // Looping, timing and swipe input are set before the adapter, so the banner is fully
        // configured by the time its pages are built.
        binding.banner.isAutoLoop(true);
        binding.banner.setScrollTime(300);
        binding.banner.setLoopTime(3000);
        binding.banner.setUserInputEnabled(true);
        final HomeBannerAdapter adapter = new HomeBannerAdapter(data, mContext);
        adapter.addPenetrates(getPenetrates());
        binding.banner.setAdapter(adapter);
        // The listener's own data argument goes unused; the item is taken from the list given to
        // setData at the same index. Navigation runs before the click is recorded.
        binding.banner.setOnBannerListener((data1, position) -> {
                    SkipUtil.homeItemSkip(mContext, data.get(position));
                    adapter.onClickEvent(position);
                }
        );
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.rclIndicator.setLayoutManager(layoutManager);
        // One mark per item, so a list of three items gives marks 0, 1 and 2.
        indicatorAdapter = new IndicatorAdapter(mContext, data.size());
        binding.rclIndicator.setAdapter(indicatorAdapter);

        // Only a single-item list hides the marks; an empty list or a list of two or more leaves
        // them visible.
        if (ListUtils.isListValued(data) && data.size() == 1) {
            binding.rclIndicator.setVisibility(View.GONE);
        } else {
            binding.rclIndicator.setVisibility(View.VISIBLE);
        }

        binding.banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicatorAdapter.setProgress(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //滑动事件
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                //状态改变
            }
        });
    }
}
