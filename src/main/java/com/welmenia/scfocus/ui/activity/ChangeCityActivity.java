/*
 * Shows a zoomable China map and, under it, a horizontal list of creators for the tapped province,
 * and lets the user switch to one of them. initData asks the presenter for the city config, and
 * getCityConfigSuccess keeps it in mCityLevelModelModels. A province tap finds the entry whose
 * city name equals the province name, slides the bottom panel up and loads that entry's creators
 * into the adapter. Tapping a creator opens a confirmation dialog; on yes,
 * LocalCityHelper.changeCity receives the creator and the activity closes. The zoom buttons call
 * into the map view, and the map reports each new scale back through onScaleChange to update the
 * label.
 */
package com.welmenia.scfocus.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.helper.LocalCityHelper;
import com.welmenia.scfocus.beans.model.CityLevelModel;
import com.welmenia.scfocus.beans.model.CreatorModel;
import com.welmenia.scfocus.databinding.ActivityChangeCityBinding;
import com.welmenia.scfocus.map.ChinaMapView;
import com.welmenia.scfocus.ui.adapter.HorizontalCityStateAdapter;
import com.welmenia.scfocus.ui.base.BaseMVPActivity;
import com.welmenia.scfocus.ui.dialog.AskDialog;
import com.welmenia.scfocus.ui.presenter.CityStatePresenter;
import com.welmenia.scfocus.ui.presenter.contract.CityStateContract;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.widget.decoration.HorizontalItemDecoration;

import java.util.List;

/**
 * 切换到其他城市
 */

public class ChangeCityActivity extends BaseMVPActivity<CityStatePresenter> implements CityStateContract.View {
    ActivityChangeCityBinding binding;
    private List<CityLevelModel> mCityLevelModelModels;


    /**
     * True while the bottom panel is raised, so the slide animation runs only when the state
     * changes and not on every province tap.
     */
    private boolean mListShow;
    HorizontalCityStateAdapter mMapModeAdapter;

    @Override
    protected CityStatePresenter bindPresenter() {
        return new CityStatePresenter();
    }

    @Override
    public View getLayoutRes() {
        binding = ActivityChangeCityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarTextBlack();

        binding.title.tvTitle.setText("切换城市");
        // The user can zoom the map only between 1x and 4x.
        binding.map.setScaleMin(1);
        binding.map.setScaleMax(4);

        binding.map.setOnProvinceClickLisener(new ChinaMapView.onProvinceClickLisener() {
            @Override
            public void onSelectProvince(String provinceName) {
                // Until getCityConfigSuccess has stored data the list is null or empty, so taps do
                // nothing. The loop does not break on a match, so if several entries share the
                // province name, the last one's creators end up in the adapter.
                if (ListUtils.isListValued(mCityLevelModelModels)) {
                    for (int i = 0; i < mCityLevelModelModels.size(); i++) {
                        if (mCityLevelModelModels.get(i).getCityName().equals(provinceName)) {
                            if (!mListShow) {
                                mListShow = true;
                                // Lifts the panel by the pixel value ScreenUtils gives for 120,
                                // over 400 ms; onCancelProvince animates it back to 0.
                                binding.llAnim.animate().translationY(-ScreenUtils.getTrueDp(ChangeCityActivity.this, 120)).setDuration(400);
                            }
                            mMapModeAdapter.setData(mCityLevelModelModels.get(i).getCreatorList());
                        }
                    }
                }
            }

            @Override
            public void onCancelProvince() {
                if (mListShow) {
                    mListShow = false;
                    binding.llAnim.animate().translationY(ScreenUtils.getTrueDp(ChangeCityActivity.this, 0)).setDuration(400);
                }
            }

            @Override
            public void onScaleChange(String scale) {
                // The map passes the scale as a string, and the label shows it with an X suffix,
                // e.g. "2" becomes "2X".
                binding.tvNum.setText(scale + "X");
            }
        });

        // initListener registers the item click listener on this adapter, so the adapter has to be
        // created here first.
        mMapModeAdapter = new HorizontalCityStateAdapter(this);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rclCities.setLayoutManager(llm);
        binding.rclCities.addItemDecoration(new HorizontalItemDecoration(ScreenUtils.getTrueDp(this, 16)));
        binding.rclCities.setAdapter(mMapModeAdapter);
    }

    @Override
    protected void initData() {
        mPresenter.getCityConfig();
    }

    @Override
    protected void initListener() {
        binding.title.ivBack.setOnClickListener(view -> finish());

        // Each creator tap goes through the confirmation dialog in showDialog before the city
        // changes.
        mMapModeAdapter.setOnItemClickListener(this::showDialog);


        binding.llNarrowMap.setOnClickListener(view -> {
            binding.map.narrowScale();
        });
        binding.llEnlargeMap.setOnClickListener(view -> {
            binding.map.enlargeScale();
        });
        binding.llReset.setOnClickListener(view -> {
            // Reset writes the label text itself instead of waiting for onScaleChange.
            binding.tvNum.setText("1.3X");
            binding.map.resetMap();
        });
    }

    /**
     * Only the yes branch acts: it saves the chosen creator through LocalCityHelper, shows a toast
     * and finishes. Cancel leaves the screen as it is.
     */
    public void showDialog(CreatorModel cityStateModel) {
        AskDialog askDialog = new AskDialog(this, getString(R.string.is_change_city));

        askDialog.setOnResult(new AskDialog.OnResult() {
            @Override
            public void onYes() {
                LocalCityHelper.changeCity(ChangeCityActivity.this, cityStateModel);
                toast("已加入首页");
                finish();
            }

            @Override
            public void onCancel() {

            }
        });
        askDialog.show();
    }

    @Override
    protected int showFloatPod() {
        return 1;
    }

    @Override
    public void getCityConfigSuccess(List<CityLevelModel> cityLevelModels) {
        // Only stores the list and does not refresh the map or the panel, so a province tapped
        // before the data arrived stays empty until it is tapped again.
        this.mCityLevelModelModels = cityLevelModels;
    }

    @Override
    public void getCityConfigFail(String msg) {
        toast(msg);
    }

    /**
     * The subscribe and cancel callbacks from the contract have no effect on this screen.
     */
    @Override
    public void subSuccess() {

    }

    @Override
    public void subscribeCityFail(String msg) {

    }

    @Override
    public void cancelSuccess(String msg) {

    }




}
