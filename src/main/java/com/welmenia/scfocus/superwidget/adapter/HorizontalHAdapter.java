/*
 * Builds a horizontally scrolled row of cards for a component list. Each card's width, margins,
 * title placement, text sizes and text colors come from the shared properties bean and the
 * dark-background flag. onCreateViewHolder inflates the binding, and onBindViewHolder has the
 * holder's setData lay out the card before sending an exposure event. A tap forwards the position
 * to the supplied listener, then sends a matching click event. Both events carry the row values
 * read through getPenetrateKV and a 1-based column number.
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

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.BaseComponentItemBean;
import com.welmenia.scfocus.beans.BaseComponentPropertiesBean;
import com.welmenia.scfocus.databinding.ItemHorizontalHBinding;
import com.welmenia.scfocus.superwidget.ImageUtils;
import com.tencent.liteav.demo.superplayer.listener.OnRvItemClickListener;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.ScreenUtils;

import java.util.List;

/**
 * Implements Penetrate so the tracking calls can read this row's name, type and row position
 * through getPenetrateKV.
 */
public class HorizontalHAdapter extends RecyclerView.Adapter<HorizontalHAdapter.ViewHolder> implements Penetrate {
    private Context context;
    private List<BaseComponentItemBean> list;
    private BaseComponentPropertiesBean properties;
    /**
     * When false, the outside title and subtitle use the dark text colors; the four-argument
     * constructor leaves it false.
     */
    private boolean isDarkBg;
    private OnRvItemClickListener listener;

    public HorizontalHAdapter(Context context, List<BaseComponentItemBean> list, BaseComponentPropertiesBean properties, OnRvItemClickListener listener) {
        this.context = context;
        // The list is kept by reference and read on every bind and every count, so it must not be
        // null.
        this.list = list;
        this.properties = properties;
        this.listener = listener;
    }

    /**
     * Used for cards drawn on a dark background, which switches the outside title and subtitle to
     * the white tones in setData.
     */
    public HorizontalHAdapter(Context context, List<BaseComponentItemBean> list, BaseComponentPropertiesBean properties, OnRvItemClickListener listener, boolean isDarkBg) {
        this.context = context;
        this.list = list;
        this.properties = properties;
        this.listener = listener;
        this.isDarkBg = isDarkBg;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemHorizontalHBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Layout comes first; the exposure event is then attached to the same itemView for this
        // bean.
        holder.setData(position);
        // SLOT_COLUMN_POSITION is position + 1, so the first card reports 1; the last key is
        // picked from the content type, with the bean id as its value.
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
        ItemHorizontalHBinding binding;

        public ViewHolder(ItemHorizontalHBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Sets every size, image, visibility and text the card shows, because a recycled holder
         * would otherwise keep the previous item's state.
         */
        public void setData(final int position) {
            final BaseComponentItemBean bean = list.get(position);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

            // Width rule: THREE_TO_FOUR gives 130 for LARGE and 100 otherwise; any other ratio,
            // null included, gives 270 for LARGE and 130 otherwise. For example, ratio
            // THREE_TO_FOUR with size SMALL ends as getTrueDp(context, 100).
            if ("THREE_TO_FOUR".equals(properties.getImgRatio())) {
                params.width = ScreenUtils.getTrueDp(context, "LARGE".equals(properties.getImgSize()) ? 130 : 100);
            } else {
                if ("LARGE".equals(properties.getImgSize())) {
                    params.width = ScreenUtils.getTrueDp(context, 270);
                } else {
                    params.width = ScreenUtils.getTrueDp(context, 130);
                }
            }

            // Only the first card gets a leading margin of 16, so the row starts inset; every card
            // has 8 on the right and 12 below, so the gap between cards comes from the right
            // margin alone.
            params.setMargins(position == 0 ? ScreenUtils.getTrueDp(context, 16) : 0, 0,
                    ScreenUtils.getTrueDp(context, 8), ScreenUtils.getTrueDp(context, 12));

            binding.ll.setLayoutParams(params);
            binding.imgCover.setRatioType(ImageUtils.getImageType(properties.getImgRatio()));
            ImageUtil.setNewsImage(context, bean.getCoverImg(), binding.imgCover, 5);

            ImageUtil.loadImg(binding.getRoot().getContext(), bean.getCusTagImgUrl(), binding.imgFlag);
            // The tag image is hidden when the bean has no tag URL, so only items with a URL show
            // the flag.
            binding.imgFlag.setVisibility(TextUtils.isEmpty(bean.getCusTagImgUrl()) ? View.GONE : View.VISIBLE);

            // Each branch sets the visibility of every title view; any title position other than
            // INSIDE or OUTSIDE, null included, hides all text and the gradient.
            if ("INSIDE".equals(properties.getTitlePosition())) {
                binding.tvInTitle.setVisibility(View.VISIBLE);
                // Large cards allow two lines for the inside title; all other sizes allow one.
                binding.tvInTitle.setMaxLines("LARGE".equals(properties.getImgSize()) ? 2 : 1);
                binding.tvInContent.setVisibility(View.VISIBLE);
                binding.llBgGradient.setVisibility(View.VISIBLE);
                binding.tvOutTitle.setVisibility(View.GONE);
                binding.tvOutContent.setVisibility(View.GONE);
                binding.tvInTime.setVisibility(View.GONE);
                binding.tvInTitle.setText(bean.getDisplayTitle());
                binding.tvInContent.setText(bean.getDisplaySubTitle());
                // Overrides the VISIBLE set above, so an empty subtitle takes no space.
                binding.tvInContent.setVisibility(TextUtils.isEmpty(bean.getDisplaySubTitle()) ? View.GONE : View.VISIBLE);
            } else if ("OUTSIDE".equals(properties.getTitlePosition())) {
                binding.tvInTitle.setVisibility(View.GONE);
                binding.tvInContent.setVisibility(View.GONE);
                binding.llBgGradient.setVisibility(View.GONE);
                binding.tvOutTitle.setVisibility(View.VISIBLE);
                binding.tvOutContent.setVisibility(View.VISIBLE);
                // tvInTime is shown only in this branch.
                binding.tvInTime.setVisibility(View.VISIBLE);
                binding.tvOutTitle.setText(bean.getDisplayTitle());
                binding.tvOutContent.setText(bean.getDisplaySubTitle());
                binding.tvOutContent.setVisibility(TextUtils.isEmpty(bean.getDisplaySubTitle()) ? View.GONE : View.VISIBLE);
            } else {
                binding.tvInTitle.setVisibility(View.GONE);
                binding.tvInContent.setVisibility(View.GONE);
                binding.llBgGradient.setVisibility(View.GONE);
                binding.tvOutTitle.setVisibility(View.GONE);
                binding.tvOutContent.setVisibility(View.GONE);
                binding.tvInTime.setVisibility(View.GONE);
            }
            // Sizes are applied after the branch whatever the title position: large cards use 14
            // and 12, others 12 and 10.
            binding.tvInTitle.setTextSize("LARGE".equals(properties.getImgSize()) ? 14 : 12);
            binding.tvInContent.setTextSize("LARGE".equals(properties.getImgSize()) ? 12 : 10);
            // Only the outside texts are recolored here; the inside texts keep the colors from the
            // layout.
            if (isDarkBg) {
                binding.tvOutTitle.setTextColor(context.getColor(R.color.text_white));
                binding.tvOutContent.setTextColor(context.getColor(R.color.white70));
            } else {
                binding.tvOutTitle.setTextColor(context.getColor(R.color.text_black));
                binding.tvOutContent.setTextColor(context.getColor(R.color.gray8C8));
            }
            // The click listener is replaced on each bind, so it reports the position and bean
            // this holder was last bound with; listener must be non-null because it is called
            // without a check.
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
