/*
 * Bottom sheet that lets the user pick a playback speed for a short video and passes the choice
 * back through ShorVideoCallback. The current speed is passed in, and setSpeedUI highlights the
 * matching option or hides the speed row when the speed is -1. A tap on an option stores its
 * speed, moves the highlight, calls the callback and closes the dialog 200 ms later on the main
 * thread.
 */
package com.welmenia.scfocus.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.databinding.DialogFullNewsSettingBinding;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 短视频 —— 播放过程中的设置对话框
 */
public class FullNewsSettingDialog extends Dialog implements View.OnClickListener {

    //视图、布局
    DialogFullNewsSettingBinding binding;

    /**
     * Current speed; -1 hides the speed options, and a value not in the option list leaves every
     * option unhighlighted.
     */
    private float speed;
    private Context context;
    private ShorVideoCallback callback;

    public FullNewsSettingDialog(@NonNull Context context, float speed, ShorVideoCallback callback) {
        super(context, R.style.BottomDialog);
        this.callback = callback;
        this.context = context;
        this.speed = speed;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogFullNewsSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setUpWindow();
        initView();
    }

    /**
     * Anchors the window to the bottom edge at full width, only as tall as its content.
     */
    private void setUpWindow() {
        Window mWindow = getWindow();
        WindowManager.LayoutParams layoutParams = mWindow.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;//宽度铺满父布局
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        mWindow.setAttributes(layoutParams);
    }

    /**
     * Highlights the starting speed with false, so setSpeedUI neither calls back nor dismisses
     * while the dialog opens.
     */
    private void initView() {
        //初始化倍速按钮UI
        setSpeedUI(false);
        //倍速按钮点击监听
        binding.tvSpeed1.setOnClickListener(this);
        binding.tvSpeed2.setOnClickListener(this);
        binding.tvSpeed3.setOnClickListener(this);
        binding.tvSpeed4.setOnClickListener(this);
        binding.tvSpeed5.setOnClickListener(this);
        binding.tvSpeed6.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        TrackInstrument.trackViewOnClick(view);
        // Options one to six set fixed speeds, and passing true tells setSpeedUI to report the
        // choice and close.
        if (view == binding.tvSpeed1) {
            speed = 0.75f;
            setSpeedUI(true);
        } else if (view == binding.tvSpeed2) {
            speed = 1f;
            setSpeedUI(true);
        } else if (view == binding.tvSpeed3) {
            speed = 1.25f;
            setSpeedUI(true);
        } else if (view == binding.tvSpeed4) {
            speed = 1.5f;
            setSpeedUI(true);
        } else if (view == binding.tvSpeed5) {
            speed = 2f;
            setSpeedUI(true);
        } else if (view == binding.tvSpeed6) {
            speed = 3f;
            setSpeedUI(true);
        }
    }

    private void setSpeedUI(boolean isRefresh) {
        if (speed == -1) {
            //不支持倍速，隐藏倍速选项
            binding.llSpeed.setVisibility(View.GONE);
            binding.splitSpeed.setVisibility(View.GONE);
        } else {
            // The float speed is compared with double literals, and 0.75, 1.25 and 1.5 are exact
            // in binary, so a matching float equals them and only that option turns blue.
            binding.tvSpeed1.setTextColor(ContextCompat.getColor(context, speed == 0.75 ? R.color.blue14A : R.color.text_black_option));
            binding.tvSpeed2.setTextColor(ContextCompat.getColor(context, speed == 1.0 ? R.color.blue14A : R.color.text_black_option));
            binding.tvSpeed3.setTextColor(ContextCompat.getColor(context, speed == 1.25 ? R.color.blue14A : R.color.text_black_option));
            binding.tvSpeed4.setTextColor(ContextCompat.getColor(context, speed == 1.5 ? R.color.blue14A : R.color.text_black_option));
            binding.tvSpeed5.setTextColor(ContextCompat.getColor(context, speed == 2f ? R.color.blue14A : R.color.text_black_option));
            binding.tvSpeed6.setTextColor(ContextCompat.getColor(context, speed == 3f ? R.color.blue14A : R.color.text_black_option));
            if (isRefresh) {
                // The callback runs at once; the 200 ms timer, run on a single background
                // scheduler and observed on the main thread, only delays dismiss and leaves the
                // new highlight on screen for that time.
                callback.setSpeed(speed);
                Observable.timer(200, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.single())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(l -> {
                            dismiss();
                        });
            }
        }
    }

    /**
     * Receives the chosen speed; this dialog calls setSpeed and never calls setQuality.
     */
    public interface ShorVideoCallback {
        void setSpeed(float speed);

        void setQuality();
    }
}
