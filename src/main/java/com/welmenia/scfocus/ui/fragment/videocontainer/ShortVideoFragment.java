/*
 * Fetches pages of short videos through the presenter, turns each result bean into a
 * TUIVideoSource and hands the list to the short-video view: the first page replaces the list, and
 * later pages are appended. mData holds the beans in the same order as the models, so the index
 * from onPageChanged picks out the bean for analytics. When a news item arrives in the arguments,
 * it is put at index 0 of both lists and uses the second view type. mListener builds the layers
 * for each view type, closes and opens tracking sessions on page change, and prefetches near the
 * end of the list. Lifecycle methods and the parent container's visibility callback pause and
 * resume playback and tracking.
 */
package com.welmenia.scfocus.ui.fragment.videocontainer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.nd.android.commons.bus.EventBus;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.ShortVideoBean;
import com.welmenia.scfocus.beans.VideoNewsBean;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.databinding.FragmentShortVideoBinding;
import com.welmenia.scfocus.superwidget.base.shortvideo.LayerMessenger;
import com.welmenia.scfocus.superwidget.base.shortvideo.SVDemoConstants;
import com.welmenia.scfocus.superwidget.base.shortvideo.TUICoverLayer;
import com.welmenia.scfocus.superwidget.base.shortvideo.TUIErrorLayer;
import com.welmenia.scfocus.superwidget.base.shortvideo.TUIFooterView;
import com.welmenia.scfocus.superwidget.base.shortvideo.TUIHeaderView;
import com.welmenia.scfocus.superwidget.base.shortvideo.TUILayerBridge;
import com.welmenia.scfocus.superwidget.base.shortvideo.TUILoadingLayer;
import com.welmenia.scfocus.ui.activity.MainActivity;
import com.welmenia.scfocus.ui.activity.ShortVideoLandScapeActivity;
import com.welmenia.scfocus.ui.adapter.listener.VideoContainerFragmentAdapter;
import com.welmenia.scfocus.ui.fragment.VideoContainerFragment;
import com.welmenia.scfocus.ui.layer.ShortVideoLayer;
import com.welmenia.scfocus.ui.layer.VideoNewsLayer;
import com.welmenia.scfocus.ui.listener.FragmentCallback;
import com.welmenia.scfocus.ui.newbase.NewBaseFragment;
import com.welmenia.scfocus.ui.presenter.ShortVideoPresenter;
import com.welmenia.scfocus.ui.presenter.contract.ShortVideoContract;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ColumnUtil;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.ToastUtils;
import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerVodStrategy;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIVideoSource;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIVodPlayer;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.custom.TUICustomLayerManager;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.live.TUILiveLayerManager;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.vod.TUIVodLayerManager;
import com.tencent.qcloud.tuiplayer.shortvideo.ui.view.TUIShortVideoListener;
import com.tencent.rtmp.TXVodPlayConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShortVideoFragment extends NewBaseFragment<ShortVideoPresenter> implements ShortVideoContract.View, TUILayerBridge, FragmentCallback {

    FragmentShortVideoBinding binding;
    /**
     * Index of the next page to request. It is incremented after each successful load and reset to
     * 0 by pull-to-refresh; while it is 0, the next result replaces the whole list instead of
     * appending.
     */
    private int page = 0;
    /** True while a prefetch request from a page change has not yet returned. */
    private boolean isLoading = false;
    /**
     * Kept in the same order as the models given to shortVideoView, so mIndex addresses both. An
     * empty source marks a plain short video, and "news" marks the injected first item.
     */
    private List<ShortVideoBean> mData = new ArrayList<>();
    /**
     * Current page position in the view. It stays -1 until the first onPageChanged, and trackStart
     * does nothing while it is -1.
     */
    private int mIndex = -1;
    /**
     * Start time in milliseconds of the current tracking session; trackExit turns the elapsed time
     * into the play duration.
     */
    private long time = 0;
    /**
     * True between trackStart and the matching trackExit. trackStart sets it only when mIndex is
     * not -1, so it is false while mIndex is -1.
     */
    private boolean isTracking = false;

    /**
     * Type of the item at mIndex; it chooses whether tracking sends EPISODEID or NEWS_ID.
     */
    private ItemTypeEnum curIndexType;

    /**
     * These values match the extViewType set on each source, and onCreateVodLayer receives that
     * value as index: fetched videos use 0, and the injected first news uses 1.
     */
    private static final int ADAPTER_UI_TYPE_SHORT_VIDEO = 0; // 短视频
    private static final int ADAPTER_UI_TYPE_HOT_VIDEO = 1; // 热点咨询视频模式

    /** 是否属于活动页面的视频页面 */
    private boolean isActivity;


    /** 首页给过来的 新闻*/
    private NewsItemModel firstNews;

    private final TUIShortVideoListener mListener = new TUIShortVideoListener() {
        @Override
        public void onCreateVodLayer(final TUIVodLayerManager manager, int index) {
            // One messenger is shared by the loading layer, the error layer and the content layer
            // created below, so the content layer can send events to the other two.
            LayerMessenger messenger = new LayerMessenger();
            if (index == ADAPTER_UI_TYPE_SHORT_VIDEO) {
                TUILoadingLayer loadingLayer = new TUILoadingLayer();
                messenger.addEvent(loadingLayer);
                TUIErrorLayer errorLayer = new TUIErrorLayer();
                messenger.addEvent(errorLayer);
                ShortVideoLayer layer = new ShortVideoLayer(binding.shortVideoView, messenger, ShortVideoFragment.this,isActivity);
                manager.addLayer(errorLayer);
                manager.addLayer(layer);
                manager.addLayer(loadingLayer);
                manager.addLayer(new TUICoverLayer());

            } else if (index == ADAPTER_UI_TYPE_HOT_VIDEO) {
                TUILoadingLayer loadingLayer = new TUILoadingLayer();
                messenger.addEvent(loadingLayer);
                TUIErrorLayer errorLayer = new TUIErrorLayer();
                messenger.addEvent(errorLayer);
                // The news branch differs from the short-video branch only in the content layer
                // class; both add layers in the same order.
                VideoNewsLayer layer = new VideoNewsLayer(binding.shortVideoView, messenger, ShortVideoFragment.this, isActivity);
                manager.addLayer(errorLayer);
                manager.addLayer(layer);
                manager.addLayer(loadingLayer);
                manager.addLayer(new TUICoverLayer());
            }
        }

        @Override
        public void onPageChanged(final int newIndex, final TUIPlaySource source) {
            // Exit is sent before mIndex changes, so the exit event and its duration belong to the
            // item being left.
            trackExit();
            mIndex = newIndex;
            // Relies on mData being aligned with the view's models; a mismatch would give the
            // wrong bean or an IndexOutOfBoundsException.
            if (TextUtils.isEmpty(mData.get(mIndex).getSource())){
                curIndexType = ItemTypeEnum.VOD_SHORTVIDEO;
            }else {
                curIndexType = ItemTypeEnum.NEWS;
            }
            trackStart();

            // Prefetch once the user is within 3 of the end. With 10 models, reaching index 7
            // requests the next page. Page changes inside that range ask again once the pending
            // request has returned.
            int countRefreshTriggerPos = 3;
            if (!isLoading && newIndex + countRefreshTriggerPos >= binding.shortVideoView.getDataManager().getCurrentDataCount()) {
                // The flag is cleared by both getShortVideoSuccess and getShortVideoFail, so a
                // failed prefetch does not block later ones.
                isLoading = true;
                mPresenter.getShortVideo(page);
            }
        }

        @Override
        public void onVodPlayerReady(ITUIVodPlayer player, TUIVideoSource source) {
            super.onVodPlayerReady(player, source);
            // Each player gets a config with a fixed Referer header before it plays, so every
            // request from that player carries the header.
            TXVodPlayConfig config = new TXVodPlayConfig();
            Map<String, String> headers = new HashMap<>();
            headers.put("Referer", "https://player.example/");
            config.setHeaders(headers);
            player.setConfig(config);

        }

        @Override
        public void onCreateLiveLayer(final TUILiveLayerManager manager, final int index) {

        }

        @Override
        public void onCreateCustomLayer(final TUICustomLayerManager manager, final int index) {

        }
    };

    /**
     * setNeedPauseOnce(false) skips the pause in the next onPause only, because onPause sets this
     * back to true afterwards.
     */
    private boolean mNeedPause = true;

    /**
     * 设置视频详情播放器的高度
     */
    private void setPlayerHeightForDetail(float percent) {
        Context context = binding.getRoot().getContext();
        int halfScreenHeight = ScreenUtils.getScreenHeight(context) / 2;
        int screenHeight = ScreenUtils.getScreenHeight(context) - ScreenUtils.getRealNavigationBarHeight(context);
        RelativeLayout.LayoutParams layoutParamsTop = (RelativeLayout.LayoutParams) binding.rlContainer.getLayoutParams();
        layoutParamsTop.height = screenHeight - (int) (halfScreenHeight * percent);
        binding.rlContainer.setLayoutParams(layoutParamsTop);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are expected to be present; firstNews may be null, and isActivity defaults to
        // false.
        firstNews = (NewsItemModel) getArguments().getSerializable("firstNews");
        isActivity = getArguments().getBoolean("isActivity", false);
        binding = FragmentShortVideoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().getWindow().setNavigationBarColor(ContextCompat.getColor(getActivity(), R.color.text_black_no_dark));
        binding.shortVideoView.setListener(mListener);
        binding.rlRefresh.setHeaderView(new TUIHeaderView(requireActivity()));
        binding.rlRefresh.setFooterView(new TUIFooterView((requireActivity())));
        // Load-more asks for the current page, while refresh first resets page to 0 so the result
        // replaces the list.
        binding.rlRefresh.setOnLoadMoreListener(() -> mPresenter.getShortVideo(page));
        binding.rlRefresh.setOnRefreshListener(() -> {
            page = 0;
            mPresenter.getShortVideo(page);
        });
        // Preload up to five sources ahead of the current one.
        TUIPlayerVodStrategy strategy = new TUIPlayerVodStrategy.Builder().setPreloadCount(5).build();
        binding.shortVideoView.setVodStrategy(strategy);
        showLoadingView();
        // Initial request for page 0; its result or failure swaps the loading view for the result
        // or empty view.
        mPresenter.getShortVideo(page);
    }

    @Override
    protected ShortVideoPresenter bindPresenter() {
        return new ShortVideoPresenter();
    }

    @Override
    protected View bindContentView() {
        return binding.rlRefresh;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback is paused unless setNeedPauseOnce(false) was called just before.
        if (mNeedPause) {
            binding.shortVideoView.pause();
        }
        mNeedPause = true;
        // Closes the tracking session opened by onPageChanged or onResume.
        trackExit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only continues when MainActivity.CUR_FRAGMENT_POS is 1. The same check applies when
        // onContainerVisibilityChanged calls this method directly, so no playback or tracking
        // restarts otherwise.
        if (MainActivity.CUR_FRAGMENT_POS != 1){
            return;
        }
        // After returning from the landscape activity, the static flag is cleared so this runs
        // once. The current model then receives an empty event built with 1, so its layers are
        // notified.
        if (ShortVideoLandScapeActivity.isStartLandScapeActivity) {
            ShortVideoLandScapeActivity.isStartLandScapeActivity = false;
            TUIPlaySource playSource = binding.shortVideoView.getDataManager().getCurrentModel();
            if (playSource != null) {
                playSource.setExtInfoAndNotify(SVDemoConstants.obtainEmptyEvent(1));
            }
        }
        binding.shortVideoView.resume();
        // Starts a new session for the item at mIndex; it is skipped before the first page change.
        trackStart();
        binding.rlRefresh.finishRefresh(true);
        // 设置状态栏文字的颜色 传入颜色值
        if (!isActivity) {
            EventBus.postEvent("event_skin_text_light", Color.parseColor("#1E1E1E"));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.rlRefresh.finishRefresh(true);
        // Ends any pending refresh or load-more animation so the layout is not stuck when the
        // fragment returns.
        binding.rlRefresh.finishLoadMore(true,true);
        Activity activity = getActivity();
            if (activity != null && activity.getWindow() != null) {
                // Undoes the keep-screen-on flag that onStart adds.
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the view's players before clearing Glide's memory cache.
        binding.shortVideoView.release();
        Glide.get(this.requireActivity()).clearMemory();
    }

    @Override
    public void setNeedPauseOnce(boolean needPause) {
        // One-shot switch read by the next onPause.
        this.mNeedPause = needPause;
    }

    @Override
    public void notifySpeedUIChanged(boolean showSpeedLayer, float speedLevel) {
    }

    @Override
    public void commentDialogPop(boolean isPopup) {
        // While the comment dialog is up, swiping between videos and pull-to-refresh are both
        // disabled; they are enabled again when it closes.
        binding.shortVideoView.setUserInputEnabled(!isPopup);
        binding.rlRefresh.setRefreshEnable(!isPopup);
    }

    @Override
    public void toShortPlayDetail(int startPos) {
    }

    @Override
    protected void retryHttp() {
        showLoadingView();
        mPresenter.getShortVideo(page);
    }

    @Override
    public void getShortVideoSuccess(List<ShortVideoBean> list) {
        // Clears the prefetch guard so onPageChanged may request the next page.
        isLoading = false;
        List<TUIPlaySource> modelList = new ArrayList<>();
        // Page 0 rebuilds both lists. With firstNews set and 10 beans returned, there are 11
        // models: index 0 is the news, and bean i sits at index i+1 in both mData and modelList.
        if (page == 0) {
            mData = new ArrayList<>();
            mData.addAll(list);
            if (firstNews != null) {
                ShortVideoBean bean = new ShortVideoBean();
                bean.setId(firstNews.getNewsId());
                // The non-empty source makes onPageChanged classify this item as NEWS.
                bean.setSource("news");
                mData.add(0, bean);

                TUIVideoSource source = new TUIVideoSource();
                source.setCoverPictureUrl(firstNews.getNewsImage());
                source.setAppId(0);
                // View type 1 (ADAPTER_UI_TYPE_HOT_VIDEO) makes onCreateVodLayer build a
                // VideoNewsLayer for this source.
                source.setExtViewType(1);
                source.setPSign("");
                source.setFileId("");
                source.setVideoURL(firstNews.getNewsMediaUrl());
                VideoNewsBean videoNewsBean = new VideoNewsBean();
                videoNewsBean.setId(firstNews.getNewsId());
                videoNewsBean.setTitle(firstNews.getNewsTitle());
                videoNewsBean.setPlayUrl(firstNews.getNewsMediaUrl());
                videoNewsBean.setCreatorId(firstNews.getVcreatorId());
                videoNewsBean.setCreatorName(firstNews.getVcreatorName());
                videoNewsBean.setCoverUrl(firstNews.getNewsImage());
                videoNewsBean.setSubTitle(firstNews.getSubtitle());
                videoNewsBean.setNewsUrl(firstNews.getNewsUrl());
                source.setExtInfoAndNotify(videoNewsBean);
                modelList.add(source);
            }


            showResultView();
            // Re-enabled here because the page-0 failure path with firstNews turns load-more off.
            binding.rlRefresh.setLoadMoreEnable(true);

        } else {
            mData.addAll(list);
        }


        // Every fetched bean becomes a view-type-0 source carrying the bean as ext info, appended
        // after any injected news.
        for (int i = 0; i < list.size(); i++) {
            ShortVideoBean bean = list.get(i);
            TUIVideoSource source = new TUIVideoSource();
            source.setCoverPictureUrl("");
            source.setAppId(0);
            source.setPSign("");
            source.setExtViewType(ADAPTER_UI_TYPE_SHORT_VIDEO);
                source.setFileId("");
            source.setVideoURL(bean.getPlayUrl());
            source.setExtInfoAndNotify(bean);

            modelList.add(source);
        }

        binding.rlRefresh.finishRefresh(true);
        binding.rlRefresh.finishLoadMore(true, true);
        int ret = 0;
        if (page == 0) {
            ret = binding.shortVideoView.setModels(modelList);
        } else {
            ret = binding.shortVideoView.appendModels(modelList);
        }
        // A non-zero return from setModels or appendModels is shown as a failure toast; page still
        // advances below.
        if (ret != 0) {
            ToastUtils.showShort("数据添加失败");
        }
        // Advances after both replace and append; after the first successful load, page is 1.
        page++;
    }

    @Override
    public void getShortVideoFail(String msg) {
        // A failure on a later page only clears the guard and leaves page unchanged, so the next
        // load-more asks for the same page again.
        isLoading = false;
        if (page == 0) {
            // On a failed first load with a news item, the list shows only that item and load-more
            // is turned off. Page becomes 1, and a refresh resets it to 0.
            if (firstNews != null) {
                List<TUIPlaySource> modelList = new ArrayList<>();
                mData = new ArrayList<>();
                if (firstNews != null) {
                    ShortVideoBean bean = new ShortVideoBean();
                    bean.setId(firstNews.getNewsId());
                    bean.setSource("news");
                    mData.add(0, bean);

                    TUIVideoSource source = new TUIVideoSource();
                    source.setCoverPictureUrl(firstNews.getNewsImage());
                    source.setAppId(0);
                    source.setExtViewType(1);
                    source.setPSign("");
                    source.setFileId("");
                    source.setVideoURL(firstNews.getNewsMediaUrl());
                    VideoNewsBean videoNewsBean = new VideoNewsBean();
                    videoNewsBean.setId(firstNews.getNewsId());
                    videoNewsBean.setTitle(firstNews.getNewsTitle());
                    videoNewsBean.setPlayUrl(firstNews.getNewsMediaUrl());
                    videoNewsBean.setCreatorId(firstNews.getVcreatorId());
                    videoNewsBean.setCreatorName(firstNews.getVcreatorName());
                    videoNewsBean.setCoverUrl(firstNews.getNewsImage());
                    videoNewsBean.setSubTitle(firstNews.getSubtitle());
                    videoNewsBean.setNewsUrl(firstNews.getNewsUrl());
                    source.setExtInfoAndNotify(videoNewsBean);
                    modelList.add(source);
                }


                showResultView();

                binding.rlRefresh.finishRefresh(true);
                binding.rlRefresh.finishLoadMore(true, true);

                binding.rlRefresh.setLoadMoreEnable(false);
                int ret = binding.shortVideoView.setModels(modelList);
                if (ret != 0) {
                    ToastUtils.showShort("数据添加失败");
                }
                page++;
                return;
            }
            // On a failed first load without a news item, the empty view is shown.
            showEmptyView(0);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registers with the parent container so onContainerVisibilityChanged is called; onDetach
        // removes the registration.
        if (getParentFragment() instanceof VideoContainerFragment) {
            ((VideoContainerFragment) getParentFragment()).addCallbackFragment(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (getParentFragment() instanceof VideoContainerFragment) {
            ((VideoContainerFragment) getParentFragment()).removeCallbackFragment(this);
        }
    }

    @Override
    public void onContainerVisibilityChanged(boolean isSelected) {
        if (isSelected) {
            if (ColumnUtil.checkVideoColumnType(VideoContainerFragmentAdapter.TYPE_SHORT_VIDEO)) {
                onResume();
            }
        } else {
            onPause();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Activity activity = getActivity();
        if (activity != null && activity.getWindow() != null) {
            // Keeps the screen on from onStart until onStop clears the flag.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Opens a tracking session for the item at mIndex, recording the start time. The item type
     * chooses whether the event carries EPISODEID or NEWS_ID.
     */
    private void trackStart() {
        if (mIndex == -1) {
            return;
        }
        time = System.currentTimeMillis();
        isTracking = true;
        //用户开始观看短视频栏目内容时触发
        if(curIndexType.getValue() == ItemTypeEnum.VOD_SHORTVIDEO.getValue()){
            AppLogUtils.builder().event("ShortVideoContentStart", Tracking.ATTRIBUTE.CONTENT_TYPE, curIndexType.getDescription(), Tracking.ATTRIBUTE.SCM, mData.get(mIndex).getScm(), Tracking.ATTRIBUTE.EPISODEID,mData.get(mIndex).getId());
        }else {
            AppLogUtils.builder().event("ShortVideoContentStart", Tracking.ATTRIBUTE.CONTENT_TYPE, curIndexType.getDescription(), Tracking.ATTRIBUTE.SCM, mData.get(mIndex).getScm(), Tracking.ATTRIBUTE.NEWS_ID,mData.get(mIndex).getId());
        }
    }

    /**
     * Sends the exit event once per session, guarded by isTracking. Duration is whole seconds by
     * integer division, so 4999 ms is reported as 4.
     */
    private void trackExit() {
        if (!isTracking) {
            return;
        }
        isTracking = false;
        //用户退出短视频栏目内容时触发
        if(curIndexType.getValue() == ItemTypeEnum.VOD_SHORTVIDEO.getValue()){
            AppLogUtils.builder().event("ShortVideoContentExit", Tracking.ATTRIBUTE.CONTENT_TYPE, curIndexType.getDescription(), Tracking.ATTRIBUTE.SCM, mData.get(mIndex).getScm(), Tracking.ATTRIBUTE.EPISODEID,mData.get(mIndex).getId(), Tracking.ATTRIBUTE.PLAY_DURATION, (System.currentTimeMillis() - time) / 1000L);
        }else {
            AppLogUtils.builder().event("ShortVideoContentExit", Tracking.ATTRIBUTE.CONTENT_TYPE, curIndexType.getDescription(), Tracking.ATTRIBUTE.SCM, mData.get(mIndex).getScm(), Tracking.ATTRIBUTE.NEWS_ID,mData.get(mIndex).getId(), Tracking.ATTRIBUTE.PLAY_DURATION, (System.currentTimeMillis() - time) / 1000L);
        }
    }
}
