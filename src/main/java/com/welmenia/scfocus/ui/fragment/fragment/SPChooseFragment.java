/*
 * Shows the episode picker inside the short-drama detail screen. onCreateView reads the start
 * index, episode count and browsed list back from the arguments. onViewCreated hands them to the
 * binding's cev view. A pick made there is forwarded to the host activity's chooseEpisode.
 */
package com.welmenia.scfocus.ui.fragment.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.welmenia.scfocus.databinding.FragmentSpChooseBinding;
import com.welmenia.scfocus.ui.activity.ShortPlayDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Episode picker for a short drama. The start index, episode count and browsed list come
 * through the constructor, which keeps them in the arguments.
 */
public class SPChooseFragment extends Fragment {
    FragmentSpChooseBinding binding;
    private int index;
    private int total;
    private List<Integer> browsed;

    public SPChooseFragment() {
    }

    public SPChooseFragment(int index, int total, List<Integer> browsed) {
        this.index = index;
        this.total = total;
        this.browsed = browsed;
        // Kept in the arguments too, so a fragment the system recreates shows the same episodes.
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putInt("total", total);
        args.putIntegerArrayList("browsed", browsed == null ? null : new ArrayList<>(browsed));
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Every field is reloaded from the arguments, so an instance the system rebuilds with the
        // no-arg constructor ends up with the same values; requireArguments throws if no arguments
        // were ever set.
        Bundle args = requireArguments();
        index = args.getInt("index");
        total = args.getInt("total");
        // This stays null when the constructor was given a null list, and the null is passed on to
        // setData unchanged.
        browsed = args.getIntegerArrayList("browsed");

        binding = FragmentSpChooseBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }


    private void initView() {
        // This runs after onCreateView has filled the fields from the arguments, so the view
        // always gets the restored values.
        binding.cev.setData(index, total, browsed);
        // The lambda's index is the episode that was picked, not the start index field it shadows;
        // the host must be a ShortPlayDetailActivity or the cast throws on a pick.
        binding.cev.setChooseListener(index -> {
            ((ShortPlayDetailActivity) getActivity()).chooseEpisode(index);
        });
    }
}
