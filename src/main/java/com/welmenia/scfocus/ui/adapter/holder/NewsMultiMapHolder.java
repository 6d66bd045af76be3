/*
 * Adds a row of three pictures to the basic text news row. Text binding is inherited, and setImage
 * loads the three URLs from the item's cached multi-URL array with the normal list loader, or
 * clears all three views when there is no array.
 */
package com.welmenia.scfocus.ui.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jiongbull.jlog.JLog;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.NewsData;
import com.welmenia.scfocus.utils.GlideUtils;

public class NewsMultiMapHolder extends NewsTextHolder {
    protected LinearLayout ll;
    protected ImageView iv1, iv2, iv3;

    protected boolean haseSet169_1, haseSet169_2, haseSet169_3;

    public NewsMultiMapHolder(View itemView, Context context) {
        super(itemView, context);

        ll = (LinearLayout) itemView.findViewById(R.id.item_multi_lay_pics);
        iv1 = (ImageView) itemView.findViewById(R.id.item_img1);
        iv2 = (ImageView) itemView.findViewById(R.id.item_img2);
        iv3 = (ImageView) itemView.findViewById(R.id.item_img3);
    }


    @Override
    public void setImage(Context context, NewsData data) {
        String[] images = data.getItemImageUrlCahe().getMultiUrls();
        // With no URL array the three views are cleared.
        if (images != null) {
            // Before the first layout pass, both sizes print as 0.
            JLog.e("lay :" + ll.getWidth() + " " + ll.getHeight());

            // The array needs at least three entries. A shorter array throws here, before the
            // remaining views are updated.
            GlideUtils.loadImgWithListNormal(context, images[0], iv1);
            GlideUtils.loadImgWithListNormal(context, images[1], iv2);
            GlideUtils.loadImgWithListNormal(context, images[2], iv3);
        } else {
            iv1.setImageDrawable(null);
            iv2.setImageDrawable(null);
            iv3.setImageDrawable(null);
        }
    }

}
