/*
 * Keeps one shared instance that posts each toast to a main-looper Handler, so _short can be
 * called from any thread, such as a download receiver or a save worker.
 */
package com.welmenia.scfocus.widget.preview.tool.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toasts of the image viewer tools, shown on the main thread.
 */
public class ToastUtil {
    private static final ToastUtil INSTANCE = new ToastUtil();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static ToastUtil getInstance() {
        return INSTANCE;
    }

    public void _short(final Context context, final String text) {
        // Shows the toast with the application context rather than the given one, at the time the
        // main thread runs the post.
        handler.post(() -> Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show());
    }
}
