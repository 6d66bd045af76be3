/*
 * Three-picture variant of the 24-hour row. It inherits the connector lines and 24-hour time text,
 * and loads the cached multi-URL array with the 24-hour list loader.
 */
package com.welmenia.scfocus.ui.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.NewsData;
import com.welmenia.scfocus.utils.GlideUtils;

public class NewsMultiMapHolder24 extends NewsTextHolder24 {
    protected ImageView iv1, iv2, iv3;

    public NewsMultiMapHolder24(View itemView, Context context) {
        super(itemView, context);
        iv1 = (ImageView) itemView.findViewById(R.id.item_img1);
        iv2 = (ImageView) itemView.findViewById(R.id.item_img2);
        iv3 = (ImageView) itemView.findViewById(R.id.item_img3);
    }


    @Override
    public void setImage(Context context, NewsData data) {
        String[] images = data.getItemImageUrlCahe().getMultiUrls();
        // A null array clears the views. Otherwise entries 0 to 2 are read.
        if (images != null) {
            // An array shorter than three entries throws partway through, leaving later views
            // showing their old images.
            GlideUtils.loadImgWithList24h(context, images[0], iv1);
            GlideUtils.loadImgWithList24h(context, images[1], iv2);
            GlideUtils.loadImgWithList24h(context, images[2], iv3);
        } else {
            iv1.setImageDrawable(null);
            iv2.setImageDrawable(null);
            iv3.setImageDrawable(null);
        }
    }
}
