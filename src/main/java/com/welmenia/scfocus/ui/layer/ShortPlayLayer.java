/*
 * Draws the control overlay for one short-drama episode on the player and records how that episode
 * is watched. The player calls onBindData first, which stores the episode bean and asks the
 * presenter for like and comment counts; those arrive in getSocialSuccess. onControllerBind then
 * fills in the labels and resets the tracking state that onPlayBegin, onPlayPause and
 * onPlayProgress update, and onControllerUnBind closes the dialogs and reports the watch time.
 * Playback speed, clear-screen mode and auto-play live in static fields, so every layer instance
 * shares them. The drama-level collection state is read from ShortPlayActivity's static bean.
 */
package com.welmenia.scfocus.ui.layer;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.Constants;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.application.cache.SharedPreferencesUtil;
import com.welmenia.scfocus.application.helper.TrackingExpendHelper;
import com.welmenia.scfocus.beans.NewAllCommentsListVo;
import com.welmenia.scfocus.beans.NewsCommentBean;
import com.welmenia.scfocus.beans.NewsDetailBean;
import com.welmenia.scfocus.beans.SocialBean;
import com.welmenia.scfocus.beans.VideoEpisodeBean;
import com.welmenia.scfocus.beans.model.CreatorModel;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.beans.model.ShareModel;
import com.welmenia.scfocus.beans.request.CommentRequest;
import com.welmenia.scfocus.beans.request.TrackLogRequest;
import com.welmenia.scfocus.beans.response.VoteResponse;
import com.welmenia.scfocus.data.DbService;
import com.welmenia.scfocus.data.Model.NewCollectionModel;
import com.welmenia.scfocus.databinding.LayerShortPlayBinding;
import com.welmenia.scfocus.server.thread.UploadBehaviorThread;
import com.welmenia.scfocus.superwidget.base.shortvideo.DemoSVGlobalConfig;
import com.welmenia.scfocus.superwidget.base.shortvideo.LayerEventConstants;
import com.welmenia.scfocus.superwidget.base.shortvideo.LayerMessenger;
import com.welmenia.scfocus.superwidget.base.shortvideo.SVDemoConstants;
import com.welmenia.scfocus.superwidget.base.shortvideo.TUILayerBridge;
import com.welmenia.scfocus.superwidget.base.shortvideo.VideoSeekBar;
import com.welmenia.scfocus.ui.activity.LoginActivity;
import com.welmenia.scfocus.ui.activity.ShortPlayActivity;
import com.welmenia.scfocus.ui.activity.ShortVideoLandScapeActivity;
import com.welmenia.scfocus.ui.dialog.CommentDialog;
import com.welmenia.scfocus.ui.dialog.ShareDialog;
import com.welmenia.scfocus.ui.dialog.ShortPlayChooseDialog;
import com.welmenia.scfocus.ui.dialog.ShortPlaySpeedDialog;
import com.welmenia.scfocus.ui.dialog.ShortVideoSettingDialog;
import com.welmenia.scfocus.ui.presenter.ShortPlayItemPresenter;
import com.welmenia.scfocus.ui.presenter.contract.ShortPlayItemContract;
import com.welmenia.scfocus.ui.sheet.ShortVideoCommentsDialog;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ProUtil;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.StringUtils;
import com.welmenia.scfocus.utils.ToastUtils;
import com.welmenia.scfocus.utils.UrlUtils;
import com.welmenia.scfocus.utils.UserManager;
import com.welmenia.scfocus.utils.superlike.SuperLikeHttpHelper;
import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerController;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIVideoSource;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIVodPlayer;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.TUIVodLayer;
import com.tencent.qcloud.tuiplayer.shortvideo.ui.view.TUIShortVideoView;
import com.tencent.rtmp.TXLiveConstants;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;

/**
 * Each instance serves one episode at a time, and the bound episode can change. createView must
 * run before any callback, because every callback uses binding.
 */
public class ShortPlayLayer extends TUIVodLayer implements VideoSeekBar.VideoSeekListener, View.OnClickListener, ShortPlayItemContract.View {
    LayerShortPlayBinding binding;

    private ShortVideoSettingDialog dialogSetting;
    private ShortVideoCommentsDialog dialogComment;
    private ShortPlaySpeedDialog dialogSpeed;
    private ShortPlayChooseDialog dialogChoose;
    private PlayOverLisenter playOverLisenter;
    private PlayStartLisenter playStartLisenter;

    private Activity mActivity;

    /**
     * Static, so a speed picked on one episode carries over to the next; onPlayBegin applies it to
     * each new playback.
     */
    private static float speed = 1.0f;
    private static boolean isClear;
    /**
     * Read by onPlayEnd and passed into the settings dialog.
     */
    private static boolean isKeepAutoPlay = true;

    private VideoEpisodeBean data;
    private SocialBean socialBean;
    /**
     * Built with this layer as its view, so results come back through getSocialSuccess,
     * commentSuccess and the other contract callbacks below.
     */
    private ShortPlayItemPresenter presenter = new ShortPlayItemPresenter(this);

    /**
     * Wall-clock time at which the current episode was bound; onControllerUnBind measures the play
     * duration from it.
     */
    private long time = 0;

    private final TUIShortVideoView mVideoView;
    private final LayerMessenger mMessenger;
    private final TUILayerBridge mLayerBridge;

    /**
     * Pause accounting for the exit event. Example: bind at 0 s, pause at 10 s and resume at 15 s
     * gives accumulatedTime 5000 ms; unbinding at 30 s then reports 30 - 5 = 25 s.
     */
    private boolean isTrackingPaused = false;
    private long accumulatedTime = 0;
    private long pauseStartTime = 0;


    public ShortPlayLayer(TUIShortVideoView videoView, LayerMessenger messenger,
                          TUILayerBridge layerBridge) {
        mVideoView = videoView;
        mMessenger = messenger;
        mLayerBridge = layerBridge;
    }

    /**
     * Total length from onPlayProgress, used as milliseconds: the drag code divides it by 1000 to
     * get seconds. It stays 0 until the first progress callback arrives.
     */
    private long videoDuration = 0;

    @Override
    public View createView(ViewGroup container) {
        // The view is attached to the container, and its context is cast to Activity, so the layer
        // must be hosted inside an Activity.
        binding = LayerShortPlayBinding.inflate(LayoutInflater.from(container.getContext()), container, true);
        mActivity = (Activity) binding.getRoot().getContext();

        // Height the player gives up while the comment sheet is open: screen height minus status
        // bar, minus a 16:9 band at screen width, minus 57 dp. Example: a width of 1080 gives a
        // band of 1080*9/16 = 607 px in integer math.
        commentDialogHeight = ScreenUtils.getScreenHeight(mActivity) - ScreenUtils.getStatusBarHeight(mActivity) - ScreenUtils.getScreenWidth(mActivity) * 9 / 16 - ScreenUtils.getTrueDp(mActivity, 57);

        binding.llComment.setOnClickListener(this);
        binding.llLike.setOnClickListener(this);
        binding.llCollection.setOnClickListener(this);
        binding.llShare.setOnClickListener(this);
        binding.tvTitle.setOnClickListener(this);
        binding.imgFull.setOnClickListener(this);
        binding.llEpisode.setOnClickListener(this);
        binding.llClean.setOnClickListener(this);
        binding.imgSpeed.setOnClickListener(this);

        GestureDetector gestureDetector = new GestureDetector(mVideoView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {

                // 处理单击事件
                boolean isDisable = dialogComment == null || !dialogComment.isShowing();

                if (!isDisable) {
                    //评论弹出框弹出时，单击只收起评论框
                    mLayerBridge.commentDialogPop(false);
                }
                ITUIVodPlayer player = getPlayer();
                if (isDisable && player != null) {
                    if (player.isPlaying()) {
                        player.pause();
                    } else {
                        // The loading indicator is shown before resuming, so it is visible while
                        // the player buffers.
                        mMessenger.sendEmptyMsg(LayerEventConstants.SHOW_LOADING);
                        player.resumePlay();
                    }
                }
                return true;
            }

            // The touch x coordinate is compared in raw pixels. Below 360 or above 720 starts 2x
            // mode; between those values, it opens the settings dialog instead.
            @Override
            public void onLongPress(MotionEvent e) {
                // 处理长按事件
                if (e.getX() < 360 || e.getX() > 720) {
                    showSpeed2x(true);
                } else {
                    openShortVideoDialog();
                }
            }
        });

        // Returning true claims every touch on the root, so the detector sees the whole down/up
        // sequence. ACTION_UP or ACTION_CANCEL after a long press is the only thing that ends 2x
        // mode.
        binding.getRoot().setOnTouchListener((v, event) -> {
            gestureDetector.onTouchEvent(event);

            // 检测手指抬起事件
            if (isLongPress && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)) {
                // 处理手指抬起事件
                showSpeed2x(false);
            }
            return true;
        });


        return binding.getRoot();
    }

    /**
     * Set only by showSpeed2x. While it is true, the touch listener ends 2x mode on lift, and
     * onPlayEnd does not treat the end as auto-play.
     */
    private boolean isLongPress = false;
    private float speedBeforeLongPress = 1.0f;

    /**
     * Enters or leaves hold-to-speed mode. Releasing restores the speed that was set before the
     * press.
     */
    private void showSpeed2x(boolean isShow) {
        isLongPress = isShow;
        //倍速
        if (isShow) {
            // The speed is captured only on entry, because setPlaySpeed(2.0f) overwrites the
            // static speed. Example: at 1.5x, pressing sets 2.0 and releasing calls
            // setPlaySpeed(1.5).
            speedBeforeLongPress = speed;
        }
        setPlaySpeed(isShow ? 2.0f : speedBeforeLongPress);

        //标题
        binding.llContent.setVisibility(isShow || isClear ? View.GONE : View.VISIBLE);
        //底部功能
        binding.llAction.setVisibility(isShow || isClear ? View.GONE : View.VISIBLE);
        //播放进度条
        binding.llSeek.setVisibility(isShow || isClear ? View.GONE : View.VISIBLE);
        //剧集
        binding.llEpisode.setVisibility(isShow ? View.GONE : View.VISIBLE);
        //倍速ui
        binding.llSpeed2x.setVisibility(isShow ? View.VISIBLE : View.GONE);
        // 通知倍速UI状态变化
        mLayerBridge.notifySpeedUIChanged(isShow || isClear, 0);

        //全屏按钮
        judgeShowFullBtn(isShow || isClear);

        //动画
        AnimationDrawable animationDrawable = (AnimationDrawable) binding.imgSpeed2x.getBackground();
        // Assumes the background of imgSpeed2x is an AnimationDrawable; any other drawable would
        // make the cast above throw.
        if (isShow) {
            animationDrawable.start();
        } else {
            animationDrawable.stop();
        }
    }

    @Override
    public void onPlayBegin() {
        super.onPlayBegin();
        if (binding.imgPause != null) {
            binding.imgPause.setVisibility(View.GONE);
        }

        // Collection state comes from a static bean on ShortPlayActivity, so every episode shows
        // the same drama-level state. It is null until the drama's counts arrive, which may be
        // after playback begins; then this is skipped.
        showCollection();

        // 恢复清屏状态
        clearPlaying(isClear);

        // Re-applies the shared speed, so a new playback does not start at the player's default
        // rate.
        setPlaySpeed(speed);
        // 播放开始，累加暂停时间
        if (isTrackingPaused) {
            // Closes the open pause interval, so the paused span is left out of the reported play
            // time.
            long pauseDuration = System.currentTimeMillis() - pauseStartTime;
            accumulatedTime += pauseDuration;
            isTrackingPaused = false;
        }
    }

    @Override
    public void onPlayPause() {
        super.onPlayPause();
        if (binding.imgPause != null) {
            binding.imgPause.setVisibility(View.VISIBLE);
        }
        // The guard keeps repeated pause events from moving pauseStartTime forward and shrinking
        // the measured pause.
        if (!isTrackingPaused) {
            isTrackingPaused = true;
            pauseStartTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onPlayEnd() {
        Log.e("hyy", "PlayEnd: " + " 播放完毕" + mVideoView.getDataManager().getCurrentIndex());

        if (binding.imgPause != null) {
            binding.imgPause.setVisibility(View.VISIBLE);
        }
        int currentIndex = mVideoView.getDataManager().getCurrentIndex();
        int nextIndex = currentIndex + 1;
        // Advances only within the released episodes. Example: with updateCount 10, the end of
        // index 9 plays nothing further.
        if (nextIndex < ShortPlayActivity.updateCount) {
            mVideoView.startPlayIndex(nextIndex);
        }
        // No null check, so setPlayOverLisenter must be called before any episode finishes.
        playOverLisenter.onplayOver(currentIndex);

        // The setting dialog is dismissed only when auto-play is on, 2x mode is off and landscape
        // full screen is not playing.
        boolean isCollapse = isKeepAutoPlay && !isLongPress && !ShortVideoLandScapeActivity.isFullScreenPlaying;
        if (isCollapse) {
            //自动连播
            if (dialogSetting != null && dialogSetting.isShowing()) {
                dialogSetting.dismiss();
            }
        }
    }

    //播放状态发生变化
    @Override
    public void onPlayEvent(ITUIVodPlayer player, int event, Bundle param) {
        // 2004: 开始播放
        if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            // Pushes the current clear state and speed to the bridge as soon as frames start.
            mLayerBridge.notifySpeedUIChanged(isClear, speed);

            if (playStartLisenter != null) {
                playStartLisenter.onPlayStart();
            }

        }
    }

    //播放进度发生变化
    @Override
    public void onPlayProgress(long currPlaySecs, long totoalSecs, long durationSecond) {
        // 更新总时长
        if (videoDuration != totoalSecs) {
            videoDuration = totoalSecs;
        }
        //进度
        if (binding.seek != null && isShowing()) {
            // Percent is truncated to an int. Example: 12345 of 60000 ms is 20.575, giving 20 and
            // setAllProgress(0.20). The lastProgressInt check redraws the bar only when the whole
            // percent changes.
            int ints = (int) (currPlaySecs * 1.0f / totoalSecs * 100);
            if (lastProgressInt != ints) {
                binding.seek.setAllProgress(ints / 100F);
                lastProgressInt = ints;
            }
        }

        // Positions are in milliseconds, so 5000 means five seconds. point5 is reset in
        // onControllerBind, so this event fires at most once per bind.
        if (currPlaySecs > 5000 && !point5) {
            //观看5s，单个视频播放是时长，毫秒值
            point5 = true;
            AppLogUtils.builder().event("ShortDramaContentEffective",
                    Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.VOD_SHORTDRAMA_EPISODE.getDescription(),
                    Tracking.ATTRIBUTE.SERIESID, data.getProgram().getId(),
                    Tracking.ATTRIBUTE.EPISODEID, data.getId(),
                    Tracking.ATTRIBUTE.SOURCE_SLOT_ROW_POSITION, TrackingExpendHelper.getInstance().getX(),
                    Tracking.ATTRIBUTE.SOURCE_SLOT_COLUMN_POSITION, TrackingExpendHelper.getInstance().getY());
        }

        // Fires at 90 percent. Example: a 60000 ms episode passes this check once the position
        // exceeds 54000.
        if (currPlaySecs > totoalSecs * 0.9 && !point90) {
            //播放完成，单个视频播放时长，毫秒值
            point90 = true;
            AppLogUtils.builder().event("ShortDramaContentComplete",
                    Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.VOD_SHORTDRAMA_EPISODE.getDescription(),
                    Tracking.ATTRIBUTE.SERIESID, data.getProgram().getId(),
                    Tracking.ATTRIBUTE.EPISODEID, data.getId(),
                    Tracking.ATTRIBUTE.SOURCE_SLOT_ROW_POSITION, TrackingExpendHelper.getInstance().getX(),
                    Tracking.ATTRIBUTE.SOURCE_SLOT_COLUMN_POSITION, TrackingExpendHelper.getInstance().getY());
        }

    }

    @Override
    public void onExtInfoChanged(TUIVideoSource source) {
        super.onExtInfoChanged(source);
        // getEmptyEvent reads a flag from the source's extInfo map. Flag 1 re-attaches the display
        // view, resumes playback and sets play mode 2; any other value applies the global extInfo
        // config.
        int flag = SVDemoConstants.getEmptyEvent((Map) source.getExtInfo());
        if (flag == 1) {
            if (getPlayer() != null) {
                getPlayer().setDisplayView(getVideoView().getDisplayView());
                getPlayer().resumePlay();
            }
            mVideoView.setPlayMode(2);
        } else {
            DemoSVGlobalConfig.instance().applyExtInfoConfig(source.getExtInfo(), getPlayer());
        }
    }

    //播放控制器
    @Override
    public void onControllerBind(TUIPlayerController controller) {
        show();

        // The episode number is the zero-based current index plus one.
        binding.tvCurrent.setText("第" + (mVideoView.getDataManager().getCurrentIndex() + 1) + "集");

        String title = "第" + (mVideoView.getDataManager().getCurrentIndex() + 1) + "集";

        String description = TextUtils.isEmpty(data.getDescription()) ? "" : " | " + data.getDescription();
        binding.etv.setText(title + description);

        //更新情况
        String update = "";
        // The update suffix is added only when released and total counts differ. Example: total 80
        // and updated 30 show "80集全/更新至30集".
        if (ShortPlayActivity.totalCount != ShortPlayActivity.updateCount) {
            update = "/更新至" + ShortPlayActivity.updateCount + "集";
        }
        binding.tvTotal.setText(ShortPlayActivity.totalCount + "集全" + update);

        binding.seek.setListener(this);
        DemoSVGlobalConfig.instance().applyPlayerGlobalConfig(getPlayer());
        // Resets the per-episode tracking state. This relies on data already being set by
        // onBindData.
        point5 = false;
        point90 = false;
        time = System.currentTimeMillis();
        accumulatedTime = 0;
        isTrackingPaused = false;
        AppLogUtils.builder().event("ShortDramaContentStart",
                Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.VOD_SHORTDRAMA_EPISODE.getDescription(),
                Tracking.ATTRIBUTE.SERIESID, data.getProgram().getId(),
                Tracking.ATTRIBUTE.EPISODEID, data.getId(),
                Tracking.ATTRIBUTE.SOURCE_SLOT_ROW_POSITION, TrackingExpendHelper.getInstance().getX(),
                Tracking.ATTRIBUTE.SOURCE_SLOT_COLUMN_POSITION, TrackingExpendHelper.getInstance().getY());
    }

    @Override
    public void onControllerUnBind(TUIPlayerController controller) {
        // Dismisses the dialogs and clears their fields, so a layer reused for another episode
        // does not keep dialogs tied to the old one.
        if (binding.seek != null) {
            binding.seek.setListener(null);
        }
        if (dialogSetting != null) {
            dialogSetting.dismiss();
            dialogSetting = null;
        }
        if (dialogComment != null) {
            dialogComment.dismiss();
            dialogComment = null;
        }
        if (dialogSpeed != null) {
            dialogSpeed.dismiss();
            dialogSpeed = null;
        }
        if (dialogChoose != null) {
            dialogChoose.dismiss();
            dialogChoose = null;
        }


        // 计算有效播放时长
        long endTime = isTrackingPaused ? pauseStartTime : System.currentTimeMillis();
        // If unbinding during a pause, endTime is the pause start, so the unfinished pause is not
        // counted. The result is truncated to whole seconds.
        long playDurationMs = (endTime - time) - accumulatedTime;
        long playDurationSec = playDurationMs / 1000;
        // 埋点:从短剧播放页退回
        AppLogUtils.builder().event("ShortDramaContentExit",
                Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.VOD_SHORTDRAMA_EPISODE.getDescription(),
                Tracking.ATTRIBUTE.SERIESID, data.getProgram().getId(),
                Tracking.ATTRIBUTE.EPISODEID, data.getId(),
                Tracking.ATTRIBUTE.SOURCE_SLOT_ROW_POSITION, TrackingExpendHelper.getInstance().getX(),
                Tracking.ATTRIBUTE.SOURCE_SLOT_COLUMN_POSITION, TrackingExpendHelper.getInstance().getY(),
                Tracking.ATTRIBUTE.PLAY_DURATION, playDurationSec);
    }

    @Override
    public void onBindData(TUIVideoSource data) {

        // extInfo must hold a VideoEpisodeBean for this cast to succeed.
        this.data = (VideoEpisodeBean) data.getExtInfo();
        binding.tvTitle.setText(this.data.getTitle());

        //全屏按钮
        judgeShowFullBtn(false);

        // Results arrive in getSocialSuccess, which sets the like and comment counts and refreshes
        // the collection icon.
        presenter.getSocialNum(this.data.getId(), ItemTypeEnum.VOD_SHORTDRAMA_EPISODE.getValue());
    }

    @Override
    public String tag() {
        return "TUIVideoInfoLayer";
    }

    @Override
    public void onStartDrag(VideoSeekBar seekBar) {
        // Hides the title and actions so the time text is readable during the drag; onDragDone
        // shows them again.
        binding.tvProgress.setVisibility(View.VISIBLE);
        //标题
        binding.llContent.setVisibility(View.GONE);
        //底部功能
        binding.llAction.setVisibility(View.GONE);
    }

    @Override
    public void onDragBarChanged(VideoSeekBar seekBar, float startProgress, float progress) {
        if (binding.tvProgress != null) {
            // The label is set through post, so the text update runs on the view's UI thread.
            binding.tvProgress.post(() -> {
                // Example: a duration of 120000 ms at progress 0.25 gives 30000 ms, formatted from
                // 30 s.
                long currentTime = (long) (videoDuration * progress);
                String currentTimeStr = ProUtil.formattedTime(currentTime / 1000);
                String totalTimeStr = ProUtil.formattedTime(videoDuration / 1000);
                String str = currentTimeStr + "/" + totalTimeStr;
                binding.tvProgress.setText(str);
            });
        }
    }

    @Override
    public void onDragDone(VideoSeekBar seekBar) {
        TUIPlayerController controller = getPlayerController();
        if (controller != null && videoDuration > 0) {
            float progress = seekBar.getBarProgress();
            // seekTo receives whole seconds. Example: 120000 * 0.25 / 1000 = 30. The videoDuration
            // > 0 guard skips seeking before any progress has arrived.
            int time = (int) (videoDuration * progress / 1000);
            controller.seekTo(time);
        }
        binding.tvProgress.setVisibility(View.GONE);

        //标题
        binding.llContent.setVisibility(View.VISIBLE);
        //底部功能
        binding.llAction.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Reports the click to the tracking SDK before the click is dispatched.
        TrackInstrument.trackViewOnClick(v);
        if (v == binding.tvTitle) {
            mLayerBridge.toShortPlayDetail(mVideoView.getDataManager().getCurrentIndex());
        } else if (v == binding.llComment) {
            comment();
        } else if (v == binding.llLike) {
            like();
        } else if (v == binding.llCollection) {
            collection();
        } else if (v == binding.llShare) {
            share();
        } else if (v == binding.llClean) {
            clearPlaying(!isClear);
        } else if (v == binding.imgFull) {
            //全屏按钮
            mLayerBridge.setNeedPauseOnce(false);
            ShortVideoLandScapeActivity.startLandScapeActivity(getPlayer(), binding.getRoot().getContext());
        } else if (v == binding.llEpisode) {
            openChooseDialog();
        } else if (v == binding.imgSpeed) {
            openSpeedDialog();
        }

    }

    /**
     * 短视频设置按钮
     */
    private void openShortVideoDialog() {
        // The autoPlaying callback does nothing, so the dialog's auto-play choice has no effect
        // here.
        dialogSetting = new ShortVideoSettingDialog(binding.getRoot().getContext(), speed, isKeepAutoPlay, false, new ShortVideoSettingDialog.ShorVideoCallback() {
            @Override
            public void setSpeed(float speedF) {
                setPlaySpeed(speedF);
            }

            @Override
            public void cleanScreen() {
                clearPlaying(true);
            }

            @Override
            public void autoPlaying(boolean isKeep) {
            }
        });
        dialogSetting.show();
    }

    /**
     * 切换清屏状态
     */
    private void clearPlaying(boolean clear) {
        // Static, so clear mode persists across episodes; onPlayBegin re-applies it to each layer.
        isClear = clear;
        //标题
        binding.llContent.setVisibility(isClear ? View.GONE : View.VISIBLE);
        //底部功能
        binding.llAction.setVisibility(isClear ? View.GONE : View.VISIBLE);
        //播放进度条
        binding.llSeek.setVisibility(isClear ? View.GONE : View.VISIBLE);
        //清屏icon和文字
        binding.imgClean.setImageResource(isClear ? R.drawable.ic_sv_recovery : R.drawable.ic_sv_clean);
        binding.tvClean.setText(isClear ? "恢复" : "清屏");

        //通知倍速UI状态变化
        mLayerBridge.notifySpeedUIChanged(isClear, 0);

        //清屏时，全屏按钮
        judgeShowFullBtn(isClear);
    }

    /**
     * 清屏时隐藏全屏按钮
     */
    private void judgeShowFullBtn(boolean clear) {
        // The full-screen button is hidden when clear is true and shown otherwise.
        if (clear) {
            binding.imgFull.setVisibility(View.GONE);
        } else {
            binding.imgFull.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getSocialSuccess(SocialBean bean) {
        // Kept for like(), which toggles this same bean.
        socialBean = bean;
        binding.imgLike.setImageResource(socialBean.isLike() ? R.mipmap.ic_sv_like_check : R.mipmap.ic_sv_like);
        String likeStr = StringUtils.getNum999(binding.getRoot().getContext(), bean.getLikeCount());
        String commentStr = StringUtils.getNum999(binding.getRoot().getContext(), bean.getCommentCount());

        // A zero count shows the placeholder label instead of "0".
        binding.tvLike.setText(likeStr.equals("0") ? "首赞" : likeStr);
        binding.tvComment.setText(commentStr.equals("0") ? "首评" : commentStr);

        showCollection();
    }

    /**
     * Shows the drama-level collection icon and count from ShortPlayActivity.collectionSocialBean;
     * a count of "0" shows the label "收藏". Does nothing while the bean is null.
     */
    private void showCollection() {
        if (ShortPlayActivity.collectionSocialBean == null) {
            return;
        }
        binding.imgCollection.setImageResource(ShortPlayActivity.collectionSocialBean.isCollection() ? R.mipmap.ic_sv_collection_check : R.mipmap.ic_sv_collection);
        String collectionNum = StringUtils.getNum999(binding.getRoot().getContext(), ShortPlayActivity.collectionSocialBean.getCollectionCount());
        binding.tvCollection.setText("0".equals(collectionNum) ? "收藏" : collectionNum);
    }

    @Override
    public void commentSuccess() {
        // Only a toast: the posted text was already shown through updateFakeComment before the
        // request was sent.
        ToastUtils.showShort(com.blankj.utilcode.util.StringUtils.getString(R.string.comment_suc_wait));
    }

    @Override
    public void commentFail(String error) {

    }

    private void openCommentDialog() {
        // The sheet's slide and dismiss callbacks drive setPlayerHeight, so the video shrinks and
        // grows with the sheet.
        dialogComment = new ShortVideoCommentsDialog(mActivity, data.getId(), ItemTypeEnum.VOD_SHORTDRAMA_EPISODE, new ShortVideoCommentsDialog.OnCommentDialogShow() {
            @Override
            public void onSlide(float slideOffset) {
                // Maps the offset onto a fraction of commentDialogHeight. Example: offset 1 gives
                // 1, 0 gives 0.5 and -1 gives 0; at 0, the bridge is told the sheet is down.
                float height = (slideOffset + 1) / 2;

                setPlayerHeight(height);

                if (height == 0) {
                    mLayerBridge.commentDialogPop(false);
                }

            }

            @Override
            public void onDismiss() {
                // Animates the height fraction from 1 to 0 over 200 ms, growing the player back to
                // its full height.
                ValueAnimator animator = ValueAnimator.ofFloat(1, 0);
                animator.addUpdateListener(animation -> {
                    float animatedValue = (float) animation.getAnimatedValue();
                    setPlayerHeight(animatedValue);
                });
                animator.setDuration(200).start();

                //标识弹框消失
                mLayerBridge.commentDialogPop(false);
            }

            @Override
            public void showDialog() {
                new CommentDialog(mActivity, null, str -> {
                    // The text is shown in the list at once, before the server request completes.
                    dialogComment.updateFakeComment(str);
                    presenter.sendComment(data.getId(), ItemTypeEnum.VOD_SHORTDRAMA_EPISODE.getValue(), str);
                }).show();
            }

            @Override
            public void onCommentClick(NewAllCommentsListVo bean) {
                //点击评论
                CommentDialog dialog = new CommentDialog(mActivity, com.blankj.utilcode.util.StringUtils.getString(R.string.answer_to, bean.getComment().getUser().getUserName()), str -> {
                    // A reply to a top-level comment passes that comment's id as both the reply
                    // target and the parent.
                    presenter.sendComment(bean.getComment().getId(), bean.getComment().getId(), data.getId(), ItemTypeEnum.VOD_SHORTDRAMA_EPISODE.getValue(), str);
                });
                dialog.show();
            }

            @Override
            public void onCommentSonClick(String parentId, NewsCommentBean bean) {
                CommentDialog dialog = new CommentDialog(mActivity, com.blankj.utilcode.util.StringUtils.getString(R.string.answer_to, bean.getUser().getUserName()), str -> {
                    //评论子评论
                    presenter.sendComment(bean.getId(), parentId, data.getId(), ItemTypeEnum.VOD_SHORTDRAMA_EPISODE.getValue(), str);
                });


                dialog.show();
            }

            @Override
            public void onDialogKeyDown(int keyCode, KeyEvent event) {

            }
        });
        dialogComment.show();

        // Shrinks the player from fraction 0 to 1 over 300 ms, while the sheet opens.
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.addUpdateListener(animation -> {
            float animatedValue = (float) animation.getAnimatedValue();
            setPlayerHeight(animatedValue);
        });
        animator.setDuration(300).start();

    }

    /**
     * Full player height, captured in comment() before any shrinking; 0 until the first comment
     * open.
     */
    private int playerHeight;
    private int commentDialogHeight;

    private void setPlayerHeight(float height) {

        View displayView = getVideoView().getDisplayView();
        ViewGroup.LayoutParams params = displayView.getLayoutParams();

        // Example: playerHeight 2000 and commentDialogHeight 1200 at fraction 0.5 give 1400 px.
        params.height = playerHeight - (int) (commentDialogHeight * height);

        displayView.setLayoutParams(params);
    }

    private void openSpeedDialog() {
        dialogSpeed = new ShortPlaySpeedDialog(binding.getRoot().getContext(), speed, this::setPlaySpeed);
        dialogSpeed.show();
    }

    private void setPlaySpeed(float speed) {
        // Writes the shared static speed, so later episodes and the 2x restore both see it.
        // getPlayer() must be non-null here.
        ShortPlayLayer.speed = speed;
        getPlayer().setRate(speed);
        mLayerBridge.notifySpeedUIChanged(false, speed);

    }

    private void openChooseDialog() {
        // The dialog receives the current index, the total and released counts, and an int array
        // stored under the drama id, with null as default. Picking an episode jumps to it; the
        // other callback opens the detail page.
        dialogChoose = new ShortPlayChooseDialog(binding.getRoot().getContext(), data,
                mVideoView.getDataManager().getCurrentIndex(), ShortPlayActivity.totalCount, ShortPlayActivity.updateCount, SharedPreferencesUtil.getIntArray(mActivity, data.getShortDramaId(), null),
                position -> mVideoView.startPlayIndex(position),
                () -> mLayerBridge.toShortPlayDetail(mVideoView.getDataManager().getCurrentIndex()));
        dialogChoose.show();
    }

    private void comment() {
        // Captured only once, so later opens reuse the unshrunk height rather than a height
        // reduced by an earlier sheet.
        if (playerHeight == 0) {
            playerHeight = getVideoView().getDisplayView().getHeight();
        }
        //标识评论框弹出
        mLayerBridge.commentDialogPop(true);

        // The bridge is told the sheet is up before it opens, so a tap while it shows only
        // collapses it.
        openCommentDialog();

    }

    private void like() {
        // The like is toggled locally first. Example: 10 likes toggled off shows 9.
        // SuperLikeHttpHelper then receives the request.
        if (socialBean == null) {
            return;
        }
        socialBean.setLike(!socialBean.isLike());
        binding.imgLike.setImageResource(socialBean.isLike() ? R.mipmap.ic_sv_like_check : R.mipmap.ic_sv_like);

        socialBean.setLikeCount(socialBean.getLikeCount() + (socialBean.isLike() ? 1 : -1));

        String num999 = StringUtils.getNum999(binding.getRoot().getContext(), socialBean.getLikeCount());

        binding.tvLike.setText(num999);

        //点赞
        CommentRequest request = new CommentRequest(ItemTypeEnum.VOD_SHORTDRAMA_EPISODE.getValue(), data.getId());
        SuperLikeHttpHelper.getInstance().addData(request);

    }

    private void collection() {
        // Collecting needs a logged-in user; otherwise it opens login and stops, changing no
        // state.
        if (!UserManager.getInstance().isLoginS()) {
            LoginActivity.startActivity((Activity) binding.getRoot().getContext());
            return;
        }
        if (ShortPlayActivity.collectionSocialBean == null) {
            return;
        }
        // Toggles the shared drama-level bean, so every episode shows the new state.
        ShortPlayActivity.collectionSocialBean.setCollection(!ShortPlayActivity.collectionSocialBean.isCollection());
        ShortPlayActivity.collectionSocialBean.setCollectionCount(ShortPlayActivity.collectionSocialBean.getCollectionCount() + (ShortPlayActivity.collectionSocialBean.isCollection() ? 1 : -1));
        showCollection();

        //收藏
        NewCollectionModel model = new NewCollectionModel(ItemTypeEnum.VOD_SHORTDRAMA);
        model.setId(data.getShortDramaId());
        model.setUserId(UserManager.getInstance().getUser().getUserId());

        // The server call is made before the local database is written, so a SQLException from
        // the database does not skip the server request.
        try {
            if (ShortPlayActivity.collectionSocialBean.isCollection()) {
                presenter.collectionAdd(data.getShortDramaId(), ItemTypeEnum.VOD_SHORTDRAMA.getValue());
                DbService.getInstance().getNewCollectionDao().addOrUpdate(model);
            } else {
                presenter.collectionDelete(data.getShortDramaId(), ItemTypeEnum.VOD_SHORTDRAMA.getValue());
                DbService.getInstance().getNewCollectionDao().deleteById(data.getShortDramaId());
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    private void share() {
        //分享短剧
        TrackLogRequest request = new TrackLogRequest(data.getShortDramaId(), ItemTypeEnum.VOD_SHORTDRAMA.getValue());
        // Records the share on a background thread before the share dialog opens.
        new UploadBehaviorThread("share", request).start();

        String targetUrl = Constants.PROGRAM_SHARE_SHORT_PLAY_PATH + data.getShortDramaId();
        ShareModel model = new ShareModel(data.getTitle(), UrlUtils.linkUrls(data.getCoverUrl()), targetUrl);
        ShareDialog shareDialog = new ShareDialog(binding.getRoot().getContext(), true, model);
        shareDialog.show();
    }


    /**
     * Required by ShortPlayItemContract.View; this callback and those below it do nothing in this
     * layer.
     */
    @Override
    public void getVoteFail() {

    }

    @Override
    public void getVoteSuccess(VoteResponse response) {

    }

    @Override
    public void getNewsDetailSuccess(NewsDetailBean bean) {

    }

    @Override
    public void getRelatedVideosSuccess(List<NewsItemModel> data) {

    }

    @Override
    public void getRelatedVideoFail(String error) {

    }

    @Override
    public void getCreatorDetailsSuccess(CreatorModel response) {

    }

    @Override
    public void getH5StringSuccess(String url) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(String errorJson) {

    }

    @Override
    public void on401() {

    }

    /**
     * Per-bind flags that keep the 5 s and 90 percent events from repeating; onControllerBind
     * resets both.
     */
    private boolean point5;
    private boolean point90;
    /**
     * Last whole percent drawn on the seek bar.
     */
    private int lastProgressInt = 0;

    /**
     * Called from onPlayEnd with the index of the episode that finished.
     */
    public interface PlayOverLisenter {
        void onplayOver(int index);
    }

    /**
     * Called when the player reports its begin event.
     */
    public interface PlayStartLisenter {
        void onPlayStart();
    }

    public void setPlayOverLisenter(PlayOverLisenter playOverLisenter) {
        this.playOverLisenter = playOverLisenter;
    }

    public void setPlayStartLisenter(PlayStartLisenter playStartLisenter) {
        this.playStartLisenter = playStartLisenter;
    }
}
