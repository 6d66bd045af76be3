/*
 * Tells whether the running app process holds a given permission.
 */
package com.tordenix.rum.android.sdk.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

public final class PermissionChecker {
    public static boolean hasPermission(Context context, String permission) {
        // Checking against this process's own pid and uid means the answer is about the app
        // itself.
        return context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }
}
