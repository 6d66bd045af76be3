/*
 * Draws a circular progress indicator: a thin border ring, then either an arc proportional to
 * progress/max with a centred percent label (STROKE style) or a filled pie sector, pause bars or a
 * wait mark (FILL style). Colours, sizes, max, label visibility and style come from XML attributes
 * with defaults in the constructor and can be changed through setters. The progress and max
 * accessors are synchronized, and the progress setters call postInvalidate, so progress can be
 * driven from a non-UI thread. Colour and size setters do not redraw, so their effect appears on
 * the next draw; setPause and setWait each clear the other flag.
 */
package com.welmenia.scfocus.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.welmenia.scfocus.R;

/**
 * 圆形进度条
 *
 */
public class CircleProgressBar extends View {

    /**
     * Values of the style attribute; the constructor's default of 0 selects STROKE.
     */
    public static final int STROKE = 0;
    public static final int FILL = 1;
    //画笔
    private Paint paint;
    //圆环的颜色
    private int roundColor;
    //圆环进度的颜色
    private int roundProgressColor;
    //中间进度百分比的字符串的颜色
    private int textColor;
    //中间进度百分比的字符串的字体
    private float textSize;
    //圆环的宽度
    private float roundWidth;

    /**
     * Stroke width of the outer border ring, default 0; in FILL style it also scales the pause and
     * wait glyphs.
     */
    private float borderWidth;
    // 最大进度 一般设置为100
    private int max;
    //当前进度
    private int progress;
    //是否暂停
    private boolean isPause;
    //是否等待
    private boolean isWait;
    //是否显示中间的进度
    private boolean textIsDisplayable;
    //进度的风格，实心或者空心
    private int style;
    /**
     * Kept so setProgressWithColor can look up colour resources after construction.
     */
    private Resources res;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        res = context.getResources();
        paint = new Paint();
        // With null attrs, as from the one-argument constructor, every value falls back to its
        // default; the default sizes 15 and 10 are raw pixels, not scaled units.
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar);
        //获取自定义属性和默认值
        roundColor = mTypedArray.getColor(R.styleable.CircleProgressBar_roundColor, Color.parseColor("#CCCCCC"));
        roundProgressColor = mTypedArray.getColor(R.styleable.CircleProgressBar_roundProgressColor, Color.parseColor("#545454"));
        textColor = mTypedArray.getColor(R.styleable.CircleProgressBar_textColor, Color.parseColor("#545454"));
        textSize = mTypedArray.getDimension(R.styleable.CircleProgressBar_textSize, 15);
        roundWidth = mTypedArray.getDimension(R.styleable.CircleProgressBar_roundWidth, 10);
        borderWidth = mTypedArray.getDimension(R.styleable.CircleProgressBar_borderWidth, 0);
        max = mTypedArray.getInteger(R.styleable.CircleProgressBar_max, 100);
        textIsDisplayable = mTypedArray.getBoolean(R.styleable.CircleProgressBar_textIsDisplayable, true);
        style = mTypedArray.getInt(R.styleable.CircleProgressBar_style, 0);
        mTypedArray.recycle();
    }


    @Override
    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Geometry uses only the width: centre serves as both x and y, so the circle sits in the
        // top-left width-by-width square.
        int centre = getWidth() / 2; //获取圆心的x坐标
        // Example: width 200 and borderWidth 4 give centre 100 and a border circle of radius 96.
        int borderRadius = (int) (centre - borderWidth);

        paint.setColor(roundColor); //设置圆环的颜色
        paint.setStyle(Paint.Style.STROKE); //设置空心
        paint.setStrokeWidth(borderWidth); //设置圆环的宽度
        paint.setAntiAlias(true);  //消除锯齿
        canvas.drawCircle(centre, centre, borderRadius, paint); //画出圆环

        // Stroke width is reset so the label is drawn without the border's stroke.
        paint.setStrokeWidth(0f);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setTypeface(Typeface.DEFAULT_BOLD); //设置字体
        // Example: progress 30 with max 120 gives 0.25 × 100 = 25, drawn as "25%".
        int percent = (int) (((float) progress / (float) max) * 100);  //中间的进度百分比，先转换成float在进行除法运算，不然都为0
        float textWidth = paint.measureText(percent + "%");   //测量字体宽度，我们需要根据字体的宽度设置在圆环中间

        if (textIsDisplayable && style == STROKE) {
            // The baseline sits a third of the text size below the centre so the glyphs appear
            // roughly vertically centred.
            canvas.drawText(percent + "%", centre - textWidth / 2, centre + textSize / 3, paint); //画出进度百分比
        }
        //设置进度是实心还是空心
        switch (style) {
            case STROKE: {
                paint.setStrokeWidth(roundWidth - borderWidth); //设置圆环的宽度
                paint.setColor(roundProgressColor);  //设置进度的颜色
                // The stroke is centred on this radius; with centre 100, roundWidth 10 and
                // borderWidth 0 the radius is 95 and the 10-pixel stroke spans 90 to 100, touching
                // the view edge.
                int centerRadius = (int) (centre - roundWidth / 2);
                RectF oval = new RectF(centre - centerRadius, centre - centerRadius, centre
                        + centerRadius, centre + centerRadius); // 用于定义的圆弧的形状和大小的界限
                paint.setStyle(Paint.Style.STROKE);
                if (progress != 0) {
                    // Starts at 12 o'clock and sweeps clockwise; the integer sweep truncates, so
                    // progress 30 of max 120 gives 90 degrees and progress 1 of max 7 gives 51.
                    canvas.drawArc(oval, -90, progress * 360 / max, false, paint);  //根据进度画圆弧
                }
                break;
            }
            case FILL: {
                paint.setStrokeWidth(roundWidth - borderWidth); //设置圆环的宽度
                paint.setColor(roundProgressColor);  //设置进度的颜色
                // The radius shrinks by a further two border widths, leaving a gap between the
                // sector and the border ring.
                int centerRadius = (int) (centre - roundWidth / 2 - borderWidth * 2);
                RectF oval = new RectF(centre - centerRadius, centre - centerRadius, centre
                        + centerRadius, centre + centerRadius); // 用于定义的圆弧的形状和大小的界限
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                // Pause takes precedence over wait, and either replaces the progress sector.
                if (isPause) {
                    int width = (int) borderWidth;
                    // Two bars 30 pixels tall placed two to three border widths either side of
                    // centre; with borderWidth 4 and centre 100 they span x 88–92 and 108–112, y
                    // 85–115.
                    RectF roundRect1 = new RectF(centre - width * 3, centre - 15, centre - width * 2, centre + 15);  // 左边矩形
                    canvas.drawRoundRect(roundRect1, 0, 0, paint);// 绘制左边矩形
                    RectF roundRect2 = new RectF(width * 2 + centre, centre - 15, width * 3 + centre, centre + 15);   //右边矩形
                    canvas.drawRoundRect(roundRect2, 0, 0, paint);// 绘制右边矩形
                } else if(isWait) {
                    int width = (int) borderWidth;
                    int offset = width / 2;
                    int size = 24;
                    // The wait mark is a vertical bar rising from the centre and a horizontal bar
                    // extending right; with borderWidth 4 and centre 100 they are (96, 78, 100,
                    // 104) and (100, 100, 122, 104).
                    RectF roundRectV = new RectF(centre-width/2-offset, centre-size+offset,width/2+centre-offset,width/2+centre+offset);//垂直矩形
                    canvas.drawRoundRect(roundRectV, 0, 0, paint);// 绘制垂直矩形
                    RectF roundRectH = new RectF(width/2+centre-offset, centre-width/2+offset,centre+size-offset,width/2+centre+offset);   //水平矩形
                    canvas.drawRoundRect(roundRectH, 0, 0, paint);// 绘制水平矩形
                } else {
                    if (progress != 0) {
                        // Passing true joins the arc ends to the centre, so a pie sector is
                        // filled.
                        canvas.drawArc(oval, -90, progress * 360 / max, true,
                                paint);  //根据进度画圆弧
                    }

                }
                break;
            }
        }

    }

    public synchronized int getMax() {
        return max;
    }

    /**
     * 设置进度的最大值
     *
     * @param max
     */
    public synchronized void setMax(int max) {
        // A negative max throws; a lower max clamps the stored progress down to it, without
        // redrawing.
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
        if (progress > max) {
            progress = max;
        }
    }

    public synchronized int getProgress() {
        return progress;
    }

    /**
     * 设置进度，此为线程安全控件，由于考虑多线的问题，需要同步
     * 刷新界面调用postInvalidate()能在非UI线程刷新
     *
     * @param progress
     */
    public synchronized void setProgress(int progress) {
        // Negative input resets progress to 0 and redraws before throwing, so the view shows zero
        // even though the caller gets the exception; input above max is clamped, e.g. 150 with max
        // 100 stores 100.
        if (progress < 0) {
            this.progress=0;
            postInvalidate();
            throw new IllegalArgumentException("progress not less than 0");
        }
        if (progress > max) {
            progress = max;
        }
        if (progress <= max) {
            this.progress = progress;
            postInvalidate();
        }
    }

    /**
     * The colour is picked from the raw argument before clamping, against fixed thresholds of 75
     * and 50 rather than a share of max; a negative value throws without changing anything.
     */
    public synchronized void setProgressWithColor(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        if (progress>=75) {
            setCricleProgressColor(res.getColor(R.color.v2_maizi_blue));
            setCricleColor(res.getColor(R.color.v2_maizi_blue));
            setTextColor(res.getColor(R.color.v2_maizi_blue));
        } else if(progress>=50) {
            setCricleProgressColor(res.getColor(R.color.v2_maizi_orange_2));
            setCricleColor(res.getColor(R.color.v2_maizi_orange_2));
            setTextColor(res.getColor(R.color.v2_maizi_orange_2));
        } else {
            setCricleProgressColor(res.getColor(R.color.v2_maizi_red));
            setCricleColor(res.getColor(R.color.v2_maizi_red));
            setTextColor(res.getColor(R.color.v2_maizi_red));
        }
        if (progress > max) {
            progress = max;
        }
        if (progress <= max) {
            this.progress = progress;
            postInvalidate();
        }

    }

    public int getCricleColor() {
        return roundColor;
    }

    /**
     * Takes effect on the next draw; nothing is invalidated here.
     */
    public void setCricleColor(int cricleColor) {
        this.roundColor = cricleColor;
    }

    public int getCricleProgressColor() {
        return roundProgressColor;
    }

    public void setCricleProgressColor(int cricleProgressColor) {
        this.roundProgressColor = cricleProgressColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public float getRoundWidth() {
        return roundWidth;
    }

    public void setRoundWidth(float roundWidth) {
        this.roundWidth = roundWidth;
    }

    public float getBorderWidth() {
        return borderWidth;
    }

    public void setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
    }

    public boolean isPause() {
        return isPause;
    }

    /**
     * The bars appear only in FILL style; enabling pause also ends the wait state.
     */
    public void setPause(boolean isPause) {
        this.isPause = isPause;
        this.isWait = false;
        postInvalidate();
    }

    public boolean isWait() {
        return isWait;
    }

    /**
     * The wait mark appears only in FILL style; enabling wait also ends the pause state.
     */
    public void setWait(boolean isWait) {
        this.isWait = isWait;
        this.isPause = false;
        postInvalidate();
    }
}
