/*
 * Shows one image whose drawable resource id comes from the fragment arguments. The id is read in
 * onCreateView, before the view exists, and is applied to the binding in onViewCreated.
 */
package com.welmenia.scfocus.ui.fragment.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.welmenia.scfocus.databinding.FragmentNewVersionText1Binding;

/**
 * Expects arguments that hold a "newVersion1" drawable resource id.
 */
public class NewVersionText1Fragment extends Fragment {
    FragmentNewVersionText1Binding binding;

    private int newVersion1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments must be set before the fragment is shown; a missing key gives 0 from getInt.
        Bundle bundle = getArguments();
        newVersion1 = bundle.getInt("newVersion1");
        binding = FragmentNewVersionText1Binding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView();
    }

    private void initView() {
        // tvNewVersion1 is used as an image view. binding is set by onCreateView, so this must run
        // after it.
        binding.tvNewVersion1.setImageResource(newVersion1);
    }
}
