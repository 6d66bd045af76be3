/*
 * A horizontal bar that draws a track and a progress fill, and turns touches into drag callbacks.
 * Player updates arrive through setAllProgress, which is clamped to 0..1 and dropped while
 * mDragging is true. A touch sets mDragging and captures the start progress on down, and moves the
 * progress on each move. On up or cancel it reports the end, and the listener then reads the final
 * value with getBarProgress.
 */
package com.welmenia.scfocus.superwidget.base.shortvideo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Thin progress line of a short video (0..1). It grows thicker while dragged and reports the drag
 * to its {@link VideoSeekListener}; progress set by the player is ignored meanwhile.
 */
public class VideoSeekBar extends View {

    public interface VideoSeekListener {
        void onStartDrag(VideoSeekBar seekBar);

        /** startProgress is where the drag began, progress where it is now (both 0..1). */
        void onDragBarChanged(VideoSeekBar seekBar, float startProgress, float progress);

        void onDragDone(VideoSeekBar seekBar);
    }

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private VideoSeekListener mListener;
    private float mProgress;
    /**
     * The progress at the start of the drag, passed with each change so the listener can compare
     * against it.
     */
    private float mStartProgress;
    private boolean mDragging;

    public VideoSeekBar(Context context) {
        this(context, null);
    }

    public VideoSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTrackPaint.setColor(Color.parseColor("#33FFFFFF"));
        mProgressPaint.setColor(Color.WHITE);
    }

    public void setListener(VideoSeekListener listener) {
        mListener = listener;
    }

    /** Progress of playback, 0..1. */
    public void setAllProgress(float progress) {
        // While dragging, player progress would fight the finger, so it is dropped.
        if (mDragging) return;
        mProgress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    public float getBarProgress() {
        return mProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        // The bar is 4 dp thick while dragging and 1.5 dp otherwise, centred vertically.
        float thickness = (mDragging ? 4 : 1.5f) * density;
        float cy = getHeight() / 2f;
        canvas.drawRect(0, cy - thickness / 2, getWidth(), cy + thickness / 2, mTrackPaint);
        // The fill runs from the left edge to progress times the width.
        canvas.drawRect(0, cy - thickness / 2, getWidth() * mProgress, cy + thickness / 2, mProgressPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Before layout there is no width to divide by, so no touches are taken.
        if (getWidth() <= 0) return false;
        // For example, x 300 on a 1000 px bar gives 0.3. Touches past either end are clamped to 0
        // or 1.
        float progress = Math.max(0f, Math.min(1f, event.getX() / getWidth()));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDragging = true;
                // A touch down does not move the progress, so a tap without movement leaves it
                // where it was.
                mStartProgress = mProgress;
                // This stops parents such as the list or refresh layout from taking the drag.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                if (mListener != null) mListener.onStartDrag(this);
                return true;
            case MotionEvent.ACTION_MOVE:
                mProgress = progress;
                invalidate();
                if (mListener != null) mListener.onDragBarChanged(this, mStartProgress, mProgress);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The up position is not applied. The final progress is the last move's value.
                mDragging = false;
                invalidate();
                if (mListener != null) mListener.onDragDone(this);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
