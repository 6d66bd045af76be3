package com.welmenia.scfocus.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.welmenia.scfocus.application.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

/**
 * Frames of a video (local file or http url) as bitmaps.
 */
public class FirstFrameUtil {

    public static Bitmap getFirstFrame(String url) {
        return getFrameAtTime(url, 0);
    }

    /**
     * The frame nearest to positionMs; null when the video cannot be read.
     */
    public static Bitmap getFrameAtTime(String url, long positionMs) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (url.startsWith("http")) {
                retriever.setDataSource(url, new HashMap<>());
            } else {
                retriever.setDataSource(url);
            }
            return retriever.getFrameAtTime(positionMs * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Saves the first frame of the local video as a jpeg in the cache and returns its path, or ""
     * when there is no frame.
     */
    public static String getFirstFrameFromVideo(String videoPath) {
        Bitmap bitmap = getFirstFrame(videoPath);
        if (bitmap == null) {
            return "";
        }
        File file = new File(BaseApplication.getContext().getCacheDir(), "frame_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
