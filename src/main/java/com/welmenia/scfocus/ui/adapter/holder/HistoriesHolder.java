/*
 * Binds one browsing history entry to a list row and forwards row clicks to an optional listener.
 * setData must run before a click is handled, because onClick hands the bound entry to the
 * listener through the row's tag.
 */
package com.welmenia.scfocus.ui.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.data.Model.ScanHistoryModel;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.TimeUtil;
import com.welmenia.scfocus.utils.UrlUtils;

public class HistoriesHolder extends RecyclerView.ViewHolder
    implements View.OnClickListener {

    /**
     * Optional. When it is null, clicks are only reported to TrackInstrument.
     */
    @Nullable
    private OnItemInternalClick internalClick;

    protected TextView title;
    protected TextView time;
    protected TextView type;
    protected ImageView img;
    protected ImageView ivVideo;
    protected TextView newsModeTag;

    private Context context;

    private ScanHistoryModel history;

    /**
     * Public so outside code can show or hide a date header above the row. This holder only looks
     * these views up and never changes them.
     */
    public LinearLayout llTimeTitle;
    public TextView tvTimeTitle;

    public HistoriesHolder(final Context context, View v) {
        super(v);
        this.context = context;
        title = v.findViewById(R.id.item_histories_title);
        time = v.findViewById(R.id.item_histories_time);
        type = v.findViewById(R.id.item_histories_type);
        img = v.findViewById(R.id.item_histories_img);

        llTimeTitle = v.findViewById(R.id.item_histories_ll_time_title);
        tvTimeTitle = v.findViewById(R.id.item_histories_time_title);
        newsModeTag = v.findViewById(R.id.item_news_mode_tag);
        ivVideo = v.findViewById(R.id.iv_video);

        v.setOnClickListener(this);
    }

    public void setInternalClick(@Nullable OnItemInternalClick internalClick) {
        this.internalClick = internalClick;
    }

    public void setData(ScanHistoryModel history) {
        this.history = history;
        title.setText(history.getNewsTitle());
        // The view named time shows the comment count, and the one named type shows the formatted
        // update time.
        time.setText(context.getString(R.string.comment_num, history.getCommentNum()));
        type.setText(TimeUtil.formatAppText(history.getUpdateTime().getTime()));
        ImageUtil.setNewsImage(context, UrlUtils.linkUrls(history.getNewsImage()), img);
        // Type 3 shows the video badge and type 2 the audio badge. Any other type hides the badge
        // with INVISIBLE, which keeps its space. Each branch sets visibility, so a recycled row
        // never keeps a stale badge.
        if (history.getNewsType() == 3) {
            ivVideo.setVisibility(View.VISIBLE);
            ivVideo.setImageResource(R.mipmap.ic_video);
        } else if (history.getNewsType() == 2) {
            ivVideo.setVisibility(View.VISIBLE);
            ivVideo.setImageResource(R.mipmap.ic_audio);
        } else {
            ivVideo.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        TrackInstrument.trackViewOnClick(v);
        if (internalClick != null) {
            // The entry is stored under adapter_item_data_key on itemView so the listener can read
            // it back. The position passed on may be RecyclerView.NO_POSITION if the row is no
            // longer bound to an adapter position.
            itemView.setTag(R.id.adapter_item_data_key, history);
            internalClick.onItemInternalClick(itemView, v, getAdapterPosition());
        }
    }

}
