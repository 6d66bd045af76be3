/*
 * Loads the fonts/msyh.ttf asset into one shared Typeface on the first request and returns it
 * afterwards; if loading throws, getTypeface returns null and the next call tries again.
 */
package com.welmenia.scfocus.utils;

import android.content.Context;
import android.graphics.Typeface;

public class FontProvider {

    private static Typeface face;

    public static void init(Context context){
        face = Typeface.createFromAsset(context.getAssets(),"fonts/msyh.ttf");
    }

    public static Typeface getTypeface(Context context){
        if (face == null){
            try{
                init(context);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        return face;
    }
}
