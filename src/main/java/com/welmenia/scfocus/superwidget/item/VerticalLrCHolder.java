/*
 * Binds a vertical list component that can switch between a light and a dark title style.
 * isWhiteTitle sets the title colour and shows or hides the title placeholder and icon. The same
 * flag is passed to VerticalLrCAdapter so its items can follow it. Item taps and the more link go
 * through SkipUtil with this bean, and the content list is rebuilt into a new vertical adapter on
 * each bind.
 */
package com.welmenia.scfocus.superwidget.item;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.BaseComponentBean;
import com.welmenia.scfocus.databinding.HolderRvBaseBinding;
import com.welmenia.scfocus.superwidget.adapter.VerticalLrCAdapter;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.SkipUtil;

public class VerticalLrCHolder extends RecyclerView.ViewHolder implements Penetrate {
    private HolderRvBaseBinding binding;
    /**
     * Used only to look up title text colours.
     */
    private Context context;

    public VerticalLrCHolder(Context context, HolderRvBaseBinding binding) {
        super(binding.getRoot());
        this.context = context;
        this.binding = binding;
    }

    public void setData(BaseComponentBean itemData) {
        // Default binding uses the black title style.
        setData(itemData,false);
    }

    public void setData(BaseComponentBean itemData, boolean isWhiteTitle) {
        binding.tvTitle.setText(itemData.getProperties().getTitle());
        // Both branches set the colour and both visibilities, so a recycled holder never keeps the
        // other style's state.
        if(isWhiteTitle){
            binding.tvTitle.setTextColor(context.getResources().getColor(R.color.white));
            binding.holdTitlePos.setVisibility(View.VISIBLE);
            binding.ivTitle.setVisibility(View.VISIBLE);
        } else {
            binding.tvTitle.setTextColor(context.getResources().getColor(R.color.text_black));
            binding.holdTitlePos.setVisibility(View.GONE);
            binding.ivTitle.setVisibility(View.GONE);
        }
        binding.llTitle.setVisibility(itemData.getProperties().getTitleType() == 0 ? View.GONE : View.VISIBLE);
        binding.tvMore.setVisibility(itemData.getProperties().getRelatedItemType() == 0 ? View.GONE : View.VISIBLE);

        // The single-argument constructor gives vertical orientation.
        binding.rv.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext()));
        VerticalLrCAdapter adapter = new VerticalLrCAdapter(binding.getRoot().getContext(), itemData.getContentList(),
                pos -> {
                    SkipUtil.componentJumpToPage(binding.getRoot().getContext(), itemData, pos);
                },isWhiteTitle);
        // Hands this holder's penetrate data to the adapter before it is attached.
        adapter.addPenetrates(getPenetrates());
        binding.rv.setAdapter(adapter);

        binding.tvMore.setOnClickListener(v -> {
            SkipUtil.componentJumpToMore(binding.tvMore.getContext(), itemData);
        });
    }
}
