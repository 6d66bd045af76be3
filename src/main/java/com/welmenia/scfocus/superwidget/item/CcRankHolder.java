/*
 * A holder for a ranking block that makes its binding public so callers can fill it directly. It
 * provides two tracking helpers that report exposure and clicks with the content type fixed as
 * "h5". Both combine the penetrate name, type and row with a column, URL and page title given by
 * the caller.
 */
package com.welmenia.scfocus.superwidget.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.BaseComponentBean;
import com.welmenia.scfocus.databinding.HolderCcRankBinding;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.AppLogUtils;

/**
 * 央媒榜单
 */
public class CcRankHolder extends RecyclerView.ViewHolder implements Penetrate {

    public HolderCcRankBinding binding;

    public CcRankHolder(HolderCcRankBinding ebinding) {
        super(ebinding.getRoot());
        binding = ebinding;
    }

    public void setData(BaseComponentBean itemModel) {
        itemModel.getNodeItemType();
    }

    /**
     * The caller passes the view that was exposed and its column. The slot row comes from the
     * penetrate ROW value.
     */
    public void trackingPiontExposure(View view, int columnIndex, String name, String url) {
        AppLogUtils.builder().sendExposureSimple(view,
                Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, columnIndex,
                Tracking.ATTRIBUTE.CONTENT_TYPE, "h5",
                Tracking.ATTRIBUTE.URL, url,
                Tracking.ATTRIBUTE.PAGETITLE, name
        );
    }

    /**
     * The rowIndex argument is reported as the slot column position, while the slot row again
     * comes from the penetrate ROW value.
     */
    public void trackingClick(int rowIndex, String name, String url) {
        AppLogUtils.builder().eventSlotClick(
                Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, rowIndex,
                Tracking.ATTRIBUTE.CONTENT_TYPE, "h5",
                Tracking.ATTRIBUTE.URL, url,
                Tracking.ATTRIBUTE.PAGETITLE, name
        );
    }
}
