/*
 * Bottom-sheet playback-speed picker with six preset buttons and a close icon. setSpeedUI paints
 * the button whose value equals the current speed as selected and all others as plain. A tap
 * stores the new speed, repaints, reports it through ShorPlayCallback and closes the dialog 200 ms
 * later. The close icon only dismisses.
 */
package com.welmenia.scfocus.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.databinding.DialogShortPlaySpeedBinding;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ShortPlaySpeedDialog extends Dialog implements View.OnClickListener {
    DialogShortPlaySpeedBinding binding;
    private Context context;
    private ShorPlayCallback callback;
    /**
     * Starts as the caller's speed. A value that is not one of the six presets leaves every button
     * unselected.
     */
    private float speed;

    public ShortPlaySpeedDialog(Context context, float speed, ShorPlayCallback callback) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.speed = speed;
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogShortPlaySpeedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setUpWindow();
        initView();
    }

    private void setUpWindow() {
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    private void initView() {
        // Passing false paints the initial state without reporting a speed or closing the dialog.
        setSpeedUI(false);
        binding.tvSpeed1.setOnClickListener(this);
        binding.tvSpeed2.setOnClickListener(this);
        binding.tvSpeed3.setOnClickListener(this);
        binding.tvSpeed4.setOnClickListener(this);
        binding.tvSpeed5.setOnClickListener(this);
        binding.tvSpeed6.setOnClickListener(this);
        binding.img.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        TrackInstrument.trackViewOnClick(view);
        // The six buttons map in order to 0.75, 1.0, 1.25, 1.5, 2.0 and 3.0.
        if (view == binding.tvSpeed1) {
            speed = 0.75f;
            setSpeedUI(true);
        } else if (view == binding.tvSpeed2) {
            speed = 1.0f;
            setSpeedUI(true);
        } else if (view == binding.tvSpeed3) {
            speed = 1.25f;
            setSpeedUI(true);
        } else if (view == binding.tvSpeed4) {
            speed = 1.5f;
            setSpeedUI(true);
        } else if (view == binding.tvSpeed5) {
            speed = 2.0f;
            setSpeedUI(true);
        } else if (view == binding.tvSpeed6) {
            speed = 3.0f;
            setSpeedUI(true);
        } else if (view == binding.img) {
            dismiss();
        }
    }


    /**
     * The float speed is compared with double literals. That works because each preset is exact in
     * binary, so 1.25f widens to exactly 1.25. A preset such as 0.8 would never match.
     */
    private void setSpeedUI(boolean isCallback) {
        binding.tvSpeed1.setTextColor(ContextCompat.getColor(context, speed == 0.75 ? R.color.text_white : R.color.gray8C8));
        binding.tvSpeed2.setTextColor(ContextCompat.getColor(context, speed == 1.0 ? R.color.text_white : R.color.gray8C8));
        binding.tvSpeed3.setTextColor(ContextCompat.getColor(context, speed == 1.25 ? R.color.text_white : R.color.gray8C8));
        binding.tvSpeed4.setTextColor(ContextCompat.getColor(context, speed == 1.5 ? R.color.text_white : R.color.gray8C8));
        binding.tvSpeed5.setTextColor(ContextCompat.getColor(context, speed == 2.0 ? R.color.text_white : R.color.gray8C8));
        binding.tvSpeed6.setTextColor(ContextCompat.getColor(context, speed == 3.0 ? R.color.text_white : R.color.gray8C8));

        binding.tvSpeed1.setBackgroundResource(speed == 0.75 ? R.drawable.bg_corner4_main : R.drawable.bg_corner4_grayf1f);
        binding.tvSpeed2.setBackgroundResource(speed == 1.0 ? R.drawable.bg_corner4_main : R.drawable.bg_corner4_grayf1f);
        binding.tvSpeed3.setBackgroundResource(speed == 1.25 ? R.drawable.bg_corner4_main : R.drawable.bg_corner4_grayf1f);
        binding.tvSpeed4.setBackgroundResource(speed == 1.5 ? R.drawable.bg_corner4_main : R.drawable.bg_corner4_grayf1f);
        binding.tvSpeed5.setBackgroundResource(speed == 2.0 ? R.drawable.bg_corner4_main : R.drawable.bg_corner4_grayf1f);
        binding.tvSpeed6.setBackgroundResource(speed == 3.0 ? R.drawable.bg_corner4_main : R.drawable.bg_corner4_grayf1f);
        // The callback gets the new speed at once, while the dialog closes 200 ms later through a
        // timer on a single-thread scheduler, observed on the main thread.
        if (isCallback) {
            callback.setSpeed(speed);
            Observable.timer(200, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.single())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(f -> dismiss());
        }
    }

    /**
     * Implemented by the caller to receive the chosen speed.
     */
    public interface ShorPlayCallback {
        void setSpeed(float speed);
    }
}
