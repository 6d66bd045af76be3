/*
 * Binds a live detail entry for a video: the base time and text, a cover picture and a play
 * button. The holder starts no playback itself. A tap on play goes to the listener held by the
 * base class, along with the item view, the button, the adapter position and the cover view.
 */
package com.welmenia.scfocus.ui.adapter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.NewsData;
import com.welmenia.scfocus.ui.view.CircleProgressBar;
import com.welmenia.scfocus.utils.GlideUtils;

import tv.danmaku.ijk.media.widget.media.IjkMediaController;
import tv.danmaku.ijk.media.widget.media.IjkVideoView;

public class LiveDetailVideoHolder extends BaseLiveDetailHolder implements View.OnClickListener {
    ImageView ivPlay;
    IjkVideoView mVideoView;
    IjkMediaController mc;
    View llVideo;
    ImageView ivPic;
    private ProgressBar pb;
    private CircleProgressBar circlePb;

    public LiveDetailVideoHolder(View itemView, Context context) {
        super(itemView, context);
        llVideo = itemView.findViewById(R.id.ll_video);
        ivPic = (ImageView) itemView.findViewById(R.id.iv_news_detail_df);
        ivPlay = (ImageView) itemView.findViewById(R.id.list_video_playBtn);
        mVideoView = (IjkVideoView) itemView.findViewById(R.id.buffer);
        View vpb = itemView.findViewById(R.id.v_pb);
        pb = (ProgressBar) itemView.findViewById(R.id.loading_pb);
        circlePb = (CircleProgressBar) itemView.findViewById(R.id.down_circle_progress);

        ivPlay.setOnClickListener(this);
    }

    @Override
    public void setData(final NewsData data, int pos, int listSize) {
        super.setData(data, pos, listSize);
        String newsImag = data.getNewsImage();
        // The cover is the first entry of the semicolon-separated image string; a null or empty
        // string shows list_normal_default instead.
        if (!TextUtils.isEmpty(newsImag)) {
            GlideUtils.loadImgWithBannerDef(mContext, data.getNewsImage().split(";")[0], ivPic);
        } else {
            ivPic.setImageResource(R.drawable.list_normal_default);
        }
        // Storing the item on the play button lets the listener, which receives that button, reach
        // the data without going back to the list.
        ivPlay.setTag(R.id.item_tag_other, data);
    }

    @Override
    public void onClick(View v) {
        // Without a listener the tap is ignored. getAdapterPosition can return
        // RecyclerView.NO_POSITION while the holder's position is pending.
        if (itemInternalClickListener != null) {
            itemInternalClickListener.onItemInernalClick(itemView, v, getAdapterPosition(), ivPic);
        }
    }
}
