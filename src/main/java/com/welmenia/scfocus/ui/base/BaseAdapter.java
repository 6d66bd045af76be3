/*
 * Adapter base that holds the item list and counts it, treating null or empty as zero items.
 */
package com.welmenia.scfocus.ui.base;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.utils.ListUtils;

import java.util.List;

public abstract class BaseAdapter<T extends RecyclerView.ViewHolder, A> extends RecyclerView.Adapter<T> implements Penetrate {

    public List<A> mData;

    public void setData(List<A> data) {
        // Keeps the caller's list reference and redraws every row.
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (ListUtils.isListValued(mData)) {
            return mData.size();
        } else {
            return 0;
        }
    }
}
