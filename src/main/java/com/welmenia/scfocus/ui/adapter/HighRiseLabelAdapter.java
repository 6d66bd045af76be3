/*
 * Shows a list of SpecialModel labels, each as a title plus an icon. The icon is chosen by
 * matching the name exactly against five localized string resources, and any other name gets a
 * default icon. setData replaces the whole list and redraws it. A click reports the tapped model
 * and its position to the single listener.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.model.SpecialModel;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class HighRiseLabelAdapter extends RecyclerView.Adapter<HighRiseLabelAdapter.HighRiseLabelHolder> implements Penetrate {

    /**
     * setData stores the caller's list reference; getItemCount reports 0 whenever
     * ListUtils.isListValued rejects it.
     */
    private List<SpecialModel> mData = new ArrayList<>();
    private final Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public HighRiseLabelAdapter(Context context) {
        this.mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    public void setData(List<SpecialModel> list) {
        this.mData = list;
        notifyDataSetChanged();
    }

    @Override
    public HighRiseLabelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HighRiseLabelHolder(LayoutInflater.from(mContext).inflate(R.layout.item_high_rise_label, parent, false));
    }

    @Override
    public void onBindViewHolder(HighRiseLabelHolder holder, int position) {
        String title = mData.get(position).getName();
        // Names are compared with the strings of the current locale, so a name only matches when
        // the label text matches exactly.
        if (title.equals(mContext.getString(R.string.signed_article))) {
            holder.tvTitle.setText(title);
            holder.ivLabel.setImageResource(R.mipmap.ic_signed_article);
        } else if (title.equals(mContext.getString(R.string.research_activities))) {
            holder.tvTitle.setText(title);
            holder.ivLabel.setImageResource(R.mipmap.ic_research_activities);
        } else if (title.equals(mContext.getString(R.string.important_meeting))) {
            holder.tvTitle.setText(title);
            holder.ivLabel.setImageResource(R.mipmap.ic_important_meeting);
        } else if (title.equals(mContext.getString(R.string.work_instructions))) {
            holder.tvTitle.setText(title);
            holder.ivLabel.setImageResource(R.mipmap.ic_work_instructions);
        } else if (title.equals(mContext.getString(R.string.important_activity))) {
            holder.tvTitle.setText(title);
            holder.ivLabel.setImageResource(R.mipmap.ic_important_activity);
        } else {
            holder.tvTitle.setText(title);
            holder.ivLabel.setImageResource(R.mipmap.ic_meeting_and_discussion);
        }
        // The click handler is attached only if a listener was set before this row was bound.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                int index = holder.getLayoutPosition();
                // The model is looked up by the layout position at click time, while the position
                // reported is the one captured at bind time.
                mOnItemClickListener.onItemClick(mData.get(index), position);
            });
        }
    }

    @Override
    public int getItemCount() {
        if (ListUtils.isListValued(mData)) return mData.size();
        else return 0;
    }

    static class HighRiseLabelHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        ImageView ivLabel;

        public HighRiseLabelHolder(View itemView) {
            super(itemView);
            // Each item view is registered once, at holder creation, for click tracking through
            // TrackInstrument.
            TrackInstrument.trackViewOnClick(getClass(), itemView);
            ivLabel = itemView.findViewById(R.id.iv_label);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(SpecialModel model, int position);
    }
}
