/*
 * Shows a four-page message center. A ViewPager2 holds the reply, like, fan and system message
 * fragments, and a MagicIndicator CommonNavigator strip above it shows the matching titles. The
 * launching intent supplies a MessageStateBean under "data" and a start page under "init_tab";
 * each nonzero count in the bean puts a red dot on the matching title. initView fills mTabTitles
 * and sets the pager adapter, and initData then builds the navigator from those titles and the
 * bean, so it must run after initView. Tab clicks move the pager, and page changes move the
 * indicator through FragmentContainerHelper and MyViewPagerHelper.
 */
package com.welmenia.scfocus.ui.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.MessageStateBean;
import com.welmenia.scfocus.databinding.ActivityMessageCenterBinding;
import com.welmenia.scfocus.ui.base.BaseSActivity;
import com.welmenia.scfocus.ui.fragment.message.FansMsgFragment;
import com.welmenia.scfocus.ui.fragment.message.LikeMsgFragment;
import com.welmenia.scfocus.ui.fragment.message.ReplyMsgFragment;
import com.welmenia.scfocus.ui.fragment.message.SystemMsgFragment;
import com.welmenia.scfocus.utils.ScreenUtils;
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

public class MessageCenterActivity extends BaseSActivity {
    /**
     * Tab captions in page order. Index i must name the fragment that createFragment returns for
     * position i, and the list size is the navigator's tab count.
     */
    private List<String> mTabTitles;

    /**
     * Unread state from the intent's "data" extra. It may be null, and then no tab gets a red dot.
     */
    private MessageStateBean mMessageStateBean;

    /**
     * Page to open first, read from "init_tab" with a default of 0, the reply page.
     */
    private int mTabType;
    ActivityMessageCenterBinding binding;

    @Override
    public View getLayoutRes() {
        binding = ActivityMessageCenterBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        StateAppBar.setStatusBarColor(this , ContextCompat.getColor(this , R.color.bg_gray));
        setStatusBarTextBlack();
        mMessageStateBean = (MessageStateBean) getIntent().getSerializableExtra("data");
        mTabType = getIntent().getIntExtra("init_tab", 0);

        mTabTitles = new ArrayList<>();
        mTabTitles.add("评论");
        mTabTitles.add("获赞");
        mTabTitles.add("新粉丝");
        mTabTitles.add("系统消息");

        // Positions map 0 to replies, 1 to likes, 2 to fans and 3 to system messages, the same
        // order as mTabTitles. Any position other than 1 to 3 falls back to the reply fragment,
        // and a new fragment instance is built on each call.
        FragmentStateAdapter adapter3 = new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                if (position == 3) {
                    return new SystemMsgFragment();
                } else if (position == 2) {
                    return new FansMsgFragment();
                } else if (position == 1) {
                    return new LikeMsgFragment();
                } else {
                    return new ReplyMsgFragment();
                }
            }

            @Override
            public int getItemCount() {
                // Fixed at 4, and must stay equal to mTabTitles.size() or titles and pages get out
                // of step.
                return 4;
            }
        };
        // ViewPager2 lays out its pages in an internal RecyclerView that is its first child.
        // Turning off that view's overscroll removes the edge effect when swiping past the first
        // or last page.
        View childAt = binding.vpVc.getChildAt(0);
        if (childAt instanceof RecyclerView) {
            ((RecyclerView) childAt).setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        binding.vpVc.setAdapter(adapter3);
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
            public IPagerTitleView getTitleView(Context context, final int index) {
                MyColorTransitionPagerTitleView colorTransitionPagerTitleView = new MyColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.text_black));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.blue14A));
                colorTransitionPagerTitleView.setTextSize(16);
                if (mMessageStateBean != null) {
                    Drawable drawable = getResources().getDrawable(R.drawable.bg_circle_red);
                    // Vertical bounds run from -8 to -4 in getTrueDp units, so the dot is 4 units
                    // tall and sits higher than a drawable with bounds starting at 0 would. Its
                    // width is the drawable's own minimum width.
                    drawable.setBounds(0, -ScreenUtils.getTrueDp(MessageCenterActivity.this, 8), drawable.getMinimumWidth(), -ScreenUtils.getTrueDp(MessageCenterActivity.this, 4));
                    // Only a tab whose own counter is nonzero gets the dot. For example, comment 0
                    // and like 3 puts a dot on tab 1 alone.
                    if (index == 0 && mMessageStateBean.getComment() != 0) {
                        colorTransitionPagerTitleView.setCompoundDrawables(null, null, drawable, null);
                    } else if (index == 1 && mMessageStateBean.getLike() != 0) {
                        colorTransitionPagerTitleView.setCompoundDrawables(null, null, drawable, null);
                    } else if (index == 2 && mMessageStateBean.getFollow() != 0) {
                        colorTransitionPagerTitleView.setCompoundDrawables(null, null, drawable, null);
                    } else if (index == 3 && mMessageStateBean.getSystem() != 0) {
                        colorTransitionPagerTitleView.setCompoundDrawables(null, null, drawable, null);
                    }
                }
                colorTransitionPagerTitleView.setText(mTabTitles.get(index));
                // Passing false jumps straight to the page without a smooth scroll. Each title
                // keeps its own captured index.
                colorTransitionPagerTitleView.setOnClickListener(view -> binding.vpVc.setCurrentItem(index, false));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                MyLinePagerIndicator indicator = new MyLinePagerIndicator(context);
                // MODE_EXACTLY draws the fixed 16dp line width set below instead of matching the
                // title width.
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
        // The helper animates the indicator whenever handlePageSelected is called, using a 300 ms
        // OvershootInterpolator(2.0f) that passes the target before settling back.
        FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(binding.tabTitle);
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        fragmentContainerHelper.setDuration(300);
        binding.vpVc.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                fragmentContainerHelper.handlePageSelected(position);
            }
        });
        MyViewPagerHelper.bind(binding.tabTitle, binding.vpVc);
        // This is set last, after the callback and binding are in place, so the strip follows the
        // start page. ViewPager2 clamps an out-of-range value into 0..3.
        binding.vpVc.setCurrentItem(mTabType);
    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    protected int showFloatPod() {
        return 1;
    }
}
