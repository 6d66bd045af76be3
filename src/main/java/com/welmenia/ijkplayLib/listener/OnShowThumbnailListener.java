package com.welmenia.ijkplayLib.listener;

import android.widget.ImageView;

/**
 * The implementer loads the preview into the given ImageView; nothing is returned.
 */
public interface OnShowThumbnailListener {
    /**
     * Get video preview image
     * @param view The preview will be shown
     */
    void onShowThumbnail(ImageView view);
}
