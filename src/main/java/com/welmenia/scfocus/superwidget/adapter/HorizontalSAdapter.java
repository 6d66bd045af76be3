/*
 * Builds a horizontal row of narrow fixed-width cards. Each card holds a cover, an optional tag
 * image and a single title, placed inside or outside the cover by the properties bean; there are
 * no subtitles, size variants or color changes. Binding lays out the card through setData, then
 * sends an exposure event. Tapping a card calls the listener with its position and sends a click
 * event. Both events are tagged with row values from getPenetrateKV and a 1-based column.
 */
package com.welmenia.scfocus.superwidget.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.BaseComponentItemBean;
import com.welmenia.scfocus.beans.BaseComponentPropertiesBean;
import com.welmenia.scfocus.databinding.ItemHorizontalSBinding;
import com.welmenia.scfocus.superwidget.ImageUtils;
import com.tencent.liteav.demo.superplayer.listener.OnRvItemClickListener;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.ScreenUtils;

import java.util.List;

/**
 * Penetrate supplies the name, type and row values used by both tracking events.
 */
public class HorizontalSAdapter extends RecyclerView.Adapter<HorizontalSAdapter.ViewHolder> implements Penetrate {
    private Context context;
    private List<BaseComponentItemBean> list;
    private BaseComponentPropertiesBean properties;
    private OnRvItemClickListener listener;

    /**
     * list and listener must be non-null: getItemCount reads the list size, and the click handler
     * calls the listener without a check.
     */
    public HorizontalSAdapter(Context context, List<BaseComponentItemBean> list, BaseComponentPropertiesBean properties, OnRvItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.properties = properties;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemHorizontalSBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Holder views are refreshed first; the exposure event is then bound to the same itemView.
        holder.setData(position);
        // The column value is position + 1, so the third card reports 3; the content label key
        // depends on the bean's content type.
        BaseComponentItemBean bean = list.get(position);
        // 曝光事件埋点
        AppLogUtils.builder()
                .sendExposureSimple(holder.itemView, Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                        Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                        Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                        Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, position + 1,
                        Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(bean.getContentType()),
                        Tracking.ATTRIBUTE.OTHER_ID, AppLogUtils.builder().getCollectionId(bean),
                        Tracking.ATTRIBUTE.getContentLabelById(bean.getContentType()), bean.getId()
                );
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemHorizontalSBinding binding;

        public ViewHolder(ItemHorizontalSBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Writes every view property it touches, visibilities included, so a recycled holder shows
         * nothing of its previous item.
         */
        public void setData(final int position) {
            final BaseComponentItemBean bean = list.get(position);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

            // Width is always getTrueDp(context, 90) whatever imgSize says; only the ratio from
            // properties changes the cover's shape.
            params.width = ScreenUtils.getTrueDp(context, 90);

            // Only the first card gets a leading margin of 12; each card has 8 on the right and 16
            // below.
            params.setMargins(position == 0 ? ScreenUtils.getTrueDp(context, 12) : 0, 0,
                    ScreenUtils.getTrueDp(context, 8), ScreenUtils.getTrueDp(context, 16));

            binding.ll.setLayoutParams(params);
            binding.imgCover.setRatioType(ImageUtils.getImageType(properties.getImgRatio()));
            ImageUtil.setNewsImage(context, bean.getCoverImg(), binding.imgCover, 5);

            ImageUtil.loadImg(binding.getRoot().getContext(), bean.getCusTagImgUrl(), binding.imgFlag);
            // The flag is hidden when the bean has no tag URL.
            binding.imgFlag.setVisibility(TextUtils.isEmpty(bean.getCusTagImgUrl()) ? View.GONE : View.VISIBLE);

            // INSIDE shows the inside title over the gradient, OUTSIDE shows the outside title
            // plus tvInTime, and any other value, null included, hides them all.
            if ("INSIDE".equals(properties.getTitlePosition())) {
                binding.tvInTitle.setVisibility(View.VISIBLE);
                binding.llBgGradient.setVisibility(View.VISIBLE);
                binding.tvOutTitle.setVisibility(View.GONE);
                binding.tvInTime.setVisibility(View.GONE);
                binding.tvInTitle.setText(bean.getDisplayTitle());
            } else if ("OUTSIDE".equals(properties.getTitlePosition())) {
                binding.tvInTitle.setVisibility(View.GONE);
                binding.llBgGradient.setVisibility(View.GONE);
                binding.tvOutTitle.setVisibility(View.VISIBLE);
                binding.tvInTime.setVisibility(View.VISIBLE);
                binding.tvOutTitle.setText(bean.getDisplayTitle());
            } else {
                binding.tvInTitle.setVisibility(View.GONE);
                binding.llBgGradient.setVisibility(View.GONE);
                binding.tvOutTitle.setVisibility(View.GONE);
                binding.tvInTime.setVisibility(View.GONE);
            }

            // Replaced on every bind, so a tap reports the position and bean this holder was last
            // bound with.
            binding.ll.setOnClickListener(view -> {
                listener.onRvItemClick(position);
                // 点击事件埋点
                AppLogUtils.builder().eventSlotClick(Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                        Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                        Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                        Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, position + 1,
                        Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(bean.getContentType()),
                        Tracking.ATTRIBUTE.OTHER_ID, AppLogUtils.builder().getCollectionId(bean),
                        Tracking.ATTRIBUTE.getContentLabelById(bean.getContentType()), bean.getId());
            });
        }
    }
}
