/*
 * Binds the home hot search ranking. Each row shows its 1-based rank, the news title and an
 * optional level badge, and the first three ranks each get their own color. A tap opens the news
 * page, sets the item's content type to 1 and logs a slot click with row value 1 and the tapped
 * column.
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

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.SkipUtil;

import java.util.ArrayList;
import java.util.List;

public class HotSearchAdapter extends RecyclerView.Adapter<HotSearchAdapter.MyViewHolder> implements Penetrate {

    public interface OnItemClickListener {
        void onItemClick(NewsItemModel newsItem);
    }

    private List<NewsItemModel> mData = new ArrayList<>();

    private Context mContext;

    public HotSearchAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(List<NewsItemModel> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_hot_search_home, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.tvContent.setText(mData.get(position).getNewsTitle());
        // The rank is the adapter position plus one, so the first item shows 1.
        holder.tvNum.setText(String.valueOf(position + 1));
        // Level 3 shows the boom icon and level 2 the hot icon. Any other level hides the badge
        // with INVISIBLE, which keeps its layout space. Every branch sets the visibility, so a
        // recycled row never keeps an earlier row's badge.
        if (mData.get(position).getLevel() == 3) {
            holder.ivLevel.setVisibility(View.VISIBLE);
            holder.ivLevel.setImageResource(R.mipmap.ic_search_boom);
        } else if (mData.get(position).getLevel() == 2) {
            holder.ivLevel.setVisibility(View.VISIBLE);
            holder.ivLevel.setImageResource(R.mipmap.ic_search_hot);
        } else {
            holder.ivLevel.setVisibility(View.INVISIBLE);
        }
        // Positions 0, 1 and 2 each get their own color resource. The else branch resets all later
        // ranks, so a recycled holder drops any top-three color.
        if (position == 0) {
            holder.tvNum.setTextColor(mContext.getResources().getColor(R.color.redF52));
        } else if (1 == position) {
            holder.tvNum.setTextColor(mContext.getResources().getColor(R.color.yellowFA8));
        } else if (2 == position) {
            holder.tvNum.setTextColor(mContext.getResources().getColor(R.color.blue378));
        } else {
            holder.tvNum.setTextColor(mContext.getResources().getColor(R.color.text_black_tip));
        }
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getLayoutPosition();
            SkipUtil.skipToNewsPage(mContext, mData.get(pos));
            // Runs after navigation and before logging, so the content type and content label
            // logged below are derived from the value 1 written here, on the item at the bind
            // position.
            mData.get(position).setContentType(1);
            AppLogUtils.builder().eventSlotClick(Tracking.ATTRIBUTE.ITEM_NAME, "热门4连组件",
                    Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                    Tracking.ATTRIBUTE.SLOT_ROW_POSITION, 1,
                    Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, position + 1,
                    Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(mData.get(position).getContentType()),
                    Tracking.ATTRIBUTE.getContentLabelById(mData.get(position).getContentType()), mData.get(position).getNewsId());
        });
    }

    @Override
    public int getItemCount() {
        // Tolerates a null list from setData by reporting zero rows.
        if (mData != null) {
            return mData.size();
        }
        return 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvContent;
        TextView tvNum;
        ImageView ivLevel;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvNum = itemView.findViewById(R.id.tv_num);
            ivLevel = itemView.findViewById(R.id.iv_views);
        }
    }
}
