/*
 * Shows optional text passed in the newVersion2 argument and hides the text view when that text is
 * empty.
 */
package com.welmenia.scfocus.ui.fragment.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.welmenia.scfocus.databinding.FragmentNewVersionText2Binding;

public class NewVersionText2Fragment extends Fragment {
    FragmentNewVersionText2Binding binding;

    private String newVersion2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // The text is read from the arguments before inflation and applied in initView() once the
        // view exists.
        newVersion2 = bundle.getString("newVersion2");
        binding = FragmentNewVersionText2Binding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView();
    }

    private void initView() {
        if (!TextUtils.isEmpty(newVersion2)){
            binding.tvNewVersion2.setVisibility(View.VISIBLE);
            binding.tvNewVersion2.setText(newVersion2);
        }else {
            // INVISIBLE rather than GONE keeps the view's space in the layout when there is no
            // text.
            binding.tvNewVersion2.setVisibility(View.INVISIBLE);
        }
    }
}
