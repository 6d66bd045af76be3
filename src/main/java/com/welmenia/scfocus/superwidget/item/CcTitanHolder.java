/*
 * Holds the bound views of one card and sends its analytics events. Both tracking methods build
 * one event. The item name, type and row come from the Penetrate values attached to the holder.
 * The column, content type and page title come from the caller. The caller fills the views through
 * the public binding field and calls the tracking methods itself, so the holder does no binding of
 * its own.
 */
package com.welmenia.scfocus.superwidget.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.databinding.HolderCcTitanBinding;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.AppLogUtils;

public class CcTitanHolder extends RecyclerView.ViewHolder implements Penetrate {
    /**
     * Public so the adapter can fill the card's views directly.
     */
    public HolderCcTitanBinding binding;

    public CcTitanHolder(HolderCcTitanBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Sends one exposure event for view and picks the extra attribute by priority. A non-null link
     * adds URL, otherwise a non-null collectionId adds SERIESID, otherwise neither is added. When
     * both are non-null, only the link is sent. An empty link string is still non-null, so it
     * takes the URL branch.
     */
    public void trackingPiontExposure(View view, int position, String itemType, String dspType, String link, String collectionId){
        if (link!=null){
            AppLogUtils.builder().sendExposureSimple(view,

                    Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                    Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                    Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                    Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, position,
                    Tracking.ATTRIBUTE.CONTENT_TYPE, itemType,
                    Tracking.ATTRIBUTE.URL,link,
                    Tracking.ATTRIBUTE.PAGETITLE, dspType
            );
        }else if (collectionId!=null){
            // Reached only when link is null, so the series id is sent in place of the URL.
            AppLogUtils.builder().sendExposureSimple(view,

                    Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                    Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                    Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                    Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, position,
                    Tracking.ATTRIBUTE.CONTENT_TYPE, itemType,
                    Tracking.ATTRIBUTE.SERIESID,collectionId,
                    Tracking.ATTRIBUTE.PAGETITLE, dspType
            );
        }else {
            // When both identifiers are null, the event still goes out with only the shared
            // attributes.
            AppLogUtils.builder().sendExposureSimple(view,

                    Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                    Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                    Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                    Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, position,
                    Tracking.ATTRIBUTE.CONTENT_TYPE, itemType,
                    Tracking.ATTRIBUTE.PAGETITLE, dspType
            );
        }

    }

    /**
     * Uses the same priority as the exposure method (link, then collectionId, then neither) but
     * reports a slot click and needs no view. Keeping the two in step makes clicks and exposures
     * of a card carry matching attributes.
     */
    public void trackingPiontClick( int position,String itemType, String dspType,String link,String collectionId){
        if (link!=null){
            AppLogUtils.builder().eventSlotClick(

                    Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                    Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                    Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                    Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, position,
                    Tracking.ATTRIBUTE.CONTENT_TYPE, itemType,
                    Tracking.ATTRIBUTE.URL,link,
                    Tracking.ATTRIBUTE.PAGETITLE, dspType
            );
        }else if (collectionId!=null){
            AppLogUtils.builder().eventSlotClick(

                    Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                    Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                    Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                    Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, position,
                    Tracking.ATTRIBUTE.CONTENT_TYPE, itemType,
                    Tracking.ATTRIBUTE.SERIESID,collectionId,
                    Tracking.ATTRIBUTE.PAGETITLE, dspType
            );
        }else {
            AppLogUtils.builder().eventSlotClick(

                    Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                    Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                    Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                    Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, position,
                    Tracking.ATTRIBUTE.CONTENT_TYPE, itemType,
                    Tracking.ATTRIBUTE.PAGETITLE, dspType
            );
        }
    }


}
