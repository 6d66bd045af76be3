/*
 * Wraps the binding for one channel list row; the public binding is left for outside code to fill.
 */
package com.welmenia.scfocus.superwidget.item;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.databinding.ItemTvBinding;

//换台列表
public class TvListHolder extends RecyclerView.ViewHolder {
    public ItemTvBinding binding;

    public TvListHolder(ItemTvBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
