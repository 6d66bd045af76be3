/*
 * Shows special-topic banners in a RecyclerView, one cover image per SpecialModel, and hands the
 * tapped model to an optional listener. setData replaces the whole list by reference and redraws
 * every row.
 */
package com.welmenia.scfocus.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.model.SpecialModel;
import com.welmenia.scfocus.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class ToCityAdapter extends RecyclerView.Adapter<ToCityAdapter.MyViewHolder> {
    private List<SpecialModel> mData = new ArrayList<>();
    private Activity mContext;
    private OnItemClickListener onItemClickListener;

    public ToCityAdapter(Activity context) {
        this.mContext = context;
    }

    public void setData(List<SpecialModel> data) {
        // A null list is accepted; getItemCount then reports zero rows.
        mData = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_special_banner_pic, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ImageUtil.setNewsImage(mContext, mData.get(position).getCover(), holder.ivBannerPic, 2);
        // The position is read when the tap happens, not when the row was bound, so a row that has
        // moved since then still reports the model now at its place. The listener is also checked
        // at tap time, so it can be set at any point.
        holder.itemView.setOnClickListener(v -> {
            int clickPos = holder.getLayoutPosition();
            if (onItemClickListener != null) {
                onItemClickListener.specialBannerClick(mData.get(clickPos));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivBannerPic;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The item view is passed to TrackInstrument.trackViewOnClick once, when the holder is
            // created, not on each bind.
            TrackInstrument.trackViewOnClick(getClass(), itemView);
            ivBannerPic = itemView.findViewById(R.id.iv_pic_special);
        }
    }

    public interface OnItemClickListener {
        void specialBannerClick(SpecialModel bean);
    }
}
