/*
 * Binds a list of VideoTagBean to a RecyclerView, one ItemFlagBinding row per tag showing its tag
 * text. The list is held by reference, not copied.
 */
package com.welmenia.scfocus.superwidget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.beans.VideoTagBean;
import com.welmenia.scfocus.databinding.ItemFlagBinding;

import java.util.List;

/**
 * Row of tag labels of a video or series. A null list shows no tags.
 */
public class FlagAdapter extends RecyclerView.Adapter<FlagAdapter.ViewHolder> {

    private Context context;
    private List<VideoTagBean> list;

    public FlagAdapter(Context context, List<VideoTagBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches item views itself.
        return new ViewHolder(ItemFlagBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // getItemCount returns 0 for a null list, so this only runs when the list exists.
        holder.binding.tv.setText(list.get(position).getTag());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ItemFlagBinding binding;

        public ViewHolder(ItemFlagBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
