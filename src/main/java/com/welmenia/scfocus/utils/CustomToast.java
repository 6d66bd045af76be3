/*
 * Shows short or long system toasts and does nothing when the context is null.
 */
package com.welmenia.scfocus.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts for the old screens, with a text or a string resource.
 */
public class CustomToast {

    public static void showToast(Context context, String msg) {
        if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * resId must name a string resource: Toast.makeText resolves it and throws for an unknown id.
     */
    public static void showToast(Context context, int resId) {
        if (context != null) {
            Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showLongToast(Context context, String msg) {
        if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        }
    }
}
