/*
 * Shows replay news cards and keeps one of them marked as selected. setData swaps the list and
 * resets the selection to the first card. A tap moves the selection, hands the tapped item to the
 * listener and rebinds every row, so both the old and the new selected card redraw.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.program.ProgramNews;
import com.welmenia.scfocus.ui.adapter.holder.NewsHolder;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class PlayBackAdapter extends RecyclerView.Adapter<NewsHolder> {
    private List<ProgramNews> mData = new ArrayList<>();
    private final Context mContext;
    private PlayBackAdapter.OnItemClickListener mOnItemClickListener;
    /**
     * Adapter position of the highlighted card. It starts at 0, so the first card is marked
     * whenever new data arrives.
     */
    private int mCurSel = 0;

    public PlayBackAdapter(Context context) {
        this.mContext = context;

    }

    /**
     * Must be called before rows bind, because onBindViewHolder attaches a tap handler only when a
     * listener is already set.
     */
    public void setOnItemClickListener(PlayBackAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setData(List<ProgramNews> data) {
        mCurSel = 0;
        // A null list is accepted; getItemCount then reports 0.
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public NewsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsHolder(
                LayoutInflater.from(mContext).inflate(R.layout.item_home_news_card_cctv, parent, false)
        );
    }


    @Override
    public void onBindViewHolder(NewsHolder holder, int position) {
        holder.tvTitle.setText(mData.get(position).getTitle());
        holder.tvTime.setText(TimeUtil.string2text(mData.get(position).getPubTime()));

        ImageUtil.setNewsImage(mContext, mData.get(position).getCover(), holder.ivCover);
        holder.rlVideoMsg.setVisibility(View.VISIBLE);
        holder.ivVideo.setImageResource(R.mipmap.ic_news_video);

        // The selected card shows the overlay and shadow views and hides the video icon, and every
        // other card does the reverse. Both branches set all three views because holders are
        // recycled.
        if (position == mCurSel) {
            holder.viewPag.setVisibility(View.VISIBLE);
            holder.viewShadow.setVisibility(View.VISIBLE);
            holder.ivVideo.setVisibility(View.GONE);

        } else {
            holder.viewPag.setVisibility(View.GONE);
            holder.viewShadow.setVisibility(View.GONE);
            holder.ivVideo.setVisibility(View.VISIBLE);
        }

        if (mOnItemClickListener != null)
            holder.itemView.setOnClickListener(v -> {
                // The tapped row's current position becomes the new selection before the callback
                // runs, so the listener already sees the updated selection.
                int layoutPosition = mCurSel = holder.getLayoutPosition();

                mOnItemClickListener.onItemClick(mData.get(layoutPosition));
                notifyDataSetChanged();
            });
    }


    @Override
    public int getItemCount() {
        if (mData == null) return 0;
        return mData.size();
    }

    public interface OnItemClickListener {
        void onItemClick(ProgramNews news);
    }

}
