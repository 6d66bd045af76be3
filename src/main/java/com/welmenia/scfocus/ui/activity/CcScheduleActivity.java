/*
 * Shows the match schedule in three tabs, all, today and the coming week, each backed by its own
 * ScheduleFragment in a ViewPager2 under a MagicIndicator tab bar. initData loads the schedule
 * through the presenter. getScheduleSuccess gives the full list to the first fragment and two
 * filtered lists to the other two, then shows the content. A login launcher reloads the schedule
 * when login succeeds; the subscription callbacks do nothing.
 */
package com.welmenia.scfocus.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.CcScheduleModel;
import com.welmenia.scfocus.databinding.ActivityCcScheduleBinding;
import com.welmenia.scfocus.ui.fragment.cc.ScheduleFragment;
import com.welmenia.scfocus.ui.newbase.NewBaseActivity;
import com.welmenia.scfocus.ui.presenter.CcSchedulePresenter;
import com.welmenia.scfocus.ui.presenter.contract.CcScheduleContract;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.TimeUtil;
import com.welmenia.scfocus.widget.MagicIndicator.MyColorTransitionPagerTitleView;
import com.welmenia.scfocus.widget.MagicIndicator.MyLinePagerIndicator;
import com.welmenia.scfocus.widget.MagicIndicator.MyViewPagerHelper;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class CcScheduleActivity extends NewBaseActivity<CcSchedulePresenter> implements CcScheduleContract.View {
    ActivityCcScheduleBinding binding;
    /**
     * Registered in initListener; needLogin launches it, so it must not be called before that
     * registration.
     */
    private ActivityResultLauncher<Intent> loginResult;


    /**
     * The pages for positions 0, 1 and 2, in that order; each gets its position as the "pos"
     * argument.
     */
    ScheduleFragment scheduleFragment;
    ScheduleFragment scheduleFragment1;
    ScheduleFragment scheduleFragment2;
    private List<String> mTabTitles;

    @Override
    public View getLayoutRes() {
        binding = ActivityCcScheduleBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected CcSchedulePresenter bindPresenter() {
        return new CcSchedulePresenter();
    }

    @Override
    protected void retryHttp() {
        mPresenter.getSchedule();
    }

    @Override
    protected View bindContentView() {
        return binding.llContent;
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarTextBlack();

        mTabTitles = new ArrayList<>();
        mTabTitles.add(getString(R.string.all));
        mTabTitles.add(getString(R.string.today));
        mTabTitles.add(getString(R.string.future_schedule));

        Bundle bundle = new Bundle();
        bundle.putInt("pos", 0);
        // After recreation, reusing the fragment the adapter restored makes setData reach the
        // instance that is actually on screen.
        scheduleFragment = findPageFragment(0);
        scheduleFragment.setArguments(bundle);

        Bundle bundle1 = new Bundle();
        bundle1.putInt("pos", 1);
        scheduleFragment1 = findPageFragment(1);
        scheduleFragment1.setArguments(bundle1);

        Bundle bundle2 = new Bundle();
        bundle2.putInt("pos", 2);
        scheduleFragment2 = findPageFragment(2);
        scheduleFragment2.setArguments(bundle2);

        // Returns the prepared instances; any position past 1 gets scheduleFragment2.
        FragmentStateAdapter fragmentStateAdapter = new FragmentStateAdapter(CcScheduleActivity.this) {
            @Override
            public int getItemCount() {
                return mTabTitles.size();
            }

            @Override
            public Fragment createFragment(int position) {
                if (position == 0) {
                    return scheduleFragment;
                } else if (position == 1) {
                    return scheduleFragment1;
                } else {
                    return scheduleFragment2;
                }
            }
        };
        //关闭ViewPager2内部RecyclerView的越界回弹效果
        View view = binding.vpVc.getChildAt(0);
        if (view instanceof RecyclerView) {
            view.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        }
        //预加载
        binding.vpVc.setOffscreenPageLimit(3);
        binding.vpVc.setAdapter(fragmentStateAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(CcScheduleActivity.this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                MyColorTransitionPagerTitleView simplePagerTitleView = new MyColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.text_black));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.blue14A));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setText(mTabTitles.get(index));
                simplePagerTitleView.setOnClickListener(v -> {
                    // Jumps straight to the page without a scroll animation.
                    binding.vpVc.setCurrentItem(index, false);
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                MyLinePagerIndicator linePagerIndicator = new MyLinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 2));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 16));
                linePagerIndicator.setYOffset(UIUtil.dip2px(context, 0));
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 3));
                linePagerIndicator.setColors(getResources().getColor(R.color.blue14A), getResources().getColor(R.color.blue14A));

                return linePagerIndicator;
            }
        });

        binding.tabTitle.setNavigator(commonNavigator);
        FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper(binding.tabTitle);
        mFragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        mFragmentContainerHelper.setDuration(300);

        // Forwards each page change to the container helper, which moves the indicator using the
        // overshoot interpolator over 300 ms.
        binding.vpVc.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                mFragmentContainerHelper.handlePageSelected(position);
            }
        });

        MyViewPagerHelper.bind(binding.tabTitle, binding.vpVc);
        tracking();
    }

    /**
     * Returns the page fragment the adapter restored after recreation, or a new one.
     */
    private ScheduleFragment findPageFragment(int position) {
        // FragmentStateAdapter tags its fragments "f" plus the item id, which by default equals
        // the position.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("f" + position);
        return fragment instanceof ScheduleFragment ? (ScheduleFragment) fragment : new ScheduleFragment();
    }

    @Override
    protected void initData() {
        showLoadingView();
        mPresenter.getSchedule();
    }

    @Override
    protected void initListener() {
        // Reloads only if the user is logged in once the login screen returns, whatever result it
        // gave.
        loginResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (isLogin()) {
                mPresenter.getSchedule();
            }
        });
        binding.ivBack.setOnClickListener(v -> finish());
    }

    public void needLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        loginResult.launch(intent);

    }

    @Override
    public void getScheduleSuccess(List<CcScheduleModel> models) {
        scheduleFragment.setData(models);

        List<CcScheduleModel> todayList = new ArrayList<>();
        for (int i = 0; i < models.size(); i++) {
            // planMatchTime is turned into a timestamp by TimeUtil.string2long and tested by
            // TimeUtil.isToday.
            if (TimeUtil.isToday(TimeUtil.string2long(models.get(i).getPlanMatchTime()))) {
                todayList.add(models.get(i));
            }
        }
        scheduleFragment1.setData(todayList);

        List<CcScheduleModel> weekList = new ArrayList<>();
        long startTime = TimeUtil.getTodayStart();
        // 604800000 ms is 7 days (7 × 24 × 3600 × 1000). The window starts at midnight today and
        // excludes its end, so with today's start at T a match at T plus 6 days 23 hours is
        // included and one at T plus 7 days is not.
        long endTime = startTime + 604800000;
        for (int j = 0; j < models.size(); j++) {
            CcScheduleModel model = models.get(j);
            long time = TimeUtil.string2long(model.getPlanMatchTime());

            if (time >= startTime && time < endTime) {
                weekList.add(model);
            }
        }
        scheduleFragment2.setData(weekList);
        showResultView();
    }

    @Override
    public void getScheduleFail() {
        // retryHttp reloads the schedule from this empty state.
        showEmptyView(0);
    }

    @Override
    protected int showFloatPod() {
        return 1;
    }


    private void tracking() {
        // Logs one view event each time the screen is set up in initView.
        AppLogUtils.builder().event("ContentDetailView", Tracking.ATTRIBUTE.PAGETITLE, "川超赛程", Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.H5.getDescription(), Tracking.ATTRIBUTE.URL, "-100");
    }

    /**
     * The contract requires these callbacks; this screen takes no action on them.
     */
    @Override
    public void subSuccess() {

    }

    @Override
    public void cancelSubSuccess() {

    }

    @Override
    public void subFail() {

    }

    @Override
    public void cancelSubFail() {

    }
}
