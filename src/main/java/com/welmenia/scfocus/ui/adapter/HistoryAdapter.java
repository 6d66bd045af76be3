/*
 * A RecyclerView adapter that shows search keywords as chips from item_search_tag. setData copies
 * the given keywords into the adapter's own list and redraws every row. A tap hands the chip's
 * keyword to the listener, if one is set.
 */
package com.welmenia.scfocus.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Search history keywords in a row; a tap passes the keyword to the listener.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(String keyword);
    }

    /**
     * The adapter owns this list, so later changes to the caller's list have no effect. setData
     * needs a non-null list.
     */
    private List<String> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public void setData(List<String> data) {
        this.data.clear();
        this.data.addAll(data);
        // A full refresh is used because the whole list is replaced.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_search_tag, viewGroup, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int i) {
        // The keyword is captured when the row is bound, so a tap reports the text that chip is
        // showing.
        final String keyword = data.get(i);
        holder.chip.setText(keyword);
        holder.chip.setOnClickListener(v -> {
            // Without a listener, taps are ignored.
            if (onItemClickListener != null) onItemClickListener.onItemClick(keyword);
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView chip;

        Holder(@NonNull View itemView) {
            super(itemView);
            chip = itemView.findViewById(R.id.chip);
        }
    }
}
