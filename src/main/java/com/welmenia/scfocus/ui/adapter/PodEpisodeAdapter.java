/*
 * Binds podcast episodes to rows that show the name, duration and cover, with a play button that
 * drives the shared MediaPlayerHelper instance. Tapping the row opens PodcastPlayActivity for that
 * episode. The episode list lives in mData, inherited from BaseAdapter, and is read by index both
 * at bind time and inside click handlers. The point field, set by the owner through setPoint,
 * becomes the tracked row in exposure and click events. Each item's 1-based index becomes the
 * tracked column.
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
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.pod.PodEpisodeModel;
import com.welmenia.scfocus.player.MediaPlayerHelper;
import com.welmenia.scfocus.ui.activity.PodcastPlayActivity;
import com.welmenia.scfocus.ui.base.BaseAdapter;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.TimeUtil;
import com.welmenia.scfocus.widget.CircularProgressBar;

public class PodEpisodeAdapter extends BaseAdapter<PodEpisodeAdapter.MyViewHolder, PodEpisodeModel> {

    /**
     * Row slot sent with every tracking event. It stays 0 unless setPoint is called before rows
     * bind, because events read it at bind time or click time.
     */
    private int point = 0;

    /**
     * Activity used to inflate rows, load cover images and launch the play screen.
     */
    private Activity mContext;

    public PodEpisodeAdapter(Activity mContext) {
        this.mContext = mContext;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_pod_episode, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Episode captured at bind time. The tracking calls below reuse this captured model and
        // this position rather than re-reading them when tapped.
        PodEpisodeModel podEpisodeModel = mData.get(position);
        holder.tvEpisodeName.setText(podEpisodeModel.getName());
        holder.tvTime.setText("发布于" + TimeUtil.string2text(podEpisodeModel.getPublishTime()));
        // The publish time is still formatted and set, but INVISIBLE hides it while keeping its
        // space in the layout, so the row height stays the same.
        holder.tvTime.setVisibility(View.INVISIBLE);
        holder.tvVideoTime.setText(TimeUtil.podDuration(podEpisodeModel.getFile().getDuration()));
        ImageUtil.setNewsImage(mContext, podEpisodeModel.getCoverImg(), holder.ivCover);
        // Every bind resets the button to the pause-circle icon, so a recycled holder does not
        // carry over the icon set by an earlier tap.
        holder.ivPlay.setImageResource(R.mipmap.ic_pod_pause_circle);

        holder.ivPlay.setOnClickListener(v -> {
            // The position is taken from the holder at tap time, because items can move after this
            // bind and the bound position may then be stale.
            int position1 = holder.getLayoutPosition();
            PodEpisodeModel podEpisodeModel1 = mData.get(position1);
            // Compares the player's current path with this episode's file path. A match toggles
            // between pause and resume and swaps the icon to match the new state. Otherwise the
            // episode is handed to the player through setPath and a click event is logged.
            if (MediaPlayerHelper.getInstance().getPath().equals(podEpisodeModel1.getFile().getPath())) {
                if (MediaPlayerHelper.getInstance().isPlaying()) {
                    MediaPlayerHelper.getInstance().pause(true);
                    holder.ivPlay.setImageResource(R.mipmap.ic_pod_pause_circle);
                } else {
                    MediaPlayerHelper.getInstance().startPlay(true);
                    holder.ivPlay.setImageResource(R.mipmap.ic_pod_play_circle);
                }
            } else {
                MediaPlayerHelper.getInstance().setPath(podEpisodeModel1);
                // Logs a slot click with row point and a 1-based column, typed as a podcast
                // episode and tagged with the episode id. For example, point 2 and index 0 are
                // logged as row 2, column 1.
                AppLogUtils.builder().eventSlotClick(Tracking.ATTRIBUTE.SLOT_ROW_POSITION, point,
                                Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, position + 1,
                                Tracking.ATTRIBUTE.CONTENT_TYPE,
                                ItemTypeEnum.getDspByValue(ItemTypeEnum.PODCAST_EPISODE.getValue()),
                                Tracking.ATTRIBUTE.getContentLabelById(ItemTypeEnum.PODCAST_EPISODE.getValue()),
                                podEpisodeModel.getId());
            }
        });

        holder.itemView.setOnClickListener(v -> {
            int position1 = holder.getLayoutPosition();
            PodcastPlayActivity.startActivity(mContext, mData.get(position1));
            AppLogUtils.builder().eventSlotClick(Tracking.ATTRIBUTE.SLOT_ROW_POSITION, point,
                            Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, position + 1,
                            Tracking.ATTRIBUTE.CONTENT_TYPE,
                            ItemTypeEnum.getDspByValue(ItemTypeEnum.PODCAST_EPISODE.getValue()),
                            Tracking.ATTRIBUTE.getContentLabelById(ItemTypeEnum.PODCAST_EPISODE.getValue()),
                            podEpisodeModel.getId());
        });

        // Registers an exposure event on the item view each time the row binds, with the same row,
        // column, type and id as the click events.
        AppLogUtils.builder().sendExposureSimple(holder.itemView, Tracking.ATTRIBUTE.SLOT_ROW_POSITION, point,
                        Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, position + 1,
                        Tracking.ATTRIBUTE.CONTENT_TYPE,
                        ItemTypeEnum.getDspByValue(ItemTypeEnum.PODCAST_EPISODE.getValue()),
                        Tracking.ATTRIBUTE.getContentLabelById(ItemTypeEnum.PODCAST_EPISODE.getValue()),
                        podEpisodeModel.getId());
    }

    public interface OnItemClickListener {
        void onItemClick(PodEpisodeModel itemId);
    }

    /**
     * Looks up the row's views once per inflated layout and registers the item view for click
     * tracking before onBindViewHolder attaches any listener.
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
