/*
 * Wraps an inflated news-row binding and exposes it through the public binding field. The adapter
 * reads and fills the views itself.
 */
package com.welmenia.scfocus.superwidget.item;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.databinding.ItemCctvNewsBinding;

public class CctvNewsHolder extends RecyclerView.ViewHolder{
    public ItemCctvNewsBinding binding;
    public CctvNewsHolder(ItemCctvNewsBinding itemCctvNewsBinding){

        super(itemCctvNewsBinding.getRoot());
        this.binding = itemCctvNewsBinding;
    }
}
