/*
 * Holds the views of one user comment row for an adapter to fill: avatar, name, time, source icon
 * and text, content, like count and a more/report icon. It registers click tracking on the whole
 * row. Unlike the other holders here, it carries no Penetrate tracking values.
 */
package com.welmenia.scfocus.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;

public class UserCommentHolder extends RecyclerView.ViewHolder {
    public ImageView ivAvatar,ivSource ;
    public TextView tvZan,tvName ,tvSource,tvTime, tvContent;
    public ImageView ivMore ;
    public UserCommentHolder(@NonNull View itemView) {
        super(itemView);
        // Click tracking is registered before the view lookups and is keyed by this class.
        TrackInstrument.trackViewOnClick(this.getClass(),itemView);
        ivAvatar = itemView.findViewById(R.id.iv_avatar);
        tvContent = itemView.findViewById(R.id.tv_content) ;
        tvName=itemView.findViewById(R.id.tv_name);
        tvTime=itemView.findViewById(R.id.tv_time);
        tvSource=itemView.findViewById(R.id.tv_source);
        ivSource=itemView.findViewById(R.id.iv_source);
        ivMore=itemView.findViewById(R.id.iv_more_report);
        tvZan=itemView.findViewById(R.id.tv_zan);
    }
}
