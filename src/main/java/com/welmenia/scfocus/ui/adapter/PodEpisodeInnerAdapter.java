/*
 * Binds podcast episodes in a compact row: name, publish date reformatted to year/month/day,
 * duration, cover and a gray play button. Tapping the button toggles the shared MediaPlayerHelper
 * when this episode is already loaded, or hands the episode to it otherwise. Tapping the row opens
 * PodcastPlayActivity. Unlike PodEpisodeAdapter, nothing here sends tracking events.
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
import com.welmenia.scfocus.player.MediaPlayerHelper;
import com.welmenia.scfocus.ui.activity.PodcastPlayActivity;
import com.welmenia.scfocus.ui.base.BaseAdapter;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.TimeUtil;
import com.welmenia.scfocus.widget.CircularProgressBar;

public class PodEpisodeInnerAdapter extends BaseAdapter<PodEpisodeInnerAdapter.MyViewHolder, PodEpisodeModel> {

    private Activity mContext;

    public PodEpisodeInnerAdapter(Activity mContext) {
        this.mContext = mContext;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_pod_episode_inner, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        PodEpisodeModel podEpisodeModel = mData.get(position);
        holder.tvEpisodeName.setText(podEpisodeModel.getName());
        // Parses the publish time with the pattern yyyy-MM-dd HH:mm:ss and re-emits only the date
        // with slashes, so the time of day is dropped.
        holder.tvTime.setText(TimeUtil.string2string(podEpisodeModel.getPublishTime(), "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd"));
        holder.tvVideoTime.setText(TimeUtil.podDuration(podEpisodeModel.getFile().getDuration()));
        ImageUtil.setNewsImage(mContext, podEpisodeModel.getCoverImg(), holder.ivCover);
        // Resets the button to the gray pause icon on each bind, so recycled holders start from
        // the same icon.
        holder.ivPlay.setImageResource(R.mipmap.ic_pod_pause_circle_gray);

        holder.ivPlay.setOnClickListener(v -> {
            // Reads the episode at the holder's current position at tap time rather than the bound
            // index, which may be out of date after items move.
            int position1 = holder.getLayoutPosition();
            PodEpisodeModel podEpisodeModel1 = mData.get(position1);
            // A matching path means this episode is already loaded. If it is playing, it pauses
            // and shows the pause icon; if it is paused, it resumes and shows the play icon. A
            // different path only passes the episode to setPath and leaves the icon unchanged.
            if (MediaPlayerHelper.getInstance().getPath().equals(podEpisodeModel1.getFile().getPath())) {
                if (MediaPlayerHelper.getInstance().isPlaying()) {
                    MediaPlayerHelper.getInstance().pause(true);
                    holder.ivPlay.setImageResource(R.mipmap.ic_pod_pause_circle_gray);
                } else {
                    MediaPlayerHelper.getInstance().startPlay(true);
                    holder.ivPlay.setImageResource(R.mipmap.ic_pod_play_circle_gray);
                }
            } else {
                MediaPlayerHelper.getInstance().setPath(podEpisodeModel1);
            }
        });

        holder.itemView.setOnClickListener(v -> {
            int position1 = holder.getLayoutPosition();
            PodcastPlayActivity.startActivity(mContext, mData.get(position1));
        });
    }

    public interface OnItemClickListener {
        void onItemClick(PodEpisodeModel itemId);
    }

    /**
     * Caches the row's views once per inflated layout and registers the item view for click
     * tracking.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View itemView) {
            super(itemView);
            TrackInstrument.trackViewOnClick(this.getClass(), itemView);

            ivCover = itemView.findViewById(R.id.iv_cover);
            ivPlay = itemView.findViewById(R.id.iv_play);
            progressBar = itemView.findViewById(R.id.progress);
            tvEpisodeName = itemView.findViewById(R.id.tv_episode_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvVideoTime = itemView.findViewById(R.id.tv_video_time);
        }

        // 封面
        ImageView ivCover;
        // 播放
        ImageView ivPlay;
        // 进度条
        CircularProgressBar progressBar;
        // 集名称
        TextView tvEpisodeName;
        // 时间
        TextView tvTime;
        // 时长
        TextView tvVideoTime;
    }
}
