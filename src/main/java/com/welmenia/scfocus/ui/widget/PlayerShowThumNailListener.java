/*
 * Supplies the thumbnail for the video player. onShowThumbnail loads the stored URL into the
 * player's ImageView through GlideUtils, or shows the default banner drawable when no URL is held.
 * The two setImgUrl overloads pick that URL, either from a raw string or from a news item's image
 * data, and return this so calls can be chained before the listener is handed to the player.
 */
package com.welmenia.scfocus.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.welmenia.ijkplayLib.listener.OnShowThumbnailListener;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.ItemImageUrlCahe;
import com.welmenia.scfocus.beans.NewsData;
import com.welmenia.scfocus.utils.GlideUtils;

public class PlayerShowThumNailListener implements OnShowThumbnailListener {

    private Context context;
    private String imgUrl;

    public PlayerShowThumNailListener(Context context, String imgUrl) {
        this.context = context;
        this.imgUrl = imgUrl;
    }

    @Override
    public void onShowThumbnail(ImageView ivThumbnail) {
        if (imgUrl == null) {
            ivThumbnail.setImageResource(R.drawable.banner_default);
        } else {
            GlideUtils.loadImgWithBannerDef(context, imgUrl, ivThumbnail);
        }
    }

    public PlayerShowThumNailListener setImgUrl(String imgUrl) {
        // Empty strings and the URL already held are ignored, so the earlier URL stays in place. A
        // semicolon-separated list keeps only its first entry, so "a.jpg;b.jpg" becomes "a.jpg".
        if (!TextUtils.isEmpty(imgUrl) && !imgUrl.equals(this.imgUrl)) {
            String tempUrl = imgUrl;
            if (imgUrl.contains(";")) {
                tempUrl = imgUrl.split(";")[0];
            }
            this.imgUrl = tempUrl;
        }
        return this;
    }

    public PlayerShowThumNailListener setImgUrl(NewsData data) {
        if (data != null) {
            String tempImgUrl = "";
            ItemImageUrlCahe ic = data.getItemImageUrlCahe();
            // With no cached ItemImageUrlCahe, one is built from the news image fields. With
            // neither, the current URL is left unchanged.
            if (ic == null) {
                if (TextUtils.isEmpty(data.getNewsImage())) {
                    return this;
                } else {
                    ic = new ItemImageUrlCahe(data.getNewsImage(), data.getNewsImageName());
                }
            }
            if (ic.isSingle()) {
                tempImgUrl = ic.getFirstUrl();
            } else {
                tempImgUrl = ic.getMultiUrls()[0];
            }
            this.imgUrl = tempImgUrl;
        }
        return this;
    }
}
