/*
 * Holds the views of one lottery entry: avatar, title, time, source text with its container, and
 * an add address label.
 */
package com.welmenia.scfocus.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;

public class MyLotteryHolder extends RecyclerView.ViewHolder {
    public ImageView mIvAvatar;
    public TextView mTvTitle;
    public TextView mTvTime;
    public TextView mTvSource;
    public TextView mTvAddAddress;
    public LinearLayout mLlSource;

    /**
     * Registers the item view for click tracking and caches each view lookup once per holder; a
     * view absent from the inflated layout comes back null.
     */
    public MyLotteryHolder(@NonNull View itemView) {
        super(itemView);
        TrackInstrument.trackViewOnClick(getClass(), itemView);
        mIvAvatar = itemView.findViewById(R.id.iv_avatar);
        mTvTitle = itemView.findViewById(R.id.tv_title);
        mTvTime = itemView.findViewById(R.id.tv_time);
        mTvSource = itemView.findViewById(R.id.tv_source);
        mTvAddAddress = itemView.findViewById(R.id.tv_add_address);
        mLlSource = itemView.findViewById(R.id.ll_source);
    }
}
