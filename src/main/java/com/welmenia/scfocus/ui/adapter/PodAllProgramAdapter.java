/*
 * Binds podcast programs, held in BaseAdapter's mData, into rows with a cover, name and short
 * description. When a latest episode exists, the row also shows that episode's name behind a
 * triangle icon. A tap opens PodProgramActivity with the program's id.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.pod.PodProgramModel;
import com.welmenia.scfocus.ui.activity.PodProgramActivity;
import com.welmenia.scfocus.ui.base.BaseAdapter;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.widget.CenteredImageSpan;

public class PodAllProgramAdapter extends BaseAdapter<PodAllProgramAdapter.MyViewHolder, PodProgramModel> {
    private final Context mContext;

    public PodAllProgramAdapter(Context context) {
        this.mContext = context;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pod_all_program, parent, false);
        return new MyViewHolder(view);
    }



    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Any exception stops the binding of that row and is printed. Views set before the failure
        // keep their new values, and the rest keep whatever the recycled holder held.
        try {
            holder.tvProgramName.setText(mData.get(position).getName());
            holder.tvProgramDesc.setText(mData.get(position).getShortDesc());

            if (mData.get(position).getLastEpisode() != null) {
                CenteredImageSpan span3 = new CenteredImageSpan(mContext, R.mipmap.ic_pod_triangle);

                // A leading space is reserved for the icon. The span covers only index 0 to 1, so
                // the icon replaces that space; an episode named "X" becomes " X" with the
                // triangle drawn over the space.
                SpannableString spannableString = new SpannableString(" " + mData.get(position).getLastEpisode().getName());
                spannableString.setSpan(span3, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.tvEpisodeName.setText(spannableString);
                holder.tvEpisodeName.setVisibility(View.VISIBLE);
            } else {
                // Hidden when there is no latest episode. The other branch sets it VISIBLE again
                // because holders are recycled.
                holder.tvEpisodeName.setVisibility(View.GONE);
            }
            ImageUtil.setNewsImage(mContext, mData.get(position).getCoverImg(), holder.ivCover, 5);

            holder.itemView.setOnClickListener(v -> {
                // Reading the position at tap time keeps the opened program matched to the row
                // even after the list changes.
                int layoutPosition = holder.getLayoutPosition();
                PodProgramActivity.startActivity(mContext, mData.get(layoutPosition).getId());

            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCover;
        TextView tvProgramName;
        TextView tvProgramDesc;
        TextView tvEpisodeName;

        public MyViewHolder(View view) {
            super(view);
            // Registers the root view for click tracking with the holder's class, once per holder.
            TrackInstrument.trackViewOnClick(getClass(), view);

            ivCover = view.findViewById(R.id.iv_cover);
            tvProgramName = view.findViewById(R.id.tv_program_name);
            tvProgramDesc = view.findViewById(R.id.tv_program_desc);
            tvEpisodeName = view.findViewById(R.id.tv_episode_name);
        }
    }

}
