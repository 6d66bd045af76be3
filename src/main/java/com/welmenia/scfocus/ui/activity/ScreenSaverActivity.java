/*
 * Plays a live stream full screen as a screen saver and closes on any touch, or when playback ends
 * or fails. The LiveDetailModel passed in the "data" extra supplies only the id. The stream
 * address comes from a new detail request, made on an IO thread and handled on the main thread.
 * The first stream in the reply plays in a loop, and all players are released when the activity is
 * destroyed.
 */
package com.welmenia.scfocus.ui.activity;

import android.view.MotionEvent;
import android.view.View;

import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.model.LiveDetailModel;
import com.welmenia.scfocus.databinding.ActivityScreenSaverBinding;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BaseSActivity;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ScreenSaverActivity extends BaseSActivity {
    ActivityScreenSaverBinding binding;
    private LiveDetailModel liveModel;
    @Override
    public View getLayoutRes() {
        binding = ActivityScreenSaverBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        StateAppBar.translucentStatusBar(this, true);
        // Expects a LiveDetailModel under "data", and its id drives the request below.
        liveModel = (LiveDetailModel) getIntent().getSerializableExtra("data");
        RemoteTokenRepository.getInstance().getLiveDetail(liveModel.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<LiveDetailModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);

                    }

                    @Override
                    public void onSuccess(CommonResponse<LiveDetailModel> liveResponse) {
                        try {
                            // Null data, a null stream list or an empty one (get(0)) all throw
                            // here. The catch then closes the screen instead of leaving a blank
                            // player.
                            setPlayer(liveResponse.getData().getStream().get(0).getAddress());
                        } catch (Exception e) {
                            e.printStackTrace();
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request also closes the screen.
                        finish();
                    }
                });

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int showFloatPod() {
        return 3;
    }
    private void setPlayer(String m3u8) {
        //播放器配置
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        // Touch controls are off and the player is locked to landscape full screen. The stream
        // loops, is cached while it plays and is requested with the shared referer header.
        gsyVideoOption.setIsTouchWiget(false)
                .setRotateViewAuto(false)
                .setLockLand(true)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setLooping(true)
                .setMapHeadData(ConstantHolder.getInstance().getRefererHeader())
                .setNeedShowWifiTip(false)
                .setNeedLockFull(true)
                .setUrl(m3u8)
                .setCacheWithPlay(true)
                .build(binding.player);
        // Each of the three callbacks below closes the screen when playback finishes or fails.
        binding.player.startPlayLogic();
        binding.player.setVideoAllCallBack(new GSYSampleCallBack() {

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                finish();
            }

            @Override
            public void onComplete(String url, Object... objects) {
                super.onComplete(url, objects);
                finish();
            }

            @Override
            public void onPlayError(String url, Object... objects) {
                super.onPlayError(url, objects);
                finish();
            }
        });
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch event, including a move or a release, closes the screen, and the event is
        // still dispatched as usual.
        finish();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases all players after the base teardown, so no stream keeps playing once the screen
        // is gone.
        GSYVideoManager.releaseAllVideos();
    }
}
