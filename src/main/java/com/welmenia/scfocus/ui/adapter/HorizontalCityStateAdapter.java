/*
 * Lists creators in a horizontal strip with their name and small avatar, and hands the tapped
 * creator to a listener. The list itself lives in mData inherited from BaseAdapter, and getData
 * exposes that same list object. A click listener is attached only to rows bound after
 * setOnItemClickListener is called.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.model.CreatorModel;
import com.welmenia.scfocus.ui.base.BaseAdapter;
import com.welmenia.scfocus.utils.ImageUtil;

import java.util.List;

public class HorizontalCityStateAdapter extends BaseAdapter<HorizontalCityStateAdapter.MyViewHolder, CreatorModel> {

    private Context mContext;

    private OnItemClickListener mOnItemClickListener;

    public HorizontalCityStateAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Returns the list instance the adapter binds from, not a copy.
     */
    public List<CreatorModel> getData() {
        return mData;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_horizontal_city_state, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        CreatorModel creatorModel = mData.get(position);
        holder.tvTitle.setText(creatorModel.getVcName());
        ImageUtil.setNewsImage(mContext, creatorModel.getVcSmallImg(), holder.ivAvatar);

        // Rows bound before a listener exists get no click handler until they are bound again.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, so the creator matches the row's
                    // current place in the list.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(mData.get(pos));
                }
            });
        }
    }


    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        ShapeableImageView ivAvatar;

        TextView tvTitle;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(CreatorModel creatorModel);
    }
}
