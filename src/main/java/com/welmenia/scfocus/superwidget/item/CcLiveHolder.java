/*
 * Binds a component to a titled horizontal list of live items. The title row is made visible and
 * filled from the component's properties. The RecyclerView gets a horizontal layout manager and a
 * spacing decoration added once, then an adapter built on each bind. That adapter receives the
 * content list, the properties and a callback that passes the component and the tapped index to
 * SkipUtil.
 */
package com.welmenia.scfocus.superwidget.item;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.beans.BaseComponentBean;
import com.welmenia.scfocus.databinding.HolderCcLiveBinding;
import com.welmenia.scfocus.superwidget.adapter.HorizontalCcLiveAdapter;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.SkipUtil;
import com.welmenia.scfocus.widget.decoration.HorizontalItemDecorationNew;

/**
 * 央媒直播
 */
public class CcLiveHolder extends RecyclerView.ViewHolder implements Penetrate {

    private HolderCcLiveBinding binding;

    public CcLiveHolder(HolderCcLiveBinding ebinding) {
        super(ebinding.getRoot());
        binding = ebinding;
    }

    public void setData(BaseComponentBean itemModel) {
        itemModel.getNodeItemType();
        binding.holdTitlePos.setVisibility(View.VISIBLE);
        binding.tvTitle.setText(itemModel.getProperties().getTitle());
        binding.rv.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext(), RecyclerView.HORIZONTAL, false));
        // A recycled holder binds into the same RecyclerView again, so without this count check
        // every setData would add another 16/8 spacing decoration.
        if (binding.rv.getItemDecorationCount() == 0) {
            binding.rv.addItemDecoration(new HorizontalItemDecorationNew(binding.getRoot().getContext(), 16, 8));
        }
        HorizontalCcLiveAdapter adapter = new HorizontalCcLiveAdapter(binding.getRoot().getContext(), itemModel.getContentList(), itemModel.getProperties(), position -> SkipUtil.componentJumpToPage(binding.getRoot().getContext(), itemModel, position));
        // Penetrate values go to the adapter before it is attached to the list.
        adapter.addPenetrates(getPenetrates());
        binding.rv.setAdapter(adapter);
    }

}
