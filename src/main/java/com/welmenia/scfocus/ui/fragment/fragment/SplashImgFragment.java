/*
 * Shows one splash ad image taken from the arguments. The arguments hold an AdModel under "path"
 * and an isFirstStart flag. A link label is shown only for ads with a nonzero related type.
 * Tapping it opens MainActivity with the ad model and finishes the host activity, except on a
 * first start.
 */
package com.welmenia.scfocus.ui.fragment.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.welmenia.scfocus.beans.model.AdModel;
import com.welmenia.scfocus.databinding.FragmentSplashImgBinding;
import com.welmenia.scfocus.ui.activity.MainActivity;
import com.welmenia.scfocus.utils.ImageUtil;

public class SplashImgFragment extends Fragment {
    FragmentSplashImgBinding binding;

    private AdModel mAdModel;

    private boolean isFirstStart;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The creator must supply arguments containing an AdModel under "path"; otherwise
        // getArguments or the model is null and the later calls throw.
        Bundle bundle = getArguments();
        mAdModel = (AdModel) bundle.getSerializable("path");
        // If the flag is missing it counts as not a first start, so the link works.
        isFirstStart = bundle.getBoolean("isFirstStart",false);
        binding = FragmentSplashImgBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
    }


    private void initView() {
        // A related type of 0 hides the link, and any other value shows it.
        if (mAdModel.getRelatedType() == 0) {
            binding.tvLink.setVisibility(View.GONE);
        } else {
            binding.tvLink.setVisibility(View.VISIBLE);
        }
        ImageUtil.loadImg(getActivity(), mAdModel.getUrl(), binding.ivImg);
    }

    private void initListener() {
        binding.tvLink.setOnClickListener(v -> {
            // The tap is ignored once the fragment is detached or on a first start, so the splash
            // flow is not skipped then.
            if (getActivity() == null || isFirstStart) {
                return;
            }
            Intent intent = new Intent(getActivity(), MainActivity.class);
            intent.putExtra("adModel", mAdModel);
            startActivity(intent);
            // Finishing the host means Back from MainActivity does not return to the splash.
            getActivity().finish();
        });
    }


}
