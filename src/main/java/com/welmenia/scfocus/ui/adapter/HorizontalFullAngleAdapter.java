/*
 * Shows a horizontal strip of cover images from UrlModel entries and marks one as selected by
 * showing its rl_shape overlay. A click passes the tapped position and that entry's live URL to
 * the registered OnItemClickListener. It then moves the selection to that position and rebinds
 * every row, so the overlay follows the tap.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.model.UrlModel;
import com.welmenia.scfocus.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class HorizontalFullAngleAdapter extends RecyclerView.Adapter<HorizontalFullAngleAdapter.MyViewHolder> {
    private Context mContext;
    private List<UrlModel> mData = new ArrayList<>();
    /**
     * Index of the selected cell. It starts at 0, so the first item is highlighted until a click
     * changes it, and setData does not reset it.
     */
    private int mCurPos;

    public interface OnItemClickListener {
        void onClick(int pos, String url);
    }

    private OnItemClickListener mOnItemClickListener;

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public HorizontalFullAngleAdapter(Context context, List<UrlModel> data) {
        this.mContext = context;
        this.mData = data;
    }

    public void setData(List<UrlModel> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_horizontal_full_angle, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // INVISIBLE keeps the overlay's layout space whether or not the cell is selected.
        if (position == mCurPos)
            holder.rlShape.setVisibility(View.VISIBLE);
        else
            holder.rlShape.setVisibility(View.INVISIBLE);
        ImageUtil.setNewsImage(mContext, mData.get(position).getCover(), holder.ivNews);
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getLayoutPosition();
            mOnItemClickListener.onClick(pos, mData.get(pos).getLiveUrl());
            mCurPos = pos;
            // A full refresh is needed because both the previously selected cell and the newly
            // selected one must rebind to swap their overlay visibility.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        // A null list given to the constructor or to setData yields zero items instead of failing.
        if (mData != null)
            return mData.size();
        return 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivNews;
        RelativeLayout rlShape;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ivNews = itemView.findViewById(R.id.iv_news);
            rlShape = itemView.findViewById(R.id.rl_shape);
        }
    }
}
