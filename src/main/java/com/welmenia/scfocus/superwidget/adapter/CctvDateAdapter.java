/*
 * Binds a list of SpecialModel days whose names are dates written as yyyy年MM月dd日. Each row shows a
 * short month.day text and a weekday from TimeUtil, and the row at mCurPos is highlighted. Loading
 * new data resets the highlight to the first row, and a click moves it and redraws every row.
 */
package com.welmenia.scfocus.superwidget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.model.SpecialModel;
import com.welmenia.scfocus.databinding.ItemCctvDateBinding;
import com.welmenia.scfocus.superwidget.item.CctvDateHolder;
import com.welmenia.scfocus.ui.base.BaseAdapter;
import com.welmenia.scfocus.utils.TimeUtil;

import java.util.List;

public class CctvDateAdapter extends BaseAdapter<CctvDateHolder, SpecialModel> {

    /**
     * Index of the highlighted row; setData resets it to 0.
     */
    private int mCurPos;
    private OnItemClickListener mOnItemClickListener;
    private Context mContext;

    public CctvDateAdapter(Context context) {
        this.mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void setData(List<SpecialModel> dataList) {
        // Reset before the list is handed to BaseAdapter, so a new list always starts with its
        // first item highlighted.
        mCurPos = 0;
        super.setData(dataList);
    }

    @Override
    public CctvDateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCctvDateBinding binding = ItemCctvDateBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CctvDateHolder(binding);
    }

    @Override
    public void onBindViewHolder(CctvDateHolder holder, int position) {
        String date = TimeUtil.string2string(mData.get(position).getName(), "yyyy年MM月dd日", "MM.dd");
        // Only a leading zero is removed, so 03.05 shows as 3.05 and the day keeps its zero.
        if (date.startsWith("0")) {
            holder.binding.tvDate.setText(date.substring(1));
        } else {
            holder.binding.tvDate.setText(date);
        }
        holder.binding.tvWeek.setText(TimeUtil.cctvWeekday(mData.get(position).getName(), "yyyy年MM月dd日"));
        if (mCurPos == position) {
            holder.binding.llBg.setBackgroundResource(R.drawable.bg_corner8_blue_b8e);
            holder.binding.tvDate.setTextColor(ContextCompat.getColor(mContext, R.color.main_color));
            holder.binding.tvWeek.setTextColor(ContextCompat.getColor(mContext, R.color.main_color));
        } else {
            holder.binding.llBg.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
            holder.binding.tvDate.setTextColor(ContextCompat.getColor(mContext, R.color.text_gray));
            holder.binding.tvWeek.setTextColor(ContextCompat.getColor(mContext, R.color.text_gray));
        }
        holder.itemView.setOnClickListener(v -> {
            // The row's layout position is read at click time. The listener is told first, then
            // mCurPos moves and all rows are redrawn so the old highlight clears.
            int position1 = holder.getLayoutPosition();
            mOnItemClickListener.onItemClick(position1);
            mCurPos = position1;
            notifyDataSetChanged();
        });
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
