/*
 * Lets a touch pull at the top stretch the AppBarLayout and scale its rl_bg view up to 2x, with
 * ll_tab and rl_msg kept pinned to the moving bottom edge. onLayoutChild captures the rest
 * heights. onNestedPreScroll sends downward pulls and upward push-backs to zoomHeaderImageView,
 * and onStopNestedScroll calls recovery to return to scale 1. mTotalDy, mScaleValue and
 * mLastBottom carry the stretch between these calls. isAnimate is set at scroll start and may be
 * cleared by a fast fling, which makes recovery snap back instead of animating.
 */
package com.welmenia.scfocus.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.welmenia.scfocus.R;

/**
 * 用户动态背景墙行为监听类
 */
public class UserSocialBehavior extends AppBarLayout.Behavior {
    /**
     * Pull distance that maps to the largest scale; mTotalDy is clamped to it, so the scale ranges
     * from 1 to 2.
     */
    private static final float MAX_ZOOM_HEIGHT = 1000f;

    private RelativeLayout mImageView;
    private LinearLayout mLlTab;
    private RelativeLayout mViewBg;
    private boolean isAnimate;
    private float mTotalDy;
    private float mScaleValue;
    private float mBgHeight;
    private float mOuterHeight;
    private int mLastBottom;
    private int mImageViewHeight;
    private int mAppbarHeight;

    /**
     * Recovery animation; onNestedPreScroll checks it to take over a running return or to hold off
     * default scrolling.
     */
    ValueAnimator valueAnimator;

    public UserSocialBehavior(final Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout child, int layoutDirection) {
        boolean handled = super.onLayoutChild(parent, child, layoutDirection);
        // Runs after the base layout, so the heights read are the laid-out rest values; it repeats
        // on every layout.
        init(child);
        return handled;
    }

    /**
     * 初始化数据
     */
    private void init(AppBarLayout child) {
        // Lets the scaled background and the shifted children draw outside the bar's bounds.
        child.setClipChildren(false);
        mAppbarHeight = child.getHeight();
        //RelativeLayout
        mImageView = (RelativeLayout) child.findViewById(R.id.rl_bg);
        mLlTab = (LinearLayout) child.findViewById(R.id.ll_tab);
        mViewBg = (RelativeLayout) child.findViewById(R.id.rl_msg);
        // Only rl_bg is null-checked; when it exists, ll_tab and rl_msg must exist too. A null
        // mImageView sends every scroll to the default behavior.
        if (null != mImageView) {
            mImageViewHeight = mImageView.getHeight();
            mOuterHeight = mLlTab.getHeight();
            mBgHeight = mViewBg.getHeight();
        }
    }

    @Override
    public boolean onStartNestedScroll(final CoordinatorLayout parent, final AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        isAnimate = true;
        return true;
    }

    @Override
    public void onNestedPreScroll(final CoordinatorLayout coordinatorLayout, final AppBarLayout child, final View target, int dx, int dy, int[] consumed, int type) {
        // Zooms only for touch scrolls, only while the bar's bottom is at or past its rest height,
        // and only for a downward pull (dy < 0).
        if (null != mImageView && child.getBottom() >= mAppbarHeight && dy < 0 && type == ViewCompat.TYPE_TOUCH) {//向下拉
            // A new pull takes over from a running recovery, continuing from its current scale.
            if (null != valueAnimator && valueAnimator.isRunning()) {
                // Converts the running scale back to pull distance, e.g. an animated value of 1.2
                // gives mTotalDy = 200, so the bar does not jump.
                mTotalDy = ((float) valueAnimator.getAnimatedValue() - 1) * MAX_ZOOM_HEIGHT;
                valueAnimator.cancel();
            }
            zoomHeaderImageView(child, dy);
        } else if (null != mImageView && child.getBottom() > mAppbarHeight && dy > 0
                && type == ViewCompat.TYPE_TOUCH) {//向上滑动
            // While the bar is stretched, upward scroll is consumed entirely to shrink it, so the
            // content below does not scroll until the bottom is back at rest.
            consumed[1] = dy;
            zoomHeaderImageView(child, dy);
        } else { //false时 标识向下滑动到显示出底部TAB
            // Skips default collapse handling while recovery runs, so the two never move the bar
            // at once.
            if (null == valueAnimator || !valueAnimator.isRunning()) {
                super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
            }
        }
    }

    /**
     * 伸缩图片控件
     */
    private void zoomHeaderImageView(final AppBarLayout abl, int dy) {
        // Negating dy makes downward pulls add; upward pushes subtract and can take mTotalDy below
        // zero, which the scale clamp absorbs.
        mTotalDy += -dy;
        mTotalDy = Math.min(mTotalDy, MAX_ZOOM_HEIGHT);
        // Example: mTotalDy 300 gives 300/1000 + 1 = 1.3; any value at or below 0 gives 1.
        mScaleValue = Math.max(1f, mTotalDy / MAX_ZOOM_HEIGHT + 1);
        ViewCompat.setScaleX(mImageView, mScaleValue);
        ViewCompat.setScaleY(mImageView, mScaleValue);
        // With image height 600 and scale 1.3, (600/2) * 0.3 = 90, so the bar ends 90 px below
        // rest; the integer halving happens before scaling.
        abl.setBottom(mLastBottom = mAppbarHeight + (int) (mImageViewHeight / 2 * (mScaleValue - 1.0F)));
        // ll_tab's bottom sits on the new bar edge, and rl_msg sits directly above it.
        mViewBg.setY(mLastBottom - mBgHeight - mOuterHeight);
        mLlTab.setY(mLastBottom - mOuterHeight);
    }

    @Override
    public boolean onNestedPreFling(final CoordinatorLayout coordinatorLayout, final AppBarLayout child, final View target, float velocityX, float velocityY) {
        // A positive vertical velocity above 100 counts as a fast fling, so recovery resets
        // instantly.
        if (velocityY > 100) {
            isAnimate = false;
        }
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    @Override
    public void onStopNestedScroll(final CoordinatorLayout coordinatorLayout, final AppBarLayout child, final View target, int type) {
        //恢复头部可视区
        recovery(child);
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
    }

    /**
     * 回复控件值
     */
    private void recovery(final AppBarLayout abl) {
        // Only a positive pull needs undoing; zeroing first makes the next pull start from rest.
        if (mTotalDy > 0) {
            mTotalDy = 0;
            if (isAnimate) {
                valueAnimator = ValueAnimator.ofFloat(mScaleValue, 1).setDuration(220);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float value = (float) animation.getAnimatedValue();
                        ViewCompat.setScaleX(mImageView, value);
                        ViewCompat.setScaleY(mImageView, value);
                        // Bottom moves linearly by the animation fraction from mLastBottom to
                        // mAppbarHeight, e.g. with a 90 px stretch, fraction 0.5 leaves it 45 px
                        // below rest; both children follow the same edge.
                        abl.setBottom((int) (mLastBottom - (mLastBottom - mAppbarHeight) * animation.getAnimatedFraction()));
                        mViewBg.setY((mLastBottom - (mLastBottom - mAppbarHeight) * animation.getAnimatedFraction()) - mBgHeight - mOuterHeight);
                        mLlTab.setY((mLastBottom - (mLastBottom - mAppbarHeight) * animation.getAnimatedFraction()) - mOuterHeight);
                    }
                });
                valueAnimator.start();
            } else {
                // Instant reset: scale 1 and the same positions zoomHeaderImageView computes with
                // zero stretch.
                ViewCompat.setScaleX(mImageView, 1);
                ViewCompat.setScaleY(mImageView, 1);
                abl.setBottom(mAppbarHeight);
                mViewBg.setY(mAppbarHeight - mBgHeight - mOuterHeight);
                mLlTab.setY(mAppbarHeight - mOuterHeight);
            }
        }
    }
}
