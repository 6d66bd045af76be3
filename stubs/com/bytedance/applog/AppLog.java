// Stand-in for the RangersAppLog analytics SDK (not served): an outside service that records nothing remote. It keeps
// its setup (config, started, user id) and counts the events it was given, so the calls above it run.
package com.bytedance.applog;

import android.app.Activity;
import android.content.Context;

import com.bytedance.applog.exposure.ViewExposureManager;

import org.json.JSONObject;

public class AppLog {
    private static final ViewExposureManager EXPOSURE_MANAGER = new ViewExposureManager();
    private static InitConfig config;
    private static boolean started;
    private static boolean encryptAndCompress;
    private static String userUniqueId;
    private static int eventCount;

    public static void init(Context context, InitConfig initConfig, Activity activity) {
        config = initConfig;
    }

    public static void start() {
        started = true;
    }

    public static void setEncryptAndCompress(boolean enable) {
        encryptAndCompress = enable;
    }

    public static void setUserUniqueID(String id) {
        userUniqueId = id;
    }

    public static void onEventV3(String event) {
        onEventV3(event, null);
    }

    public static synchronized void onEventV3(String event, JSONObject params) {
        eventCount++;
    }

    public static ViewExposureManager getViewExposureManager() {
        return EXPOSURE_MANAGER;
    }
}
