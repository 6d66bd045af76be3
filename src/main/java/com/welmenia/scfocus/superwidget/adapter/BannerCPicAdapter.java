/*
 * A plain RecyclerView adapter that shows the items' cover images as a strip of thumbnails and
 * marks one of them as current. The adapter holds the selected index. setIndex stores it and
 * rebinds every row, and setData picks the checked or normal background by comparing each row's
 * position with it. Each bind sends an exposure event before filling the row. A tap only forwards
 * the position to the listener and sends no click event.
 */
package com.welmenia.scfocus.superwidget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.BaseComponentItemBean;
import com.welmenia.scfocus.databinding.ItemBannerCPicBinding;
import com.tencent.liteav.demo.superplayer.listener.OnRvItemClickListener;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.ScreenUtils;

import java.util.List;

public class BannerCPicAdapter extends RecyclerView.Adapter<BannerCPicAdapter.ViewHolder> implements Penetrate{
    private Context context;
    private List<BaseComponentItemBean> list;
    private OnRvItemClickListener listener;
    /**
     * Position of the highlighted row. It starts at 0, so the first item shows as checked until
     * setIndex is called. A value outside 0 to size - 1 leaves every row unchecked.
     */
    private int index = 0;

    public BannerCPicAdapter(Context context, List<BaseComponentItemBean> list, OnRvItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    public void setIndex(int index) {
        this.index = index;
        // The full refresh redraws both the old and the new highlighted rows. Without it, the
        // backgrounds would keep showing the previous index until the rows happened to be rebound.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemBannerCPicBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The item is read here only for the exposure attributes. setData fetches it again for the
        // views.
        BaseComponentItemBean data = list.get(position);
        AppLogUtils.builder().sendExposureSimple(holder.itemView, Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, position + 1,
                Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(data.getContentType()),
                Tracking.ATTRIBUTE.OTHER_ID, AppLogUtils.builder().getCollectionId(data),
                Tracking.ATTRIBUTE.getContentLabelById(data.getContentType()), data.getId());
        holder.setData(position);
    }

    @Override
    public int getItemCount() {
        // One row per item, with no cap.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        ItemBannerCPicBinding binding;
        public ViewHolder(@NonNull ItemBannerCPicBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
        public void setData(int position) {
            BaseComponentItemBean data = list.get(position);
            ImageUtil.setNewsImage(context, data.getCoverImg(), binding.img, 0);
            // The highlight is recomputed on every bind, so a recycled row never keeps a stale
            // checked background.
            binding.tv.setBackgroundResource(position == index ? R.drawable.bg_banner_c_checked : R.drawable.bg_banner_c_normal);
            // Only the first row gets left padding, and every row gets right padding, so the edges
            // and gaps stay equal. With p = getTrueDp(context,12), row 0 is padded (p, 0, p, 0)
            // and row 3 is padded (0, 0, p, 0).
            binding.rl.setPadding(position == 0 ? ScreenUtils.getTrueDp(context,12) : 0, 0, ScreenUtils.getTrueDp(context,12), 0);
            binding.rl.setOnClickListener(view -> {
                listener.onRvItemClick(position);
            });
        }
    }
}
