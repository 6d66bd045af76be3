/*
 * Builds the bitmap providers the like animation draws from. Each drawable resource is rendered
 * once into a square bitmap at a fixed dp size. The returned provider then hands back one of those
 * bitmaps, chosen at random on every request.
 */
package com.welmenia.scfocus.utils.superlike;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.sum.slike.BitmapProvider;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.utils.ScreenUtils;

import java.util.Random;

/**
 * The pictures the like burst throws: small ones for comment likes (smooth), larger ones for
 * content likes (HD). Each provider draws its pictures once and then picks one at random.
 */
public class BitmapProviderFactory {

    private static final int[] SMOOTH = {R.drawable.icon_red_like, R.drawable.icon_blue_like};
    private static final int[] HD = {R.mipmap.ic_like_live_sel, R.drawable.icon_red_like, R.drawable.icon_blue_like};

    public static BitmapProvider.Provider getSmoothProvider(Context context) {
        return provider(context, SMOOTH, 24);
    }

    public static BitmapProvider.Provider getHDProvider(Context context) {
        return provider(context, HD, 40);
    }

    private static BitmapProvider.Provider provider(Context context, int[] resIds, int sizeDp) {
        // Sizes are given in dp and converted to px here. Every bitmap is size by size px, so a
        // non-square drawable is stretched to fill it.
        int size = ScreenUtils.getTrueDp(context, sizeDp);
        Bitmap[] bitmaps = new Bitmap[resIds.length];
        for (int i = 0; i < resIds.length; i++) {
            Drawable drawable = ContextCompat.getDrawable(context, resIds[i]);
            if (drawable != null) {
                Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                drawable.setBounds(0, 0, size, size);
                drawable.draw(new Canvas(bitmap));
                bitmaps[i] = bitmap;
            }
        }
        // One Random serves all calls of the provider. With the three HD pictures, nextInt(3)
        // returns 0, 1 or 2, each an index into bitmaps.
        Random random = new Random();
        return () -> bitmaps[random.nextInt(bitmaps.length)];
    }
}
