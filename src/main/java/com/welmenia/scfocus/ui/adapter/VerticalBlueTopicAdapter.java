/*
 * Shows a rotating one-line headline banner built from SpecialItemModel entries. Each page
 * inflates item_news_flash, and binding picks where the title comes from by item type: the live
 * object's title for live items, and the news object's title for every other type.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.beans.model.SpecialItemModel;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

public class VerticalBlueTopicAdapter extends BannerAdapter<SpecialItemModel, VerticalBlueTopicAdapter.TopLineHolder> {
    private Context mContext;
    public VerticalBlueTopicAdapter(Context mContext) {
        // Passes null as the starting item list to BannerAdapter; the constructor only stores the
        // context.
        super(null);
        this.mContext = mContext;
    }
    @Override
    public TopLineHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new TopLineHolder(BannerUtils.getView(parent, R.layout.item_news_flash));
    }
    @Override
    public void onBindView(TopLineHolder holder, SpecialItemModel data, int position, int size) {
        // item type 2 is a live item
        if (data.getItemType() == ItemTypeEnum.LIVE.getValue()) {
            // Only the nested object that matches the type is read, so a live item needs getLive()
            // to be non-null and any other item needs getNews() to be non-null.
            holder.message.setText(data.getLive().getTitle());
        } else {
            holder.message.setText(data.getNews().getNewsTitle());

        }
    }
    static class TopLineHolder extends RecyclerView.ViewHolder {

        public TopLineHolder(@NonNull View itemView) {
            super(itemView);
            // The root view is registered for click tracking before the title view is looked up by
            // id.
            TrackInstrument.trackViewOnClick(getClass(), itemView);
            message = itemView.findViewById(R.id.tv_news_title);
        }

        public TextView message;

    }
}
