package com.tordenix.rum.android.sdk.logging;

import com.tordenix.rum.android.sdk.log.Logger2;

/**
 * The exporter's log; it writes through Logger2.
 */
public final class RumLogger {
    public static void debug(String tag, String msg) {
        Logger2.debug(tag, msg);
    }

    public static void error(String tag, String msg) {
        Logger2.error(tag, msg);
    }
}
