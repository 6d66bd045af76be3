/*
 * Drives the overlay drawn over each item of the short-video feed: creator avatar and name, title,
 * like, comment and collection counts, a seek bar, and action buttons. It turns touches, clicks
 * and player callbacks into player commands, presenter requests, local database writes and
 * tracking events. The player framework calls createView first, then onControllerBind and
 * onBindData for an item, then the play callbacks, and onControllerUnBind when the item is
 * released. The fields data and type are set in onBindData and read by every click handler.
 * Presenter results come back through the View callbacks. speed, isKeepAutoPlay, playerHeight and
 * commentDialogHeight link the settings dialog and the comment sheet to the player.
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
import com.blankj.utilcode.util.StringUtils;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.application.Constants;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.NewAllCommentsListVo;
import com.welmenia.scfocus.beans.NewsCommentBean;
import com.welmenia.scfocus.beans.NewsDetailBean;
import com.welmenia.scfocus.beans.ShortVideoBean;
import com.welmenia.scfocus.beans.SocialBean;
import com.welmenia.scfocus.beans.model.CreatorModel;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.beans.model.ShareModel;
import com.welmenia.scfocus.beans.request.CommentRequest;
import com.welmenia.scfocus.beans.request.TrackLogRequest;
import com.welmenia.scfocus.beans.response.VoteResponse;
import com.welmenia.scfocus.data.DbService;
import com.welmenia.scfocus.data.Model.NewCollectionModel;
import com.welmenia.scfocus.data.Model.ScanHistoryModel;
import com.welmenia.scfocus.databinding.LayerShortVideoBinding;
import com.welmenia.scfocus.server.thread.AddScoreThread;
import com.welmenia.scfocus.server.thread.UploadBehaviorThread;
import com.welmenia.scfocus.superwidget.base.shortvideo.DemoSVGlobalConfig;
import com.welmenia.scfocus.superwidget.base.shortvideo.LayerEvent;
import com.welmenia.scfocus.superwidget.base.shortvideo.LayerEventConstants;
import com.welmenia.scfocus.superwidget.base.shortvideo.LayerMessenger;
import com.welmenia.scfocus.superwidget.base.shortvideo.SVDemoConstants;
import com.welmenia.scfocus.superwidget.base.shortvideo.TUILayerBridge;
import com.welmenia.scfocus.superwidget.base.shortvideo.VideoSeekBar;
import com.welmenia.scfocus.ui.activity.LoginActivity;
import com.welmenia.scfocus.ui.activity.ShortVideoLandScapeActivity;
import com.welmenia.scfocus.ui.activity.VcDetailActivity;
import com.welmenia.scfocus.ui.dialog.CommentDialog;
import com.welmenia.scfocus.ui.dialog.ShareDialog;
import com.welmenia.scfocus.ui.dialog.ShortVideoSettingDialog;
import com.welmenia.scfocus.ui.presenter.ShortVideoNewItemPresenter;
import com.welmenia.scfocus.ui.presenter.contract.ShortVideoNewItemContract;
import com.welmenia.scfocus.ui.sheet.ShortVideoCommentsDialog;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.ProUtil;
import com.welmenia.scfocus.utils.ScreenUtils;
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
 * One object acts as the player layer, the seek bar listener, the click listener for every button,
 * and the presenter's view. Presenter callbacks therefore write straight into the same binding
 * that the click handlers read.
 */
public class ShortVideoLayer extends TUIVodLayer implements VideoSeekBar.VideoSeekListener, View.OnClickListener, ShortVideoNewItemContract.View, LayerEvent {


    /**
     * The presenter is built with this layer as its view, so its answers come back to
     * getSocialSuccess, getCreatorDetailsSuccess, commentSuccess and commentFail below.
     */
    private ShortVideoNewItemPresenter presenter = new ShortVideoNewItemPresenter(this);

    @Override
    public void on401() {
    }

    /**
     * Assigned only in createView, yet nearly every method dereferences it without a null check,
     * so createView must run before any other callback.
     */
    LayerShortVideoBinding binding;

    /**
     * Holds the last counts from getSocialSuccess. If no answer has arrived yet, like() and
     * collection() create an empty one. Those two methods then toggle it locally before any server
     * reply.
     */
    private SocialBean socialBean;

    /**
     * Set by getCreatorDetailsSuccess. A follow click returns early while it is null or has no
     * vcId.
     */
    private CreatorModel mCreatorModel;

    /**
     * Kept so that onControllerUnBind can dismiss it and auto-advance can close it before moving
     * on.
     */
    private ShortVideoSettingDialog dialogSetting;

    /**
     * Kept so that a single tap can tell whether the sheet is showing, and so that unbinding can
     * dismiss it.
     */
    private ShortVideoCommentsDialog dialogComment;

    /**
     * Chosen in onBindData: VOD_SHORTVIDEO when the bean's source is empty, NEWS otherwise. Its
     * value goes with every request, history row, share link and tracking event.
     */
    private ItemTypeEnum type;

    private ShortVideoBean data;

    /**
     * Duration in milliseconds, copied from each onPlayProgress. While it is still 0, onDragDone
     * skips the seek.
     */
    private long videoDuration = 0;
    /**
     * The whole percent last pushed to the seek bar. The bar is redrawn only when this percent
     * changes, not on every progress tick.
     */
    private int lastProgressInt = 0;

    /**
     * True only while long-press double speed is active. It blocks auto-advance and tells the
     * touch listener to end double speed on release.
     */
    private boolean isLongPress = false;

    private Activity mActivity;

    /**
     * Set when the user leaves for the creator page or the login screen. The next onPlayBegin
     * clears it and refetches creator details, so the follow button reflects any change made
     * there.
     */
    private boolean isVcStatusMaybeChange;

    /**
     * The rate chosen in the settings dialog. showSpeed2x(false) restores this rate after double
     * speed.
     */
    private float speed = 1.0f;

    /**
     * Static, so one auto-play choice is shared by every layer instance and carries over to the
     * next item.
     */
    private static boolean isKeepAutoPlay = false;

    /**
     * Recorded at play begin as width greater than height. Only then can judgeShowFullBtn show the
     * full-screen button.
     */
    private boolean isLandVideo = false;

    /**
     * Pixels the display view shrinks by when the comment sheet is fully open. It is computed once
     * in createView.
     */
    private int commentDialogHeight;

    /**
     * The display view height captured the first time comments open. setPlayerHeight always
     * subtracts from this base.
     */
    private int playerHeight;

    private final TUIShortVideoView mVideoView;

    private final LayerMessenger mMessenger;

    private final TUILayerBridge mLayerBridge;

    /**
     * One-shot flag for the 5-second tracking event. onControllerBind resets it so each binding
     * reports once.
     */
    private boolean point5;

    /**
     * One-shot flag for the 90%-watched tracking event. It is reset together with point5.
     */
    private boolean point90;

    /**
     * Decides whether tvZan and the mute button are visible and whether setMute touches the
     * player. Its negation is passed to the settings dialog.
     */
    private boolean isActivity;



    /**
     * Only stores collaborators. No view exists until createView runs.
     */
    public ShortVideoLayer(TUIShortVideoView videoView, LayerMessenger messenger, TUILayerBridge layerBridge,boolean isActivity) {
        mVideoView = videoView;
        mMessenger = messenger;
        mLayerBridge = layerBridge;
        this.isActivity = isActivity;

    }


    @Override
    public View createView(ViewGroup parent) {
        // Inflated with attachToRoot true, so the overlay is added to the parent. The next line
        // casts the parent's context to an Activity.
        binding = LayerShortVideoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, true);
        mActivity = (Activity) binding.getRoot().getContext();
        // The area left below a 16:9 strip across the screen width, minus whatever getTrueDp
        // returns for 57. Example: height 2400, status bar 80, width 1080 gives 1080*9/16 = 607 in
        // integer math, and 2400 - 80 - 607 = 1713 before that subtraction.
        commentDialogHeight = (ScreenUtils.getScreenHeight(mActivity) - ScreenUtils.getStatusBarHeight(mActivity) - ScreenUtils.getScreenWidth(mActivity) * 9 / 16) - ScreenUtils.getTrueDp(mActivity, 57);
        binding.tvZan.setVisibility(isActivity?View.VISIBLE:View.GONE);
        binding.imgAvatar.setOnClickListener(this);
        binding.imgFollow.setOnClickListener(this);
        binding.llComment.setOnClickListener(this);
        binding.llLike.setOnClickListener(this);
        binding.ivMute.setOnClickListener(this);
        binding.llCollection.setOnClickListener(this);
        binding.llShare.setOnClickListener(this);
        binding.llSetting.setOnClickListener(this);
        binding.tvTitle.setOnClickListener(this);
        binding.imgClear.setOnClickListener(this);
        binding.imgFull.setOnClickListener(this);

        if(isActivity){
            binding.ivMute.setVisibility(View.VISIBLE);
        }else binding.ivMute.setVisibility(View.GONE);

        GestureDetector gestureDetector = new GestureDetector(mVideoView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // While the comment sheet is open, a tap only asks the bridge to close it and
                // leaves playback as it is.
                boolean togglePlayback = true;
                if (dialogComment != null && dialogComment.isShowing()) {
                    togglePlayback = false;
                    mLayerBridge.commentDialogPop(false);
                }
                ITUIVodPlayer player = getPlayer();
                if (togglePlayback && player != null) {
                    if (player.isPlaying()) player.pause();
                    else {
                        // SHOW_LOADING goes to the messenger before resumePlay is called.
                        mMessenger.sendEmptyMsg(LayerEventConstants.SHOW_LOADING);
                        player.resumePlay();
                    }
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // Raw x coordinates decide the action: x = 100 or x = 800 starts double speed, x =
                // 500 opens the settings dialog.
                if (e.getX() < 360 || e.getX() > 720) {
                    showSpeed2x(true);
                } else {
                    openShortVideoDialog();
                }
            }
        });
        // Every touch is consumed so the detector sees the whole sequence. The detector reports a
        // long press but not its release, so ACTION_UP or ACTION_CANCEL here is what ends double
        // speed.
        binding.getRoot().setOnTouchListener((view, motionEvent) -> {
            gestureDetector.onTouchEvent(motionEvent);
            if (isLongPress && (motionEvent.getAction() == MotionEvent.ACTION_UP
                    || motionEvent.getAction() == MotionEvent.ACTION_CANCEL))
                showSpeed2x(false);
            return true;
        });
        return binding.getRoot();
    }

    /**
     * Entering double speed hides every overlay. Leaving it restores them and the rate chosen in
     * the settings dialog. imgClear keeps its visibility on entry and is hidden on exit.
     */
    private void showSpeed2x(boolean show) {
        // Set first so that the touch listener and onPlayEvent see the new state.
        isLongPress = show;
        // Assumes a player is bound. Leaving double speed falls back to the rate from the settings
        // dialog, for example 1.5 rather than 1.0.
        getPlayer().setRate(show ? 2.0f : speed);
        binding.llContent.setVisibility(show ? View.GONE : View.VISIBLE);
        binding.llAction.setVisibility(show ? View.GONE : View.VISIBLE);
        if(isActivity){
            binding.ivMute.setVisibility(show ? View.GONE : View.VISIBLE);
        }else binding.ivMute.setVisibility(View.GONE);
        binding.llSeek.setVisibility(show ? View.GONE : View.VISIBLE);
        binding.imgClear.setVisibility(show ? binding.imgClear.getVisibility() : View.GONE);
        binding.llSpeed2x.setVisibility(show ? View.VISIBLE : View.GONE);
        // Passing show hides the full-screen button during double speed. On exit, judgeShowFullBtn
        // decides again from data and isLandVideo.
        judgeShowFullBtn(show);

        // The background must be an AnimationDrawable, or this cast throws.
        AnimationDrawable drawable = (AnimationDrawable) binding.imgSpeed2x.getBackground();
        if (show) drawable.start();
        else drawable.stop();
    }

    @Override
    public void onPlayBegin() {
        super.onPlayBegin();
        if (binding.imgPause != null) {
            binding.imgPause.setVisibility(View.GONE);
        }
        // The flag is cleared before the request, so the refetch happens once per return from the
        // creator page or login.
        if (isVcStatusMaybeChange) {
            isVcStatusMaybeChange = false;
            presenter.getCreatorDetails(data.getCreatorId());
        }
    }

    @Override
    public void onPlayPause() {
        super.onPlayPause();
        if (binding.imgPause != null) {
            binding.imgPause.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPlayEnd() {
        // Only shows the pause icon. The base class is not called here, unlike in onPlayBegin and
        // onPlayPause.
        if (binding.imgPause != null) {
            binding.imgPause.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPlayEvent(ITUIVodPlayer player, int event, Bundle param) {
        // Auto-advance needs all of the following: the shared flag set, no long press, no
        // full-screen landscape playback, and event 6001. The settings dialog is closed first,
        // then play moves to the next index with no bound check here.
        if (isKeepAutoPlay && !isLongPress && !ShortVideoLandScapeActivity.isFullScreenPlaying && event == 6001) {
            if (dialogSetting != null && dialogSetting.isShowing()) dialogSetting.dismiss();
            mVideoView.startPlayIndex(mVideoView.getDataManager().getCurrentIndex() + 1);
        }
        // At play begin the mute state is applied and the orientation is recorded. The full-screen
        // button is then re-judged in non-clear mode. Render mode 1 is set in both branches, so
        // only isLandVideo differs.
        if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            setMute();
            if (player.getVodPlayer().getWidth() > player.getVodPlayer().getHeight()) {
                isLandVideo = true;
                player.setRenderMode(1);
            } else {
                isLandVideo = false;
                player.setRenderMode(1);
            }
            judgeShowFullBtn(false);
            Log.e("hyy", player.getVodPlayer().getWidth() + " || " + player.getVodPlayer().getHeight());
        }
    }

    @Override
    public void onPlayProgress(long current, long duration, long bufferedPercent) {
        if (videoDuration != duration) videoDuration = duration;
        if (binding.seek != null && isShowing()) {
            // Example: current 30,000 and duration 120,000 give 25, so the bar gets 0.25. Later
            // ticks that still round to 25 leave the bar alone.
            int p = (int) (current * 1.0f / duration * 100);
            if (lastProgressInt != p) {
                binding.seek.setAllProgress(p / 100.0f);
                lastProgressInt = p;
            }
        }
        // Fires once per binding, on the first tick past 5,000 ms.
        if (current > 5 * 1000 && !point5) {
            point5 = true;
            trackEffective();
        }
        // Example: with a 60,000 ms duration this fires on the first tick past 54,000 ms.
        if (current > duration * 0.9 && !point90) {
            point90 = true;
            trackComplete();
        }
    }

    @Override
    public void onExtInfoChanged(TUIVideoSource source) {
        super.onExtInfoChanged(source);
        // Here the ext info is read as a map. An empty-event value of 1 re-attaches the display
        // view, resumes play and sets play mode 2. Any other value hands the info and the player
        // to the global config.
        Map<String, Object> extinfo = (Map<String, Object>) source.getExtInfo();
        if (SVDemoConstants.getEmptyEvent(extinfo) == 1) {
            if (getPlayer() != null) {
                getPlayer().setDisplayView(getVideoView().getDisplayView());
                getPlayer().resumePlay();
            }
            mVideoView.setPlayMode(2);
        } else {
            DemoSVGlobalConfig.instance().applyExtInfoConfig(source.getExtInfo(), getPlayer());
        }
    }

    @Override
    public void onControllerBind(TUIPlayerController controller) {
        // Each bind shows the layer, hooks the seek bar, applies the global player config and
        // re-arms both tracking points for the new item.
        show();
        binding.seek.setListener(this);
        DemoSVGlobalConfig.instance().applyPlayerGlobalConfig(getPlayer());
        point5 = false;
        point90 = false;
    }

    @Override
    public void onControllerUnBind(TUIPlayerController controller) {
        // Detaches the seek listener, then dismisses and drops both dialogs, so that neither
        // outlives the item that opened it.
        if (binding.seek != null) binding.seek.setListener(null);
        if (dialogSetting != null) {
            dialogSetting.dismiss();
            dialogSetting = null;
        }
        if (dialogComment != null) {
            dialogComment.dismiss();
            dialogComment = null;
        }
    }

    @Override
    public void onBindData(TUIVideoSource source) {
        // The same ext info is cast to ShortVideoBean. Every later handler reads this field.
        data = (ShortVideoBean) source.getExtInfo();

        // The avatar is hidden when there is no image URL. The name is shown as "@" plus the
        // creator name and hidden when empty.
        if (TextUtils.isEmpty(data.getCreatorSmallImg()))
            binding.imgAvatar.setVisibility(View.GONE);
        else {
            ImageUtil.circleImg(binding.getRoot().getContext(), data.getCreatorSmallImg(), binding.imgAvatar);
            binding.imgAvatar.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(data.getCreatorName())) binding.tvTitle.setVisibility(View.GONE);
        else {
            binding.tvTitle.setText("@" + data.getCreatorName());
            binding.tvTitle.setVisibility(View.VISIBLE);

        }
        binding.etv.setText(data.getTitle());

        // Each bind returns the overlay to its normal, non-clear layout.
        judgeShowFullBtn(false);
        clearPlaying(false);

        // Two requests start here. Their answers arrive at getCreatorDetailsSuccess and
        // getSocialSuccess, which overwrite the follow button and the counts.
        presenter.getCreatorDetails(data.getCreatorId());
        //收藏点赞一类的
        if (TextUtils.isEmpty(data.getSource())) {
            type = ItemTypeEnum.VOD_SHORTVIDEO;
        } else {
            type = ItemTypeEnum.NEWS;
        }
        presenter.getSocialNum(data.getId(), type);
        // The follow button appears only when there is a creator id. getCreatorDetailsSuccess may
        // still hide it afterwards.
        if(StringUtils.isEmpty(data.getCreatorId())) binding.imgFollow.setVisibility(View.GONE);
        else binding.imgFollow.setVisibility(View.VISIBLE);
        // Every bind writes a history row with comment count 0.
        saveHistory(0,data);
    }

    /**
     * Looks up a row by id and the field type, so type must already be set. An existing row only
     * has its comment count replaced; otherwise a new row is filled from sv. Null sv does nothing,
     * and an SQLException is printed and swallowed.
     */
    public void saveHistory(int commentNum,ShortVideoBean sv){
        if(sv == null) return;
        ScanHistoryModel historyModel = DbService.getInstance().getScanHistoryDao().queryRecordsById(sv.getId(),type.getValue());
        if (historyModel != null) {
            historyModel.setCommentNum(commentNum);
        } else {
            historyModel = new ScanHistoryModel();
            historyModel.setNewsId(sv.getId());
            historyModel.setNewsImage(sv.getCoverUrl());
            historyModel.setNewsTitle(sv.getTitle());
            historyModel.setCommentNum(commentNum);
            historyModel.setNewsType(0);
            historyModel.setType(type.getValue());
        }
        try {
            DbService.getInstance().getScanHistoryDao().addOrUpdate(historyModel);
        } catch (SQLException throwables) {
            throwables.printStackTrace();
        }
    }

    @Override
    public void onStartDrag(VideoSeekBar seekBar) {
        // While dragging, the time label replaces the content and action rows. onDragDone undoes
        // this.
        binding.tvProgress.setVisibility(View.VISIBLE);
        binding.llContent.setVisibility(View.GONE);
        binding.llAction.setVisibility(View.GONE);
    }

    @Override
    public void onDragBarChanged(VideoSeekBar seekBar, float percent, float progress) {
        if (binding.tvProgress != null)
            binding.tvProgress.post(() -> {
                // Example: duration 120,000 ms and progress 0.5 give the two times for 60 and 120
                // seconds, joined by "/".
                String text = ProUtil.formattedTime((long) (videoDuration * progress) / 1000) + "/" + ProUtil.formattedTime(videoDuration / 1000);
                binding.tvProgress.setText(text);
            });
    }

    @Override
    public void onDragDone(VideoSeekBar seekBar) {
        TUIPlayerController controller = getPlayerController();
        if (controller != null && videoDuration > 0) {
            // The duration is converted to seconds. Example: 120,000 ms with bar progress 0.25
            // seeks to 30. With no controller or a zero duration the seek is skipped, but the
            // views are still restored.
            controller.seekTo((int) (videoDuration * seekBar.getBarProgress() / 1000.0f));
        }
        binding.tvProgress.setVisibility(View.GONE);
        binding.llContent.setVisibility(View.VISIBLE);
        binding.llAction.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // Every click is reported to tracking before it is dispatched.
        TrackInstrument.trackViewOnClick(view);
        if (view == binding.imgAvatar || view == binding.tvTitle) {
            isVcStatusMaybeChange = true;
            VcDetailActivity.startActivity((Activity) binding.getRoot().getContext(), data.getCreatorId());

        } else if (view == binding.imgFollow) {
            if (UserManager.getInstance().isLoginS()) {
                // Subscribes only when isSubscribe is 0. The button is hidden and the toast shown
                // at once, without waiting for the server.
                if (mCreatorModel == null || mCreatorModel.getVcId() == null) return;
                if (mCreatorModel.getIsSubscribe() == 0) {
                    presenter.subVcreator(mCreatorModel.getVcId());
                    binding.imgFollow.setVisibility(View.INVISIBLE);
                    ToastUtils.showShort("关注成功");

                }
            } else {
                // Not logged in: open login and mark the creator state for a refresh on the next
                // play begin.
                isVcStatusMaybeChange = true;
                LoginActivity.startActivity((Activity) binding.getRoot().getContext());
            }
        } else if (view == binding.llComment) {
            comment();
        } else if (view == binding.llLike) {
            like();
        } else if (view == binding.llCollection) {
            collection();
        } else if (view == binding.llShare) {
            share();
        } else if (view == binding.llSetting) {
            openShortVideoDialog();
        } else if (view == binding.imgClear) {
            clearPlaying(false);
        } else if (view == binding.imgFull) {
            // Before the landscape screen takes over the same player, the bridge's pause-once flag
            // is cleared and play mode 2 is set.
            mLayerBridge.setNeedPauseOnce(false);
            mVideoView.setPlayMode(2);
            ShortVideoLandScapeActivity.startLandScapeActivity(getPlayer(), binding.getRoot().getContext());
        }else if(view == binding.ivMute){
            // Flips the mute flag shared through ConstantHolder, then applies it to this player
            // and icon.
            ConstantHolder.getInstance().setShortVideoMute(!ConstantHolder.getInstance().isShortVideoMute());
            setMute();
        }
    }

    private void openShortVideoDialog() {
        // The dialog starts from the current speed, the shared auto-play flag and the negated
        // isActivity. Its callbacks write back into speed, clear mode and the static auto-play
        // flag.
        dialogSetting = new ShortVideoSettingDialog(binding.getRoot().getContext(), speed, isKeepAutoPlay, !isActivity, new ShortVideoSettingDialog.ShorVideoCallback() {
            @Override
            public void setSpeed(float value) {
                speed = value;
                getPlayer().setRate(speed);
            }

            @Override
            public void cleanScreen() {
                clearPlaying(true);
            }

            @Override
            public void autoPlaying(boolean value) {
                isKeepAutoPlay = value;
            }
        });
        dialogSetting.show();
    }

    private void clearPlaying(boolean clean) {
        // Clear mode hides the content, action and seek rows and shows imgClear. Tapping imgClear
        // calls this with false to restore the overlay.
        binding.llContent.setVisibility(clean ? View.GONE : View.VISIBLE);
        binding.llAction.setVisibility(clean ? View.GONE : View.VISIBLE);
        binding.llSeek.setVisibility(clean ? View.GONE : View.VISIBLE);
        binding.imgClear.setVisibility(clean ? View.VISIBLE : View.GONE);
        judgeShowFullBtn(clean);
    }

    private void judgeShowFullBtn(boolean isClear) {
        if (isClear) {
            binding.imgFull.setVisibility(View.GONE);
        } else {
            // Shown only outside clear mode, with data bound and a landscape video.
            binding.imgFull.setVisibility(data != null && isLandVideo
                    ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void getH5StringSuccess(String shareString) {

    }

    @Override
    public void getSocialSuccess(SocialBean socialBean) {
        this.socialBean = socialBean;
        // A zero count shows a fixed placeholder label; any other count is formatted by getNum999.
        binding.tvLike.setText(socialBean.getLikeCount() == 0 ? "首赞" : com.welmenia.scfocus.utils.StringUtils.getNum999(binding.getRoot().getContext(), socialBean.getLikeCount()));
        binding.tvComment.setText(socialBean.getCommentCount() == 0 ? "首评" : com.welmenia.scfocus.utils.StringUtils.getNum999(binding.getRoot().getContext(), socialBean.getCommentCount()));
        binding.tvCollection.setText(socialBean.getCollectionCount() == 0 ? "收藏" : com.welmenia.scfocus.utils.StringUtils.getNum999(binding.getRoot().getContext(), socialBean.getCollectionCount()));
        binding.imgLike.setImageResource(this.socialBean.isLike() ? R.mipmap.ic_sv_like_check : R.mipmap.ic_sv_like);
        binding.imgCollection.setImageResource(this.socialBean.isCollection() ? R.mipmap.ic_sv_collection_check : R.mipmap.ic_sv_collection);
    }

    @Override
    public void getNewsDetailSuccess(NewsDetailBean newsDetailBean) {

    }

    @Override
    public void commentSuccess() {
        ToastUtils.showShort(StringUtils.getString(R.string.comment_suc));
        // A successful comment also starts an AddScoreThread with 2.
        new AddScoreThread(2).start();
    }

    @Override
    public void getRelatedVideosSuccess(List<NewsItemModel> list) {

    }

    @Override
    public void getRelatedVideoFail(String msg) {

    }

    @Override
    public void getVoteSuccess(VoteResponse result) {

    }

    @Override
    public void getVoteFail() {

    }

    @Override
    public void commentFail(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void getCreatorDetailsSuccess(CreatorModel creatorModel) {
        this.mCreatorModel = creatorModel;
        // INVISIBLE keeps the button's space in the layout. It is hidden with no model, no vcId,
        // or when already subscribed.
        if (mCreatorModel == null || mCreatorModel.getVcId() == null || mCreatorModel.getIsSubscribe() == 1)
            binding.imgFollow.setVisibility(View.INVISIBLE);
        else binding.imgFollow.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onError(String msg) {

    }

    private void openCommentDialog() {
        dialogComment = new ShortVideoCommentsDialog(mActivity, data.getId(), type, new ShortVideoCommentsDialog.OnCommentDialogShow() {
            @Override
            public void onSlide(float slideOffset) {
                // Maps the slide offset from -1..1 onto 0..1. Offset 0 gives 0.5; offset -1 gives
                // 0, which also tells the bridge the sheet is closed.
                float num = (slideOffset + 1) / 2;
                setPlayerHeight(num);
                if (num == 0) {
                    mLayerBridge.commentDialogPop(false);
                }
            }

            @Override
            public void onDismiss() {
                // Animates from 1 to 0 over 200 ms to give the display view back its full height.
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(1, 0);
                valueAnimator.addUpdateListener(animation -> {
                    float value = (float) animation.getAnimatedValue();
                    setPlayerHeight(value);
                });
                valueAnimator.setDuration(200).start();
                mLayerBridge.commentDialogPop(false);
            }

            @Override
            public void showDialog() {
                new CommentDialog(mActivity, null, (String input) -> {
                    // The typed text is added to the sheet as a placeholder comment before the
                    // request is sent.
                    dialogComment.updateFakeComment(input);
                    presenter.sendComment(data.getId(), type.getValue(), input);
                }).show();
            }

            @Override
            public void onDialogKeyDown(int keyCode, KeyEvent event) {

            }

            @Override
            public void onCommentClick(NewAllCommentsListVo newsCommentBeans) {
                // Replying to a top-level comment passes its id as both the target and the root.
                new CommentDialog(mActivity, StringUtils.getString(R.string.answer_to, newsCommentBeans.getComment().getUser().getUserName()),
                        (String input) -> presenter.sendComment(newsCommentBeans.getComment().getId(),
                                newsCommentBeans.getComment().getId(), data.getId(), type.getValue(), input)
                ).show();
            }

            @Override
            public void onCommentSonClick(String id, NewsCommentBean commentBean) {
                // Replying to a nested comment passes the reply's own id as the target and the
                // given id as the root.
                new CommentDialog(mActivity, StringUtils.getString(R.string.answer_to, commentBean.getUser().getUserName()),
                        (String input) -> presenter.sendComment(commentBean.getId(),
                                id, data.getId(), type.getValue(), input)
                ).show();
            }
        });
        dialogComment.show();
        // Animates from 0 to 1 over 300 ms, shrinking the display view as the sheet opens.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            setPlayerHeight(value);
        });
        valueAnimator.setDuration(300).start();
    }


    private void comment() {
        // An allowComment of 0 shows a notice and opens nothing.
        if (data.getAllowComment() == 0) {
            ToastUtils.showShort(StringUtils.getString(R.string.comment_closed));
            return;
        }
        // Captured only once, the first time comments open. Later openings reuse this base height.
        if (playerHeight == 0) playerHeight = getVideoView().getDisplayView().getHeight();
        mLayerBridge.commentDialogPop(true);
        openCommentDialog();
    }

    private void like() {
        // Optimistic toggle: the icon and count change at once, then the request is queued to
        // SuperLikeHttpHelper. Example: count 4 not liked becomes 5 liked; unliking 1 back to 0
        // shows the placeholder.
        if (socialBean == null) socialBean = new SocialBean();
        socialBean.setLike(!socialBean.isLike());
        binding.imgLike.setImageResource(socialBean.isLike() ? R.mipmap.ic_sv_like_check : R.mipmap.ic_sv_like);
        socialBean.setLikeCount(socialBean.getLikeCount() + (socialBean.isLike() ? 1 : -1));
        binding.tvLike.setText(socialBean.getLikeCount() == 0 ? "首赞" : com.welmenia.scfocus.utils.StringUtils.getNum999(binding.getRoot().getContext(), socialBean.getLikeCount()));
        CommentRequest commentRequest = new CommentRequest(type.getValue(), data.getId());
        SuperLikeHttpHelper.getInstance().addData(commentRequest);
    }

    private void collection() {
        // Unlike like(), collecting requires login; otherwise the login screen opens and nothing
        // changes.
        if (!UserManager.getInstance().isLoginS()) {
            LoginActivity.startActivity((Activity) binding.getRoot().getContext());
            return;
        }
        if (socialBean == null) socialBean = new SocialBean();
        socialBean.setCollection(!socialBean.isCollection());
        binding.imgCollection.setImageResource(socialBean.isCollection() ? R.mipmap.ic_sv_collection_check : R.mipmap.ic_sv_collection);
        socialBean.setCollectionCount(socialBean.getCollectionCount() + (socialBean.isCollection() ? 1 : -1));
        binding.tvCollection.setText(socialBean.getCollectionCount() == 0 ? "收藏" : com.welmenia.scfocus.utils.StringUtils.getNum999(binding.getRoot().getContext(), socialBean.getCollectionCount()));

        NewCollectionModel model = new NewCollectionModel(type);
        model.setId(data.getId());
        model.setUserId(UserManager.getInstance().getUser().getUserId());
        // The database write comes before the presenter call. If the write throws, the server
        // request is skipped, while the icon and count keep their toggled values.
        try {
            if (socialBean.isCollection()) {
                DbService.getInstance().getNewCollectionDao().addOrUpdate(model);
                presenter.collectionAdd(data.getId(), type.getValue());
            } else {
                DbService.getInstance().getNewCollectionDao().deleteById(data.getId());
                presenter.collectionDelete(data.getId(), type.getValue());
            }
        } catch (SQLException throwables) {
            throwables.printStackTrace();
        }
    }

    private void share() {
        // A "share" behavior upload starts before the dialog, whether or not the user completes
        // the share.
        TrackLogRequest trackLogRequest = new TrackLogRequest(data.getId(), type.getValue());
        UploadBehaviorThread behaviorThread = new UploadBehaviorThread("share", trackLogRequest);
        behaviorThread.start();
        ShareModel shareModel;
        // Short videos link to the program share path and news items to the news page path, each
        // with the item id appended.
        if (type.getValue() == ItemTypeEnum.VOD_SHORTVIDEO.getValue()) {
            shareModel = new ShareModel(data.getTitle(), UrlUtils.linkUrls(data.getCoverUrl()),
                    Constants.PROGRAM_SHARE_SHORT_PATH + data.getId());
        } else {
            shareModel = new ShareModel(data.getTitle(), UrlUtils.linkUrls(data.getCoverUrl()),
                    Constants.NEWS_SHARE_H5_PATH + data.getId());
        }
        new ShareDialog(binding.getRoot().getContext(), true, shareModel).show();
    }


    private void setPlayerHeight(float num) {
        View videoView = getVideoView().getDisplayView();
        ViewGroup.LayoutParams params = videoView.getLayoutParams();
        // num 0 gives the full captured height; num 1 subtracts the whole sheet height. Example:
        // 2000 and 1200 at num 0.5 give 1400.
        params.height = playerHeight - (int) (commentDialogHeight * num);
        videoView.setLayoutParams(params);
    }


    @Override
    public String tag() {
        return "TUIVideoInfoLayer";
    }


    @Override
    public void onLayerEvent(int code, int status) {
        // Code 0x65 only clears an active mute. The player is touched only when one is bound.
        if (code == 0x65 && ConstantHolder.getInstance().isShortVideoMute()) {
            ConstantHolder.getInstance().setShortVideoMute(false);
            if (getPlayer() != null) {
                setMute();
            }
        }
    }

    private void setMute(){
        // Does nothing when isActivity is false, so outside that mode neither the player's mute
        // state nor the icon changes.
        if(!isActivity) return;
        getPlayer().setMute(ConstantHolder.getInstance().isShortVideoMute());
        if(ConstantHolder.getInstance().isShortVideoMute()){
            binding.ivMute.setImageResource(R.mipmap.ic_mute_full_news);
        }else binding.ivMute.setImageResource(R.mipmap.ic_unmute_full_news);
    }

    private void trackEffective() {
        // Both branches send the same event. The item id goes under EPISODEID for short videos and
        // under NEWS_ID for news items.
        int maxSourceId = type.getValue();
        if (maxSourceId == ItemTypeEnum.VOD_SHORTVIDEO.getValue()) {
            AppLogUtils.builder().event("ShortVideoContentEffective",
                    Tracking.ATTRIBUTE.CONTENT_TYPE, type.getDescription(),
                    Tracking.ATTRIBUTE.SCM, data.getScm(),
                    Tracking.ATTRIBUTE.EPISODEID, data.getId());
        } else {
            AppLogUtils.builder().event("ShortVideoContentEffective",
                    Tracking.ATTRIBUTE.CONTENT_TYPE, type.getDescription(),
                    Tracking.ATTRIBUTE.SCM, data.getScm(),
                    Tracking.ATTRIBUTE.NEWS_ID, data.getId());
        }
    }

    private void trackComplete() {
        // Mirrors trackEffective with the completion event name. It is sent once per binding, past
        // 90% of the duration.
        int maxSourceId = type.getValue();
        if (maxSourceId == ItemTypeEnum.VOD_SHORTVIDEO.getValue()) {
            AppLogUtils.builder().event("ShortVideoContentComplete",
                    Tracking.ATTRIBUTE.CONTENT_TYPE, type.getDescription(),
                    Tracking.ATTRIBUTE.SCM, data.getScm(),
                    Tracking.ATTRIBUTE.EPISODEID, data.getId());
        } else {
            AppLogUtils.builder().event("ShortVideoContentComplete",
                    Tracking.ATTRIBUTE.CONTENT_TYPE, type.getDescription(),
                    Tracking.ATTRIBUTE.SCM, data.getScm(),
                    Tracking.ATTRIBUTE.NEWS_ID, data.getId());
        }
    }

}
