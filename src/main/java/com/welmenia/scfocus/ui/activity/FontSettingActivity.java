/*
 * Font-size picker that stores the choice under the preference key "font_key" as one of three
 * Constants values, defaulting to SMALL_FONT when nothing is stored. initMode shows the check mark
 * for the stored value. Each row's click shows its own mark at once and calls changeFont.
 * changeFont writes the new value, posts "event_change_text_size" on the EventBus and re-runs
 * initMode.
 */
package com.welmenia.scfocus.ui.activity;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.nd.android.commons.bus.EventBus;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.Constants;
import com.welmenia.scfocus.application.cache.SharedPreferencesUtil;
import com.welmenia.scfocus.databinding.ActivityFontSettingBinding;
import com.welmenia.scfocus.ui.base.BaseSActivity;

public class FontSettingActivity extends BaseSActivity {
    ActivityFontSettingBinding binding;

    @Override
    public View getLayoutRes() {
        binding = ActivityFontSettingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        setStatusAndNavigationColor(ContextCompat.getColor(this, R.color.bg_gray));
        setStatusBarTextBlack();
        binding.title.tvTitle.setText("字体大小");
        initMode();
    }

    /**
     * For a recognised value exactly one of the three marks is shown. A stored value that matches
     * none of the cases changes no visibility and leaves the layout's defaults in place.
     */
    private void initMode() {
        int font = (int) SharedPreferencesUtil.getParam(this, "font_key", Constants.SMALL_FONT);
        switch (font) {
            case Constants.SMALL_FONT:
                binding.ivSmall.setVisibility(View.VISIBLE);
                binding.ivNormal.setVisibility(View.GONE);
                binding.ivBig.setVisibility(View.GONE);
                break;
            case Constants.MID_FONT:
                binding.ivSmall.setVisibility(View.GONE);
                binding.ivNormal.setVisibility(View.VISIBLE);
                binding.ivBig.setVisibility(View.GONE);
                break;
            case Constants.BIG_FONT:
                binding.ivSmall.setVisibility(View.GONE);
                binding.ivNormal.setVisibility(View.GONE);
                binding.ivBig.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    protected int showFloatPod() {
        return 1;
    }

    @Override
    protected void initListener() {
        binding.title.ivBack.setOnClickListener(view -> finish());
        binding.rllBig.setOnClickListener(view -> {
            binding.ivSmall.setVisibility(View.GONE);
            binding.ivNormal.setVisibility(View.GONE);
            binding.ivBig.setVisibility(View.VISIBLE);
            changeFont(Constants.BIG_FONT);
        });
        binding.rllNormal.setOnClickListener(view -> {
            binding.ivSmall.setVisibility(View.GONE);
            binding.ivNormal.setVisibility(View.VISIBLE);
            binding.ivBig.setVisibility(View.GONE);
            changeFont(Constants.MID_FONT);
        });
        binding.rllSmall.setOnClickListener(view -> {
            binding.ivSmall.setVisibility(View.VISIBLE);
            binding.ivNormal.setVisibility(View.GONE);
            binding.ivBig.setVisibility(View.GONE);
            changeFont(Constants.SMALL_FONT);
        });

    }

    /**
     * Does nothing when the chosen size equals the stored one, so tapping the already selected row
     * neither rewrites the preference nor posts the event. For example, with MID_FONT stored, a
     * tap on the normal row returns at once.
     */
    private void changeFont(int size) {
        int font = (int) SharedPreferencesUtil.getParam(this, "font_key", Constants.SMALL_FONT);
        if (size != font) {
            // The preference is written before the event is posted, so any listener that reads
            // "font_key" while handling the event sees the new size.
            SharedPreferencesUtil.setParam(this, "font_key", size);
            EventBus.postEvent("event_change_text_size");
            initMode();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
