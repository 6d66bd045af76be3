/*
 * Feeds a banner carousel built on the banner library's BannerAdapter. Each page shows one cover
 * image with an optional tag image, shaped by the ratio in the properties bean. onBindView fills
 * the page through setData, then sends an exposure event. Tapping the image calls the listener
 * with the position and sends a click event. Both events branch on the force field read through
 * getPenetrateKV: "h5" reports that type with the bean's third-party link, and anything else
 * reports the content type, collection id and item id.
 */
package com.welmenia.scfocus.superwidget.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.BaseComponentItemBean;
import com.welmenia.scfocus.beans.BaseComponentPropertiesBean;
import com.welmenia.scfocus.databinding.ItemPicOneBinding;
import com.welmenia.scfocus.superwidget.ImageUtils;
import com.tencent.liteav.demo.superplayer.listener.OnRvItemClickListener;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ImageUtil;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * BannerAdapter is typed with the item bean and this holder; Penetrate provides the row values for
 * tracking.
 */
public class PicOneAdapter extends BannerAdapter<BaseComponentItemBean, PicOneAdapter.ViewHolder> implements Penetrate {
    private Context context;
    private List<BaseComponentItemBean> list;
    private BaseComponentPropertiesBean properties;
    private OnRvItemClickListener listener;

    public PicOneAdapter(Context context, List<BaseComponentItemBean> list, BaseComponentPropertiesBean properties, OnRvItemClickListener listener) {
        // The list goes both to the base class and to this field; setData looks items up in this
        // field by position.
        super(list);
        this.context = context;
        this.list = list;
        this.properties = properties;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemPicOneBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindView(ViewHolder holder, BaseComponentItemBean bean, int position, int size) {
        holder.setData(position);
        // Only an exact, case-sensitive match of "h5" picks the link-based payload; null or any
        // other value uses the content-type payload.
        String forceType = getPenetrateKV(Tracking.PENETRATE.FORCE_FIELD);
        // 曝光事件埋点
        if ("h5".equals(forceType)) {
            // In this payload CONTENT_TYPE is the force type itself and URL carries
            // getPandattThirdlink; no item or collection ids are sent.
            AppLogUtils.builder()
                    .sendExposureSimple(holder.itemView, Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                            Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                            Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                            Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, position + 1,
                            Tracking.ATTRIBUTE.CONTENT_TYPE, forceType,
                            Tracking.ATTRIBUTE.URL, bean.getPandattThirdlink()
                    );
        } else {
            // This payload sends the content type's display name, the collection id, and the bean
            // id under a label chosen by content type.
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
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemPicOneBinding binding;

        public ViewHolder(ItemPicOneBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Sets the image shape from properties on each bind, and sets the flag's visibility too,
         * so recycled pages match their new item.
         */
        public void setData(int position) {
            final BaseComponentItemBean bean = list.get(position);
            binding.img.setRatioType(ImageUtils.getImageType(properties.getImgRatio()));
            ImageUtil.setNewsImage(binding.getRoot().getContext(), bean.getCoverImg(), binding.img, 3);
            ImageUtil.loadImg(binding.getRoot().getContext(), bean.getCusTagImgUrl(), binding.imgFlag);
            binding.imgFlag.setVisibility(TextUtils.isEmpty(bean.getCusTagImgUrl()) ? View.GONE : View.VISIBLE);
            // Only the image is clickable, not the whole page; the handler is replaced each bind
            // and calls listener without a null check.
            binding.img.setOnClickListener(view -> {
                listener.onRvItemClick(position);
                // The force field is read again at tap time, so the click payload follows the
                // value current then, not the one seen at bind.
                String forceType = getPenetrateKV(Tracking.PENETRATE.FORCE_FIELD);
                // 点击事件埋点
                if ("h5".equals(forceType)) {
                    AppLogUtils.builder().eventSlotClick(Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                            Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                            Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                            Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, position + 1,
                            Tracking.ATTRIBUTE.CONTENT_TYPE, forceType,
                            Tracking.ATTRIBUTE.URL, bean.getPandattThirdlink());
                } else {
                    AppLogUtils.builder().eventSlotClick(Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                            Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                            Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                            Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, position + 1,
                            Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(bean.getContentType()),
                            Tracking.ATTRIBUTE.OTHER_ID, AppLogUtils.builder().getCollectionId(bean),
                            Tracking.ATTRIBUTE.getContentLabelById(bean.getContentType()), bean.getId());
                }
            });
        }
    }
}
