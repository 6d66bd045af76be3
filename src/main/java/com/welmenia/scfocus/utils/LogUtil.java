/*
 * Error-level logging helpers; String.valueOf turns a null message into the text "null" instead of
 * failing.
 */
package com.welmenia.scfocus.utils;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "scfocus";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
