package com.welmenia.scfocus.utils;

import android.widget.Toast;

import com.welmenia.scfocus.application.BaseApplication;

/**
 * Toasts on the application context: s for a short one, l for a long one.
 */
public class ToastUtils {

    public static void s(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void l(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(String msg, int duration) {
        if (msg == null || BaseApplication.getContext() == null) {
            return;
        }
        Toast.makeText(BaseApplication.getContext(), msg, duration).show();
    }
}
