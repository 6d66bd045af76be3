/*
 * Lists city levels and their creators, each with a follow toggle. getCityConfig reloads the data
 * on every onResume and after each successful follow or unfollow. On success, the list is also
 * stored in the activity-scoped CityShareModel, where the map-mode fragment looks up creators by
 * province. Follow taps need a logged-in user: they show a progress message and send the request
 * 500 ms later through a Handler. That Handler's pending posts are cleared in onDestroyView.
 */
package com.welmenia.scfocus.ui.fragment.citystate;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welmenia.scfocus.beans.model.CityLevelModel;
import com.welmenia.scfocus.beans.model.CreatorModel;
import com.welmenia.scfocus.databinding.FragmentCityListModeBinding;
import com.welmenia.scfocus.ui.activity.LoginActivity;
import com.welmenia.scfocus.ui.activity.VcDetailActivity;
import com.welmenia.scfocus.ui.adapter.AllCityStateAdapter;
import com.welmenia.scfocus.ui.base.BaseFragment;
import com.welmenia.scfocus.ui.presenter.CityStatePresenter;
import com.welmenia.scfocus.ui.presenter.contract.CityStateContract;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.ToastUtils;
import com.welmenia.scfocus.utils.UserManager;
import com.welmenia.scfocus.widget.decoration.LinearFirstLineDecoration;

import java.util.List;

public class CityListModeFragment extends BaseFragment<CityStatePresenter> implements CityStateContract.View {
    FragmentCityListModeBinding binding;

    private AllCityStateAdapter mAdapter;

    /**
     * Created in initView with the no-argument constructor, so it is bound to the looper of the
     * thread that runs initView.
     */
    private Handler mHandler;

    /**
     * The creator whose follow state is being changed. The success callbacks flip its flag, so
     * they assume a tap has set this field first.
     */
    private CreatorModel mCurrentDealModel;

    @Override
    protected CityStatePresenter bindPresenter() {
        return new CityStatePresenter();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCityListModeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void retryHttp() {
        // Retrying simply requests the city configuration again.
        initData();
    }

    @Override
    protected View bindContentView() {
        return binding.rclCities;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
    }

    private void initView() {
        mHandler = new Handler();
        mAdapter = new AllCityStateAdapter(getActivity());
        binding.rclCities.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rclCities.addItemDecoration(new LinearFirstLineDecoration(ScreenUtils.getTrueDp(getActivity(), 12), 0));
        binding.rclCities.setAdapter(mAdapter);
    }

    private void initData() {
        // The only load path. onResume, retryHttp and both follow-success callbacks all use it.
        mPresenter.getCityConfig();
    }

    private void initListener() {
        mAdapter.setOnItemClickListener(new AllCityStateAdapter.OnItemClickListener() {
            @Override
            public void onLikeClick(CreatorModel creatorModel) {
                if (UserManager.getInstance().getUser() == null) {
                    // Without a user, the tap only opens the login screen, and no follow state
                    // changes.
                    LoginActivity.startActivity(getActivity());
                } else {
                    mCurrentDealModel = creatorModel;
                    // An isSubscribe value of 1 means "already followed", so the message and the
                    // request both go toward unfollowing.
                    if (creatorModel.getIsSubscribe() == 1) {
                        showProgress("正在取消关注");
                    } else {
                        showProgress("正在关注");
                    }
                    // The follow direction is read again from creatorModel when the delayed post
                    // runs, 500 ms after the tap.
                    mHandler.postDelayed(() -> {
                        if (creatorModel.getIsSubscribe() == 1) {
                            mPresenter.cancelSubVcreator(creatorModel.getVcId());
                        } else {
                            mPresenter.subVcreator(creatorModel.getVcId());
                        }
                    }, 500);
                }
            }

            @Override
            public void onItemClick(CreatorModel creatorModel) {
                VcDetailActivity.startActivity(getActivity(), creatorModel.getVcId());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any follow request still waiting in the 500 ms delay, so it cannot fire after the
        // view is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void getCityConfigSuccess(List<CityLevelModel> cityLevelModelModels) {
        mAdapter.setData(cityLevelModelModels);
        showNormalView(cityLevelModelModels);
        hideLoading();
        // Scoped to the activity, so CityMapModeFragment in the same activity gets this same
        // instance and the list stored here.
        CityShareModel model = new ViewModelProvider(getActivity()).get(CityShareModel.class);
        model.cityLevelModelModels = cityLevelModelModels;
    }

    @Override
    public void getCityConfigFail(String msg) {
        showFailView();
        hideLoading();
    }

    @Override
    public void cancelSuccess(String msg) {
        // The local flag is updated first, and then the whole list is fetched again.
        mCurrentDealModel.setIsSubscribe(0);
        initData();
    }

    @Override
    public void subSuccess() {
        mCurrentDealModel.setIsSubscribe(1);
        initData();
    }

    @Override
    public void subscribeCityFail(String msg) {
        // A failure only hides the progress and shows the message. The list is not reloaded.
        hideLoading();
        ToastUtils.showShort(msg);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume fetches the list again, and this is also how the first load happens.
        initData();
    }
}
