/*
 * Shows a horizontal strip of NewsItemModel videos through the shared NewsHolder. Binding sets the
 * title and cover, gives the holder this adapter's penetrate values and a 1-based column, asks the
 * holder to record exposure, and wires a click that opens the news page. This adapter also sends
 * its own click and exposure events through AppLogUtils, taking the content type and label from
 * each item's getContentType.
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
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.SkipUtil;

import java.util.ArrayList;
import java.util.List;

public class HorizontalVideoAdapter extends RecyclerView.Adapter<NewsHolder> implements Penetrate {


    private List<NewsItemModel> mData = new ArrayList<>();
    private final Context mContext;

    public HorizontalVideoAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<NewsItemModel> data) {
        mData = data;
        // Redraws every card because the whole list is replaced. A null list is allowed and yields
        // zero items.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public NewsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_horizontal_videos, parent, false);
        return new NewsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NewsHolder holder, int position) {

        holder.tvTitle.setText(mData.get(position).getNewsTitle());
        // The penetrate values and column must be set before holder.exposure, so that the holder's
        // exposure is tagged with this row and column. For position 0 the column is "1".
        holder.addPenetrates(getPenetrates());
        holder.setPenetrate(Tracking.PENETRATE.COLUMN, String.valueOf(position+1));
        holder.exposure(mData.get(position));
        ImageUtil.setNewsImage(mContext, mData.get(position).getNewsImage(), holder.ivCover);

        holder.itemView.setOnClickListener(view ->{
            int pos = holder.getLayoutPosition();
            // The item opened is the one at the click-time layout position.
            NewsItemModel news = mData.get(pos);
            SkipUtil.skipToNewsPage(mContext, news);
            // Unlike the navigation above, the logged column, content type and id come from the
            // bind-time position captured by the lambda.
            AppLogUtils.builder().eventSlotClick(
                    Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                    Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                    Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                    Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, position+1,
                    Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(mData.get(position).getContentType()),
                    Tracking.ATTRIBUTE.getContentLabelById(mData.get(position).getContentType()),
                    mData.get(position).getNewsId());
        });

        // This exposure call comes in addition to holder.exposure above, and both run on every
        // bind.
        AppLogUtils.builder().sendExposureSimple(holder.itemView,
                Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, position+1,
                Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(mData.get(position).getContentType()),
                Tracking.ATTRIBUTE.getContentLabelById(mData.get(position).getContentType()),
                mData.get(position).getNewsId());
    }

    @Override
    public int getItemCount() {
        // Guards against setData storing null.
        if (mData != null) {
            return mData.size();
        }
        return 0;
    }
}
