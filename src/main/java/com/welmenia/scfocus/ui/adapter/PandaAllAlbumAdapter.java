/*
 * Lists pod programs with their cover, name and description, and opens PandaPodAlbumActivity with
 * the program's id when a row is tapped. The inflated layout has an episode-name view, which this
 * adapter always hides.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.pod.PandaPodModel;
import com.welmenia.scfocus.ui.activity.PandaPodAlbumActivity;
import com.welmenia.scfocus.ui.base.BaseAdapter;
import com.welmenia.scfocus.utils.ImageUtil;

public class PandaAllAlbumAdapter extends BaseAdapter<PandaAllAlbumAdapter.MyViewHolder, PandaPodModel> {
    private final Context mContext;

    public PandaAllAlbumAdapter(Context context) {
        mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pod_all_program, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // An exception while binding is printed and swallowed, so a bad item leaves its row partly
        // filled instead of stopping the list.
        try {
            holder.tvProgramName.setText(mData.get(position).getName());
            holder.tvProgramDesc.setText(mData.get(position).getDescription());
            // The view is hidden on every bind, so no row in this list ever shows an episode name.
            holder.tvEpisodeName.setVisibility(View.GONE);
            ImageUtil.setNewsImage(mContext, mData.get(position).getCover(), holder.ivCover, 5);
            holder.itemView.setOnClickListener(v -> {
                // Reading the layout position at click time keeps the opened album matched to the
                // row that now fills that slot.
                int pos = holder.getLayoutPosition();
                PandaPodAlbumActivity.startActivity(mContext, mData.get(pos).getId());
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView ivCover;
        TextView tvProgramName;
        TextView tvProgramDesc;
        TextView tvEpisodeName;

        /**
         * The holder looks up its four child views once for each inflated row and registers the
         * row with TrackInstrument.trackViewOnClick.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            TrackInstrument.trackViewOnClick(getClass(), itemView);
            ivCover = (ImageView) itemView.findViewById(R.id.iv_cover);
            tvProgramName = (TextView) itemView.findViewById(R.id.tv_program_name);
            tvProgramDesc = (TextView) itemView.findViewById(R.id.tv_program_desc);
            tvEpisodeName = (TextView) itemView.findViewById(R.id.tv_episode_name);
        }
    }
}
