/*
 * Lists topics in a RecyclerView, each row showing a TopicModel's name and cover image, and
 * reports a tapped topic to a listener. The list comes from the constructor or from setData, both
 * of which keep the caller's list by reference; setData also redraws every row.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.model.TopicModel;
import com.welmenia.scfocus.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class TopicAdapter  extends RecyclerView.Adapter<TopicAdapter.MyViewHolder> {
    private List<TopicModel> mData = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    public interface OnItemClickListener{
        void onItemClick(TopicModel itemData);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        mOnItemClickListener = listener;
    }

    public TopicAdapter(Context context, List<TopicModel> bannerModels){
        mContext = context;
        mData = bannerModels;
    }

    /**
     * Replaces the list and triggers a full redraw, because no per-item changes are known.
     */
    public void setData( List<TopicModel> bannerModels){
        mData = bannerModels;
        notifyDataSetChanged();
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_topic_list, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tvTopic.setText(mData.get(position).getName());
        ImageUtil.setNewsImage(mContext,mData.get(position).getCover(),holder.ivCover);
        // The listener is checked at bind time, so rows bound before setOnItemClickListener get no
        // click handler until they are bound again.
        if(mOnItemClickListener!=null){
            holder.itemView.setOnClickListener( v -> {
                // The position is taken when the tap happens, so a row that has moved since
                // binding opens the topic now at its place.
                int pos = holder.getLayoutPosition();
                mOnItemClickListener.onItemClick(mData.get(pos));
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list, from either the constructor or setData, shows as an empty list instead of
        // failing.
        if(mData==null){
            return 0;
        }
        return mData.size();
    }


    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvTopic;
        ImageView ivCover;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Click tracking is registered once per holder, when the view is created, so reused
            // holders are not registered again.
            TrackInstrument.trackViewOnClick(getClass(), itemView);
            tvTopic = itemView.findViewById(R.id.tv_topic);
            ivCover = itemView.findViewById(R.id.iv_cover);
        }
    }
}
