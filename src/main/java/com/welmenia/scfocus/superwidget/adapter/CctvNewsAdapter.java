/*
 * Lists news entries for a chosen day, each carrying a NewsItemModel. The row at mCurPos is marked
 * as playing with the accent colours and a visible pagPlay view. The playing row changes either
 * through a tap or through setCurPos. Both paths redraw every row and pass the row's news and
 * index to the listener, so callers handle user and programmatic selection the same way. setData
 * moves the marker back to the first row.
 */
package com.welmenia.scfocus.superwidget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.beans.model.SpecialItemModel;
import com.welmenia.scfocus.databinding.ItemCctvNewsBinding;
import com.welmenia.scfocus.superwidget.item.CctvNewsHolder;
import com.welmenia.scfocus.ui.base.BaseAdapter;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.TimeUtil;

import java.util.List;

public class CctvNewsAdapter extends BaseAdapter<CctvNewsHolder, SpecialItemModel> {

    private int mCurPos;
    private OnItemClickListener mOnItemClickListener;
    private Context mContext;

    /**
     * Redraws first, then fires the listener as if the row had been tapped. Whenever a listener is
     * set, curPos must index mData or the lookup throws.
     */
    public void setCurPos(int curPos) {
        this.mCurPos = curPos;
        notifyDataSetChanged();
        if (this.mOnItemClickListener != null) {
            this.mOnItemClickListener.onItemClick(mData.get(mCurPos).getNews(), mCurPos);
        }
    }

    public CctvNewsAdapter(Context context) {
        this.mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void setData(List<SpecialItemModel> dataList) {
        mCurPos = 0;
        super.setData(dataList);
    }

    @Override
    public CctvNewsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCctvNewsBinding binding = ItemCctvNewsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CctvNewsHolder(binding);
    }

    @Override
    public void onBindViewHolder(CctvNewsHolder holder, int position) {
        // Any exception while binding, such as a missing news object, is printed. The row then
        // keeps whatever was already set on its recycled views.
        try {
            ImageUtil.setNewsImage(mContext, mData.get(position).getNews().getNewsImage(), holder.binding.ivCover);
            holder.binding.tvNewsTime.setText(TimeUtil.string2text(mData.get(position).getNews().getPubTime()));
            holder.binding.tvNewsTitle.setText(mData.get(position).getNews().getNewsTitle());
            holder.binding.tvVideo.setText(mData.get(position).getNews().getVideoTime());

            if (mCurPos == position) {
                holder.binding.pagPlay.setVisibility(View.VISIBLE);
                holder.binding.tvNewsTitle.setTextColor(ContextCompat.getColor(mContext, R.color.main_color));
                holder.binding.tvNewsTime.setTextColor(ContextCompat.getColor(mContext, R.color.main_color));
            } else {
                holder.binding.pagPlay.setVisibility(View.GONE);
                holder.binding.tvNewsTitle.setTextColor(ContextCompat.getColor(mContext, R.color.text_black));
                holder.binding.tvNewsTime.setTextColor(ContextCompat.getColor(mContext, R.color.text_gray));
            }

            holder.itemView.setOnClickListener(v -> {
                // Uses the layout position at click time and notifies the listener before moving
                // mCurPos. It then redraws all rows so only the new row shows pagPlay.
                int position1 = holder.getLayoutPosition();
                mOnItemClickListener.onItemClick(mData.get(position1).getNews(), position1);
                mCurPos = position1;
                notifyDataSetChanged();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public interface OnItemClickListener {
        void onItemClick(NewsItemModel data, int position);
    }

}
