/*
 * Plays one short video in a full-screen vertical player. The static startActivity puts an id and
 * a type into the intent, and initView sizes a spacer to the status bar, turns off refresh and
 * load-more, and sets a preload strategy. initData asks the presenter for the video, and
 * getVideosSuccess wraps the single result in a one-item source list for the player view. The
 * listener builds each player's layer stack and gives each ready player a config with a Referer
 * header. Lifecycle methods resume, pause and release the player and keep the screen on while
 * started; on destroy, a history entry is saved when the type is short video.
 */
package com.welmenia.scfocus.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.bumptech.glide.Glide;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.beans.ShortVideoBean;
import com.welmenia.scfocus.databinding.ActivityShortVideoBinding;
import com.welmenia.scfocus.superwidget.base.shortvideo.LayerMessenger;
import com.welmenia.scfocus.superwidget.base.shortvideo.SVDemoConstants;
import com.welmenia.scfocus.superwidget.base.shortvideo.TUICoverLayer;
import com.welmenia.scfocus.superwidget.base.shortvideo.TUIErrorLayer;
import com.welmenia.scfocus.superwidget.base.shortvideo.TUILayerBridge;
import com.welmenia.scfocus.superwidget.base.shortvideo.TUILoadingLayer;
import com.welmenia.scfocus.ui.layer.ShortVideoLayer;
import com.welmenia.scfocus.ui.newbase.NewBaseActivity;
import com.welmenia.scfocus.ui.presenter.ShortVideoAPresenter;
import com.welmenia.scfocus.ui.presenter.contract.ShortVideoAContract;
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

public class ShortVideoActivity extends NewBaseActivity<ShortVideoAPresenter> implements ShortVideoAContract.View, TUILayerBridge {
    ActivityShortVideoBinding binding;

    private String id;
    private int type;
    /**
     * Layers are added as error, ShortVideoLayer, loading, then cover, and the messenger registers
     * the loading and error layers so ShortVideoLayer can send them events.
     */
    private final TUIShortVideoListener mListener = new TUIShortVideoListener() {
        @Override
        public void onCreateVodLayer(TUIVodLayerManager layerManager, int playerId) {
            LayerMessenger messenger = new LayerMessenger();
            TUILoadingLayer tuiLoadingLayer = new TUILoadingLayer();
            messenger.addEvent(tuiLoadingLayer);
            TUIErrorLayer tuiErrorLayer = new TUIErrorLayer();
            messenger.addEvent(tuiErrorLayer);
            layerManager.addLayer(tuiErrorLayer);
            layerManager.addLayer(new ShortVideoLayer(binding.shortVideoView, messenger, ShortVideoActivity.this, true));
            layerManager.addLayer(tuiLoadingLayer);
            layerManager.addLayer(new TUICoverLayer());
        }


        @Override
        public void onPageChanged(int position, TUIPlaySource currentModel) {
        }

        @Override
        public void onCreateLiveLayer(TUILiveLayerManager layerManager, int playerId) {

        }

        @Override
        public void onCreateCustomLayer(TUICustomLayerManager layerManager, int playerId) {
        }

        @Override
        public void onVodPlayerReady(ITUIVodPlayer player, TUIVideoSource model) {
            super.onVodPlayerReady(player, model);
            // Every player that becomes ready gets a new config, and the only header this code
            // sets on it is Referer.
            TXVodPlayConfig config = new com.tencent.rtmp.TXVodPlayConfig();
            Map<String,String> map = new HashMap<>();
            map.put("Referer", "https://media-referer.example/");
            config.setHeaders(map);
            player.setConfig(config);
        }
    };
    ShortVideoBean dataBean;
    /**
     * True by default; setNeedPauseOnce(false) skips exactly one pause, because onPause resets it
     * to true afterwards.
     */
    private boolean mNeedPause = true;

    /**
     * Launches with the SHORT_VIDEO type, which is the type onDestroy checks before saving
     * history.
     */
    public static void startActivity(Context context,String id){
        Intent intent = new Intent(context,ShortVideoActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("type", ItemTypeEnum.SHORT_VIDEO.getValue());
        context.startActivity(intent);
    }

    @Override
    public View getLayoutRes() {
        binding = ActivityShortVideoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected ShortVideoAPresenter bindPresenter() {
        return new ShortVideoAPresenter();
    }

    @Override
    protected View bindContentView() {
        return binding.rlRefresh;
    }

    @Override
    protected void retryHttp() {
        initData();
    }

    @Override
    protected void initView() {
        super.initView();

        getWindow().setNavigationBarColor(
                ContextCompat.getColor(this,R.color.text_black_no_dark));

        StateAppBar.translucentStatusBar(this, true);
        setStatusBarTextWhite();

        // Posting defers the resize until the view is attached, so its layout params exist when
        // they are changed.
        binding.tvZanwei.post(() -> {
            ViewGroup.LayoutParams layoutParams = binding.tvZanwei.getLayoutParams();
            layoutParams.height = ScreenUtils.getStatusBarHeight(this);
            binding.tvZanwei.setLayoutParams(layoutParams);
        });

        binding.rlRefresh.setRefreshEnable(false);
        binding.rlRefresh.setLoadMoreEnable(false);
        // Preloads up to five items ahead.
        TUIPlayerVodStrategy strategy=new TUIPlayerVodStrategy.Builder().setPreloadCount(5).build();
        binding.shortVideoView.setVodStrategy(strategy);

        id = getIntent().getStringExtra("id");
        // Falls back to SHORT_VIDEO when the intent has no type.
        type = getIntent().getIntExtra("type",ItemTypeEnum.SHORT_VIDEO.getValue());
    }

    @Override
    protected void initData() {
        showLoadingView();
        // The request always uses the VOD_SHORTVIDEO type, whatever type came in the intent.
        mPresenter.getVideoEpisode(id, ItemTypeEnum.VOD_SHORTVIDEO.getValue());
    }

    @Override
    protected void initListener() {
        binding.shortVideoView.setListener(mListener);
        binding.img.setOnClickListener(v -> finish());
    }
    @Override
    public void setNeedPauseOnce(boolean needPause) {
        this.mNeedPause = needPause;
    }

    @Override
    public void commentDialogPop(boolean isPop) {

    }

    @Override
    public void toShortPlayDetail(int index) {

    }

    @Override
    public void getVideosSuccess(ShortVideoBean dataBean) {
        if (dataBean != null) {
            this.dataBean = dataBean;
            showResultView();

            // Only the play URL and the bean attached as extra info carry data; the cover, app id,
            // sign and file id fields are set blank or zero.
            List<TUIPlaySource> playSources = new ArrayList<>();
            TUIVideoSource source = new TUIVideoSource();
            source.setCoverPictureUrl("");
            source.setAppId(0);
            source.setPSign("");
            source.setFileId("");
            source.setVideoURL(dataBean.getPlayUrl());
            source.setExtInfoAndNotify(dataBean);
            playSources.add(source);

            // a non-zero result means the models were not accepted
            if (binding.shortVideoView.setModels(playSources) != 0) {
                ToastUtils.showShort("数据添加失败");
            }
        } else {
            // A null bean is treated like a failure and shows the empty view.
            showEmptyView(0);
        }
    }

    @Override
    public void getVideoFail(String error) {
        showEmptyView(0);
    }

    @Override
    public void notifySpeedUIChanged(boolean isUp, float speed) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The static flag is cleared before the notification is sent, so it fires only once for
        // each return from the landscape screen.
        if (ShortVideoLandScapeActivity.isStartLandScapeActivity) {
            ShortVideoLandScapeActivity.isStartLandScapeActivity = false;
            TUIPlaySource currentModel = binding.shortVideoView.getDataManager().getCurrentModel();
            if (currentModel != null) {
                // notify the current item that the landscape screen has been left
                currentModel.setExtInfoAndNotify(SVDemoConstants.obtainEmptyEvent(1));
            }
        }
        binding.shortVideoView.resume();
        binding.rlRefresh.finishRefresh(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mNeedPause) {
            binding.shortVideoView.pause();
        }
        mNeedPause = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player, then clears Glide's in-memory image cache.
        binding.shortVideoView.release();
        Glide.get(this).clearMemory();
        // Saves history with whatever bean was last loaded, and only for screens launched with the
        // SHORT_VIDEO type.
        if(this.type == ItemTypeEnum.SHORT_VIDEO.getValue()){
            //保存历史记录
            mPresenter.saveHistory(0,dataBean,ItemTypeEnum.SHORT_VIDEO.getValue());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The screen stays on from onStart until onStop, where the flag is cleared before
        // super.onStop runs.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onStop() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onStop();
    }

    @Override
    protected int showFloatPod() {
        return 3;
    }
}
