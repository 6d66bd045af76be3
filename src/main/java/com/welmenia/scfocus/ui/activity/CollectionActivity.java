/*
 * Collection screen with six tabs (news, live, short video, variety, documentary, short play),
 * each backed by its own fragment. initView builds the title list and the six fragments and gives
 * the ViewPager2 a FragmentStateAdapter that maps positions 0–5 to those fragments. initData then
 * builds a MagicIndicator tab bar from the same title list, so it relies on initView having filled
 * mTabTitles. Titles and fragments are matched only by index. When a page is selected, the
 * indicator animation runs through FragmentContainerHelper, and MyViewPagerHelper.bind keeps the
 * tab bar and pager in step.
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

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.databinding.ActivityCollectionBinding;
import com.welmenia.scfocus.ui.base.BaseSActivity;
import com.welmenia.scfocus.ui.fragment.collect.CollectDocumentFragment;
import com.welmenia.scfocus.ui.fragment.collect.CollectLiveFragment;
import com.welmenia.scfocus.ui.fragment.collect.CollectNewsFragment;
import com.welmenia.scfocus.ui.fragment.collect.CollectShortPlayFragment;
import com.welmenia.scfocus.ui.fragment.collect.CollectShortVideoFragment;
import com.welmenia.scfocus.ui.fragment.collect.CollectVarietyFragment;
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

/**
 * 收藏
 */
public class CollectionActivity extends BaseSActivity {
    ActivityCollectionBinding binding;

    /**
     * The order of the titles must match the positions in createFragment, because the tab bar and
     * the pager are linked only by index.
     */
    private List<String> mTabTitles;

    private CollectNewsFragment collectNewsFragment;
    private CollectLiveFragment collectLiveFragment;
    private CollectShortVideoFragment collectShortVideoFragment;
    private CollectVarietyFragment collectVarietyFragment;
    private CollectDocumentFragment collectDocumentFragment;
    private CollectShortPlayFragment collectShortPlayFragment;
    /**
     * Index of the selected page, written by onPageSelected.
     */
    private int curPos;
    @Override
    protected int showFloatPod() {
        return 1;
    }
    @Override
    public View getLayoutRes() {
        binding = ActivityCollectionBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        setStatusAndNavigationColor(ContextCompat.getColor(this, R.color.bg_gray));
        setStatusBarTextBlack();
        binding.title.tvTitle.setText(getString(R.string.collect));

        mTabTitles = new ArrayList<>();
        mTabTitles.add(getString(R.string.news));
        mTabTitles.add(getString(R.string.live));
        mTabTitles.add(getString(R.string.short_video));
        mTabTitles.add(getString(R.string.variety));
        mTabTitles.add(getString(R.string.documentary));
        mTabTitles.add(getString(R.string.short_play));
        collectNewsFragment = new CollectNewsFragment();
        collectLiveFragment = new CollectLiveFragment();
        collectShortVideoFragment = new CollectShortVideoFragment();
        collectVarietyFragment = new CollectVarietyFragment();
        collectDocumentFragment = new CollectDocumentFragment();
        collectShortPlayFragment = new CollectShortPlayFragment();

        FragmentStateAdapter mFragmentAdapter = new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                // Hard-coded to 6, while the tab bar counts mTabTitles.size(). Adding or removing
                // a tab means changing the list, this count and createFragment together.
                return 6;
            }

            @Override
            public Fragment createFragment(int position) {
                // Positions map one-to-one onto the fragment fields. Position 5 and any higher
                // value fall through to the short play fragment.
                if (position == 0) {
                    return collectNewsFragment;
                } else if (position == 1) {
                    return collectLiveFragment;
                }else if (position == 2){
                    return collectShortVideoFragment;
                }else if (position==3){
                    return collectVarietyFragment;
                } else if (position==4){
                    return collectDocumentFragment;
                }else {
                    return collectShortPlayFragment;

                }
            }
        };
        // ViewPager2's first child is its internal RecyclerView. Turning off over-scroll on it
        // removes the edge glow when the user swipes past the first or last tab.
        View childAt = binding.vpVc.getChildAt(0);
        if (childAt instanceof RecyclerView) {
            childAt.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        }
        binding.vpVc.setAdapter(mFragmentAdapter);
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
                // index is the tab position, which is also the pager position that the click
                // selects.
                colorTransitionPagerTitleView.setText(mTabTitles.get(index));
                colorTransitionPagerTitleView.setOnClickListener(v -> {
                    //设置绑定点击监听事件
                    binding.vpVc.setCurrentItem(index, false);
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                MyLinePagerIndicator indicator = new MyLinePagerIndicator(context);

                // 设置滑动指示条的样式模型
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // 设置 滑动指示条的形状
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                //指示器宽度
                indicator.setLineWidth(UIUtil.dip2px(context, 16));
                // 设置 滑动指示条的所在y 的偏移量
                indicator.setYOffset(UIUtil.dip2px(context, 0));
                // 设置 滑动指示条的高度
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                // The same blue is given as both colours, so the indicator line keeps one colour
                // on every tab.
                indicator.setColors(getResources().getColor(R.color.blue14A), getResources().getColor(R.color.blue14A));
                return indicator;
            }
        });
        // FragmentContainerHelper wraps the tab bar and moves its indicator. Its overshoot
        // interpolator of 2.0 makes the line bounce slightly past the target tab within the 300 ms
        // duration.
        binding.tabTitle.setNavigator(commonNavigator);
        //设置切换时 选择动画
        final FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(binding.tabTitle);
        //设置插值器
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        //设置动画时长
        fragmentContainerHelper.setDuration(300);
        binding.vpVc.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                curPos = position;
                // Forwards the selected position so the tab bar animates its indicator to the new
                // tab, whether the page changed by a swipe or by a tab click.
                fragmentContainerHelper.handlePageSelected(position);
            }
        });
        // Links the tab bar to the pager's scroll events so the title colours follow while a page
        // is dragged.
        MyViewPagerHelper.bind(binding.tabTitle, binding.vpVc);
    }

    @Override
    protected void initListener() {
        // The back arrow simply closes the screen.
        binding.title.ivBack.setOnClickListener(v -> finish());
    }
}
