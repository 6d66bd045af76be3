/*
 * Shows news items in one fixed layout, colours the search keyword inside each title and loads a
 * cover image. A click first notifies the optional listener and then opens the news page for that
 * item through SkipUtil.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.ui.adapter.holder.NewsHolder;
import com.welmenia.scfocus.ui.base.BaseAdapter;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.SkipUtil;

import java.util.List;

public class NewsAiAdapter extends BaseAdapter<NewsHolder, NewsItemModel> {
    private final Context mContext;
    private String mKeyword;
    private OnItemClickListener mOnItemClickListener;

    public NewsAiAdapter(Context context) {
        mContext = context;
    }

    /**
     * The keyword is read only in onBindViewHolder, and this setter does not notify, so visible
     * rows keep their old highlighting until they are bound again.
     */
    public void setKeyword(String keyword) {
        this.mKeyword = keyword;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, NewsItemModel model);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void setData(List<NewsItemModel> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public NewsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NewsHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_news_ai, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NewsHolder holder, int position) {

        try {
            // Highlighting needs a non-empty keyword that occurs in the title; a null title throws
            // here, and the catch below skips the rest of the bind.
            if (!TextUtils.isEmpty(mKeyword) && mData.get(position).getNewsTitle().contains(mKeyword)) {
                String title = mData.get(position).getNewsTitle();
                // Only the first occurrence is coloured: for the title "red sky news" and the
                // keyword "sky", start is 4 and end is 7, with an exclusive span.
                int start = title.indexOf(mKeyword);
                int end = start + mKeyword.length();
                SpannableString spanleStr = new SpannableString(title);
                ForegroundColorSpan redSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.main_color));
                spanleStr.setSpan(redSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tvTitle.setText(spanleStr);
            } else {
                // The plain branch sets the base colour explicitly because a recycled holder may
                // come from any earlier row.
                holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.text_black));
                holder.tvTitle.setText(mData.get(position).getNewsTitle());
            }
            ImageUtil.setNewsImage(mContext, mData.get(position).getNewsImage(), holder.ivCover, 0);
            if (mOnItemClickListener != null) {
                holder.itemView.setOnClickListener(v -> {
                    // The current layout position picks the item, so the callback and the
                    // navigation use the row as it is now, not as it was at bind time.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(pos, mData.get(pos));
                    SkipUtil.skipToNewsPage(mContext, mData.get(pos));
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
