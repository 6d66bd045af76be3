/*
 * Shows a list of text labels with the one at index highlighted. Tapping a label moves the
 * highlight to it, redraws every row and reports the position through OnRvItemClickListener.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.databinding.ItemDvLabelBinding;
import com.tencent.liteav.demo.superplayer.listener.OnRvItemClickListener;

import java.util.List;

public class DvLabelAdapter extends RecyclerView.Adapter<DvLabelAdapter.ViewHolder> {

    private List<String> list;
    private Context context;
    /**
     * Position of the highlighted label; it starts at the constructor value and changes on each
     * tap.
     */
    private int index;
    private OnRvItemClickListener listener;

    public DvLabelAdapter(Context context, List<String> list, int index, OnRvItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.index = index;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemDvLabelBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        ItemDvLabelBinding binding;

        public ViewHolder(ItemDvLabelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void setData(int position){
            // Spacer views mark the ends of the list: tvMargin appears only on the first label,
            // tvSplit on every label but the first, and tvPlace only on the last. With a single
            // label, margin and place both show and no split does.
            binding.tvMargin.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            binding.tvSplit.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            binding.tvPlace.setVisibility(position == list.size() - 1 ? View.VISIBLE : View.GONE);
            // A null or empty label falls back to the text "第一季".
            binding.tvTitle.setText(TextUtils.isEmpty(list.get(position)) ? "第一季" : list.get(position));
            binding.tvTitle.setTextColor(ContextCompat.getColor(context, index == position ? R.color.main_color : R.color.gray8C8));
            // Uses the position captured at bind. notifyDataSetChanged rebinds every row, so the
            // old and new highlights both update before the listener runs.
            binding.ll.setOnClickListener(view->{
                index = position;
                notifyDataSetChanged();
                listener.onRvItemClick(position);
            });
        }
    }
}
