package com.tordenix.rum.android.sdk.util;

import android.util.Log;

public final class ErrorUtil2 {
    public static String getStackTrace(Throwable t) {
        return Log.getStackTraceString(t);
    }

    /**
     * The message, or the class name when the throwable has none.
     */
    public static String getMessage(Throwable t) {
        if (t == null) {
            return null;
        }
        return t.getMessage() != null ? t.getMessage() : t.getClass().getName();
    }
}
