/*
 * Single-picture variant of the 24-hour text row.
 */
package com.welmenia.scfocus.ui.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.NewsData;
import com.welmenia.scfocus.utils.GlideUtils;

public class HomeNewsSingleMapHolder24 extends HomeNewsTextHolder24 {
    protected ImageView iv;

    public HomeNewsSingleMapHolder24(Context context, View v) {
        super(context, v);
        iv = (ImageView) v.findViewById(R.id.item_img);
    }

    @Override
    public void setImage(Context context, NewsData data) {
        // Uses the 24-hour loader with the first cached URL, unlike the non-24 single holder,
        // which builds its Glide request inline.
        GlideUtils.loadImgWithList24h(context, data.getItemImageUrlCahe().getFirstUrl(), iv);
    }
}
