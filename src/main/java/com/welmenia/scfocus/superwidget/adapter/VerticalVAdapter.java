/*
 * Renders a list of component items as cards and sends tracking events for them. Each card has a
 * cover image, an optional tag image and a title block. Shared display properties decide whether
 * the title block sits inside the image, outside it, or is hidden. Each bind fills the card
 * through ViewHolder.setData and then sends an exposure event. A click on the card calls the
 * listener with the item's position and sends a click event with the same attributes.
 */
package com.welmenia.scfocus.superwidget.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.BaseComponentItemBean;
import com.welmenia.scfocus.beans.BaseComponentPropertiesBean;
import com.welmenia.scfocus.databinding.ItemVerticalVBinding;
import com.welmenia.scfocus.superwidget.ImageUtils;
import com.tencent.liteav.demo.superplayer.listener.OnRvItemClickListener;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ImageUtil;

import java.util.List;

public class VerticalVAdapter extends RecyclerView.Adapter<VerticalVAdapter.ViewHolder> implements Penetrate {

    /**
     * Both getItemCount and ViewHolder.setData index this list by adapter position, so its size
     * must match what RecyclerView was last told.
     */
    private List<BaseComponentItemBean> list;
    private Context context;
    private OnRvItemClickListener listener;
    /**
     * Card-wide settings used for every item: imgRatio sets the cover shape and line count,
     * titlePosition picks the text layout, and imgSize picks the line count and text sizes.
     */
    private BaseComponentPropertiesBean properties;

    public VerticalVAdapter(Context context, List<BaseComponentItemBean> list, BaseComponentPropertiesBean properties, OnRvItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.properties = properties;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemVerticalVBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The view is filled before the exposure event is sent for the same item.
        holder.setData(position);
        BaseComponentItemBean  bean = list.get(position);
        // Name, type and row come from getPenetrateKV. The column is 1-based, so position 0 is
        // reported as column 1. The last pair uses a key chosen by the item's content type, with
        // the item id as its value.
        AppLogUtils.builder().sendExposureSimple(holder.itemView, Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, position+1,
                Tracking.ATTRIBUTE.CONTENT_TYPE,  ItemTypeEnum.getDspByValue(bean.getContentType()),
                Tracking.ATTRIBUTE.OTHER_ID, AppLogUtils.builder().getCollectionId(bean),
                Tracking.ATTRIBUTE.getContentLabelById(bean.getContentType()), bean.getId()
        );
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemVerticalVBinding binding;

        public ViewHolder(ItemVerticalVBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Sets every text view's visibility in every branch, so a recycled holder keeps no state
         * from a previous item.
         */
        public void setData(int position) {
            BaseComponentItemBean bean = list.get(position);

            // The cover's aspect comes from the shared imgRatio property, not from the item.
            binding.imgCover.setRatioType(ImageUtils.getImageType(properties.getImgRatio()));
            ImageUtil.setNewsImage(context, bean.getCoverImg(), (ImageView) binding.imgCover, 5);
            ImageUtil.loadImg(binding.getRoot().getContext(), bean.getCusTagImgUrl(), binding.imgFlag);
            // Tag image is hidden when the item has a null or empty tag URL.
            binding.imgFlag.setVisibility(TextUtils.isEmpty(bean.getCusTagImgUrl()) ? View.GONE : View.VISIBLE);

            // Three layouts: INSIDE overlays the title on a gradient over the image, OUTSIDE puts
            // the title and subtitle below it, and any other value, including null, hides all
            // text.
            if ("INSIDE".equals(properties.getTitlePosition())) {
                binding.tvInTitle.setVisibility(View.VISIBLE);
                // Two title lines only for a LARGE image with a 1:1 or 3:4 ratio. For example,
                // LARGE with THREE_TO_FOUR gives 2 lines, while LARGE with another ratio or a
                // non-LARGE size gives 1.
                if ("LARGE".equals(properties.getImgSize()) && ("ONE_TO_ONE".equals(properties.getImgRatio()) || "THREE_TO_FOUR".equals(properties.getImgRatio())))
                    binding.tvInTitle.setMaxLines(2);
                else binding.tvInTitle.setMaxLines(1);
                binding.tvInContent.setVisibility(View.VISIBLE);
                binding.llBgGradient.setVisibility(View.VISIBLE);

                binding.tvOutTitle.setVisibility(View.GONE);
                binding.tvOutContent.setVisibility(View.GONE);
                // tvInTime is hidden here but shown in the OUTSIDE layout; no text is set on it in
                // this method.
                binding.tvInTime.setVisibility(View.GONE);

                binding.tvInTitle.setText(bean.getDisplayTitle());
                binding.tvInContent.setText(bean.getDisplaySubTitle());
                // Overrides the VISIBLE set earlier, so an empty subtitle leaves no blank line
                // under the title.
                binding.tvInContent.setVisibility(TextUtils.isEmpty(bean.getDisplaySubTitle())? View.GONE : View.VISIBLE);

            }else if ("OUTSIDE".equals(properties.getTitlePosition())) {
                binding.tvInTitle.setVisibility(View.GONE);
                binding.tvInContent.setVisibility(View.GONE);
                binding.llBgGradient.setVisibility(View.GONE);
                binding.tvOutTitle.setVisibility(View.VISIBLE);
                binding.tvOutContent.setVisibility(View.VISIBLE);
                binding.tvInTime.setVisibility(View.VISIBLE);

                binding.tvOutTitle.setText(bean.getDisplayTitle());
                binding.tvOutContent.setText(bean.getDisplaySubTitle());
                // Same empty-subtitle rule as the INSIDE layout, applied to the outside subtitle.
                binding.tvOutContent.setVisibility(TextUtils.isEmpty(bean.getDisplaySubTitle())? View.GONE : View.VISIBLE);
            } else {
                binding.tvInTitle.setVisibility(View.GONE);
                binding.tvInContent.setVisibility(View.GONE);
                binding.llBgGradient.setVisibility(View.GONE);
                binding.tvOutTitle.setVisibility(View.GONE);
                binding.tvOutContent.setVisibility(View.GONE);
                binding.tvInTime.setVisibility(View.GONE);
            }

            // Applied after the branch, whatever the layout. LARGE gives 14/12 and any other size
            // gives 12/10, in the default scaled-pixel unit of setTextSize(float).
            binding.tvInTitle.setTextSize("LARGE".equals(properties.getImgSize()) ? 14 : 12);
            binding.tvInContent.setTextSize( "LARGE".equals(properties.getImgSize()) ? 12 : 10);

            // 点击
            binding.ll.setOnClickListener(v -> {
                // Reports the position captured when this holder was last bound. The click event
                // sends the same attributes as the exposure event in onBindViewHolder.
                listener.onRvItemClick(position);
                AppLogUtils.builder().eventSlotClick(Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                        Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                        Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                        Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, position + 1,
                        Tracking.ATTRIBUTE.CONTENT_TYPE,  ItemTypeEnum.getDspByValue(bean.getContentType()),
                        Tracking.ATTRIBUTE.OTHER_ID, AppLogUtils.builder().getCollectionId(bean),
                        Tracking.ATTRIBUTE.getContentLabelById(bean.getContentType()), bean.getId()
                        );
            });
        }
    }

}
