/*
 * Measures, lays out and draws a row of dots for a MagicIndicator. prepareCirclePoints fills two
 * parallel lists, each dot's centre and its current radius, from the count, radii, spacing and
 * view height; onDraw only reads those lists. Page callbacks change the radii and the selected
 * index. Count, radius and spacing changes rebuild the lists, and a new count needs
 * notifyDataSetChanged or a layout pass to show.
 */
package com.welmenia.scfocus.widget.MagicIndicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * Page indicator with one dot per page: the selected dot has mMaxRadius and the selected colour,
 * the others mMinRadius and the normal colour. Following touch, the two dots next to the swipe
 * grow and shrink with the scroll offset.
 */
public class ScaleCircleNavigator extends View implements IPagerNavigator {
    private int mMinRadius;
    private int mMaxRadius;
    private int mNormalCircleColor;
    private int mSelectedCircleColor;
    private int mCircleSpacing;
    private int mCircleCount;
    private int mCurrentIndex;
    /**
     * True by default, so radii follow onPageScrolled; when false, radii change only in
     * onPageSelected.
     */
    private boolean mFollowTouch = true;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Same length and order as mCircleRadii; both lists are empty until a prepare runs with a
     * positive count.
     */
    private final List<PointF> mCirclePoints = new ArrayList<>();
    private final List<Float> mCircleRadii = new ArrayList<>();

    public ScaleCircleNavigator(Context context) {
        super(context);
        mMinRadius = UIUtil.dip2px(context, 3);
        mMaxRadius = UIUtil.dip2px(context, 4);
        mCircleSpacing = UIUtil.dip2px(context, 8);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    private int measureWidth(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            return MeasureSpec.getSize(measureSpec);
        }
        if (mCircleCount <= 0) {
            return getPaddingLeft() + getPaddingRight();
        }
        // Unselected dots take 2 * mMinRadius each and the selected one 2 * mMaxRadius. For
        // example, 5 dots with radii 3 and 4 px and spacing 8 px give 4*6 + 8 + 4*8 = 64 px, plus
        // padding.
        return (mCircleCount - 1) * mMinRadius * 2 + mMaxRadius * 2 + (mCircleCount - 1) * mCircleSpacing + getPaddingLeft() + getPaddingRight();
    }

    private int measureHeight(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            return MeasureSpec.getSize(measureSpec);
        }
        // Tall enough for the largest dot plus vertical padding.
        return mMaxRadius * 2 + getPaddingTop() + getPaddingBottom();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < mCirclePoints.size(); i++) {
            PointF point = mCirclePoints.get(i);
            float radius = mCircleRadii.get(i);
            // Colour follows mCurrentIndex, set on page selection, while radius follows the
            // scroll, so the two can change at different moments.
            mPaint.setColor(i == mCurrentIndex ? mSelectedCircleColor : mNormalCircleColor);
            canvas.drawCircle(point.x, point.y, radius, mPaint);
        }
    }

    private void prepareCirclePoints() {
        mCirclePoints.clear();
        mCircleRadii.clear();
        if (mCircleCount <= 0) {
            return;
        }
        // Uses the laid-out height, so a prepare that runs before layout puts every dot at y 0
        // until onLayout rebuilds them.
        int y = Math.round(getHeight() / 2.0f);
        // Centres are 2 * mMinRadius + spacing apart, and the first sits mMaxRadius inside the
        // left padding. This matches the width measureWidth asks for, so a full-size dot fits at
        // either end.
        int centerSpacing = mMinRadius * 2 + mCircleSpacing;
        int startX = mMaxRadius + getPaddingLeft();
        for (int i = 0; i < mCircleCount; i++) {
            mCirclePoints.add(new PointF(startX, y));
            mCircleRadii.add((float) (i == mCurrentIndex ? mMaxRadius : mMinRadius));
            startX += centerSpacing;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (!mFollowTouch || mCirclePoints.isEmpty()) {
            return;
        }
        // Both indices are clamped to the last dot, so on the last page next equals current
        // instead of running past the lists.
        int current = Math.min(mCircleCount - 1, position);
        int next = Math.min(mCircleCount - 1, position + 1);
        // Every dot first drops to the small radius, so only the two dots around the swipe differ.
        for (int i = 0; i < mCircleRadii.size(); i++) {
            mCircleRadii.set(i, (float) mMinRadius);
        }
        // A linear blend by the offset: with radii 3 and 4 at offset 0.25, the current dot is 3.75
        // and the next is 3.25.
        mCircleRadii.set(current, mMaxRadius + (mMinRadius - mMaxRadius) * positionOffset);
        mCircleRadii.set(next, mMinRadius + (mMaxRadius - mMinRadius) * positionOffset);
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // Stored even when following touch, since onDraw picks colours by it; in that case the
        // radii come only from onPageScrolled.
        mCurrentIndex = position;
        if (!mFollowTouch) {
            for (int i = 0; i < mCircleRadii.size(); i++) {
                mCircleRadii.set(i, (float) (i == position ? mMaxRadius : mMinRadius));
            }
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Rebuilt on every layout, so y uses the final height and radii reset to the current
        // selection.
        prepareCirclePoints();
    }

    @Override
    public void onAttachToMagicIndicator() {
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        // Points are rebuilt at once with the current height. requestLayout then leads to
        // onLayout, which rebuilds them again at the new size.
        prepareCirclePoints();
        requestLayout();
        invalidate();
    }

    public void setMinRadius(int minRadius) {
        mMinRadius = minRadius;
        // Only positions are rebuilt; the measured width changes on the next layout request.
        prepareCirclePoints();
        invalidate();
    }

    public void setMaxRadius(int maxRadius) {
        mMaxRadius = maxRadius;
        prepareCirclePoints();
        invalidate();
    }

    public void setNormalCircleColor(int normalCircleColor) {
        mNormalCircleColor = normalCircleColor;
        invalidate();
    }

    public void setSelectedCircleColor(int selectedCircleColor) {
        mSelectedCircleColor = selectedCircleColor;
        invalidate();
    }

    public void setCircleSpacing(int circleSpacing) {
        mCircleSpacing = circleSpacing;
        prepareCirclePoints();
        invalidate();
    }

    public void setFollowTouch(boolean followTouch) {
        // Takes effect at the next page callback; the current radii stay as they are until then.
        mFollowTouch = followTouch;
    }

    public void setCircleCount(int count) {
        // Only stores the count. Dots follow on notifyDataSetChanged or the next layout.
        mCircleCount = count;
    }
}
