/*
 * Bottom dialog that shows and edits two playback settings kept by the MediaPlayerHelper
 * singleton: a sleep timer and a playback speed. When it is created, it reads the stored end time
 * and speed to set the countdown text, the progress bar and the highlighted speed chip. Releasing
 * the bar writes a new end time back to the helper. Speed taps go to the OnPodSetting callback,
 * which must be set with setOnPodSetting before any chip is tapped. Between onStart and onStop it
 * registers an end-time listener, so the countdown refreshes whenever the helper reports a change.
 */
package com.welmenia.scfocus.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.databinding.DialogPodSettingBinding;
import com.welmenia.scfocus.player.MediaPlayerHelper;
import com.welmenia.scfocus.utils.ThreadUtils;
import com.welmenia.scfocus.utils.TimeUtil;
import com.welmenia.scfocus.widget.PodcastTimeSettingView;

public class PodSettingDialog extends Dialog {

    /**
     * Created in onCreate; every view access below assumes onCreate has already run.
     */
    private DialogPodSettingBinding binding;
    /**
     * Kept to resolve colors in setSpeedUi.
     */
    private Context context;

    public PodSettingDialog(Context context) {
        super(context, R.style.BottomDialog);
        this.context = context;
    }

    public void setOnPodSetting(OnPodSetting onPodSetting) {
        this.onPodSetting = onPodSetting;
    }

    private OnPodSetting onPodSetting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView, because initView reads and wires its views.
        binding = DialogPodSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        setUpWindow();
    }


    private void initView() {
        //初始化定时关闭剩余时间
        long endTime = MediaPlayerHelper.getInstance().getEndTime();
        // Milliseconds left until the stored end time; negative once that time has passed.
        long remainingTime = endTime - System.currentTimeMillis();
        // The countdown is shown only while time remains and the player reports a nonzero
        // duration; otherwise the views keep their layout defaults.
        if (remainingTime >= 0 && MediaPlayerHelper.getInstance().getDuration() != 0) {
            // Integer division turns milliseconds into whole seconds, e.g. 90,500 ms gives 90 s.
            binding.tvTime.setText(TimeUtil.podDuration((int) (remainingTime / 1000)));
            // Fraction of the 45-minute maximum: 15 minutes left is 900,000 / 2,700,000, about
            // 0.333.
            binding.playerProgress.setProgress(remainingTime / (MAX_TIME * 1f));
        }

        //初始化播放速度
        float speed = MediaPlayerHelper.getInstance().getSpeed();
        // Exact float matches against the five offered speeds; a stored 0 is shown as normal
        // speed, and any other value leaves no chip highlighted.
        if (speed == 0.5f) {
            setSpeedUi(0);
        } else if (speed == 1f || speed == 0f) {
            setSpeedUi(1);
        } else if (speed == 1.5f) {
            setSpeedUi(2);
        } else if (speed == 2f) {
            setSpeedUi(3);
        } else if (speed == 3f) {
            setSpeedUi(4);
        }


        // Each chip updates the highlight first and then reports its speed; chips 0 to 4 map to
        // 0.5, 1, 1.5, 2 and 3.
        binding.llSpeed1.setOnClickListener(v -> {
            setSpeedUi(0);
            onPodSetting.onSpeedChange(0.5f);
        });

        binding.llSpeed2.setOnClickListener(v -> {
            setSpeedUi(1);
            onPodSetting.onSpeedChange(1);
        });

        binding.llSpeed3.setOnClickListener(v -> {
            setSpeedUi(2);
            onPodSetting.onSpeedChange(1.5f);
        });

        binding.llSpeed4.setOnClickListener(v -> {
            setSpeedUi(3);
            onPodSetting.onSpeedChange(2f);
        });

        binding.llSpeed5.setOnClickListener(v -> {
            setSpeedUi(4);
            onPodSetting.onSpeedChange(3f);
        });

        // Only the release commits a value, so dragging does not change the timer until the finger
        // lifts.
        binding.playerProgress.setOnPosChangeListener(new PodcastTimeSettingView.OnPosChangeListener() {
            @Override
            public void onTouchDown() {

            }

            @Override
            public void onPosChange(float pos) {

            }

            @Override
            public void onTouchUp(float pos) {
                // The bar fraction becomes an offset from now, e.g. pos 0.5 gives 1,350,000 ms
                // (22.5 minutes); the cast truncates any fractional millisecond.
                long endTime = System.currentTimeMillis() + (long) (pos * MAX_TIME);
                // The helper receives both the bar fraction and the absolute end time.
                MediaPlayerHelper.getInstance().setEndTime(pos, endTime);
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Re-registered each time the dialog becomes visible, so the countdown follows helper
        // updates while shown.
        listenEndTime();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Replacing the listener with a no-op stops later end-time changes from touching this
        // dialog's views once it is hidden.
        MediaPlayerHelper.getInstance().setOnEndTimeChangeListener(() -> { });
    }

    private void listenEndTime() {
        // The update is posted to the UI thread, so the views are changed there whatever thread
        // the helper calls from.
        MediaPlayerHelper.getInstance().setOnEndTimeChangeListener(() -> ThreadUtils.runOnUiThread(() -> {
            // Same remaining-time computation and guard as in initView.
            long endTime = MediaPlayerHelper.getInstance().getEndTime();
            long remainingTime = endTime - System.currentTimeMillis();
            if (remainingTime >= 0 && MediaPlayerHelper.getInstance().getDuration() != 0) {
                binding.tvTime.setText(TimeUtil.podDuration((int) (remainingTime / 1000)));
                binding.playerProgress.setProgress(remainingTime / (MAX_TIME * 1f));
            }
        }));
    }

    /**
     * 45 minutes in milliseconds (2,700,000), which a full progress bar represents.
     */
    private static final int MAX_TIME = 45 * 60 * 1000;

    /**
     * Highlights chip pos (0 to 4) with the main color and the blue background and grays the other
     * four; any other value changes nothing. Index 0 is the unsuffixed tvSpeed/viewSpeed pair.
     */
    private void setSpeedUi(int pos) {
        if (pos == 0) {
            binding.tvSpeed.setTextColor(ContextCompat.getColor(context, R.color.main_color));
            binding.tvSpeed1.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
            binding.tvSpeed2.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
            binding.tvSpeed3.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
            binding.tvSpeed4.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
            binding.viewSpeed.setBackgroundResource(R.drawable.bg_corner8_blue);
            binding.viewSpeed1.setBackgroundResource(R.drawable.bg_corner8_gray_8c8);
            binding.viewSpeed2.setBackgroundResource(R.drawable.bg_corner8_gray_8c8);
            binding.viewSpeed3.setBackgroundResource(R.drawable.bg_corner8_gray_8c8);
            binding.viewSpeed4.setBackgroundResource(R.drawable.bg_corner8_gray_8c8);
        } else if (pos == 1) {
            binding.tvSpeed.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
            binding.tvSpeed1.setTextColor(ContextCompat.getColor(context, R.color.main_color));
            binding.tvSpeed2.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
            binding.tvSpeed3.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
            binding.tvSpeed4.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
            binding.viewSpeed.setBackgroundResource(R.drawable.bg_corner8_gray_8c8);
            binding.viewSpeed1.setBackgroundResource(R.drawable.bg_corner8_blue);
            binding.viewSpeed2.setBackgroundResource(R.drawable.bg_corner8_gray_8c8);
            binding.viewSpeed3.setBackgroundResource(R.drawable.bg_corner8_gray_8c8);
            binding.viewSpeed4.setBackgroundResource(R.drawable.bg_corner8_gray_8c8);
        } else if (pos == 2) {
            binding.tvSpeed.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
            binding.tvSpeed1.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
            binding.tvSpeed2.setTextColor(ContextCompat.getColor(context, R.color.main_color));
            binding.tvSpeed3.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
            binding.tvSpeed4.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
            binding.viewSpeed.setBackgroundResource(R.drawable.bg_corner8_gray_8c8);
            binding.viewSpeed1.setBackgroundResource(R.drawable.bg_corner8_gray_8c8);
            binding.viewSpeed2.setBackgroundResource(R.drawable.bg_corner8_blue);
            binding.viewSpeed3.setBackgroundResource(R.drawable.bg_corner8_gray_8c8);
            binding.viewSpeed4.setBackgroundResource(R.drawable.bg_corner8_gray_8c8);
        } else if (pos == 3) {
            binding.tvSpeed.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
            binding.tvSpeed1.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
            binding.tvSpeed2.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
            binding.tvSpeed3.setTextColor(ContextCompat.getColor(context, R.color.main_color));
            binding.tvSpeed4.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
            binding.viewSpeed.setBackgroundResource(R.drawable.bg_corner8_gray_8c8);
            binding.viewSpeed1.setBackgroundResource(R.drawable.bg_corner8_gray_8c8);
            binding.viewSpeed2.setBackgroundResource(R.drawable.bg_corner8_gray_8c8);
            binding.viewSpeed3.setBackgroundResource(R.drawable.bg_corner8_blue);
            binding.viewSpeed4.setBackgroundResource(R.drawable.bg_corner8_gray_8c8);
        } else if (pos == 4) {
            binding.tvSpeed.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
            binding.tvSpeed1.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
            binding.tvSpeed2.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
            binding.tvSpeed3.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
            binding.tvSpeed4.setTextColor(ContextCompat.getColor(context, R.color.main_color));
            binding.viewSpeed.setBackgroundResource(R.drawable.bg_corner8_gray_8c8);
            binding.viewSpeed1.setBackgroundResource(R.drawable.bg_corner8_gray_8c8);
            binding.viewSpeed2.setBackgroundResource(R.drawable.bg_corner8_gray_8c8);
            binding.viewSpeed3.setBackgroundResource(R.drawable.bg_corner8_gray_8c8);
            binding.viewSpeed4.setBackgroundResource(R.drawable.bg_corner8_blue);
        }
    }

    /**
     * Full-width window anchored to the bottom, with height wrapping the content.
     */
    private void setUpWindow() {
        Window window = getWindow();

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    public interface OnPodSetting {
        void onTimeChange(int position);

        /**
         * Receives the tapped speed, one of 0.5, 1, 1.5, 2 or 3.
         */
        void onSpeedChange(float speed);
    }
}
