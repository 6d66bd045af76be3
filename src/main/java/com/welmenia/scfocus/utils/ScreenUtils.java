/*
 * Screen measurements in physical pixels, plus variants divided by display density that a web page
 * can use as CSS pixels. The status bar height comes from a system dimen resource, and the
 * navigation bar height from comparing the real and usable display sizes.
 */
package com.welmenia.scfocus.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * dp to px for this device.
     */
    public static int getTrueDp(Context context, int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5, which is 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        // Gives 0 when the system has no such resource.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /**
     * The status bar height as a web page measures it (CSS px).
     */
    public static int getStatusBarHeightForH5(Context context) {
        // The division truncates: an 80 px bar at density 3 gives 26.
        return (int) (getStatusBarHeight(context) / context.getResources().getDisplayMetrics().density);
    }

    /**
     * Height of the navigation bar actually shown: the real display height less the usable one.
     */
    public static int getRealNavigationBarHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return 0;
        }
        Display display = wm.getDefaultDisplay();
        DisplayMetrics real = new DisplayMetrics();
        display.getRealMetrics(real);
        Point usable = new Point();
        display.getSize(usable);
        // getRealMetrics includes the system bars and getSize leaves them out, so 2400 real minus
        // 2280 usable gives 120. The result is clamped to 0.
        int height = real.heightPixels - usable.y;
        return Math.max(height, 0);
    }

    public static int getRealNavigationBarHeightForH5(Context context) {
        return (int) (getRealNavigationBarHeight(context) / context.getResources().getDisplayMetrics().density);
    }
}
