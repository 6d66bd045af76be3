/*
 * Lists TV channels to switch to, marking the current one with a visible selection view, a blue
 * frame and a blue name. The current index curPos is chosen by channel id in setData and moved by
 * taps. A tap broadcasts the chosen model on the EventBus under event_change_tv instead of calling
 * a listener.
 */
package com.welmenia.scfocus.superwidget.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.nd.android.commons.bus.EventBus;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.model.TvDetailModel;
import com.welmenia.scfocus.databinding.ItemTvChangeRoomBinding;
import com.welmenia.scfocus.superwidget.item.TvChangeRoomHolder;
import com.welmenia.scfocus.ui.base.BaseAdapter;
import com.welmenia.scfocus.utils.ImageUtil;

import java.util.List;

public class TvChangeRoomAdapter extends BaseAdapter<TvChangeRoomHolder, TvDetailModel> {

    private final Activity mContext;
    /**
     * Index of the marked channel. It stays 0 until setData finds a match, and it keeps its old
     * value if a later list has no match.
     */
    private int curPos;

    public TvChangeRoomAdapter(Activity context) {
        mContext = context;
    }

    /**
     * Needs a non-null list. The first item whose channel id equals channelId becomes current, and
     * the index is set before the list is stored.
     */
    public void setData(List<TvDetailModel> data, String channelId) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getChannelId().equals(channelId)) {
                curPos = i;
                break;
            }
        }
        super.setData(data);
    }

    @NonNull
    @Override
    public TvChangeRoomHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemTvChangeRoomBinding binding =
                ItemTvChangeRoomBinding.inflate(LayoutInflater.from(parent.getContext()), parent,
                        false);
        return new TvChangeRoomHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull TvChangeRoomHolder holder, int position) {
        // Any exception while binding is printed and swallowed rather than thrown out of
        // onBindViewHolder, so that row is left bound only as far as it got.
        try {
            TvDetailModel data = mData.get(position);
            holder.binding.tvName.setText(data.getChannelName());
            ImageUtil.setNewsImage(mContext, data.getChannelQImage(), holder.binding.ivCover, 5);
            if (curPos == position) {
                holder.binding.llSel.setVisibility(View.VISIBLE);
                holder.binding.rlCover.setBackgroundResource(R.drawable.bg_stroke2_blue);
                holder.binding.tvName.setTextColor(mContext.getResources().getColor(R.color.blue14A));
            } else {
                holder.binding.llSel.setVisibility(View.GONE);
                holder.binding.rlCover.setBackgroundResource(R.drawable.bg_stroke2_gray);
                holder.binding.tvName.setTextColor(mContext.getResources().getColor(R.color.text_black));
            }
            holder.itemView.setOnClickListener(v -> {
                int layoutPosition = holder.getLayoutPosition();
                // Tapping the channel that is already current does nothing. Only a different
                // channel posts the event and redraws all rows to move the mark.
                if (layoutPosition != curPos) {
                    curPos = layoutPosition;
                    EventBus.postEvent("event_change_tv", mData.get(curPos));
                    notifyDataSetChanged();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
