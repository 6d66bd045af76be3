/*
 * Lets a scrollable child inside a ViewPager2 page keep the drags it can still scroll, by setting
 * the ancestors' disallow-intercept flag from onInterceptTouchEvent. On each event it finds the
 * nearest ViewPager2 ancestor and asks the first child whether it can scroll along the pager's
 * axis. Move events are measured from the recorded down position. The host never intercepts for
 * itself and returns FrameLayout's own result.
 */
package com.welmenia.scfocus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Wraps a scrollable child inside a ViewPager2 page: while the child can still scroll in the
 * pager's direction, the pager is kept from taking the gesture.
 */
public class NestedScrollableHost extends FrameLayout {

    /**
     * Distance in pixels that a scaled move must exceed before the gesture is classified.
     */
    private int touchSlop;
    private float initialX;
    private float initialY;

    public NestedScrollableHost(@NonNull Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public NestedScrollableHost(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private ViewPager2 getParentViewPager() {
        // Walks up the ancestors until it finds a ViewPager2; returns null when there is none, and
        // then the host does nothing.
        View v = getParent() instanceof View ? (View) getParent() : null;
        while (v != null && !(v instanceof ViewPager2)) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return (ViewPager2) v;
    }

    private boolean canChildScroll(int orientation, float delta) {
        // The scroll direction is opposite to the finger's: a finger moving right (delta +30)
        // gives direction -1, which asks whether the child can scroll back toward its start.
        int direction = -(int) Math.signum(delta);
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        if (child == null) {
            return false;
        }
        if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            return child.canScrollHorizontally(direction);
        }
        return child.canScrollVertically(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        handleInterceptTouchEvent(e);
        return super.onInterceptTouchEvent(e);
    }

    private void handleInterceptTouchEvent(MotionEvent e) {
        ViewPager2 pager = getParentViewPager();
        if (pager == null) {
            return;
        }
        int orientation = pager.getOrientation();
        // Early return if the child can't scroll in the pager's direction
        if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f)) {
            return;
        }
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            initialX = e.getX();
            initialY = e.getY();
            // Claims the gesture at once so the pager cannot take it before the move direction is
            // known; requestDisallowInterceptTouchEvent passes up to every ancestor.
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = e.getX() - initialX;
            float dy = e.getY() - initialY;
            boolean isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL;
            // Movement along the pager's axis counts half, so a drag counts as along the pager
            // only when it is more than twice as long on that axis. On a horizontal pager, dx 40
            // and dy 25 scale to 20 and 25 and count as perpendicular.
            float scaledDx = Math.abs(dx) * (isVpHorizontal ? .5f : 1f);
            float scaledDy = Math.abs(dy) * (isVpHorizontal ? 1f : .5f);
            // Below the slop the request made on down still stands; because the values are scaled,
            // a move along the axis must exceed twice touchSlop.
            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                if (isVpHorizontal == (scaledDy > scaledDx)) {
                    // Gesture is perpendicular to the pager: let every parent take it
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    // Gesture along the pager: keep it while the child can scroll that way
                    getParent().requestDisallowInterceptTouchEvent(canChildScroll(orientation, isVpHorizontal ? dx : dy));
                }
            }
        }
    }
}
