/*
 * Binds a list of podcast episodes, held in BaseAdapter's mData, into numbered rows. Each row
 * shows the episode name, its publish date and, when the duration is known, that duration with an
 * icon. Rows are inflated in onCreateViewHolder and filled in onBindViewHolder. Tapping a row
 * opens PandaPodPlayActivity with the episode at that row's current position.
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
import com.welmenia.scfocus.beans.pod.PandaPodModel;
import com.welmenia.scfocus.beans.pod.PodEpisodeModel;
import com.welmenia.scfocus.ui.activity.PandaPodPlayActivity;
import com.welmenia.scfocus.ui.base.BaseAdapter;
import com.welmenia.scfocus.utils.TimeUtil;
import com.welmenia.scfocus.widget.CircularProgressBar;

public class PandaPodProgrammeAdapter extends BaseAdapter<PandaPodProgrammeAdapter.MyViewHolder, PandaPodModel> {
    /**
     * The activity is used both to inflate rows and to launch the play screen.
     */
    private Activity mContext;

    public PandaPodProgrammeAdapter(Activity mContext) {
        this.mContext = mContext;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_panda_pod_episode, parent, false);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        PandaPodModel episode = mData.get(position);

        // The visible number is 1-based, so the row at position 0 shows "1" and position 4 shows
        // "5".
        holder.tvNum.setText(String.valueOf(position + 1));
        holder.tvEpisodeName.setText(episode.getName());
        // The publish time is parsed with "yyyy-MM-dd HH:mm:ss" and shown as "yyyy/MM/dd", so the
        // clock part is dropped.
        holder.tvTime.setText(TimeUtil.string2string(episode.getPubTime(), "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd"));
        // A zero duration hides both the text and its icon. The else branch sets both back to
        // VISIBLE because a recycled holder may arrive with them hidden.
        if (episode.getDuration() == 0) {
            holder.tvVideoTime.setVisibility(View.GONE);
            holder.ivTime.setVisibility(View.GONE);
        } else {
            holder.tvVideoTime.setText(TimeUtil.podDuration(episode.getDuration()));
            holder.tvVideoTime.setVisibility(View.VISIBLE);
            holder.ivTime.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the row is tapped, not captured at bind time. Rows
            // inserted or removed after binding therefore still open the row's current episode.
            int layoutPosition = holder.getLayoutPosition();
            PandaPodPlayActivity.startActivity(mContext, mData.get(layoutPosition));

        });
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvNum;
        ImageView ivPlay;
        CircularProgressBar progressBar;
        TextView tvEpisodeName;
        TextView tvTime;
        TextView tvVideoTime;
        ImageView ivTime;

        public MyViewHolder(View view) {
            super(view);
            // Registers the row's root view with TrackInstrument click tracking once per holder,
            // before the child views are looked up.
            TrackInstrument.trackViewOnClick(getClass(), view);

            tvNum = view.findViewById(R.id.tv_num);
            ivPlay = view.findViewById(R.id.iv_play);
            progressBar = view.findViewById(R.id.progress);
            tvEpisodeName = view.findViewById(R.id.tv_episode_name);
            tvTime = view.findViewById(R.id.tv_time);
            tvVideoTime = view.findViewById(R.id.tv_video_time);
            ivTime = view.findViewById(R.id.iv_time);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(PodEpisodeModel item);
    }

}
