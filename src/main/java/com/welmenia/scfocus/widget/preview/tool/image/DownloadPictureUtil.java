package com.welmenia.scfocus.widget.preview.tool.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.welmenia.scfocus.utils.UIUtils;
import com.welmenia.scfocus.widget.preview.tool.ui.ToastUtil;

/**
 * Saves a picture from its url into the gallery, off the main thread, and tells the result by a
 * toast.
 */
public class DownloadPictureUtil {

    public static void downloadPicture(final Context context, final String url) {
        new Thread(() -> {
            String path = "";
            try {
                Bitmap bitmap = Glide.with(context).asBitmap().load(url).submit().get();
                path = UIUtils.initImagePathToGallery(context, bitmap, String.valueOf(System.currentTimeMillis()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            ToastUtil.getInstance()._short(context, TextUtils.isEmpty(path) ? "保存失败" : "图片已保存到相册");
        }).start();
    }
}
