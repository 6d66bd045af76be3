/*
 * Tells whether this process is in the foreground, from the importance the system reports for it.
 */
package com.tordenix.rum.android.sdk.app;

import android.app.ActivityManager;

public final class ForegroundChecker {
    /**
     * True while this process has a visible activity.
     */
    public static boolean isForeground() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        // Smaller importance values rank higher, so foreground and visible processes both count.
        return info.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
    }
}
