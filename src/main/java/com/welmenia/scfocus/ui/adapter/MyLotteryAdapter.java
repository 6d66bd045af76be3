/*
 * Lists the user's lottery prizes. Each row shows the prize image and name, the end time and the
 * live source, plus a claim button whose text and style depend on whether claim info exists.
 * Address clicks go to the one listener set through setOnItemClickListener, and source clicks open
 * the live page.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.lottery.LotteryModel;
import com.welmenia.scfocus.ui.adapter.holder.MyLotteryHolder;
import com.welmenia.scfocus.ui.base.BaseAdapter;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.SkipUtil;
import com.welmenia.scfocus.utils.TimeUtil;

public class MyLotteryAdapter extends BaseAdapter<MyLotteryHolder, LotteryModel> {

    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public MyLotteryAdapter(Context context) {
        this.mContext = context;
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public MyLotteryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_lottery, parent, false);
        return new MyLotteryHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyLotteryHolder holder, int position) {
        try {
            // A null nested object, such as the prize or the live info, leaves its fields empty so
            // the rest of the row is still bound.
            LotteryModel bean = mData.get(position);

            // With no prize, a null image and a null name are passed, so the avatar and title are
            // left empty.
            ImageUtil.circleImg(mContext, bean.getDrawPrize() == null ? null : bean.getDrawPrize().getImage(), holder.mIvAvatar);
            holder.mTvTitle.setText(bean.getDrawPrize() == null ? null : bean.getDrawPrize().getName());
            holder.mTvTime.setText(TimeUtil.string2text(bean.getEndTime()));
            holder.mTvSource.setText(bean.getLiveListVo() == null ? null : bean.getLiveListVo().getTitle());
            // No claim info shows a filled blue "fill in claim info" button; existing info shows a
            // black-outlined "view claim info" button. Both branches set text, colour and
            // background, so a recycled row keeps none of the previous row's style.
            if (bean.getDrawAcceptVo() == null) {
                holder.mTvAddAddress.setText("填写领奖信息");
                holder.mTvAddAddress.setTextColor(ContextCompat.getColor(mContext, R.color.text_white));
                holder.mTvAddAddress.setBackgroundResource(R.drawable.bg_corner4_blue);
            } else {
                holder.mTvAddAddress.setText("查看领奖信息");
                holder.mTvAddAddress.setTextColor(ContextCompat.getColor(mContext, R.color.text_black));
                holder.mTvAddAddress.setBackgroundResource(R.drawable.bg_stroke1_black_corner2);
            }

            // The address handler is attached only if a listener was set before binding; the
            // source link does not use the listener and opens nothing without live info.
            // Positions are read at click time.
            if (mOnItemClickListener != null) {//点击回调
                holder.mTvAddAddress.setOnClickListener(v -> {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.clickAddress(pos, mData.get(pos));
                });

            }

            // Passing null clears any handler left from a recycled row that had live info.
            holder.mLlSource.setOnClickListener(bean.getLiveListVo() == null ? null : v -> {
                int pos = holder.getLayoutPosition();
                SkipUtil.skipToLivePage(mContext, mData.get(pos).getLiveListVo().getId(), mData.get(pos).getLiveListVo().getStyle());
            });

        } catch (Exception e) {
            // A failure is only printed, so the row keeps whatever was bound before the exception.
            e.printStackTrace();
        }

    }


    /**
     * The single callback gets the clicked position and its model.
     */
    public interface OnItemClickListener {
        void clickAddress(int pos, LotteryModel data);
    }
}
