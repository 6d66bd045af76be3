/*
 * Binds a horizontal row of PandaPodModel channel cards from the base adapter's mData list. Each
 * card shows a cover image and an optional name, opens PandaPodChannelActivity when tapped, and
 * reports click and exposure events through AppLogUtils. Both events carry the same attributes:
 * name, type and row read through getPenetrateKV, a 1-based column, the PANDATT_CHANNEL content
 * type and label, and the channel id. The two calls should therefore be changed together.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.pod.PandaPodModel;
import com.welmenia.scfocus.ui.activity.list.PandaPodChannelActivity;
import com.welmenia.scfocus.ui.base.BaseAdapter;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.widget.CustomEXImageView;

public class HorizontalPandaChannelAdapter extends BaseAdapter<HorizontalPandaChannelAdapter.ChannelViewHolder, PandaPodModel> implements Penetrate {

    private final Context mContext;

    public HorizontalPandaChannelAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public ChannelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is inflated with attachToRoot false so that the RecyclerView, not the inflater,
        // adds it to parent. The inflater comes from the constructor's Context rather than from
        // parent's.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_horizontal_panda_channel, parent, false);
        return new ChannelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelViewHolder holder, int position) {
        ImageUtil.setNewsImage(mContext, mData.get(position).getCover(), holder.channelImage);
        // A null or empty name hides the title as GONE, so it takes no space. The else branch must
        // set VISIBLE again because a recycled holder may have been hidden for an earlier item.
        if(TextUtils.isEmpty(mData.get(position).getName())){
            holder.channelTitle.setVisibility(View.GONE);
        }else{
            holder.channelTitle.setText(mData.get(position).getName());
            holder.channelTitle.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(view -> {
            // The position is read when the click happens, not captured at bind time, so a click
            // after items move opens and logs the item shown now.
            int pos = holder.getLayoutPosition();
            PandaPodChannelActivity.startActivity(mContext, mData.get(pos));
            // Columns are 1-based, so the card at pos 0 is logged as column 1 and the third card
            // as column 3.
            AppLogUtils.builder().eventSlotClick(
                    Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                    Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                    Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                    Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, pos+1,
                    Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(ItemTypeEnum.PANDATT_CHANNEL.getValue()),
                    Tracking.ATTRIBUTE.getContentLabelById(ItemTypeEnum.PANDATT_CHANNEL.getValue()),
                    mData.get(pos).getId());
        });

        // The exposure request runs on each bind with the bind-time position, so a recycled view
        // is registered again for its new item.
        AppLogUtils.builder().sendExposureSimple(holder.itemView,
                Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, position+1,
                Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(ItemTypeEnum.PANDATT_CHANNEL.getValue()),
                Tracking.ATTRIBUTE.getContentLabelById(ItemTypeEnum.PANDATT_CHANNEL.getValue()),
                mData.get(position).getId());
    }

    /**
     * Looks up the image and title once per inflated item, so binding does not search the view
     * tree again.
     */
    static class ChannelViewHolder extends RecyclerView.ViewHolder {
        CustomEXImageView channelImage;
        TextView channelTitle;

        ChannelViewHolder(@NonNull View itemView) {
            super(itemView);
            channelImage = itemView.findViewById(R.id.channel_image);
            channelTitle = itemView.findViewById(R.id.channel_title);
        }
    }
}
