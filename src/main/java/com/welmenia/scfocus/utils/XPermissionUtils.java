/*
 * requestPermissions asks only for the permissions not yet granted and stores the listener under
 * its request code. onRequestPermissionsResult looks the listener up, removes it, and reports a
 * grant or a denial, saying whether a denied permission can no longer be asked for.
 * permissionDenied turns that outcome into a toast or a settings dialog.
 */
package com.welmenia.scfocus.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission requests with a listener per request code. The activity must pass its
 * onRequestPermissionsResult here (BaseSActivity does).
 */
public class XPermissionUtils {

    public interface OnPermissionListener {
        void onPermissionGranted();

        /**
         * @param alwaysDenied true when the user ticked "don't ask again" for one of them
         */
        void onPermissionDenied(String[] deniedPermissions, boolean alwaysDenied);
    }

    /**
     * Keyed by request code: a second request with the same code before its result arrives
     * replaces the first listener, and an entry stays until a matching result comes in.
     */
    private static final SparseArray<OnPermissionListener> LISTENERS = new SparseArray<>();

    public static void requestPermissions(Activity activity, int requestCode, String[] permissions,
                                          OnPermissionListener listener) {
        List<String> denied = getDeniedPermissions(activity, permissions);
        // When everything is already granted, the listener is called at once and nothing is stored
        // or requested.
        if (denied.isEmpty()) {
            listener.onPermissionGranted();
            return;
        }
        LISTENERS.put(requestCode, listener);
        ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), requestCode);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        OnPermissionListener listener = LISTENERS.get(requestCode);
        if (listener == null) {
            return;
        }
        // Removed before calling back, so the listener can start a new request with the same code
        // from its callback.
        LISTENERS.remove(requestCode);
        List<String> denied = new ArrayList<>();
        // Checking both lengths keeps the loop inside both arrays.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // An empty result, which the platform gives when the request is cancelled, counts as a
        // denial with an empty denied array.
        if (denied.isEmpty() && grantResults.length > 0) {
            listener.onPermissionGranted();
        } else {
            boolean alwaysDenied = false;
            for (String permission : denied) {
                // After a denial, false here means the system will no longer prompt, and one such
                // permission is enough to set alwaysDenied.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    alwaysDenied = true;
                    break;
                }
            }
            listener.onPermissionDenied(denied.toArray(new String[0]), alwaysDenied);
        }
    }

    /**
     * After a denial: when the user chose "don't ask again" offers the app's settings page,
     * otherwise just says the feature needs the permission.
     */
    public static void permissionDenied(boolean alwaysDenied, Context context) {
        if (context == null) {
            return;
        }
        if (!alwaysDenied) {
            ToastUtils.showShort("您拒绝了权限，该功能无法使用");
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("权限申请")
                .setMessage("该功能需要的权限已被禁止，请在设置中开启")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // The "package:" URI opens this app's own details page in system settings.
                    intent.setData(Uri.parse("package:" + context.getPackageName()));
                    context.startActivity(intent);
                })
                .show();
    }

    /**
     * Whether the app may draw over other apps (for the floating player).
     */
    public static boolean hasFloatPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }

    private static List<String> getDeniedPermissions(Context context, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }
}
