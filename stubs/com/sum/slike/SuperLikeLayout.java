// Stand-in for the SuperLike animation library (not served): only the members this app calls.
package com.sum.slike;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * A see-through overlay: each launch sends one picture from the provider up and sideways from
 * (x, y), fading out over ANIMATION_MS. With eruption on, a launch sends a small burst instead.
 */
public class SuperLikeLayout extends View {
    public static final int TYPE_COMMENT = 1;

    private static final long ANIMATION_MS = 900;

    private static class Flyer {
        Bitmap bitmap;
        float x;
        float y;
        float dx;
        float dy;
        long start;
    }

    private final List<Flyer> mFlyers = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random mRandom = new Random();
    private BitmapProvider.Provider mProvider;
    private boolean mHasEruptionAnimation = true;

    public SuperLikeLayout(Context context) {
        super(context);
    }

    public SuperLikeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProvider(BitmapProvider.Provider provider) {
        mProvider = provider;
    }

    public void setHasEruptionAnimation(boolean hasEruptionAnimation) {
        mHasEruptionAnimation = hasEruptionAnimation;
    }

    /** Stops every running animation of the given type (all of them, here). */
    public void clear(int type) {
        mFlyers.clear();
        invalidate();
    }

    /** x, y: where it starts, in this view's coordinates; width bounds the sideways drift. */
    public void launch(int x, int y, int type, int width) {
        int count = mHasEruptionAnimation ? 6 : 1;
        float spread = Math.max(width, 1) / 4f;
        for (int i = 0; i < count; i++) {
            Bitmap bitmap = mProvider == null ? null : mProvider.getRandomBitmap();
            if (bitmap == null) {
                continue;
            }
            Flyer flyer = new Flyer();
            flyer.bitmap = bitmap;
            flyer.x = x;
            flyer.y = y;
            flyer.dx = (mRandom.nextFloat() - 0.5f) * spread;
            flyer.dy = -(spread + mRandom.nextFloat() * spread);
            flyer.start = System.currentTimeMillis();
            mFlyers.add(flyer);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long now = System.currentTimeMillis();
        Iterator<Flyer> it = mFlyers.iterator();
        while (it.hasNext()) {
            Flyer flyer = it.next();
            float t = (now - flyer.start) / (float) ANIMATION_MS;
            if (t >= 1f) {
                it.remove();
                continue;
            }
            mPaint.setAlpha((int) (255 * (1f - t)));
            float left = flyer.x + flyer.dx * t - flyer.bitmap.getWidth() / 2f;
            float top = flyer.y + flyer.dy * t - flyer.bitmap.getHeight() / 2f;
            canvas.drawBitmap(flyer.bitmap, left, top, mPaint);
        }
        if (!mFlyers.isEmpty()) {
            postInvalidateOnAnimation();
        }
    }
}
