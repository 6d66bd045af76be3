/*
 * Single-picture variant of the 24-hour row. setImage passes the first cached image URL of the
 * item to the 24-hour list loader; time and line handling come from the parent.
 */
package com.welmenia.scfocus.ui.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.NewsData;
import com.welmenia.scfocus.utils.GlideUtils;

public class NewsSingleMapHolder24 extends NewsTextHolder24 {
    protected ImageView iv;

    public NewsSingleMapHolder24(View itemView, Context context) {
        super(itemView, context);
        iv = (ImageView) itemView.findViewById(R.id.item_img);
    }


    @Override
    public void setImage(Context context, NewsData data) {
        String node = data.getItemImageUrlCahe().getFirstUrl();
        GlideUtils.loadImgWithList24h(context, node, iv);
    }
}
