/*
 * Binds component items into rows with a cover image, a flag image, a title, a subtitle and a
 * horizontal tag strip. Text is white on a dark background and black and gray otherwise. Tracking
 * name, type and row come from this adapter's Penetrate implementation via getPenetrateKV, and the
 * column is position + 1. An exposure event is sent per bind, and a slot click event per tap on
 * the row's ll view, after the OnRvItemClickListener is told the position.
 */
package com.welmenia.scfocus.superwidget.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.BaseComponentItemBean;
import com.welmenia.scfocus.databinding.ItemVerticalLrCBinding;
import com.tencent.liteav.demo.superplayer.listener.OnRvItemClickListener;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ImageUtil;

import java.util.List;

public class VerticalLrCAdapter extends RecyclerView.Adapter<VerticalLrCAdapter.ViewHolder> implements Penetrate {

    private Context context;
    /**
     * Held by reference, so getItemCount reads the caller's list directly, and changes to it show
     * only after this adapter is notified.
     */
    private List<BaseComponentItemBean> list;
    private OnRvItemClickListener listener;
    /**
     * Chooses the text colors in setData. Only the four-argument constructor sets it, so the
     * three-argument one always gives the light-background colors.
     */
    private boolean isDarkBg;

    public VerticalLrCAdapter(Context context, List<BaseComponentItemBean> list, OnRvItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    public VerticalLrCAdapter(Context context, List<BaseComponentItemBean> list, OnRvItemClickListener listener, boolean isDarkBg) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        this.isDarkBg = isDarkBg;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemVerticalLrCBinding binding =
                ItemVerticalLrCBinding.inflate(LayoutInflater.from(parent.getContext()),
                        parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(position);

        BaseComponentItemBean item = list.get(position);

        AppLogUtils.builder().sendExposureSimple(holder.itemView,
                Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, position + 1,
                Tracking.ATTRIBUTE.CONTENT_TYPE,
                ItemTypeEnum.getDspByValue(item.getContentType()),
                Tracking.ATTRIBUTE.OTHER_ID,
                AppLogUtils.builder().getCollectionId(item),
                Tracking.ATTRIBUTE.getContentLabelById(item.getContentType()),
                item.getId());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemVerticalLrCBinding binding;

        public ViewHolder(ItemVerticalLrCBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void setData(int position) {
            BaseComponentItemBean item = list.get(position);
            // The cover loads through the adapter's context, while the flag below loads through
            // the row's own view context.
            ImageUtil.setNewsImage(context, item.getCoverImg(), binding.imgCover, 0);
            ImageUtil.loadImg(binding.getRoot().getContext(), item.getCusTagImgUrl(), binding.imgFlag);
            // The flag is hidden when its URL is null or empty, though loadImg is still called for
            // it just before this check.
            binding.imgFlag.setVisibility(TextUtils.isEmpty(item.getCusTagImgUrl()) ? View.GONE : View.VISIBLE);
            binding.tvTitle.setText(item.getDisplayTitle());

            // Both branches set both colors, so the result depends only on isDarkBg, which is
            // fixed for each adapter instance.
            if (isDarkBg) {
                binding.tvTitle.setTextColor(context.getResources().getColor(R.color.white));
                binding.tvContent.setTextColor(context.getResources().getColor(R.color.white70));
            } else {
                binding.tvTitle.setTextColor(context.getResources().getColor(R.color.text_black));
                binding.tvContent.setTextColor(context.getResources().getColor(R.color.gray8C8));
            }

            binding.tvContent.setText(item.getDisplaySubTitle());
            // A new LinearLayoutManager and FlagAdapter are created on each bind. The tag strip is
            // hidden when getTags returns null or an empty list.
            binding.rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            binding.rv.setAdapter(new FlagAdapter(context, item.getTags()));
            binding.rv.setVisibility(item.getTags() == null || item.getTags().size() == 0 ? View.GONE : View.VISIBLE);
            // Uses the position captured when the row was bound, and calls the listener before
            // logging the click with the same fields as the exposure event.
            binding.ll.setOnClickListener(v -> {
                listener.onRvItemClick(position);

                AppLogUtils.builder().eventSlotClick(Tracking.ATTRIBUTE.ITEM_NAME,
                        getPenetrateKV(Tracking.PENETRATE.NAME), Tracking.ATTRIBUTE.ITEM_TYPE,
                        getPenetrateKV(Tracking.PENETRATE.TYPE),
                        Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                        Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, position + 1,
                        Tracking.ATTRIBUTE.CONTENT_TYPE,
                        ItemTypeEnum.getDspByValue(item.getContentType()),
                        Tracking.ATTRIBUTE.OTHER_ID,
                        AppLogUtils.builder().getCollectionId(item),
                        Tracking.ATTRIBUTE.getContentLabelById(item.getContentType()),
                        item.getId());



            });
        }
    }
}
