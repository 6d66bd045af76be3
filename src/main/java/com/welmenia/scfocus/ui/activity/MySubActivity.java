/*
 * Hosts a two-page pager, a VC page and a user page, under a MagicIndicator title bar, with gray
 * status and navigation bars and dark status text. initView builds the titles and a
 * FragmentStateAdapter that creates a new fragment on each request. initData builds the navigator
 * from those titles, so it relies on initView having run first. Tapping a title switches pages
 * without animation, and page selection animates the indicator through FragmentContainerHelper.
 */
package com.welmenia.scfocus.ui.activity;

import android.content.Context;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.databinding.ActivityMySubBinding;
import com.welmenia.scfocus.ui.base.BaseSActivity;
import com.welmenia.scfocus.ui.fragment.vc.MySubUserFragment;
import com.welmenia.scfocus.ui.fragment.vc.MySubscribeVcFragment;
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

public class MySubActivity extends BaseSActivity {
    /**
     * View binding created in getLayoutRes; the other methods reach their views through it, so
     * getLayoutRes must have run before initView and initData.
     */
    ActivityMySubBinding binding;
    private List<String> mTabTitles;

    @Override
    public View getLayoutRes() {
        binding = ActivityMySubBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        // The bars get the bg_gray color, so the status text is set to black to stay readable on
        // it.
        setStatusAndNavigationColor(ContextCompat.getColor(this, R.color.bg_gray));
        setStatusBarTextBlack();
        mTabTitles = new ArrayList<>();
        mTabTitles.add(getString(R.string.vc));
        mTabTitles.add(getString(R.string.user));

        FragmentStateAdapter mViewPagerAdapter = new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Position 0 gives a new MySubscribeVcFragment. Every other position gives
                // MySubUserFragment, which with a count of 2 means only position 1. No instance is
                // kept in a field.
                if (position == 0) {
                    return new MySubscribeVcFragment();
                } else {
                    return new MySubUserFragment();
                }
            }

            @Override
            public int getItemCount() {
                // Must match the two entries in mTabTitles so each page has a title.
                return 2;
            }
        };
        // The first child of ViewPager2 is its internal RecyclerView. Disabling its overscroll
        // removes the edge glow at the first and last page.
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
                // Reads mTabTitles, which is built in initView; before that call the list is null.
                return mTabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                MyColorTransitionPagerTitleView colorTransitionPagerTitleView = new MyColorTransitionPagerTitleView(context);
                // Unselected titles use text_black and the selected title uses blue14A, the same
                // color as the indicator line below.
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.text_black));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.blue14A));
                colorTransitionPagerTitleView.setTextSize(16);
                colorTransitionPagerTitleView.setText(mTabTitles.get(index));
                // The false argument switches to the tapped page at once instead of scrolling to
                // it.
                colorTransitionPagerTitleView.setOnClickListener(v -> binding.vpVc.setCurrentItem(index, false));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                MyLinePagerIndicator indicator = new MyLinePagerIndicator(context);
                // MODE_EXACTLY keeps the line at the fixed 16dp width with 2dp rounded ends and
                // 3dp height. dip2px converts each value to pixels.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 16));
                indicator.setYOffset(UIUtil.dip2px(context, 0));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setColors(getResources().getColor(R.color.blue14A), getResources().getColor(R.color.blue14A));
                return indicator;
            }
        });
        binding.tabTitle.setNavigator(commonNavigator);
        FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(binding.tabTitle);
        // handlePageSelected makes the indicator slide with an overshoot of tension 2 over 300 ms.
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        fragmentContainerHelper.setDuration(300);
        binding.vpVc.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                fragmentContainerHelper.handlePageSelected(position);
            }
        });
        // Passes the title bar and the pager to MyViewPagerHelper.bind, in addition to the
        // page-selected callback above.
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
