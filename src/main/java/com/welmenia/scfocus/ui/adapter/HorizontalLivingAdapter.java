/*
 * Shows LiveDetailModel entries as horizontal cards with a cover, a title, a status badge and a
 * selection overlay, and reports an exposure on each bind. A tap passes the card's view and
 * position to the registered OnItemClickListener. It then records that position as selected and
 * rebinds all rows, so only that card shows the overlay. getmCurPos exposes the selection to the
 * caller. initPos resets it to the first card, and the caller must call it itself because setData
 * leaves the selection unchanged.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.model.LiveDetailModel;
import com.welmenia.scfocus.ui.adapter.holder.AngleHolder;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class HorizontalLivingAdapter extends RecyclerView.Adapter<AngleHolder> implements Penetrate {
    private Context mContext;
    private List<LiveDetailModel> mData = new ArrayList<>();
    /**
     * Selected index, defaulting to 0; each bound position is compared against it to toggle
     * rl_shape.
     */
    private int mCurPos;

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public HorizontalLivingAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<LiveDetailModel> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public int getmCurPos() {
        return mCurPos;
    }

    /**
     * Only resets the index and does not refresh, so call setData or a notify method afterwards
     * for the overlay to move.
     */
    public void initPos() {
        mCurPos = 0;
    }

    @NonNull
    @Override
    public AngleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_horizontal_live_home, parent, false);
        return new AngleHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AngleHolder holder, final int position) {
        LiveDetailModel liveDetailModel = mData.get(position);
        ImageUtil.setNewsImage(mContext, liveDetailModel.getCover(), holder.ivNews);
        if (position == mCurPos) {
            holder.rlShape.setVisibility(View.VISIBLE);
        } else {
            // GONE removes the overlay from layout entirely on unselected cards.
            holder.rlShape.setVisibility(View.GONE);
        }
        // status 1: live, status 2: replay
        if (liveDetailModel.getStatus() == 1) {
            // Badge text and background are chosen by status. Any status other than 1 or 2 hides
            // the badge, so a recycled card does not keep an earlier label.
            holder.tvVideoType.setVisibility(View.VISIBLE);
            holder.tvVideoType.setText("直播");
            holder.tvVideoType.setBackgroundResource(R.drawable.bg_corner100_blue60_angle_123);
        } else if (liveDetailModel.getStatus() == 2) {
            holder.tvVideoType.setVisibility(View.VISIBLE);
            holder.tvVideoType.setText("回看");
            holder.tvVideoType.setBackgroundResource(R.drawable.bg_corner100_live_back_angle);
        } else {
            holder.tvVideoType.setVisibility(View.GONE);
        }
        holder.tvTitle.setText(liveDetailModel.getTitle());
        // With no listener registered, no click handler is set at bind time, so taps do nothing
        // and the selection never moves.
        if (mOnItemClickListener != null)
            holder.itemView.setOnClickListener(v -> {
                int pos = holder.getLayoutPosition();
                mOnItemClickListener.onItemClick(holder.itemView, pos);
                mCurPos = pos;
                notifyDataSetChanged();
            });

        // Content type and label always use the LIVE type here rather than a value read from the
        // item; the id comes from getId.
        AppLogUtils.builder()
                .sendExposureSimple(holder.itemView, Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                        Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                        Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                        Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, position + 1,
                        Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(ItemTypeEnum.LIVE.getValue()),
                        Tracking.ATTRIBUTE.getContentLabelById(ItemTypeEnum.LIVE.getValue()), liveDetailModel.getId()
                );

    }

    @Override
    public int getItemCount() {
        if (mData != null)
            return mData.size();
        return 0;
    }
}
