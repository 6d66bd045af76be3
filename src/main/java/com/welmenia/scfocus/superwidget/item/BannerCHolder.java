/*
 * Pairs a carousel with a horizontal thumbnail strip that mirrors it and also controls it.
 * Selecting a page highlights the matching thumbnail and scrolls the strip to it, and tapping a
 * thumbnail moves the banner. Both adapters are built from the same content list and get the same
 * penetrate values. Tapping a banner page jumps through SkipUtil with that page's index.
 */
package com.welmenia.scfocus.superwidget.item;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.beans.BaseComponentBean;
import com.welmenia.scfocus.databinding.HolderBannerCBinding;
import com.welmenia.scfocus.superwidget.adapter.BannerCAdapter;
import com.welmenia.scfocus.superwidget.adapter.BannerCPicAdapter;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.SkipUtil;
import com.youth.banner.listener.OnPageChangeListener;

/**
 * banner轮播c holder
 */
public class BannerCHolder extends RecyclerView.ViewHolder implements Penetrate {

    private HolderBannerCBinding binding;
    /**
     * Assigned only after the page listener is registered; the listener reads the field when a
     * page is selected, not when it is registered.
     */
    private BannerCPicAdapter rvAdapter;

    public BannerCHolder(HolderBannerCBinding ebinding) {
        super(ebinding.getRoot());
        binding = ebinding;
    }

    public void setData(BaseComponentBean itemModel) {
        BannerCAdapter adapter = new BannerCAdapter(binding.getRoot().getContext(), itemModel.getContentList(), position -> SkipUtil.componentJumpToPage(binding.getRoot().getContext(), itemModel, position));
        adapter.addPenetrates(getPenetrates());
        binding.banner.setAdapter(adapter);
        binding.banner.start();
        binding.banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //滑动事件
            }

            @Override
            public void onPageSelected(int position) {
                // The thumbnail is highlighted before the strip scrolls, so the marked thumbnail
                // is already set when it comes into view.
                rvAdapter.setIndex(position);
                binding.rv.smoothScrollToPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                //状态改变
            }
        });

        rvAdapter = new BannerCPicAdapter(binding.getRoot().getContext(), itemModel.getContentList(), position -> {
            // The thumbnail index is shifted by one before it reaches the banner: thumbnail 0 asks
            // for item 1, which a looping banner of this library counts as its first real page.
            binding.banner.setCurrentItem(position + 1);
        });
        rvAdapter.addPenetrates(getPenetrates());
        binding.rv.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext(), RecyclerView.HORIZONTAL, false));
        binding.rv.setAdapter(rvAdapter);
        // The strip is hidden only for a single item.
        binding.rv.setVisibility(itemModel.getContentList().size()==1?View.GONE:View.VISIBLE);
    }

}
