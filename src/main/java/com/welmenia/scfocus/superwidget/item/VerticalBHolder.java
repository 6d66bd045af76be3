/*
 * Binds a vertical list component. It fills the title row and more link from the bean's
 * properties, then shows the content list through a VerticalBAdapter in a vertical RecyclerView.
 * Item taps pass their position to SkipUtil along with the bean, and the more link opens the
 * bean's more page.
 */
package com.welmenia.scfocus.superwidget.item;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.beans.BaseComponentBean;
import com.welmenia.scfocus.databinding.HolderRvBaseBinding;
import com.welmenia.scfocus.superwidget.adapter.VerticalBAdapter;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.SkipUtil;

public class VerticalBHolder extends RecyclerView.ViewHolder implements Penetrate {
    private HolderRvBaseBinding binding;

    public VerticalBHolder(HolderRvBaseBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void setData(BaseComponentBean itemData) {
        binding.tvTitle.setText(itemData.getProperties().getTitle());
        // A titleType of 0 hides the title row and any other value shows it; a relatedItemType of
        // 0 likewise hides the more link.
        binding.llTitle.setVisibility(itemData.getProperties().getTitleType() == 0 ? View.GONE : View.VISIBLE);
        binding.tvMore.setVisibility(itemData.getProperties().getRelatedItemType() == 0 ? View.GONE : View.VISIBLE);

        // The single-argument LinearLayoutManager constructor gives a vertical list, and it is
        // rebuilt on each bind.
        binding.rv.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext()));
        VerticalBAdapter adapter = new VerticalBAdapter(binding.getRoot().getContext(), itemData.getContentList(),
                pos -> {
                    SkipUtil.componentJumpToPage(binding.getRoot().getContext(), itemData, pos);
                });
        // Hands this holder's penetrate data to the adapter before it is attached.
        adapter.addPenetrates(getPenetrates());
        binding.rv.setAdapter(adapter);

        binding.tvMore.setOnClickListener(v -> {
            SkipUtil.componentJumpToMore(binding.tvMore.getContext(), itemData);
        });
    }
}
