/*
 * Shows the audio section as a ViewPager2 of column pages with tab strips above it. Column
 * configuration is first read from a local JSON cache so the pages appear at once, then requested
 * again through the presenter. The cache and pages are rebuilt only when the new list serializes
 * differently. The column list is shared through ConstantHolder, and the tab views, the delayed
 * TYPE_POD jump and the jump-event receiver all index it by position, so it must stay in step with
 * the adapter's list. Child fragments register callbacks to hear when this container is hidden or
 * shown.
 */
package com.welmenia.scfocus.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.common.util.Consumer;
import androidx.viewpager2.widget.ViewPager2;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.nd.android.commons.bus.EventBus;
import com.nd.android.commons.bus.EventReceiver;
import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.application.cache.LocalListCache;
import com.welmenia.scfocus.beans.model.PageConfigModel;
import com.welmenia.scfocus.databinding.FragmentAudioContainerBinding;
import com.welmenia.scfocus.server.BroadcastService;
import com.welmenia.scfocus.ui.adapter.AudioContainerFragmentAdapter;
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

public class AudioContainerFragment extends NewBaseFragment<AudioContainerPresenter> implements AudioContainerContract.View, View.OnClickListener {
    FragmentAudioContainerBinding binding;
    private List<String> mTabTitles;
    /**
     * Navigator whose tab views are built with the final TabItemView flag true; tabTitle shows it
     * when checkSkin finds a TYPE_RADIO column.
     */
    private CommonNavigator mCommonNavigator;
    /**
     * Navigator built with that flag false over the same titles; tabTitleDark shows it otherwise.
     */
    private CommonNavigator mDarkNavigator;

    /**
     * Set from the arguments and cleared only once a TYPE_POD column has been selected. If no such
     * column exists it stays true, so the next initPage (for example after getColumnSuccess saves
     * a changed list) tries the jump again.
     */
    private boolean delayJump;

    @Override
    protected AudioContainerPresenter bindPresenter() {
        return new AudioContainerPresenter();
    }

    @Override
    protected void retryHttp() {
        // 显示请求加载动画
        showLoadingView();
        // Requests the column list for the "listen" channel; the result arrives in
        // getColumnSuccess or getColumnFail.
        mPresenter.getColumn("listen");
    }

    @Override
    protected View bindContentView() {
        // The pager is the view handed to the base class as this fragment's content.
        return binding.viewPager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAudioContainerBinding.inflate(inflater, container, false);
        // Registered here and unregistered in onDestroyView, so jump events are handled only while
        // the view exists.
        EventBus.registerReceiver(mReceiver);
        Bundle bundle = getArguments();
        if (null != bundle) {
            delayJump = bundle.getBoolean("delayJump");
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData must run before initAdListener; both touch binding.viewPager, which exists only
        // after onCreateView.
        initData();
        initAdListener();
    }

    private void initData() {
        // Two paths: with a non-empty cache the pages are built from it and a refresh is still
        // requested; with an empty cache retryHttp shows loading and waits for the network.
        String audioJson = LocalListCache.loadJson("JSON_COLUMN_AUDIO_9");

        if (!TextUtils.isEmpty(audioJson)) {
            showResultView();
            List<PageConfigModel> column = GsonUtil.parseString2List(audioJson, PageConfigModel.class);
            // Stored in ConstantHolder before initPage, because the tab title views read columns
            // from there by position and expect the same list the adapter received.
            ConstantHolder.getInstance().setAudioChannel(column);
            initPage(column);
            mPresenter.getColumn("listen");
        } else {
            retryHttp();
        }
    }

    private void initPage(List<PageConfigModel> column) {
        // 显示结果
        showResultView();
        // A new title list on every call, so a rebuild after a changed column list does not keep
        // stale titles.
        mTabTitles = new ArrayList<>();
        for (int i = 0; i < column.size(); i++) {
            String simpleName = column.get(i).getNodeName();
            mTabTitles.add(simpleName);
        }

        AudioContainerFragmentAdapter adapter = new AudioContainerFragmentAdapter(this, column);
        // The page title argument is read with requireArgumentString and passed to the adapter as
        // the station name.
        String pageTitle = requireArgumentString(Tracking.ATTRIBUTE.PAGETITLE);
        adapter.setmStationName(pageTitle);
        binding.viewPager.setAdapter(adapter);
        mCommonNavigator = new CommonNavigator(getActivity());
        mCommonNavigator.setSkimOver(true);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Both navigators count from mTabTitles, which matches the adapter's column list
                // one to one.
                return mTabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int position) {
                TabItemView simplePagerTitleView = new TabItemView(context,
                        ConstantHolder.getInstance().getAudioChannel().get(position),
                        isDarkMode(), isImgColumn(position), mTabTitles.get(position),
                        true);

                // Tapping a tab jumps straight to its page without the scroll animation.
                simplePagerTitleView.setOnClickListener(view -> binding.viewPager.setCurrentItem(position, false));

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                ImageIndicator indicator = new ImageIndicator(context);
                indicator.setMode(ImageIndicator.MODE_EXACTLY);
                // The indicator is 32dp wide and 32dp high, offset 6dp on the Y axis; it is the
                // same for both strips.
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
            public IPagerTitleView getTitleView(final Context context, final int position) {
                TabItemView simplePagerTitleView = new TabItemView(context,
                        ConstantHolder.getInstance().getAudioChannel().get(position),
                        isDarkMode(), isImgColumn(position), mTabTitles.get(position),
                        false);

                simplePagerTitleView.setOnClickListener(view -> binding.viewPager.setCurrentItem(position, false));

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
        // Both strips are attached and bound to the one pager so either stays in sync with swipes;
        // checkSkin decides which one is visible.
        binding.tabTitleDark.setNavigator(mDarkNavigator);

        MyViewPagerHelper.bind(binding.tabTitle, binding.viewPager);
        MyViewPagerHelper.bind(binding.tabTitleDark, binding.viewPager);
        if (delayJump) {
            // 延迟跳转到节目单栏目
            addDisposable(Observable.timer(100, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        // Runs 100 ms later on the main thread and selects the first column whose
                        // node type equals TYPE_POD. Example: with node types [radio, music, pod,
                        // pod] it selects index 2 and stops.
                        for (int i = 0; i < ConstantHolder.getInstance().getAudioChannel().size(); i++) {
                            PageConfigModel pageConfigModel = ConstantHolder.getInstance().getAudioChannel().get(i);
                            if (pageConfigModel.getNodeType() == AudioContainerFragmentAdapter.TYPE_POD) {
                                binding.viewPager.setCurrentItem(i, false);
                                delayJump = false;
                                return;
                            }
                        }
                    }));
        }
    }

    private void checkSkin() {
        // A true result shows the tabTitle strip; a false one shows tabTitleDark and posts
        // "event_skin_text_dark".
        if (ColumnUtil.checkAudioColumnType(AudioContainerFragmentAdapter.TYPE_RADIO)) {
            Log.e("devlog", "setTopLightText");
            setTopLightText();
        } else {
            Log.e("devlog", "setTopDarkText");
            setTopDarkText();
        }
    }

    private void setTopLightText() {
        // INVISIBLE rather than GONE keeps the hidden strip's layout space.
        binding.tabTitle.setVisibility(View.VISIBLE);

        binding.tabTitleDark.setVisibility(View.INVISIBLE);
    }

    private void setTopDarkText() {
        binding.tabTitle.setVisibility(View.INVISIBLE);

        binding.tabTitleDark.setVisibility(View.VISIBLE);
        EventBus.postEvent("event_skin_text_dark");
    }

    private boolean isImgColumn(int position) {
        // A column counts as an image column only when it has a node image and all three of its
        // color, white and black strings are non-empty. Example: color and black set but white
        // empty gives false.
        if (null == ConstantHolder.getInstance().getAudioChannel().get(position).getNodeImage()) {
            return false;
        }
        String color = ConstantHolder.getInstance().getAudioChannel().get(position).getNodeImage().getColor();
        String white = ConstantHolder.getInstance().getAudioChannel().get(position).getNodeImage().getWhite();
        String black = ConstantHolder.getInstance().getAudioChannel().get(position).getNodeImage().getBlack();

        return !TextUtils.isEmpty(color) && !TextUtils.isEmpty(white) && !TextUtils.isEmpty(black);
    }

    private void initAdListener() {
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Saved before checkSkin and the radio check below run; neither of them is given
                // the position.
                ConstantHolder.getInstance().setCurAudioPagePos(position);
                Log.e("devlog", "audio onPageSelected:" + position);
                checkSkin();
                // Leaving for a page where checkAudioColumnType(TYPE_RADIO) is false closes the
                // broadcast service.
                if (!ColumnUtil.checkAudioColumnType(AudioContainerFragmentAdapter.TYPE_RADIO)) {
                    BroadcastService.safelyCloseService(getContext());
                }
            }
        });
    }

    @Override
    public void getColumnSuccess(List<PageConfigModel> column) {
        // Unresolvable columns are dropped before serializing, so the comparison is made on the
        // same filtered form that gets cached.
        ColumnUtil.removeUnResolveAudioColumn(column);
        String newAudioJson = GsonUtil.toJson(column);
        String audioJson = LocalListCache.loadJson("JSON_COLUMN_AUDIO_9");

        // json完全一样，不更新ui
        if (!TextUtils.isEmpty(newAudioJson)
                && !TextUtils.isEmpty(audioJson)
                && newAudioJson.equals(audioJson)) {
            return;
        }

        // initData then rebuilds from the saved JSON and requests again; when that next response
        // serializes to the same string, the early return above ends the cycle.
        LocalListCache.saveJson("JSON_COLUMN_AUDIO_9", newAudioJson);
        initData();
    }

    @Override
    public void getColumnFail(String msg) {
        // 显示空白界面
        if (TextUtils.isEmpty(LocalListCache.loadJson("JSON_COLUMN_AUDIO_9"))) {
            showEmptyView(0);
        }
    }

    // ---------------------- 暴露给内部的子fragment的接口
    private final List<FragmentCallback> mCallbackFragments = new ArrayList<>();

    /**
     * contains uses equals, so one callback is kept at most once however often it registers.
     */
    public void addCallbackFragment(FragmentCallback fragment) {
        if (!mCallbackFragments.contains(fragment)) {
            mCallbackFragments.add(fragment);
        }
    }

    public void removeCallbackFragment(FragmentCallback fragment) {
        mCallbackFragments.remove(fragment);
    }

    private void notifyAllFragments(Consumer<FragmentCallback> consumer) {
        // Callbacks must not add or remove themselves from inside accept, since the for-each over
        // an ArrayList would throw ConcurrentModificationException.
        for (FragmentCallback callbackFragment : mCallbackFragments) {
            consumer.accept(callbackFragment);
        }
    }

    // ---------------------- end
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            notifyAllFragments(fragmentCallback -> fragmentCallback.onContainerVisibilityChanged(false));
        } else {
            // The visible strip is rechecked before children are told the container is shown
            // again.
            checkSkin();
            notifyAllFragments(fragmentCallback -> fragmentCallback.onContainerVisibilityChanged(true));
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registerReceiver in onCreateView.
        EventBus.unregisterReceiver(mReceiver);
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        // Only records the click for tracking; it does not change the page.
        TrackInstrument.trackViewOnClick(v);
    }

    private EventReceiver mReceiver = (eventName, data) -> {
        // Expects the event data to be a PageConfigModel. It selects the first shared column whose
        // id equals the data's id; when no id matches, the current page is kept.
        if (eventName.equals("event_jump_column")) {
            PageConfigModel jump = (PageConfigModel) data;
            for (int i = 0; i < ConstantHolder.getInstance().getAudioChannel().size(); i++) {
                PageConfigModel column = ConstantHolder.getInstance().getAudioChannel().get(i);
                if (column.getId().equals(jump.getId())) {
                    binding.viewPager.setCurrentItem(i, false);
                    return;
                }
            }
        }
    };
}
