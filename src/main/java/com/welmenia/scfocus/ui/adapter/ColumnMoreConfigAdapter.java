/*
 * Shows page column configs as chips. The config whose id equals the default model's id is drawn
 * blue with white text, and every other config is gray with black text. Taps report the position
 * and model to an optional listener. Unlike the editable chip adapter, this one has no edit mode
 * and no delete callback. setConfigModels swaps the list and redraws, and a null list shows no
 * rows.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.beans.model.PageConfigModel;

import java.util.List;

public class ColumnMoreConfigAdapter extends RecyclerView.Adapter<ColumnMoreConfigAdapter.ColumnConfigHolder> {
    private Context mContext;

    private List<PageConfigModel> mConfigModels;

    private OnItemClickListener mOnItemClickListener;

    private PageConfigModel mDefaultModel;

    public ColumnMoreConfigAdapter(Context context, List<PageConfigModel> items, PageConfigModel defaultModel) {
        mContext = context;

        mConfigModels = items;

        // Only its id is read. The reference is assigned here and nowhere else in this class, so
        // the highlighted chip changes only if that object's id changes.
        mDefaultModel = defaultModel;
    }

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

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
        // Node type TYPE_CITY shows the city name from the shared city state instead of the node
        // name.
        if (mConfigModels.get(position).getNodeType() == MainPageFragmentAdapter.TYPE_CITY) { // 同城
            holder.tvName.setText(ConstantHolder.getInstance().getCityStateModel().getCityName());
        } else {
            holder.tvName.setText(mConfigModels.get(position).getNodeName());
        }

        // The highlight depends only on id equality with mDefaultModel, so rows need non-null ids.
        // Both branches set the background and text color, so a recycled chip never keeps an old
        // highlight.
        if (mConfigModels.get(position).getId().equals(mDefaultModel.getId())) {
            holder.llItem.setBackgroundResource(R.drawable.bg_corner100_blue);
            holder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.text_white));
        } else {
            holder.llItem.setBackgroundResource(R.drawable.bg_corner100_gray);
            holder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.text_black));
        }

        // The position is read at click time through getLayoutPosition, so the reported model
        // matches the row's current place. Taps are ignored while no listener is set.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                int pos = holder.getLayoutPosition();
                mOnItemClickListener.onItemClick(pos, mConfigModels.get(pos));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mConfigModels != null ? mConfigModels.size() : 0;
    }

    static class ColumnConfigHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        LinearLayout llItem;

        public ColumnConfigHolder(View view) {
            super(view);
            // Passes the holder class and the row view to TrackInstrument.trackViewOnClick, once
            // for each created holder.
            TrackInstrument.trackViewOnClick(this.getClass(), view);
            tvName = (TextView) view.findViewById(R.id.tv_content);
            llItem = view.findViewById(R.id.ll_item);
        }
    }

    /**
     * Implemented by the host to receive the tapped chip's position and its PageConfigModel.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, PageConfigModel model);
    }
}
