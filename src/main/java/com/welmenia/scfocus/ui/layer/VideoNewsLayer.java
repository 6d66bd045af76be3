/*
 * Drives the overlay for one short video news item in a vertically paged player: it shows the
 * title, author, like, comment, collection and share controls, the seek bar and mute and
 * full-screen buttons, and it handles gestures for pause, a 2x speed hold and a settings dialog.
 * onBindData stores the item and starts three presenter requests (news detail, creator details,
 * social counts), whose success callbacks later fill or correct the views. onControllerBind and
 * onControllerUnBind bracket one viewing: they reset the 5-second and 90% markers, keep the start
 * time and send start and exit tracking events. Comment and detail sheets shrink the player or
 * report a 0..1 ratio through animators, and the mute flag is read from a holder shared outside
 * this layer.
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
import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.application.Constants;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.application.helper.TrackingExpendHelper;
import com.welmenia.scfocus.beans.NewAllCommentsListVo;
import com.welmenia.scfocus.beans.NewsCommentBean;
import com.welmenia.scfocus.beans.NewsDetailBean;
import com.welmenia.scfocus.beans.SocialBean;
import com.welmenia.scfocus.beans.VideoNewsBean;
import com.welmenia.scfocus.beans.model.CreatorModel;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.beans.model.ShareModel;
import com.welmenia.scfocus.beans.request.CommentRequest;
import com.welmenia.scfocus.beans.response.VoteResponse;
import com.welmenia.scfocus.data.DbService;
import com.welmenia.scfocus.data.Model.NewCollectionModel;
import com.welmenia.scfocus.data.Model.ScanHistoryModel;
import com.welmenia.scfocus.databinding.LayerNewsVideoBinding;
import com.welmenia.scfocus.server.thread.AddScoreThread;
import com.welmenia.scfocus.superwidget.base.shortvideo.DemoSVGlobalConfig;
import com.welmenia.scfocus.superwidget.base.shortvideo.LayerEvent;
import com.welmenia.scfocus.superwidget.base.shortvideo.LayerEventConstants;
import com.welmenia.scfocus.superwidget.base.shortvideo.LayerMessenger;
import com.welmenia.scfocus.superwidget.base.shortvideo.SVDemoConstants;
import com.welmenia.scfocus.superwidget.base.shortvideo.TUILayerBridge;
import com.welmenia.scfocus.superwidget.base.shortvideo.VideoSeekBar;
import com.welmenia.scfocus.ui.activity.LoginActivity;
import com.welmenia.scfocus.ui.activity.NewsDetailActivity;
import com.welmenia.scfocus.ui.activity.ShortVideoLandScapeActivity;
import com.welmenia.scfocus.ui.activity.VcDetailActivity;
import com.welmenia.scfocus.ui.dialog.CommentDialog;
import com.welmenia.scfocus.ui.dialog.ShareDialog;
import com.welmenia.scfocus.ui.dialog.ShortVideoSettingDialog;
import com.welmenia.scfocus.ui.presenter.VideoNewsItemPresenter;
import com.welmenia.scfocus.ui.presenter.contract.ShortVideoNewItemContract;
import com.welmenia.scfocus.ui.sheet.NewsDetailDialog;
import com.welmenia.scfocus.ui.sheet.ShortVideoCommentsDialog;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ImageUtil;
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
 * 短视频图文
 */
public class VideoNewsLayer extends TUIVodLayer implements VideoSeekBar.VideoSeekListener, View.OnClickListener, ShortVideoNewItemContract.View, LayerEvent {

    private Activity mActivity;
    private boolean isActivity;
    LayerNewsVideoBinding binding;
    private final TUILayerBridge mLayerBridge;
    private final TUIShortVideoView mVideoView;
    private final LayerMessenger mMessenger;

    /**
     * Created with this layer as its view, so every request result comes back through the
     * ShortVideoNewItemContract.View callbacks below.
     */
    private VideoNewsItemPresenter presenter = new VideoNewsItemPresenter(this);
    private VideoNewsBean data;
    private ShortVideoSettingDialog dialogSetting;
    private ShortVideoCommentsDialog dialogComment;
    /**
     * Wall-clock time in milliseconds when the controller was bound; onControllerUnBind subtracts
     * it to report how long the item played.
     */
    private long time = 0;
    private long videoDuration = 0;
    /**
     * Last whole percent pushed to the seek bar, so the bar is redrawn only when the percent
     * changes and not on every progress tick.
     */
    private int lastProgressInt = 0;
    /**
     * Static, so a choice made in the settings dialog of one layer also applies to every other
     * instance of this class.
     */
    private static boolean isKeepAutoPlay = false;//是否自动连播
    private int playerHeight;// 视频播放时原高度，用于打开评论列表时还原播放器尺寸
    private int commentDialogHeight;// 评论列表打开时占据的高度

    private boolean point5;// 上报5秒
    private boolean point90;// 上报90%

    private boolean isLongPress = false;
    private float speed = 1.0f;
    /**
     * Holds the latest like and collection state; like() and collection() create an empty one when
     * counts have not loaded yet and then change it in place.
     */
    private SocialBean socialBean;
    private CreatorModel mCreatorModel;
    private NewsDetailBean mNewsDetailBean;
    /**
     * Set when the user leaves for the creator page or the login screen; the next onPlayBegin then
     * refetches creator details so the follow button matches any change made there.
     */
    private boolean isVcStatusMaybeChange;//创作者关注状态可能发生变化时

    /**
     * Only stores the collaborators; views do not exist until createView runs, so no method that
     * touches binding may be called before it.
     */
    public VideoNewsLayer(TUIShortVideoView videoView, LayerMessenger messenger, TUILayerBridge layerBridge, boolean isActivity) {
        this.mVideoView = videoView;
        this.mMessenger = messenger;
        this.mLayerBridge = layerBridge;
        this.isActivity = isActivity;
    }

    /**
     * Inflates and attaches the layout, measures the room for the comment sheet and wires every
     * clickable view to onClick. The comment sheet height is screen height minus status bar, minus
     * a 16:9 strip of screen width, minus 57 dp. Example: 2400 px high, 1080 px wide, 80 px status
     * bar and 57 dp worth 150 px gives 2400 - 80 - 607 - 150 = 1563 px, since 1080 * 9 / 16 is 607
     * in integer math.
     */
    @Override
    public View createView(ViewGroup parent) {
        binding = LayerNewsVideoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, true);
        mActivity = (Activity) binding.getRoot().getContext();
        int screenHeight = ScreenUtils.getScreenHeight(mActivity);
        int screenWidth = ScreenUtils.getScreenWidth(mActivity);
        int statusbarHeight = ScreenUtils.getStatusBarHeight(mActivity);
        commentDialogHeight = screenHeight - statusbarHeight - screenWidth * 9 / 16 - ScreenUtils.getTrueDp(mActivity, 57);
        // The like counter text view is only shown when the layer is hosted in an Activity.
        binding.tvZan.setVisibility(isActivity ? View.VISIBLE : View.GONE);
        binding.imgAvatar.setOnClickListener(this);
        binding.imgFollow.setOnClickListener(this);
        binding.llComment.setOnClickListener(this);
        binding.llLike.setOnClickListener(this);
        binding.llCollection.setOnClickListener(this);
        binding.llShare.setOnClickListener(this);
        binding.llSetting.setOnClickListener(this);
        binding.tvSubTitle.setOnClickListener(this);
        binding.tvAuthor.setOnClickListener(this);
        binding.imgClear.setOnClickListener(this);
        binding.imgFull.setOnClickListener(this);
        binding.ivMute.setOnClickListener(this);
        binding.tvDetail.setOnClickListener(this);

        GestureDetector gestureDetector = new GestureDetector(mVideoView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                // A tap while the comment sheet is open only closes the sheet through the bridge
                // and leaves playback as it is.
                boolean isPause = true;
                if (dialogComment != null && dialogComment.isShowing()) {
                    mLayerBridge.commentDialogPop(false);
                    isPause = false;
                }

                ITUIVodPlayer player = getPlayer();
                if (isPause && player != null) {
                    if (player.isPlaying()) {
                        player.pause();
                    } else {
                        mMessenger.sendEmptyMsg(LayerEventConstants.SHOW_LOADING);
                        player.resumePlay();
                    }
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent event) {
                // getX is the touch position in pixels inside the view, so the 360 and 720 bounds
                // are fixed pixel columns and do not scale with screen width.
                if (event.getX() < 360f || event.getX() > 720f) {//两侧长按2倍速，中间长按打开设置
                    showSpeed2x(true);
                } else {
                    openShortVideoDialog();
                }
            }
        });
        // Consumes every touch so the detector gets the whole gesture. GestureDetector has no
        // callback for releasing a long press, so ACTION_UP and ACTION_CANCEL are checked here to
        // drop back to the normal speed.
        binding.getRoot().setOnTouchListener((v, event) -> {
            gestureDetector.onTouchEvent(event);
            if (isLongPress && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)) {
                showSpeed2x(false);
            }
            return true;
        });

        return binding.getRoot();
    }

    /**
     * Turns the 2x hold on or off: it sets the rate and hides all overlay controls except the 2x
     * badge, whose frame animation runs only while held. Releasing restores the rate chosen in the
     * settings dialog, not 1.0. The clear button keeps its state when entering 2x but is always
     * hidden on release.
     */
    private void showSpeed2x(boolean show) {
        isLongPress = show;
        getPlayer().setRate(show ? 2.0f : speed);
        binding.llContent.setVisibility(show ? View.GONE : View.VISIBLE);
        binding.llAction.setVisibility(show ? View.GONE : View.VISIBLE);
        binding.llSeek.setVisibility(show ? View.GONE : View.VISIBLE);
        binding.ivMute.setVisibility(show ? View.GONE : View.VISIBLE);
        binding.tvDetail.setVisibility(show ? View.GONE : View.VISIBLE);
        // When show is true the clear button keeps whatever visibility it had; when false it is
        // forced to GONE.
        binding.imgClear.setVisibility(show ? binding.imgClear.getVisibility() : View.GONE);
        binding.llSpeed2x.setVisibility(show ? View.VISIBLE : View.GONE);
        judgeShowFullBtn(show);
        AnimationDrawable anim = (AnimationDrawable) binding.imgSpeed2x.getBackground();
        if (show) {
            anim.start();
        } else {
            anim.stop();
        }
    }

    @Override
    public String tag() {
        return "TUIVideoInfoLayer";
    }

    /**
     * Hides the pause icon and, only once after a flagged trip to the creator page or login,
     * refreshes creator details for the current item.
     */
    @Override
    public void onPlayBegin() {
        super.onPlayBegin();
        if (null != binding.imgPause) {
            binding.imgPause.setVisibility(View.GONE);
        }
        if (isVcStatusMaybeChange) {
            isVcStatusMaybeChange = false;
            presenter.getCreatorDetails(data.getCreatorId());
        }
    }

    @Override
    public void onPlayPause() {
        super.onPlayPause();
        if (null != binding.imgPause) {
            binding.imgPause.setVisibility(View.VISIBLE);
        }
    }

    /**
     * super is not called here, unlike onPlayBegin and onPlayPause; the pause icon is shown so a
     * finished video looks paused.
     */
    @Override
    public void onPlayEnd() {
        if (null != binding.imgPause) {
            binding.imgPause.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPlayEvent(ITUIVodPlayer player, int event, Bundle param) {
        if (isKeepAutoPlay && !isLongPress && !ShortVideoLandScapeActivity.isFullScreenPlaying) {
            if (event == 6001) {
                if (dialogSetting != null && dialogSetting.isShowing()) {
                    dialogSetting.dismiss();
                }
                mVideoView.startPlayIndex(mVideoView.getDataManager().getCurrentIndex() + 1);
            }
        }

        if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            setMute();
            // Both branches use render mode 1; only isLandVideo differs, and judgeShowFullBtn
            // reads it just after.
            if (player.getVodPlayer().getWidth() > player.getVodPlayer().getHeight()) {
                isLandVideo = true;
                player.setRenderMode(1);
            } else {
                isLandVideo = false;
                player.setRenderMode(1);
            }
            judgeShowFullBtn(false);
            Log.e("VideoNewsLayer", player.getVodPlayer().getWidth() + " || " + player.getVodPlayer().getHeight());
        }
    }

    @Override
    public void onPlayProgress(long total, long duration, long playable) {
        if (videoDuration != duration) {
            videoDuration = duration;
        }
        if (null != binding.seek && isShowing()) {
            int currentProgressInt = (int) (total * 1.0f / videoDuration * 100);
            if (lastProgressInt != currentProgressInt) {
                binding.seek.setAllProgress(currentProgressInt / 100f);
                lastProgressInt = currentProgressInt;
            }
        }

        // Sent once per binding, as soon as more than 5000 ms has played; point5 is reset in
        // onControllerBind.
        if (total > 5000) {
            if (!point5) {
                point5 = true;
                AppLogUtils.builder().event("ShortVideoContentEffective",
                        Tracking.ATTRIBUTE.EPISODEID, data.getId(),
                        Tracking.ATTRIBUTE.SOURCE_ITEM_NAME, TrackingExpendHelper.getInstance().getSourceItemName(),
                        Tracking.ATTRIBUTE.SOURCE_ITEM_TYPE, TrackingExpendHelper.getInstance().getSourceItemType(),
                        Tracking.ATTRIBUTE.SOURCE_SLOT_ROW_POSITION, TrackingExpendHelper.getInstance().getX(),
                        Tracking.ATTRIBUTE.SOURCE_SLOT_COLUMN_POSITION, TrackingExpendHelper.getInstance().getY());
            }
        }

        // Sent once per binding after 90% of the length: with a 60000 ms video, only once total
        // passes 54000.
        if (total > duration * 0.9) {
            if (!point90) {
                point90 = true;
                AppLogUtils.builder().event("ShortVideoContentComplete",
                        Tracking.ATTRIBUTE.EPISODEID, data.getId(),
                        Tracking.ATTRIBUTE.SOURCE_ITEM_NAME, TrackingExpendHelper.getInstance().getSourceItemName(),
                        Tracking.ATTRIBUTE.SOURCE_ITEM_TYPE, TrackingExpendHelper.getInstance().getSourceItemType(),
                        Tracking.ATTRIBUTE.SOURCE_SLOT_ROW_POSITION, TrackingExpendHelper.getInstance().getX(),
                        Tracking.ATTRIBUTE.SOURCE_SLOT_COLUMN_POSITION, TrackingExpendHelper.getInstance().getY());
            }
        }

    }

    @Override
    public void onExtInfoChanged(TUIVideoSource video) {
        super.onExtInfoChanged(video);
        if (SVDemoConstants.getEmptyEvent((Map) video.getExtInfo()) == 1) {
            if (getPlayer() != null) {
                getPlayer().setDisplayView(getVideoView().getDisplayView());
                getPlayer().resumePlay();
            }
            mVideoView.setPlayMode(2);
        } else {
            DemoSVGlobalConfig.instance().applyExtInfoConfig(video.getExtInfo(), getPlayer());
        }
    }

    @Override
    public void onControllerBind(TUIPlayerController controller) {
        show();
        binding.seek.setListener(this);
        DemoSVGlobalConfig.instance().applyPlayerGlobalConfig(getPlayer());
        point5 = false;
        point90 = false;
        time = System.currentTimeMillis();
        AppLogUtils.builder().event("ShortVideoContentStart",
                Tracking.ATTRIBUTE.SOURCE_ITEM_NAME, TrackingExpendHelper.getInstance().getSourceItemName(),
                Tracking.ATTRIBUTE.SOURCE_ITEM_TYPE, TrackingExpendHelper.getInstance().getSourceItemType(),
                Tracking.ATTRIBUTE.SOURCE_SLOT_ROW_POSITION, TrackingExpendHelper.getInstance().getX(),
                Tracking.ATTRIBUTE.SOURCE_SLOT_COLUMN_POSITION, TrackingExpendHelper.getInstance().getY(),
                Tracking.ATTRIBUTE.EPISODEID, data.getId());
    }

    @Override
    public void onControllerUnBind(TUIPlayerController controller) {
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
        AppLogUtils.builder().event("ShortVideoContentExit",
                Tracking.ATTRIBUTE.SOURCE_ITEM_NAME, TrackingExpendHelper.getInstance().getSourceItemName(),
                Tracking.ATTRIBUTE.SOURCE_ITEM_TYPE, TrackingExpendHelper.getInstance().getSourceItemType(),
                Tracking.ATTRIBUTE.SOURCE_SLOT_ROW_POSITION, TrackingExpendHelper.getInstance().getX(),
                Tracking.ATTRIBUTE.SOURCE_SLOT_COLUMN_POSITION, TrackingExpendHelper.getInstance().getY(),
                Tracking.ATTRIBUTE.EPISODEID, data.getId(),
                Tracking.ATTRIBUTE.PLAY_DURATION, (System.currentTimeMillis() - time) / 1000);
    }

    @Override
    public void onBindData(TUIVideoSource video) {
        this.data = (VideoNewsBean) video.getExtInfo();
        mNewsDetailBean = null;
        mCreatorModel = null;
        binding.tvSubTitle.setText("");
        binding.tvTitle1.setText("");
        binding.tvAuthor.setText("");
        binding.etv1.setVisibility(View.GONE);
        // An allowLike value of 1 hides the like button; any other value shows it.
        // getNewsDetailSuccess checks the same flag again on the detail.
        if (data.getAllowLike() == 1) {
            binding.llLike.setVisibility(View.GONE);
        } else {
            binding.llLike.setVisibility(View.VISIBLE);
        }
        // The bean's title and author are shown at once; getNewsDetailSuccess and
        // updateCreatorInfo may replace them when their responses arrive.
        setTitle(data.getTitle(), data.getSubTitle());
        if (!TextUtils.isEmpty(data.getCreatorName())) {
            binding.tvAuthor.setText("@" + data.getCreatorName());
        }
        String url = StringUtils.getNormalImgPath(data.getNewsUrl());
        // Creator details are requested here by the bean's creator id and may be requested again
        // by the detail's creator id once the detail loads.
        presenter.getNewsDetail(url);
        ImageUtil.circleImg(binding.getRoot().getContext(), data.getCreatorSmallImg(), binding.imgAvatar);
        judgeShowFullBtn(false);
        clearPlaying(false);
        presenter.getCreatorDetails(data.getCreatorId());
        presenter.getSocialNum(data.getId(), ItemTypeEnum.NEWS);
        if (TextUtils.isEmpty(data.getCreatorId())) {
            binding.imgFollow.setVisibility(View.GONE);
        } else {
            binding.imgFollow.setVisibility(View.VISIBLE);
        }
        //添加历史  普通新闻
        saveHistory(0, data);
    }

    /**
     * Writes a browsing-history row keyed by item id and news type. If a row exists only its
     * comment count is updated; otherwise a new row is filled from the bean with news type 0. A
     * database error is printed and ignored, so history never blocks binding.
     */
    public void saveHistory(int commentNum, VideoNewsBean newsDataBean) {
        if (newsDataBean == null) {
            return;
        }

        ScanHistoryModel historyModel = DbService.getInstance().getScanHistoryDao().queryRecordsById(newsDataBean.getId(), ItemTypeEnum.NEWS.getValue());
        if (historyModel != null) {
            historyModel.setCommentNum(commentNum);
        } else {
            historyModel = new ScanHistoryModel();
            historyModel.setNewsId(newsDataBean.getId());
            historyModel.setNewsImage(newsDataBean.getCoverUrl());
            historyModel.setNewsTitle(newsDataBean.getTitle());
            historyModel.setCommentNum(commentNum);
            historyModel.setNewsType(0);
            historyModel.setType(ItemTypeEnum.NEWS.getValue());
        }
        try {
            DbService.getInstance().getScanHistoryDao().addOrUpdate(historyModel);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onStartDrag(VideoSeekBar seekBar) {
        binding.tvProgress.setVisibility(View.VISIBLE);
        binding.llContent.setVisibility(View.GONE);
        binding.llAction.setVisibility(View.GONE);
    }

    @Override
    public void onDragBarChanged(VideoSeekBar seekBar, float x, float v) {
        if (binding.tvProgress != null) {
            binding.tvProgress.post(() -> {
                String currentStr = ProUtil.formattedTime((long) (videoDuration * v) / 1000);
                String totalStr = ProUtil.formattedTime(videoDuration / 1000);
                StringBuilder builder = new StringBuilder();
                builder.append(currentStr).append("/").append(totalStr);
                binding.tvProgress.setText(builder.toString());
            });
        }
    }

    @Override
    public void onDragDone(VideoSeekBar seekBar) {
        TUIPlayerController controller = getPlayerController();
        // Seeks only when a length is known, and seeks in seconds: 120000 ms at a bar progress of
        // 0.5 seeks to 60.
        if (controller != null && videoDuration > 0) {
            controller.seekTo((int) (videoDuration * seekBar.getBarProgress() / 1000));
        }
        binding.tvProgress.setVisibility(View.GONE);
        binding.llContent.setVisibility(View.VISIBLE);
        binding.llAction.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        TrackInstrument.trackViewOnClick(v);
        // Opening the creator page needs a loaded detail with a creator id; the refresh flag is
        // set anyway.
        if (v == binding.imgAvatar || v == binding.tvAuthor) {
            isVcStatusMaybeChange = true;
            if (mNewsDetailBean != null && !TextUtils.isEmpty(mNewsDetailBean.getVcId())) {
                VcDetailActivity.startActivity((Activity) binding.getRoot().getContext(), mNewsDetailBean.getVcId());
            }
        } else if (v == binding.imgFollow) {
            // A logged-in user with creator details loaded can only subscribe here, when
            // isSubscribe is 0. The button is hidden and a success toast shown right away, without
            // waiting for the request. A logged-out user goes to login and creator data is
            // refetched on the next play begin.
            if (UserManager.getInstance().isLoginS()) {
                if (mCreatorModel == null || mCreatorModel.getVcId() == null) {
                    return;
                }
                if (mCreatorModel.getIsSubscribe() == 0) {
                    presenter.subVcreator(mCreatorModel.getVcId());
                    binding.imgFollow.setVisibility(View.INVISIBLE);
                    ToastUtils.showShort("关注成功");
                }
            } else {
                isVcStatusMaybeChange = true;
                LoginActivity.startActivity((Activity) binding.getRoot().getContext());
            }
        } else if (v == binding.tvSubTitle) {
            // The subtitle only opens the detail sheet for news type 4; other types ignore the
            // tap.
            if (mNewsDetailBean != null && mNewsDetailBean.getNewsType() == 4) {
                showDetailDialog();
            }
        } else if (v == binding.llComment) {
            comment();
        } else if (v == binding.llLike) {
            like();
        } else if (v == binding.llCollection) {
            collection();
        } else if (v == binding.llShare) {
            share();
        } else if (v == binding.llSetting) {
            openShortVideoDialog();
        } else if (v == binding.imgClear) {
            clearPlaying(false);
        } else if (v == binding.imgFull) {
            // The bridge is told not to pause once and the play mode is changed before the
            // landscape activity takes over this player.
            mLayerBridge.setNeedPauseOnce(false);
            mVideoView.setPlayMode(2);
            ShortVideoLandScapeActivity.startLandScapeActivity(getPlayer(), binding.getRoot().getContext());
        } else if (v == binding.tvDetail) {
            toNewsDetail();
        } else if (v == binding.ivMute) {
            // Flips the shared mute flag, then setMute applies it to the player and icon.
            ConstantHolder.getInstance().setShortVideoMute(!ConstantHolder.getInstance().isShortVideoMute());
            setMute();
        }
    }

    /**
     * A new dialog is built on each call with the current speed and auto-play flag; the third flag
     * is true when the layer is not hosted in an Activity. A chosen speed is stored and applied at
     * once, and later 2x holds return to it.
     */
    private void openShortVideoDialog() {
        dialogSetting = new ShortVideoSettingDialog(binding.getRoot().getContext(), speed, isKeepAutoPlay, !isActivity, new ShortVideoSettingDialog.ShorVideoCallback() {
            @Override
            public void setSpeed(float speed) {
                VideoNewsLayer.this.speed = speed;
                getPlayer().setRate(VideoNewsLayer.this.speed);
            }

            @Override
            public void cleanScreen() {
                clearPlaying(true);
            }

            @Override
            public void autoPlaying(boolean isKeepPlay) {
                isKeepAutoPlay = isKeepPlay;
            }
        });
        dialogSetting.show();
    }

    /**
     * Passing true hides the text, actions, seek bar and mute button and shows the clear button,
     * which calls back with false to restore them. For news type 4 the detail link stays INVISIBLE
     * whatever the mode.
     */
    private void clearPlaying(boolean isCleanScreen) {
        binding.llContent.setVisibility(isCleanScreen ? View.GONE : View.VISIBLE);
        binding.llAction.setVisibility(isCleanScreen ? View.GONE : View.VISIBLE);
        binding.llSeek.setVisibility(isCleanScreen ? View.GONE : View.VISIBLE);
        binding.imgClear.setVisibility(isCleanScreen ? View.VISIBLE : View.GONE);
        binding.ivMute.setVisibility(isCleanScreen ? View.GONE : View.VISIBLE);
        if (mNewsDetailBean != null && mNewsDetailBean.getNewsType() == 4) {
            binding.tvDetail.setVisibility(View.INVISIBLE);
        } else {
            binding.tvDetail.setVisibility(isCleanScreen ? View.GONE : View.VISIBLE);
        }
        judgeShowFullBtn(isCleanScreen);
    }

    /**
     * Set on each playback begin from the video's width and height.
     */
    private boolean isLandVideo = false;

    /**
     * The full-screen button shows only outside clean-screen mode, with an item bound and a
     * landscape video.
     */
    private void judgeShowFullBtn(boolean isCleanScreen) {
        if (isCleanScreen) {
            binding.imgFull.setVisibility(View.GONE);
        } else {
            binding.imgFull.setVisibility(data == null || !isLandVideo ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void on401() {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void getNewsDetailSuccess(NewsDetailBean newsDetailBean) {
        this.mNewsDetailBean = newsDetailBean;
        if (newsDetailBean != null) {
            if (newsDetailBean.getNewsType() == 4) {
                binding.tvDetail.setVisibility(View.INVISIBLE);
            } else {
                binding.tvDetail.setVisibility(View.VISIBLE);
            }
            if (mNewsDetailBean.getAllowLike() == 1) {
                binding.llLike.setVisibility(View.GONE);
            } else {
                binding.llLike.setVisibility(View.VISIBLE);
            }
            setTitle(newsDetailBean.getNewsTitle(), newsDetailBean.getNewsSubTitle());
            if (!TextUtils.isEmpty(newsDetailBean.getVcId())) {
                presenter.getCreatorDetails(newsDetailBean.getVcId());
            } else {
                binding.imgAvatar.setVisibility(View.INVISIBLE);
                binding.tvAuthor.setText(newsDetailBean.getNewsSource());
            }
        }
    }

    @Override
    public void getSocialSuccess(SocialBean socialBean) {
        this.socialBean = socialBean;
        binding.tvLike.setText(socialBean.getLikeCount() == 0 ? "首赞" : StringUtils.getNum999(binding.getRoot().getContext(), socialBean.getLikeCount()));
        binding.tvComment.setText(socialBean.getCommentCount() == 0 ? "首评" : StringUtils.getNum999(binding.getRoot().getContext(), socialBean.getCommentCount()));
        binding.tvCollection.setText(socialBean.getCollectionCount() == 0 ? "收藏" : StringUtils.getNum999(binding.getRoot().getContext(), socialBean.getCollectionCount()));
        binding.imgLike.setImageResource(this.socialBean.isLike() ? R.mipmap.ic_sv_like_check : R.mipmap.ic_sv_like);
        binding.imgCollection.setImageResource(this.socialBean.isCollection() ? R.mipmap.ic_sv_collection_check : R.mipmap.ic_sv_collection);
    }

    @Override
    public void commentSuccess() {
        ToastUtils.showShort(com.blankj.utilcode.util.StringUtils.getString(R.string.comment_suc));
        // Starts a score thread with argument 2 after each successful comment.
        new AddScoreThread(2).start();
    }

    @Override
    public void commentFail(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void getRelatedVideosSuccess(List<NewsItemModel> picList) {

    }

    @Override
    public void getRelatedVideoFail(String msg) {

    }

    @Override
    public void getCreatorDetailsSuccess(CreatorModel creatorModel) {
        if (creatorModel != null) {
            mCreatorModel = creatorModel;
            if (mCreatorModel != null && mCreatorModel.getVcId() != null && mCreatorModel.getIsSubscribe() != 1) {
                binding.imgFollow.setVisibility(View.VISIBLE);
            }else {
                binding.imgFollow.setVisibility(View.INVISIBLE);
            }
        }

        if (creatorModel != null) {
            updateCreatorInfo(creatorModel);
            this.mCreatorModel = creatorModel;
            if (mNewsDetailDialog != null) {
                mNewsDetailDialog.setVc(mCreatorModel);
            }
            if (mNewsDetailDialog != null) {
                mNewsDetailDialog.setVc(mCreatorModel);
            }
        }
    }

    @Override
    public void getH5StringSuccess(String data) {

    }

    @Override
    public void getVoteSuccess(VoteResponse data) {

    }

    @Override
    public void getVoteFail() {

    }

    /**
     * Opens the comment sheet for this item and animates the player from full height to its
     * smallest over 300 ms. Dragging maps the sheet offset to a ratio: -1 gives 0, 0 gives 0.5 and
     * 1 gives 1. A ratio of exactly 0 tells the bridge the sheet is gone. Dismissal animates back
     * to full height over 200 ms.
     */
    private void openCommentDialog() {
        dialogComment = new ShortVideoCommentsDialog(mActivity, data.getId(), ItemTypeEnum.NEWS, new ShortVideoCommentsDialog.OnCommentDialogShow() {
            @Override
            public void onSlide(float slideOffset) {
                float scaleRation = (slideOffset + 1) / 2;
                setPlayerHeight(scaleRation);
                if (scaleRation == 0) {
                    mLayerBridge.commentDialogPop(false);
                }
            }

            @Override
            public void onDismiss() {
                ValueAnimator va = ValueAnimator.ofFloat(1, 0);
                va.addUpdateListener(valueAnimator -> {
                    float scaleRation = (float) valueAnimator.getAnimatedValue();
                    setPlayerHeight(scaleRation);
                });
                va.setDuration(200).start();
                mLayerBridge.commentDialogPop(false);
            }

            @Override
            public void showDialog() {
                new CommentDialog(mActivity, null, content -> {
                    // The new comment is shown in the list at once, before the request is sent.
                    dialogComment.updateFakeComment(content);
                    presenter.sendComment(data.getId(), ItemTypeEnum.NEWS.getValue(), content);
                }).show();
            }

            @Override
            public void onDialogKeyDown(int keyCode, KeyEvent event) {

            }

            @Override
            public void onCommentClick(NewAllCommentsListVo commentModel) {
                // Replying to a top-level comment passes that comment's id twice, for the reply
                // target and its thread.
                new CommentDialog(mActivity, com.blankj.utilcode.util.StringUtils.getString(R.string.answer_to, commentModel.getComment().getUser().getUserName()),
                        content -> presenter.sendComment(commentModel.getComment().getId(), commentModel.getComment().getId(), data.getId(), ItemTypeEnum.NEWS.getValue(), content)).show();
            }

            @Override
            public void onCommentSonClick(String operteUserId, NewsCommentBean subComment) {
                // Replying to a sub-comment passes the sub-comment id and the id of the user being
                // answered.
                new CommentDialog(mActivity, com.blankj.utilcode.util.StringUtils.getString(R.string.answer_to, subComment.getUser().getUserName()),
                        content -> presenter.sendComment(subComment.getId(), operteUserId, data.getId(), ItemTypeEnum.NEWS.getValue(), content)).show();
            }
        });
        dialogComment.show();

        ValueAnimator va = ValueAnimator.ofFloat(0, 1);
        va.addUpdateListener(valueAnimator -> {
            float scaleRation = (float) valueAnimator.getAnimatedValue();
            setPlayerHeight(scaleRation);
        });
        va.setDuration(300).start();
    }

    private void comment() {
        // Comments count as closed when the detail has not loaded yet as well as when allowComment
        // is 1.
        if (mNewsDetailBean == null || mNewsDetailBean.getAllowComment() == 1) {
            ToastUtils.showShort(com.blankj.utilcode.util.StringUtils.getString(R.string.comment_closed));
        } else {
            // The player height is read once, on the first opening, and setPlayerHeight always
            // works from it so repeated openings do not shrink the player further.
            if (playerHeight == 0) {
                playerHeight = getVideoView().getDisplayView().getHeight();
            }
            mLayerBridge.commentDialogPop(true);
            openCommentDialog();
        }
    }

    /**
     * Flips the like state and count locally at once and queues the request with the helper; no
     * login check is made here. Example: 0 likes, not liked, goes to liked with 1; liking off
     * again returns to 0 and the placeholder label.
     */
    private void like() {
        if (socialBean == null) {
            socialBean = new SocialBean();
        }
        socialBean.setLike(!socialBean.isLike());
        binding.imgLike.setImageResource(socialBean.isLike() ? R.mipmap.ic_sv_like_check : R.mipmap.ic_sv_like);
        socialBean.setLikeCount(socialBean.getLikeCount() + (socialBean.isLike() ? 1 : -1));
        binding.tvLike.setText(socialBean.getLikeCount() == 0 ? "首赞" : StringUtils.getNum999(binding.getRoot().getContext(), socialBean.getLikeCount()));
        CommentRequest request = new CommentRequest(ItemTypeEnum.NEWS.getValue(), data.getId());
        SuperLikeHttpHelper.getInstance().addData(request);
    }

    /**
     * Needs a login. The state and count flip locally first, then the local table and the server
     * are updated. Both calls for each branch sit in one try, so if the database call throws, the
     * presenter call after it is skipped.
     */
    private void collection() {
        if (!UserManager.getInstance().isLoginS()) {
            LoginActivity.startActivity((Activity) binding.getRoot().getContext());
            return;
        }
        if (socialBean == null) {
            socialBean = new SocialBean();
        }
        socialBean.setCollection(!socialBean.isCollection());
        binding.imgCollection.setImageResource(this.socialBean.isCollection() ? R.mipmap.ic_sv_collection_check : R.mipmap.ic_sv_collection);
        socialBean.setCollectionCount(socialBean.getCollectionCount() + (socialBean.isCollection() ? 1 : -1));
        binding.tvCollection.setText(socialBean.getCollectionCount() == 0 ? "收藏" : StringUtils.getNum999(binding.getRoot().getContext(), socialBean.getCollectionCount()));
        NewCollectionModel model = new NewCollectionModel(ItemTypeEnum.NEWS);
        model.setId(data.getId());
        model.setUserId(UserManager.getInstance().getUser().getUserId());
        try {
            if (socialBean.isCollection()) {
                DbService.getInstance().getNewCollectionDao().addOrUpdate(model);
                presenter.collectionAdd(data.getId(), ItemTypeEnum.NEWS.getValue());
            } else {
                DbService.getInstance().getNewCollectionDao().deleteById(data.getId());
                presenter.collectionDelete(data.getId(), ItemTypeEnum.NEWS.getValue());
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }


    private void share() {
        // The shared link is the share path plus the item id, with isFullScreen=true added as a
        // query parameter.
        ShareModel shareModel = new ShareModel(data.getTitle(), UrlUtils.linkUrls(data.getCoverUrl()), UrlUtils.addParam(Constants.NEWS_SHARE_H5_PATH + data.getId(), "isFullScreen", "true"));
        new ShareDialog(binding.getRoot().getContext(), true, shareModel).show();
    }


    /**
     * Sets the display view height to the saved player height minus the given share of the sheet
     * height. Example: 2320 px player, 1563 px sheet, ratio 0.5 gives 2320 - 781 = 1539 px; ratio
     * 0 gives the full 2320.
     */
    private void setPlayerHeight(float scaleRation) {
        View playerHeightView = getVideoView().getDisplayView();
        ViewGroup.LayoutParams videohParams = playerHeightView.getLayoutParams();
        videohParams.height = playerHeight - (int) (commentDialogHeight * scaleRation);
        playerHeightView.setLayoutParams(videohParams);
    }

    @Override
    public void onLayerEvent(int eventCode, int param) {
        if (eventCode == 101) {
            if (ConstantHolder.getInstance().isShortVideoMute()) {
                ConstantHolder.getInstance().setShortVideoMute(false);
                if (getPlayer() != null) {
                    setMute();
                }
            }
        }
    }

    /**
     * Clears both lines first, then shows each line only when its text is non-empty, so an empty
     * subtitle or title collapses to GONE.
     */
    private void setTitle(String title, String subTitle) {
        binding.tvSubTitle.setText("");
        binding.tvTitle1.setText("");

        if (!TextUtils.isEmpty(subTitle)) {
            binding.tvSubTitle.setVisibility(View.VISIBLE);
            binding.tvSubTitle.setText(subTitle);
        } else {
            binding.tvSubTitle.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(title)) {
            binding.tvTitle1.setVisibility(View.VISIBLE);
            binding.tvTitle1.setText(title);
        } else {
            binding.tvTitle1.setVisibility(View.GONE);
        }
    }

    private void setContent(String content) {
        if (TextUtils.isEmpty(content)) {
            binding.etv1.setVisibility(View.VISIBLE);
            binding.etv1.setText(content);
        } else {
            binding.etv1.setVisibility(View.GONE);
        }
    }

    public void updateCreatorInfo(CreatorModel creatorModel) {
        if (creatorModel != null && binding != null) {
            mCreatorModel = creatorModel;
            if (mCreatorModel.getVcName() != null) {
                binding.tvAuthor.setText("@" + mCreatorModel.getVcName());
                ImageUtil.circleImg(binding.getRoot().getContext(), mCreatorModel.getVcSmallImg(), binding.imgAvatar);
                binding.imgAvatar.setVisibility(View.VISIBLE);
            } else {
                binding.imgAvatar.setVisibility(View.INVISIBLE);
            }
            if (mCreatorModel != null && mCreatorModel.getVcId() != null && mCreatorModel.getIsSubscribe() != 1) {
                binding.imgFollow.setVisibility(View.VISIBLE);
            } else {
                binding.imgFollow.setVisibility(View.INVISIBLE);
            }
        }

    }

    private NewsDetailDialog mNewsDetailDialog;
    showdDialogEvent showDialogEvent;

    /**
     * Needs both the detail and the creator, otherwise nothing opens. The sheet hides the overlay
     * and animates a 0..1 ratio over 300 ms to the listener set through setShowDialogEvent, with
     * no resizing done here. Dismissing runs 1..0 over 200 ms and restores the overlay. A follow
     * change inside the sheet updates the creator and reruns getCreatorDetailsSuccess to refresh
     * the follow button.
     */
    private void showDetailDialog() {
        if (mNewsDetailBean == null || mCreatorModel == null) {
            return;
        }
        mNewsDetailDialog = new NewsDetailDialog((Activity) binding.getRoot().getContext(), mNewsDetailBean, mCreatorModel, new NewsDetailDialog.OnCommentDialogShow() {
            @Override
            public void onSlide(float slideOffset) {
                float scaleRation = (slideOffset + 1) / 2;
                if (showDialogEvent != null) {
                    showDialogEvent.showDialog(scaleRation);
                }
            }

            @Override
            public void onDismiss() {
                ValueAnimator va = ValueAnimator.ofFloat(1, 0);
                va.addUpdateListener(valueAnimator -> {
                    float scaleRation = (float) valueAnimator.getAnimatedValue();
                    if (showDialogEvent != null) {
                        showDialogEvent.showDialog(scaleRation);
                    }
                });
                va.setDuration(200).start();
                clearPlaying(false);
            }

            @Override
            public void toLogin() {
                LoginActivity.startActivity((Activity) binding.getRoot().getContext());
            }

            @Override
            public void onVcFollow(int isFollow) {
                if (mCreatorModel != null) {
                    mCreatorModel.setIsSubscribe(isFollow);
                    getCreatorDetailsSuccess(mCreatorModel);
                }
            }

            @Override
            public void onDialogKeyDown(int keyCode, KeyEvent event) {

            }
        });
        mNewsDetailDialog.show();
        clearPlaying(true);


        ValueAnimator va = ValueAnimator.ofFloat(0, 1);
        va.addUpdateListener(valueAnimator -> {
            float scaleRation = (float) valueAnimator.getAnimatedValue();
            if (showDialogEvent != null) {
                showDialogEvent.showDialog(scaleRation);
            }
        });
        va.setDuration(300).start();
    }

    /**
     * Reads the shared mute flag, applies it to the player and picks the icon; it needs a player,
     * so callers run it only once playback has begun, or guard it.
     */
    private void setMute() {
        getPlayer().setMute(ConstantHolder.getInstance().isShortVideoMute());
        if (ConstantHolder.getInstance().isShortVideoMute()) {
            binding.ivMute.setImageResource(R.mipmap.ic_mute_full_news);

        } else {
            binding.ivMute.setImageResource(R.mipmap.ic_unmute_full_news);

        }

    }

    /**
     * The item's allowComment is inverted: a bean value of 1 becomes 0 and any other value becomes
     * 1. The detail screen opens only after the detail has loaded and when its type is not 4.
     */
    private void toNewsDetail() {
        NewsItemModel itemModel = new NewsItemModel();
        itemModel.setNewsUrl(data.getNewsUrl());
        itemModel.setNewsTitle(data.getTitle());
        itemModel.setNewsId(data.getId());
        itemModel.setVcreatorName(data.getCreatorName());
        itemModel.setVcreatorId(data.getCreatorId());
        itemModel.setNewsTitle(data.getTitle());
        itemModel.setAllowComment(data.getAllowComment() == 1 ? 0 : 1);
        if (mNewsDetailBean != null && mNewsDetailBean.getNewsType() != 4) {
            NewsDetailActivity.startActivity((Activity) binding.getRoot().getContext(), itemModel);
        }
    }

    /**
     * The listener receives the 0..1 ratio while the detail sheet opens, is dragged or closes;
     * without one, showDetailDialog still works but reports nothing.
     */
    public void setShowDialogEvent(VideoNewsLayer.showdDialogEvent event) {
        this.showDialogEvent = event;
    }

    public interface showdDialogEvent {
        void showDialog(float alpha);
    }
}
