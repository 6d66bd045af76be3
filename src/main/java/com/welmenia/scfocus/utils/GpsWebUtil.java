package com.welmenia.scfocus.utils;

import android.Manifest;
import android.app.Activity;
import android.webkit.GeolocationPermissions;

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;

/**
 * Answers a web page's geolocation prompt: asks for the location permission, then grants or
 * refuses the page (not remembered, so the page asks again next time).
 */
public class GpsWebUtil {

    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    public static void webRequestGps(Activity activity, String origin, GeolocationPermissions.Callback callback) {
        webRequestGps(activity, allow -> callback.invoke(origin, allow, false));
    }

    public static void webRequestGps(Activity activity, String origin, GeolocationPermissionsCallback callback) {
        webRequestGps(activity, allow -> callback.invoke(origin, allow, false));
    }

    /** The page's answer, whichever WebView asked. */
    private interface Answer {
        void invoke(boolean allow);
    }

    private static void webRequestGps(Activity activity, Answer answer) {
        XPermissionUtils.requestPermissions(activity, 1, PERMISSIONS, new XPermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                answer.invoke(true);
            }

            @Override
            public void onPermissionDenied(String[] deniedPermissions, boolean alwaysDenied) {
                answer.invoke(false);
                XPermissionUtils.permissionDenied(alwaysDenied, activity);
            }
        });
    }
}
