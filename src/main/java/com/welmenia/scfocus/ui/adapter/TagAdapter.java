/*
 * Shows search tags as chips, each with an optional close icon. All chips switch between normal
 * and edit mode through a partial update that only toggles the close icons. Taps on a chip or on
 * its close icon report the tag text, not its position, to an optional listener.
 */
package com.welmenia.scfocus.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;

import java.util.ArrayList;
import java.util.List;

public class TagAdapter extends RecyclerView.Adapter<TagAdapter.Holder> {
    /**
     * The adapter's own list of tags; setData replaces its contents rather than swapping in the
     * caller's list.
     */
    private List<String> data = new ArrayList<>();
    private boolean editMode = false;
    private OnItemClickListener onItemClickListener;

    public void setData(List<String> data) {
        // Copies the given tags, so later changes by the caller do not affect the adapter. Passing
        // null makes addAll throw.
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public List<String> getData() {
        // Returns the internal list itself. Edits made through it appear only after a notify call.
        return data;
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
        final String tag = data.get(i);
        holder.chip.setText(tag);
        holder.close.setVisibility(editMode ? View.VISIBLE : View.GONE);
        holder.chip.setOnClickListener(v -> {
            // The listener is read at tap time, so a listener set after binding still receives
            // taps.
            if (onItemClickListener != null) onItemClickListener.onItemClick(tag);
        });
        holder.close.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onItemDeleteClick(tag);
        });
    }

    public void toggleEditMode(boolean edit) {
        editMode = edit;
        // Notifies every item with the "EDIT" payload, which the payload overload below handles by
        // updating only the close icon. With no tags the range is empty.
        notifyItemRangeChanged(0, getItemCount(), "EDIT");
    }

    public boolean isEditMode() {
        return editMode;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full update, which super passes on to the two-argument
        // bind.
        if (payloads.isEmpty()) {
            // payload为空，执行完整的bind
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Any payload, including "EDIT", only refreshes the close icon's visibility from the
            // current mode.
            holder.close.setVisibility(editMode ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView chip;
        ImageView close;

        Holder(@NonNull View itemView) {
            super(itemView);
            chip = itemView.findViewById(R.id.chip);
            close = itemView.findViewById(R.id.iv_close);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String tag);

        void onItemDeleteClick(String tag);
    }

}
