/*
 * Wraps the binding for one row of the channel-change popup list; the public binding is left for
 * outside code to fill.
 */
package com.welmenia.scfocus.superwidget.item;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.databinding.ItemTvChangeRoomBinding;

//换台弹出列表
public class TvChangeRoomHolder extends RecyclerView.ViewHolder {
    public ItemTvChangeRoomBinding binding;

    public TvChangeRoomHolder(ItemTvChangeRoomBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
