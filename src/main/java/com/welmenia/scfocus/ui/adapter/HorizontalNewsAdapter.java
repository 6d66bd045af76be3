/*
 * Shows NewsItemModel entries as horizontal cards, handing the card content to NewsHolder.setNews.
 * Before binding, the adapter's penetrate attributes are added to the holder and the one-based
 * column is set on it, so the holder carries the same tracking context. A tap opens the news page
 * for the entry through SkipUtil and logs a slot-click. Each bind logs an exposure with the same
 * attributes.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.ui.adapter.holder.NewsHolder;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.SkipUtil;

import java.util.ArrayList;
import java.util.List;

public class HorizontalNewsAdapter extends RecyclerView.Adapter<NewsHolder> implements Penetrate {
    private List<NewsItemModel> mData = new ArrayList<>();
    private final Context mContext;
    public HorizontalNewsAdapter(Context context) {
        mContext = context;
    }

    /**
     * Replaces the list reference and redraws every row; a null list is accepted and shows
     * nothing.
     */
    public void setData(List<NewsItemModel> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public NewsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_horizontal_special, parent, false);
        return new NewsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NewsHolder holder, final int position) {
        try{
            holder.addPenetrates(getPenetrates());//填充进去列表式样需要的属性
            // The column is stored as a string of the one-based position, so position 0 becomes
            // "1".
            holder.setPenetrate(Tracking.PENETRATE.COLUMN, String.valueOf(position + 1));
            holder.setNews(mContext, mData.get(position));
            holder.itemView.setOnClickListener(v -> {
                // Reads the layout position at click time, so the page opened matches the entry
                // currently in this cell.
                int pos = holder.getLayoutPosition();
                SkipUtil.skipToNewsPage(mContext, mData.get(pos));
                AppLogUtils.builder()
                        .eventSlotClick(Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                                Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                                Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                                Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, position + 1,
                                Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(mData.get(position).getContentType()),
                                Tracking.ATTRIBUTE.getContentLabelById(mData.get(position).getContentType()), mData.get(position).getNewsId()
                        );;
            });


            AppLogUtils.builder()
                    .sendExposureSimple(holder.itemView, Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                            Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                            Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                            Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, position + 1,
                            Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(mData.get(position).getContentType()),
                            Tracking.ATTRIBUTE.getContentLabelById(mData.get(position).getContentType()), mData.get(position).getNewsId()
                    );
        }catch (Exception e){
            // An exception anywhere in the binding steps, such as an out-of-range index or a
            // failure inside setNews, is printed and not rethrown. The steps after it are skipped
            // and the list keeps running.
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        if (mData != null)
            return mData.size();
        return 0;
    }
}
