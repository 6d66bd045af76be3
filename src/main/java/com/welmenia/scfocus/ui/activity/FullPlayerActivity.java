/*
 * Plays one video full screen from the Intent extras "url" and "img", with the cover image blurred
 * as the background. When a DynamicModel arrives under "paike", it also reports play analytics for
 * it. initView builds the player's single-quality model and starts playback. onResume, onPause and
 * onDestroy keep the player in step with the activity lifecycle, sharing mIsManualPause so that a
 * video the user paused is not restarted on return. Float-mode playback keeps running across pause
 * and is not reset on destroy, and the full-screen callbacks hide and restore the title bar.
 */
package com.welmenia.scfocus.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;

import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.model.DynamicModel;
import com.welmenia.scfocus.databinding.ActivityFullPlayerBinding;
import com.welmenia.scfocus.feed.CustomPlayerUtil;
import com.welmenia.scfocus.feed.model.VideoModel;
import com.welmenia.scfocus.ui.base.BaseSActivity;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.UrlUtils;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.custom.FullPlayerView;
import com.tencent.liteav.demo.superplayer.custom.PlayerUiConfig;
import com.tencent.liteav.demo.superplayer.model.ISuperPlayerListener;
import com.tencent.liteav.demo.superplayer.model.entity.VideoQuality;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FullPlayerActivity extends BaseSActivity implements FullPlayerView.OnSuperPlayerViewCallback, ActivityCompat.OnRequestPermissionsResultCallback {
    ActivityFullPlayerBinding binding;
    private static final String TAG = "SuperPlayerActivity";
    private DynamicModel dynamicModel;

    /**
     * Wall-clock start in milliseconds, set just before playback is configured and used for the
     * play duration reported at the end event.
     */
    private long time;
    /**
     * True when the player was already paused at the last onPause, which stops onResume from
     * resuming it.
     */
    private boolean mIsManualPause = false;

    @Override
    public View getLayoutRes() {
        binding = ActivityFullPlayerBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        StateAppBar.translucentStatusBar(this, true);

        binding.topTitle.ivMore.setVisibility(View.GONE);
        binding.topTitle.ivBack.setImageResource(R.mipmap.ic_arrow_left_white);

        String videoUrl = UrlUtils.linkVideoUrls(getIntent().getStringExtra("url"));
        String imgUrl = UrlUtils.linkUrls(getIntent().getStringExtra("img"));
        dynamicModel = (DynamicModel) getIntent().getSerializableExtra("paike");

        ImageView imageView = new ImageView(FullPlayerActivity.this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageUtil.blurImg(imgUrl, this, imageView);
        // The blurred cover fills ivBgBlur behind the player.
        ImageUtil.blurImg(imgUrl, this, binding.ivBgBlur);


        time = System.currentTimeMillis();
        PlayerUiConfig uiConfig = new PlayerUiConfig.Builder()
                .setShowBack(false)
                .setShowShare(false)
                .setShowCast(false)
                .setShowFloat(false)
                .setShowMore(false)
                .setShowTitle(false)
                .build();

        binding.player.setUiConfig(uiConfig);

        // 设置观察者
        binding.player.setPlayerViewCallback(this);


        // The analytics listener is installed only when a DynamicModel is present, because each
        // event it sends carries dynamicModel.getId(). Without one, no play events are reported.
        if (dynamicModel != null) {
            //  设置监听事件
            binding.player.setSuperPlayerListener(new ISuperPlayerListener() {
                @Override
                public void onVodPlayEvent(TXVodPlayer player, int state, Bundle bundle) {
                    switch (state) {
                        case TXLiveConstants.PLAY_EVT_PLAY_END:
                            // Elapsed wall time since initView, converted to whole seconds by
                            // integer division; for example, 65,400 ms since the start gives a
                            // PLAY_DURATION of 65.
                            int duration = (int) (System.currentTimeMillis() - time);
                            AppLogUtils.builder().event("FeedContentPlayExit",
                                    Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.FEED.getDescription(),
                                    Tracking.ATTRIBUTE.FEEDID, dynamicModel.getId(),
                                    Tracking.ATTRIBUTE.PLAY_DURATION, duration / 1000);
                            // A finished video sets the result to RESULT_OK for whoever started
                            // this screen.
                            setResult(RESULT_OK);
                            break;
                        case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                            // Each begin event schedules two timers, counted in wall time from
                            // that event and registered with addDisposable. Pausing therefore does
                            // not delay them, and a later begin event schedules another pair.
                            addDisposable(Observable.timer(5 * 1000, TimeUnit.MILLISECONDS)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(aLong -> AppLogUtils.builder().event("FeedContentPlayEffective",
                                            Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.FEED.getDescription(),
                                            Tracking.ATTRIBUTE.FEEDID, dynamicModel.getId())
                                    ));
                            // duration is in seconds; 90% of it in milliseconds
                            int time = (int) (player.getDuration() * 900.0f);
                            // The local time shadows the start-time field within this case. For a
                            // 120 s video, 120 times 900 gives 108,000 ms, so the complete event
                            // fires 108 s after the begin event.
                            addDisposable(Observable.timer(time, TimeUnit.MILLISECONDS)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(aLong -> AppLogUtils.builder().event("FeedContentPlayComplete",
                                            Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.FEED.getDescription(),
                                            Tracking.ATTRIBUTE.FEEDID, dynamicModel.getId())
                                    ));
                            break;
                    }
                }

                @Override
                public void onVodNetStatus(TXVodPlayer player, Bundle status) {
                }

                @Override
                public void onLivePlayEvent(int id, Bundle bundle) {

                }

                @Override
                public void onLiveNetStatus(Bundle status) {

                }
            });
        }

        List<VideoQuality> qualityList = new ArrayList<>();
        // A single quality entry at index 0, matched by playDefaultIndex, so the player has
        // exactly one source to pick.
        qualityList.add(new VideoQuality(0, "标准", UrlUtils.linkVideoUrls(videoUrl)));
        VideoModel videoModel = new VideoModel();
        videoModel.playDefaultIndex = 0;
        videoModel.videoQualityList = qualityList;
        videoModel.coverPictureUrl = imgUrl;
        videoModel.videoURL = videoUrl;
        binding.player.setQualityVisible(true);
        binding.player.playWithModelNeedLicence(CustomPlayerUtil.getVideoModel(videoModel));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A player that was playing or paused is resumed only when no VIP view is showing and the
        // user had not paused it before the activity went to the background. A float-mode player
        // is brought back to the window.
        if (binding.player.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING
                || binding.player.getPlayerState() == SuperPlayerDef.PlayerState.PAUSE) {
            if(!binding.player.isShowingVipView() && !mIsManualPause){
                binding.player.onResume();
            }
            if (binding.player.getPlayerMode() == SuperPlayerDef.PlayerMode.FLOAT) {
                binding.player.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
            }
        }
        // Full-screen mode re-applies the hidden system bars on each resume. API 19 and above hide
        // the navigation and status bars with immersive sticky flags.
        if (binding.player.getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            View _decorView = getWindow().getDecorView();
            if (_decorView == null) {
                // A null decor view returns here, which skips the setNeedToPause(false) call at
                // the end.
                return;
            }

            if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
                _decorView.setSystemUiVisibility(View.GONE);
            } else if (Build.VERSION.SDK_INT >= 19) {
                //for new api versions.
                int uiOption = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                _decorView.setSystemUiVisibility(uiOption);
            }
        }
        // Clears the flag that onPause set, pairing each pause with a resume.
        binding.player.setNeedToPause(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // In float mode playback is left running. Otherwise the current pause state is saved in
        // mIsManualPause before the player is paused, so a video the user paused stays paused when
        // onResume runs.
        if (binding.player.getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT) {
            if (binding.player.getPlayerState() == SuperPlayerDef.PlayerState.PAUSE) {
                mIsManualPause = true;
            } else {
                mIsManualPause = false;
            }
            binding.player.onPause();
            binding.player.setNeedToPause(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.player.release();
        if (binding.player.getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT) {
            binding.player.resetPlayer();
        }
    }

    @Override
    protected void initListener() {
        binding.topTitle.ivBack.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int showFloatPod() {
        return 3;
    }

    @Override
    public void onStartFloatWindowPlay() {

    }

    @Override
    public void onClickFloatCloseBtn() {

    }

    @Override
    public void onClickSmallReturnBtn() {

    }

    /**
     * Hides the title bar so it does not overlay the full-screen video. onStopFullScreenPlay
     * reapplies the translucent status bar and shows it again.
     */
    @Override
    public void onStartFullScreenPlay() {
        binding.rlTitle.setVisibility(View.GONE);
    }

    @Override
    public void onStopFullScreenPlay() {
        StateAppBar.translucentStatusBar(this, true);
        binding.rlTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(int code) {

    }

    @Override
    public void onPlaying() {

    }

    @Override
    public void onPlayEnd() {

    }


    @Override
    public void onShowCacheListClick() {

    }
}
