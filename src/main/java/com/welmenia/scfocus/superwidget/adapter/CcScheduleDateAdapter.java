/*
 * Shows a horizontal strip of upcoming days and tracks which one is selected. generateFutureDates
 * fills the list from the device clock, gives the first two days fixed words and later days a
 * weekday name, then refreshes the whole list. Binding, clicks and setSelectedPosition all share
 * mSelectedPosition. The bound row that matches it is drawn highlighted, and every change notifies
 * both the old row and the new row so only one stays highlighted. A click updates the selection
 * before the optional listener is told.
 */
package com.welmenia.scfocus.superwidget.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.databinding.HolderCcScheduleDateBinding;
import com.welmenia.scfocus.superwidget.item.CcScheduleDateHolder;
import com.welmenia.scfocus.utils.TimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CcScheduleDateAdapter extends RecyclerView.Adapter<CcScheduleDateHolder> {

    private List<DateItem> mDateList = new ArrayList<>();
    /**
     * Starts at 0, so the first generated day is highlighted before any click.
     */
    private int mSelectedPosition = 0;

    public interface OnDateClickListener {
        void onDateClick(int position, DateItem dateItem);
    }

    /**
     * One day's labels: week is the top caption, date is the short month.day text, and fullDate is
     * what TimeUtil.longToString returns for that day's timestamp.
     */
    public static class DateItem {
        public String week;
        public String date;
        public String fullDate;
    }

    private OnDateClickListener mOnDateClickListener;

    @Override
    public CcScheduleDateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HolderCcScheduleDateBinding binding = HolderCcScheduleDateBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new CcScheduleDateHolder(binding);
    }

    @Override
    public void onBindViewHolder(CcScheduleDateHolder holder, int position) {
        DateItem item = mDateList.get(position);

        holder.binding.tvWeek.setText(item.week);
        holder.binding.tvDate.setText(item.date);

        if (position == mSelectedPosition) {
            holder.binding.llBg.setBackgroundResource(R.drawable.bg_corner8_blue_b8e);
            holder.binding.tvWeek.setTextColor(holder.itemView.getContext().getColor(R.color.main_color));
            holder.binding.tvDate.setTextColor(holder.itemView.getContext().getColor(R.color.main_color));
        } else {
            holder.binding.llBg.setBackgroundResource(android.R.color.transparent);
            holder.binding.tvWeek.setTextColor(holder.itemView.getContext().getColor(R.color.text_gray));
            holder.binding.tvDate.setTextColor(holder.itemView.getContext().getColor(R.color.text_gray));
        }

        // The click reuses the position this row was bound with, and the listener is called only
        // after both affected rows have been marked changed.
        holder.itemView.setOnClickListener(v -> {
            int oldPosition = mSelectedPosition;
            mSelectedPosition = position;

            notifyItemChanged(oldPosition);
            notifyItemChanged(mSelectedPosition);

            if (mOnDateClickListener != null) {
                mOnDateClickListener.onDateClick(position, item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDateList.size();
    }


    /**
     * 生成从今天开始的未来N天数据
     *
     * @param days 天数（包含今天）
     */
    public void generateFutureDates(int days) {
        mDateList.clear();
        // Holds the current moment, so every item keeps today's time of day. Adding one
        // DAY_OF_MONTH per loop rolls over month and year ends, so the 31st of a 31-day month is
        // followed by the 1st. A days value of 0 or less leaves the list empty.
        Calendar calendar = Calendar.getInstance();
        // 从今天开始（索引0对应今天）
        for (int i = 0; i < days; i++) {
            DateItem item = new DateItem();
            Date date = calendar.getTime();

            // 第一天显示"今天"，第二天显示"明天"，之后显示周几
            if (i == 0) {
                item.week = "今天";
            } else if (i == 1) {
                item.week = "明天";
            } else {
                item.week = formatWeekOnly(date);
            }

            item.date = formatDateOnly(date);
            item.fullDate = (TimeUtil.longToString(date.getTime()));
            mDateList.add(item);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        notifyDataSetChanged();
    }

    /**
     * 仅返回日期部分（如"8.10"）
     */
    private String formatDateOnly(Date date) {
        // getMonth is zero-based, hence the +1. Neither part is zero-padded, so March 5 yields
        // 3.5.
        return (date.getMonth() + 1) + "." + date.getDate();
    }

    /**
     * 仅返回周几部分（如"周日"）
     */
    private String formatWeekOnly(Date date) {
        String[] weeks = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes the
        // array, which begins with Sunday.
        return weeks[cal.get(Calendar.DAY_OF_WEEK) - 1];
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    /**
     * Both the old and new rows are notified so the previous highlight clears. If position equals
     * the current one, the same row is simply notified twice.
     */
    public void setSelectedPosition(int position) {
        int oldPosition = mSelectedPosition;
        mSelectedPosition = position;
        notifyItemChanged(oldPosition);
        notifyItemChanged(mSelectedPosition);
    }

    /**
     * Returns null instead of throwing for any index outside the list.
     */
    public DateItem getDateItem(int position) {
        if (position >= 0 && position < mDateList.size()) {
            return mDateList.get(position);
        }
        return null;
    }

    public void setOnDateClickListener(OnDateClickListener listener) {
        this.mOnDateClickListener = listener;
    }

}
