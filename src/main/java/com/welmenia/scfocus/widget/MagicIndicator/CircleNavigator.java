/*
 * Draws a horizontal row of rounded bars as a MagicIndicator pager navigator, one bar per page. It
 * fills every bar in the normal color, then repaints the bar at the current index in the selected
 * color. Bar rectangles are kept in mCirclePoints, which is rebuilt from the count, bar width, bar
 * height and spacing on each layout pass and on notifyDataSetChanged; onDraw only reads that list.
 * Page callbacks update mCurrentIndex and trigger redraws. setCircleCount and setWidth only store
 * values, so new geometry appears after notifyDataSetChanged or the next layout.
 */
package com.welmenia.scfocus.widget.MagicIndicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class CircleNavigator extends View implements IPagerNavigator {

    public interface OnCircleClickListener {
        void onClick(int index);
    }

    private int mCurrentIndex;
    private int mTotalCount;
    /**
     * mHeight and mWidth are the size of a single bar in pixels, not of the view; init sets them
     * to 2dp and 12dp.
     */
    private int mHeight;
    private int mWidth;

    /**
     * Corner radius in pixels, passed as both the x and y radius to drawRoundRect for every bar.
     */
    private int radius = 100;
    private int mCircleSpacing;
    private Interpolator mStartInterpolator = new LinearInterpolator();
    private Paint mPaint;
    /**
     * Holds one rectangle per page in view coordinates, rebuilt by prepareCirclePoints; it is
     * empty when the count is zero or before layout has run.
     */
    private List<RectF> mCirclePoints;
    private int mCircleColor;
    private int mNormalCircleColor;
    private int mSelectedCircleColor;

    private float mDownX;
    private float mDownY;
    private int mTouchSlop;
    private OnCircleClickListener mCircleClickListener;
    private boolean mTouchable;

    /**
     * When true, redraws follow onPageScrolled calls; when false, onPageSelected redraws at once.
     */
    private boolean mFollowTouch = true; // 是否跟随触摸

    public CircleNavigator(Context context) {
        super(context);
        mCirclePoints = new ArrayList<RectF>();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        init(context);
    }

    private void init(Context context) {
        // Defaults are converted from dp to pixels with the context's density, so bars keep the
        // same physical size across screens.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeight = UIUtil.dip2px(context, 2);
        mWidth = UIUtil.dip2px(context, 12);
        mCircleSpacing = UIUtil.dip2px(context, 4);
    }

    public void setWidth(int width) {
        mWidth = width;
    }

    public void setNormalCircleColor(int circleColor) {
        mNormalCircleColor = circleColor;
    }

    public void setSelectedCircleColor(int circleColor) {
        mSelectedCircleColor = circleColor;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    private int measureWidth(int measureSpec) {
        int result = 0;
        int mode = MeasureSpec.getMode(measureSpec);
        int val = MeasureSpec.getSize(measureSpec);
        switch (mode) {
            case MeasureSpec.UNSPECIFIED:
            case MeasureSpec.AT_MOST:
                // Content width for n bars is n bar widths plus n-1 gaps; with the defaults and 3
                // pages that is 3*12dp + 2*4dp = 44dp, plus left and right padding.
                int count = (mTotalCount * mWidth) + ((mTotalCount - 1) * mCircleSpacing) + getPaddingLeft();
                result = count + getPaddingRight();
                break;
            // An exact size from the parent wins even if the bars do not fit or leave space over;
            // bars always start at x=0.
            case MeasureSpec.EXACTLY:
                result = val;
                break;
        }
        return result;
    }

    private int measureHeight(int measureSpec) {
        int result = 0;
        int mode = MeasureSpec.getMode(measureSpec);
        int val = MeasureSpec.getSize(measureSpec);
        switch (mode) {
            case MeasureSpec.UNSPECIFIED:
            case MeasureSpec.AT_MOST:
                // Height is one bar's height plus top and bottom padding.
                result = mHeight + getPaddingTop() + getPaddingBottom();
                break;
            case MeasureSpec.EXACTLY:
                result = val;
                break;
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Order matters: the selected bar is painted over its normal-colored copy.
        drawCircles(canvas);
        drawIndicator(canvas);
    }

    private void drawCircles(Canvas canvas) {
        mPaint.setColor(mNormalCircleColor);
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0, j = mCirclePoints.size(); i < j; i++) {
            RectF rectF = mCirclePoints.get(i);
            canvas.drawRoundRect(rectF, radius, radius, mPaint);
        }
    }

    private void drawIndicator(Canvas canvas) {
        mPaint.setColor(mSelectedCircleColor);
        mPaint.setStyle(Paint.Style.FILL);

        if (mCirclePoints.size() > 0) {
            // mCurrentIndex, set by onPageSelected, must be a valid index into the rebuilt list.
            RectF rectF = mCirclePoints.get(mCurrentIndex);
            canvas.drawRoundRect(rectF, radius, radius, mPaint);
        }
    }

    private void prepareCirclePoints() {
        mCirclePoints.clear();
        if (mTotalCount > 0) {
            for (int i = 0; i < mTotalCount; i++) {
                // Bar i spans x from i*(width+spacing) to that value plus width, and y from 0 to
                // the bar height, without padding; with 12px bars and 4px gaps, bar 2 spans 32 to
                // 44.
                RectF rectF = new RectF((mWidth + mCircleSpacing) * i, 0, (mWidth + mCircleSpacing) * i + mWidth, mHeight);
                mCirclePoints.add(rectF);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Only triggers a redraw; the highlighted bar still comes from mCurrentIndex as set by
        // onPageSelected.
        if (mFollowTouch) {
            if (mCirclePoints.isEmpty()) {
                return;
            }
            invalidate();

        }
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentIndex = position;
        // In follow-touch mode, the new index shows on the next redraw from onPageScrolled.
        if (!mFollowTouch) {
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Rebuilds the bar rectangles from the current size settings on every layout pass; the
        // view has no children to place.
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
        // Rebuilds the bars after setCircleCount or setWidth, which only store values, then
        // redraws.
        prepareCirclePoints();
        invalidate();
    }

    public int getCircleColor() {
        return mCircleColor;
    }

    public void setCircleColor(int circleColor) {
        mCircleColor = circleColor;
        invalidate();
    }

    public int getCircleSpacing() {
        return mCircleSpacing;
    }

    public void setCircleSpacing(int circleSpacing) {
        mCircleSpacing = circleSpacing;
        prepareCirclePoints();
        invalidate();
    }

    public Interpolator getStartInterpolator() {
        return mStartInterpolator;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        mStartInterpolator = startInterpolator;
        // Null is replaced by a linear interpolator, so the getter never returns null.
        if (mStartInterpolator == null) {
            mStartInterpolator = new LinearInterpolator();
        }
    }

    public int getCircleCount() {
        return mTotalCount;
    }

    public void setCircleCount(int circleCount) {
        // Only stores the count; the measured width and the bars update on the next measure and
        // layout or on notifyDataSetChanged.
        mTotalCount = circleCount;
    }

    public boolean isTouchable() {
        return mTouchable;
    }

    public void setTouchable(boolean touchable) {
        mTouchable = touchable;
    }

    public boolean isFollowTouch() {
        return mFollowTouch;
    }

    public void setFollowTouch(boolean followTouch) {
        mFollowTouch = followTouch;
    }

    public OnCircleClickListener getCircleClickListener() {
        return mCircleClickListener;
    }

    public void setCircleClickListener(OnCircleClickListener circleClickListener) {
        // Setting a listener also turns the touchable flag on, even when the listener passed is
        // null.
        if (!mTouchable) {
            mTouchable = true;
        }
        mCircleClickListener = circleClickListener;
    }


}
