/*
 * Displays related videos as thumbnails and outlines the item at the current index with a
 * different border drawable. The caller supplies both the list and the current index. Taps report
 * the tapped index and its model to OnVideoClick, and nothing in this class changes the index
 * itself.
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
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.utils.ImageUtil;

import java.util.List;

/**
 * 相关视频
 */

public class RelatedVideoAdapter extends RecyclerView.Adapter<RelatedVideoAdapter.RecyclerItemNormalHolder> {
    private Context mContext;
    private List<NewsItemModel> mData;
    /**
     * Current video index. It defaults to 0, so the first item is highlighted until setPos is
     * called.
     */
    private int mPos;
    private OnVideoClick mOnVideoClick;

    public RelatedVideoAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerItemNormalHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View holder = LayoutInflater.from(mContext).inflate(R.layout.item_related_video, parent, false);
        return new RecyclerItemNormalHolder(holder);
    }

    public void setOnVideoClick(OnVideoClick onVideoClick) {
        mOnVideoClick = onVideoClick;
    }

    /**
     * Rebinds all rows so the highlighted border moves to the new index.
     */
    public void setPos(int pos) {
        mPos = pos;
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list by reference. A null list gives a count of 0.
     */
    public void setData(List<NewsItemModel> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerItemNormalHolder holder, int position) {
        NewsItemModel model = mData.get(position);
        ImageUtil.setNewsImage(mContext, model.getNewsImage(), holder.ivNews);
        // The current item gets bg_stroke2_white_corner2 and every other item gets
        // bg_stroke1_white_corner4. Setting it on every bind keeps recycled rows from keeping a
        // stale highlight.
        if (mPos == position) {
            holder.rlShape.setBackground(mContext.getDrawable(R.drawable.bg_stroke2_white_corner2));
        } else {
            holder.rlShape.setBackground(mContext.getDrawable(R.drawable.bg_stroke1_white_corner4));
        }
        holder.itemView.setOnClickListener(v -> {
            // The index is read at tap time from the holder's layout position. The callback must
            // be set before any tap, because it is called directly.
            int pos = holder.getLayoutPosition();
            mOnVideoClick.onVideoClick(pos, mData.get(pos));
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    static class RecyclerItemNormalHolder extends RecyclerView.ViewHolder {
        ImageView ivNews;
        RelativeLayout rlShape;

        RecyclerItemNormalHolder(@NonNull View itemView) {
            super(itemView);
            ivNews = itemView.findViewById(R.id.iv_news);
            rlShape = itemView.findViewById(R.id.rl_shape);
        }
    }

    public interface OnVideoClick {
        void onVideoClick(int pos, NewsItemModel model);
    }
}
