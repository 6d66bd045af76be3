/*
 * Draws a horizontal playback progress bar from stacked bitmaps and lets the user scrub it.
 * touchPos, the pixel x of the progress edge, drives the drawing. setProgress sets it from a 0–1
 * fraction while the user is not touching, and touch moves set it from the finger. Listeners get
 * onTouchDown, a clamped fraction on every move, and the final fraction on release. Because
 * setProgress cannot move the bar mid-drag, playback updates do not pull it away from the finger.
 */
package com.welmenia.scfocus.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.welmenia.scfocus.R;

public class PodcastProgressView extends RelativeLayout {

    private OnPosChangeListener onPosChangeListener;

    /**
     * Last fraction from 0 to 1, written by setProgress or by a drag when a listener is set.
     */
    private float progress; // 进度

    /**
     * True from touch-down until release or cancel; it draws the touch background and stops
     * setProgress from moving the bar.
     */
    private boolean isTouch; // 是否正在触摸

    /**
     * Pixel x of the progress edge within the view; it is not clamped, so a drag past either end
     * may leave it below 0 or beyond the width.
     */
    private int touchPos; // 滑动距离

    private Bitmap bitmapBg; // 底部背景
    private Bitmap bitmapRight; // 右边片段
    private Bitmap bitmapLeft;  // 左边片段
    private Bitmap bitmapMid; // 中间片段
    private Bitmap bitmapBgTouch; // 触摸背景

    public PodcastProgressView(Context context) {
        this(context, null);
        init();
    }

    public PodcastProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init();
    }

    public PodcastProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        bitmapBg = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_pod_mp3_bg); // 加载底部背景
        bitmapBgTouch = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_pod_mp3_bg_touch); // 加载底部背景-触摸
        bitmapRight = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_pod_mp3_right); // 加载右边背景
        bitmapLeft = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_pod_mp3_left); // 左边进度
        bitmapMid = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_pod_mp3_mid); // 中间进度指示

        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));

        invalidate();
    }

    public void setOnPosChangeListener(OnPosChangeListener onPosChangeListener) {
        this.onPosChangeListener = onPosChangeListener;
    }

    public float getProgress() {
        return progress;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return super.getLayoutParams();
    }

    /**
     * 设置滑动距离
     * @param x
     */
    private void setTouchPos(int x) {
        // The cast needs the parent's layout params to be MarginLayoutParams, and raw screen x
        // minus the left margin equals the view-local x only when the parent starts at screen x 0.
        ViewGroup.MarginLayoutParams layoutParams = (MarginLayoutParams) getLayoutParams();
        int xPos = x - layoutParams.leftMargin;

        touchPos = xPos;
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        // While touching, the fraction is stored but the bar stays under the finger.
        if (isTouch) {
            return;
        }

        // Before layout the width is 0, so touchPos stays 0 until a call made after layout.
        touchPos = (int) (progress * getWidth());
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 绘制底部背景
        Rect rectG = new Rect(0, 0, bitmapBg.getWidth(), bitmapBg.getHeight());
        Rect rectTd = new Rect(0, 0, getWidth(), getHeight());
        // The background, touch overlay and right piece are each stretched to the full view
        // bounds, and all three are read through rectG, which takes bitmapBg's size.
        canvas.drawBitmap(bitmapBg, rectG, rectTd, null);

        // 绘制触摸背景
        if (isTouch) {
            canvas.drawBitmap(bitmapBgTouch, rectG, rectTd, null);
        }
        // 绘制右边片段
        canvas.drawBitmap(bitmapRight, rectG, rectTd, null);

        // 绘制左边进度
        float cut = (float) touchPos / getWidth();

        // The left piece is cut to the same fraction of its own width and stretched over
        // 0..touchPos: view width 400, touchPos 100 and an 800-px bitmap give a 200-px slice drawn
        // 100 px wide.
        int leftWidth = (int) (bitmapLeft.getWidth() * cut);

        Rect rect = new Rect(0, 0, leftWidth, bitmapLeft.getHeight());
        Rect rectLeft = new Rect(0, 0, touchPos, getHeight());
        canvas.drawBitmap(bitmapLeft, rect, rectLeft, null);

        // 绘制中间
        Rect rectMid = new Rect(0, 0, bitmapMid.getWidth(), bitmapMid.getHeight());
        // The middle marker keeps its bitmap's pixel width, ends at touchPos and spans the full
        // height.
        Rect rectMidTd = new Rect(touchPos - bitmapMid.getWidth(), 0, touchPos, getHeight());
        canvas.drawBitmap(bitmapMid, rectMid, rectMidTd, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Touch-down only switches the background; the bar does not move to the finger
                // until the first move.
                isTouch = true;
                invalidate();
                if (onPosChangeListener != null) {
                    onPosChangeListener.onTouchDown();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                setTouchPos((int) event.getRawX());
                if (onPosChangeListener != null) {
                    // Only computed when a listener is set: touchPos over width, clamped to 0..1,
                    // so -20 / 400 reports 0.
                    progress = (float) touchPos / getWidth();
                    progress = Math.min(progress, 1);
                    progress = Math.max(progress, 0);
                    onPosChangeListener.onPosChange(progress);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // Cancel ends the touch state without a callback; touchPos stays where the finger
                // left it until the next setProgress.
                isTouch = false;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                isTouch = false;
                if (onPosChangeListener != null) {
                    // The fraction from the last move position is stored and reported as the final
                    // value.
                    progress = (float) touchPos / getWidth();
                    progress = Math.min(progress, 1);
                    progress = Math.max(progress, 0);
                    onPosChangeListener.onTouchUp(progress);
                }
                invalidate();
                break;

        }

        return true;
    }

    public interface OnPosChangeListener {

        void onTouchDown();

        void onPosChange(float pos);

        void onTouchUp(float pos);
    }


}
