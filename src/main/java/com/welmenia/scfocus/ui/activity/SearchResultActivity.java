/*
 * Search results screen that pre-fills a search box with a keyword from its Intent and lays out
 * eight result tabs in a ViewPager, with a tab title strip tied to the pager. initView builds the
 * fragment list and the matching title list in the same order, and initPage wires the title strip
 * to the pager. Typing, the clear button and the search action update the box. A confirmed
 * non-empty keyword is saved to search history, stored in ConstantHolder as the current keyword
 * and announced on the EventBus as "event_search_content". Callers pick the first visible tab
 * through an optional "index" extra.
 */
package com.welmenia.scfocus.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.nd.android.commons.bus.EventBus;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.data.DbService;
import com.welmenia.scfocus.data.Model.SearchHistoryModel;
import com.welmenia.scfocus.databinding.ActivitySearchResultBinding;
import com.welmenia.scfocus.ui.base.BaseSActivity;
import com.welmenia.scfocus.ui.fragment.search.SearchLiveFragment;
import com.welmenia.scfocus.ui.fragment.search.SearchNewsFragment;
import com.welmenia.scfocus.ui.fragment.search.SearchSpecialFragment;
import com.welmenia.scfocus.ui.fragment.search.SearchVcFragment;
import com.welmenia.scfocus.ui.fragment.search.SearchVideoFragment;
import com.welmenia.scfocus.widget.MagicIndicator.MyColorTransitionPagerTitleView;
import com.tencent.mm.opensdk.utils.Log;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Views come from the binding, so getLayoutRes must run before initView and initListener touch any
 * view.
 */
public class SearchResultActivity extends BaseSActivity implements View.OnClickListener {
    ActivitySearchResultBinding binding;
    private FragmentPagerAdapter mAdapter;
    private List<String> mTabTitles;
    private List<Fragment> mFragments;
    /**
     * Holds the trimmed box text from the last confirmed search, or the raw Intent keyword until
     * then.
     */
    private String mKeyword;
    /**
     * Tab position to open first, read from the "index" extra, with 0 when the extra is absent.
     */
    private int choosePage;

    /**
     * Without an "index" extra, initView reads the default 0, so the screen opens on the first
     * tab.
     */
    public static void startActivity(Context context, String keyword) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra("keyword", keyword);
        context.startActivity(intent);
    }

    /**
     * The index is a position in the tab order built in initView; for example, 4 opens the fourth
     * SearchVideoFragment-based tab, the one given VOD_SHORTVIDEO.
     */
    public static void startActivity(Context context, String keyword, int index) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra("keyword", keyword);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    @Override
    public View getLayoutRes() {
        binding = ActivitySearchResultBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Records the keyword in search history, then publishes it as the current search for any
     * EventBus subscriber.
     */
    private void doSearch() {
        //保存记录
        SearchHistoryModel historyModel = DbService.getInstance().getSearchHistoryDao().queryRecordsByKeyword(mKeyword);
        if (historyModel == null) historyModel = new SearchHistoryModel();
        historyModel.setKeyword(mKeyword);
        // A SQLException only prints its stack trace; the keyword and event below are still set
        // and posted.
        try {
            DbService.getInstance().getSearchHistoryDao().addOrUpdate(historyModel);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Both holder values are set before the event is posted, so they are already in place when
        // the event goes out.
        ConstantHolder.getInstance().setSearchInitiator("输入框搜索");
        ConstantHolder.getInstance().setCurSearchKeyWord(mKeyword);
        EventBus.postEvent("event_search_content");
    }

    @Override
    public void onClick(View view) {
        TrackInstrument.trackViewOnClick(view);
        // Like the keyboard action, this path skips doSearch for an empty keyword.
        if (view == binding.tvDoSearching) {
            // The text is trimmed, so a box holding only spaces counts as empty.
            mKeyword = binding.etSearchContent.getText().toString().trim();
            if (mKeyword.length() > 0) {
                doSearch();
            }
        } else if (view == binding.ivCancel) {
            finish();
        } else if (view == binding.ivDelete) {
            // Clearing the text fires onTextChanged, which hides this same delete button again.
            binding.etSearchContent.setText("");
        }
    }

    @Override
    protected void initView() {
        /*
         * 设置状态栏字体颜色为黑色
         */
        setStatusBarTextBlack();

        // The keyword may be null when the extra is missing; TextUtils.isEmpty below guards the
        // view setup, but the null still reaches ConstantHolder.
        mKeyword = getIntent().getStringExtra("keyword");
        choosePage = getIntent().getIntExtra("index", 0);
        ConstantHolder.getInstance().setCurSearchKeyWord(mKeyword);
        if (!TextUtils.isEmpty(mKeyword)) {
            binding.etSearchContent.setText(mKeyword);
            // Places the cursor after the last character so typing continues the keyword.
            binding.etSearchContent.setSelection(mKeyword.length());
            binding.ivDelete.setVisibility(View.VISIBLE);
        }


        // mFragments and mTabTitles are parallel lists: entry i of one is the tab whose title is
        // entry i of the other. Both hold eight entries, and adding to one without the other makes
        // getPageTitle or getTitleView index past the end.
        mFragments = new ArrayList<>();
        mTabTitles = new ArrayList<>();
        mFragments.add(new SearchNewsFragment());
        mFragments.add(new SearchSpecialFragment());
        mFragments.add(new SearchVcFragment());
        mFragments.add(new SearchLiveFragment());

        // The four video tabs share one fragment class and differ only by the "type" argument,
        // taken from ItemTypeEnum.
        SearchVideoFragment shortVideo = new SearchVideoFragment();
        Bundle shortVideoArgs = new Bundle();
        shortVideoArgs.putInt("type", ItemTypeEnum.VOD_SHORTVIDEO.getValue());
        shortVideo.setArguments(shortVideoArgs);
        mFragments.add(shortVideo);

        SearchVideoFragment variety = new SearchVideoFragment();
        Bundle varietyArgs = new Bundle();
        varietyArgs.putInt("type", ItemTypeEnum.VOD_VARIETYSHOW.getValue());
        variety.setArguments(varietyArgs);
        mFragments.add(variety);

        SearchVideoFragment documentary = new SearchVideoFragment();
        Bundle documentaryArgs = new Bundle();
        documentaryArgs.putInt("type", ItemTypeEnum.VOD_DOCUMENTARY.getValue());
        documentary.setArguments(documentaryArgs);
        mFragments.add(documentary);

        SearchVideoFragment shortPlay = new SearchVideoFragment();
        Bundle shortPlayArgs = new Bundle();
        shortPlayArgs.putInt("type", ItemTypeEnum.VOD_SHORTDRAMA.getValue());
        shortPlay.setArguments(shortPlayArgs);
        mFragments.add(shortPlay);


        mTabTitles.add(getString(R.string.news));
        mTabTitles.add(getString(R.string.special));
        mTabTitles.add(getString(R.string.vc));
        mTabTitles.add(getString(R.string.live));
        mTabTitles.add(getString(R.string.short_video));
        mTabTitles.add(getString(R.string.variety));
        mTabTitles.add(getString(R.string.documentary));
        mTabTitles.add(getString(R.string.short_play));

        // The pager adapter hands out the fragments created above rather than creating new ones in
        // getItem.
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTabTitles.get(position);
            }

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }
        };
        binding.vpSearch.setAdapter(mAdapter);
        initPage();
    }

    /**
     * The strip draws each title from mTabTitles, jumps the pager on a title tap and follows the
     * pager through ViewPagerHelper.bind.
     */
    private void initPage() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                MyColorTransitionPagerTitleView clipPagerTitleView = new MyColorTransitionPagerTitleView(context);
                clipPagerTitleView.setNormalColor(getResources().getColor(R.color.text_black_option));
                clipPagerTitleView.setSelectedColor(getResources().getColor(R.color.text_black));
                clipPagerTitleView.setTextSize(14);
                clipPagerTitleView.setText(mTabTitles.get(index));
                // Passing false switches pages without the sliding scroll animation.
                clipPagerTitleView.setOnClickListener((v) -> {
                    binding.vpSearch.setCurrentItem(index, false);
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null leaves the strip without an indicator, so only the title colors
                // mark the selected tab.
                return null;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        binding.tabTitle.setNavigator(commonNavigator);
        // The helper is built on the strip and gets its interpolator and 300 ms duration; the
        // listener below passes it each selected position.
        FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper(binding.tabTitle);
        mFragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        mFragmentContainerHelper.setDuration(300);

        binding.vpSearch.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Log.e("swd", "pos " + position);
                mFragmentContainerHelper.handlePageSelected(position);
            }
        });
        ViewPagerHelper.bind(binding.tabTitle, binding.vpSearch);

        // Position 0 is skipped because the pager starts there anyway; for example, index 2 opens
        // the tab at mTabTitles.get(2).
        if (choosePage != 0) {
            binding.vpSearch.setCurrentItem(choosePage);
        }
    }


    @Override
    protected void initData() {

    }


    @Override
    protected void initListener() {
        binding.ivCancel.setOnClickListener(this);
        binding.ivDelete.setOnClickListener(this);
        binding.tvDoSearching.setOnClickListener(this);
        binding.etSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only text hides the delete button, matching the trim that makes such
                // text too short to search.
                if (s.toString().trim().equals("")) {
                    binding.ivDelete.setVisibility(View.INVISIBLE);
                } else {
                    binding.ivDelete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        binding.etSearchContent.setOnEditorActionListener((v, actionId, event) -> {
            // Only the key down of a hardware Enter key searches; the key up is consumed.
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() != KeyEvent.ACTION_DOWN) {
                return true;
            }
            // Search runs on the IME search action or on an Enter key event that reached here,
            // which after the check above can only be a key down.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                // Hides the soft keyboard before searching, even when the keyword turns out empty.
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                mKeyword = binding.etSearchContent.getText().toString().trim();
                if (mKeyword.length() > 0) {
                    doSearch();
                }
                // Returning true consumes the action even when the keyword was empty and nothing
                // was searched.
                return true;
            }
            // Other editor actions return false so default handling still applies.
            return false;
        });
    }

    @Override
    protected int showFloatPod() {
        return 1;
    }

}
