/*
 * Feeds a RecyclerView with at most six topic cards from the list given to setData. Each bind
 * shows the topic name without a leading '#', picks the text colour and tag icon from the topic's
 * display value, loads the cover from ST_BASE_URL joined with the cover path, and sends an
 * exposure event for the card view. If a click listener was set before binding, a tap first
 * reports the topic at the holder's current layout position and then logs a slot-click event with
 * the same tracking fields as the exposure.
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
 * Item name, type and row for tracking come from getPenetrateKV of the Penetrate interface. The
 * column is the bound position plus one, so the first card reports 1.
 */
public class TopicItemAdapter extends RecyclerView.Adapter<TopicItemAdapter.MyViewHolder> implements Penetrate {

    /**
     * This is the list passed to setData itself, not a copy. setData may also make it null, and
     * getItemCount then reports no rows.
     */
    private List<TopicModel> mData = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    /**
     * When false, every bound topic has its display value overwritten with 0, so it shows black
     * text and no tag.
     */
    private boolean showDisplay;

    /**
     * The constructor is package-private, so only classes in this package can create the adapter.
     * The context is used to inflate layouts and to resolve colours.
     */
    TopicItemAdapter(Context context, boolean showDisplay) {
        this.mContext = context;
        this.showDisplay = showDisplay;
    }

    /**
     * Set this before rows are bound. onBindViewHolder only attaches a click handler when a
     * listener is present at bind time, and it never removes a handler that was attached earlier.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setData(List<TopicModel> users) {
        this.mData = users;
        // Rebinds every visible card, so each one calls sendExposureSimple again.
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mainView = LayoutInflater.from(mContext).inflate(R.layout.item_hot_topic_card, parent, false);
        return new MyViewHolder(mainView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tvTopic.setText(checkFirst(mData.get(position).getName()));
        // The write goes into the model itself, so the 0 stays in the caller's list after this
        // bind.
        if (!showDisplay) {
            mData.get(position).setDisplay(0);
        }
        // A display of 1 gives red text with the hot tag and 2 gives black text with the new tag.
        // Any other value, such as 0, hides the tag. Every branch sets both the colour and the tag
        // because holders are recycled.
        if (mData.get(position).getDisplay() == 1) {
            holder.tvTopic.setTextColor(mContext.getResources().getColor(R.color.redF52));
            holder.ivTag.setImageResource(R.mipmap.ic_tag_hot);
            holder.ivTag.setVisibility(View.VISIBLE);
        } else if (mData.get(position).getDisplay() == 2) {
            holder.tvTopic.setTextColor(mContext.getResources().getColor(R.color.text_black));
            holder.ivTag.setImageResource(R.mipmap.ic_tag_new);
            holder.ivTag.setVisibility(View.VISIBLE);
        } else {
            holder.tvTopic.setTextColor(mContext.getResources().getColor(R.color.text_black));
            holder.ivTag.setVisibility(View.GONE);
        }
        String imgUrl = UrlUtils.linkUrls(ConstantHolder.ST_BASE_URL, mData.get(position).getCover());
        ImageUtil.setNewsImage(mContext, imgUrl, holder.ivCover);
        // The tracking calls below report this bind-time item and position even if the row has
        // moved since.
        final TopicModel item = mData.get(position);
        if (null != mOnItemClickListener) {
            holder.itemView.setOnClickListener(v -> {
                // The listener gets the item at the current layout position rather than the
                // position captured when the row was bound.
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
        // Caps the grid at six cards: ten topics show 6, and three topics show 3.
        return Math.min(mData.size(), 6);
    }

    /**
     * Removes one leading '#': "#Sports" becomes "Sports", "##a" becomes "#a", and null stays
     * null.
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
            // Hands the holder class and the item view to TrackInstrument.trackViewOnClick before
            // it looks up the text, cover and tag views.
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
