/*
 * Lists the episodes of one group as horizontal cards and marks the episode that is playing. Three
 * ints share the state. playGroupIndex is the group that holds the playing episode,
 * currentGroupIndex is the group on screen, and index is the highlighted position. A card is
 * highlighted only when the two groups match and index equals its position. setIndex and a card
 * tap both change this state, refresh every row and report a position to the listener.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.VideoEpisodeBean;
import com.welmenia.scfocus.databinding.ItemDvVideoBinding;
import com.welmenia.scfocus.superwidget.ImageUtils;
import com.tencent.liteav.demo.superplayer.listener.OnRvItemClickListener;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.ScreenUtils;

import java.util.List;

public class DvVideoAdapter extends RecyclerView.Adapter<DvVideoAdapter.ViewHolder> {

    private List<VideoEpisodeBean> list;
    private OnRvItemClickListener listener;
    private Context context;
    private int playGroupIndex, index, currentGroupIndex;

    public DvVideoAdapter(Context context, List<VideoEpisodeBean> list, int groupIndex, int index, OnRvItemClickListener listener) {
        this.context = context;
        this.list = list;
        playGroupIndex = groupIndex;
        currentGroupIndex = groupIndex;
        this.index = index;
        this.listener = listener;
    }

    /**
     * Switches the shown group and position, then rebinds all rows. The listener hears the
     * position only when the shown group is the playing one. For an adapter built with group 1,
     * setIndex(2, 0) fires nothing and highlights nothing, while setIndex(1, 0) fires
     * onRvItemClick(0). The listener must be non-null.
     */
    public void setIndex(int groupIndex, int index) {
        this.currentGroupIndex = groupIndex;
        this.index = index;
        this.notifyDataSetChanged();
        if (playGroupIndex == currentGroupIndex) {
            listener.onRvItemClick(index);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemDvVideoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setData(position);
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ItemDvVideoBinding binding;

        public ViewHolder(ItemDvVideoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void setData(int position) {
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams1.width = ScreenUtils.getTrueDp(context, 140);
            // Only the first card gets a left margin (16), so the row starts inset, and each card
            // keeps a right margin of 8.
            layoutParams1.setMargins(position == 0 ? ScreenUtils.getTrueDp(context, 16) : 0, 0, ScreenUtils.getTrueDp(context, 8), 0);
            binding.ll.setLayoutParams(layoutParams1);

            VideoEpisodeBean bean = list.get(position);
            binding.imgCover.setRatioType(ImageUtils.getImageType("FOUR_TO_THREE"));
            ImageUtil.setNewsImage(context, bean.getCoverUrl(), binding.imgCover, 5);
            binding.tvTitle.setText(bean.getTitle());
            binding.tvTitle.setTextColor(ContextCompat.getColor(context, currentGroupIndex == playGroupIndex && index == position ? R.color.main_color : R.color.text_black));
            binding.imgPlaying.setVisibility(currentGroupIndex == playGroupIndex && index == position ? View.VISIBLE : View.GONE);
            binding.tvMsg.setText("第" + bean.getEpisodeNumber() + "集");

            binding.ll.setOnClickListener(v -> {
                // A tap makes the shown group the playing one. After setIndex(2, 0), a tap on
                // position 4 sets playGroupIndex to 2 and index to 4 before the refresh and the
                // callback.
                playGroupIndex = currentGroupIndex;
                index = position;
                notifyDataSetChanged();
                listener.onRvItemClick(position);
            });
        }
    }
}
