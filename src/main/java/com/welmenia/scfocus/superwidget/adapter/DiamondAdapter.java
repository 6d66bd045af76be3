/*
 * Fills a horizontal row of image tiles from BaseComponentItemBean entries and reports exposure
 * and click events to AppLogUtils. Row type and row number come from the Penetrate values through
 * getPenetrateKV. The column is the 1-based item index, so the first tile reports column 1.
 * Binding hands drawing and click wiring to the holder, then sends the exposure event for the same
 * bean.
 */
package com.welmenia.scfocus.superwidget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.BaseComponentItemBean;
import com.welmenia.scfocus.databinding.ItemDiamondBinding;
import com.tencent.liteav.demo.superplayer.listener.OnRvItemClickListener;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.ScreenUtils;

import java.util.List;

public class DiamondAdapter extends RecyclerView.Adapter<DiamondAdapter.ViewHolder> implements Penetrate {

    /**
     * The caller's list is kept as given, so later changes to it show up once the adapter is
     * notified.
     */
    private List<BaseComponentItemBean> list;
    private Context context;
    private OnRvItemClickListener listener;

    public DiamondAdapter(Context context, List<BaseComponentItemBean> list, OnRvItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemDiamondBinding binding = ItemDiamondBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // sendExposureSimple is called on every bind, including when recycled views are rebound.
        // The content label key is chosen per content type by getContentLabelById and paired with
        // the bean id.
        holder.setData(position);
        BaseComponentItemBean bean = list.get(position);
        AppLogUtils.builder()
                .sendExposureSimple(holder.itemView,
                        Tracking.ATTRIBUTE.ITEM_NAME, bean.getDisplayTitle(),
                        Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                        Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                        Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, position + 1,
                        Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(bean.getContentType()),
                        Tracking.ATTRIBUTE.getContentLabelById(bean.getContentType()), bean.getId());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ItemDiamondBinding binding;

        public ViewHolder(ItemDiamondBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Draws the cover and spacing for one tile and wires the click. The click gives the
         * listener the bound position, then logs the same attributes as the exposure event.
         */
        public void setData(int position) {
            BaseComponentItemBean bean = list.get(position);
            Context context = binding.getRoot().getContext();
            ImageUtil.setNewsImage(context, bean.getCoverImg(), binding.img, 5);
            // Only the first tile gets a left inset (16 through ScreenUtils.getTrueDp), and every
            // tile gets 8 on the right, which gives a leading margin and even gaps between tiles.
            binding.ll.setPadding(position == 0 ? ScreenUtils.getTrueDp(context, 16) : 0, 0, ScreenUtils.getTrueDp(context, 8), 0);
            binding.ll.setOnClickListener(v -> {
                listener.onRvItemClick(position);
                AppLogUtils.builder()
                        .eventSlotClick(Tracking.ATTRIBUTE.ITEM_NAME, bean.getDisplayTitle(),
                                Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                                Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                                Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, position + 1,
                                Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(bean.getContentType()),
                                Tracking.ATTRIBUTE.getContentLabelById(bean.getContentType()), bean.getId());
            });
        }
    }

}
