/*
 * Feeds a banner carousel in which each page shows a cover image, a title, an optional subtitle
 * and a horizontal row of the item's tags. The banner library inflates pages through
 * onCreateHolder and fills them through onBindView. onBindView first lets the ViewHolder populate
 * the views from the stored list by position, then registers an exposure event. The tags appear in
 * a nested RecyclerView driven by a FlagAdapter that is built fresh on every bind. A tap on the
 * page container reports the position to the listener and sends a slot-click event with the same
 * attributes as the exposure.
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
import com.welmenia.scfocus.databinding.ItemBannerLrBinding;
import com.tencent.liteav.demo.superplayer.listener.OnRvItemClickListener;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ImageUtil;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerLrAdapter extends BannerAdapter<BaseComponentItemBean, BannerLrAdapter.ViewHolder> implements Penetrate{
    private Context context;
    private List<BaseComponentItemBean> list;
    private OnRvItemClickListener listener;

    public BannerLrAdapter(Context context, List<BaseComponentItemBean> list, OnRvItemClickListener listener) {
        super(list);
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemBannerLrBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindView(ViewHolder holder, BaseComponentItemBean data, int position, int size) {
        holder.setData(position);
        // Keys and values alternate. The column is 1-based, so the first page reports 1. In the
        // last pair, the content label for the item's type is the key and the item id is the
        // value.
        AppLogUtils.builder().sendExposureSimple(holder.itemView, Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, position + 1,
                Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(data.getContentType()),
                Tracking.ATTRIBUTE.OTHER_ID, AppLogUtils.builder().getCollectionId(data),
                Tracking.ATTRIBUTE.getContentLabelById(data.getContentType()), data.getId());
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        ItemBannerLrBinding binding;
        public ViewHolder(@NonNull ItemBannerLrBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
        public void setData(int position) {
            BaseComponentItemBean data = list.get(position);
            ImageUtil.setNewsImage(context, data.getCoverImg(), binding.img, 0);
            binding.tvTitle.setText(data.getDisplayTitle());
            binding.tvActor.setText(data.getDisplaySubTitle());
            // A null or empty subtitle hides tvActor. Otherwise it is made visible again, which
            // resets any GONE state left on a recycled page.
            binding.tvActor.setVisibility(TextUtils.isEmpty(data.getDisplaySubTitle()) ? View.GONE : View.VISIBLE);
            // A new layout manager and a new FlagAdapter are set on every bind, so a reused page
            // never keeps its previous item's tags. The tag list is passed exactly as getTags
            // returns it.
            binding.rv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            binding.rv.setAdapter(new FlagAdapter(context, data.getTags()));
            // Null and empty tag lists both give GONE, and a list of two tags gives VISIBLE. The
            // adapter is still attached in the hidden case.
            binding.rv.setVisibility(data.getTags() == null || data.getTags().size() == 0 ? View.GONE : View.VISIBLE);
            // Clicks are registered on binding.ll only. The listener receives the zero-based bound
            // position, while the event reports it as position + 1.
            binding.ll.setOnClickListener(view -> {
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
