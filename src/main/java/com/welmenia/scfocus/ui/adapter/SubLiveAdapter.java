/*
 * Lists subscribable live streams with a title, a formatted start time and a cover image. Each
 * stream's order button shows ordered or not ordered, decided by looking up the stream's id in the
 * local subscription table at bind time. Taps on the row and on the order button are passed as
 * positions to a single callback interface, which decides what happens next.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.model.LiveDetailModel;
import com.welmenia.scfocus.data.DbService;
import com.welmenia.scfocus.ui.adapter.holder.LiveHolder;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.TimeUtil;

import java.util.List;

/**
 * 订阅直播
 **/
public class SubLiveAdapter extends RecyclerView.Adapter<LiveHolder> {

    private Context mContext;
    /**
     * Held by reference, so the owner must call a notify method before changes to this list are
     * shown.
     */
    private List<LiveDetailModel> mData;
    private onLivingItemClick mOnLivingItemClick;

    public SubLiveAdapter(Context context, List<LiveDetailModel> data) {
        mData = data;
        mContext = context;
    }

    public void setOnLivingItemClick(onLivingItemClick onLivingItemClick) {
        mOnLivingItemClick = onLivingItemClick;
    }

    @Override
    public LiveHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_sub_live, parent, false);
        return new LiveHolder(inflate);
    }

    @Override
    public void onBindViewHolder(LiveHolder holder, int position) {
        LiveDetailModel model = mData.get(position);
        holder.mTvTitle.setText(model.getTitle());
        holder.mTvTime.setText(mContext.getString(R.string.start_time, TimeUtil.formatLiveSubTime(model.getStartTime())));
        ImageUtil.setNewsImage(mContext, model.getCover(), holder.mIvCover);

        // A non-null record for the id means the stream is already subscribed. The lookup runs on
        // every bind, so after a subscription changes the item has to be rebound before the button
        // updates.
        if (DbService.getInstance().getSubscribeLiveDao().querySubscribeById(model.getId()) != null) {
            holder.mTvOrder.setText(mContext.getString(R.string.ordered));
            holder.mTvOrder.setBackgroundResource(R.drawable.bg_corner100_blue_8fd);
        } else {
            holder.mTvOrder.setText(mContext.getString(R.string.order_now));
            holder.mTvOrder.setBackgroundResource(R.drawable.bg_corner100_blue);
        }
        // Both click handlers are attached only if a callback was set when the item bound.
        if (mOnLivingItemClick != null) {
            holder.itemView.setOnClickListener(v -> {
                // Uses the layout position at tap time, so the callback gets the current index
                // even if items have moved since binding.
                int index = holder.getLayoutPosition();
                mOnLivingItemClick.onItemClick(index);
            });
            holder.mTvOrder.setOnClickListener(v -> {
                int index = holder.getLayoutPosition();
                mOnLivingItemClick.onClickOrder(index);
            });
        }
    }


    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Receives list positions only; the caller resolves them against its own copy of the data.
     */
    public interface onLivingItemClick {

        void onItemClick(int position);

        void onClickOrder(int position);
    }
}
