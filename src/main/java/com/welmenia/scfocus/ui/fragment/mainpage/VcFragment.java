/*
 * Shows a tab bar of content types over a ViewPager2, with a horizontal strip of recommended
 * creators above it. The data comes from a local JSON cache and from a presenter request for 20
 * recommendations. A cache hit is drawn at once and fetched again only when stale. Without a cache
 * the loading view shows until the request returns. Every successful result is cached and passed
 * to initTab, which rebuilds the type list, the pager adapter, the navigator and the page-change
 * callback. While attached, the fragment registers with a parent MainPageFragment so that parent's
 * visibility changes resume or pause it.
 */
package com.welmenia.scfocus.ui.fragment.mainpage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.application.cache.LocalListCache;
import com.welmenia.scfocus.beans.VcType;
import com.welmenia.scfocus.beans.VcTypeList;
import com.welmenia.scfocus.beans.model.VcFragmentModel;
import com.welmenia.scfocus.databinding.FragmentVcBinding;
import com.welmenia.scfocus.ui.activity.VcManageActivity;
import com.welmenia.scfocus.ui.adapter.HorizontalCreatorAdapter;
import com.welmenia.scfocus.ui.adapter.MainPageFragmentAdapter;
import com.welmenia.scfocus.ui.adapter.VcFragmentAdapter;
import com.welmenia.scfocus.ui.fragment.MainPageFragment;
import com.welmenia.scfocus.ui.listener.FragmentCallback;
import com.welmenia.scfocus.ui.newbase.NewBaseFragment;
import com.welmenia.scfocus.ui.presenter.VcPresenter;
import com.welmenia.scfocus.ui.presenter.contract.VcContract;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ColumnUtil;
import com.welmenia.scfocus.utils.GsonUtil;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.widget.MagicIndicator.MyColorTransitionPagerTitleView;
import com.welmenia.scfocus.widget.MagicIndicator.MyLinePagerIndicator;
import com.welmenia.scfocus.widget.MagicIndicator.MyViewPagerHelper;
import com.welmenia.scfocus.widget.decoration.HorizontalItemDecoration;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class VcFragment extends NewBaseFragment<VcPresenter> implements VcContract.View, FragmentCallback {
    FragmentVcBinding binding;
    /**
     * Last model drawn, from the cache or the network. getVcFail uses it to decide whether the
     * empty view is needed.
     */
    private VcFragmentModel mVcFragmentModel;
    private HorizontalCreatorAdapter mAdapter;
    /**
     * Null until the first initTab. The "more" click checks it and passes it on to
     * VcManageActivity.
     */
    private VcTypeList mVcTypes;
    /**
     * Kept so initTab can unregister the previous callback before adding a new one.
     */
    private ViewPager2.OnPageChangeCallback mPageChangeCallback;

    @Override
    protected VcPresenter bindPresenter() {
        return new VcPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        initListener();
    }

    /**
     * Shows the loading view and repeats the same 20-item request that initData makes.
     */
    @Override
    protected void retryHttp() {
        showLoadingView();
        mPresenter.getRecommendVc(20);
    }

    @Override
    protected View bindContentView() {
        return binding.viewContent;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentVcBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * The top spacer is the status bar height plus 106 dp converted by ScreenUtils. The creator
     * strip scrolls horizontally with zero item spacing.
     */
    private void initView() {
        binding.topMarginView.getLayoutParams().height = ScreenUtils.getStatusBarHeight(getActivity()) + ScreenUtils.getTrueDp(
                getActivity(), 106);
        mAdapter = new HorizontalCreatorAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rclRecommend.setLayoutManager(layoutManager);
        binding.rclRecommend.addItemDecoration(new HorizontalItemDecoration(ScreenUtils.getTrueDp(
                getActivity(), 0)));
        binding.rclRecommend.setAdapter(mAdapter);
    }

    /**
     * A cache hit builds the tabs straight away, and the refetch happens only if the cache is
     * stale. A stale hit can therefore run initTab twice: once from the cache and once on success.
     */
    private void initData() {
        mVcFragmentModel = GsonUtil.parseString2Obj(LocalListCache.loadJson("Vc_9"), VcFragmentModel
                .class);
        if (mVcFragmentModel != null) {
            initTab();
            if (LocalListCache.shouldRefresh("Vc_9")) {
                mPresenter.getRecommendVc(20);
            }
        } else {
            showLoadingView();
            mPresenter.getRecommendVc(20);
        }
    }

    /**
     * The click does nothing until initTab has built mVcTypes. Otherwise it opens the manage
     * screen with the type list and logs a slot click.
     */
    private void initListener() {
        binding.tvMore.setOnClickListener(view -> {
            if (mVcTypes != null) {
                Intent intent = new Intent(getActivity(), VcManageActivity.class);
                intent.putExtra("data", mVcTypes);
                startActivity(intent);
                AppLogUtils.builder().eventSlotClick(Tracking.ATTRIBUTE.CONTENT_TYPE, "观察号更多");
            }
        });
    }

    /**
     * The cache is rewritten before the tabs are rebuilt from the new model.
     */
    @Override
    public void getVcSuccess(VcFragmentModel vcFragmentModel) {
        this.mVcFragmentModel = vcFragmentModel;
        LocalListCache.saveJson("Vc_9", GsonUtil.toJson(this.mVcFragmentModel));
        initTab();
    }

    /**
     * The empty view appears only when nothing has been drawn. If the cache was shown, a failed
     * refresh leaves it on screen.
     */
    @Override
    public void getVcFail() {
        if (mVcFragmentModel == null) {
            showEmptyView(0);
        }
    }

    /**
     * Switches to the result view first, then rebuilds every part from mVcFragmentModel. It must
     * not run before that model is set.
     */
    private void initTab() {
        showResultView();
        // A new list on every call, with two fixed entries first, so repeated calls do not pile up
        // tabs. Three server types give five tabs.
        mVcTypes = new VcTypeList();
        List<VcType> types = new ArrayList<>();
        types.add(new VcType("-1", "广场"));
        types.add(new VcType("-2", getString(R.string.my_subscribe)));
        mVcTypes.setVcTypes(types);
        // The creator strip is hidden when the creator model or its records are missing or empty.
        if (mVcFragmentModel.getCreatorModels() != null && ListUtils.isListValued(mVcFragmentModel.getCreatorModels().getRecords())) {
            binding.llRecommend.setVisibility(View.VISIBLE);
            mAdapter.setData(mVcFragmentModel.getCreatorModels().getRecords());
        } else {
            binding.llRecommend.setVisibility(View.GONE);
        }

        // The shared ConstantHolder copy and the visible "more" button are set only when the
        // server sends types. This code never hides the button again.
        if (ListUtils.isListValued(mVcFragmentModel.getVcTypes())) {
            mVcTypes.getVcTypes().addAll(mVcFragmentModel.getVcTypes());
            ConstantHolder.getInstance().setVcTypes(mVcTypes);
            binding.tvMore.setVisibility(View.VISIBLE);
        }

        // User swiping is disabled, so pages change through tab clicks, which jump without
        // animation.
        VcFragmentAdapter pagerAdapter = new VcFragmentAdapter(this, mVcTypes.getVcTypes());
        binding.vpVcType.setAdapter(pagerAdapter);
        binding.vpVcType.setUserInputEnabled(false);

        // getCount and getTitleView read the mVcTypes field at call time, so they follow the list
        // rebuilt by the latest initTab.
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mVcTypes.getVcTypes().size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                MyColorTransitionPagerTitleView colorTransitionPagerTitleView = new
                        MyColorTransitionPagerTitleView(
                        context);
                colorTransitionPagerTitleView.setNormalColor(getActivity().getResources().getColor(R.color.text_black));
                colorTransitionPagerTitleView.setSelectedColor(getActivity().getResources().getColor(R.color.main_color));
                colorTransitionPagerTitleView.setTextSize(14);
                colorTransitionPagerTitleView.setText(mVcTypes.getVcTypes().get(index).getName());
                colorTransitionPagerTitleView.setOnClickListener(v -> binding.vpVcType.setCurrentItem(index, false));
                return colorTransitionPagerTitleView;
            }

            // Draws a fixed 24 dp by 4 dp rounded line in the main color, 5 dp from the bottom,
            // for every tab.
            @Override
            public IPagerIndicator getIndicator(Context context) {
                MyLinePagerIndicator indicator = new MyLinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 24));
                indicator.setYOffset(UIUtil.dip2px(context, 5));
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setColors(getResources().getColor(R.color.main_color),
                        getResources().getColor(R.color.main_color));
                return indicator;
            }
        });
        binding.tabTitle.setNavigator(commonNavigator);

        // Animates the indicator with an overshoot over 300 ms. The page-change callback below
        // feeds it the selected position.
        FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(binding.tabTitle);
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        fragmentContainerHelper.setDuration(300);

        // Without this, each rebuild would add another callback. Old callbacks would keep driving
        // their own helpers and log the source title more than once.
        if (mPageChangeCallback != null) {
            binding.vpVcType.unregisterOnPageChangeCallback(mPageChangeCallback);
        }
        mPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                fragmentContainerHelper.handlePageSelected(position);
                AppLogUtils.builder().setSourcePageTitle(mVcTypes.getVcTypes().get(position).getName());
            }
        };
        binding.vpVcType.registerOnPageChangeCallback(mPageChangeCallback);
        MyViewPagerHelper.bind(binding.tabTitle, binding.vpVcType);
    }

    /**
     * Registering in onAttach and removing in onDetach keeps the parent's callback list in step
     * with this fragment's attachment.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getParentFragment() instanceof MainPageFragment) {
            ((MainPageFragment) getParentFragment()).addCallbackFragment(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (getParentFragment() instanceof MainPageFragment) {
            ((MainPageFragment) getParentFragment()).removeCallbackFragment(this);
        }
    }

    @Override
    public void onContainerVisibilityChanged(boolean isVisible) {
        if (isVisible) {
            // Resumes only when the current column check for TYPE_VC passes; hiding always pauses.
            if (ColumnUtil.checkCurColumnType(MainPageFragmentAdapter.TYPE_VC)) {
                onResume();
            }
        } else {
            onPause();
        }
    }
}
