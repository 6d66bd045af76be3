/*
 * Wraps an inflated date-row binding and exposes it through the public binding field. The adapter
 * reads and fills the views itself.
 */
package com.welmenia.scfocus.superwidget.item;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.databinding.ItemCctvDateBinding;

public class CctvDateHolder extends RecyclerView.ViewHolder {

    public ItemCctvDateBinding binding;
    public CctvDateHolder(ItemCctvDateBinding itemCctvDateBinding){
        super(itemCctvDateBinding.getRoot());
        this.binding = itemCctvDateBinding;
    }
}
