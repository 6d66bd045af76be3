/*
 * Draws a vertical volume bar for the music stream and sets that stream's volume as the user drags
 * on it. The fill's upper edge is the field top: init sets it from the current volume, ACTION_MOVE
 * shifts it by the drag distance since touch-down, and onDraw fills from it to the bottom inside a
 * rounded dark background. The view turns opaque on touch-down and fades out after release.
 */
package com.welmenia.scfocus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.utils.ScreenUtils;

public class PodVolumeView extends RelativeLayout {

    private Paint mPaint;
    private AudioManager audioManager;

    private int downY = 0;  //按下时的y坐标
    private int downTop = 0;    //按下时控件的top位置
    /**
     * Pixel offset of the fill edge from the view top; 0 means full volume and the view height
     * means silence.
     */
    private int top = 0;    //控件的top位置

    public PodVolumeView(Context context) {
        this(context, null);
        init();
    }

    public PodVolumeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init();
    }

    public PodVolumeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // A layout group skips onDraw unless told otherwise, and the bar is drawn there.
        setWillNotDraw(false);
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Fraction of the maximum, e.g. 5 of 15 gives 0.333.
        float curRate = (float) streamVolume / max;

        // The starting edge is scaled from 177 through ScreenUtils.getTrueDp rather than from the
        // view height, which is still 0 during construction.
        top = (int) ((1 - curRate) * ScreenUtils.getTrueDp(getContext(), 177));

        invalidate();
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return super.getLayoutParams();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // An offscreen layer makes SRC_IN below blend only with this view's own background, not
        // with what is already on screen.
        int sc = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);

        mPaint.setColor(Color.parseColor("#222222"));
        // 绘制背景
        RectF rectF = new RectF(new Rect(0, 0, getWidth(), getHeight()));
        float round = ScreenUtils.getTrueDp(getContext(), 12);
        canvas.drawRoundRect(rectF, round, round, mPaint);

        // 绘制进度
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.white));
        RectF rectF1 = new RectF(new Rect(0, top, getWidth(), getHeight()));
        canvas.drawRoundRect(rectF1, 0, round, mPaint);

        // Resetting the mode lets the next frame's background draw normally; restoreToCount then
        // composites the layer onto the canvas.
        mPaint.setXfermode(null);
        canvas.restoreToCount(sc);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downY = (int) event.getY();
                // Keeping the edge from touch-down makes the drag relative: the edge moves by the
                // finger's distance instead of jumping to the finger.
                downTop = top;

                animate().alpha(1).setDuration(200);
                break;
            case MotionEvent.ACTION_MOVE:
                //触摸位置更新
                int eventY = (int) event.getY();

                //控件移动的距离
                int d = eventY - downY;

                //控件的(上下左右)位置，限制在进度条内
                top = Math.max(0, Math.min(getHeight(), downTop + d));

                invalidate();

                Log.e("swd", " top " + top);

                // Dragging down raises top and lowers volume: height 300, top 100 and max 15 give
                // rate 0.667 and volume 10 after truncation.
                float curRate = 1 - (float) top / getHeight();

                int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                int newVo = (int) (max * curRate);

                Log.e("swd", " curRate " + curRate + " new vo " + newVo);

                // Flag 0 sets the volume without showing the system volume panel.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVo, 0);

                break;
            case MotionEvent.ACTION_UP:
                animate().cancel();
                setAlpha(1);
                // Cancels any running fade, shows the view fully, then fades it out over 200 ms
                // after a 100 ms delay.
                animate().alpha(0).setDuration(200).setStartDelay(100);

                break;
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }
}
