/*
 * Plain host screen that sets a fixed title on a white title bar. In initView it adds one
 * CustomFragment, with a fixed "id" argument, to fragment_container; the back arrow finishes the
 * activity.
 */
package com.welmenia.scfocus.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.databinding.ActivityFragmentBinding;
import com.welmenia.scfocus.ui.base.BaseSActivity;
import com.welmenia.scfocus.ui.fragment.mainpage.CustomFragment;

public class FragmentActivity extends BaseSActivity {
    ActivityFragmentBinding binding;

    @Override
    public View getLayoutRes() {
        binding = ActivityFragmentBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        setStatusBarTextBlack();
        binding.title.tvTitle.setText("示例频道热播");
        binding.title.baseTitle.setBackgroundColor(getResources().getColor(R.color.white));
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        CustomFragment fragment = new CustomFragment();
        Bundle bundle = new Bundle();
        // The id is a fixed string, so every launch passes the same value to CustomFragment
        // regardless of how the activity was started.
        bundle.putString("id", "1907319134542671874");
        fragment.setArguments(bundle);
        // Uses add rather than replace, so the fragment is added into the container each time
        // initView runs.
        fragmentTransaction.add(R.id.fragment_container, fragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void initListener() {
        binding.title.ivBack.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int showFloatPod() {
        return 1;
    }

}
