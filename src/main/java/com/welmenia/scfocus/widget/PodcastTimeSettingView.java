/*
 * Draws a horizontal progress bar as a rounded rectangle with a green-to-blue gradient, and lets
 * the user drag it to pick a fraction between 0 and 1. The fill width is kept in touchPos, in
 * pixels from the view's left edge. setProgress converts a fraction into that width when no drag
 * is in progress, and touch moves convert the raw screen x into it. The listener hears a touch
 * down, then the clamped fraction on each move, then the final clamped fraction on release.
 */
package com.welmenia.scfocus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.welmenia.scfocus.R;

/**
 * @Description:电台列表setTimerView
 */
public class PodcastTimeSettingView extends RelativeLayout {

    /**
     * Right edge of the filled area in view pixels; it is not clamped, so during a drag it can go
     * below 0 or past the width, and drawing uses it as is.
     */
    private int touchPos; //滑动的位置
    private Paint paint;
    private OnPosChangeListener onPosChangeListener;
    /**
     * True between ACTION_DOWN and ACTION_UP; while set, setProgress stores the value but leaves
     * the drawn position alone, so outside updates do not fight the user's drag.
     */
    private boolean isTouch;
    private float progress;

    public PodcastTimeSettingView(Context context) {
        this(context, null);
        init();
    }

    public PodcastTimeSettingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init();
    }

    public PodcastTimeSettingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        paint = new Paint();
        paint.setAntiAlias(true);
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
     * Turns a raw screen x into a position inside the view by subtracting the left margin, e.g.
     * rawX 300 with leftMargin 40 fills 260 pixels; the cast throws unless the parent supplies
     * MarginLayoutParams.
     */
    private void setTouchPos( int touchPos ){
        ViewGroup.MarginLayoutParams params = (MarginLayoutParams) this.getLayoutParams();
        this.touchPos = touchPos - params.leftMargin;
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        if (isTouch) {
            return;
        }
        // Maps the fraction onto the current width, e.g. 0.25 on a 400-pixel view gives 100;
        // before layout getWidth() is 0, so the position stays 0 until a later call.
        touchPos = (int) (progress * getWidth());
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawProgress(canvas);
    }

    /**
     * 画进度
     * @param canvas  画布
     */
    private void drawProgress( Canvas canvas ){
        // The gradient spans the full width rather than only the filled part, so each pixel's
        // colour depends on its x and a longer fill shows more of the blue end.
        LinearGradient linearGradient = new LinearGradient(0, 0, getWidth(), 0, Color.parseColor("#61DE5D"), Color.parseColor("#14A0FF"), Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);

        RectF rectF = new RectF();
        rectF.top = 0;  //距离上方距离
        rectF.left = 0; //距离起点距离
        rectF.right = touchPos;
        rectF.bottom = getHeight();

        canvas.drawRoundRect(rectF, 16, 16, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch ( event.getAction() ){
            case MotionEvent.ACTION_DOWN: //按下
                isTouch = true;
                invalidate();
                if (onPosChangeListener != null) {
                    onPosChangeListener.onTouchDown();
                }
                break;
            case MotionEvent.ACTION_UP://抬起
                isTouch = false;
                if (onPosChangeListener != null) {
                    // Clamped to 0..1, e.g. touchPos 450 on a 400-pixel view gives 1.125, then 1;
                    // progress is only recomputed here when a listener is set.
                    progress = (float) touchPos / getWidth();
                    progress = Math.min(progress, 1f);
                    progress = Math.max(progress, 0f);
                    onPosChangeListener.onTouchUp(progress);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                // Uses the screen coordinate rather than the view-relative x, which is why
                // setTouchPos subtracts the margin; that call also redraws.
                setTouchPos((int) event.getRawX());
                if (onPosChangeListener != null) {
                    progress = (float) touchPos / getWidth();
                    progress = Math.min(progress, 1f);
                    progress = Math.max(progress, 0f);
                    onPosChangeListener.onPosChange(progress );
                }
                break;
        }
        // Consuming every event, DOWN included, is what keeps MOVE and UP events arriving at this
        // view.
        return true;
    }

    public interface OnPosChangeListener {

        void onPosChange(float percent);

        void onTouchDown();

        void onTouchUp(float percent);

    }

}
