/*
 * Shows page column configs as text labels, each with an AI badge when the config's isAi() is
 * true. Taps report the tapped position and model to an optional listener. setConfigModels swaps
 * in a new list and redraws every row, and a null list is shown as zero rows.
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
import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.beans.model.PageConfigModel;

import java.util.List;

public class ColumnAiConfigAdapter extends RecyclerView.Adapter<ColumnAiConfigAdapter.ColumnConfigHolder> {
    private Context mContext;
    private List<PageConfigModel> mConfigModels;
    private OnItemClickListener mOnItemClickListener;

    public ColumnAiConfigAdapter(Context context, List<PageConfigModel> items) {
        mContext = context;
        mConfigModels = items;
    }

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Stores the given list reference itself. Later changes the caller makes to that list appear
     * on the next rebind or notify.
     */
    public void setConfigModels(List<PageConfigModel> items) {
        mConfigModels = items;
        notifyDataSetChanged();
    }

    public List<PageConfigModel> getData() {
        return mConfigModels;
    }

    @Override
    public ColumnConfigHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColumnConfigHolder(LayoutInflater.from(mContext).inflate(R.layout.item_column_config_more, parent, false));
    }

    @Override
    public void onBindViewHolder(ColumnConfigHolder holder, int position) {
        // Node type TYPE_CITY takes its label from the shared city state instead of the stored node
        // name, so it follows the current city. getCityStateModel() must not be null here.
        if (mConfigModels.get(position).getNodeType() == MainPageFragmentAdapter.TYPE_CITY) { // 同城
            holder.tvName.setText(ConstantHolder.getInstance().getCityStateModel().getCityName());
        } else {
            holder.tvName.setText(mConfigModels.get(position).getNodeName());
        }

        // Visibility is set in both branches, so a recycled holder never keeps the badge of the
        // row it showed before.
        if (mConfigModels.get(position).isAi()) {
            holder.ivAi.setVisibility(View.VISIBLE);
        } else {
            holder.ivAi.setVisibility(View.GONE);
        }

        // The position is read when the click happens, through getLayoutPosition, so the model
        // matches the row's current place rather than the position at bind time. With no listener
        // set, taps do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                int pos = holder.getLayoutPosition();
                mOnItemClickListener.onItemClick(pos, mConfigModels.get(pos));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows. onBindViewHolder then dereferences the list only for rows
        // counted here.
        return mConfigModels != null ? mConfigModels.size() : 0;
    }

    static class ColumnConfigHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        ImageView ivAi;

        public ColumnConfigHolder(View view) {
            super(view);
            // Passes the holder class and the row view to TrackInstrument.trackViewOnClick, once
            // for each created holder.
            TrackInstrument.trackViewOnClick(this.getClass(), view);
            tvName = (TextView) view.findViewById(R.id.tv_content);
            ivAi = view.findViewById(R.id.iv_ai);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, PageConfigModel model);
    }
}
