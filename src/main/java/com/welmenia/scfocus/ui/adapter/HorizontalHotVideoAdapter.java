/*
 * Shows NewsItemModel entries as horizontal video cards with a title and a cover, logging an
 * exposure on each bind and a slot-click on each tap. A click opens HotVideoActivity with the node
 * id, the tapped position and the adapter's whole list, so the player can start at that item. Item
 * name, type and row for tracking come from getPenetrateKV of Penetrate. The column is the
 * one-based position, and content type and label come from each item's content type. setData
 * supplies the list and the node id together.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.ui.activity.HotVideoActivity;
import com.welmenia.scfocus.ui.adapter.holder.NewsHolder;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class HorizontalHotVideoAdapter extends RecyclerView.Adapter<NewsHolder> implements Penetrate {
    private List<NewsItemModel> mData = new ArrayList<>();
    private final Context mContext;
    /**
     * Node id stored by setData and passed to HotVideoActivity; it stays null until setData is
     * called.
     */
    private String nodeId;
    public HorizontalHotVideoAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<NewsItemModel> data, String nodeId) {
        mData = data;
        this.nodeId = nodeId;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public NewsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_horizontal_videos_home, parent, false);
        return new NewsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NewsHolder holder, final int position) {
        holder.tvTitle.setText(mData.get(position).getNewsTitle());
        // A non-empty custom image takes priority over the default news image; an empty or null
        // custom value falls back to getNewsImage.
        if (TextUtils.isEmpty(mData.get(position).getCustomNewsImage()))
            ImageUtil.setNewsImage(mContext, mData.get(position).getNewsImage(), holder.ivCover);
        else
            ImageUtil.setNewsImage(mContext, mData.get(position).getCustomNewsImage(), holder.ivCover);
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getLayoutPosition();
            // Hands over the whole list held by the adapter together with the tapped index, not
            // just the tapped item.
            HotVideoActivity.startActivity(mContext, nodeId, pos, mData);

                AppLogUtils.builder()
                        .eventSlotClick(Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                                Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                                Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                                Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, position + 1,
                                Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(mData.get(position).getContentType()),
                                Tracking.ATTRIBUTE.getContentLabelById(mData.get(position).getContentType()), mData.get(position).getNewsId()
                        );

        });

        // Exposure uses the same keys as the click event, so both events for an item carry the
        // same slot and content attributes; for example, the third card reports column 3.
        NewsItemModel newsModel = mData.get(position);
        AppLogUtils.builder()
                .sendExposureSimple(holder.itemView, Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                        Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                        Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                        Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, position + 1,
                        Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(newsModel.getContentType()),
                        Tracking.ATTRIBUTE.getContentLabelById(newsModel.getContentType()), newsModel.getNewsId());
    }

    @Override
    public int getItemCount() {
        if (mData != null)
            return mData.size();
        return 0;
    }
}
