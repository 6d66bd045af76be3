/*
 * Shows a plain list of strings, one text row each, from a list that setData can replace as a
 * whole.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;

import java.util.List;

public class ForBiddenWordsAdapter extends RecyclerView.Adapter<ForBiddenWordsAdapter.ForBiddenWordHolder> {

    private Context mContext;
    private List<String> mData;

    public ForBiddenWordsAdapter(Context context, List<String> data) {
        mContext = context;
        mData = data;
    }

    /**
     * Swaps in the new list and redraws every row. The list is held by reference, so later edits
     * to it show up only after another notify.
     */
    public void setData(List<String> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ForBiddenWordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_forbidden_word, parent, false);
        return new ForBiddenWordHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ForBiddenWordHolder holder, int position) {
        holder.tvWord.setText(mData.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built or reset with null without
        // failing here.
        return mData != null ? mData.size() : 0;
    }

    public class ForBiddenWordHolder extends RecyclerView.ViewHolder {
        public TextView tvWord;

        public ForBiddenWordHolder(View itemView) {
            super(itemView);
            tvWord = itemView.findViewById(R.id.tv_word);
        }
    }
}
