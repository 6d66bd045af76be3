/*
 * Shows a list of hot-search keyword strings, one text row each, and hands the tapped keyword back
 * to a listener set by the caller. setData replaces the list and redraws every row. A click reads
 * the list through the holder's layout position at tap time, so the listener receives whatever
 * string is at that row when it is tapped. The listener must be set before rows are bound, because
 * rows bound while it is null get no click handler.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页--热搜列表
 */
public class HotSearchListAdapter extends RecyclerView.Adapter<HotSearchListAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Starts empty. setData may replace it with null, and getItemCount then reports zero rows.
     */
    private List<String> mData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public HotSearchListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setData(List<String> pData) {
        // The caller's list is kept by reference, so changes the caller makes to it later appear
        // only after another notify.
        this.mData = pData;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.tvContent.setText(mData.get(position));
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                int pos = holder.getLayoutPosition();
                mOnItemClickListener.onItemClick(mData.get(pos));
            });
        }


    }

    @Override
    public int getItemCount() {
        if (mData != null) {
            return mData.size();
        }
        return 0;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvContent;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            TrackInstrument.trackViewOnClick(this.getClass(), itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String keyWord);
    }
}
