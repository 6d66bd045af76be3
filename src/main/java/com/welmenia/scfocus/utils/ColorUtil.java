/*
 * Small colour helpers: three clamp the HSV brightness of a colour, one picks a translucent light
 * tint, and one hands out background drawables in rotation using a shared static counter.
 */
package com.welmenia.scfocus.utils;

import android.graphics.Color;

import com.welmenia.scfocus.R;

import java.util.Random;

public class ColorUtil {

    private static int BG_COLOR = 0;

    /**
     * 将颜色亮度提高到至少0.99
     */
    public static int calcHsvColorLight(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Hue and saturation are kept, and HSVToColor returns a fully opaque colour, so any alpha
        // in the input is lost; the same holds for the two methods below.
        if (hsv[2] < 0.99f)
            hsv[2] = 0.99f;

        return Color.HSVToColor(hsv);
    }

    public static int calcHsvColorLight1(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        if (hsv[2] < 0.95f)
            hsv[2] = 0.95f;

        return Color.HSVToColor(hsv);
    }

    public static int calcHsvColorDark(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        if (hsv[2] > 0.4f)
            hsv[2] = 0.4f;

        return Color.HSVToColor(hsv);
    }

    public static int getRandomLightColor() {
        String[] colors = {"#F6FFED", "#E6F9FF"};
        String color = colors[new Random().nextInt(colors.length)];
        // Replaces the leading # with #E6, turning a six-digit RGB string into an eight-digit ARGB
        // string with alpha E6.
        return Color.parseColor("#E6" + color.substring(1));
    }

    public static int getBgColor() {
        // The position is read before the increment, so successive calls return bg 1, 2, 3, 4,
        // then 1 again.
        int pos = BG_COLOR % 4;
        BG_COLOR++;
        if (pos == 0) {
            return R.drawable.bg_paike_bg_1;
        } else if (pos == 1) {
            return R.drawable.bg_paike_bg_2;
        } else if (pos == 2) {
            return R.drawable.bg_paike_bg_3;
        } else {
            return R.drawable.bg_paike_bg_4;
        }
    }
}
