/*
 * An ImageView icon that plays short property animations and records its state in four boolean
 * flags that callers read through getters. startEnterAnim slides it in, moveToRight and
 * moveToCenter shift translationX between 0 and 170, and isAnimaRunning keeps those two moves from
 * overlapping. moveToCenter also blocks moving right for 3 s with an RxJava timer, which is
 * disposed when the view leaves the window. startPlayingAnim pulses and hides the icon, and
 * restore or setIconShow make it visible again.
 */
package com.welmenia.scfocus.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.welmenia.scfocus.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class AIIconView extends ImageView {

    private static final float ICON_MARGIN_RIGHT = 0.0f;  //AI 期望距离初始位置的左边距离

    //动画结束回调
    public interface OnAnimEndListener {
        void animEnd();
    }

    /**
     * Set true when the enter or restore animation ends or setIconShow runs, and cleared when
     * startPlayingAnim begins.
     */
    private boolean isIconShow;
    /**
     * True after moveToRight finishes and false again after moveToCenter finishes, when
     * translationX is 170 and 0 respectively.
     */
    private boolean isNearRight;
    /**
     * While true, moveToRight and moveToCenter return without starting another animator.
     * startPlayingAnim also holds it true until its pulse ends.
     */
    private boolean isAnimaRunning;
    private boolean isCanMoveRight = true;  // true 表示可以移动
    private Bitmap bitmap;  //单帧动画的第一帧图片。
    private OnAnimEndListener listener;
    private Disposable disposable;

    private Context context;

    public AIIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setImageResource(R.mipmap.ai_virtual_0);
    }

    /**
     * 设置放大动画开始时显示的第一帧图片。
     *
     * @param bitmap
     */
    public void setFirstFrame(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void startPlayingAnim() {
        isAnimaRunning = true;
        isIconShow = false;
        // Scale dips to 0.8 and back to 1.0 over 200 ms, and the view ends GONE. Adding the
        // listener after start() still works because the end callback fires on a later animation
        // frame.
        ObjectAnimator scaleXAnima = ObjectAnimator.ofFloat(this, "scaleX", 1f, 0.8f, 1.0f);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(this, "scaleY", 1f, 0.8f, 1.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(200);
        animatorSet.playTogether(scaleXAnima, scaleYAnim);
        animatorSet.start();

        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimaRunning = false;
                setVisibility(GONE);
            }
        });
    }

    //以图片资源的第一帧从小到大进行动画
    private void toBigAnim() {
        Animation toBigAnim = AnimationUtils.loadAnimation(context, R.anim.scale_ai_icon);
        startAnimation(toBigAnim);
        toBigAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Drops the resource image, then shows the frame given to setFirstFrame, or a
                // color drawable when no bitmap was set.
                setImageResource(0);
                if(bitmap == null){
                    setImageDrawable(ContextCompat.getDrawable(context, R.color.black_no_dark));
                }else {
                    setImageBitmap(bitmap);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hides the icon before notifying the listener registered through
                // setOnAnimEndListener, if one is set.
                setVisibility(GONE);
                if (listener != null) {
                    listener.animEnd();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 入场动画
     */
    public void startEnterAnim() {
        // Slides in from 300 px right of the layout position to 0. The view becomes VISIBLE at
        // once, but isIconShow turns true only when the 400 ms slide ends.
        ObjectAnimator enterAnima = ObjectAnimator.ofFloat(this, "translationX", 300, 0);
        enterAnima.setDuration(400);
        enterAnima.setInterpolator(new DecelerateInterpolator());
        enterAnima.start();
        setVisibility(VISIBLE);
        enterAnima.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isIconShow = true;
            }
        });
    }

    //方块恢复时图标闪现动画
    public void restore() {
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(this, "scaleX", 0.0f, 1.0f);
        ObjectAnimator scaleYAnima = ObjectAnimator.ofFloat(this, "scaleY", 0.0f, 1.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setStartDelay(1);
        animatorSet.setDuration(400);
        animatorSet.playTogether(scaleXAnim, scaleYAnima);
        animatorSet.start();
        // The listener sits on scaleXAnim only, so the resource image is reset and the view made
        // visible as the scale from 0 begins.
        scaleXAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                setImageResource(R.mipmap.ai_virtual_0);
                setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isIconShow = true;
            }
        });
    }

    public void setOnAnimEndListener(OnAnimEndListener listener) {
        this.listener = listener;
    }

    public boolean isAnimaRunning() {
        return isAnimaRunning;
    }

    public boolean isNearRight() {
        return isNearRight;
    }

    public boolean isCanMoveRight() {
        return isCanMoveRight;
    }

    public boolean isIconShow() {
        return isIconShow;
    }

    public void setIconShow() {
        isIconShow = true;
        setVisibility(VISIBLE);
        // A 1 ms animator from 0 to 0 sets translationX back to the layout position. isNearRight
        // and isAnimaRunning keep their values.
        ObjectAnimator.ofFloat(this, "translationX", 0, 0).setDuration(1).start();
    }

    //向右移动动画
    public void moveToRight() {
        if (isAnimaRunning) {
            return;
        }
        isAnimaRunning = true;
        // Animates from 0 to 170 whatever the current translationX is, and isNearRight becomes
        // true only at the end of the 400 ms move.
        ObjectAnimator animRight = ObjectAnimator.ofFloat(this, "translationX", 0, 170);
        animRight.setDuration(400);
        animRight.setInterpolator(new DecelerateInterpolator());
        animRight.start();
        animRight.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isNearRight = true;
                isAnimaRunning = false;
            }
        });
    }

    //移回中间，3秒后才允许再次向右移动
    public void moveToCenter() {
        if (isAnimaRunning) {
            return;
        }
        isAnimaRunning = true;
        // Only callers read this flag, through isCanMoveRight(). Nothing in this class checks it
        // before moving.
        isCanMoveRight = false;
        ObjectAnimator animLeft = ObjectAnimator.ofFloat(this, "translationX", 170, 0);
        animLeft.setDuration(400);
        animLeft.setInterpolator(new DecelerateInterpolator());
        animLeft.start();
        animLeft.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isNearRight = false;
                isAnimaRunning = false;
            }
        });
        // isCanMoveRight turns true again only when this timer fires on the main thread, 3000 ms
        // after the call. Each call disposes the timer before and stores its own in disposable.
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = Observable.timer(3000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> isCanMoveRight = true);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Disposing the pending 3 s timer stops its callback from running after detach, so
        // isCanMoveRight stays false if the timer had not fired yet.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDetachedFromWindow();
    }
}
