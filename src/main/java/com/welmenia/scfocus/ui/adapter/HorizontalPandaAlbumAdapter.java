/*
 * Shows PandaPodModel entries, held in the list inherited from BaseAdapter, as horizontal album
 * cards with a cover and a name, each sized to the screen width over 2.5. A tap opens
 * PandaPodAlbumActivity for the entry's id and logs a slot-click, and every bind logs an exposure.
 * Item name, type and row come from getPenetrateKV and the column is the one-based position.
 * Content type, label and id are read from the entry.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.pod.PandaPodModel;
import com.welmenia.scfocus.ui.activity.PandaPodAlbumActivity;
import com.welmenia.scfocus.ui.base.BaseAdapter;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.widget.CustomEXImageView;

public class HorizontalPandaAlbumAdapter extends BaseAdapter<HorizontalPandaAlbumAdapter.ChannelViewHolder, PandaPodModel> {
    /**
     * Context used for inflation, image loading, sizing and starting the album screen.
     */
    private final Context mContext;

    public HorizontalPandaAlbumAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public ChannelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View channel = LayoutInflater.from(mContext).inflate(R.layout.item_horizontal_panda_program, parent, false);
        // Width is the screen width over 2.5, truncated, so 1080 px gives 432 px and two and a
        // half cards are visible. A height of -1 matches the parent.
        channel.setLayoutParams(new LinearLayout.LayoutParams((int) ((float) ScreenUtils.getScreenWidth(mContext) / 2.5F), -1));
        return new ChannelViewHolder(channel);
    }

    @Override
    public void onBindViewHolder(@NonNull final ChannelViewHolder holder, int position) {
        ImageUtil.setNewsImage(mContext, mData.get(position).getCover(), holder.channelImage);
        holder.channelTitle.setText(mData.get(position).getName());
        holder.itemView.setOnClickListener(v -> {
            // The layout position is taken at click time, so the opened album matches the entry
            // currently shown in this holder.
            final int pos = holder.getLayoutPosition();
            PandaPodAlbumActivity.startActivity(mContext, mData.get(pos).getId());

            AppLogUtils.builder()
                    .eventSlotClick(Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                            Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                            Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                            Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, position + 1,
                            Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(mData.get(position).getContentType()),
                            Tracking.ATTRIBUTE.getContentLabelById(mData.get(position).getContentType()), mData.get(position).getId()
                    )
            ;
        });


        // Called on every bind, including rebinds after the card scrolls back into view.
        AppLogUtils.builder()
                .sendExposureSimple(holder.itemView, Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                        Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                        Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                        Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, position + 1,
                        Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(mData.get(position).getContentType()),
                        Tracking.ATTRIBUTE.getContentLabelById(mData.get(position).getContentType()), mData.get(position).getId());
    }

    /**
     * Static, so it holds no reference to the adapter; it only caches the cover and title views
     * looked up once per inflated cell.
     */
    static class ChannelViewHolder extends RecyclerView.ViewHolder {
        CustomEXImageView channelImage;
        TextView channelTitle;

        ChannelViewHolder(View itemView) {
            super(itemView);
            channelImage = itemView.findViewById(R.id.channel_image);
            channelTitle = itemView.findViewById(R.id.channel_title);
        }
    }
}
