/*
 * Lays out page column configs as rounded chips. A chip is blue with white text when its id equals
 * the default model's id. Otherwise it is gray, with gray text for fixed columns and black text
 * for the rest. In edit mode, non-fixed chips show a delete icon and a tap is reported as a delete
 * instead of a selection. Long presses go to the listener along with the holder and view.
 * setEditMode and setData both redraw every row.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.beans.model.PageConfigModel;

import java.util.List;

public class ColumnConfigAdapter extends RecyclerView.Adapter<ColumnConfigAdapter.ColumnConfigHolder> {
    private Context mContext;
    private List<PageConfigModel> mConfigModels;
    private OnItemClickListener mItemClickListener;
    /**
     * Set by setEditMode. It is read at bind time to show or hide the delete icon, and again at
     * click time to choose between select and delete.
     */
    private boolean mIsEditMode;
    /**
     * Only its id is read, and it is compared with each row's id. Each row's getId() must not be
     * null, because equals is called on it.
     */
    private PageConfigModel mDefaultModel;

    public ColumnConfigAdapter(Context context, List<PageConfigModel> items, PageConfigModel defaultModel) {
        mContext = context;
        mConfigModels = items;
        mDefaultModel = defaultModel;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public void setEditMode(boolean isEdit) {
        mIsEditMode = isEdit;
        notifyDataSetChanged();
    }

    public void setData(List<PageConfigModel> data) {
        mConfigModels = data;
        notifyDataSetChanged();
    }

    public List<PageConfigModel> getData() {
        return mConfigModels;
    }

    @Override
    public ColumnConfigHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColumnConfigHolder(LayoutInflater.from(mContext).inflate(R.layout.item_column_config, parent, false));
    }

    @Override
    public void onBindViewHolder(final ColumnConfigHolder holder, final int position) {
        PageConfigModel itemModel = mConfigModels.get(position);

        // Rows with getIsFixed() == 1 never show the delete icon, even in edit mode. When they are
        // not the default, their text is gray instead of black.
        if (itemModel.getIsFixed() == 1) {
            if (itemModel.getId().equals(mDefaultModel.getId())) {
                holder.llItem.setBackgroundResource(R.drawable.bg_corner100_blue);
                holder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.text_white));
            } else {
                holder.llItem.setBackgroundResource(R.drawable.bg_corner100_gray);
                holder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.text_gray));
            }
            holder.ivDelete.setVisibility(View.GONE);
        } else {
            if (itemModel.getId().equals(mDefaultModel.getId())) {
                holder.llItem.setBackgroundResource(R.drawable.bg_corner100_blue);
                holder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.text_white));
            } else {
                holder.llItem.setBackgroundResource(R.drawable.bg_corner100_gray);
                holder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.text_black));
            }
            // Visibility is set in both branches, so recycled holders lose a stale icon after
            // setEditMode(false).
            if (mIsEditMode) {
                holder.ivDelete.setVisibility(View.VISIBLE);
            } else {
                holder.ivDelete.setVisibility(View.GONE);
            }
        }

        // The label is set after the colors. Node type TYPE_CITY shows the current city name rather
        // than the node name.
        if (mConfigModels.get(position).getNodeType() == MainPageFragmentAdapter.TYPE_CITY) { // 同城
            holder.tvName.setText(ConstantHolder.getInstance().getCityStateModel().getCityName());
        } else {
            holder.tvName.setText(itemModel.getNodeName());
        }

        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getLayoutPosition();
            if (mItemClickListener != null) {
                // Edit mode is checked at click time, so a row switches from select to delete
                // right after setEditMode. This branch does not check getIsFixed(), so in edit
                // mode a tap on a fixed row also reaches onItemDelete.
                if (!mIsEditMode) {
                    mItemClickListener.onItemClick(pos, mConfigModels.get(pos));
                } else {
                    mItemClickListener.onItemDelete(pos, mConfigModels.get(pos));
                }
            }
        });

        holder.itemView.setOnLongClickListener(v -> {
            int pos = holder.getLayoutPosition();
            if (mItemClickListener != null) {
                mItemClickListener.onItemLongClick(holder, pos, v);
            }
            // Returning true consumes the long press even when no listener is set.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return mConfigModels != null ? mConfigModels.size() : 0;
    }

    class ColumnConfigHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        ImageView ivDelete;
        LinearLayout llItem;

        public ColumnConfigHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_content);
            ivDelete = view.findViewById(R.id.iv_delete);
            llItem = view.findViewById(R.id.ll_item);
        }
    }

    /**
     * Three callbacks: onItemClick for a tap outside edit mode, onItemDelete for a tap in edit
     * mode, and onItemLongClick for a long press, which also receives the holder and view.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, PageConfigModel model);

        void onItemLongClick(RecyclerView.ViewHolder viewHolder, int position, View view);

        void onItemDelete(int position, PageConfigModel model);
    }
}
