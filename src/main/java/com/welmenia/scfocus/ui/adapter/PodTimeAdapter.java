/*
 * Lists timed notes for a podcast, each row showing its text and its timestamp formatted by
 * TimeUtil.podDuration, with a divider between rows. The list is fixed at construction. A tap
 * forwards the row's timestamp, multiplied by 1000, to the listener set through
 * setOnItemClickListener, so the listener must be set before rows can be tapped.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.pod.PodTimeModel;
import com.welmenia.scfocus.utils.TimeUtil;

import java.util.List;

public class PodTimeAdapter extends RecyclerView.Adapter<PodTimeAdapter.InnerCommentHolder> {

    private final List<PodTimeModel> mData;

    private final Context mContext;

    private OnItemClickListener onItemClickListener;

    public PodTimeAdapter(Context mContext, List<PodTimeModel> mData) {
        this.mData = mData;
        this.mContext = mContext;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public InnerCommentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_pod_time, parent, false);
        return new InnerCommentHolder(itemView);
    }

    @Override
    public void onBindViewHolder(InnerCommentHolder holder, int position) {
        // Any exception while binding is caught and printed, leaving the row with whatever was set
        // before the failure.
        try {
            PodTimeModel model = mData.get(position);
            holder.tvContent.setText(model.getText());
            holder.tvTime.setText(TimeUtil.podDuration(model.getTimestamp()));

            // Hides the divider on the last row only; for example, with 4 items that is the row at
            // position 3. The else branch restores it because holders are recycled between
            // positions.
            if (position == getItemCount() - 1) {
                holder.line.setVisibility(View.GONE);
            } else {
                holder.line.setVisibility(View.VISIBLE);
            }

            holder.itemView.setOnClickListener(v -> {
                int position1 = holder.getLayoutPosition();
                // Scales the stored timestamp by 1000 before passing it to the listener; for
                // example, 75 becomes 75000.
                onItemClickListener.onItemClick(mData.get(position1).getTimestamp() * 1000);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list reads as empty.
        return mData == null ? 0 : mData.size();
    }

    static class InnerCommentHolder extends RecyclerView.ViewHolder {
        public InnerCommentHolder(View itemView) {
            super(itemView);
            TrackInstrument.trackViewOnClick(this.getClass(), itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvTime = itemView.findViewById(R.id.tv_time);
            line = itemView.findViewById(R.id.view_line);
        }

        // 内容
        TextView tvContent;
        // 时间点
        TextView tvTime;
        View line;
    }

    public interface OnItemClickListener {
        void onItemClick(int time);
    }

}
