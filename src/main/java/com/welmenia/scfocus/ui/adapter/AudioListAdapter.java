/*
 * Lists audio channels from TvDetailModel items, showing each channel's name and rounded image. A
 * row tap reports the holder's current layout position to the registered listener and then rebinds
 * every row, so any state the listener changes in the shared data is redrawn across the whole
 * list.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.google.android.material.imageview.ShapeableImageView;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.model.TvDetailModel;
import com.welmenia.scfocus.ui.base.BaseAdapter;
import com.welmenia.scfocus.utils.ImageUtil;

public class AudioListAdapter extends BaseAdapter<AudioListAdapter.MyViewHolder, TvDetailModel> {

    private final Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public AudioListAdapter(Context context) {
        mContext = context;
    }

    /**
     * 自定义监听器接口
     */

    public interface OnItemClickListener {
        void onItemClick(int currentPosition);
    }

    /**
     * 点击事件注册方法
     */

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_audio, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.tvName.setText(mData.get(position).getChannelName());
        ImageUtil.setNewsImage(mContext, mData.get(position).getChannelQImage(), holder.ivIcon, 5);

        holder.itemView.setOnClickListener(view -> {
            // The position is read when the tap happens, not captured at bind time, so it still
            // matches the row after items move.
            int layoutPosition = holder.getLayoutPosition();
            mOnItemClickListener.onItemClick(layoutPosition);
            // Runs after the listener, so rows are rebound against whatever the listener left in
            // the data.
            notifyDataSetChanged();


        });
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout llBg;
        private ShapeableImageView ivIcon;
        private TextView tvName;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Hands the holder class and row view to TrackInstrument's click tracking, once for
            // each created holder rather than on every bind.
            TrackInstrument.trackViewOnClick(getClass(), itemView);
            llBg = itemView.findViewById(R.id.ll_bg);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvName = itemView.findViewById(R.id.tv_name);

        }
    }

}
