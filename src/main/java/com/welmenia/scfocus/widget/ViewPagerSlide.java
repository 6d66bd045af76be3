package com.welmenia.scfocus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * this is a ViewPager for setting isSlide
 */
public class ViewPagerSlide extends ViewPager {

    /**
     * Defaults to false.
     */
    private boolean isSlide = false;

    public ViewPagerSlide(Context context) {
        super(context);
    }

    public ViewPagerSlide(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSlide(boolean slide) {
        isSlide = slide;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When true, touches are handled by the base ViewPager, so swiping pages and children
        // still receive touches. When false, touches never page.
        if (isSlide) {
            return super.onInterceptTouchEvent(ev);
        } else {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isSlide) {
            return super.onTouchEvent(ev);
        } else {
            return false;
        }
    }

    /**
     * 取消跳转过渡动画效果
     */
    @Override
    public void setCurrentItem(int item) {
        // Always jumps straight to the page, without smooth scrolling.
        super.setCurrentItem(item, false);
    }
}
