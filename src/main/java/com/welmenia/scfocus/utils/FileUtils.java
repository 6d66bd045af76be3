package com.welmenia.scfocus.utils;

import com.welmenia.scfocus.application.BaseApplication;

public class FileUtils {

    /**
     * Folder (ending in "/") for compressed videos waiting for upload, in the app's cache.
     */
    public static final String VIDEO_PATH = BaseApplication.getContext().getCacheDir().getAbsolutePath() + "/video/";
}
