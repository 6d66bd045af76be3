package com.welmenia.scfocus.widget.preview;

import android.content.Context;
import android.content.Intent;

import com.welmenia.scfocus.ui.activity.ShowPicActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the big-image viewer (ShowPicActivity) on a list of image urls, starting at an index. Also
 * names the gallery folder that saved images go into.
 */
public class ImagePreview {
    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context context;
    private List<String> imageList = new ArrayList<>();
    private int index;
    private String folderName = "Download";

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setImageList(List<String> imageList) {
        this.imageList = imageList;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public String getFolderName() {
        return folderName;
    }

    public void start() {
        if (context == null || imageList == null || imageList.isEmpty()) {
            return;
        }
        Intent intent = new Intent(context, ShowPicActivity.class);
        intent.putStringArrayListExtra("imgUrlList", new ArrayList<>(imageList));
        intent.putExtra("imgIndex", index);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // The viewer has its own copy; the context is not kept.
        context = null;
    }
}
