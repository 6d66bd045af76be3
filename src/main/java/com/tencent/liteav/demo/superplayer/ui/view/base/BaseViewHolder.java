package com.tencent.liteav.demo.superplayer.ui.view.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one item view of a player list and hands its clicks to {@link #onItemClick(View)}.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public View mItemView;

    public BaseViewHolder(View itemView) {
        super(itemView);
        mItemView = itemView;
        itemView.setOnClickListener(this::onItemClick);
    }

    public abstract void onItemClick(View view);
}
