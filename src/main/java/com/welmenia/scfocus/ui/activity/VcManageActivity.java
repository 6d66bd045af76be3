/*
 * Shows creators in two pager tabs, all creators and the user's subscriptions, with a tab strip
 * above the ViewPager2. initView builds the title list and the fragment adapter. initData builds
 * the tab navigator from that same list and links it to the pager. initListener wires the back
 * button and the join-as-creator link. The adapter's fixed count of 2 and the two titles must stay
 * in step, since tab indexes are used as page positions when a tab is tapped.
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

import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.Constants;
import com.welmenia.scfocus.beans.builder.H5Config;
import com.welmenia.scfocus.databinding.ActivityVcManageBinding;
import com.welmenia.scfocus.ui.base.BaseSActivity;
import com.welmenia.scfocus.ui.fragment.vc.AllVcFragment;
import com.welmenia.scfocus.ui.fragment.vc.MySubscribeVcFragment;
import com.welmenia.scfocus.utils.SkipUtil;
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

public class VcManageActivity extends BaseSActivity {
    ActivityVcManageBinding binding;

    private List<String> mTabTitles;

    @Override
    public View getLayoutRes() {
        binding = ActivityVcManageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        StateAppBar.setStatusBarColor(this, getResources().getColor(R.color.bg_gray));
        setStatusBarTextBlack();

        // Filled here and read by the navigator in initData, whose getCount and getTitleView
        // depend on it.
        mTabTitles = new ArrayList<>();
        mTabTitles.add(getString(R.string.all));
        mTabTitles.add(getString(R.string.subscribe));

        FragmentStateAdapter adapter = new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Position 0 is the all-creators page, and any other position gives the subscribed
                // page. With a count of 2, that is position 1.
                if (position == 0) {
                    return new AllVcFragment();
                }

                return new MySubscribeVcFragment();
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        };
        // ViewPager2 keeps its pages in an internal RecyclerView as its first child. Turning off
        // its overscroll removes the edge glow when swiping past the first or last tab.
        View recyclerView = binding.vpVc.getChildAt(0);
        if (recyclerView instanceof RecyclerView) {
            ((RecyclerView) recyclerView).setOverScrollMode(View.OVER_SCROLL_NEVER);
        }

        binding.vpVc.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                MyColorTransitionPagerTitleView colorTransitionPagerTitleView = new MyColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.text_black));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.main_color));
                colorTransitionPagerTitleView.setTextSize(16);
                colorTransitionPagerTitleView.setText(mTabTitles.get(index));
                // A tab tap jumps straight to the matching page without a smooth scroll.
                colorTransitionPagerTitleView.setOnClickListener(view -> binding.vpVc.setCurrentItem(index, false));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A fixed 24dp by 4dp bar with 3dp rounded corners, 5dp above the bottom edge.
                // Both colors are main_color, so it does not change color between tabs.
                MyLinePagerIndicator linePagerIndicator = new MyLinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 3));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 24));
                linePagerIndicator.setYOffset(UIUtil.dip2px(context, 5));
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 4));
                linePagerIndicator.setColors(getResources().getColor(R.color.main_color), getResources().getColor(R.color.main_color));
                return linePagerIndicator;
            }
        });
        binding.tabTitle.setNavigator(commonNavigator);
        // Animates the indicator with a 300ms overshoot whenever the pager reports a newly
        // selected page, through the callback registered below.
        FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(binding.tabTitle);
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        fragmentContainerHelper.setDuration(300);
        binding.vpVc.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                fragmentContainerHelper.handlePageSelected(position);
            }
        });
        // Also links the tab strip to the pager's scrolling through MyViewPagerHelper.
        MyViewPagerHelper.bind(binding.tabTitle, binding.vpVc);

    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(view -> finish());
        binding.tvJoinVc.setOnClickListener(view -> {
            // Opens the join page as an in-app web page with the join hint as its title and
            // sharing turned off.
            String url = Constants.JOIN_VC_PATH;
            SkipUtil.skipToH5Page(this, new H5Config.Builder().setTitle(getString(R.string.join_vc_hint))
                    .setUrl(url).setShowShare(false).build());
        });
    }

    @Override
    protected int showFloatPod() {
        return 1;

    }
}
