/*
 * Bottom-sheet settings panel for short videos that combines six speed presets, a clean-screen row
 * and an optional auto-play switch. Choosing a speed repaints the buttons, reports the speed
 * through ShorVideoCallback and closes the dialog 200 ms later. Clean screen reports and closes at
 * once, while the switch reports its state and leaves the dialog open. A speed of -1 hides the
 * whole speed section.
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
import com.welmenia.scfocus.databinding.DialogShortVideoSettingBinding;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ShortVideoSettingDialog extends Dialog implements View.OnClickListener {
    DialogShortVideoSettingBinding binding;
    private Context context;
    private ShorVideoCallback callback;
    private float speed;
    private boolean isAutoPlay;
    /**
     * Defaults to true, so the four-argument constructor always shows the auto-play row.
     */
    private boolean isShowAutoPlay = true;

    public ShortVideoSettingDialog(Context context, float speed,boolean isAutoPlay ,ShorVideoCallback callback) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.speed = speed;
        this.isAutoPlay = isAutoPlay;
        this.callback = callback;
    }
    /**
     * Same as the other constructor, but the caller also decides whether the auto-play row and its
     * divider appear.
     */
    public ShortVideoSettingDialog(Context context, float speed,boolean isAutoPlay ,boolean isShowAutoPlay,ShorVideoCallback callback) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.speed = speed;
        this.isAutoPlay = isAutoPlay;
        this.callback = callback;
        this.isShowAutoPlay = isShowAutoPlay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogShortVideoSettingBinding.inflate(getLayoutInflater());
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
        setSpeedUI(false);
        // The divider splitClean and the auto-play row are shown or hidden together.
        if (isShowAutoPlay) {
            binding.splitClean.setVisibility(View.VISIBLE);
            binding.llAuto.setVisibility(View.VISIBLE);
        } else {
            binding.splitClean.setVisibility(View.GONE);
            binding.llAuto.setVisibility(View.GONE);
        }
        // The state is set before any listener is attached. The switch uses a click listener
        // rather than a change listener, so this call triggers no callback.
        binding.switchAuto.setChecked(isAutoPlay);
        binding.tvSpeed1.setOnClickListener(this);
        binding.tvSpeed2.setOnClickListener(this);
        binding.tvSpeed3.setOnClickListener(this);
        binding.tvSpeed4.setOnClickListener(this);
        binding.tvSpeed5.setOnClickListener(this);
        binding.tvSpeed6.setOnClickListener(this);
        binding.llClean.setOnClickListener(this);
        // A click toggles the switch before onClick runs, so isChecked() already returns the new
        // state.
        binding.switchAuto.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        TrackInstrument.trackViewOnClick(view);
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
        } else if (view == binding.llClean) {
            callback.cleanScreen();
            dismiss();
        } else if (view == binding.switchAuto) {
            // Unlike the other actions, toggling auto-play leaves the dialog open.
            callback.autoPlaying(binding.switchAuto.isChecked());
        }
    }

    private void setSpeedUI(boolean isCallback) {
        // -1 marks "no speed control": the speed row and its divider are hidden, and nothing is
        // painted or reported.
        if (speed == -1) {
            binding.llSpeed.setVisibility(View.GONE);
            binding.splitSpeed.setVisibility(View.GONE);
            return;
        }
        // Float-to-double equality holds because each preset is exact in binary. Text colour is
        // the only selection mark here.
        binding.tvSpeed1.setTextColor(ContextCompat.getColor(context, speed == 0.75 ? R.color.blue14A : R.color.text_black_option));
        binding.tvSpeed2.setTextColor(ContextCompat.getColor(context, speed == 1.0 ? R.color.blue14A : R.color.text_black_option));
        binding.tvSpeed3.setTextColor(ContextCompat.getColor(context, speed == 1.25 ? R.color.blue14A : R.color.text_black_option));
        binding.tvSpeed4.setTextColor(ContextCompat.getColor(context, speed == 1.5 ? R.color.blue14A : R.color.text_black_option));
        binding.tvSpeed5.setTextColor(ContextCompat.getColor(context, speed == 2.0 ? R.color.blue14A : R.color.text_black_option));
        binding.tvSpeed6.setTextColor(ContextCompat.getColor(context, speed == 3.0 ? R.color.blue14A : R.color.text_black_option));
        // Reached only from a button tap. The speed is reported at once and the dialog closes 200
        // ms later on the main thread.
        if (isCallback) {
            callback.setSpeed(speed);
            Observable.timer(200, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.single())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(f -> dismiss());
        }
    }

    /**
     * The caller receives the chosen speed, the clean-screen request and each new auto-play state.
     */
    public interface ShorVideoCallback {
        void setSpeed(float speed);

        void cleanScreen();

        void autoPlaying(boolean isAuto);
    }
}
