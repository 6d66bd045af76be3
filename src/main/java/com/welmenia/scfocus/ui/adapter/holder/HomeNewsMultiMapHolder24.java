/*
 * Three-picture variant of the 24-hour text row. It loads through the 24-hour loader, and loadAt
 * checks every index so a short or null array clears the views it cannot fill.
 */
package com.welmenia.scfocus.ui.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.NewsData;
import com.welmenia.scfocus.utils.GlideUtils;

public class HomeNewsMultiMapHolder24 extends HomeNewsTextHolder24 {
    protected ImageView iv1, iv2, iv3;

    public HomeNewsMultiMapHolder24(Context context, View v) {
        super(context, v);
        iv1 = (ImageView) v.findViewById(R.id.item_img1);
        iv2 = (ImageView) v.findViewById(R.id.item_img2);
        iv3 = (ImageView) v.findViewById(R.id.item_img3);
    }

    @Override
    public void setImage(Context context, NewsData data) {
        // Reads indexes 0 to 2 of the cached array. Views without a URL are cleared so they do
        // not keep their previous images.
        String[] urls = data.getItemImageUrlCahe().getMultiUrls();
        loadAt(context, urls, 0, iv1);
        loadAt(context, urls, 1, iv2);
        loadAt(context, urls, 2, iv3);
    }

    /**
     * Example: with two URLs, iv1 and iv2 load indexes 0 and 1 and iv3 is cleared because 2 is not
     * below the length 2. A null array clears all three.
     */
    private void loadAt(Context context, String[] urls, int index, ImageView iv) {
        if (urls != null && index < urls.length) {
            GlideUtils.loadImgWithList24h(context, urls[index], iv);
        } else {
            iv.setImageDrawable(null);
        }
    }
}
