/*
 * Shows a live stream's description, title and source text, filling them through setIntroData,
 * which needs the binding made in onCreateView. The isBlackBg argument read at inflation is
 * applied in onViewCreated, turning all three text views white for a dark background.
 */
package com.welmenia.scfocus.ui.fragment.living;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.welmenia.scfocus.databinding.FragmentLiveIntroBinding;

/**
 * 直播简介 Fragment
 */
public class LiveIntroFragment extends Fragment {
    FragmentLiveIntroBinding binding;
    private boolean isBlackBg; //是否为黑色背景，是则文字显示白色

    /**
     * Description and title are set as given. Only the source line has a fallback: null or empty
     * content shows the fixed "暂无" placeholder after the label, not a bare label.
     */
    public void setIntroData(String description, String content, String title) {
        binding.tvIntro.setText(description);
        binding.tvTitleLive.setText(title);
        if (TextUtils.isEmpty(content)) {
            binding.tvSource.setText("直播来源：暂无");
        } else {
            binding.tvSource.setText("直播来源：" + content);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The flag is read here, before onViewCreated uses it. A missing key gives false, so the
        // default text colours stay.
        binding = FragmentLiveIntroBinding.inflate(inflater, container, false);
        //初始化标记
        isBlackBg = getArguments().getBoolean("isBlackBg", false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With the flag off, nothing is recoloured and the layout's own colours remain.
        if (isBlackBg) {
            binding.tvIntro.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.white));
            binding.tvTitleLive.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.white));
            binding.tvSource.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.white));
        }
    }
}
