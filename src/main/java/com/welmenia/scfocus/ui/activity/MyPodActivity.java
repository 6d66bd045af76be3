/*
 * Hosts a three-page pager whose pages come from a FragmentStateAdapter, with a MagicIndicator
 * title bar above it. initView fills the tab title list and installs the adapter. initData then
 * builds the navigator from those titles, so it relies on initView having run first. Tapping a
 * title moves the pager, and the pager's page-selected callback animates the indicator through
 * FragmentContainerHelper and records the index in curPos. The back button closes the screen.
 */
package com.welmenia.scfocus.ui.activity;

import android.content.Context;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.databinding.ActivityMyPodBinding;
import com.welmenia.scfocus.ui.base.BaseSActivity;
import com.welmenia.scfocus.ui.fragment.pod.PodCollectFragment;
import com.welmenia.scfocus.ui.fragment.pod.PodSubFragment;
import com.welmenia.scfocus.ui.fragment.pod.PodUpdateFragment;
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

public class MyPodActivity extends BaseSActivity {
    /**
     * View binding created in getLayoutRes; every other method reaches its views through it, so
     * getLayoutRes must have run before initView and initData.
     */
    ActivityMyPodBinding binding;
    private PodUpdateFragment podUpdateFragment;
    private PodSubFragment podSubFragment;
    private PodCollectFragment podCollectFragment;
    private List<String> mTabTitles;
    /**
     * Index of the page last reported by onPageSelected; it stays 0 until the first callback.
     */
    private int curPos;

    @Override
    public View getLayoutRes() {
        binding = ActivityMyPodBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        setStatusBarTextBlack();
        mTabTitles = new ArrayList<>();
        mTabTitles.add(getString(R.string.pod_update));
        mTabTitles.add(getString(R.string.pod_sub));
        mTabTitles.add(getString(R.string.pod_collect));

        // The fields hold the latest page instances; createFragment builds a fresh fragment for
        // each request and stores it in the matching field.
        podUpdateFragment = new PodUpdateFragment();
        podSubFragment = new PodSubFragment();
        podCollectFragment = new PodCollectFragment();

        FragmentStateAdapter mViewPagerAdapter = new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Position 0 gives PodUpdateFragment and 1 gives PodSubFragment. Every other
                // position gives PodCollectFragment, which with a count of 3 means only position
                // 2.
                if (position == 0) {
                    podUpdateFragment = new PodUpdateFragment();
                    return podUpdateFragment;
                } else if (position == 1) {
                    podSubFragment = new PodSubFragment();
                    return podSubFragment;
                } else {
                    podCollectFragment = new PodCollectFragment();
                    return podCollectFragment;
                }
            }

            @Override
            public int getItemCount() {
                // Must stay equal to the three entries in mTabTitles, or titles and pages fall out
                // of step.
                return 3;
            }
        };
        // ViewPager2 keeps its pages in an internal RecyclerView as its first child. Turning off
        // that view's overscroll removes the edge glow when swiping past the first or last page.
        // The instanceof check skips this if the child is something else.
        View child = binding.vpVc.getChildAt(0);
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        binding.vpVc.setAdapter(mViewPagerAdapter);
    }

    @Override
    protected void initData() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count comes from mTabTitles, which is built in initView; before that call
                // the list is still null.
                return mTabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                MyColorTransitionPagerTitleView colorTransitionPagerTitleView = new MyColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.text_black_option));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.text_black));
                colorTransitionPagerTitleView.setTextSize(16);
                colorTransitionPagerTitleView.setText(mTabTitles.get(index));
                // The false argument jumps straight to the page without a smooth scroll.
                colorTransitionPagerTitleView.setOnClickListener(v -> binding.vpVc.setCurrentItem(index, false));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                MyLinePagerIndicator indicator = new MyLinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed setLineWidth width (16dp here) rather
                // than at the title's width. dip2px turns each dp value into pixels for the screen
                // density.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 16));
                indicator.setYOffset(UIUtil.dip2px(context, 0));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                // Both colors are the same, so the line keeps one color as it moves between tabs.
                indicator.setColors(getResources().getColor(R.color.main_color_light), getResources().getColor(R.color.main_color_light));
                return indicator;
            }
        });
        binding.tabTitle.setNavigator(commonNavigator);
        // handlePageSelected makes this helper animate the indicator with an overshoot
        // interpolator of tension 2 over 300 ms, so the line runs briefly past its target and then
        // settles.
        FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(binding.tabTitle);
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        fragmentContainerHelper.setDuration(300);
        binding.vpVc.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                curPos = position;
                fragmentContainerHelper.handlePageSelected(position);
            }
        });
        // Hands the title bar and the pager to MyViewPagerHelper.bind, alongside the page-selected
        // callback registered above.
        MyViewPagerHelper.bind(binding.tabTitle, binding.vpVc);
    }


    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(v -> finish());
    }


    @Override
    protected int showFloatPod() {
        return 1;
    }
}
