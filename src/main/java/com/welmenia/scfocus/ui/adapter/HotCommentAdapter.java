/*
 * Binds the hot comment rows. Each row shows a news title, a formatted heat count and a cover
 * image, and a tap opens the news page and logs a slot click with row value 4 and the tapped
 * column. The list is replaced whole by setData. Binding runs inside a catch-all, so a throwing
 * item leaves a partly filled row instead of stopping the list.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.SkipUtil;
import com.welmenia.scfocus.utils.StringUtils;
import com.welmenia.scfocus.widget.CustomEXImageView;

import java.util.ArrayList;
import java.util.List;

public class HotCommentAdapter extends RecyclerView.Adapter<HotCommentAdapter.MyViewHolder> implements Penetrate {
    public interface OnItemClickListener {
        void onItemClick(NewsItemModel news);
    }

    /**
     * Swapped by setData; null is allowed and counts as no rows in getItemCount.
     */
    private List<NewsItemModel> mData = new ArrayList<>();

    private Context mContext;

    public HotCommentAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Stores the given list itself, not a copy, and redraws every row.
     */
    public void setData(List<NewsItemModel> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_hot_comment, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Integer.parseInt throws on a hot value that is not a number. The heat text is then left
        // empty and the rest of this bind, including the cover image and the click listener, still runs.
        try {
            holder.tvContent.setText(mData.get(position).getNewsTitle());

            // An empty hot value clears the heat text. Otherwise the number is formatted
            // by StringUtils.getNumW and followed by 热度.
            holder.tvHotNum.setText("");
            if (!TextUtils.isEmpty(mData.get(position).getHotVal())) {
                try {
                    // Integer.parseInt also rejects digits beyond the int range, so such a value
                    // lands in the catch below with the heat text left empty.
                    holder.tvHotNum.setText(StringUtils.getNumW(mContext, Integer.parseInt(mData.get(position).getHotVal())) + "热度");
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            ImageUtil.setNewsImage(mContext, mData.get(position).getNewsImage(), holder.ivCover);
            // The news item is resolved by layout position at click time, so a tap opens the item
            // the row shows now. The logged column and content fields come from the position
            // captured at bind.
            holder.itemView.setOnClickListener(v -> {
                int pos = holder.getLayoutPosition();
                SkipUtil.skipToNewsPage(mContext, mData.get(pos));
                AppLogUtils.builder().eventSlotClick(Tracking.ATTRIBUTE.ITEM_NAME, "热门4连组件",
                        Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                        Tracking.ATTRIBUTE.SLOT_ROW_POSITION, 4,
                        Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, position + 1,
                        Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(mData.get(position).getContentType()),
                        Tracking.ATTRIBUTE.getContentLabelById(mData.get(position).getContentType()), mData.get(position).getNewsId());
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        if (mData != null) {
            return mData.size();
        }
        return 0;
    }

    /**
     * Holds the cover, title and heat views, looked up once per inflated row.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        CustomEXImageView ivCover;
        TextView tvContent;
        TextView tvHotNum;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            TrackInstrument.trackViewOnClick(getClass(), itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvHotNum = itemView.findViewById(R.id.tv_hot_num);
        }
    }
}
