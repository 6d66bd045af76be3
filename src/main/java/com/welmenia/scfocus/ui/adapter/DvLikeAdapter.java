/*
 * Shows recommended videos as rows with a cover and a title, and reports the tapped row's position
 * through OnRvItemClickListener. setIndex lets the caller store a position, redraw all rows and
 * fire the same callback a tap would.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.beans.DVRecommendBean;
import com.welmenia.scfocus.databinding.ItemDvVideoBinding;
import com.welmenia.scfocus.superwidget.ImageUtils;
import com.tencent.liteav.demo.superplayer.listener.OnRvItemClickListener;
import com.welmenia.scfocus.utils.ImageUtil;

import java.util.List;

public class DvLikeAdapter extends RecyclerView.Adapter<DvLikeAdapter.ViewHolder> {

    private List<DVRecommendBean> list;
    private int index;
    private Context context;
    private OnRvItemClickListener listener;

    public DvLikeAdapter(Context context, List<DVRecommendBean> list, OnRvItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    /**
     * Calls the listener directly, so choosing a position from code runs the same handling as a
     * tap on that row.
     */
    public void setIndex(int index) {
        this.index = index;
        notifyDataSetChanged();
        listener.onRvItemClick(index);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemDvVideoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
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

        ItemDvVideoBinding binding;

        public ViewHolder(ItemDvVideoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void setData(int position){
            DVRecommendBean bean = list.get(position);

            // Every cover uses the ratio type for "FOUR_TO_THREE" before its image loads, and the
            // background view is always hidden.
            binding.imgCover.setRatioType(ImageUtils.getImageType("FOUR_TO_THREE"));
            ImageUtil.setNewsImage(context, bean.getCoverUrl(), binding.imgCover, 5);
            binding.tvTitle.setText(bean.getName());
            binding.viewBg.setVisibility(View.GONE);
            // The listener receives the position captured at bind, not a lookup made at tap time.
            binding.ll.setOnClickListener(view->{
                listener.onRvItemClick(position);
            });
        }
    }
}
