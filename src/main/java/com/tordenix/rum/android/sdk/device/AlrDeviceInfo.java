/*
 * Collects device and OS facts for reporting. The constructor gathers the fixed facts once into a
 * DeviceInfo, while getOsInfo builds a fresh OsInfo on each call from live system services. get
 * keeps one shared instance, built from the first context passed; later contexts are ignored.
 * deviceId backs the device id with a value saved in its own private preferences file.
 */
package com.tordenix.rum.android.sdk.device;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.tordenix.rum.android.sdk.deviceinfo.DeviceInfo;
import com.tordenix.rum.android.sdk.deviceinfo.OsInfo;

import java.util.Locale;
import java.util.UUID;

/**
 * Device and OS facts. The device id is a random id kept in the app's preferences, so it stays
 * the same across starts.
 */
public class AlrDeviceInfo {
    public static volatile AlrDeviceInfo instance;
    public final Context context;
    public final DeviceInfo deviceInfo;

    public AlrDeviceInfo(Context context) {
        // Prefers the application context, so the long-lived instance does not hold an activity;
        // it falls back to the given context when there is none.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        DisplayMetrics metrics = this.context.getResources().getDisplayMetrics();
        // Takes the first supported ABI as the architecture, or null if the list is empty, and
        // formats resolution as width*height, e.g. 1080*2340; deviceId may write preferences here.
        this.deviceInfo = new DeviceInfo(deviceId(this.context), Build.BRAND, Build.MODEL, Build.DEVICE,
                Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : null,
                metrics.widthPixels + "*" + metrics.heightPixels);
    }

    /**
     * Synchronized, so two threads making the first call cannot build two instances.
     */
    public static synchronized AlrDeviceInfo get(Context context) {
        if (instance == null) {
            instance = new AlrDeviceInfo(context);
        }
        return instance;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    /**
     * Read anew on each call: uptime, battery and signal change.
     */
    public OsInfo getOsInfo() {
        OsInfo os = new OsInfo();
        os.buildId = Build.ID;
        os.description = Build.DISPLAY;
        os.version = Build.VERSION.RELEASE;
        os.apiLevel = Build.VERSION.SDK_INT;
        // Milliseconds since boot, including deep sleep, cut to whole seconds, e.g. 93,500 ms
        // gives 93.
        os.uptime = SystemClock.elapsedRealtime() / 1000;
        os.language = Locale.getDefault().toLanguageTag();
        os.signalStrength = signalLevel();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(memoryInfo);
            // If no ActivityManager is available, memoryLimit stays null.
            os.memoryLimit = memoryInfo.totalMem;
        }
        os.diskLimit = new StatFs(Environment.getDataDirectory().getPath()).getTotalBytes();
        BatteryManager bm = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        // A missing manager or a negative reading leaves battery null; otherwise the percentage
        // becomes a fraction, e.g. 85 gives 0.85f.
        int capacity = bm == null ? -1 : bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        os.battery = capacity < 0 ? null : capacity / 100f;
        return os;
    }

    /**
     * 0 (none) to 4 (great); 0 when unknown.
     */
    public final int signalLevel() {
        // TelephonyManager.getSignalStrength exists only from API 28 (P), so older versions report
        // 0.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return 0;
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            SignalStrength strength = tm == null ? null : tm.getSignalStrength();
            return strength == null ? 0 : strength.getLevel();
        } catch (Exception e) {
            // Any failure while reading the signal gives 0 instead of breaking getOsInfo.
            return 0;
        }
    }

    public static String deviceId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("rum_device", Context.MODE_PRIVATE);
        String id = prefs.getString("device_id", null);
        // On the first call a random UUID is made and saved with apply; later calls read it back,
        // so the id changes only if the app's data is cleared.
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("device_id", id).apply();
        }
        return id;
    }
}
