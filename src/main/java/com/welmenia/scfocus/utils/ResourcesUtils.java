package com.welmenia.scfocus.utils;

import android.content.Context;

import com.welmenia.scfocus.R;

/**
 * Resource ids looked up by name at run time.
 */
public class ResourcesUtils {

    private static final int PAIKE_COVER_COUNT = 4;
    private static int paikeCoverIndex = 0;

    /**
     * Id of the named resource of the given type ("mipmap", "drawable", ...), 0 when there is none.
     */
    public static int getResId(Context context, String name, String defType) {
        if (context == null || name == null || name.isEmpty()) {
            return 0;
        }
        return context.getResources().getIdentifier(name, defType, context.getPackageName());
    }

    public static int getMipmapId(Context context, String name) {
        return getResId(context, name, "mipmap");
    }

    /**
     * The image placeholder: type 1 is the 16:9 one, any other the square one.
     */
    public static int getImgHolder(Context context, int type) {
        return type == 1 ? R.mipmap.ic_holder_16_9 : R.mipmap.ic_holder_1_1;
    }

    /**
     * Name of the next feed cover placeholder (mipmap ic_paike_cover_1..4), taken in turn so that
     * neighbouring feed items differ.
     */
    public static synchronized String getPaikeCoverName() {
        paikeCoverIndex = paikeCoverIndex % PAIKE_COVER_COUNT + 1;
        return "ic_paike_cover_" + paikeCoverIndex;
    }
}
