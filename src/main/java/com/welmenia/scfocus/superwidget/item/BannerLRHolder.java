/*
 * Binds a component's content list to a banner in gallery mode, where the neighbouring pages show
 * at the sides. Taps pass the component and the tapped index to SkipUtil.
 */
package com.welmenia.scfocus.superwidget.item;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.beans.BaseComponentBean;
import com.welmenia.scfocus.databinding.HolderBannerLrBinding;
import com.welmenia.scfocus.superwidget.adapter.BannerLrAdapter;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.SkipUtil;

/**
 * banner轮播lr holder
 */
public class BannerLRHolder extends RecyclerView.ViewHolder implements Penetrate {

    private HolderBannerLrBinding binding;

    public BannerLRHolder(HolderBannerLrBinding ebinding) {
        super(ebinding.getRoot());
        binding = ebinding;
    }

    public void setData(BaseComponentBean itemModel) {
        // The context is read from the root view when the user taps, and the component is captured
        // for the jump.
        BannerLrAdapter adapter = new BannerLrAdapter(binding.getRoot().getContext(), itemModel.getContentList(), position -> SkipUtil.componentJumpToPage(binding.getRoot().getContext(), itemModel, position));
        adapter.addPenetrates(getPenetrates());
        binding.banner.setAdapter(adapter);
        // The gallery effect is set after the adapter, with both of its values set to 8.
        binding.banner.setBannerGalleryEffect(8, 8);
    }
}
