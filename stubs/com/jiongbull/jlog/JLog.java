// Stand-in for the JLog logging library (not served): only the members this app calls; it hands on to android.util.Log.
package com.jiongbull.jlog;

import android.util.Log;

public final class JLog {
    private static final String DEFAULT_TAG = "JLog";
    private static final Settings SETTINGS = new Settings();

    private JLog() {
    }

    public static Settings getSettings() {
        return SETTINGS;
    }

    public static void e(String msg) {
        e(DEFAULT_TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (SETTINGS.isDebug()) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    /** The logger's settings; logging is on unless turned off. */
    public static final class Settings {
        private boolean debug = true;

        public boolean isDebug() {
            return debug;
        }
    }
}
