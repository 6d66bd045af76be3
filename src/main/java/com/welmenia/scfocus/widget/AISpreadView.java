/*
 * A View that reveals a bitmap through a circle whose radius is animated. startAnim runs a
 * ValueAnimator that feeds progress through setProgress and redraws on each frame. onDraw first
 * draws an opaque circle of radius progress times radius, then draws the mask bitmap with SRC_IN
 * so that only the part inside the circle shows. setFirstFrame must run before the first draw,
 * because onDraw needs bitmapMask, rectRes and rectArea. The animation vibrates once at its start
 * and hides the view at its end.
 */
package com.welmenia.scfocus.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.welmenia.scfocus.utils.ScreenUtils;

public class AISpreadView extends View {

    private Paint paintCircular;  //圆形画笔
    private Paint paintEdge;
    private Paint paint;
    private PorterDuffXfermode porterDuffXfermode;
    private Canvas canvasCircular;

    private Bitmap bitmapMask;

    private Context context;
    private Rect rectArea;
    private Rect rectRes;

    private float progress;
    private float animCenterX;
    private float animCenterY;
    /**
     * Full radius in pixels. The drawn radius is progress times this value, for example 0.5 × 600
     * = 300.
     */
    private int radius; //圆形半径

    //振动相关
    private final long[] pattern = {50, 50};
    private Vibrator vibrator;

    private AnimatorListener animatorListener;

    public interface AnimatorListener {
        void animFinished();
    }

    public AISpreadView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        paintEdge = new Paint();
        paintEdge.setColor(Color.WHITE);
        paintEdge.setStyle(Paint.Style.STROKE);
        paintEdge.setStrokeWidth(0);
        paintEdge.setAlpha(100);

        paintCircular = new Paint();
        canvasCircular = new Canvas();

        paint = new Paint();
        paint.setAntiAlias(true);
        porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);

        // 混合模式需要软件绘制层
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * 设置遮罩图片，并按屏幕尺寸计算绘制区域
     *
     * @param bitmap
     */
    public void setFirstFrame(Bitmap bitmap) {
        this.bitmapMask = bitmap;
        rectRes = new Rect(0, 0, bitmapMask.getWidth(), bitmapMask.getHeight());

        //适配不同的分辨率
        int paddingTop = (ScreenUtils.getScreenHeight(context) - bitmapMask.getHeight()) / 2;
        rectArea = new Rect(0, paddingTop, ScreenUtils.getScreenWidth(context), ScreenUtils.getScreenHeight(context) - paddingTop);
    }

    //属性动画的setter，根据参数值不断刷新
    private void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    /**
     * 动画
     * 实际是半径不断变化的过程
     *
     * @param animCenterX 圆心X坐标
     * @param animCenterY 圆心Y坐标
     * @param radius      最大半径
     */
    public void startAnim(float animCenterX, float animCenterY, int radius, boolean isOpen) {
        this.animCenterX = animCenterX;
        this.animCenterY = animCenterY;
        this.radius = radius;

        ValueAnimator circularAnim;
        // Opening grows the circle from 0 to full radius, and closing shrinks it from full radius
        // to 0.
        if (isOpen) {
            circularAnim = ValueAnimator.ofFloat(0, 1.0f);
        } else {
            circularAnim = ValueAnimator.ofFloat(1.0f, 0);
        }
        circularAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setProgress((float) animation.getAnimatedValue());
            }
        });
        circularAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                setVisibility(View.VISIBLE);
                vibrator.vibrate(pattern, -1);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only the opening animation reports completion, and the view is hidden in both
                // directions.
                if (animatorListener != null && isOpen) {
                    animatorListener.animFinished();
                }
                setVisibility(View.GONE);
            }
        });
        // The animation starts 200 ms after the call and runs 500 ms, decelerating, so it finishes
        // about 700 ms after the call.
        circularAnim.setStartDelay(200);
        circularAnim.setDuration(500);
        circularAnim.setInterpolator(new DecelerateInterpolator());
        circularAnim.start();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        //先画圆形作为DST
        canvas.drawBitmap(getBitmapCircle(), 0, 0, paint);
        paint.setXfermode(porterDuffXfermode);
        //只取圆形和Bitmap相交SRC的那部分
        canvas.drawBitmap(bitmapMask, rectRes, rectArea, paint);
        paint.setXfermode(null);
    }


    private Bitmap getBitmapCircle() {
        // ALPHA_8 keeps only alpha, which is all SRC_IN needs. The default black paint fills the
        // circle fully opaque, and each call creates a fresh, empty bitmap at the mask's size.
        Bitmap bitmap = Bitmap.createBitmap(bitmapMask.getWidth(), bitmapMask.getHeight(), Bitmap.Config.ALPHA_8);
        canvasCircular.setBitmap(bitmap);
        canvasCircular.drawCircle(animCenterX, animCenterY, progress * radius, paintCircular);
        return bitmap;
    }

    public void onDestroy() {
        // Frees the mask pixels, so setFirstFrame must be called again before this view draws.
        bitmapMask.recycle();
        bitmapMask = null;
        canvasCircular = null;

    }

    public void setAnimatorListener(AnimatorListener animatorListener) {
        this.animatorListener = animatorListener;
    }
}
