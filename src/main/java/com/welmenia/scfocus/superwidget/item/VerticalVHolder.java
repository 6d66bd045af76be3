/*
 * Binds one component bean to a titled grid of its content items. The title row and the "more"
 * link each show or hide from the bean's properties. A nested RecyclerView lists the items, and a
 * tap on an item or on "more" goes through SkipUtil with the same bean.
 */
package com.welmenia.scfocus.superwidget.item;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.beans.BaseComponentBean;
import com.welmenia.scfocus.databinding.HolderRvVVBinding;
import com.welmenia.scfocus.superwidget.adapter.VerticalVAdapter;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.SkipUtil;

public class VerticalVHolder extends RecyclerView.ViewHolder implements Penetrate{

    private HolderRvVVBinding binding;

    public VerticalVHolder(HolderRvVVBinding itemBinding) {
        super(itemBinding.getRoot());
        this.binding = itemBinding;
    }

    public void setData(BaseComponentBean data) {
        binding.tvTitle.setText(data.getProperties().getTitle());
        binding.llTitle.setVisibility(data.getProperties().getTitleType() == 0 ? View.GONE : View.VISIBLE);
        //区分是否有查看更多
        binding.tvMore.setVisibility(data.getProperties().getRelatedItemType() == 0 ? View.GONE : View.VISIBLE);
        // Image size "SMALL" gives three columns; any other value, null included, gives two, and
        // calling equals on the literal keeps a null size from throwing.
        binding.rv.setLayoutManager(new GridLayoutManager(binding.getRoot().getContext(), "SMALL".equals(data.getProperties().getImgSize()) ? 3 : 2));
        // A new adapter and layout manager are built on every call, so rebinding a recycled holder
        // replaces the grid instead of updating it.
        VerticalVAdapter minorBannerAdapter = new VerticalVAdapter(binding.getRoot().getContext(), data.getContentList(), data.getProperties(),
                position -> SkipUtil.componentJumpToPage(binding.getRoot().getContext(), data, position));
        // The holder's own penetrates are passed on before the adapter is attached to the list.
        minorBannerAdapter.addPenetrates(getPenetrates());
        binding.rv.setAdapter(minorBannerAdapter);
        binding.tvMore.setOnClickListener(v -> SkipUtil.componentJumpToMore(binding.tvMore.getContext(), data));
    }
}
