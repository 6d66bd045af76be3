/*
 * Holds the views of one live room message: avatar, name, time, text, a single image inside its
 * layout, a nested image list and a video marker.
 */
package com.welmenia.scfocus.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;

public class LiveRoomHolder extends RecyclerView.ViewHolder {
    public ImageView ivAvatar;
    public ImageView ivImg;
    public TextView tvTime;
    public TextView tvName;
    public TextView tvContent;
    public RecyclerView mRecyclerView;
    public ImageView mIvVideoLogo;
    public RelativeLayout rlImg;

    /**
     * Registers the item view for click tracking and looks each view up once, so binding does not
     * repeat findViewById; a view absent from the inflated layout comes back null.
     */
    public LiveRoomHolder(@NonNull View itemView) {
        super(itemView);
        TrackInstrument.trackViewOnClick(getClass(), itemView);
        ivAvatar = itemView.findViewById(R.id.iv_avatar);
        ivImg = itemView.findViewById(R.id.iv_img);
        tvTime = itemView.findViewById(R.id.tv_time);
        tvName = itemView.findViewById(R.id.tv_name);
        tvContent = itemView.findViewById(R.id.tv_content);
        mRecyclerView = itemView.findViewById(R.id.rcl_img);
        mIvVideoLogo = itemView.findViewById(R.id.iv_video);
        rlImg = itemView.findViewById(R.id.rl_img);
    }
}
