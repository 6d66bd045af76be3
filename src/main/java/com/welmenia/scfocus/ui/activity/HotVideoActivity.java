/*
 * Plays a vertical, swipeable feed of short videos, starting from a list handed over by
 * startActivity. initData reads the extras: the node id, the starting position and the passed-in
 * items. initListener turns those items into play sources and shows them from the starting
 * position, so it relies on initData having run. More pages come from the presenter, 20 at a time,
 * keyed by nodeId and page. getShortVideoSuccess appends each result and advances page, and on the
 * first page it skips items the feed already holds. Playback pauses, resumes and is released with
 * the activity, and the screen is kept on between onStart and onStop.
 */
package com.welmenia.scfocus.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.bumptech.glide.Glide;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.VideoNewsBean;
import com.welmenia.scfocus.beans.model.HotVideoGroupBean;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.databinding.ActivityHotVideoNewBinding;
import com.welmenia.scfocus.superwidget.base.shortvideo.LayerMessenger;
import com.welmenia.scfocus.superwidget.base.shortvideo.SVDemoConstants;
import com.welmenia.scfocus.superwidget.base.shortvideo.TUICoverLayer;
import com.welmenia.scfocus.superwidget.base.shortvideo.TUIErrorLayer;
import com.welmenia.scfocus.superwidget.base.shortvideo.TUIFooterView;
import com.welmenia.scfocus.superwidget.base.shortvideo.TUIHeaderView;
import com.welmenia.scfocus.superwidget.base.shortvideo.TUILayerBridge;
import com.welmenia.scfocus.superwidget.base.shortvideo.TUILoadingLayer;
import com.welmenia.scfocus.ui.base.BaseMVPActivity;
import com.welmenia.scfocus.ui.layer.VideoNewsLayer;
import com.welmenia.scfocus.ui.presenter.HotVideoPresenter;
import com.welmenia.scfocus.ui.presenter.contract.HotVideoContract;
import com.welmenia.scfocus.utils.LogUtil;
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

public class HotVideoActivity extends BaseMVPActivity<HotVideoPresenter> implements
        HotVideoContract.View, TUILayerBridge {

    ActivityHotVideoNewBinding binding;
    /**
     * Index of the next page to request. It starts at 0, goes up by one after each success and is
     * reset to 0 by pull-to-refresh. A failure leaves it unchanged, so a retry asks for the same
     * page again.
     */
    private int page = 0;
    /**
     * Set to the shown position each time onPageChanged fires.
     */
    private int currentPage = 0; // 当前所在页码
    /**
     * The passed-in items. Refresh replaces this with an empty list, and on page 0
     * getShortVideoSuccess uses its size to decide what to add.
     */
    private List<NewsItemModel> list;
    private String nodeId;
    private int currentPosition;
    /**
     * Set when onPageChanged starts a fetch and cleared on success or failure, so swiping near the
     * end does not send repeated requests. The pull load-more listener and retryHttp do not check
     * it.
     */
    private boolean isLoadingMore = false;

    /**
     * linkUrl is stored under "nodeId" and jumpType under "position". The list is wrapped in
     * HotVideoGroupBean so it travels as a Serializable extra.
     */
    public static void startActivity(Context context, String linkUrl, int jumpType, List<NewsItemModel> list) {
        Intent intent = new Intent(context, HotVideoActivity.class);
        intent.putExtra("nodeId", linkUrl);
        intent.putExtra("position", jumpType);
        intent.putExtra("data", new HotVideoGroupBean(list));
        context.startActivity(intent);
    }

    @Override
    protected HotVideoPresenter bindPresenter() {
        return new HotVideoPresenter();
    }

    @Override
    public View getLayoutRes() {
        binding = ActivityHotVideoNewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // One-shot skip: setNeedPauseOnce(false) lets the next onPause leave playback running,
        // then the flag goes back to true so later pauses apply again.
        if (mNeedPause) {
            binding.shortVideoView.pause();
        }
        mNeedPause = true;
    }

    @Override
    protected void initData() {
        StateAppBar.translucentStatusBar(this);
        getWindow().setNavigationBarColor(Color.parseColor("#000000"));
        binding.activityTitle.ivBack.setImageResource(R.mipmap.ic_arrow_left_white);
        nodeId = getIntent().getStringExtra("nodeId");
        currentPosition = getIntent().getIntExtra("position", 0);
        // Reads the list without a null check, so the screen has to be opened through
        // startActivity, which always puts this extra.
        HotVideoGroupBean hotVideoGroupBean = (HotVideoGroupBean) getIntent().getSerializableExtra("data");
        list = hotVideoGroupBean.getList();
    }

    @Override
    protected void initListener() {
        binding.shortVideoView.setListener(mListener);
        binding.activityTitle.ivBack.setOnClickListener(view -> onBackPressed());
        binding.rlRefresh.setHeaderView(new TUIHeaderView(this));
        binding.rlRefresh.setFooterView(new TUIFooterView(this));
        //-----------短视频的相关配置-----------
        binding.rlRefresh.setOnLoadMoreListener(() -> mPresenter.getHotVideoList(nodeId, page, 20));
        binding.rlRefresh.setOnRefreshListener(() -> {
            // Refresh resets to the first page, so the first-page branch in getShortVideoSuccess
            // applies again. The passed-in videos are dropped, so that page replaces the feed.
            page = 0;
            list = new ArrayList<>();
            mPresenter.getHotVideoList(nodeId, page, 20);
        });
        TUIPlayerVodStrategy strategy = new TUIPlayerVodStrategy.Builder()
                .setPreloadCount(5).build();
        binding.shortVideoView.setVodStrategy(strategy);
        binding.shortVideoView.setPlayMode(0);
        List<TUIPlaySource> models = new ArrayList<>();
        // Each passed-in item becomes a play source. Its VideoNewsBean carries title, creator and
        // cover for the layers, and the cover picture uses the news image.
        for (NewsItemModel model : list) {
            TUIVideoSource source = new TUIVideoSource();
            source.setCoverPictureUrl(model.getNewsImage());
            source.setAppId(0);
            source.setPSign("");
            source.setFileId("");
            source.setVideoURL(model.getNewsMediaUrl());
            VideoNewsBean videoModel = new VideoNewsBean();
            videoModel.setId(model.getNewsId());
            videoModel.setTitle(model.getNewsTitle());
            videoModel.setPlayUrl(model.getNewsMediaUrl());
            // 短视频模块扩展
            videoModel.setCreatorId(model.getVcreatorId());
            videoModel.setCreatorName(model.getVcreatorName());
            videoModel.setCoverUrl(model.getNewsImage());
            videoModel.setSubTitle(model.getSubtitle());
            videoModel.setNewsUrl(model.getNewsUrl());
            source.setExtInfoAndNotify(videoModel);
            models.add(source);
        }
        // Passing currentPosition starts the feed at the item the user opened.
        binding.shortVideoView.setModels(models, currentPosition);
    }

    private final TUIShortVideoListener mListener = new TUIShortVideoListener() {
        @Override
        public void onCreateVodLayer(TUIVodLayerManager layerManager, int viewType) {
            LayerMessenger messenger = new LayerMessenger();
            TUILoadingLayer loadingLayer = new TUILoadingLayer();
            TUIErrorLayer errorLayer = new TUIErrorLayer();
            // This activity is passed in as the TUILayerBridge, which is how the layer reaches
            // setNeedPauseOnce, commentDialogPop and the other bridge methods below.
            VideoNewsLayer videoNewsLayer = new VideoNewsLayer(binding.shortVideoView, messenger,
                    HotVideoActivity.this, true);
            layerManager.addLayer(errorLayer);
            layerManager.addLayer(videoNewsLayer);
            layerManager.addLayer(loadingLayer);
            layerManager.addLayer(new TUICoverLayer());
        }

        @Override
        public void onPageChanged(int position, TUIPlaySource model) {
            // Prefetches when the shown item is within 3 of the end. For example, with 20 items
            // loaded, position 17 gives 17 + 3 = 20 ≥ 20 and starts a fetch, while position 16
            // does not.
            if(!isLoadingMore && position + 3 >= binding.shortVideoView.getDataManager().getCurrentDataCount()) {
                isLoadingMore = true;
                mPresenter.getHotVideoList(nodeId, page, 20);
            }
            currentPage = position;
            LogUtil.e("-----------", "当前索引号"+position);
        }

        @Override
        public void onVodPlayerReady(ITUIVodPlayer player, TUIVideoSource source) {
            super.onVodPlayerReady(player, source);
            // Each player gets a fresh config with a Referer header, sent with its video requests.
            TXVodPlayConfig config = new TXVodPlayConfig();
            Map<String, String> headers = new HashMap<>();
            headers.put("Referer", "https://video.example/");
            config.setHeaders(headers);
            player.setConfig(config);

        }

        @Override
        public void onCreateCustomLayer(TUICustomLayerManager layerManager, int viewType) {

        }

        @Override
        public void onCreateLiveLayer(TUILiveLayerManager layerManager, int viewType) {

        }

    };

    @Override
    public void onResume() {
        super.onResume();
        // A static flag set elsewhere marks a return from the landscape screen. It is cleared
        // here, and an event built by obtainEmptyEvent(1) is pushed onto the current source so its
        // layers are notified.
        if(ShortVideoLandScapeActivity.isStartLandScapeActivity) {
            ShortVideoLandScapeActivity.isStartLandScapeActivity = false;
            TUIPlaySource currentModel = binding.shortVideoView.getDataManager().getCurrentModel();
            if(currentModel != null) {
                currentModel.setExtInfoAndNotify(SVDemoConstants.obtainEmptyEvent(1));
            }
        }
        binding.shortVideoView.resume();
        // Ends any refresh animation still showing when the screen comes back.
        binding.rlRefresh.finishRefresh(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.rlRefresh.finishRefresh(true);
        // Ends any refresh or load-more animation, then clears the keep-screen-on flag that
        // onStart added.
        binding.rlRefresh.finishLoadMore(true, true);
        if (getWindow() != null) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player first, then clears Glide's memory cache of images loaded for the
        // feed.
        binding.shortVideoView.release();
        Glide.get(this).clearMemory();
    }

    private boolean mNeedPause = true;
    @Override
    public void setNeedPauseOnce(boolean needPause) {
        mNeedPause = needPause;
    }

    @Override
    public void commentDialogPop(boolean popup) {
        // While the comment dialog is up, swiping between videos and pull-to-refresh are both
        // turned off, then turned back on when it closes.
        binding.shortVideoView.setUserInputEnabled(!popup);
        binding.rlRefresh.setRefreshEnable(!popup);
    }

    protected void retryHttp() {
        // Shows the loading view, which is hidden again only when a page 0 response succeeds.
        showLoading();
        mPresenter.getHotVideoList(nodeId, page, 20);
    }

    @Override
    public void getShortVideoSuccess(List<VideoNewsBean> list) {
        if(page == 0) { // 如果是第一次调数据，收起加载动画
            hideLoading();
        }
        int msg = 0;
        List<TUIPlaySource> models = new ArrayList<>();
        for (VideoNewsBean videoNewsBean : list) {
            TUIVideoSource source = new TUIVideoSource();
            // Fetched videos get no cover URL; the bean itself rides along as the extra info for
            // the layers.
            source.setCoverPictureUrl("");
            source.setAppId(0);
            source.setPSign("");
            source.setFileId("");
            source.setVideoURL(videoNewsBean.getPlayUrl());
            source.setExtInfoAndNotify(videoNewsBean);
            models.add(source);
        }
        if (binding.shortVideoView != null) {
            binding.rlRefresh.finishRefresh(true);
            binding.rlRefresh.finishLoadMore(true, true);
            if(page == 0) { // 首页已传来的数据不再重复添加
                // After a refresh no passed-in videos are left, and the first page replaces the
                // feed. Otherwise, when the first response is no longer than the preloaded list,
                // nothing is appended.
                if (this.list.isEmpty()) {
                    msg = binding.shortVideoView.setModels(models);
                } else if(this.list.size() < models.size()) {
                    List<TUIPlaySource> sources = models.subList(this.list.size(), models.size());
                    msg = binding.shortVideoView.appendModels(sources);
                }
            }else{ // 如果不是首页来的第一页的数据，直接添加
                msg = binding.shortVideoView.appendModels(models);
            }
            // 添加数据结果反馈
            if (msg != 0) {
                String errorString = "数据添加失败";
                ToastUtils.showShort(errorString);
            }
        }
        // Advances after every successful response, even when nothing was appended.
        page ++;
        isLoadingMore = false;
    }

    @Override
    public void getShortVideoFail(String error) {
        isLoadingMore = false;
        binding.rlRefresh.finishRefresh(true);
        binding.rlRefresh.finishLoadMore(true, true);
        // Only a failed first page shows the no-data view. A later page fails quietly, and page is
        // left unchanged for the next try.
        if (page == 0) {
            showNoData(0);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Sets the container height to the usable screen height minus half the screen times velocity.
     * For example, with a 2000 px screen and a 100 px navigation bar, velocity 0.5 gives 1900 −
     * 500 = 1400 px, 0 gives 1900 px and 1 gives 900 px.
     */
    private void setPlayerHeightForDetail(float velocity) {
        View topView = binding.getRoot();
        Context context = topView.getContext();
        int screenHeightHalf = ScreenUtils.getScreenHeight(context) / 2; //获取一半手机高度
        int screenHeight = ScreenUtils.getScreenHeight(context)
                - ScreenUtils.getRealNavigationBarHeight(context);

        RelativeLayout.LayoutParams lp = ((RelativeLayout.LayoutParams) binding.rlContainer.getLayoutParams());
        lp.height = screenHeight - (int) (screenHeightHalf * velocity);
        binding.rlContainer.setLayoutParams(lp);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void notifySpeedUIChanged(boolean speedNotify, float rate) {

    }

    @Override
    protected int showFloatPod() {
        return 3;
    }

    @Override
    public void toShortPlayDetail(int position) {

    }

}
