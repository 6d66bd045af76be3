/*
 * Lets a touch pull at the top stretch the AppBarLayout and scale its rl_bg view up to 2x, keeping
 * view_bg flush against the moving bottom edge. Layout captures the rest heights,
 * onNestedPreScroll feeds pulls and push-backs to zoomHeaderImageView, and onStopNestedScroll
 * calls recovery. Recovery animates back to scale 1 unless onNestedPreFling saw a fast fling after
 * onStartNestedScroll set isAnimate. Every zoom step cancels a running recovery.
 */
package com.welmenia.scfocus.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.welmenia.scfocus.R;

/**
 * 用户动态背景墙行为监听类
 */
public class VcDetailBehavior extends AppBarLayout.Behavior {
    /**
     * Pull distance that maps to scale 2; mTotalDy is clamped to it.
     */
    private static final float MAX_ZOOM_HEIGHT = 1000f;

    private RelativeLayout mImageView;
    private RelativeLayout mViewBg;
    private boolean isAnimate;
    private float mTotalDy;
    private float mScaleValue;
    private float mBgHeight;
    private int mLastBottom;
    private int mImageViewHeight;
    private int mAppbarHeight;

    ValueAnimator valueAnimator;

    public VcDetailBehavior(final Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout child, int layoutDirection) {
        boolean handled = super.onLayoutChild(parent, child, layoutDirection);
        init(child);
        return handled;
    }

    /**
     * 初始化数据
     */
    private void init(AppBarLayout child) {
        child.setClipChildren(false);
        // Rest height is re-read on every layout and is the target that recovery returns the
        // bottom to.
        mAppbarHeight = child.getHeight();
        //RelativeLayout
        mImageView = (RelativeLayout) child.findViewById(R.id.rl_bg);
        mViewBg = (RelativeLayout) child.findViewById(R.id.view_bg);
        // Only rl_bg is null-checked; view_bg is assumed present whenever rl_bg is.
        if (null != mImageView) {
            mImageViewHeight = mImageView.getHeight();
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
        // Zooms only for touch scrolls pulling down (dy < 0) while the bar's bottom is at or past
        // rest.
        if (null != mImageView && child.getBottom() >= mAppbarHeight && dy < 0 && type == ViewCompat.TYPE_TOUCH) {//向下拉
            zoomHeaderImageView(child, dy);
        } else if (null != mImageView && child.getBottom() > mAppbarHeight && dy > 0
                && type == ViewCompat.TYPE_TOUCH) {//向上滑动
            // Upward scroll is fully consumed while the bar is stretched, so content stays put
            // until the bottom reaches rest.
            consumed[1] = dy;
            zoomHeaderImageView(child, dy);
        } else { //false时 标识向下滑动到显示出底部TAB
            // Default handling is skipped while recovery animates, so the two never move the bar
            // together.
            if (null == valueAnimator || !valueAnimator.isRunning()) {
                super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
            }
        }
    }

    /**
     * 伸缩图片控件
     */
    private void zoomHeaderImageView(final AppBarLayout abl, int dy) {
        // Cancelling stops the recovery listener from overwriting this step; recovery already set
        // mTotalDy to 0, so the pull grows again from scale 1.
        if (null != valueAnimator) {
            valueAnimator.cancel();
        }
        mTotalDy += -dy;
        mTotalDy = Math.min(mTotalDy, MAX_ZOOM_HEIGHT);
        // Example: mTotalDy 500 gives 1.5; zero or negative totals give 1.
        mScaleValue = Math.max(1f, mTotalDy / MAX_ZOOM_HEIGHT + 1);
        ViewCompat.setScaleX(mImageView, mScaleValue);
        ViewCompat.setScaleY(mImageView, mScaleValue);
        // With image height 400 and scale 1.5, (400/2) * 0.5 = 100, so the bottom moves 100 px
        // below rest.
        abl.setBottom(mLastBottom = mAppbarHeight + (int) (mImageViewHeight / 2 * (mScaleValue - 1.0F)));
        // view_bg's bottom tracks the bar's new bottom edge.
        mViewBg.setY(mLastBottom - mBgHeight);
    }

    @Override
    public boolean onNestedPreFling(final CoordinatorLayout coordinatorLayout, final AppBarLayout child, final View target, float velocityX, float velocityY) {
        // A positive vertical velocity above 100 makes recovery snap back without animation.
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
        // Only a positive pull is undone; zeroing first means the next pull starts from rest.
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
                        // Bottom interpolates linearly by fraction from mLastBottom to the rest
                        // height, and view_bg follows the same edge.
                        abl.setBottom((int) (mLastBottom - (mLastBottom - mAppbarHeight) * animation.getAnimatedFraction()));
                        mViewBg.setY((mLastBottom - (mLastBottom - mAppbarHeight) * animation.getAnimatedFraction()) - mBgHeight);
                    }
                });
                valueAnimator.start();
            } else {
                ViewCompat.setScaleX(mImageView, 1);
                ViewCompat.setScaleY(mImageView, 1);
                // Instant reset to scale 1 and rest geometry.
                abl.setBottom(mAppbarHeight);
                mViewBg.setY(mAppbarHeight - mBgHeight);
            }
        }
    }
}
