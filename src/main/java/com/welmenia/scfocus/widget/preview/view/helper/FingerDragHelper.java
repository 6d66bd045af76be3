/*
 * onInterceptTouchEvent follows each gesture from its down event and takes it over once a single
 * finger has moved vertically past the touch slop while no visible PhotoView child is zoomed.
 * onTouchEvent then moves and fades the whole layout with the finger. On up or cancel it either
 * finishes the hosting activity or animates back. mDownY and mDragging carry the gesture from the
 * intercept step to the touch handler.
 */
package com.welmenia.scfocus.widget.preview.view.helper;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.welmenia.scfocus.widget.preview.view.photoview.PhotoView;

/**
 * Wraps a picture of the image viewer: a vertical drag of the unzoomed picture moves it, and on
 * release past a fifth of the height closes the viewer, otherwise it springs back.
 */
public class FingerDragHelper extends LinearLayout {
    private final int mTouchSlop;
    private float mDownY;
    private boolean mDragging;

    public FingerDragHelper(Context context) {
        this(context, null);
    }

    public FingerDragHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private boolean isZoomed() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Only a visible PhotoView child with a scale above 1 blocks dragging, so a zoomed
            // picture keeps its pan gestures.
            if (child.getVisibility() == VISIBLE && child instanceof PhotoView && ((PhotoView) child).getScale() > 1f) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Uses raw screen y, so the layout's own translation during the drag does not
                // distort the measured distance.
                mDownY = ev.getRawY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Requires a single finger so a pinch is never taken for a drag; only vertical
                // distance counts.
                if (ev.getPointerCount() == 1 && !isZoomed() && Math.abs(ev.getRawY() - mDownY) > mTouchSlop) {
                    mDragging = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (mDragging) {
                    float dy = ev.getRawY() - mDownY;
                    setTranslationY(dy);
                    // Fades with distance: a 400px drag on a 1600px-high layout gives alpha 0.75,
                    // and a drag of the full height or more gives 0.
                    setAlpha(1f - Math.min(1f, Math.abs(dy) / getHeight()));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Closes only on a drag of more than a fifth of the height, for example over 320px
                // on 1600px, and only when the context is an Activity that can be finished.
                if (mDragging && Math.abs(getTranslationY()) > getHeight() / 5f && getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                } else {
                    animate().translationY(0).alpha(1f).setDuration(200).start();
                }
                mDragging = false;
                return true;
            default:
                // Consumes all other events so this view keeps getting the rest of the gesture.
                return true;
        }
    }
}
