// Stand-in for the SuperLike animation library (not served): only the members this app calls.
package com.sum.slike;

import android.graphics.Bitmap;

/** Where SuperLikeLayout takes the pictures it sends flying. */
public final class BitmapProvider {
    private BitmapProvider() {
    }

    public interface Provider {
        /** One of the like pictures, picked at random; null draws nothing. */
        Bitmap getRandomBitmap();
    }
}
