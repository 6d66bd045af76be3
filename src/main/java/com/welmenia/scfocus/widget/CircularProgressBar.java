/*
 * Draws a progress ring. setProgress clamps the value and invalidates; onDraw fits a square ring
 * into the view and draws the full track, then the progress arc over it with round caps.
 */
package com.welmenia.scfocus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.utils.ScreenUtils;

/**
 * Ring around a play button showing how far an episode has played: a faint track and an arc from
 * the top, clockwise.
 */
public class CircularProgressBar extends View {
    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every draw instead of allocating inside onDraw.
     */
    private final RectF mRect = new RectF();
    /** 0 to 1. */
    private float mProgress;

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both paints share this 2 dp stroke, so onDraw can inset by half the track stroke for
        // both arcs.
        float stroke = ScreenUtils.getTrueDp(context, 2);
        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setStrokeWidth(stroke);
        mTrackPaint.setColor(ContextCompat.getColor(context, R.color.alpha_black8));
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(stroke);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(ContextCompat.getColor(context, R.color.main_color));
    }

    /** Progress as a fraction, 0 to 1. */
    public void setProgress(float progress) {
        // Clamping keeps the sweep between 0 and 360 degrees; for example, 1.5 becomes 1, a full
        // circle.
        mProgress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    /** Progress as a position out of a duration; a duration of 0 shows none. */
    public void setProgress(int current, int duration) {
        // The cast makes the division floating-point: 30 of 120 gives 0.25 rather than 0, and a
        // position past the duration clamps to 1.
        setProgress(duration <= 0 ? 0f : (float) current / duration);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = mTrackPaint.getStrokeWidth() / 2;
        // The ring fits the smaller side and is centred on the other; a 200 by 100 view gets a 100
        // px ring starting 50 px from the left.
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + half;
        float top = (getHeight() - size) / 2 + half;
        // A stroke is centred on its path, so insetting by half of it keeps the stroke's outer
        // edge inside the view.
        mRect.set(left, top, left + size - 2 * half, top + size - 2 * half);
        canvas.drawArc(mRect, 0, 360, false, mTrackPaint);
        // -90 degrees is the top of the circle and a positive sweep runs clockwise, so 0.25 ends
        // at the right-hand side.
        canvas.drawArc(mRect, -90, 360 * mProgress, false, mProgressPaint);
    }
}
