/*
 * Holds the views of one list item: a shape container, an image, a video-type label, a title, a
 * ViewPag pager and a VR label. The constructor finds them once and exposes them as public fields
 * for the adapter to fill, since the holder binds no data itself.
 */
package com.welmenia.scfocus.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.ViewPag;

public class AngleHolder  extends RecyclerView.ViewHolder{
    public View rlShape;
    public ImageView ivNews;
    public TextView tvVideoType;
    public TextView tvTitle;
    public ViewPag vpPlay;
    public TextView tvVr;


    public AngleHolder(@NonNull View itemView) {
        super(itemView);
        // Registers the item view with TrackInstrument for click tracking; no click listener is
        // set here.
        TrackInstrument.trackViewOnClick(getClass(), itemView);
        this.rlShape = itemView.findViewById(R.id.rl_shape);
        this.ivNews = itemView.findViewById(R.id.iv_news);
        this.tvVideoType = itemView.findViewById(R.id.tv_video_type);
        this.tvTitle = itemView.findViewById(R.id.tv_title);
        this.vpPlay = itemView.findViewById(R.id.vp_playing);
        this.tvVr = itemView.findViewById(R.id.tv_vr);
    }
}
