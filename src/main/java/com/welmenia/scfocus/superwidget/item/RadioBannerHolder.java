/*
 * Wraps the binding of one radio banner item; the public binding is filled by outside code, since
 * the holder has no bind logic.
 */
package com.welmenia.scfocus.superwidget.item;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.databinding.ItemRadioBannerBinding;

//广播轮播
public class RadioBannerHolder extends RecyclerView.ViewHolder {
    public ItemRadioBannerBinding binding;

    public RadioBannerHolder(ItemRadioBannerBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
