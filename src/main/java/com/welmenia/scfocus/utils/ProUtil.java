/*
 * Assorted helpers: clock-style duration text, a greeting chosen by time of day, a short
 * vibration, a WeChat install check, and launching a WeChat mini program through the WeChat open
 * SDK with the app id from Constants.
 */
package com.welmenia.scfocus.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.welmenia.scfocus.application.Constants;

import java.util.Calendar;
import java.util.Locale;

public class ProUtil {

    /**
     * Seconds as "mm:ss", or "h:mm:ss" from one hour on.
     */
    public static String formattedTime(long seconds) {
        // Negative input is clamped, so it formats as "00:00".
        if (seconds < 0) {
            seconds = 0;
        }
        // Worked example: 3725 s gives h=1, m=(3725%3600)/60=125/60=2 and s=5, formatted as
        // "1:02:05", while 125 s gives "02:05". Minutes stay below 60 because the hours take the
        // rest.
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        if (h > 0) {
            return String.format(Locale.CHINA, "%d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.CHINA, "%02d:%02d", m, s);
    }

    /**
     * The AI search greeting for the current time of day.
     */
    public static String getAIGreetings() {
        // Hour of day in the device's time zone, 0 to 23. The branches split it at 6, 9, 12, 14
        // and 18, so 13 falls in the noon band.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        String time;
        if (hour < 6) {
            time = "凌晨好";
        } else if (hour < 9) {
            time = "早上好";
        } else if (hour < 12) {
            time = "上午好";
        } else if (hour < 14) {
            time = "中午好";
        } else if (hour < 18) {
            time = "下午好";
        } else {
            time = "晚上好";
        }
        return "Hi，" + time + "，有什么可以帮你？";
    }

    public static void vibrator(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        // VibrationEffect exists from API 26 (O); older systems use the millisecond overload with
        // the same 100 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(100);
        }
    }

    public static boolean isInstallWechat(Context context) {
        try {
            // Any installed package with this package name counts as WeChat; NameNotFoundException
            // means it is not installed.
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens a WeChat mini program (userName is its original id) at path.
     */
    public static void jumpToWechatMiniProgram(Context context, String userName, String path, boolean release) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, Constants.WX_APP_ID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        // With release true the published build opens; with false the preview build opens.
        req.miniprogramType = release ? WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
                : WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
        api.sendReq(req);
    }
}
