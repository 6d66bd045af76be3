/*
 * Feeds a RecyclerView with one row per topic in the list given to setData, using the
 * item_hot_topic layout and no cap on the row count. Each bind shows the name without a leading
 * '#', loads the cover from ST_BASE_URL joined with the cover path, and sends an exposure event
 * for the row view. A tap is wired only if a listener was set before binding. It reports the topic
 * at the holder's layout position and logs a slot-click event with the same tracking fields.
 * Unlike TopicItemAdapter, it has no display value handling and no hot or new tag.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.model.TopicModel;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.UrlUtils;
import com.welmenia.scfocus.widget.CustomEXImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The tracking name, type and row come from getPenetrateKV. The column is the bound position plus
 * one, so the first row reports 1.
 */
public class TopicOutAdapter extends RecyclerView.Adapter<TopicOutAdapter.MyViewHolder> implements Penetrate {

    /**
     * The field holds the caller's own list after setData, and null is allowed there, because
     * getItemCount then returns 0.
     */
    private List<TopicModel> mData = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    /**
     * The constructor is package-private and keeps the context for layout inflation and image
     * loading.
     */
    TopicOutAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * The listener must be in place before binding. Rows bound while it is null get no click
     * handler.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setData(List<TopicModel> users) {
        // Rebinds all visible rows, and each rebind sends another exposure event.
        this.mData = users;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mainView = LayoutInflater.from(mContext).inflate(R.layout.item_hot_topic, parent, false);
        return new MyViewHolder(mainView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tvTopic.setText(checkFirst(mData.get(position).getName()));
        // The cover path is joined to ST_BASE_URL by UrlUtils.linkUrls before ImageUtil loads it
        // into the cover view.
        String imgUrl = UrlUtils.linkUrls(ConstantHolder.ST_BASE_URL, mData.get(position).getCover());
        ImageUtil.setNewsImage(mContext, imgUrl, holder.ivCover);
        // This captured item, together with the bind-time position, feeds both tracking calls.
        final TopicModel item = mData.get(position);
        if (null != mOnItemClickListener) {
            holder.itemView.setOnClickListener(v -> {
                // The click callback looks the topic up by the current layout position, so it
                // follows the row if the row has moved since binding.
                int layoutPosition = holder.getLayoutPosition();
                mOnItemClickListener.onItemClick(mData.get(layoutPosition));
                
                //track - content click
                AppLogUtils.builder().eventSlotClick(
                        //itemName
                        Tracking.ATTRIBUTE.ITEM_NAME,
                        getPenetrateKV(Tracking.PENETRATE.NAME),
                        //itemType
                        Tracking.ATTRIBUTE.ITEM_TYPE,
                        getPenetrateKV(Tracking.PENETRATE.TYPE),
                        //slotRowPosition
                        Tracking.ATTRIBUTE.SLOT_ROW_POSITION,
                        getPenetrateKV(Tracking.PENETRATE.ROW),
                        //slotColumnPosition
                        Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION,
                        position + 1,
                        //contentType
                        Tracking.ATTRIBUTE.CONTENT_TYPE,
                        ItemTypeEnum.getDspByValue(ItemTypeEnum.TOPICS.getValue()),
                        //contentModule
                        Tracking.ATTRIBUTE.getContentLabelById(ItemTypeEnum.TOPICS.getValue()),
                        //contentId
                        item.getId()
                );
            });
        }
        
        //track - content exposure
        AppLogUtils.builder().sendExposureSimple(
                holder.itemView,
                //itemName
                Tracking.ATTRIBUTE.ITEM_NAME,
                getPenetrateKV(Tracking.PENETRATE.NAME),
                //itemType
                Tracking.ATTRIBUTE.ITEM_TYPE,
                getPenetrateKV(Tracking.PENETRATE.TYPE),
                //slotRowPosition
                Tracking.ATTRIBUTE.SLOT_ROW_POSITION,
                getPenetrateKV(Tracking.PENETRATE.ROW),
                //slotColumnPosition
                Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION,
                position + 1,
                //contentType
                Tracking.ATTRIBUTE.CONTENT_TYPE,
                ItemTypeEnum.getDspByValue(ItemTypeEnum.TOPICS.getValue()),
                //contentModule
                Tracking.ATTRIBUTE.getContentLabelById(ItemTypeEnum.TOPICS.getValue()),
                //contentId
                item.getId()
        );
    }


    @Override
    public int getItemCount() {
        if (mData == null)
            return 0;
        // Every topic in the list gets a row. Ten topics give ten rows.
        return mData.size();
    }

    /**
     * Strips one leading '#': "#Music" becomes "Music", and null is returned as null.
     */
    private String checkFirst(String content) {
        if (content == null)
            return null;
        return content.startsWith("#") ? content.substring(1) : content;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvTopic;
        CustomEXImageView ivCover;
        ImageView ivTag;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Registers the holder class and item view with TrackInstrument.trackViewOnClick, then
            // finds the text, cover and tag views.
            TrackInstrument.trackViewOnClick(this.getClass(),itemView);
            tvTopic = itemView.findViewById(R.id.tv_text);
            ivCover = itemView.findViewById(R.id.iv_cover);
            ivTag = itemView.findViewById(R.id.iv_tag);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(TopicModel item);
    }
}
