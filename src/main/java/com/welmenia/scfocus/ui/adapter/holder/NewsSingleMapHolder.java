/*
 * Text news row with a single picture. setImage passes the first cached image URL of the item to
 * the normal list loader; the text comes from the parent class.
 */
package com.welmenia.scfocus.ui.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.NewsData;
import com.welmenia.scfocus.utils.GlideUtils;

public class NewsSingleMapHolder extends NewsTextHolder {
    protected ImageView iv;

    public NewsSingleMapHolder(View itemView, Context context) {
        super(itemView, context);
        iv = (ImageView) itemView.findViewById(R.id.item_img);
    }


    @Override
    public void setImage(Context context, NewsData data) {
        String node = data.getItemImageUrlCahe().getFirstUrl();
        GlideUtils.loadImgWithListNormal(context, node, iv);
    }

}
