/*
 * Shows up to ten hot-search news items. Each row has a rank badge image for its position, the
 * title, and a boom or hot icon chosen by the item's level. setData trims and copies the input.
 * onBindViewHolder logs an exposure for each bound row and wires a click that logs a click event,
 * records a position in TrackingExpendHelper and opens the news page through SkipUtil. Rank badges
 * exist for positions 0 to 9 only, which matches the ten-item cap in setData.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.application.helper.TrackingExpendHelper;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.SkipUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 搜索页--热搜新闻
 */
public class HotSearchNewsAllAdapter extends RecyclerView.Adapter<HotSearchNewsAllAdapter.MyViewHolder> implements Penetrate {

    private Context mContext;
    private List<NewsItemModel> mData = new ArrayList<>();

    public HotSearchNewsAllAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(List<NewsItemModel> pData) {
        // A null list becomes an empty list, so the adapter shows zero rows instead of keeping the
        // earlier data.
        if (pData == null) {
            this.mData = Collections.emptyList();
        } else {
            // Copies at most the first ten items: a list of 25 keeps indices 0 to 9, and a list of
            // 4 keeps all four. Because this is a copy, later changes to the caller's list do not
            // reach the adapter.
            this.mData = new ArrayList<>(pData.subList(0, Math.min(pData.size(), 10)));
        }
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_hot_search1, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Exposure is reported with a one-based position, so the first row sends result_position 1
        // together with its news id. This runs on every bind, including rebinds of the same row
        // after scrolling.
        AppLogUtils.builder().sendExposureName(holder.itemView, "SearchHotExposure", "result_position", position + 1,
                "news_id", mData.get(position).getNewsId());
        holder.tvContent.setText(mData.get(position).getNewsTitle());
        // Level 3 gets the boom icon and level 2 the hot icon, drawn to the right of the title.
        // Any other level clears the icon.
        if (mData.get(position).getLevel() == 3) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_search_boom);
            /// 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            holder.tvContent.setCompoundDrawables(null, null, drawable, null);
        } else if (mData.get(position).getLevel() == 2) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_search_hot);
            /// 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            holder.tvContent.setCompoundDrawables(null, null, drawable, null);
        } else {
            holder.tvContent.setCompoundDrawables(null, null, null, null);
        }
        // The rank badge is chosen by position, not by level: position 0 shows ic_hot_1, and so on
        // up to position 9, which shows ic_hot_10. No branch covers position 10 or beyond, and the
        // ten-item cap in setData keeps positions within 0 to 9.
        if (position == 0) {
            holder.tvNum.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_hot_1));
        } else if (1 == position) {
            holder.tvNum.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_hot_2));
        } else if (2 == position) {
            holder.tvNum.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_hot_3));
        } else if (3 == position) {
            holder.tvNum.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_hot_4));
        } else if (4 == position) {
            holder.tvNum.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_hot_5));
        } else if (5 == position) {
            holder.tvNum.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_hot_6));
        } else if (6 == position) {
            holder.tvNum.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_hot_7));
        } else if (7 == position) {
            holder.tvNum.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_hot_8));
        } else if (8 == position) {
            holder.tvNum.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_hot_9));
        } else if (9 == position) {
            holder.tvNum.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_hot_10));
        }
        holder.itemView.setOnClickListener(v -> {
            // The layout position is read when the row is tapped, so the click acts on the item
            // now in that row. The click event also sends a one-based position.
            int pos = holder.getLayoutPosition();
            AppLogUtils.builder().event("SearchHotClick", Tracking.ATTRIBUTE.RESULT_POSITION, pos + 1,
                    Tracking.ATTRIBUTE.NEWS_ID, mData.get(pos).getNewsId());
            // Records the one-based position captured at bind time in TrackingExpendHelper,
            // together with two empty strings and 1, before navigation.
            TrackingExpendHelper.getInstance().setData("", "", position + 1, 1);
            // Navigation runs last, after both tracking calls, and receives the full news item at
            // the tapped position.
            SkipUtil.skipToNewsPage(mContext, mData.get(pos));
        });
    }

    @Override
    public int getItemCount() {
        if (mData != null) {
            return mData.size();
        }
        return 0;
    }

    /**
     * Looks up the title view, the rank badge image under tv_num and an image under iv_views once
     * per holder, so each bind only sets values.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvContent;
        ImageView tvNum;
        ImageView ivLevel;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvNum = itemView.findViewById(R.id.tv_num);
            ivLevel = itemView.findViewById(R.id.iv_views);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(NewsItemModel item);
    }
}
