/*
 * Full-screen, non-cancelable first-time prompt that plays an entrance animation and reports the
 * user's choice. show() starts an RxJava interval whose ticks are handled on the main thread.
 * Ticks 5, 6 and 7 pop in the three bubbles in turn, and tick 5 also brings in the icon. dismiss()
 * disposes that interval and stops the icon's frame animation. Both buttons dismiss first and then
 * call OnAINewFirstClickListener, passing true for confirm and false for cancel.
 */
package com.welmenia.scfocus.ui.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmenia.scfocus.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 描述：AI新闻首次提示弹窗
 */
public class AINewsFirstDialog extends Dialog {
    private Context context;

    private ImageView imgBubble1;
    private ImageView imgBubble2;
    private ImageView imgBubble3;
    private ImageView imgIcon;

    private TextView tvSure;
    private TextView tvCancel;
    private AnimationDrawable animFrame;
    /**
     * Called without a null check from both buttons, so a listener must be passed.
     */
    private OnAINewFirstClickListener listener;
    /**
     * Assigned in show() and disposed in dismiss(), which ends the timed reveal if the dialog
     * closes before tick 7.
     */
    private Disposable disposable;

    public AINewsFirstDialog(Context context, OnAINewFirstClickListener listener) {
        super(context, R.style.DarkDialog);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ai_news_first);
        setUpWindow();
        initWidget();
        initClick();
    }

    private void setUpWindow() {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        // With back and outside touches disabled, only the two buttons close the dialog, so the
        // listener always gets an answer.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    private void initWidget() {
        imgBubble1 = findViewById(R.id.img_bubble_1);
        imgBubble2 = findViewById(R.id.img_bubble_2);
        imgBubble3 = findViewById(R.id.img_bubble_3);
        imgIcon = findViewById(R.id.img_icon);
        tvSure = findViewById(R.id.tv_sure);
        tvCancel = findViewById(R.id.tv_cancel);
    }

    private void initClick() {
        tvSure.setOnClickListener(v -> {
            dismiss();
            listener.callback(true);
        });
        tvCancel.setOnClickListener(v -> {
            dismiss();
            listener.callback(false);
        });
    }

    @Override
    public void show() {
        super.show();
        // Emits 1 to 10 at 100 ms spacing starting at once, so value n arrives at (n-1)*100 ms: 5
        // at 400 ms, 6 at 500 ms, 7 at 600 ms. Ticks 1-4 and 8-10 do nothing. Results are observed
        // on the main thread because the handler touches views.
        disposable =
                Observable.intervalRange(1, 10, 0, 100, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((index) -> {
                            if (index == 5){
                                // The scale starts at 0, so making the bubble visible right after
                                // starting does not flash it at full size.
                                createScaleAnima(imgBubble1).start();
                                imgBubble1.setVisibility(View.VISIBLE);
                                createRotationAnima();
                                imgIcon.setVisibility(View.VISIBLE);
                            } else if (index == 6){
                                createScaleAnima(imgBubble2).start();
                                imgBubble2.setVisibility(View.VISIBLE);
                            } else if (index == 7){
                                createScaleAnima(imgBubble3).start();
                                imgBubble3.setVisibility(View.VISIBLE);
                            }
                        });
    }

    /**
     * Grows the view from zero to full size on both axes together over 400 ms. The caller starts
     * the returned set.
     */
    private AnimatorSet createScaleAnima(ImageView imgObj)
    {
        ObjectAnimator xAnimaEnter = ObjectAnimator.ofFloat(imgObj,"scaleX", new float[] {0f, 1f});
        ObjectAnimator yAnimaEnter = ObjectAnimator.ofFloat(imgObj,"scaleY", new float[] {0f, 1f});

        AnimatorSet set = new AnimatorSet();
        set.playTogether(xAnimaEnter, yAnimaEnter);
        set.setDuration(400);
        return set;
    }

    private void createRotationAnima()
    {
        // The icon's background must be an AnimationDrawable, otherwise this cast throws. It is
        // kept in animFrame so dismiss() can stop it.
        animFrame = (AnimationDrawable) imgIcon.getBackground();
        animFrame.start();
        // Slides the icon from 300 px right of its layout position back to it over 400 ms, slowing
        // as it arrives.
        ObjectAnimator rotationAnima = ObjectAnimator.ofFloat(imgIcon, "translationX", 300f, 0f);
        rotationAnima.setDuration(400);
        rotationAnima.setInterpolator(new DecelerateInterpolator());
        rotationAnima.start();
    }

    @Override
    public void dismiss() {
        disposable.dispose();
        // Clearing animFrame after stopping means a later dismiss() skips the stop.
        if (animFrame != null && animFrame.isRunning()){
            animFrame.stop();
            animFrame = null;
        }
        super.dismiss();
    }

    public interface OnAINewFirstClickListener {
        void callback(boolean isPlay);
    }
}
