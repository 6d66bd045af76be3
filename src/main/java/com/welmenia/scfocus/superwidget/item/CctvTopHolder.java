/*
 * Wraps an inflated top-row binding and exposes it through the public binding field. The adapter
 * reads and fills the views itself.
 */
package com.welmenia.scfocus.superwidget.item;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.databinding.ItemCctvTopBinding;

public class CctvTopHolder extends RecyclerView.ViewHolder{

    public ItemCctvTopBinding binding;
    public CctvTopHolder(ItemCctvTopBinding itemCctvTopBinding){
        super(itemCctvTopBinding.getRoot());
        this.binding = itemCctvTopBinding;
    }
}
