/*
 * Overrides dispatchTouchEvent to steer the parent's interception before the list handles each
 * event. On down the parent is kept from intercepting, and on each move the choice is made again
 * from the distance covered since the down point.
 */
package com.welmenia.scfocus.widget.zxing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView nested in a scrolling parent: a mostly horizontal drag stays with the list, a
 * mostly vertical one goes to the parent.
 */
public class SonRecyclerview extends RecyclerView {
    private float mDownX;
    private float mDownY;

    public SonRecyclerview(@NonNull Context context) {
        super(context);
    }

    public SonRecyclerview(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SonRecyclerview(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                // Blocks the parent from the first event so it cannot take the gesture before its
                // direction is known.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - mDownX);
                float dy = Math.abs(ev.getY() - mDownY);
                // Compares against the down point, not the last move: 30px across and 10px down
                // keeps the gesture in the list, while 10 across and 30 down lets the parent
                // intercept. Equal distances stay with the list.
                getParent().requestDisallowInterceptTouchEvent(dx >= dy);
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
