/*
 * Draws a circular timer dial and lets the user turn it by dragging. With the default 0–21 range
 * it has 22 ticks over a 315-degree sweep, plus a rotating knob bitmap, a center readout and four
 * half-hour labels. Touch events turn finger positions into angles with calcAngle and add each
 * change to rotateAngle through IncreaseAngle, which rounds it to a tick index held in
 * curTemperature. onDraw paints the scale, knob, readout and labels from those two fields, and
 * each tick is five minutes of the readout. On release a drag snaps to its tick and reports
 * through OnTempChangeListener, while a tap reports through OnClickListener. setTemp sets range
 * and value from code, and setText switches one redraw to a countdown from the player's end time.
 */
package com.welmenia.scfocus.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.player.MediaPlayerHelper;
import com.welmenia.scfocus.utils.TimeUtil;

/**
 * 圆形定时设置控件
 */
public class PodTimeSettingView extends View {

    /**
     * 绘制圆弧画笔
     */
    private Paint arcPaint;

    /**
     * 绘制视图宽度
     */
    private int width;

    /**
     * 绘制视图高度
     */
    private int height;

    /**
     * 绘制圆弧半径
     */
    private int arcRadius;

    /**
     * 记录旋转的角度
     */
    private float rotateAngle;

    /**
     * 刻度线画笔
     */
    private Paint dialPaint;

    /**
     * Set in onSizeChanged as half the square side less 29 dp; each tick runs inward from this
     * radius by scaleHeight.
     */
    private int dialRadius;     // 刻度盘半径

    private int scaleHeight = dp2px(8); //刻度的高度

    /**
     * 两个刻度之间的角度
     */
    private float angleOne = 315.0F / (21 - 0);

    private String title = "最高温度设置";

    /**
     * Selected tick index counted from minTemp; the scale, labels, knob snapping and readout all
     * read it, and the readout shows it times five minutes.
     */
    private int curTemperature = 15; // 当前温度

    /**
     * setTemp replaces this range and recomputes the tick spacing so the ticks always span 315
     * degrees.
     */
    private int minTemp = 0;  // 最小温度
    private int maxTemp = 21; // 最大温度

    /**
     * 手指的移动点
     */
    private float currentAngle;

    /**
     * Notified only when a drag ends, with the snapped tick.
     */
    private OnTempChangeListener onTempChangeListener;

    /**
     * This view's own click interface, reporting the selected tick; it is a different type from
     * View.OnClickListener.
     */
    private OnClickListener onClickListener;

    /**
     * Paint for the four edge labels; drawText switches its color per label.
     */
    private Paint tempFlagPaint;
    private Paint buttonPaint;
    /**
     * Knob bitmap, drawn rotated by rotateAngle about the center; the shadow below is drawn
     * without rotation.
     */
    private Bitmap buttonImage; // 按钮图片
    private Bitmap buttonImageShadow; // 按钮图片阴影

    /**
     * Paint for the center readout.
     */
    private Paint tempPaint;

    /**
     * Set on ACTION_DOWN; ACTION_UP acts only when it is set, so an UP without a DOWN is ignored.
     */
    private boolean isDown;
    /**
     * 记录是否移动
     */
    private boolean isMove;
    /**
     * Tick selected when the finger went down; a cancelled drag returns to it.
     */
    private int downTemperature;
    /**
     * 消除锯齿
     */
    private PaintFlagsDrawFilter paintFlagsDrawFilter;

    /**
     * constructors
     *
     * @param context context
     */
    public PodTimeSettingView(Context context) {
        this(context, null);
    }

    public PodTimeSettingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PodTimeSettingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // init runs once, from this constructor, since the shorter constructors chain here.
        init();
    }

    /**
     * Buzzes the device for 5 ms; IncreaseAngle calls it whenever a drag lands on a new tick.
     */
    public static void vibrator(Context context) {
        //获得实例
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        //震动5ms
        vibrator.vibrate(5);
    }

    /**
     * 控件初始化，绘制圆弧和点之类的一些初始化
     */
    private void init() {
        // Tick paint; drawScale sets its color for each run of ticks.
        dialPaint = new Paint();
        dialPaint.setAntiAlias(true);
        dialPaint.setStrokeWidth(dp2px(2));
        dialPaint.setStrokeCap(Paint.Cap.ROUND);
        dialPaint.setStyle(Paint.Style.STROKE);

        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setColor(Color.RED);
        arcPaint.setStrokeWidth(dp2px(2));
        arcPaint.setStyle(Paint.Style.STROKE);

        tempFlagPaint = new Paint();
        tempFlagPaint.setAntiAlias(true);
        tempFlagPaint.setTextSize(sp2px(12));
        tempFlagPaint.setStyle(Paint.Style.FILL);

        buttonPaint = new Paint();
        tempFlagPaint.setAntiAlias(true);

        // 过滤绘图
        paintFlagsDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

        tempPaint = new Paint();
        tempPaint.setAntiAlias(true);
        tempPaint.setTextSize(sp2px(16));
        tempPaint.setStyle(Paint.Style.FILL);

        // Both bitmaps are decoded once here and reused on every draw.
        buttonImage = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_pod_set_btn_point); // 加载图片
        buttonImageShadow = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_pod_set_btn); // 加载图片阴影
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Only a square of side min(w, h) anchored at the top-left is used, so on a non-square
        // view the dial's center is (side/2, side/2).
        height = width = Math.min(h, w);
        // 刻度盘半径：宽度的一半减去边距
        dialRadius = width / 2 - dp2px(29);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Order matters: the knob covers the center of the scale and the readout is drawn over the
        // knob.
        drawScale(canvas); // 绘制刻度盘

        drawButton(canvas); // 绘制旋钮按钮

        drawTemp(canvas); // 绘制中间温度文字

        drawText(canvas); // 绘制四周文字
    }

    /**
     * 绘制刻度盘
     */
    private void drawScale(Canvas canvas) {
        canvas.save();
        // Rotating 135 degrees clockwise turns the tick drawn at the top to the lower right, where
        // the maxTemp tick sits; each rotate(-angleOne) then steps counter-clockwise toward lower
        // values, so with 15-degree spacing tick 0 lands at the bottom, 6 at the left, 12 at the
        // top and 18 at the right.
        canvas.translate(width / 2, height / 2);
        canvas.rotate(135);

        // 未达到刻度颜色
        dialPaint.setColor(ContextCompat.getColor(getContext(), R.color.pod_setting));
        // 刻度盘右边
        for (int i = maxTemp; i > curTemperature; i--) {
            // Each pass draws one dim tick and steps on; the loop runs once for each value from
            // maxTemp down to curTemperature + 1.
            canvas.drawLine(0, -dialRadius, 0, -dialRadius + scaleHeight, dialPaint);
            canvas.rotate(-angleOne);
        }

        // 达到刻度颜色
        dialPaint.setColor(ContextCompat.getColor(getContext(), R.color.pod_setting_sel));
        // Exactly one highlighted tick marks curTemperature.
        canvas.drawLine(0, -dialRadius, 0, -dialRadius + scaleHeight, dialPaint);
        canvas.rotate(-angleOne);

        // 未达到刻度颜色
        dialPaint.setColor(ContextCompat.getColor(getContext(), R.color.pod_setting));
        // 刻度盘左边
        for (int i = curTemperature; i > 0; i--) {
            // curTemperature more dim ticks reach tick 0, for maxTemp + 1 ticks in all.
            canvas.drawLine(0, -dialRadius, 0, -dialRadius + scaleHeight, dialPaint);
            canvas.rotate(-angleOne);
        }

        canvas.restore();
    }

    /**
     * 绘制四周文字 （温度相关文字）
     *
     * @param canvas
     */
    private void drawText(Canvas canvas) {
        canvas.save();

        // The width of "OFF" is used to place every label, including the wider time labels.
        float textWidth = tempFlagPaint.measureText("OFF");

        // 文字高度
        Paint.FontMetrics fontMetrics = tempFlagPaint.getFontMetrics();
        float flagHeight = fontMetrics.bottom - fontMetrics.top;

        // Every branch draws the same four labels at the same spots; only the label whose tick
        // equals curTemperature (0 bottom, 6 left, 12 top, 18 right) gets the selected color.
        if (curTemperature == 0) {
            // OFF
            tempFlagPaint.setColor(ContextCompat.getColor(getContext(), R.color.pod_setting_sel));
            // Bottom label baseline: 17 dp above the bottom edge plus half the text height.
            float offTextY = height - dp2px(17) + flagHeight / 2;
            canvas.drawText("OFF", (width - textWidth) / 2, offTextY, tempFlagPaint);

            tempFlagPaint.setColor(ContextCompat.getColor(getContext(), R.color.pod_setting));

            // Left label starts at x 0, with its baseline half a text height below the center line
            // and raised by 4 dp.
            float leftTextY = width / 2 + flagHeight / 2 - dp2px(4);
            canvas.drawText("0.5h", 0, leftTextY, tempFlagPaint);

            float rightTextY = (height + flagHeight) / 2 - dp2px(4);
            canvas.drawText("1.5h", width - textWidth, rightTextY, tempFlagPaint);

            // Top label baseline is half of 17 dp plus half the text height; dp2px(17) / 2 is
            // integer division.
            canvas.drawText("1.0h", (width - textWidth) / 2, dp2px(17) / 2 + flagHeight / 2, tempFlagPaint);

        } else if (curTemperature == 6) {
            // 0.5h
            tempFlagPaint.setColor(ContextCompat.getColor(getContext(), R.color.pod_setting_sel));

            float leftTextY2 = width / 2 + flagHeight / 2 - dp2px(4);
            canvas.drawText("0.5h", 0, leftTextY2, tempFlagPaint);
            tempFlagPaint.setColor(ContextCompat.getColor(getContext(), R.color.pod_setting));

            float offTextY2 = height - dp2px(17) + flagHeight / 2;
            canvas.drawText("OFF", (width - textWidth) / 2, offTextY2, tempFlagPaint);

            float rightTextY2 = (height + flagHeight) / 2 - dp2px(4);
            canvas.drawText("1.5h", width - textWidth, rightTextY2, tempFlagPaint);

            canvas.drawText("1.0h", (width - textWidth) / 2, dp2px(17) / 2 + flagHeight / 2, tempFlagPaint);

        } else if (curTemperature == 12) {
            tempFlagPaint.setColor(ContextCompat.getColor(getContext(), R.color.pod_setting_sel));

            float topY3 = dp2px(17) / 2 + flagHeight / 2;
            canvas.drawText("1.0h", (width - textWidth) / 2, topY3, tempFlagPaint);
            tempFlagPaint.setColor(ContextCompat.getColor(getContext(), R.color.pod_setting));

            float offTextY5 = height - dp2px(17) + flagHeight / 2;
            canvas.drawText("OFF", (width - textWidth) / 2, offTextY5, tempFlagPaint);

            float leftTextY3 = width / 2 + flagHeight / 2 - dp2px(4);
            canvas.drawText("0.5h", 0, leftTextY3, tempFlagPaint);

            float rightTextY3 = (height + flagHeight) / 2 - dp2px(4);
            canvas.drawText("1.5h", width - textWidth, rightTextY3, tempFlagPaint);

        } else if (curTemperature == 18) {
            // 1.5h
            tempFlagPaint.setColor(ContextCompat.getColor(getContext(), R.color.pod_setting_sel));

            float rightTextY4 = (height + flagHeight) / 2 - dp2px(4);
            canvas.drawText("1.5h", width - textWidth, rightTextY4, tempFlagPaint);
            tempFlagPaint.setColor(ContextCompat.getColor(getContext(), R.color.pod_setting));

            float offTextY4 = height - dp2px(17) + flagHeight / 2;
            canvas.drawText("OFF", (width - textWidth) / 2, offTextY4, tempFlagPaint);

            float leftTextY4 = width / 2 + flagHeight / 2 - dp2px(4);
            canvas.drawText("0.5h", 0, leftTextY4, tempFlagPaint);

            float topY4 = dp2px(17) / 2 + flagHeight / 2;
            canvas.drawText("1.0h", (width - textWidth) / 2, topY4, tempFlagPaint);

        } else {
            // Any value other than the four label ticks, such as 7, leaves all four labels dim.
            tempFlagPaint.setColor(ContextCompat.getColor(getContext(), R.color.pod_setting));

            float offTextY6 = height - dp2px(17) + flagHeight / 2;
            canvas.drawText("OFF", (width - textWidth) / 2, offTextY6, tempFlagPaint);

            float leftTextY6 = width / 2 + flagHeight / 2 - dp2px(4);
            canvas.drawText("0.5h", 0, leftTextY6, tempFlagPaint);

            float rightTextY6 = (height + flagHeight) / 2 - dp2px(4);
            canvas.drawText("1.5h", width - textWidth, rightTextY6, tempFlagPaint);

            float topY6 = dp2px(17) / 2 + flagHeight / 2;
            canvas.drawText("1.0h", (width - textWidth) / 2, topY6, tempFlagPaint);

        }

        canvas.restore();
    }

    private void drawButton(Canvas canvas) {
        int bitmapWidth = buttonImage.getWidth(); // 按钮宽度
        int bitmapHeight = buttonImage.getHeight(); // 按钮高度

        int shadowBitmapWidth = buttonImageShadow.getWidth(); // 按钮宽度
        int shadowBitmapHeight = buttonImageShadow.getHeight(); // 按钮高度

        // 绘制按钮阴影
        canvas.drawBitmap(buttonImageShadow, (width - shadowBitmapWidth) / 2, (height - shadowBitmapHeight) / 2, buttonPaint);

        // The matrix first centers the knob bitmap, then rotates it by rotateAngle about the
        // center, so rotateAngle 0 is the knob's pose at the minimum tick.
        Matrix matrix = new Matrix();

        // 按钮点设置圆心
        matrix.setTranslate((width - bitmapWidth) / 2, (height - bitmapHeight) / 2);
        // 旋转圆点设置
        matrix.postRotate(rotateAngle, width / 2, height / 2);

        // 消除锯齿
        canvas.setDrawFilter(paintFlagsDrawFilter);

        // The draw filter adds antialiasing and bitmap filtering, smoothing the rotated bitmap's
        // edges.
        canvas.drawBitmap(buttonImage, matrix, buttonPaint); // 绘制按钮
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isDown = true;
                // The touch-down tick is what a cancelled drag returns to.
                downTemperature = curTemperature;

                // Base angle for the first move's delta.
                currentAngle = calcAngle(x, y);

                break;
            case MotionEvent.ACTION_MOVE:
                isMove = true;
                float newAngle = calcAngle(x, y);
                // calcAngle jumps at the 0/360 seam, so deltas are unwrapped: 350 to 5 gives -345,
                // which becomes +15; 5 to 350 gives 345, which becomes -15.
                float detAngle = newAngle - currentAngle;
                if (detAngle < -270) {
                    detAngle = detAngle + 360;
                } else if (detAngle > +315) {
                    detAngle = detAngle - 360;
                }

                // Clockwise finger motion gives a positive delta and raises the value, matching
                // the clockwise order of the ticks.
                IncreaseAngle(detAngle);

                // Storing the new angle makes each move add only its own step.
                currentAngle = newAngle;

                invalidate();

                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled drag restores the touch-down tick and its knob angle; a cancelled
                // tap changes nothing.
                if (isMove) {
                    curTemperature = downTemperature;
                    rotateAngle = (curTemperature - minTemp) * angleOne;
                    invalidate();
                }
                isMove = false;
                isDown = false;
                break;
            case MotionEvent.ACTION_UP:
                if (isDown) {
                    if (isMove) {
                        // Snaps the knob from its free drag angle to its tick's exact angle, e.g.
                        // 97 degrees to 6 * 15 = 90.
                        rotateAngle = (curTemperature - minTemp) * angleOne;

                        invalidate();
                        if (onTempChangeListener != null) {
                            onTempChangeListener.change(curTemperature);
                        }

                        isMove = false;
                    } else {
                        // A touch with no movement counts as a click and reports the current tick
                        // unchanged.
                        if (onClickListener != null) {
                            onClickListener.onClick(curTemperature);
                        }
                    }
                    isDown = false;
                }
                break;
            default:
                break;
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    /**
     * 计算角度
     *
     * @param x x坐标
     * @param y y坐标
     * @return 角度
     */
    private float calcAngle(float x, float y) {
        // Measured from the square's center; screen y grows downward, so the angle grows
        // clockwise: right 0, bottom 90, left 180, top 270 degrees.
        x = x - (width / 2);
        y = y - (height / 2);
        double angle = 0;
        if (x != 0) {
            // k is the tangent of the angle to the x axis, and each quadrant maps atan(k) into
            // 0..360, e.g. x 10, y -10 gives 2π - π/4, i.e. 315 degrees.
            float k = Math.abs(y / x);
            if (x > 0) {
                if (y >= 0) {
                    angle = Math.atan(k);
                } else {
                    angle = 2 * Math.PI - Math.atan(k);
                }
            } else {
                if (y >= 0) {
                    angle = Math.PI - Math.atan(k);
                } else {
                    angle = Math.PI + Math.atan(k);
                }
            }
        } else {
            // Straight up, or the exact center, yields -90 rather than 270; the unwrapping in
            // onTouchEvent turns a jump such as 275 to -90 (delta -365) into -5.
            if (y > 0) {
                angle = Math.PI / 2;
            } else {
                angle = Math.PI * (-1 / 2.0);
            }
        }
        return (float) (angle * 180 / Math.PI);
    }

    /**
     * 增加旋转角度并更新当前刻度
     *
     * @param detAngle 增加的圆弧旋转角度
     */
    private void IncreaseAngle(float detAngle) {
        // Clamped to the 315-degree sweep, so dragging past either end holds the first or last
        // tick.
        rotateAngle += detAngle;
        if (rotateAngle < 0) {
            rotateAngle = 0;
        } else if (rotateAngle > 315) {
            rotateAngle = 315;
        }

        // Rounds to the nearest tick: 97 / 15 = 6.47, plus 0.5, truncated to 6, then offset by
        // minTemp.
        int temp = (int) (rotateAngle / angleOne + 0.5) + minTemp;
        if (curTemperature != temp) {
            // One pulse per move event that lands on a new tick, even if that event skips several
            // ticks.
            vibrator(getContext());
            curTemperature = temp;
        }

    }

    /**
     * 指定时长
     *
     * @param temp
     */
    public void setTemp(int temp) {
        // Keeps the current range and moves only the value.
        setTemp(minTemp, maxTemp, temp);
    }

    /**
     * Set by setText and cleared by drawTemp, so it affects only the next draw.
     */
    private boolean isTick;

    /**
     * 绘制温度或时间
     *
     * @param canvas
     */
    private void drawTemp(Canvas canvas) {
        canvas.save();
        canvas.translate(width / 2, height / 2);
        String playTime ;
        // Countdown mode shows the time left until the player's end time, formatted by
        // TimeUtil.timeParse; at or past the end it shows the off text dimmed.
        if (isTick) {
            long remainingTime = MediaPlayerHelper.getInstance().getEndTime() - System.currentTimeMillis();
            if (remainingTime <= 0) {
                tempPaint.setColor(ContextCompat.getColor(getContext(), R.color.pod_setting));
                playTime = "关闭";
            }else {
                playTime = TimeUtil.timeParse(remainingTime);
                tempPaint.setColor(Color.WHITE);
            }
        } else {
            // Otherwise the tick is shown as minutes, five per tick: 6 gives "30:00", 21 gives
            // "105:00"; tick 0 shows the off text dimmed.
            playTime = (curTemperature * 5) + ":" + "00";
            if (curTemperature == 0) {
                tempPaint.setColor(ContextCompat.getColor(getContext(), R.color.pod_setting));
                playTime = "关闭";
            }else {
                tempPaint.setColor(Color.WHITE);
            }
        }
        // Any redraw not preceded by setText, such as one during a drag, therefore shows the
        // selected value instead of the countdown.
        isTick = false;
        // Centers the text on the origin: x is minus half its width, and the baseline is shifted
        // by half of ascent plus descent so the glyphs straddle the center line.
        float bodyText = -tempPaint.measureText(playTime) / 2;
        float bodyMetrics = -(tempPaint.ascent() + tempPaint.descent()) / 2;
        canvas.drawText(playTime, bodyText, bodyMetrics, tempPaint);

        canvas.restore();
    }

    /**
     * 暴露给外部使用。方便代码调用的设置接口
     *
     * @param minTemp 最小值
     * @param maxTemp 最大值
     * @param temp    当前温度
     */
    public void setTemp(int minTemp, int maxTemp, float temp) {
        this.minTemp = minTemp;
        this.maxTemp = maxTemp;
        // Only the lower end is clamped, and a fractional value is truncated to pick the tick.
        if (temp < minTemp) {
            curTemperature = minTemp;
        }else {
            curTemperature = (int) temp;
        }

        // Spreads the range over 315 degrees; 0..21 gives 15 degrees per tick.
        angleOne = 1f * 315 / (maxTemp - minTemp);
        // The knob angle uses temp unrounded, so 6.5 puts the knob at 97.5 degrees while the tick
        // is 6.
        rotateAngle = (temp - minTemp) * angleOne;
        invalidate();
    }

    /**
     * 定时暂停
     */
    public void setText() {
        // Asks for one redraw in countdown mode; it must be called again before each refresh to
        // keep the countdown showing.
        isTick = true;
        invalidate();
    }

    public void setOnTempChangeListener(OnTempChangeListener onTempChangeListener) {
        this.onTempChangeListener = onTempChangeListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnTempChangeListener {
        void change(int temp);
    }

    public interface OnClickListener {
        void onClick(int temp);
    }

    /**
     * Converts dp to pixels with the display density, dropping the fraction.
     */
    public int dp2px(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics());
    }

    private int sp2px(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }
}
