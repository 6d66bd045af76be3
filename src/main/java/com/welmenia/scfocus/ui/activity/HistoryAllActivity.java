/*
 * Shows browsing history as seven swipeable tabs, each a HistoryAllFragment built for one item
 * type, inside a ViewPager2 under a tab strip from the MagicIndicator library. initView fills the
 * tab titles, builds the fragments and sets the pager adapter. initData then builds the tab strip
 * from those titles, so initData needs initView to have run first. Tapping a title jumps the pager
 * straight to that page. Each page change is passed to a FragmentContainerHelper that animates the
 * indicator line.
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
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.databinding.ActivityHistoryAllBinding;
import com.welmenia.scfocus.ui.base.BaseSActivity;
import com.welmenia.scfocus.ui.fragment.history.HistoryAllFragment;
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

public class HistoryAllActivity extends BaseSActivity {

    /**
     * Created in getLayoutRes. Every other method reaches its views through this binding, so
     * getLayoutRes has to run before them.
     */
    ActivityHistoryAllBinding binding;
    /**
     * One fragment per tab, each created once in initView. The adapter hands back these same
     * instances, so pager positions 0 to 6 follow the order of mTabTitles.
     */
    HistoryAllFragment hisNewsFragment, hisLiveFragment, hisShortVideoFragment, hisVarietyFragment, hisDocumentFragment, hisShortPlayFragment, hisAudioFragment;

    /**
     * Tab labels; entry i titles pager page i, and the size of this list sets how many titles the
     * navigator draws.
     */
    private List<String> mTabTitles;

    @Override
    public View getLayoutRes() {
        binding = ActivityHistoryAllBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        StateAppBar.setStatusBarColor(this, ContextCompat.getColor(this, R.color.bg_gray));
        setStatusBarTextBlack();
        binding.title.tvTitle.setText(getString(R.string.history));
        // The order of these titles has to match the position branches in createFragment, or
        // labels and pages fall out of step.
        mTabTitles = new ArrayList<>();
        mTabTitles.add(getString(R.string.news));
        mTabTitles.add(getString(R.string.live));
        mTabTitles.add(getString(R.string.short_video));
        mTabTitles.add(getString(R.string.variety));
        mTabTitles.add(getString(R.string.documentary));
        mTabTitles.add(getString(R.string.short_play));
        mTabTitles.add(getString(R.string.audio));
        hisNewsFragment = new HistoryAllFragment(ItemTypeEnum.NEWS);
        hisLiveFragment = new HistoryAllFragment(ItemTypeEnum.LIVE);
        hisShortVideoFragment = new HistoryAllFragment(ItemTypeEnum.VOD_SHORTVIDEO);
        hisVarietyFragment = new HistoryAllFragment(ItemTypeEnum.VOD_VARIETYSHOW);
        hisDocumentFragment = new HistoryAllFragment(ItemTypeEnum.VOD_DOCUMENTARY);
        hisShortPlayFragment = new HistoryAllFragment(ItemTypeEnum.VOD_SHORTDRAMA);
        hisAudioFragment = new HistoryAllFragment(ItemTypeEnum.AUDIO);

        // The adapter is tied to this activity. createFragment returns the instances built above
        // instead of making new ones on each call.
        FragmentStateAdapter adapter = new FragmentStateAdapter(HistoryAllActivity.this) {
            @Override
            public Fragment createFragment(int position) {
                // Position maps to a fragment by index. For example, 3 gives the variety fragment,
                // and any position not matched above, such as 6, falls through to the audio
                // fragment.
                if(position == 0) {
                    return hisNewsFragment;
                }else if(position == 1) {
                    return hisLiveFragment;
                }else if(position == 2) {
                    return hisShortVideoFragment;
                }else if(position == 3) {
                    return hisVarietyFragment;
                }else if(position == 4) {
                    return hisDocumentFragment;
                }else if(position == 5) {
                    return hisShortPlayFragment;
                }else{
                    return hisAudioFragment;
                }
            }

            @Override
            public int getItemCount() {
                // Fixed at 7, matching the seven titles and the seven branches in createFragment.
                // Adding a tab means changing all three together.
                return 7;
            }
        };
        // ViewPager2 keeps its pages in an internal RecyclerView as its first child. Turning off
        // overscroll there removes the edge glow on the first and last tab. If the child is of
        // another type, nothing is changed.
        View childAt = binding.vpVc.getChildAt(0);
        if (childAt instanceof RecyclerView) {
            childAt.setOverScrollMode(View.OVER_SCROLL_NEVER);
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
                // Each title fades between the normal black and the selected blue colors, at text
                // size 16.
                MyColorTransitionPagerTitleView colorTransitionPagerTitleView = new MyColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.text_black));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.blue14A));
                colorTransitionPagerTitleView.setTextSize(16);
                colorTransitionPagerTitleView.setText(mTabTitles.get(index));
                // The lambda captures this title's index. Passing false to setCurrentItem jumps
                // directly instead of scrolling through the pages in between.
                colorTransitionPagerTitleView.setOnClickListener(view -> binding.vpVc.setCurrentItem(index, false));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // MODE_EXACTLY draws a fixed 16 dp line instead of matching the title width. Both
                // colors are the same blue, so the line never changes color between tabs.
                MyLinePagerIndicator myLinePagerIndicator = new MyLinePagerIndicator(context);
                myLinePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                myLinePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 2));
                myLinePagerIndicator.setLineWidth(UIUtil.dip2px(context, 16));
                myLinePagerIndicator.setYOffset(UIUtil.dip2px(context, 0));
                myLinePagerIndicator.setLineHeight(UIUtil.dip2px(context, 3));
                myLinePagerIndicator.setColors(getResources().getColor(R.color.blue14A),
                        getResources().getColor(R.color.blue14A));
                return myLinePagerIndicator;
            }
        });
        binding.tabTitle.setNavigator(commonNavigator);
        // Animates the indicator with an overshoot easing over 300 ms whenever handlePageSelected
        // is called below.
        FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(binding.tabTitle);
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        fragmentContainerHelper.setDuration(300);
        // Forwards every page selection, including swipes and title taps, to the container helper
        // so the indicator follows the pager.
        binding.vpVc.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                fragmentContainerHelper.handlePageSelected(position);
            }
        });
        MyViewPagerHelper.bind(binding.tabTitle, binding.vpVc);
    }

    @Override
    protected void initListener() {
        // The back arrow in the title bar closes the screen.
        binding.title.ivBack.setOnClickListener(view -> finish());
    }

    @Override
    protected int showFloatPod() {
        return 1;
    }

}
