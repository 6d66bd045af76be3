/*
 * Adds three image views to the text news row for items with three pictures. The base class binds
 * the text, and setImage fills the pictures from the item's cached URL array through the normal
 * list loader.
 */
package com.welmenia.scfocus.ui.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.NewsData;
import com.welmenia.scfocus.utils.GlideUtils;

public class HomeNewsMultiMapHolder extends HomeNewsTextHolder {
    protected ImageView iv1, iv2, iv3;

    public HomeNewsMultiMapHolder(Context context, View v) {
        super(context, v);
        iv1 = (ImageView) v.findViewById(R.id.item_img1);
        iv2 = (ImageView) v.findViewById(R.id.item_img2);
        iv3 = (ImageView) v.findViewById(R.id.item_img3);
    }

    @Override
    public void setImage(Context context, NewsData data) {
        // Reads indexes 0 to 2 of the cached array. A null array loads nothing, so the three views
        // are cleared.
        String[] urls = data.getItemImageUrlCahe().getMultiUrls();
        // When the array is present it must hold at least three entries, because index 2 is read
        // without a length check.
        if (urls != null) {
            GlideUtils.loadImgWithListNormal(context, urls[0], iv1);
            GlideUtils.loadImgWithListNormal(context, urls[1], iv2);
            GlideUtils.loadImgWithListNormal(context, urls[2], iv3);
        } else {
            // Clearing matters for a recycled row, which would otherwise keep showing the pictures
            // of the item it last displayed.
            iv1.setImageDrawable(null);
            iv2.setImageDrawable(null);
            iv3.setImageDrawable(null);
        }
    }
}
