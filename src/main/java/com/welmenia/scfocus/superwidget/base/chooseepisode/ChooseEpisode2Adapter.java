/*
 * Shows episode numbers as grid cells in one of three looks: the selected cell in white on the
 * main-color background, cells listed in browsed in one gray, and all others in another gray on a
 * gray background. The selection is the index field, moved by taps or setData. Each tap redraws
 * all cells and reports the position through ChooseEpisodeCallback, while setBrowsed only stores
 * its list, which takes effect on the next bind.
 */
package com.welmenia.scfocus.superwidget.base.chooseepisode;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.databinding.ItemChooseEpisode2Binding;

import java.util.List;

public class ChooseEpisode2Adapter extends RecyclerView.Adapter<ChooseEpisode2Adapter.ViewHolder> {

    private Context context;
    private int index;
    private List<String> list;
    private ChooseEpisodeCallback callback;

    /**
     * Positions to draw as browsed; it may stay null, which marks nothing as browsed.
     */
    private List<Integer> browsed ;

    public ChooseEpisode2Adapter(Context context, List<String> list, ChooseEpisodeCallback callback) {
        this.context = context;
        this.list = list;
        this.callback = callback;
    }

    public void setData(int index, List<String> list) {
        this.index = index;
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemChooseEpisode2Binding binding = ItemChooseEpisode2Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ChooseEpisode2Adapter.ViewHolder holder, int position) {
        holder.setData(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setBrowsed(List<Integer> browsed) {
        // This does not call notifyDataSetChanged, so rows already bound keep their old color
        // until setData or another redraw runs.
        this.browsed = browsed;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ItemChooseEpisode2Binding binding;

        public ViewHolder(ItemChooseEpisode2Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void setData(int position) {
            binding.tv.setText(list.get(position));
            // contains(position) autoboxes to Integer and compares by value, so it matches entries
            // equal to the zero-based position.
            int color = (browsed!=null&&browsed.contains(position)) ? R.color.grayBFB : R.color.gray8C8;
            // Selection overrides the browsed color, so a selected browsed cell is drawn white.
            color = (index==position)? R.color.text_white : color;
            binding.tv.setTextColor(ContextCompat.getColor(context, color));
            binding.tv.setBackgroundResource(index==position?R.drawable.bg_corner8_main:R.drawable.bg_corner8_gray_e5e);
            binding.tv.setOnClickListener(view -> {
                index = position;
                notifyDataSetChanged();
                callback.choose(position);
            });
        }
    }
}
