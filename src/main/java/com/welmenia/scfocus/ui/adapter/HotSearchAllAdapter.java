/*
 * Binds the full hot search ranking with the same rank, badge and top-three color rules as the
 * home list, but with its own color resources and layout. A tap only opens the news page; no slot
 * click is logged.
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
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.utils.SkipUtil;

import java.util.ArrayList;
import java.util.List;

public class HotSearchAllAdapter extends RecyclerView.Adapter<HotSearchAllAdapter.MyViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(NewsItemModel newsItem);
    }

    private List<NewsItemModel> mData = new ArrayList<>();

    private Context mContext;

    public HotSearchAllAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Keeps the caller's list reference and redraws all rows.
     */
    public void setData(List<NewsItemModel> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_hot_search, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.tvContent.setText(mData.get(position).getNewsTitle());
        holder.tvNum.setText(String.valueOf(position + 1));
        // The badge shows for level 3 or 2; otherwise it is set INVISIBLE so its space is kept.
        // Each branch sets the visibility because holders are reused.
        if (mData.get(position).getLevel() == 3) {
            holder.ivLevel.setVisibility(View.VISIBLE);
            holder.ivLevel.setImageResource(R.mipmap.ic_search_boom);
        } else if (mData.get(position).getLevel() == 2) {
            holder.ivLevel.setVisibility(View.VISIBLE);
            holder.ivLevel.setImageResource(R.mipmap.ic_search_hot);
        } else {
            holder.ivLevel.setVisibility(View.INVISIBLE);
        }
        // Only positions 0 to 2 get the red, red_2 and red_3 resources. The else branch restores
        // the default color for all other positions on reused holders.
        if (position == 0) {
            holder.tvNum.setTextColor(mContext.getResources().getColor(R.color.red));
        } else if (1 == position) {
            holder.tvNum.setTextColor(mContext.getResources().getColor(R.color.red_2));
        } else if (2 == position) {
            holder.tvNum.setTextColor(mContext.getResources().getColor(R.color.red_3));
        } else {
            holder.tvNum.setTextColor(mContext.getResources().getColor(R.color.text_black_tip));
        }
        holder.itemView.setOnClickListener(v -> {
            // Looks up the item by the current layout position, so it matches the row shown at the
            // time of the tap.
            int pos = holder.getLayoutPosition();
            SkipUtil.skipToNewsPage(mContext, mData.get(pos));
        });
    }

    @Override
    public int getItemCount() {
        // A null list from setData counts as empty.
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
