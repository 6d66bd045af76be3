/*
 * Frame layout that wraps a scrolling child inside a ViewPager2 and stops the pager from paging
 * while the child is being touched. Each intercepted touch event turns off user input on the
 * nearest ancestor ViewPager2. It then re-arms a 200 ms delayed callback that turns input back on,
 * so paging resumes only after events stop for that long. The ancestor pager is found by walking
 * up the parent chain and is cached once found.
 */
package com.welmenia.scfocus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class NestedScrollableHostSpecial extends FrameLayout {

    private int touchSlop;
    private float initialX;
    private float initialY;
    private ViewPager2 parentViewPager;
    /**
     * Posted and cancelled by handleInterceptTouchEvent; it reaches the pager through
     * getParentViewPager, which returns the cached instance.
     */
    private Runnable canMove = () -> getParentViewPager().setUserInputEnabled(true);

    public NestedScrollableHostSpecial(@NonNull Context context) {
        super(context);
        init(context);
    }

    public NestedScrollableHostSpecial(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NestedScrollableHostSpecial(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Walks up from the direct parent until it reaches a ViewPager2 or runs out of parents. A null
     * result leaves the cache empty, so the walk repeats on later calls.
     */
    private ViewPager2 getParentViewPager() {
        if (parentViewPager == null) {
            View v = (View) getParent();
            while (v != null && !(v instanceof ViewPager2)) {
                v = (View) v.getParent();
            }
            parentViewPager = (ViewPager2) v;
        }
        return parentViewPager;
    }

    private boolean canChildScroll(int orientation, float delta) {
        // The direction is the negated sign of delta, so a finger moving right (delta 12) asks
        // whether the content can scroll toward the left (-1).
        int direction = -(Float.valueOf(Math.signum(delta)).intValue());
        View child = getChildAt(0);
        // Only a RecyclerView as the first child is checked; any other child, or an unknown
        // orientation, gives false.
        if (child instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) child;
            if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                return rv.canScrollHorizontally(direction);
            } else if (orientation == ViewPager2.ORIENTATION_VERTICAL) {
                return rv.canScrollVertically(direction);
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        handleInterceptTouchEvent(ev);

        // The intercept decision is left to FrameLayout, so events still reach the child as usual.
        return super.onInterceptTouchEvent(ev);
    }

    private void handleInterceptTouchEvent(MotionEvent e) {
        ViewPager2 parentViewPager = getParentViewPager();
        if (parentViewPager == null) {
            return;
        }
        parentViewPager.getOrientation();

        // Without a child there is nothing whose touches need protecting.
        if (getChildCount() <= 0) {
            return;
        }
        Log.e("swd","e.getAction()+ "+e.getAction());
            // Block paging while touching the child, re-enable shortly after the last event
            parentViewPager.setUserInputEnabled(false);
            // Removing before reposting keeps a single pending callback, so each event pushes the
            // re-enable later; events at 0 and 150 ms turn paging back on at 350 ms.
            removeCallbacks(canMove);
            postDelayed(canMove, 200);

    }
}
