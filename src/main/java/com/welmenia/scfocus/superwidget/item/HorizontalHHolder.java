/*
 * Shows a component as a titled horizontal list with an optional more link, in one of two styles
 * chosen by showTitleTag. Item taps and the more link both go through SkipUtil with this
 * component, and the holder's Penetrate values are passed to the adapter.
 */
package com.welmenia.scfocus.superwidget.item;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.BaseComponentBean;
import com.welmenia.scfocus.databinding.HolderRvBaseHBinding;
import com.welmenia.scfocus.superwidget.adapter.HorizontalHAdapter;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.SkipUtil;

public class HorizontalHHolder extends RecyclerView.ViewHolder implements Penetrate {

    private HolderRvBaseHBinding binding;

    private Context mContext;

    public HorizontalHHolder(Context mContext, HolderRvBaseHBinding b) {
        super(b.getRoot());
        this.mContext = mContext;
        binding = b;
    }

    /**
     * Uses the default style: a black title without the tag views.
     */
    public void setData(BaseComponentBean item) {
        setData(item, false);
    }

    public void setData(BaseComponentBean item, boolean showTitleTag) {

        // Each branch sets the title color and both tag views, so a recycled holder fully takes
        // the new style instead of keeping parts of the last one.
        if(showTitleTag){
            binding.tvTitle.setTextColor(mContext.getResources().getColor(R.color.white));
            binding.holdTitlePos.setVisibility(View.VISIBLE);
            binding.ivTitle.setVisibility(View.VISIBLE);
        }else {
            binding.tvTitle.setTextColor(mContext.getResources().getColor(R.color.black));
            binding.holdTitlePos.setVisibility(View.GONE);
            binding.ivTitle.setVisibility(View.GONE);
        }

        binding.tvTitle.setText(item.getProperties().getTitle());
        binding.llTitle.setVisibility(item.getProperties().getTitleType()==0?View.GONE:View.VISIBLE);
        // The more link shows only when relatedItemType is non-zero; for example, 0 hides it and 2
        // shows it.
        binding.tvMore.setVisibility(item.getProperties().getRelatedItemType()==0?View.GONE:View.VISIBLE);
        binding.rv.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext(),LinearLayoutManager.HORIZONTAL,false));
        // showTitleTag is also passed to the adapter, so the header and the items receive the same
        // flag.
        HorizontalHAdapter horizontalHAdapter = new HorizontalHAdapter(binding.getRoot().getContext(),item.getContentList(),item.getProperties(), pos -> SkipUtil.componentJumpToPage(binding.getRoot().getContext(),item,pos),showTitleTag);
        horizontalHAdapter.addPenetrates(getPenetrates());
        binding.rv.setAdapter(horizontalHAdapter);
        // Opens the component's more page through SkipUtil.componentJumpToMore, using the context
        // of the tapped view.
        binding.tvMore.setOnClickListener(v -> {
            SkipUtil.componentJumpToMore(binding.tvMore.getContext(),item);
        });
    }
}
