/*
 * A fixed report page with no data to load. It colours the status and navigation bars gray, makes
 * the status text dark, sets the title and lets the back icon close the screen.
 */
package com.welmenia.scfocus.ui.activity;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.databinding.ActivityReportBinding;
import com.welmenia.scfocus.ui.base.BaseSActivity;

/**
 * 举报：展示举报渠道（设置页进入）
 */
public class ReportActivity extends BaseSActivity {
    ActivityReportBinding binding;

    @Override
    public View getLayoutRes() {
        binding = ActivityReportBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        setStatusAndNavigationColor(ContextCompat.getColor(this, R.color.bg_gray));
        setStatusBarTextBlack();
        binding.title.tvTitle.setText(getString(R.string.report));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        binding.title.ivBack.setOnClickListener(view -> finish());
    }

    @Override
    protected int showFloatPod() {
        return 1;
    }
}
