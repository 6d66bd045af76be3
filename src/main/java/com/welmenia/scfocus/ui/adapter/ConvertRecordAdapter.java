/*
 * Shows a list of convert records, each filled by ConvertRecordHolder, and lets the caller
 * replace, clear or append to the list with matching change notices. The list given to the
 * constructor or setData is held directly. addDatas copies into a new ArrayList only when no list
 * is held yet.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.ConvertRecordBean;
import com.welmenia.scfocus.ui.adapter.holder.ConvertRecordHolder;
import com.welmenia.scfocus.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class ConvertRecordAdapter extends RecyclerView.Adapter<ConvertRecordHolder> {

    private Context context;
    private List<ConvertRecordBean> datas;

    public ConvertRecordAdapter(Context context, List<ConvertRecordBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * Clears the held list in place, which also empties the caller's list object, and notifies
     * only when rows were showing.
     */
    public void clean() {
        if (getItemCount() > 0) {
            if (datas != null) datas.clear();
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ConvertRecordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_convert_record, parent, false);
        return new ConvertRecordHolder(context, view);
    }

    @Override
    public void onBindViewHolder(@NonNull ConvertRecordHolder holder, int position) {
        if (null != datas) holder.setData(datas.get(position));
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    public void setData(List<ConvertRecordBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Appends the new items with a range-insert notice. For example, 10 rows plus 5 new items
     * insert at position 10 with a count of 5. A null or empty argument changes nothing.
     */
    public void addDatas(List<ConvertRecordBean> datas) {
        int beforeCount = getItemCount();
        if (this.datas == null) {
            boolean isListValued = ListUtils.isListValued(datas);
            if (isListValued) {
                this.datas = new ArrayList<>();
                this.datas.addAll(datas);
                notifyDataSetChanged();
            }
        } else {
            if (datas != null && datas.size() > 0) {
                int startPosition = getItemCount();
                startPosition = startPosition < 0 ? 0 : startPosition;
                this.datas.addAll(datas);
                notifyItemRangeInserted(startPosition, datas.size());
            }
        }
        int afterCount = getItemCount();
        // When rows were added, rebinds the row that was last before the append, which is row 9 in
        // the example above.
        if (beforeCount != afterCount) notifyItemChanged(beforeCount - 1);
    }
}
