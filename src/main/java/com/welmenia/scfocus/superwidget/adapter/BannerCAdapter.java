/*
 * Feeds a banner carousel whose pages show a cover image, a flag image, a title, a subtitle and a
 * tvZanwei view. Each text or flag is hidden when its source is empty. onBindView only delegates
 * to the ViewHolder, which looks the item up by position in the list kept by the adapter, and no
 * exposure event is sent on bind. A tap calls the listener with the position and records a
 * slot-click event with a 1-based column position.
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
import com.welmenia.scfocus.databinding.ItemBannerCBinding;
import com.tencent.liteav.demo.superplayer.listener.OnRvItemClickListener;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ImageUtil;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerCAdapter extends BannerAdapter<BaseComponentItemBean, BannerCAdapter.ViewHolder> implements Penetrate{
    private Context context;
    private List<BaseComponentItemBean> list;
    private OnRvItemClickListener listener;

    public BannerCAdapter(Context context, List<BaseComponentItemBean> list, OnRvItemClickListener listener) {
        super(list);
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemBannerCBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindView(ViewHolder holder, BaseComponentItemBean data, int position, int size) {
        // The data argument is not used. setData reads the item from the stored list by the same
        // position.
        holder.setData(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        ItemBannerCBinding binding;
        public ViewHolder(@NonNull ItemBannerCBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
        public void setData(int position) {
            BaseComponentItemBean data = list.get(position);
            ImageUtil.setNewsImage(context, data.getCoverImg(), binding.img, 0);
            // The flag is loaded first and then hidden when its URL is null or empty, so a page
            // reused from an item that had a flag does not keep showing it.
            ImageUtil.loadImg(context,data.getCusTagImgUrl(),binding.imgFlag);
            binding.imgFlag.setVisibility(TextUtils.isEmpty(data.getCusTagImgUrl()) ? View.GONE : View.VISIBLE);
            binding.tvTitle.setText(data.getDisplayTitle());
            // Both visibility branches are set on every bind, which keeps recycled pages from
            // carrying over the previous item's hidden or shown title.
            binding.tvTitle.setVisibility(TextUtils.isEmpty(data.getDisplayTitle()) ? View.GONE : View.VISIBLE);
            binding.tvContent.setText(data.getDisplaySubTitle());
            binding.tvContent.setVisibility(TextUtils.isEmpty(data.getDisplaySubTitle()) ? View.GONE : View.VISIBLE);
            // This depends on the size of the whole list, not on the item. With exactly one item,
            // tvZanwei is GONE on that page. With two or more items, it is VISIBLE on every page.
            binding.tvZanwei.setVisibility(list.size() == 1 ? View.GONE : View.VISIBLE);
            // The listener gets the zero-based position, while the click event reports position +
            // 1. For example, the third page sends 2 to the listener and column 3 to tracking.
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
