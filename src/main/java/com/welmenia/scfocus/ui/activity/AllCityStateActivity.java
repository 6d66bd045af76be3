/*
 * Shows two fixed tabs, a list mode and a map mode, each a fragment in a ViewPager2 with swiping
 * turned off, under a MagicIndicator title bar. Tapping a title jumps the pager straight to that
 * page. Each page selection is passed back to a FragmentContainerHelper, which moves the indicator
 * line with an animation. mTabs is filled first because the navigator adapter reads its size and
 * titles.
 */
package com.welmenia.scfocus.ui.activity;

import android.content.Context;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.databinding.ActivityAllCityStateBinding;
import com.welmenia.scfocus.ui.base.BaseSActivity;
import com.welmenia.scfocus.ui.fragment.citystate.CityListModeFragment;
import com.welmenia.scfocus.ui.fragment.citystate.CityMapModeFragment;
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

public class AllCityStateActivity extends BaseSActivity {

    ActivityAllCityStateBinding binding;

    private List<String> mTabs;

    @Override
    public View getLayoutRes() {
        binding = ActivityAllCityStateBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        StateAppBar.setStatusBarColor(this, ContextCompat.getColor(this, R.color.bg_gray));
        setStatusBarTextBlack();
        mTabs = new ArrayList<>();
        mTabs.add("列表模式");
        mTabs.add("地图模式");

        // ViewPager2 draws its pages inside an inner RecyclerView at child 0; turning its
        // overscroll off removes the edge glow, and the instanceof check skips this if that child
        // is something else.
        View child = binding.vpNews.getChildAt(0);
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        }
        // With user input off, pages change only through the title taps below.
        binding.vpNews.setUserInputEnabled(false);
        binding.vpNews.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                // Position 0 is list mode and any other position is the map; the fixed count of 2
                // and this order match the two entries in mTabs.
                return position == 0 ? new CityListModeFragment() : new CityMapModeFragment();
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                MyColorTransitionPagerTitleView colorTransitionPagerTitleView = new MyColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.text_black));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.main_color));
                colorTransitionPagerTitleView.setTextSize(16);
                colorTransitionPagerTitleView.setText(mTabs.get(index));
                // Passing false skips the smooth scroll, so the pager switches at once without
                // sliding across pages.
                colorTransitionPagerTitleView.setOnClickListener(v -> binding.vpNews.setCurrentItem(index, false));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                MyLinePagerIndicator indicator = new MyLinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 24 dp width set below instead of the
                // title's width; radius 3, offset 5 and height 4 are also converted from dp to
                // pixels.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 24));
                indicator.setYOffset(UIUtil.dip2px(context, 5));
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                // Both gradient colors are the same, so the line keeps the main color while it
                // moves between tabs.
                indicator.setColors(getResources().getColor(R.color.main_color), getResources().getColor(R.color.main_color));
                return indicator;
            }

        });
        binding.tabTitle.setNavigator(commonNavigator);
        // The helper moves the indicator with an overshoot interpolator of tension 2 over 300 ms
        // whenever handlePageSelected is called.
        FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(binding.tabTitle);
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2f));
        fragmentContainerHelper.setDuration(300);
        // Each page selection, including those caused by title taps, is forwarded so the indicator
        // follows the pager.
        binding.vpNews.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                fragmentContainerHelper.handlePageSelected(position);
            }
        });
        MyViewPagerHelper.bind(binding.tabTitle, binding.vpNews);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // The back icon in this layout closes the screen.
        binding.ivBack.setOnClickListener(v -> finish());
    }

    @Override
    protected int showFloatPod() {
        return 1;
    }
}
