/*
 * Shows a row of program dates, each as a short month.day label with its weekday, and highlights
 * the one at mCurPos. The highlight moves by a tap or by setCurrentProgramDate. Both report the
 * new index to the registered OnItemClickListener and then redraw every row, so the listener must
 * be set before either can happen. Storing a new list with setData puts the highlight back on the
 * first item.
 */
package com.welmenia.scfocus.superwidget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.program.ProgramDate;
import com.welmenia.scfocus.databinding.ItemCctvDateBinding;
import com.welmenia.scfocus.superwidget.item.CctvDateHolder;
import com.welmenia.scfocus.ui.base.BaseAdapter;
import com.welmenia.scfocus.utils.TimeUtil;

import java.util.List;

public class ProgramDateAdapter extends BaseAdapter<CctvDateHolder, ProgramDate> {

    private OnItemClickListener mOnItemClickListener;
    private Context mContext;
    /**
     * Index into mData of the highlighted date. It starts at 0, so the first item is highlighted
     * until something moves it.
     */
    private int mCurPos;

    public ProgramDateAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mOnItemClickListener = itemClickListener;
    }

    /**
     * Selects the item whose id equals the given date's id, using only the first match. A null
     * date is ignored. With no match, neither mCurPos nor the listener is touched.
     */
    public void setCurrentProgramDate(ProgramDate date) {
        if (date == null) {
            return;
        }
        int size = mData.size();
        for (int i = 0; i < size; i++) {
            if (date.getId().equals(mData.get(i).getId())) {
                mCurPos = i;
                mOnItemClickListener.onItemClick(mCurPos);
                notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void setData(List<ProgramDate> data) {
        // Reset before the new list is stored, so the new list is drawn with its first item
        // highlighted rather than at whatever index the old list had.
        mCurPos = 0;
        super.setData(data);
    }

    @NonNull
    @Override
    public CctvDateHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCctvDateBinding binding =
                ItemCctvDateBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CctvDateHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CctvDateHolder holder, int position) {
        String strData =
                TimeUtil.string2string(mData.get(position).getDate(), "yyyy-MM-dd",
                        "MM.dd");
        // Drops one leading zero from the month part, so a label 09.15 is shown as 9.15 while the
        // day keeps its padding.
        if (strData.startsWith("0")) {
            holder.binding.tvDate.setText(strData.substring(1));
        } else {
            holder.binding.tvDate.setText(strData);
        }
        holder.binding.tvWeek.setText(
                TimeUtil.cctvWeekday(mData.get(position).getDate(),
                        "yyyy-MM-dd"));
        if (mCurPos == position) {
            holder.binding.llBg.setBackgroundResource(R.drawable.bg_corner8_blue_b8e);
            holder.binding.tvDate.setTextColor(ContextCompat.getColor(mContext, R.color.main_color));
            holder.binding.tvWeek.setTextColor(ContextCompat.getColor(mContext, R.color.main_color));
        } else {
            holder.binding.llBg.setBackgroundColor(
                    ContextCompat.getColor(mContext, R.color.transparent));
            holder.binding.tvDate.setTextColor(ContextCompat.getColor(mContext, R.color.text_gray));
            holder.binding.tvWeek.setTextColor(ContextCompat.getColor(mContext, R.color.text_gray));
        }
        // Reads getLayoutPosition at click time rather than the bound position, since the holder
        // can be rebound. The listener sees the new index before mCurPos changes, and the full
        // redraw clears the old highlight.
        holder.itemView.setOnClickListener(v -> {
            int layoutPosition = holder.getLayoutPosition();
            mOnItemClickListener.onItemClick(layoutPosition);
            mCurPos = layoutPosition;
            notifyDataSetChanged();
        });
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
