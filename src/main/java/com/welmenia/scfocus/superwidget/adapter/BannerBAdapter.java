/*
 * Feeds a banner carousel from a list of BaseComponentItemBean, one page per item with a cover
 * image, a title, an optional subtitle and a tag image. The banner library calls onCreateHolder to
 * inflate a page and onBindView to fill it. onBindView hands the work to the ViewHolder, which
 * reads the item back from the same list by position. Each bind also registers an exposure event
 * on the page. Each tap forwards the position to the listener and sends a slot-click event with
 * the same attribute pairs, whose name, type and row values come from getPenetrateKV.
 */
package com.welmenia.scfocus.superwidget.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.BaseComponentItemBean;
import com.welmenia.scfocus.databinding.ItemBannerBBinding;
import com.tencent.liteav.demo.superplayer.listener.OnRvItemClickListener;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ImageUtil;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerBAdapter extends BannerAdapter<BaseComponentItemBean, BannerBAdapter.ViewHolder> implements Penetrate{
    private Context context;
    /**
     * Kept next to the list given to super so the ViewHolder can index it directly. Any position
     * passed to setData must be a valid index into this list.
     */
    private List<BaseComponentItemBean> list;
    /**
     * Receives the zero-based item index on each tap. It must be non-null, because the click
     * handler calls it without a check.
     */
    private OnRvItemClickListener listener;

    public BannerBAdapter(Context context, List<BaseComponentItemBean> list, OnRvItemClickListener listener) {
        super(list);
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemBannerBBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindView(ViewHolder holder, BaseComponentItemBean data, int position, int size) {
        // The views are filled first, and then the exposure event is attached to the same
        // holder.itemView.
        holder.setData(position);
        // Arguments alternate key then value. The column is reported 1-based, so position 0 is
        // sent as 1. In the last pair, a label chosen from the content type is the key and the
        // item id is the value.
        AppLogUtils.builder().sendExposureSimple(holder.itemView, Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, position + 1,
                Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(data.getContentType()),
                Tracking.ATTRIBUTE.OTHER_ID, AppLogUtils.builder().getCollectionId(data),
                Tracking.ATTRIBUTE.getContentLabelById(data.getContentType()), data.getId());
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        ItemBannerBBinding binding;
        public ViewHolder(@NonNull ItemBannerBBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
        public void setData(int position) {
            BaseComponentItemBean data = list.get(position);
            ImageUtil.setNewsImage(context, data.getCoverImg(), binding.img, 0);
            binding.tvTitle.setText(data.getDisplayTitle());
            binding.tvContent.setText(data.getDisplaySubTitle());
            // Both branches set visibility, so a recycled page that hid its subtitle shows it
            // again when the new item has one. A null or empty subtitle gives GONE.
            binding.tvContent.setVisibility(TextUtils.isEmpty(data.getDisplaySubTitle()) ? View.GONE : View.VISIBLE);
            ImageUtil.setNewsImage(context, data.getCusTagImgUrl(), binding.ivTag);
            // The lambda captures position and data from this bind. Rebinding the page replaces
            // the listener, so the reported values match the item on screen.
            binding.rl.setOnClickListener(view -> {
                listener.onRvItemClick(position);
                AppLogUtils.builder().eventSlotClick(Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                        Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                        Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                        Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, position + 1,
                        Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(data.getContentType()),
                        Tracking.ATTRIBUTE.OTHER_ID, AppLogUtils.builder().getCollectionId(data),
                        Tracking.ATTRIBUTE.getContentLabelById(data.getContentType()), data.getId());
            });
        }
    }
}
