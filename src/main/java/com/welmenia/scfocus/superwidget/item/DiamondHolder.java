/*
 * Shows a component as a horizontal row of diamond entries with the more link hidden. The holder's
 * Penetrate values go to the adapter, and a tap at position pos is routed to
 * SkipUtil.componentJumpToPage for this component.
 */
package com.welmenia.scfocus.superwidget.item;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.beans.BaseComponentBean;
import com.welmenia.scfocus.databinding.HolderRvBaseHBinding;
import com.welmenia.scfocus.superwidget.adapter.DiamondAdapter;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.SkipUtil;

public class DiamondHolder extends RecyclerView.ViewHolder implements Penetrate {

    private HolderRvBaseHBinding binding;
    public DiamondHolder(HolderRvBaseHBinding b) {
        super(b.getRoot());
        binding = b;
    }

    public void setData(BaseComponentBean item) {
        binding.tvMore.setVisibility(View.GONE);
        binding.tvTitle.setText(item.getProperties().getTitle());
        // A titleType of 0 hides the whole title row; any other value shows it.
        binding.llTitle.setVisibility(item.getProperties().getTitleType()==0?View.GONE:View.VISIBLE);
        binding.rv.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext(),LinearLayoutManager.HORIZONTAL,false));
        // The callback captures item, so a tap jumps using the component bound in this call.
        DiamondAdapter diamondAdapter = new DiamondAdapter(binding.getRoot().getContext(),item.getContentList(), pos -> SkipUtil.componentJumpToPage(binding.getRoot().getContext(),item,pos));
        diamondAdapter.addPenetrates(getPenetrates());
        binding.rv.setAdapter(diamondAdapter);
    }
}
