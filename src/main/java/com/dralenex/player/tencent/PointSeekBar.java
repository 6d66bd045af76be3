/*
 * Draws a horizontal progress bar inside its padding: a background track, a buffered segment, a
 * played segment and a round thumb. It turns touch drags into progress values. Every value is kept
 * between 0 and mMax. setProgress is ignored during a drag so that player updates don't fight the
 * finger. A drag reports onStartTrackingTouch, then onProgressChanged with fromUser set to true
 * for each changed value, then onStopTrackingTouch.
 */
package com.dralenex.player.tencent;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 播放进度条：背景轨道、缓冲进度、播放进度与拖动圆点，拖动时回调 {@link OnSeekBarChangeListener}
 */
public class PointSeekBar extends View {

    public interface OnSeekBarChangeListener {
        void onProgressChanged(PointSeekBar seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(PointSeekBar seekBar);

        void onStopTrackingTouch(PointSeekBar seekBar);
    }

    private int mMax = 100;
    private int mProgress;
    private int mSecondaryProgress;
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; while true, setProgress has no
     * effect.
     */
    private boolean mTracking;
    private OnSeekBarChangeListener mListener;

    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSecondaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mTrackHeight;
    private final float mThumbRadius;

    public PointSeekBar(Context context) {
        this(context, null);
    }

    public PointSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PointSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mTrackHeight = 2 * density;
        mThumbRadius = 6 * density;
        mBackgroundPaint.setColor(Color.parseColor("#4DFFFFFF"));
        mSecondaryPaint.setColor(Color.parseColor("#99FFFFFF"));
        mProgressPaint.setColor(Color.parseColor("#00C1DE"));
        mThumbPaint.setColor(Color.WHITE);
    }

    public int getMax() {
        return mMax;
    }

    public void setMax(int max) {
        // A negative max becomes 0, and both progress values are lowered to fit. No listener call
        // is made.
        mMax = Math.max(0, max);
        if (mProgress > mMax) mProgress = mMax;
        if (mSecondaryProgress > mMax) mSecondaryProgress = mMax;
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    public void setProgress(int progress) {
        // While the user drags, player updates must not pull the thumb away from the finger.
        if (mTracking) return;
        updateProgress(progress, false);
    }

    public int getSecondaryProgress() {
        return mSecondaryProgress;
    }

    public void setSecondaryProgress(int secondaryProgress) {
        // Buffered progress is clamped but never reported to the listener.
        mSecondaryProgress = clamp(secondaryProgress);
        invalidate();
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        mListener = listener;
    }

    private int clamp(int value) {
        return Math.max(0, Math.min(mMax, value));
    }

    private void updateProgress(int progress, boolean fromUser) {
        int value = clamp(progress);
        // An unchanged value returns early, so repeated MOVE events at the same spot cause no
        // redraw or callback.
        if (value == mProgress) return;
        mProgress = value;
        invalidate();
        if (mListener != null) mListener.onProgressChanged(this, mProgress, fromUser);
    }

    private float trackLeft() {
        // The track is inset by the thumb radius on each side, so the thumb at 0 or at max stays
        // inside the view.
        return getPaddingLeft() + mThumbRadius;
    }

    private float trackWidth() {
        // The floor of 1 px keeps the division in trackTo finite when the view is narrower than
        // its padding plus the thumb diameter.
        return Math.max(1f, getWidth() - getPaddingLeft() - getPaddingRight() - 2 * mThumbRadius);
    }

    private float xOf(int value) {
        // For example, a 300 px view with no padding and an 18 px thumb radius has a 264 px track
        // starting at x = 18. Value 50 of 100 then sits at 18 + 132 = 150. With mMax 0, every
        // value maps to the left end.
        return trackLeft() + (mMax > 0 ? trackWidth() * value / mMax : 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height fits the thumb diameter plus vertical padding; the width comes from the
        // parent's spec.
        int desiredHeight = (int) (2 * mThumbRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Vertical centre of the content area, shared by the track and the thumb.
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float top = cy - mTrackHeight / 2;
        float bottom = cy + mTrackHeight / 2;
        mRect.set(trackLeft(), top, trackLeft() + trackWidth(), bottom);
        // The paint order puts the buffered segment over the track, the played segment over that,
        // and the thumb on top.
        canvas.drawRoundRect(mRect, mTrackHeight, mTrackHeight, mBackgroundPaint);
        mRect.set(trackLeft(), top, xOf(mSecondaryProgress), bottom);
        canvas.drawRoundRect(mRect, mTrackHeight, mTrackHeight, mSecondaryPaint);
        float x = xOf(mProgress);
        mRect.set(trackLeft(), top, x, bottom);
        canvas.drawRoundRect(mRect, mTrackHeight, mTrackHeight, mProgressPaint);
        canvas.drawCircle(x, cy, mThumbRadius, mThumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mTracking = true;
                // Stops scrolling parents from taking over the drag.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                if (mListener != null) mListener.onStartTrackingTouch(this);
                trackTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mTracking) trackTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // UP or CANCEL without a tracked DOWN is consumed with no callbacks.
                if (!mTracking) return true;
                // CANCEL keeps the last value set by MOVE; UP applies the final finger position.
                if (event.getAction() == MotionEvent.ACTION_UP) trackTo(event.getX());
                mTracking = false;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(false);
                if (mListener != null) mListener.onStopTrackingTouch(this);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void trackTo(float x) {
        // For example, x = 84 with trackLeft 18 and a 264 px track gives a ratio of 0.25, so
        // progress becomes 25 of 100. Touches outside the track are clamped to 0 or mMax.
        float ratio = (x - trackLeft()) / trackWidth();
        updateProgress(Math.round(Math.max(0f, Math.min(1f, ratio)) * mMax), true);
    }
}
