/*
 * Lists search history keywords, each with a delete icon, and reports taps on the keyword or on
 * the icon to a single OnItemClickListener, passing the keyword string. The listener must be set
 * before rows are bound, because binding attaches click handlers only when a listener is present.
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

import java.util.ArrayList;
import java.util.List;

public class HotSearchHistoryAdapter extends RecyclerView.Adapter<HotSearchHistoryAdapter.MyViewHolder> {

    /**
     * Both callbacks receive the keyword text, not a position.
     */
    public interface OnItemClickListener {
        void onItemClick(String keyword);

        void onItemDeleteClick(String keyword);
    }

    private List<String> mData = new ArrayList<>();

    private OnItemClickListener mOnItemClickListener;
    private Context mContext;

    public HotSearchHistoryAdapter(Context context) {
        mContext = context;
    }

    /**
     * Rows bound before this call get no handlers until they are bound again.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setData(List<String> data) {
        this.mData = data;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_history_new, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.tvContent.setText(mData.get(position));
        // With no listener, neither the row nor the delete icon gets a click handler, and a
        // recycled holder keeps the handlers from an earlier bind.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                int pos = holder.getLayoutPosition();
                // The keyword is read at tap time by layout position, so it matches the row even
                // after items shift.
                mOnItemClickListener.onItemClick(mData.get(pos));
            });
            holder.ivDelete.setOnClickListener(v -> {
                int pos = holder.getLayoutPosition();
                mOnItemClickListener.onItemDeleteClick(mData.get(pos));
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
        ImageView ivDelete;
        TextView tvContent;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            TrackInstrument.trackViewOnClick(getClass(), itemView);
            tvContent = itemView.findViewById(R.id.tv_text);
            ivDelete = itemView.findViewById(R.id.iv_delete_history);
        }
    }
}
