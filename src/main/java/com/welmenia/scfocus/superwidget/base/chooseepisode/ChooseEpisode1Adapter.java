/*
 * Shows a list of text labels in a RecyclerView, with one highlighted in the main color and the
 * rest in black. The highlighted position is held in the adapter's index field. A tap moves it,
 * redraws every row and reports the tapped position through ChooseEpisodeCallback, while setData
 * lets the owner replace both the labels and the highlight.
 */
package com.welmenia.scfocus.superwidget.base.chooseepisode;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.databinding.ItemChooseEpisode1Binding;

import java.util.List;

public class ChooseEpisode1Adapter extends RecyclerView.Adapter<ChooseEpisode1Adapter.ViewHolder> {

    private Context context;
    /**
     * Position of the highlighted label; it starts at 0, so the first row is highlighted until
     * setData or a tap changes it.
     */
    private int index;
    private List<String> list;
    private ChooseEpisodeCallback callback;

    public ChooseEpisode1Adapter(Context context, List<String> list, ChooseEpisodeCallback callback) {
        this.context = context;
        this.list = list;
        this.callback = callback;
    }

    public void setData(int index, List<String> list) {
        this.index = index;
        this.list = list;
        // Redraws every row, since both the highlight and the list reference may have changed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemChooseEpisode1Binding binding = ItemChooseEpisode1Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ChooseEpisode1Adapter.ViewHolder holder, int position) {
        holder.setData(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ItemChooseEpisode1Binding binding;

        public ViewHolder(ItemChooseEpisode1Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void setData(int position) {
            binding.tv.setText(list.get(position));
            // Bound views are recycled, so the color is set on every bind, whether or not the row
            // is selected.
            binding.tv.setTextColor(ContextCompat.getColor(context, index==position?R.color.main_color:R.color.text_black));
            binding.tv.setOnClickListener(view -> {
                index = position;
                // The full redraw clears the old highlight before the callback runs.
                notifyDataSetChanged();
                callback.choose(position);
            });
        }
    }
}
