/*
 * Binds component items into rows that show the cover image twice, in imgBig and imgSmall, with a
 * title, an optional subtitle and a horizontal strip of tags. Tracking values for item name, type
 * and row are taken from this adapter's Penetrate implementation through getPenetrateKV, while the
 * column is the item's 1-based position. An exposure event is sent on every bind. A tap on the
 * row's ll view reports the position to the OnRvItemClickListener and then logs a slot click with
 * the same fields.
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

import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.BaseComponentItemBean;
import com.welmenia.scfocus.databinding.ItemVerticalBBinding;
import com.tencent.liteav.demo.superplayer.listener.OnRvItemClickListener;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ImageUtil;

import java.util.List;

public class VerticalBAdapter extends RecyclerView.Adapter<VerticalBAdapter.ViewHolder> implements Penetrate {

    private Context context;
    /**
     * Held by reference, not copied, so getItemCount and binding always read the caller's current
     * list. Changes to that list are redrawn only after this adapter is notified.
     */
    private List<BaseComponentItemBean> list;
    private OnRvItemClickListener listener;

    public VerticalBAdapter(Context context, List<BaseComponentItemBean> list, OnRvItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemVerticalBBinding binding =
                ItemVerticalBBinding.inflate(LayoutInflater.from(parent.getContext()),
                        parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The row's views are filled before the exposure event for the same item is sent.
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
        ItemVerticalBBinding binding;

        public ViewHolder(ItemVerticalBBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Fills every view of the row for the item at position, creating a fresh
         * LinearLayoutManager and FlagAdapter on each bind. It hides the subtitle when it is null
         * or empty, and the tag strip when the tag list is null or empty.
         */
        public void setData(int position) {
            BaseComponentItemBean item = list.get(position);
            Context mContext = binding.getRoot().getContext();
            ImageUtil.setNewsImage(mContext, item.getCoverImg(), binding.imgBig, 1);
            ImageUtil.setNewsImage(mContext, item.getCoverImg(), binding.imgSmall, 5);
            binding.tvTitle.setText(item.getDisplayTitle());
            binding.tvContent.setText(item.getDisplaySubTitle());
            binding.tvContent.setVisibility(TextUtils.isEmpty(item.getDisplaySubTitle()) ? View.GONE : View.VISIBLE);


            binding.rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            binding.rv.setAdapter(new FlagAdapter(mContext, item.getTags()));
            binding.rv.setVisibility(item.getTags() == null || item.getTags().size() == 0 ? View.GONE : View.VISIBLE);
            // The click handler keeps the position captured at bind time rather than reading the
            // holder's layout position. The listener is called before the click event is logged.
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
