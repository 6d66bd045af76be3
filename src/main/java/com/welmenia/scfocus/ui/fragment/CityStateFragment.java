/*
 * Shows two rows of creator models that scroll sideways on their own, above a two-tab news pager.
 * initData first parses a JSON list from LocalListCache under "CityState_9". If that yields a
 * list, the rows are drawn at once and the presenter is asked only when the cache reports it
 * should refresh; if it yields null, a skeleton placeholder covers the root until the presenter
 * answers. On success the list is cached, the skeleton is removed and the rows are redrawn; on
 * failure the empty view appears only when no list is held. One Handler keeps re-posting animRun
 * to scroll both rows; it is cleared on each redraw and in onDestroyView, where the login receiver
 * registered in onCreateView is also removed.
 */
package com.welmenia.scfocus.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.nd.android.commons.bus.EventBus;
import com.nd.android.commons.bus.EventReceiver;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.application.cache.LocalListCache;
import com.welmenia.scfocus.beans.model.CreatorModel;
import com.welmenia.scfocus.databinding.FragmentCityStateBinding;
import com.welmenia.scfocus.ui.activity.AllCityStateActivity;
import com.welmenia.scfocus.ui.adapter.CityStateAutoScrollAdapter;
import com.welmenia.scfocus.ui.adapter.MainPageFragmentAdapter;
import com.welmenia.scfocus.ui.base.BaseMVPFragment;
import com.welmenia.scfocus.ui.fragment.citystate.CityHotFragment;
import com.welmenia.scfocus.ui.fragment.mainpage.VcNewsFragment;
import com.welmenia.scfocus.ui.listener.FragmentCallback;
import com.welmenia.scfocus.ui.presenter.RecommendCityStatePresenter;
import com.welmenia.scfocus.ui.presenter.contract.RecommendCityStateContract;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ColumnUtil;
import com.welmenia.scfocus.utils.GsonUtil;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.ToastUtils;
import com.welmenia.scfocus.utils.UserManager;
import com.welmenia.scfocus.widget.MagicIndicator.MyLinePagerIndicator;
import com.welmenia.scfocus.widget.MagicIndicator.MyViewPagerHelper;
import com.welmenia.scfocus.widget.decoration.ScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class CityStateFragment extends BaseMVPFragment<RecommendCityStatePresenter> implements RecommendCityStateContract.View, FragmentCallback {
    /**
     * Set in onCreateView; every view access in this class, including the posted animRun, assumes
     * it has been inflated.
     */
    FragmentCityStateBinding binding;

    /**
     * dealUi fills this adapter with the items at even indices of mCreatorModels.
     */
    private CityStateAutoScrollAdapter mAdapter;//自动滚动
    /**
     * dealUi fills this adapter with the items at odd indices of mCreatorModels.
     */
    private CityStateAutoScrollAdapter mAdapter1;//自动滚动
    /**
     * Created with the no-argument constructor, so it posts to the Looper of the thread that
     * builds the fragment; animRun runs through it.
     */
    private Handler handler = new Handler();
    private LinearInterpolator mLinearInterpolator;//滚动的速度 匀速 可改
    /**
     * One value is used three ways: the layout managers' scroll time, the duration of each
     * smoothScrollBy and the delay before animRun runs again. So each scroll ends as the next one
     * starts.
     */
    private int mTime = 10000;//一次滚动的时间 ms
    private SkeletonScreen skeletonScreen;

    private List<String> mTabs;
    private List<CreatorModel> mCreatorModels;
    /**
     * On a login status change this re-runs initData, which redraws from the cache and calls the
     * network only if the list is missing or stale.
     */
    private EventReceiver mEventReceiver = (event, data) -> {
        if (event.equals("event_login_status_change")) {
            //登录状态变化后刷新
            initData();
        }
    };

    @Override
    protected RecommendCityStatePresenter bindPresenter() {
        return new RecommendCityStatePresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCityStateBinding.inflate(inflater, container, false);
        // Paired with the unregister in onDestroyView, so the receiver lives exactly as long as
        // the view.
        EventBus.registerReceiver(mEventReceiver);//注册登录状态广播
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run before initData, because initData can call dealUi at once, and dealUi
        // needs both adapters and the pager set up.
        initView();
        initData();
        initListener();
    }


    private void initView() {
        // Top spacer height is the status bar height plus 106 dp, converted to pixels by
        // getTrueDp.
        binding.topMarginView.getLayoutParams().height = ScreenUtils.getStatusBarHeight(getActivity()) + ScreenUtils.getTrueDp(getActivity(), 106);
        // Swiping between pages is turned off; pages change only through the tab titles.
        binding.vpNews.setUserInputEnabled(false);
        mLinearInterpolator = new LinearInterpolator();
        mTabs = new ArrayList<>();
        mTabs.add("热点资讯");
        mTabs.add("关注市州");
        mAdapter = new CityStateAutoScrollAdapter(getActivity(), 1);
        mAdapter1 = new CityStateAutoScrollAdapter(getActivity(), 2);
        ScrollLinearLayoutManager linearLayoutManager = new ScrollLinearLayoutManager(getContext());
        //设置了 RecyclerView 方向为水平滚动
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        //设置 RecyclerView 每次滑动的时间
        linearLayoutManager.setScrollTime(mTime);

        // Each RecyclerView needs its own layout manager, because one LayoutManager instance can
        // be attached to only one RecyclerView.
        ScrollLinearLayoutManager linearLayoutManager1 = new ScrollLinearLayoutManager(getContext());
        //设置了 RecyclerView 方向为水平滚动
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        //设置 RecyclerView 每次滑动的时间
        linearLayoutManager1.setScrollTime(mTime);
        binding.rclRecommend.setLayoutManager(linearLayoutManager);
        binding.rclRecommend.setAdapter(mAdapter);
        binding.rclRecommend1.setLayoutManager(linearLayoutManager1);
        binding.rclRecommend1.setAdapter(mAdapter1);
        initTab();
    }

    private void initData() {
        String send_cache_json = LocalListCache.loadJson("CityState_9");
        // A null result means there is no usable cache and leads to the skeleton branch. An empty
        // but non-null list still goes through dealUi and leaves both rows empty.
        mCreatorModels = GsonUtil.parseString2List(send_cache_json, CreatorModel.class);
        if (mCreatorModels != null) {
            dealUi();
            // Cached data is shown first; the request runs only when the cache entry is old enough
            // to refresh.
            if (LocalListCache.shouldRefresh("CityState_9")) {
                loadHttp();
            }
        } else {
            // Skeleton overlays the whole root with the loading_city_state layout until
            // getStateListSuccess or getStateListFail hides it.
            skeletonScreen = Skeleton.bind(binding.rootView)
                    .load(R.layout.loading_city_state)
                    .color(R.color.bg_skeleton_move)
                    .show();
            loadHttp();
        }
    }

    private void dealUi() {
        binding.empty.llNoData.setVisibility(View.GONE);
        binding.viewContent.setVisibility(View.VISIBLE);

        List<CreatorModel> mCreatorModels1 = new ArrayList<>();
        List<CreatorModel> mCreatorModels2 = new ArrayList<>();
        // The list alternates between the two rows. With five models at indices 0 to 4, the first
        // row gets 0, 2 and 4 and the second gets 1 and 3.
        for (int i = 0; i < mCreatorModels.size(); i++) {
            if (i % 2 == 0) {
                mCreatorModels1.add(mCreatorModels.get(i));
            } else {
                mCreatorModels2.add(mCreatorModels.get(i));
            }
        }
        mAdapter.setData(mCreatorModels1);
        mAdapter1.setData(mCreatorModels2);
        // dealUi can run twice in a row (cache, then network). Clearing pending posts first stops
        // a second animRun chain, which would double the scroll speed.
        handler.removeCallbacksAndMessages(null);
        handler.post(animRun);
    }

    private void initListener() {
        //缺省图点击
        binding.empty.llNoData.setOnClickListener(view -> {
            binding.empty.llNoData.setVisibility(View.GONE);
            if (skeletonScreen != null) {
                skeletonScreen.show();
            }
            loadHttp();
        });
        // Opens the full list screen and logs a slot click for tracking.
        binding.rlRcl.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), AllCityStateActivity.class));
            AppLogUtils.builder().eventSlotClick(Tracking.ATTRIBUTE.CONTENT_TYPE, "全部观察号");
        });
    }

    @Override
    public void getStateListSuccess(List<CreatorModel> creatorModels) {
        mCreatorModels = creatorModels;
        // Replaces any cached list, so the next initData draws this result first.
        LocalListCache.saveJson("CityState_9", mCreatorModels);
        if (skeletonScreen != null) {
            skeletonScreen.hide();
            // Dropping the reference means a later retry click will not show the skeleton again.
            skeletonScreen = null;
        }
        dealUi();
    }

    private void initTab() {
        // ViewPager2's first child is its inner RecyclerView; turning off its overscroll removes
        // the edge glow when the pages are dragged.
        View child = binding.vpNews.getChildAt(0);
        if (child instanceof RecyclerView) {
            child.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }

        // The pages are created through this fragment, so their lifecycle follows the child
        // fragment manager.
        binding.vpNews.setAdapter(new FragmentStateAdapter(CityStateFragment.this) {
            @Override
            public Fragment createFragment(int position) {
                // Position 0 is the hot news page. Every other position (only 1, since the count
                // is 2) is a VcNewsFragment set up by arguments for the followed-cities feed with
                // an empty id.
                switch (position) {
                    case 0:
                        return new CityHotFragment();
                    default:
                        VcNewsFragment vcNewsFragment = new VcNewsFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", VcNewsFragment.TYPE_SUB_CITY);
                        bundle.putString("id", "");
                        bundle.putBoolean("isCityState", true);
                        vcNewsFragment.setArguments(bundle);
                        return vcNewsFragment;
                }
            }

            @Override
            public int getItemCount() {
                // Must match mTabs.size() so each page has a title.
                return 2;
            }


        });

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getActivity().getResources().getColor(R.color.text_black));
                colorTransitionPagerTitleView.setSelectedColor(getActivity().getResources().getColor(R.color.main_color));
                colorTransitionPagerTitleView.setTextSize(14);
                colorTransitionPagerTitleView.setText(mTabs.get(index));
                // Tapping a title jumps straight to its page, without the scroll animation.
                colorTransitionPagerTitleView.setOnClickListener(view -> binding.vpNews.setCurrentItem(index, false));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                MyLinePagerIndicator indicator = new MyLinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 24));
                indicator.setYOffset(UIUtil.dip2px(context, 5));
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setColors(getResources().getColor(R.color.main_color), getResources().getColor(R.color.main_color));
                return indicator;
            }
        });

        binding.tabTitle.setNavigator(commonNavigator);

        // This helper moves the indicator with an overshoot curve over 300 ms whenever the page
        // callback below reports a selection.
        FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(binding.tabTitle);
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        fragmentContainerHelper.setDuration(300);

        binding.vpNews.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                fragmentContainerHelper.handlePageSelected(position);
            }
        });
        MyViewPagerHelper.bind(binding.tabTitle, binding.vpNews);
    }


    private void loadHttp() {
        // The presenter reports back through getStateListSuccess or getStateListFail.
        mPresenter.getStateList();
    }

    @Override
    public void getStateListFail(String errMsg) {
        if (skeletonScreen != null) {
            skeletonScreen.hide();
        }
        // A list that is already shown stays on screen when a refresh fails; the empty view
        // replaces the content only when ListUtils says there is no list to show.
        if (!ListUtils.isListValued(mCreatorModels)) {
            binding.empty.llNoData.setVisibility(View.VISIBLE);
            binding.viewContent.setVisibility(View.GONE);
        }
    }

    private Runnable animRun = new Runnable() {

        @Override
        public void run() {
            //用smoothScrollBy实现滚动
            try {
                // Each tick scrolls both rows 60 dp at constant speed over mTime ms. The catch
                // keeps an exception from escaping, so the re-post below still runs.
                binding.rclRecommend.smoothScrollBy(ScreenUtils.getTrueDp(getActivity(), 60), 0, mLinearInterpolator, mTime);
                binding.rclRecommend1.smoothScrollBy(ScreenUtils.getTrueDp(getActivity(), 60), 0, mLinearInterpolator, mTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Schedules itself again, so the loop runs until handler callbacks are removed.
            handler.postDelayed(animRun, mTime);
        }
    };


    @Override
    public void onDestroyView() {
        if (handler != null) {
            // animRun touches binding views, so the loop has to stop before the view is torn down.
            handler.removeCallbacksAndMessages(null);
        }
        EventBus.unregisterReceiver(mEventReceiver);
        super.onDestroyView();
    }

    @Override
    public void on401() {
        // On a 401 the stored user is cleared and the page is rebuilt from initData.
        ToastUtils.showShort(getString(R.string.login_401));
        UserManager.getInstance().setUser(getContext(), null);
        //需要刷新页面
        initData();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Registers with the parent MainPageFragment so it receives onContainerVisibilityChanged;
        // onDetach removes it again.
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
    public void onContainerVisibilityChanged(boolean visible) {
        // Calls the lifecycle methods directly. Resuming happens only when the current column type
        // is TYPE_SHIZHOU; hiding always pauses.
        if (visible) {
            //可见
            if (ColumnUtil.checkCurColumnType(MainPageFragmentAdapter.TYPE_SHIZHOU)) {
                onResume();
            }
        } else {
            onPause();
        }
    }

}
