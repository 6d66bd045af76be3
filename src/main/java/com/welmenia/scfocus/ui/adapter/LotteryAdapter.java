/*
 * Shows lottery prizes as rows with a title, a cover image and a status label. The label's text,
 * color and background follow the user's status code. Rows are inflated through
 * ItemLotteryBinding, and the holder keeps that binding so onBindViewHolder can reach the views
 * directly. Taps on the status label, not on the whole row, pass the row's LotteryModel to the
 * listener set through setOnItemClickListener.
 */
package com.welmenia.scfocus.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.lottery.LotteryModel;
import com.welmenia.scfocus.databinding.ItemLotteryBinding;
import com.welmenia.scfocus.ui.base.BaseAdapter;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.TimeUtil;

public class LotteryAdapter extends BaseAdapter<LotteryAdapter.MyViewHolder, LotteryModel> {

    private final Context mContext;
    /**
     * The status label's click handler calls this without a null check, so it must be set before
     * rows can be tapped.
     */
    private OnItemClickListener mOnItemClickListener;


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }


    public LotteryAdapter(Context context) {
        mContext = context;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        ItemLotteryBinding binding;

        public MyViewHolder(ItemLotteryBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(ItemLotteryBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {

        LotteryModel bean = mData.get(position);
        // getDrawPrize() must be non-null, both here and for the cover image further down.
        holder.binding.tvTitle.setText(bean.getDrawPrize().getName());

        // Status codes 1 to 4 each have their own style. Any other value, such as 0 or 5, falls
        // through to the last branch.
        if (bean.getUserStatus() == 1) {
            holder.binding.tvStatus.setText("未开始");
            holder.binding.tvStatus.setTextColor(Color.parseColor("#8B8B8B"));
            holder.binding.tvStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_corner100_graye4));
        } else if (bean.getUserStatus() == 2) {
            holder.binding.tvStatus.setText("立即参与");
            holder.binding.tvStatus.setTextColor(Color.parseColor("#FFFFFF"));
            holder.binding.tvStatus.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.ic_lottery_join));
        } else if (bean.getUserStatus() == 3) {
            // Status 3 shows the time left until getEndTime(), formatted by TimeUtil. A line break
            // before the suffix splits the label over two lines.
            holder.binding.tvStatus.setText(TimeUtil.formatLotteryTimeTick(bean.getEndTime()) + "\n后开奖");
            holder.binding.tvStatus.setTextColor(Color.parseColor("#EA8C00"));
            holder.binding.tvStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_corner100_yellow_lottery));
        } else if (bean.getUserStatus() == 4) {
            holder.binding.tvStatus.setText("未中奖");
            holder.binding.tvStatus.setTextColor(Color.parseColor("#8B8B8B"));
            holder.binding.tvStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_corner100_graye4));
        } else {
            holder.binding.tvStatus.setText("已中奖");
            holder.binding.tvStatus.setTextColor(Color.parseColor("#FFFFFF"));
            holder.binding.tvStatus.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.ic_lottery_success));
        }
        ImageUtil.setNewsImage(mContext, bean.getDrawPrize().getImage(), holder.binding.ivCover);

        holder.binding.tvStatus.setOnClickListener(v -> {
            // The position is read at tap time rather than captured at bind, so the model still
            // matches the row after items are inserted or removed above it.
            int currentPosition = holder.getLayoutPosition();
            mOnItemClickListener.onItemClick(mData.get(currentPosition));
        });

    }


    public interface OnItemClickListener {
        void onItemClick(LotteryModel bean);
    }
}
