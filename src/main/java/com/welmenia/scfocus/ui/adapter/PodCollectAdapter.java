/*
 * Binds saved podcast episodes, held in BaseAdapter's mData, into rows. Each row shows a cover,
 * the program name, the episode name and one line that joins duration and publish time. A tap
 * opens PodcastPlayActivity with the tapped episode.
 */
package com.welmenia.scfocus.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.pod.PodEpisodeModel;
import com.welmenia.scfocus.ui.activity.PodcastPlayActivity;
import com.welmenia.scfocus.ui.base.BaseAdapter;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.TimeUtil;

public class PodCollectAdapter extends BaseAdapter<PodCollectAdapter.MyViewHolder, PodEpisodeModel> {
    private final Activity mContext;

    public PodCollectAdapter(Activity context) {
        this.mContext = context;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pod_update, parent, false);
        return new MyViewHolder(view);
    }



    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Errors are logged per row. An episode without a file shows only its publish time and
        // opens nothing, since the play screen needs the file.
        try {
            PodEpisodeModel news = mData.get(position);
            ImageUtil.setNewsImage(mContext, news.getCoverImg(), holder.ivCover, 5);
            holder.tvProgramName.setText(news.getProgramName());
            holder.tvEpisodeName.setText(news.getName());
            // The prefix is the file duration divided by 60, followed by "分钟" and a " · "
            // separator; for example, 300 gives 5 ahead of that suffix. With no file the prefix is
            // empty, so the line starts at "发布于".
            String duration = news.getFile() == null ? "" : news.getFile().getDuration() / 60 + "分钟" + " · ";
            holder.tvTime.setText(duration + "发布于" + TimeUtil.string2text(news.getPublishTime()));
            // Passing null removes any listener that a recycled holder still carries from an
            // episode that had a file.
            holder.itemView.setOnClickListener(news.getFile() == null ? null : v -> {
                // The episode is fetched by the row's position at tap time, not taken from the
                // bound instance, so list changes after binding still open the row's current item.
                int layoutPosition = holder.getLayoutPosition();
                PodcastPlayActivity.startActivity(mContext, mData.get(layoutPosition));

            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCover;
        TextView tvProgramName;
        TextView tvEpisodeName;
        TextView tvTime;

        public MyViewHolder(View view) {
            super(view);
            // Registers the root view for click tracking with the holder's class, once per holder.
            TrackInstrument.trackViewOnClick(getClass(), view);

            ivCover = view.findViewById(R.id.iv_cover);
            tvProgramName = view.findViewById(R.id.tv_program_name);
            tvEpisodeName = view.findViewById(R.id.tv_episode_name);
            tvTime = view.findViewById(R.id.tv_time);
        }
    }

}
