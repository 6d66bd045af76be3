/*
 * Runs the startup sequence. When FROM_TAG is set it goes straight to ads. On a first start, where
 * the stored privacy flag is 0, it shows the privacy dialog, and agreeing stores 1, enables
 * JCollection and fetches the config. Otherwise it fetches the config directly. A config that
 * loads is stored in ConstantHolder and preferences, and a newer version may show an update
 * dialog. A null or failed config skips straight to ads. A video ad plays by itself, while image
 * ads page on a countdown. Every path ends in jump, which opens MainActivity at most once and
 * finishes, or only finishes when FROM_TAG is set.
 */
package com.welmenia.scfocus.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.application.Constants;
import com.welmenia.scfocus.application.cache.SharedPreferencesUtil;
import com.welmenia.scfocus.beans.model.AdModel;
import com.welmenia.scfocus.beans.response.ConfigResponse;
import com.welmenia.scfocus.databinding.ActivitySplashBinding;
import com.welmenia.scfocus.ui.adapter.SplashFragmentAdapter;
import com.welmenia.scfocus.ui.dialog.PrivacyPolicyDialog;
import com.welmenia.scfocus.ui.dialog.UpdateDialog;
import com.welmenia.scfocus.ui.newbase.NewBaseMVPActivity;
import com.welmenia.scfocus.ui.presenter.SplashPresenter;
import com.welmenia.scfocus.ui.presenter.contract.SplashContract;
import com.welmenia.scfocus.utils.AndroidUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 启动页：隐私政策 → 应用配置（皮肤、图标、升级） → 广告 → 首页。
 * 带 FROM_TAG 时（后台停留过久后由 BaseApplication 打开）只展示广告，结束后关闭自己。
 */
public class SplashActivity extends NewBaseMVPActivity<SplashPresenter> implements SplashContract.View {

    ActivitySplashBinding binding;

    //每条图片广告展示的秒数
    private static final int AD_SECONDS = 3;

    private boolean isFromTag;
    //尚未同意隐私政策，即首次启动
    private boolean isFirstStart;
    /**
     * Set by jump and by the link tap, so the countdown end, the skip button and the video end can
     * never open MainActivity twice.
     */
    private boolean isJumped;
    /**
     * Set only when a video ad is shown. It gates both the link tap and the player release in
     * onDestroy.
     */
    private AdModel mVideoAd;

    @Override
    public View getLayoutRes() {
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected SplashPresenter bindPresenter() {
        return new SplashPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        StateAppBar.translucentStatusBar(this, true);
        isFromTag = getIntent().getBooleanExtra("FROM_TAG", false);
        // The flag defaults to 0 and becomes 1 only in onAgree, so every launch before agreement
        // counts as a first start.
        isFirstStart = (int) SharedPreferencesUtil.getParam(this, Constants.SHARED_PRIVACY_POLICY, 0) == 0;
        // The skip, video and link views stay hidden until an ad decides which of them to show.
        binding.llTime.setVisibility(View.GONE);
        binding.rlVideo.setVisibility(View.GONE);
        binding.tvLink.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // FROM_TAG skips both the privacy dialog and the config request, even on a first start.
        if (isFromTag) {
            mPresenter.getAdList();
        } else if (isFirstStart) {
            showPrivacyPolicy();
        } else {
            mPresenter.getAppConfig();
        }
    }

    @Override
    protected void initListener() {
        binding.llTime.setOnClickListener(v -> jump());
        // 视频广告的链接，与 SplashImgFragment 的图片广告链接相同
        binding.tvLink.setOnClickListener(v -> {
            // Before privacy agreement, or when no video ad is showing, the link does nothing.
            if (isFirstStart || mVideoAd == null) {
                return;
            }
            isJumped = true;
            Intent intent = new Intent(this, MainActivity.class);
            // MainActivity receives the clicked ad under "adModel".
            intent.putExtra("adModel", mVideoAd);
            startActivity(intent);
            finish();
        });
    }

    @Override
    protected int showFloatPod() {
        return 3;
    }

    private void showPrivacyPolicy() {
        PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(this, new PrivacyPolicyDialog.DialogClickListener() {
            @Override
            public void onAgree() {
                SharedPreferencesUtil.setParam(SplashActivity.this, Constants.SHARED_PRIVACY_POLICY, 1);
                // 同意后打开数据收集（BaseApplication 在未同意时关闭）
                JCollectionAuth.setAuth(getApplicationContext(), true);
                mPresenter.getAppConfig();
            }

            @Override
            public void onDisagree() {
                finish();
            }
        });
        // Dismissing the dialog by cancelling is treated like disagreeing and closes the screen.
        dialog.setOnCancelListener(d -> finish());
        dialog.show();
    }

    @Override
    public void getAppConfigSuccess(ConfigResponse configResponse) {
        // A null config skips storing, the skin and logo keys and the version check.
        if (configResponse == null) {
            mPresenter.getAdList();
            return;
        }
        ConstantHolder.getInstance().setConfigResponse(configResponse);
        SharedPreferencesUtil.setParam(this, Constants.SKIN_KEY, configResponse.getStyleType());
        SharedPreferencesUtil.setParam(this, Constants.LOGO_KEY, configResponse.getLogoStyle());
        // Only a strictly higher server version counts as new. For example, server 120 against
        // installed 118 counts, but 118 against 118 does not.
        boolean hasNewVersion = configResponse.getVersionCode() > AndroidUtil.getVersionCode(this, -1);
        // A newer version flagged neither forced nor recommended goes straight to ads without a
        // dialog.
        if (hasNewVersion && (configResponse.isForceUpdate() || configResponse.isRecommendUpdate())) {
            showUpdate(configResponse.isForceUpdate(), configResponse.getDescription());
        } else {
            mPresenter.getAdList();
        }
    }

    @Override
    public void getAppConfigFail(String msg) {
        mPresenter.getAdList();
    }

    private void showUpdate(boolean isForce, String content) {
        // The one-element array lets the anonymous listener refer to the dialog, which is assigned
        // only after the listener is created.
        final UpdateDialog[] dialog = new UpdateDialog[1];
        dialog[0] = new UpdateDialog(this, isForce, new UpdateDialog.DialogClickListener() {
            @Override
            public void onAgree() {
                try {
                    // If no app can open the download link, the exception is caught and the flow
                    // still reaches afterUpdate.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.DOWNLOAD_PATH)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                afterUpdate(isForce);
            }

            @Override
            public void onDisagree() {
                dialog[0].dismiss();
                afterUpdate(isForce);
            }
        }, content);
        // Cancelling counts as declining, so a forced update still finishes the screen.
        dialog[0].setOnCancelListener((DialogInterface d) -> afterUpdate(isForce));
        dialog[0].show();
    }

    /**
     * 强制升级时不再进入应用
     */
    private void afterUpdate(boolean isForce) {
        if (isForce) {
            finish();
        } else {
            mPresenter.getAdList();
        }
    }

    @Override
    public void getAdListSuccess(List<AdModel> modelList) {
        // The list must hold at least one ad. Only the first entry's file type decides between the
        // video and image paths.
        AdModel first = modelList.get(0);
        if (first.getFileType() == AdModel.FILE_TYPE_VIDEO) {
            // On the video path only this first ad is played and any others are ignored.
            showVideoAd(first);
        } else {
            binding.vpImg.setAdapter(new SplashFragmentAdapter(getSupportFragmentManager(), modelList, isFirstStart));
            // The countdown gives each image AD_SECONDS seconds. For example, four images give 12
            // seconds.
            startCountDown(modelList.size() * AD_SECONDS);
        }
    }

    @Override
    public void getAdListFail() {
        jump();
    }

    private void showVideoAd(AdModel adModel) {
        mVideoAd = adModel;
        binding.rlVideo.setVisibility(View.VISIBLE);
        // Related type 0 means the ad has no link to open, so the link button stays hidden.
        binding.tvLink.setVisibility(adModel.getRelatedType() == 0 ? View.GONE : View.VISIBLE);
        // 视频播完即结束，只显示跳过
        binding.llTime.setVisibility(View.VISIBLE);
        binding.tvTime.setVisibility(View.GONE);
        binding.tvSplit.setVisibility(View.GONE);
        new GSYVideoOptionBuilder()
                .setIsTouchWiget(false)
                .setRotateViewAuto(false)
                .setShowFullAnimation(false)
                .setLooping(false)
                .setMapHeadData(ConstantHolder.getInstance().getRefererHeader())
                .setNeedShowWifiTip(false)
                .setUrl(adModel.getUrl())
                .setCacheWithPlay(true)
                .build(binding.player);
        // jump is also passed to the player as its listener, and a playback error jumps as well,
        // so a broken video never leaves the splash stuck.
        binding.player.setPlayerListener(this::jump);
        binding.player.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onPlayError(String url, Object... objects) {
                super.onPlayError(url, objects);
                jump();
            }
        });
        binding.player.startPlayLogic();
    }

    private void startCountDown(int seconds) {
        binding.llTime.setVisibility(View.VISIBLE);
        binding.tvTime.setText(seconds + "s");
        // intervalRange emits the ticks 1 to seconds, the first after one second and then one per
        // second. With six seconds, tick 3 leaves 3 and moves to page 1, and tick 6 leaves 0 and
        // jumps.
        addDisposable(Observable.intervalRange(1, seconds, 1, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    long left = seconds - tick;
                    binding.tvTime.setText(left + "s");
                    if (left <= 0) {
                        jump();
                    } else if (tick % AD_SECONDS == 0) {
                        // Pages advance every AD_SECONDS ticks. The page index is the tick divided
                        // by AD_SECONDS.
                        binding.vpImg.setCurrentItem((int) (tick / AD_SECONDS));
                    }
                }));
    }

    /**
     * 进入首页；从后台返回时只关闭启动页
     */
    private void jump() {
        // The isFinishing check also stops a late tick or video callback after the link tap or a
        // dialog has already finished the screen.
        if (isJumped || isFinishing()) {
            return;
        }
        isJumped = true;
        // When opened with FROM_TAG, no new MainActivity is started; finishing alone ends the ad.
        if (!isFromTag) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Video resources are released only when a video ad was actually set up.
        if (mVideoAd != null) {
            GSYVideoManager.releaseAllVideos();
        }
    }
}
