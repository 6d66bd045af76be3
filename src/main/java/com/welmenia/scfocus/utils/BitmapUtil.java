package com.welmenia.scfocus.utils;

import org.xutils.image.ImageOptions;

public class BitmapUtil {

    /**
     * xUtils image options for article images: cached in memory, kept at the picture's ratio.
     */
    public static final ImageOptions imageOptions = new ImageOptions.Builder()
            .setUseMemCache(true)
            .setIgnoreGif(false)
            .build();
}
