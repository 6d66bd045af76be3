/*
 * Lists ad images in a RecyclerView, and each row shows or hides a tag view according to the ad's
 * logo status. The adapter keeps its own list, which starts empty. A click reaches the optional
 * listener only after a check that the clicked position is still valid.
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
import com.welmenia.scfocus.beans.model.AdModel;
import com.welmenia.scfocus.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class NewsInfoAdAdapter extends RecyclerView.Adapter<NewsInfoAdAdapter.MyViewHolder> {
    private final Context mContext;
    private List<AdModel> mData;
    private OnItemClickListener mOnItemClickListener;

    public NewsInfoAdAdapter(Context context) {
        mData = new ArrayList<>();
        mContext = context;
    }

    public interface OnItemClickListener {
        void onAdClick(AdModel ad);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setData(List<AdModel> data) {
        // The given list becomes the adapter's data as it is; if it is null, getItemCount and the
        // click guard treat it as empty.
        mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_news_info_ad, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        ImageUtil.setNewsImage(mContext, mData.get(position).getUrl(), holder.ivAd);
        // Only logo status 1 shows the tag; both branches set the visibility so a recycled holder
        // does not keep the previous ad's state.
        if (mData.get(position).getLogoStatus() == 1) {
            holder.ivTag.setVisibility(View.VISIBLE);
        } else {
            holder.ivTag.setVisibility(View.GONE);
        }
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                // The adapter position can be NO_POSITION or lie beyond a list replaced since
                // binding, so such clicks are dropped instead of reaching the listener.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION || mData == null || pos >= mData.size()) {
                    return;
                }
                mOnItemClickListener.onAdClick(mData.get(pos));
            });
        }
    }

    @Override
    public int getItemCount() {
        if (mData != null) {
            return mData.size();
        } else {
            return 0;
        }
    }

    /**
     * The holder looks up the ad image and tag views once for each inflated row.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView ivAd;
        TextView ivTag;

        public MyViewHolder(View itemView) {
            super(itemView);
            TrackInstrument.trackViewOnClick(getClass(), itemView);
            ivAd = (ImageView) itemView.findViewById(R.id.iv_ad);
            ivTag = (TextView) itemView.findViewById(R.id.iv_tag);
        }
    }
}
