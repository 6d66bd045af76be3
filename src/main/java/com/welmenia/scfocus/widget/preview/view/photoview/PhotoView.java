/*
 * The drawn matrix is the base matrix, which fits the drawable centred in the view, followed by
 * mSuppMatrix, which holds the user's zoom and pan. Pinch and double tap change the zoom, drags
 * pan only while zoomed, and every change ends in applyMatrix. updateBaseMatrix runs on a new
 * drawable or a size change and resets both matrices, so any zoom is lost then. getScale reads the
 * zoom from mSuppMatrix alone.
 */
package com.welmenia.scfocus.widget.preview.view.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView that fits its picture and lets it be zoomed (pinch, double tap) between 1x and 3x and
 * moved while zoomed.
 */
public class PhotoView extends ImageView {
    private static final float MAX_SCALE = 3f;

    /**
     * Fit of the drawable into the view, rebuilt by updateBaseMatrix.
     */
    private final Matrix mBaseMatrix = new Matrix();
    /**
     * User zoom and pan on top of the fit; the identity means not zoomed.
     */
    private final Matrix mSuppMatrix = new Matrix();
    /**
     * Scratch matrix passed to setImageMatrix, rebuilt from the other two on each apply.
     */
    private final Matrix mDrawMatrix = new Matrix();
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setImageMatrix only takes effect with the MATRIX scale type.
        super.setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // Clamps the resulting zoom to 1..3 and turns it back into a factor: at scale 2.5
                // a pinch factor of 1.6 would give 4, which is clamped to 3, so the applied factor
                // is 3/2.5 = 1.2.
                float target = Math.max(1f, Math.min(MAX_SCALE, getScale() * factor));
                factor = target / getScale();
                mSuppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (getScale() > 1f) {
                    // The distances are previous minus current position, so they are negated to
                    // move the picture with the finger.
                    mSuppMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (getScale() > 1f) {
                    // A zoomed picture goes back to the plain fit; from 1x a double tap zooms to
                    // 2x around the tapped point.
                    mSuppMatrix.reset();
                } else {
                    mSuppMatrix.postScale(2f, 2f, e.getX(), e.getY());
                }
                applyMatrix();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }
        });
    }

    /** Current zoom, 1 when the picture just fits. */
    public float getScale() {
        float[] values = new float[9];
        mSuppMatrix.getValues(values);
        // Every postScale here uses equal x and y factors, so the x scale alone gives the zoom.
        return values[Matrix.MSCALE_X];
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Called from the superclass constructor before the matrix fields exist.
        if (mSuppMatrix != null) {
            updateBaseMatrix();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBaseMatrix();
    }

    private void updateBaseMatrix() {
        Drawable d = getDrawable();
        mSuppMatrix.reset();
        mBaseMatrix.reset();
        // With no drawable, no laid-out size or no intrinsic size there is nothing to fit, so both
        // matrices stay at identity.
        if (d == null || getWidth() == 0 || getHeight() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            applyMatrix();
            return;
        }
        RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        RectF dst = new RectF(0, 0, getWidth(), getHeight());
        // CENTER keeps the aspect ratio and centres the picture: a 1000x500 picture in a 500x800
        // view is scaled by 0.5 to 500x250 and moved down (800-250)/2 = 275.
        mBaseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        applyMatrix();
    }

    private void applyMatrix() {
        mDrawMatrix.set(mBaseMatrix);
        // postConcat applies mSuppMatrix after the fit, so zoom focus points and pan distances are
        // in view coordinates.
        mDrawMatrix.postConcat(mSuppMatrix);
        setImageMatrix(mDrawMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        if (getParent() != null) {
            // While zoomed the picture keeps the gesture from the pager.
            getParent().requestDisallowInterceptTouchEvent(getScale() > 1f);
        }
        // Takes every event so the detectors see whole gestures; taps become clicks only through
        // onSingleTapConfirmed.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
