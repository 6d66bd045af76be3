/*
 * Each level method prefixes the tag and sends the formatted message to android.util.Log; d and
 * debug write the same level, as do e and error.
 */
package com.tordenix.rum.android.sdk.log;

import android.util.Log;

/**
 * The SDK's log. Messages with arguments are formatted with String.format; a message that does not
 * format is logged as given.
 */
public final class Logger2 {
    /**
     * For example, tag "Net" is logged under "RUM-Net".
     */
    public static final String PREFIX = "RUM-";

    public static void d(String tag, String msg, Object... args) {
        Log.d(PREFIX + tag, format(msg, args));
    }

    public static void debug(String tag, String msg, Object... args) {
        Log.d(PREFIX + tag, format(msg, args));
    }

    public static void info(String tag, String msg, Object... args) {
        Log.i(PREFIX + tag, format(msg, args));
    }

    public static void warn(String tag, String msg, Object... args) {
        Log.w(PREFIX + tag, format(msg, args));
    }

    public static void e(String tag, String msg, Object... args) {
        Log.e(PREFIX + tag, format(msg, args));
    }

    public static void error(String tag, String msg, Object... args) {
        Log.e(PREFIX + tag, format(msg, args));
    }

    public static String format(String msg, Object... args) {
        // With no arguments the message is not formatted, so a literal "%" is kept as written, and
        // a null message logs as "null".
        if (msg == null || args == null || args.length == 0) {
            return String.valueOf(msg);
        }
        try {
            return String.format(msg, args);
        } catch (RuntimeException e) {
            return msg;
        }
    }
}
