/*
 * Holds the views of a local top-news row and sends an exposure log for it. The constructor looks
 * up the image, title, time and city-switch views and keeps them public so outside code can fill
 * them. setLog reports the penetrate name, type, row and column, plus the item's content type and
 * news id.
 */
package com.welmenia.scfocus.superwidget.item;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.widget.CustomEXImageView;

public class LocalTopNewsHolder extends RecyclerView.ViewHolder implements Penetrate {
    public CustomEXImageView ivAvatar;
    public TextView tvTitle, tvTime;
    public LinearLayout llShiftCity;

    public LocalTopNewsHolder(View itemView) {
        super(itemView);
        // Registers the item view with TrackInstrument click tracking under this holder's class.
        TrackInstrument.trackViewOnClick(getClass(), itemView);
        ivAvatar = itemView.findViewById(R.id.iv_news);
        tvTitle = itemView.findViewById(R.id.tv_news_title);
        tvTime = itemView.findViewById(R.id.tv_news_time);
        llShiftCity = itemView.findViewById(R.id.ll_shift_city);
    }

    public void setLog(NewsItemModel data) {
        // Arguments come in key/value pairs; the last pair uses a label chosen by content type as
        // its key and the news id as its value. Unlike the grid holders, the column comes from
        // penetrate data rather than a fixed number.
        AppLogUtils.builder()
                .sendExposureSimple(itemView,
                        Tracking.ATTRIBUTE.ITEM_NAME,
                        getPenetrateKV(Tracking.PENETRATE.NAME),
                        Tracking.ATTRIBUTE.ITEM_TYPE,
                        getPenetrateKV(Tracking.PENETRATE.TYPE),
                        Tracking.ATTRIBUTE.SLOT_ROW_POSITION,
                        getPenetrateKV(Tracking.PENETRATE.ROW),
                        Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION,
                        getPenetrateKV(Tracking.PENETRATE.COLUMN),
                        Tracking.ATTRIBUTE.CONTENT_TYPE,
                        ItemTypeEnum.getDspByValue(data.getContentType()),
                        Tracking.ATTRIBUTE.getContentLabelById(data.getContentType()),
                        data.getNewsId()
                );
    }
}
