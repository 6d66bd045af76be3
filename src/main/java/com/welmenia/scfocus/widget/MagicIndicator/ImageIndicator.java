/*
 * Draws the tab indicator from a single drawable. onPositionDataProvide stores the tab bounds and
 * onPageScrolled records the page and scroll offset. onDraw then interpolates between the current
 * tab and the next to place the drawable. The setters only store a value and invalidate, so they
 * can be called before or after position data arrives.
 */
package com.welmenia.scfocus.widget.MagicIndicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.welmenia.scfocus.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab indicator drawing an image instead of a line: mLineWidth by mLineHeight, raised mYOffset
 * from the bottom, following the pages as they scroll. Mode 2 centres it under the tab with the
 * given width; any other mode stretches it over the tab's width.
 */
public class ImageIndicator extends View implements IPagerIndicator {
    /**
     * The default mode is 0, so without setMode the image spans each tab's left to right edge.
     */
    public static final int MODE_EXACTLY = 2;

    private int mMode;
    private float mLineWidth;
    private float mLineHeight;
    private float mYOffset;
    /**
     * onDraw checks this for null and draws nothing when it is.
     */
    private final Drawable mDrawable;
    private List<PositionData> mPositionDataList = new ArrayList<>();
    private int mPosition;
    private float mPositionOffset;

    public ImageIndicator(Context context) {
        super(context);
        mDrawable = ContextCompat.getDrawable(context, R.mipmap.ic_tab_indicator);
    }

    public void setMode(int mode) {
        mMode = mode;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
        invalidate();
    }

    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = mPositionDataList.size();
        // Drawing waits until positions have arrived and the page index lies inside them.
        if (mDrawable == null || count == 0 || mPosition < 0 || mPosition >= count) {
            return;
        }
        PositionData current = mPositionDataList.get(mPosition);
        // On the last tab, next is the same tab, so the offset moves nothing.
        PositionData next = mPositionDataList.get(Math.min(mPosition + 1, count - 1));
        float left;
        float right;
        if (mMode == MODE_EXACTLY) {
            // The centre slides linearly between tab centres. Centres 100 and 300 at offset 0.25
            // give 150, and a width of 40 then spans 130 to 170.
            float center = current.horizontalCenter() + (next.horizontalCenter() - current.horizontalCenter()) * mPositionOffset;
            left = center - mLineWidth / 2;
            right = center + mLineWidth / 2;
        } else {
            left = current.mLeft + (next.mLeft - current.mLeft) * mPositionOffset;
            right = current.mRight + (next.mRight - current.mRight) * mPositionOffset;
        }
        // The drawable's bottom sits mYOffset above the view's bottom, with its top mLineHeight
        // higher; the bounds are truncated to ints.
        float bottom = getHeight() - mYOffset;
        mDrawable.setBounds((int) left, (int) (bottom - mLineHeight), (int) right, (int) bottom);
        mDrawable.draw(canvas);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mPositionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // Applied only when no scroll offset is pending; during a swipe, the position is left to
        // onPageScrolled.
        if (mPositionOffset == 0f) {
            mPosition = position;
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        // The list is kept by reference, so later changes to it show on the next draw.
        mPositionDataList = dataList;
        invalidate();
    }
}
