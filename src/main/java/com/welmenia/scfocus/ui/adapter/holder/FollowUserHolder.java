/*
 * Holds the views of one followed-user row: avatar, name, dynamic, following and fan counts, a
 * subscribe label, rank and anchor badges, and a profile line. The constructor finds each view
 * once and exposes it as a public field, so the adapter sets all content and listeners. It also
 * registers the item with TrackInstrument for click tracking.
 */
package com.welmenia.scfocus.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;

public class FollowUserHolder extends RecyclerView.ViewHolder{
    public ImageView mIvAvatar;
    public TextView mTvTitle;
    public TextView mTvDynamicNum;
    public TextView mTvFollowNum;
    public TextView mTvFansNum;
    public TextView tvSubscribe;
    public ImageView ivRank;
    public ImageView ivAnchor;
    public TextView mTvProfile;
    public FollowUserHolder(View itemView) {
        super(itemView);
        TrackInstrument.trackViewOnClick(getClass(), itemView);
        mIvAvatar = itemView.findViewById(R.id.iv_avatar);
        mTvTitle = itemView.findViewById(R.id.tv_title);
        mTvDynamicNum = itemView.findViewById(R.id.tv_dynamic_num);
        mTvFollowNum = itemView.findViewById(R.id.tv_follow_num);
        mTvFansNum = itemView.findViewById(R.id.tv_fans_num);
        tvSubscribe = itemView.findViewById(R.id.tv_subscribe);
        ivRank = itemView.findViewById(R.id.iv_rank);
        ivAnchor = itemView.findViewById(R.id.iv_anchor);
        mTvProfile = itemView.findViewById(R.id.tv_profile);
    }

}
