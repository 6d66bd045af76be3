/*
 * Shows recommended items as rows holding only a cover image, and forwards a click on a row to an
 * optional listener. This adapter sends no exposure or click events of its own and does not use
 * the Penetrate lookup. The list is replaced whole through setData, which redraws every row.
 */
package com.welmenia.scfocus.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.NewInteractBean;
import com.welmenia.scfocus.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class InteractRecommendAdapter extends RecyclerView.Adapter<InteractRecommendAdapter.MyViewHolder> {

    private List<NewInteractBean.subRecommendation> mData = new ArrayList<>();
    private Activity mContext;
    private OnItemClickListener onItemClickListener;

    public InteractRecommendAdapter(Activity context) {
        mContext = context;
    }

    /**
     * Stores the list reference as given. Null is tolerated by getItemCount and shows no rows.
     */
    public void setData(List<NewInteractBean.subRecommendation> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recommend_4u, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull InteractRecommendAdapter.MyViewHolder holder, final int position) {
        ImageUtil.setNewsImage(mContext, mData.get(position).getCover(), holder.ivBannerPic);
        // The handler is set on each bind. With no listener set, clicks do nothing.
        holder.itemView.setOnClickListener(view -> {
            // The position is taken at click time, so it matches the item now in this row.
            int position1 = holder.getLayoutPosition();
            if (onItemClickListener != null) {
                onItemClickListener.specialBannerClick(mData.get(position1));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView ivBannerPic;

        public MyViewHolder(@NonNull View view) {
            super(view);
            // The row view is registered with TrackInstrument.trackViewOnClick when the holder is
            // created.
            TrackInstrument.trackViewOnClick(getClass(), view);
            ivBannerPic = view.findViewById(R.id.iv_pic_rec);
        }
    }

    public interface OnItemClickListener {
        void specialBannerClick(NewInteractBean.subRecommendation module);
    }
}
