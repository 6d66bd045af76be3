/*
 * Shows the video columns as pages of a ViewPager2 with two tab strips, a light and a dark one,
 * both bound to the same pager. Columns load from the local cache first. If the cache has data it
 * is shown at once and a network refresh is requested; if not, a loading view appears and only the
 * network is asked. The column list is stored in the ConstantHolder singleton, which tab views,
 * the jump event receiver, the delayed jump and isImgColumn all read by index. Each page selection
 * records its position there and picks which strip is visible, and registered child fragments are
 * told when the container is hidden or shown.
 */
package com.welmenia.scfocus.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.common.util.Consumer;
import androidx.viewpager2.widget.ViewPager2;

import com.nd.android.commons.bus.EventBus;
import com.nd.android.commons.bus.EventReceiver;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.application.cache.LocalListCache;
import com.welmenia.scfocus.beans.model.PageConfigModel;
import com.welmenia.scfocus.databinding.FragmentVideoContainerBinding;
import com.welmenia.scfocus.ui.activity.SearchActivity;
import com.welmenia.scfocus.ui.adapter.listener.VideoContainerFragmentAdapter;
import com.welmenia.scfocus.ui.listener.FragmentCallback;
import com.welmenia.scfocus.ui.newbase.NewBaseFragment;
import com.welmenia.scfocus.ui.presenter.AudioContainerPresenter;
import com.welmenia.scfocus.ui.presenter.contract.AudioContainerContract;
import com.welmenia.scfocus.utils.ColumnUtil;
import com.welmenia.scfocus.utils.GsonUtil;
import com.welmenia.scfocus.widget.MagicIndicator.CommonNavigator;
import com.welmenia.scfocus.widget.MagicIndicator.ImageIndicator;
import com.welmenia.scfocus.widget.MagicIndicator.MyViewPagerHelper;
import com.welmenia.scfocus.widget.MagicIndicator.main.TabItemView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 视频专栏Fragment。
 */
public class VideoContainerFragment extends NewBaseFragment<AudioContainerPresenter> implements AudioContainerContract.View {

    private CommonNavigator mCommonNavigator;

    FragmentVideoContainerBinding binding;

    /**
     * Tab titles built from each column's node name, so index i matches index i of the shared
     * video channel list.
     */
    private List<String> mTabTitles;

    private CommonNavigator mDarkNavigator;

    /**
     * Children notified on hidden changes; addCallbackFragment skips duplicates.
     */
    private final List<FragmentCallback> mCallbackFragments = new ArrayList<>();


    /**
     * Read from the "delayJump" argument and cleared once the delayed jump finds its column.
     */
    private boolean delayJump;

    public VideoContainerFragment() {
    }

    @Override
    protected AudioContainerPresenter bindPresenter() {
        return new AudioContainerPresenter();
    }

    @Override
    protected void retryHttp() {
        // The loading view is shown before the request; the result arrives in getColumnSuccess or
        // getColumnFail.
        showLoadingView();
        mPresenter.getColumn("watch");
    }

    @Override
    protected View bindContentView() {
        return binding.viewPager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentVideoContainerBinding.inflate(inflater, container, false);
        // Registered per view and unregistered in onDestroyView, so each view creation pairs with
        // one removal.
        EventBus.registerReceiver(mReceiver);

        Bundle args = getArguments();
        if (args != null) {
            delayJump = args.getBoolean("delayJump");
        }

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initAdListener();
    }

    private void initData() {
        // An empty or missing cache string takes the else branch, which shows loading and fetches
        // from the network.
        String data = LocalListCache.loadJson("JSON_COLUMN_VIDEO_9");
        if (!TextUtils.isEmpty(data)) {
            showResultView();
            List<PageConfigModel> list = GsonUtil.parseString2List(data, PageConfigModel.class);
            // Must run before initPage, because the tab views and isImgColumn read this shared
            // list by index rather than the list passed in.
            ConstantHolder.getInstance().setVideoChannel(list);
            initPage(list);
            // Refreshes even when the cache was shown; getColumnSuccess returns early when the
            // response serializes to the same JSON.
            mPresenter.getColumn("watch");
        } else {
            retryHttp();
        }
    }

    /**
     * On "event_jump_column" the payload is cast to PageConfigModel and matched by id against the
     * shared list. The first match is selected without animation; if nothing matches, the page
     * stays as it is.
     */
    private EventReceiver mReceiver = (s, o) -> {
        if (s.equals("event_jump_column")) {
            PageConfigModel pageConfigModel = (PageConfigModel) o;
            for (int i = 0; i < ConstantHolder.getInstance().getVideoChannel().size(); i++) {
                if (ConstantHolder.getInstance().getVideoChannel().get(i).getId().equals(pageConfigModel.getId())) {
                    binding.viewPager.setCurrentItem(i, false);
                    return;
                }
            }
        }
    };

    /**
     * Each call builds a new adapter and two new navigators, so a refresh with changed data
     * rebuilds all pages and tabs.
     */
    private void initPage(List<PageConfigModel> pageChannelNode) {
        showResultView();

        mTabTitles = new ArrayList<>();
        for (int i = 0; i < pageChannelNode.size(); i++) {
            String nodeName = pageChannelNode.get(i).getNodeName();
            mTabTitles.add(nodeName);
        }
        VideoContainerFragmentAdapter adapter = new VideoContainerFragmentAdapter(this, pageChannelNode);
        adapter.setmStationName(requireArgumentString(Tracking.ATTRIBUTE.PAGETITLE));
        binding.viewPager.setAdapter(adapter);
        // Light-strip navigator. It differs from the dark one only in the last TabItemView
        // argument, true here and false below.
        mCommonNavigator = new CommonNavigator(getActivity());
        mCommonNavigator.setSkimOver(true);

        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int i) {
                TabItemView simplePagerTitleView = new TabItemView(context, ConstantHolder.getInstance().getVideoChannel().get(i), isDarkMode(), isImgColumn(i), mTabTitles.get(i), true);
                // A tab click selects its page without a smooth scroll.
                simplePagerTitleView.setOnClickListener(view -> binding.viewPager.setCurrentItem(i, false));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Indicator is 32dp wide and 32dp tall, offset 6dp on the y axis, in exact mode.
                ImageIndicator indicator = new ImageIndicator(context);
                indicator.setMode(ImageIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 32));
                indicator.setYOffset(UIUtil.dip2px(context, 6));
                indicator.setLineHeight(UIUtil.dip2px(context, 32));
                return indicator;
            }
        });

        mDarkNavigator = new CommonNavigator(getActivity());
        mDarkNavigator.setSkimOver(true);
        mDarkNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int i) {
                TabItemView simplePagerTitleView = new TabItemView(context, ConstantHolder.getInstance().getVideoChannel().get(i), isDarkMode(), isImgColumn(i), mTabTitles.get(i), false);
                simplePagerTitleView.setOnClickListener(view -> binding.viewPager.setCurrentItem(i, false));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                ImageIndicator indicator = new ImageIndicator(context);
                indicator.setMode(ImageIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 32));
                indicator.setYOffset(UIUtil.dip2px(context, 6));
                indicator.setLineHeight(UIUtil.dip2px(context, 32));
                return indicator;
            }
        });

        binding.tabTitle.setNavigator(mCommonNavigator);
        binding.tabTitleDark.setNavigator(mDarkNavigator);

        // Both strips follow the pager, so when checkSkin swaps their visibility the newly shown
        // strip already marks the current page.
        MyViewPagerHelper.bind(binding.tabTitle, binding.viewPager);
        MyViewPagerHelper.bind(binding.tabTitleDark, binding.viewPager);

        if (delayJump) {
            // Jump to the first column of node type 300 once the pager is laid out
            addDisposable(Observable.timer(100, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        // Takes the first column whose node type equals TYPE_SHORT_PLAY. If none
                        // matches, delayJump stays true and the next initPage schedules the timer
                        // again.
                        for (int i = 0; i < ConstantHolder.getInstance().getVideoChannel().size(); i++) {
                            if (ConstantHolder.getInstance().getVideoChannel().get(i).getNodeType() == VideoContainerFragmentAdapter.TYPE_SHORT_PLAY) {
                                binding.viewPager.setCurrentItem(i, false);
                                delayJump = false;
                                return;
                            }
                        }
                    })
            );
        }
    }

    /**
     * Dark top text unless ColumnUtil reports TYPE_SHORT_VIDEO or TYPE_CLOUD_SHOW. Runs on every
     * page selection.
     */
    private void checkSkin() {
        boolean darkText;
        if (!ColumnUtil.checkVideoColumnType(VideoContainerFragmentAdapter.TYPE_SHORT_VIDEO) && !ColumnUtil.checkVideoColumnType(VideoContainerFragmentAdapter.TYPE_CLOUD_SHOW)) {
            darkText = true;
        } else {
            darkText = false;
        }
        if (darkText) {
            setTopDarkText();
        } else {
            setTopLightText();
        }
    }

    private void setTopLightText() {
        setStatusBarTextWhite();
        binding.ivSearch.setImageResource(R.mipmap.ic_search_white);
        binding.tabTitle.setVisibility(View.VISIBLE);
        binding.tabTitleDark.setVisibility(View.INVISIBLE);
    }

    /**
     * The light strip is made INVISIBLE rather than GONE, so it keeps its layout space. Only this
     * path posts "event_skin_text_dark".
     */
    private void setTopDarkText() {
        setStatusBarTextBlack();
        binding.ivSearch.setImageResource(R.mipmap.ic_search);
        binding.tabTitle.setVisibility(View.INVISIBLE);
        binding.tabTitleDark.setVisibility(View.VISIBLE);
        EventBus.postEvent("event_skin_text_dark");
    }

    /**
     * True only when the node image exists and its color, white and black strings are all
     * non-empty. For example, color and white set with black empty gives false.
     */
    private boolean isImgColumn(int i) {
        PageConfigModel.NodeImage nodeImage = ConstantHolder.getInstance().getVideoChannel().get(i).getNodeImage();
        if (nodeImage == null) return false;
        String color = ConstantHolder.getInstance().getVideoChannel().get(i).getNodeImage().getColor();
        String white = ConstantHolder.getInstance().getVideoChannel().get(i).getNodeImage().getWhite();
        String black = ConstantHolder.getInstance().getVideoChannel().get(i).getNodeImage().getBlack();
        return !TextUtils.isEmpty(color) && !TextUtils.isEmpty(white) && !TextUtils.isEmpty(black);
    }

    private void initAdListener() {
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The position is stored before checkSkin runs.
                ConstantHolder.getInstance().setCurVideoPagePos(position);
                Log.e("swd", "video onPageSelected:" + position);

                checkSkin();
            }
        });

        // The search icon opens SearchActivity.
        binding.ivSearch.setOnClickListener(v -> startActivity(new Intent(getActivity(), SearchActivity.class)));
    }

    @Override
    public void getColumnSuccess(List<PageConfigModel> model) {
        // Serializes the response and compares it with the cached string. If they are equal it
        // returns, so an unchanged response causes no rebuild. Otherwise it saves the response and
        // initData reparses it from the cache, rebuilds the pages and requests again. That second
        // response normally equals the saved JSON and stops the cycle.
        String latestData = GsonUtil.toJson(model);
        String olderData = LocalListCache.loadJson("JSON_COLUMN_VIDEO_9");
        if (!TextUtils.isEmpty(latestData) && !TextUtils.isEmpty(olderData) && latestData.equals(olderData)) {
            return;
        }
        LocalListCache.saveJson("JSON_COLUMN_VIDEO_9", latestData);

        initData();
    }

    @Override
    public void getColumnFail(String errorMsg) {
        // Runs for any failure, including the refresh that follows a cached load.
        // When cached columns are already shown, they stay visible.
        if (binding.viewPager.getAdapter() != null) {
            return;
        }
        showEmptyView(0);
    }

    public void addCallbackFragment(FragmentCallback f) {
        // The contains check keeps a child from being notified twice per change.
        if (!mCallbackFragments.contains(f)) {
            mCallbackFragments.add(f);
        }
    }

    public void removeCallbackFragment(FragmentCallback f) {
        mCallbackFragments.remove(f);
    }

    private void notifyAllFragments(Consumer<FragmentCallback> consumer) {
        // Loops over the list directly, so a callback that adds or removes itself while being
        // notified changes the ArrayList mid-iteration, which its iterator rejects.
        for (FragmentCallback f : mCallbackFragments) {
            consumer.accept(f);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hidden sends false to every registered child; shown sends true.
        if (hidden) {
            notifyAllFragments(f -> f.onContainerVisibilityChanged(false));
        } else {
            notifyAllFragments(f -> f.onContainerVisibilityChanged(true));
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.unregisterReceiver(mReceiver);
        super.onDestroyView();
    }
}
