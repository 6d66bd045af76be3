package com.tencent.liteav.demo.superplayer.ui.view.base;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<VIEW extends BaseItemView, DATA> extends RecyclerView.Adapter<BaseViewHolder> {

    public List<DATA> mItems;
    /**
     * Starts at 0, so the first item is highlighted until a selection is set.
     */
    public int mCurrentPositionInAdapter = 0;

    public BaseAdapter() {
        super();
        mItems = new ArrayList<>();
    }

    /**
     * 设置Adapter显示的内容数据
     *
     * @param data 显示的数据
     */
    public void setData(List<DATA> data) {
        // Keeps the caller's list itself, not a copy. Null is allowed and counts as an empty list.
        mItems = data;
        notifyDataSetChanged();
    }

    public abstract BaseViewHolder createViewHolder();

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Click handlers read this tag back to find which item was tapped.
        holder.itemView.setTag(position);
        ((VIEW)holder.mItemView).bindItemData(mItems.get(position), mCurrentPositionInAdapter, position);
    }

    @Override
    public int getItemCount() {
        if (null == mItems) {
            return 0;
        } else {
            return mItems.size();
        }
    }
}
