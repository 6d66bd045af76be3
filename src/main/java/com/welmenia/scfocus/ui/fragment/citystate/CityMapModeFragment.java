/*
 * Shows a zoomable province map, scaled 1 to 4, with a horizontal creator list that slides up into
 * view. Selecting a province looks up the matching CityLevelModel by name in the activity-scoped
 * CityShareModel, which CityListModeFragment fills, and shows that level's creators. Cancelling
 * the selection slides the panel back down. mListShow keeps the slide-in and slide-out animations
 * from running twice. The zoom buttons and reset drive the map, and each scale change updates the
 * zoom label.
 */
package com.welmenia.scfocus.ui.fragment.citystate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welmenia.scfocus.beans.model.CreatorModel;
import com.welmenia.scfocus.databinding.FragmentCityMapModeBinding;
import com.welmenia.scfocus.map.ChinaMapView;
import com.welmenia.scfocus.ui.activity.VcDetailActivity;
import com.welmenia.scfocus.ui.adapter.HorizontalCityStateAdapter;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.widget.decoration.HorizontalItemDecoration;

public class CityMapModeFragment extends Fragment {
    FragmentCityMapModeBinding binding;

    /**
     * True while the panel is raised by 120dp. It gates both animations, so a second province tap
     * only swaps the list.
     */
    private boolean mListShow;

    private HorizontalCityStateAdapter mMapModeAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCityMapModeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
    }

    private void initView() {
        binding.map.setScaleMin(1);
        binding.map.setScaleMax(4);
        binding.map.setOnProvinceClickLisener(new ChinaMapView.onProvinceClickLisener() {
            @Override
            public void onSelectProvince(String province) {
                CityShareModel model = new ViewModelProvider(getActivity()).get(CityShareModel.class);
                // Until the list-mode fragment has loaded, the shared list is empty, so province
                // taps do nothing.
                if (ListUtils.isListValued(model.cityLevelModelModels)) {
                    for (int i = 0; i < model.cityLevelModelModels.size(); i++) {
                        // Requires an exact name match. The loop does not stop at a match, so if
                        // two levels share a name, the last one's creators are shown.
                        if (model.cityLevelModelModels.get(i).getCityName().equals(province)) {
                            if (!mListShow) {
                                mListShow = true;
                                // A negative translation moves the panel up by 120dp.
                                binding.rlAnim.animate().translationY(-ScreenUtils.getTrueDp(getActivity(), 120)).setDuration(400);
                            }
                            mMapModeAdapter.setData(model.cityLevelModelModels.get(i).getCreatorList());
                        }
                    }
                }
            }

            @Override
            public void onCancelProvince() {
                if (mListShow) {
                    mListShow = false;
                    // Returns the panel to its resting position at zero translation.
                    binding.rlAnim.animate().translationY(ScreenUtils.getTrueDp(getActivity(), 0)).setDuration(400);
                }
            }

            @Override
            public void onScaleChange(String scale) {
                // The map's scale string gets an "X" appended, as in the "1.0X" set on reset.
                binding.tvNum.setText(scale + "X");
            }
        });
        // The adapter is built here, before any province tap can reach mMapModeAdapter.setData.
        mMapModeAdapter = new HorizontalCityStateAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rclCities.setLayoutManager(linearLayoutManager);
        binding.rclCities.addItemDecoration(new HorizontalItemDecoration(ScreenUtils.getTrueDp(getActivity(), 16), ScreenUtils.getTrueDp(getActivity(), 12)));
        binding.rclCities.setAdapter(mMapModeAdapter);
    }

    private void initListener() {
        mMapModeAdapter.setOnItemClickListener(new HorizontalCityStateAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CreatorModel creatorModel) {
                VcDetailActivity.startActivity(getActivity(), creatorModel.getVcId());
            }
        });
        binding.llNarrowMap.setOnClickListener(v -> {
            binding.map.narrowScale();
        });
        binding.llEnlargeMap.setOnClickListener(v -> {
            binding.map.enlargeScale();
        });
        binding.llReset.setOnClickListener(v -> {
            // The label is set directly here to the starting "1.0X" text when the map is reset.
            binding.tvNum.setText("1.0X");
            binding.map.resetMap();
        });
    }
}
