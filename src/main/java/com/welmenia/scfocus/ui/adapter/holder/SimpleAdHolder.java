/*
 * Holds the single image of an ad row in a RecyclerView list and reports two analytics events for
 * it: an exposure when it is shown and a slot click when it is tapped. Both methods read the item
 * name, type and row from this holder's Penetrate values, so those must be set before either is
 * called. The column is always 1, and the content type is a fixed literal.
 */
package com.welmenia.scfocus.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.AppLogUtils;

public class SimpleAdHolder extends RecyclerView.ViewHolder implements Penetrate {
    public ImageView ivAvatar;

    public SimpleAdHolder(@NonNull View itemView) {
        super(itemView);
        // Registers the whole item view with the click-tracking instrument, keyed by this holder's
        // class, before any child view is looked up.
        TrackInstrument.trackViewOnClick(this.getClass(),itemView);

        ivAvatar = itemView.findViewById(R.id.iv_news);
    }

    /**
     * Sends the exposure for itemView with the ad URL as the last attribute. The values are read
     * at call time, so a recycled holder reports whatever Penetrate values it holds then.
     */
    public void exposure(String url){
        AppLogUtils.builder().sendExposureSimple(itemView, Tracking.ATTRIBUTE.ITEM_NAME,  getPenetrateKV(Tracking.PENETRATE.NAME),
                Tracking.ATTRIBUTE.ITEM_TYPE,  getPenetrateKV(Tracking.PENETRATE.TYPE),
                Tracking.ATTRIBUTE.SLOT_ROW_POSITION,  getPenetrateKV(Tracking.PENETRATE.ROW),
                Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION,  1,
                Tracking.ATTRIBUTE.CONTENT_TYPE, "广告",
                Tracking.ATTRIBUTE.URL, url);
    }

    /**
     * Sends the same attribute list as exposure, but as a slot-click event with no view passed.
     * Keep the two lists matched so that click and exposure records line up.
     */
    public void onClickEvent(String url) {
        AppLogUtils.builder().eventSlotClick( Tracking.ATTRIBUTE.ITEM_NAME,  getPenetrateKV(Tracking.PENETRATE.NAME),
                Tracking.ATTRIBUTE.ITEM_TYPE,  getPenetrateKV(Tracking.PENETRATE.TYPE),
                Tracking.ATTRIBUTE.SLOT_ROW_POSITION,  getPenetrateKV(Tracking.PENETRATE.ROW),
                Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION,  1,
                Tracking.ATTRIBUTE.CONTENT_TYPE, "广告" ,
                Tracking.ATTRIBUTE.URL, url
        );
    }
}
