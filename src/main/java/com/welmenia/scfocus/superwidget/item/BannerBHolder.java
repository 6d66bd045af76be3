/*
 * Shows a component's content list as a carousel that starts playing at once, with a horizontal
 * row of indicator marks under it. setData builds the page adapter with a tap callback that passes
 * the component and the tapped index to SkipUtil, and gives that adapter the holder's penetrate
 * tracking values. It then builds an IndicatorAdapter sized to the same list. A page-change
 * listener keeps the marks in step by passing each selected page index to the indicator adapter.
 */
package com.welmenia.scfocus.superwidget.item;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.beans.BaseComponentBean;
import com.welmenia.scfocus.databinding.HolderBannerBBinding;
import com.welmenia.scfocus.superwidget.adapter.BannerBAdapter;
import com.welmenia.scfocus.ui.adapter.IndicatorAdapter;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.SkipUtil;
import com.youth.banner.listener.OnPageChangeListener;

/**
 * banner轮播b holder
 */
public class BannerBHolder extends RecyclerView.ViewHolder implements Penetrate {

    private HolderBannerBBinding binding;
    /**
     * Rebuilt on every setData; the page listener reads this field when a page is selected, so it
     * drives whichever indicator adapter was built last.
     */
    IndicatorAdapter indicatorAdapter;
    private Context mContext;

    public BannerBHolder(Context context, HolderBannerBBinding bbinding) {
        super(bbinding.getRoot());
        binding = bbinding;
        mContext = context;
    }

    public void setData(BaseComponentBean itemModel) {
        // The context is read from the root view when the user taps, and itemModel is captured so
        // the jump gets the whole component plus the page index.
        BannerBAdapter adapter = new BannerBAdapter(binding.getRoot().getContext(), itemModel.getContentList(), position -> SkipUtil.componentJumpToPage(binding.getRoot().getContext(), itemModel, position));
        adapter.addPenetrates(getPenetrates());
        binding.banner.setAdapter(adapter);
        binding.banner.start();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.rclIndicator.setLayoutManager(layoutManager);
        indicatorAdapter = new IndicatorAdapter(mContext, itemModel.getContentList().size());
        binding.rclIndicator.setAdapter(indicatorAdapter);

        // A list of exactly one item hides the indicator row; a list of two or more shows it, and
        // so does an empty list, where size() is 0.
        if (ListUtils.isListValued(itemModel.getContentList()) && itemModel.getContentList().size() == 1) {
            binding.rclIndicator.setVisibility(View.GONE);
        } else {
            binding.rclIndicator.setVisibility(View.VISIBLE);
        }

        binding.banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //滑动事件
            }

            @Override
            public void onPageSelected(int position) {
                // For a five-item list the reported index runs from 0 to 4, matching the five
                // marks built above.
                indicatorAdapter.setProgress(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                //状态改变
            }
        });
    }

}
