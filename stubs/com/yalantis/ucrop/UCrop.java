// Stand-in for the uCrop image cropper (the fork PictureSelector uses is not served): only the members this app calls.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Crops without a screen of its own: the source is loaded through the image engine, cut to the
 * options' aspect ratio around its centre, written as JPEG to the destination, and the result is
 * handed to the fragment's onActivityResult under the request code (RESULT_OK with the output
 * Uri and size, or RESULT_CROP_ERROR with the error).
 */
public class UCrop {
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_OUTPUT_IMAGE_WIDTH = "com.yalantis.ucrop.ImageWidth";
    public static final String EXTRA_OUTPUT_IMAGE_HEIGHT = "com.yalantis.ucrop.ImageHeight";
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";
    public static final int RESULT_ERROR = 96;

    private static final int MAX_SIZE = 2048;

    private final Uri mSource;
    private final Uri mDestination;
    private final ArrayList<String> mDataSource;
    private Options mOptions = new Options();
    private UCropImageEngine mImageEngine;

    private UCrop(Uri source, Uri destination, ArrayList<String> dataSource) {
        mSource = source;
        mDestination = destination;
        mDataSource = dataSource;
    }

    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination, dataSource);
    }

    public UCrop withOptions(Options options) {
        mOptions = options;
        return this;
    }

    public void setImageEngine(UCropImageEngine engine) {
        mImageEngine = engine;
    }

    /**
     * Unlike uCrop, which starts its crop activity with startActivityForResult so that the user
     * can adjust the frame and the system returns the result, this stub calls the fragment's
     * onActivityResult itself, posted to the main thread.
     */
    public void start(final Activity activity, final Fragment fragment, final int requestCode) {
        if (mImageEngine == null) {
            finish(fragment, requestCode, null, new IllegalStateException("no image engine"));
            return;
        }
        mImageEngine.loadImage(activity, mSource, MAX_SIZE, MAX_SIZE, bitmap -> {
            if (bitmap == null) {
                finish(fragment, requestCode, null, new IllegalStateException("cannot load " + mSource));
                return;
            }
            try {
                Bitmap cropped = crop(bitmap);
                try (OutputStream out = "file".equals(mDestination.getScheme())
                        ? new FileOutputStream(mDestination.getPath()) : activity.getContentResolver().openOutputStream(mDestination)) {
                    cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                Intent data = new Intent()
                        .putExtra(MediaStore.EXTRA_OUTPUT, mDestination)
                        .putExtra(EXTRA_OUTPUT_URI, mDestination)
                        .putExtra(EXTRA_OUTPUT_IMAGE_WIDTH, cropped.getWidth())
                        .putExtra(EXTRA_OUTPUT_IMAGE_HEIGHT, cropped.getHeight());
                finish(fragment, requestCode, data, null);
            } catch (Exception e) {
                finish(fragment, requestCode, null, e);
            }
        });
    }

    private Bitmap crop(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        // Unlike uCrop's screen, where the user moves and zooms the frame, the cut here is always
        // centred. With no ratio set, or with either part zero, the whole loaded bitmap is kept.
        // For example, a 1:1 ratio on a 2048x1536 bitmap keeps the middle 1536x1536 region,
        // starting 256 px from the left.
        if (mOptions.aspectRatioX > 0 && mOptions.aspectRatioY > 0) {
            float ratio = mOptions.aspectRatioX / mOptions.aspectRatioY;
            if (width > height * ratio) {
                width = Math.round(height * ratio);
            } else {
                height = Math.round(width / ratio);
            }
        }
        return Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
    }

    @SuppressWarnings("deprecation")
    private static void finish(final Fragment fragment, final int requestCode, final Intent data, final Throwable error) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error == null) {
                fragment.onActivityResult(requestCode, Activity.RESULT_OK, data);
            } else {
                fragment.onActivityResult(requestCode, RESULT_ERROR, new Intent().putExtra(EXTRA_ERROR, error));
            }
        });
    }

    /** How the crop looks and behaves; here only the aspect ratio changes the result. */
    public static class Options {
        float aspectRatioX;
        float aspectRatioY;
        private boolean hideBottomControls;
        private boolean freeStyleCropEnabled;
        private boolean showCropFrame = true;
        private boolean showCropGrid = true;
        private boolean circleDimmedLayer;
        private boolean cropDragSmoothToCenter;
        private boolean forbidSkipMultipleCrop;
        private int statusBarColor;
        private int toolbarColor;
        private int toolbarWidgetColor;

        public void withAspectRatio(float x, float y) {
            aspectRatioX = x;
            aspectRatioY = y;
        }

        public void setHideBottomControls(boolean hide) {
            hideBottomControls = hide;
        }

        public void setFreeStyleCropEnabled(boolean enabled) {
            freeStyleCropEnabled = enabled;
        }

        public void setShowCropFrame(boolean show) {
            showCropFrame = show;
        }

        public void setShowCropGrid(boolean show) {
            showCropGrid = show;
        }

        public void setCircleDimmedLayer(boolean circle) {
            circleDimmedLayer = circle;
        }

        public void isCropDragSmoothToCenter(boolean smooth) {
            cropDragSmoothToCenter = smooth;
        }

        public void isForbidSkipMultipleCrop(boolean forbid) {
            forbidSkipMultipleCrop = forbid;
        }

        public void setStatusBarColor(int color) {
            statusBarColor = color;
        }

        public void setToolbarColor(int color) {
            toolbarColor = color;
        }

        public void setToolbarWidgetColor(int color) {
            toolbarWidgetColor = color;
        }
    }
}
