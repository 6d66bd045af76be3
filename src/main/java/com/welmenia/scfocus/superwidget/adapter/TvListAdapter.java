/*
 * Lists TV channels with the one at mCurPos marked as playing, by showing its rlPlaying view and a
 * blue name. Each bind logs an exposure event with the channel name and id. Each tap reports the
 * tapped index to the OnItemClickListener and then moves the mark there, so the listener must be
 * set before any tap.
 */
package com.welmenia.scfocus.superwidget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.model.TvDetailModel;
import com.welmenia.scfocus.databinding.ItemTvBinding;
import com.welmenia.scfocus.superwidget.item.TvListHolder;
import com.welmenia.scfocus.ui.base.BaseAdapter;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ImageUtil;

public class TvListAdapter extends BaseAdapter<TvListHolder, TvDetailModel> {

    /**
     * Starts at 0 and changes only on a tap. getmCurPos exposes it to callers.
     */
    private int mCurPos;
    private OnItemClickListener mOnItemClickListener;

    private final Context mContext;

    public int getmCurPos() {
        return mCurPos;
    }

    public TvListAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mOnItemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public TvListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemTvBinding binding =
                ItemTvBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TvListHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull TvListHolder holder, int position) {

        // The row is always reported as 1 and the column as position + 1, so the third channel
        // logs row 1, column 3.
        AppLogUtils.builder().sendExposureSimple(holder.itemView, Tracking.ATTRIBUTE.ITEM_NAME,
                mData.get(position).getChannelName(), Tracking.ATTRIBUTE.SLOT_ROW_POSITION, 1,
                Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, (position + 1),
                Tracking.ATTRIBUTE.CONTENT_TYPE,
                ItemTypeEnum.getDspByValue(ItemTypeEnum.TV.getValue()),
                Tracking.ATTRIBUTE.getContentLabelById(ItemTypeEnum.TV.getValue()),
                mData.get(position).getChannelId());


        holder.binding.tvName.setText(mData.get(position).getChannelName());
        ImageUtil.setNewsImage(mContext, mData.get(position).getChannelQImage(),
                holder.binding.ivIcon, 5);

        if (mCurPos == position) {
            holder.binding.rlPlaying.setVisibility(View.VISIBLE);
            holder.binding.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.blue14A));
        } else {
            holder.binding.rlPlaying.setVisibility(View.GONE);
            holder.binding.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.black262));
        }

        // Every tap, even one on the channel already marked, calls the listener and redraws all
        // rows. The listener runs before mCurPos moves, so getmCurPos still returns the previous
        // index inside the callback.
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
