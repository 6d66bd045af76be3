/*
 * Converts between dp and pixels with the display density, rounding positive values to the nearest
 * whole number.
 */
package com.welmenia.scfocus.utils;

import android.content.Context;

public class DensityUtil {

    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Example: density 2.75, 10 dp → 27.5 + 0.5 → 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
