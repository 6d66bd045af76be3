/*
 * Adds one image view to the text news row. setImage loads the first cached URL with Glide.
 */
package com.welmenia.scfocus.ui.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.NewsData;

public class HomeNewsSingleMapHolder extends HomeNewsTextHolder {
    protected ImageView iv;

    public HomeNewsSingleMapHolder(Context context, View v) {
        super(context, v);
        iv = (ImageView) v.findViewById(R.id.item_img);

    }

    @Override
    public void setImage(Context context, NewsData data) {
        // list_normal_default shows while the picture loads and stays in place if the load fails.
        // Calling into on the same view replaces any request still pending for it from an earlier
        // bind.
        Glide.with(context)
                .load(data.getItemImageUrlCahe().getFirstUrl())
                .placeholder(R.drawable.list_normal_default)
                .error(R.drawable.list_normal_default)
                .into(iv);
    }
}
