/*
 * Shows one live broadcast chosen by id. It asks the presenter for the detail, and the result
 * drives the header, the player, the product carousel and the like, comment and collect widgets.
 * The first entry of the model's stream list plays on open, and the multi-angle dialog switches
 * between entries. Ordinary streams go to the embedded video player; VR streams go to a NodePlayer
 * drawn through MDVRLibrary on a fresh GLSurfaceView, and each path tears the other down first.
 * Pushed room and chat messages arrive through onMsgRecieve and are forwarded to the pager
 * fragments. Collections, subscriptions and likes are mirrored in the local database, and
 * onDestroy unregisters everything and reports the viewing time.
 */
package com.welmenia.scfocus.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.nodemedia.NodePlayer;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.aliyun.im.AliVCIMEngine;
import com.aliyun.im.AliVCIMGroupInterface;
import com.aliyun.im.interaction.ImAuth;
import com.aliyun.im.interaction.ImGroupInfo;
import com.aliyun.im.interaction.ImJoinGroupReq;
import com.aliyun.im.interaction.ImJoinGroupRsp;
import com.aliyun.im.interaction.ImLinkStateEvent;
import com.aliyun.im.interaction.ImLoginReq;
import com.aliyun.im.interaction.ImSdkCallback;
import com.aliyun.im.interaction.ImSdkListener;
import com.aliyun.im.interaction.ImSdkValueCallback;
import com.aliyun.im.interaction.ImTokenCallback;
import com.asha.vrlib.MDVRLibrary;
import com.dralenex.player.config.PlayerActionConfigurator;
import com.dralenex.player.config.UiConfigurator;
import com.dralenex.player.listener.ListenerConfig;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.application.H5PathEnum;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.application.cache.SharedPreferencesUtil;
import com.welmenia.scfocus.application.helper.TrackingExpendHelper;
import com.welmenia.scfocus.beans.NewsCommentBean;
import com.welmenia.scfocus.beans.NewsSocialBean;
import com.welmenia.scfocus.beans.lottery.LotteryModel;
import com.welmenia.scfocus.beans.lottery.LotteryResultModel;
import com.welmenia.scfocus.beans.model.LiveDetailModel;
import com.welmenia.scfocus.beans.model.LiveRoomCommentModel;
import com.welmenia.scfocus.beans.model.ProductModel;
import com.welmenia.scfocus.beans.model.ShareModel;
import com.welmenia.scfocus.beans.model.StreamModel;
import com.welmenia.scfocus.beans.request.CommentRequest;
import com.welmenia.scfocus.beans.request.GiftRequest;
import com.welmenia.scfocus.beans.request.TrackLogRequest;
import com.welmenia.scfocus.beans.response.LiveTokenResponse;
import com.welmenia.scfocus.data.DbService;
import com.welmenia.scfocus.data.Model.LikeHistoryModel;
import com.welmenia.scfocus.data.Model.NewCollectionModel;
import com.welmenia.scfocus.data.Model.SubscribeLiveModel;
import com.welmenia.scfocus.databinding.ActivityLiveDetailBinding;
import com.welmenia.scfocus.databinding.LayoutDvPlayerFullUiBinding;
import com.welmenia.scfocus.feed.model.VideoModel;
import com.welmenia.scfocus.push.IMsgRecieve;
import com.welmenia.scfocus.push.JPushService;
import com.welmenia.scfocus.push.PushUtil;
import com.welmenia.scfocus.server.thread.AddScoreThread;
import com.welmenia.scfocus.server.thread.UploadBehaviorThread;
import com.welmenia.scfocus.ui.dialog.CommentDialog;
import com.welmenia.scfocus.ui.dialog.MultiViewShowDialog;
import com.welmenia.scfocus.ui.dialog.PlayerShareSheetDialog;
import com.welmenia.scfocus.ui.dialog.ProductDialog;
import com.welmenia.scfocus.ui.dialog.ShareDialog;
import com.welmenia.scfocus.ui.dialog.ShareScreenDialog;
import com.welmenia.scfocus.ui.dialog.lottery.LotteryDetailDialog;
import com.welmenia.scfocus.ui.dialog.lottery.LotteryDialog;
import com.welmenia.scfocus.ui.dialog.lottery.LotteryFailDialog;
import com.welmenia.scfocus.ui.dialog.lottery.LotterySuccessDialog;
import com.welmenia.scfocus.ui.fragment.living.ChatRoomFragment;
import com.welmenia.scfocus.ui.fragment.living.LiveIntroFragment;
import com.welmenia.scfocus.ui.fragment.living.LiveRoomFragment;
import com.welmenia.scfocus.ui.newbase.NewBaseActivity;
import com.welmenia.scfocus.ui.presenter.LiveDetailPresenter;
import com.welmenia.scfocus.ui.presenter.contract.LiveDetailContract;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.DateUtils;
import com.welmenia.scfocus.utils.GsonUtil;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.StringUtils;
import com.welmenia.scfocus.utils.UrlUtils;
import com.welmenia.scfocus.utils.UserManager;
import com.welmenia.scfocus.utils.superlike.SuperLikeHttpHelper;
import com.welmenia.scfocus.widget.floatwindow.FloatWindow;
import com.tencent.liteav.demo.superplayer.model.entity.VideoQuality;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.json.JSONObject;

/**
 * Serves as the presenter's view, as the single click listener for every control wired in
 * initListener, and as the push receiver registered in getDetailSuccess.
 */
public class LiveDetailActivity extends NewBaseActivity<LiveDetailPresenter> implements LiveDetailContract.View, View.OnClickListener, IMsgRecieve {
    ActivityLiveDetailBinding binding;
    /**
     * Assigned only in initFullScreenButton, which runs when the player binds its full-screen
     * layout, so it stays null until the first switch to full screen.
     */
    private LayoutDvPlayerFullUiBinding layoutDvPlayerFullUiBinding;
    /**
     * The list order is the pager order, so index 0 is the room feed, 1 the intro and 2 the chat;
     * the tab handlers in onClick rely on these indexes.
     */
    public List<Fragment> mFragmentList;
    public LiveRoomFragment mLiveRoomFragment;
    public LiveIntroFragment mLiveIntroFragment;
    public ChatRoomFragment mChatRoomFragment;
    /**
     * Holds the most recently opened comment dialog; each reply, mention or comment tap builds a
     * new one and replaces the reference.
     */
    public CommentDialog mCommentDialog;

    private LiveDetailModel mLiveDetailModel;
    private String mLiveId;
    /**
     * Address and cover of the stream last handed to the embedded player by playGSYVideo.
     */
    private String mCurVideoUrl, mCurVideoCover;
    /**
     * Set in setUi when the detail lists more than one stream; playGSYVideo then shows the
     * multi-view banner.
     */
    private boolean mIsMultiAngel = false;

    private NodePlayer mNodePlayer;
    private ImSdkListener mImSdkListener;
    private MDVRLibrary mVRLibrary;
    private GLSurfaceView mVrSurface;

    /**
     * mIsVr is true while the NodePlayer path is active; onResume and onKeyDown touch the VR audio
     * only when it is set.
     */
    private boolean mIsVr = false, mIsManualPause = false;
    /**
     * Already passed through UrlUtils.linkVideoUrls; the same value feeds NodePlayer and the
     * full-screen VRActivity.
     */
    private String mVrStreamUrl;
    /**
     * Countdown to a reserved broadcast's start, created in setUi and cancelled in onDestroy.
     */
    private CountDownTimer advanceDownTimer;
    /**
     * Starts from the social counts, grows by each pushed chat batch, and is handed to saveHistory
     * on destroy.
     */
    public int mCommentNum;
    private Bitmap mBitmapFinalScreen;
    private LotteryDialog mLotteryDialog;
    private List<ProductModel> mProductModels;
    /**
     * Index of the product the next productRunnable run will display.
     */
    private int mProductPos;
    /**
     * Created only in getDetailSuccess when products are enabled; the product runnable and the
     * close-product button post to it.
     */
    private Handler mHandler;
    /**
     * Wall-clock millis taken in initView; onDestroy derives the watch duration from it.
     */
    private long mStartReadTime;
    private MultiViewShowDialog mMultiViewShowDialog;
    private NewsSocialBean mNewsSocialBean;

    /**
     * Like state for this live id, loaded from the local like history or a fresh model when none
     * exists.
     */
    private LikeHistoryModel mLikeHistoryModel;

    /**
     * Fills the product card from mProductModels[mProductPos]. When there are several products, it
     * reposts itself after 5000 ms and advances the index, wrapping at the end. With three
     * products the card cycles 0, 1, 2, 0 five seconds apart. With one product it is drawn once
     * and not rescheduled. The post precedes the increment, but the index is read only when the
     * next run fires, so that run sees the advanced value.
     */
    private final Runnable productRunnable = new Runnable() {
        @Override
        public void run() {
            binding.llProductsDetail.setVisibility(View.VISIBLE);
            ImageUtil.setNewsImage(LiveDetailActivity.this, mProductModels.get(mProductPos).getProductCover(), binding.ivProductCover);
            binding.tvProductName.setText(mProductModels.get(mProductPos).getProductName());
            binding.tvProductPrice.setText("\uffe5" + mProductModels.get(mProductPos).getProductPrice());
            if (mProductModels.get(mProductPos).getShowPriceBase() == 1) {  //如果要展示原价
                binding.tvProductPriceBase.setVisibility(View.VISIBLE);
            } else {
                binding.tvProductPriceBase.setVisibility(View.GONE);
            }
            if (mProductModels.size() > 1) { //超过一件商品
                mHandler.postDelayed(productRunnable, 5000);
                if (++mProductPos == mProductModels.size()) { //轮播
                    mProductPos = 0;
                }
            }
        }
    };

    @Override
    public View getLayoutRes() {
        // The binding is created here, and bindContentView and every handler below read it, so it
        // must exist before initView runs.
        binding = ActivityLiveDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * The liveId extra written here is the only input initView reads back.
     */
    public static void startActivity(Context context, String liveId) {
        Intent intent = new Intent(context, LiveDetailActivity.class);
        intent.putExtra("liveId", liveId);
        context.startActivity(intent);
    }

    /**
     * Adds NEW_TASK so a non-activity context can launch it, and CLEAR_TOP so an instance already
     * in the task has everything above it removed.
     */
    public static void startActivityFlag(Context context, String liveId) {
        Intent intent = new Intent(context, LiveDetailActivity.class);
        intent.putExtra("liveId", liveId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarTextBlack();

        mLiveId = getIntent().getStringExtra("liveId");

        tracking(mLiveId);
        // The timer starts on view creation, not when playback begins, so loading time counts
        // toward the reported watch duration.
        mStartReadTime = System.currentTimeMillis();
        mFragmentList = new ArrayList<>();
        mLiveRoomFragment = new LiveRoomFragment();
        mLiveIntroFragment = new LiveIntroFragment();
        mChatRoomFragment = new ChatRoomFragment();
        // One Bundle is shared by all three fragments; each reads the same liveId from its
        // arguments.
        Bundle bundle = new Bundle();
        bundle.putString("liveId", mLiveId);
        mLiveRoomFragment.setArguments(bundle);
        mLiveIntroFragment.setArguments(bundle);
        mChatRoomFragment.setArguments(bundle);

        mFragmentList.add(mLiveRoomFragment);
        mFragmentList.add(mLiveIntroFragment);
        mFragmentList.add(mChatRoomFragment);
        // Returns the prebuilt fragments by position, so the pager never creates new instances.
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }
        };
        // Sets the offscreen limit to the page count (3), so no page is torn down while the user
        // switches tabs, and pushed data can still be forwarded to it.
        binding.vpViewpager.setOffscreenPageLimit(mFragmentList.size());//预加载所有页
        binding.vpViewpager.setAdapter(fragmentPagerAdapter);

        // This is the first detail request; the retry hook calls the same path, so a retry repeats
        // the whole load.
        retryHttp();

        // The collect icon comes from the local database before any network result arrives.
        initCollect();
    }

    @Override
    protected View bindContentView() {
        return binding.viewContent;
    }

    @Override
    protected void retryHttp() {
        initData();
    }

    @Override
    protected void initData() {
        // The loading view stays until getDetailSuccess or getDetailFail replaces it.
        showLoadingView();
        mPresenter.getDetail(mLiveId);
    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(this);
        binding.ivShare.setOnClickListener(this);
        binding.tvLivingRoom.setOnClickListener(this);
        binding.tvBrief.setOnClickListener(this);
        binding.rlBarrageRoom.setOnClickListener(this);
        // Selects the first tab through the same handler a tap uses, so tab styling and pager
        // index are set in one place.
        onClick(binding.tvLivingRoom);
        binding.ivVrFull.setOnClickListener(this);
        binding.llVrGuide.setOnClickListener(this);
        binding.ivVrVolume.setOnClickListener(this);
        binding.ivGyroscope.setOnClickListener(this);
        binding.rlMainAngle.setOnClickListener(this);
        binding.liveSub.tvLiveSub.setOnClickListener(this);
        binding.ivCollect.setOnClickListener(this);
        binding.bottom.tvInputComment.setOnClickListener(this);
        binding.pagLike.setOnClickListener(this);
        binding.imgLikeFlag.setOnClickListener(this);
        binding.ivLottery.setOnClickListener(this);
        binding.llProducts.setOnClickListener(this);
        binding.ivCloseProduct.setOnClickListener(this);
        binding.llProductsDetail.setOnClickListener(this);
        // Lets the lottery button be swiped sideways as well as tapped.
        binding.ivLottery.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN: //手指按下
                        // Records the press x in the startX field declared further down.
                        startX = motionEvent.getX();
                        break;
                    case MotionEvent.ACTION_UP: //手指松开
                    case MotionEvent.ACTION_CANCEL:
                        float endX = motionEvent.getX();
                        float moveX = endX - startX;
                        // A release right of the press slides the button back to offset 0. A
                        // release left of it slides the button out by the ScreenUtils.getTrueDp
                        // value for 90.
                        if (moveX > 0) {
                            binding.ivLottery.animate().translationX(0).setDuration(200).start();
                        } else if (moveX < 0) {
                            binding.ivLottery.animate().translationX(-ScreenUtils.getTrueDp(LiveDetailActivity.this, 90)).setDuration(200).start();
                        } else {
                            // A release at the same x returns false, so the view's own touch
                            // handling turns it into a click that opens the lottery dialog; swipes
                            // return true and consume the release.
                            return false;
                        }
                        return true;
                }
                return false;
            }
        });

        // The chat fragment calls back here to open a comment dialog for a reply or an @ mention.
        mChatRoomFragment.setOnCommentClick(new ChatRoomFragment.OnCommentClick() {
            @Override
            public void sendCommentToSb(String username, NewsCommentBean bean) {
                // A reply passes the target comment's id as both of the first two sendComment
                // arguments, along with the live id and type.
                mCommentDialog = new CommentDialog(LiveDetailActivity.this, username, s -> {
                    //回复某人
                    mPresenter.sendComment(bean.getId(),
                            bean.getId(), mLiveId, ItemTypeEnum.LIVE.getValue(), s, 100);
                });
                mCommentDialog.show();
            }

            @Override
            public void sendAtToSb(String username) {
                // A mention sends the username and the typed text joined with no separator added
                // here.
                mCommentDialog = new CommentDialog(LiveDetailActivity.this, username, s -> {
                    //评论
                    mPresenter.sendComment(mLiveId, ItemTypeEnum.LIVE.getValue(), username + s, 100);
                });
                mCommentDialog.show();
            }
        });
    }

    @Override
    protected LiveDetailPresenter bindPresenter() {
        return new LiveDetailPresenter();
    }

    /**
     * Builds the page from mLiveDetailModel and must run only after getDetailSuccess has stored
     * it.
     */
    private void setUi() {
        // Tags this device with the live id for push delivery; onDestroy clears the tag.
        PushUtil.addJPushTag(this, mLiveId);
        // More than one stream enables the angle selector, whose label carries the stream count.
        if (ListUtils.isListValued(mLiveDetailModel.getStream())
                && mLiveDetailModel.getStream().size() > 1) {
            mIsMultiAngel = true;
            binding.rlMainAngle.setVisibility(View.VISIBLE);
            binding.tvMultiTitle.setText(getString(R.string.present_angle, mLiveDetailModel.getStream().size()));
        } else {
            binding.rlMainAngle.setVisibility(View.GONE);
        }

        // Both video containers start hidden, and the chosen play path below reveals its own.
        binding.player.setVisibility(View.GONE);
        binding.flVideo.setVisibility(View.GONE);
        binding.tvTitle.setText(mLiveDetailModel.getAnchor().getUserName());

        // For status 0, the subscribe button text reflects whether a local subscription row exists
        // for this id.
        if (mLiveDetailModel.getStatus() == 0) { //预约状态
            binding.ivCollect.setVisibility(View.GONE);
            SubscribeLiveModel subscribeLiveModel = DbService.getInstance().getSubscribeLiveDao().querySubscribeById(mLiveId);
            if (subscribeLiveModel == null) {
                binding.liveSub.tvLiveSub.setText(getString(R.string.order));
            } else {
                binding.liveSub.tvLiveSub.setText(getString(R.string.ordered));
            }
            binding.liveSub.llSub.setVisibility(View.VISIBLE);
            ImageUtil.setNewsImage(this, mLiveDetailModel.getCover(), binding.ivCover);
            binding.tvLiveTitle.setText(mLiveDetailModel.getTitle());

            // Parses the start time in the pattern shown. A parse failure or null start time is
            // caught and logged, so the countdown is never created.
            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat workerDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date date = workerDateFormat.parse(mLiveDetailModel.getStartTime());
                // Excludes times at or before the epoch, so a zero or negative parse result leaves
                // the digits untouched.
                if (date.getTime() > 0) {
                    long time = date.getTime();
                    binding.liveSub.tvTimeDay.setText(String.valueOf(DateUtils.timeLaterD(time)));
                    binding.liveSub.tvTimeHour.setText(String.valueOf(DateUtils.timeLaterH(time)));
                    binding.liveSub.tvTimeMinute.setText(String.valueOf(DateUtils.timeLaterM(time)));
                    // Time left to the start, e.g. a start 90 minutes ahead gives 5,400,000 ms.
                    // Each tick recomputes day, hour and minute from the target time instead of
                    // millisUntilFinished. If the start is already past, the value is not
                    // positive, CountDownTimer calls onFinish at once and the panel hides.
                    long advanceTime = time - System.currentTimeMillis();
                    advanceDownTimer = new CountDownTimer(advanceTime, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            binding.liveSub.tvTimeDay.setText(String.valueOf(DateUtils.timeLaterD(time)));
                            binding.liveSub.tvTimeHour.setText(String.valueOf(DateUtils.timeLaterH(time)));
                            binding.liveSub.tvTimeMinute.setText(String.valueOf(DateUtils.timeLaterM(time)));
                        }

                        @Override
                        public void onFinish() {
                            binding.liveSub.llSub.setVisibility(View.GONE);
                        }
                    }.start();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {  //直播中或回放
            binding.liveSub.llSub.setVisibility(View.GONE);
        }

        // Only the first stream plays on entry; the others are reachable through the angle dialog.
        if (ListUtils.isListValued(mLiveDetailModel.getStream())) { //如果有视频
            if (mLiveDetailModel.getStream().get(0).getIsVr() == 0) { //如果是视频
                StreamModel streamModel = mLiveDetailModel.getStream().get(0);
                // A stream with no cover or title borrows the broadcast's cover or title before it
                // reaches the player.
                if (TextUtils.isEmpty(streamModel.getCover())) {  //没有封面
                    streamModel.setCover(mLiveDetailModel.getCover());
                }
                if (TextUtils.isEmpty(streamModel.getTitle())) { //没有标题
                    streamModel.setTitle(mLiveDetailModel.getTitle());
                }
                playGSYVideo(streamModel);
            } else { //是vr
                // A VR first stream sends its address to the NodePlayer path instead of the
                // embedded player.
                mVrStreamUrl = UrlUtils.linkVideoUrls(mLiveDetailModel.getStream().get(0).getAddress());
                playVR();
            }
        } else { //没有视频
            // With no streams at all, only the cover image and title are shown.
            ImageUtil.setNewsImage(this, mLiveDetailModel.getCover(), binding.ivCover);
            binding.tvLiveTitle.setText(mLiveDetailModel.getTitle());
        }
    }

    /**
     * Tears down any VR player first, so moving from a VR angle to an ordinary one leaves no
     * NodePlayer or GL surface running.
     */
    private void playGSYVideo(StreamModel model) {
        mCurVideoUrl = model.getAddress();
        mCurVideoCover = model.getCover();
        mIsVr = false;

        releaseVR();

        setUpPlayer(model);
        binding.player.setVisibility(View.VISIBLE);
        binding.flVideo.setVisibility(View.GONE);

        if (mIsMultiAngel) {
            binding.llLiveType.setVisibility(View.VISIBLE);
            binding.tvVrLogo.setText("多视角");
            binding.ivVrLogo.setImageResource(R.mipmap.ic_multi_view_banner);
        }
    }

    /**
     * Closes the floating window if shown, swaps the visible container to the VR frame, then runs
     * the guide check, which starts playback.
     */
    private void playVR() {
        if (FloatWindow.getInstance().isShowing())
            FloatWindow.getInstance().dismiss();
        mIsVr = true;
        binding.player.setVisibility(View.GONE);
        binding.flVideo.setVisibility(View.VISIBLE);
        binding.llLiveType.setVisibility(View.VISIBLE);
        binding.tvVrLogo.setText("VR");
        binding.ivVrLogo.setImageResource(R.mipmap.ic_vr_banner);

        initGuider();
    }

    /**
     * VR指南
     */
    private void initGuider() {
        // The VR_GUIDE preference defaults to 0, so the guide overlay shows until the user taps
        // it, and that tap stores 1.
        int isGuide = (int) SharedPreferencesUtil.getParam(LiveDetailActivity.this, "VR_GUIDE", 0);
        if (isGuide == 0) {
            binding.llVrGuide.setVisibility(View.VISIBLE);
        } else {
            binding.llVrGuide.setVisibility(View.GONE);
        }
        startVR();
    }

    /**
     * Press x of the current touch on the lottery button, compared on release to find the swipe
     * direction.
     */
    private float startX;

    /**
     * Tears down the VR library and the NodePlayer, if any.
     */
    private void releaseVR() {
        if (null != mVRLibrary) {
            mVRLibrary.onPause(this);
            mVRLibrary.onDestroy();
            mVRLibrary = null;
        }
        if (null != mNodePlayer) {
            mNodePlayer.stop();
            mNodePlayer.release();
            mNodePlayer = null;
        }
    }

    /**
     * Releases first, so switching between VR angles never leaves two players. The NodePlayer must
     * exist before initVRLibrary, because the library's video-surface callback hands its surface
     * to mNodePlayer.
     */
    private void startVR() {
        releaseVR();
        mNodePlayer = new NodePlayer(this);
        initVRLibrary();
        // Initial audio state and icon follow the shared mute flag.
        if (ConstantHolder.getInstance().isMute()) {
            binding.ivVrVolume.setImageResource(R.mipmap.ic_mute);
            mNodePlayer.setAudioEnable(false);
        } else {
            binding.ivVrVolume.setImageResource(R.mipmap.ic_mute_un);
            mNodePlayer.setAudioEnable(true);
        }
        mNodePlayer.setBufferTime(1000);
        mNodePlayer.setMaxBufferTime(10000);
        mNodePlayer.setInputUrl(mVrStreamUrl);
        // Playback starts before the VR library resumes, so the library's surface has a player to
        // attach to.
        mNodePlayer.start();

        if (null != mVRLibrary) {
            mVRLibrary.onResume(this);
        }

        // The gyroscope icon is set from the mode the library was built with.
        initGyroscope();
    }

    /**
     * Replaces any previous GLSurfaceView with a new one each call, then builds the VR library on
     * it. The not-supported callback toasts the mode, naming mode 1 as MOTION.
     */
    private void initVRLibrary() {
        binding.rlVrContainer.removeAllViews();
        mVrSurface = new GLSurfaceView(this);
        binding.rlVrContainer.addView(mVrSurface);

        mVRLibrary = MDVRLibrary.with(this)
                .displayMode(101)
                .interactiveMode(3)
                .asVideo(surface -> {
                    mNodePlayer.setVRPlayerView(surface);
                })
                .ifNotSupport(mode -> {
                    String tip = mode == 1
                            ? "onNotSupport:MOTION" : "onNotSupport:" + String.valueOf(mode);
                    toast(tip);
                }).build(mVrSurface);
    }

    /**
     * 陀螺仪指示器
     */
    private void initGyroscope() {
        // Interactive mode 3 shows the open-gyroscope icon; any other mode shows the closed one.
        if (mVRLibrary.getInteractiveMode() == 3) {
            binding.ivGyroscope.setImageResource(R.mipmap.ic_gyroscope_open);
        } else {
            binding.ivGyroscope.setImageResource(R.mipmap.ic_gyroscope_close);
        }
    }

    /**
     * Configures and starts the embedded player for one stream: quality list, small and
     * full-screen layouts, listeners, then playback.
     */
    private void setUpPlayer(StreamModel model) {
        closePod();
        // Index 0 is always the main address. Index 1 is added only when a standard address
        // exists, e.g. a stream with both addresses yields two entries and the player starts on
        // index 0.
        List<VideoQuality> videoQualityList = new ArrayList<>();
        VideoQuality quality = new VideoQuality(0, "高清", UrlUtils.linkVideoUrls(model.getAddress()));
        videoQualityList.add(quality);
        if (!TextUtils.isEmpty(model.getStandardAddress())) {
            VideoQuality quality1 = new VideoQuality(1, "流畅", UrlUtils.linkVideoUrls(model.getStandardAddress()));
            videoQualityList.add(quality1);
        }

        // Status 1 is treated as live, and the progress bar is hidden in both layouts; every other
        // status shows it.
        boolean isLive = mLiveDetailModel.getStatus() == 1;

        VideoModel videoModel = new VideoModel();
        videoModel.playDefaultIndex = 0;
        videoModel.videoQualityList = videoQualityList;
        videoModel.title = model.getTitle();
        videoModel.coverPictureUrl = model.getCover();
        videoModel.videoURL = UrlUtils.linkVideoUrls(model.getAddress());
        binding.player.initLifecycle(this);

        UiConfigurator configurator = new UiConfigurator().smallScreen(builder -> {
            builder.LongVideo()
                    .layoutId(R.layout.layout_dv_player_small_ui)
                    .showProgress(!isLive);
            return Unit.INSTANCE;
        }).fullScreen(
                builder -> {
                    // The full-screen binder calls initFullScreenButton first, because that call
                    // creates layoutDvPlayerFullUiBinding, which the title line right after it
                    // uses.
                    builder
                            .LongVideo()
                            .layoutId(R.layout.layout_dv_player_full_ui)
                            .fullScreenCustomViewBinder(view -> {
                                //这里绑定了全屏按钮和点击事件
                                initFullScreenButton(view);
                                //这里设置控制面板的标题
                                layoutDvPlayerFullUiBinding.tvTitle.setText(videoModel.title);
                                return Unit.INSTANCE;
                            })
                            .showLockToggle(true)
                            .showScreenshotButton(true)
                            .showSpeedToggle(true)
                            .showFullScreen(false)
                            .showProgress(!isLive)
                            .showShareButton(true);
                    return Unit.INSTANCE;
                }
        );

        // Routes the player's share button to the share sheet, its screenshot to the share-screen
        // dialog, and its full-screen toggle to the container and title bar.
        ListenerConfig config = new ListenerConfig().onShareClicked((s, sts) -> {
            share();
            return Unit.INSTANCE;
        }).onSnapshot((mBitmapFinalScreen, integer, integer1) -> {
            // The lambda parameter shadows the field, hence the explicit this; cutImage then reads
            // the field.
            this.mBitmapFinalScreen = mBitmapFinalScreen;
            cutImage();
            return kotlin.Unit.INSTANCE;
        }).onFullScreenClicked(isFullScreen -> {
            // Toggles the container's full-screen flag and hides the title bar in full screen,
            // restoring it on exit.
            binding.playerContainer.setFullScreen(isFullScreen);
            if (isFullScreen) {
                onStartFullScreenPlay();
                binding.rlTitle.setVisibility(View.GONE);
            } else {
                onStopFullScreenPlay();
                binding.rlTitle.setVisibility(View.VISIBLE);
            }
            return kotlin.Unit.INSTANCE;
        });
        binding.player.setListenerConfig(config);
        binding.player.applyUiConfig(configurator);
        binding.player.applyPlayerConfigurator(PlayerActionConfigurator.Companion.liveVideo());
        binding.player.startWithAliVideoModel(videoModel.toAliVideoModel(), true);
    }

    @Override
    public void getProductsSuccess(List<ProductModel> data, boolean isEnter) {
        mHandler.removeCallbacks(productRunnable);
        mProductModels = data;
        binding.llProducts.setVisibility(View.VISIBLE);
        mHandler.post(productRunnable);
        if (isEnter) {
            new ProductDialog(this, mProductModels).show();
        }
    }

    @Override
    public void collect(int type) {
        if (type == 1) {  //收藏
            toast(getString(R.string.collect_success));
            NewCollectionModel model = DbService.getInstance().getNewCollectionDao().queryRecordsById(mLiveId, ItemTypeEnum.LIVE);
            if (model == null) {
                model = new NewCollectionModel(ItemTypeEnum.LIVE);
                model.setId(mLiveId);
                model.setUserId(UserManager.getInstance().getUser().getUserId());
                try {
                    DbService.getInstance().getNewCollectionDao().addOrUpdate(model);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            binding.ivCollect.setResId(R.mipmap.ic_collected);
        } else {//取消收藏
            toast(getString(R.string.collect_cancel_success));
            NewCollectionModel model = DbService.getInstance().getNewCollectionDao().queryRecordsById(mLiveId, ItemTypeEnum.LIVE);
            if (model != null) {
                try {
                    DbService.getInstance().getNewCollectionDao().deleteById(mLiveId);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            binding.ivCollect.setResId(R.mipmap.ic_collect);
        }
    }

    @Override
    public void collectFail(String msg) {
        toast(msg);
    }

    @Override
    public void getDetailSuccess(LiveDetailModel data) {
        showResultView();
        this.mLiveDetailModel = data;
        // The share URL is the live-share H5 path with the live id appended.
        String url = UrlUtils.getH5Path(H5PathEnum.H5_SHARE_LIVE) + mLiveId;
        mShareModel = new ShareModel(2, mLiveId, mLiveDetailModel.getTitle(), mLiveDetailModel.getCover(), url);
        mShareModel.setShareTime(mLiveDetailModel.getStartTime());
        mShareModel.setDesc(mLiveDetailModel.getDescription());
        mShareModel.setLiveStatus(mLiveDetailModel.getStatus());
        setUi();
        // Comments allowed enables the input with the barrage hint; otherwise only the text
        // changes here.
        if (mLiveDetailModel.getAllowComment() == 1) {
            binding.bottom.tvInputComment.setEnabled(true);
            binding.bottom.tvInputComment.setText(getString(R.string.input_barrage));
        } else {
            binding.bottom.tvInputComment.setText(getString(R.string.comment_closed));
        }
        if (mLiveDetailModel.getAllowLike() == 1) {
            binding.imgLikeFlag.setVisibility(View.VISIBLE);
            binding.tvLikeNum.setVisibility(View.VISIBLE);
        } else {
            binding.imgLikeFlag.setVisibility(View.GONE);
            binding.tvLikeNum.setVisibility(View.GONE);
        }
        //上报浏览量
        mPresenter.addViews(new TrackLogRequest(mLiveId, ItemTypeEnum.LIVE.getValue()));
        // The handler is created before the product request, because getProductsSuccess and
        // productRunnable both post to it.
        if (mLiveDetailModel.getShowProduct() == 1) {
            mHandler = new Handler();
            mPresenter.getProducts(mLiveId, false);
        }
        getLocalLikeHistory();
        // 设置消息接收回调
        JPushService.setMsgRecieve(this);

        if (mLiveDetailModel.getDraw() == 1) {
            binding.ivLottery.setVisibility(View.VISIBLE);
        }

        TrackingExpendHelper.getInstance().startTrackingLiveExpend("LiveContentStart", mLiveId, mLiveDetailModel.getStatus());
        // Logs a second tracking event after 60 s on the main thread; the subscription is
        // registered with addDisposable.
        addDisposable(Observable
                .timer(60000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    TrackingExpendHelper
                            .getInstance()
                            .startTrackingLiveExpend("LiveContentEffective", mLiveId, mLiveDetailModel.getStatus());
                }));
    }

    /**
     * Sets the collect icon purely from whether a local collection row exists for this id.
     */
    private void initCollect() {
        NewCollectionModel model = DbService.getInstance().getNewCollectionDao().queryRecordsById(mLiveId, ItemTypeEnum.LIVE);
        if (model != null) {
            binding.ivCollect.setResId(R.mipmap.ic_collected);
        } else {
            binding.ivCollect.setResId(R.mipmap.ic_collect);
        }
    }

    /**
     * Loads the like row, or a blank model when there is none, then requests the social counts.
     * setLikeUi draws only once both pieces are present.
     */
    private void getLocalLikeHistory() {
        mLikeHistoryModel = DbService.getInstance().getLikeHistoryDao().queryById(mLiveId, ItemTypeEnum.LIVE.getValue());
        if (mLikeHistoryModel != null) {  //点过赞
            setLikeUi(false);
        } else {
            mLikeHistoryModel = new LikeHistoryModel();
        }
        mPresenter.getSocialNum(mLiveId, 2);
    }

    @Override
    public void getDetailFail(String msg) {
        showEmptyView(0);
        binding.bottom.tvInputComment.setText(getString(R.string.comment_closed));
        binding.player.setVisibility(View.GONE);
    }

    @Override
    public void getSocialSuccess(NewsSocialBean bean) {
        mNewsSocialBean = bean;
        setLikeUi(false);
        mCommentNum = bean.getCommentCount();
        setCommentNum();
        if (bean.getViews() != 0) {
            if (mLiveDetailModel.getStatus() == 0) {//预约
                binding.tvPeopleNum.setVisibility(View.VISIBLE);
                binding.tvPeopleNum.setText(getString(R.string.people_num1, StringUtils.getNumW(this, bean.getViews())));
            } else {
                binding.tvPeopleNum.setVisibility(View.VISIBLE);
                binding.tvPeopleNum.setText(getString(R.string.people_num, StringUtils.getNumW(this, bean.getViews())));
            }
        } else {
            binding.tvPeopleNum.setVisibility(View.GONE);
        }
    }

    /**
     * Returns until both the like row and the social counts exist. getLocalLikeHistory and
     * getSocialSuccess both call it, so whichever arrives second does the drawing.
     */
    private void setLikeUi(boolean isTap) {
        if (mLikeHistoryModel == null || mNewsSocialBean == null) {
            return;
        }
        if (mLikeHistoryModel.getIsLike()) {//点过赞
            // A tap plays the like animation; a restore jumps straight to its last frame.
            if (isTap) {
                binding.pagLike.start();
            } else {
                binding.pagLike.setLastFrame();
            }
            binding.imgLikeFlag.setImageResource(R.mipmap.ic_dv_like_checked);
            binding.tvLikeNum.setTextColor(getResources().getColor(R.color.red));
        } else {
            binding.pagLike.setFirstFrame();
            binding.imgLikeFlag.setImageResource(R.mipmap.ic_like);
            binding.tvLikeNum.setTextColor(getResources().getColor(R.color.black60));
        }
        binding.tvLikeNum.setText(StringUtils.getNum999(this, mNewsSocialBean.getLikeCount()));
    }

    /**
     * A count of 0 hides the badge; any other count is shown through StringUtils.getNum999.
     */
    public void setCommentNum() {
        if (mCommentNum == 0) {
            binding.tvCommentNum.setVisibility(View.GONE);
        } else {
            binding.tvCommentNum.setVisibility(View.VISIBLE);
        }
        binding.tvCommentNum.setText(StringUtils.getNum999(this, mCommentNum));
    }

    @Override
    public void commentSuccess() {
        new AddScoreThread(2).start();
        toast(getString(R.string.comment_suc_wait));
    }

    @Override
    public void commentFail(String msg) {
        toast(getString(R.string.comment_failed) + msg);
    }

    @Override
    public void getLiveTokenSuccess(LiveTokenResponse data) {
        ImLoginReq req = new ImLoginReq();
        if (isLogin()) {
            req.user.userId = UserManager.getInstance().getUser().getUserId();
        }
        Map<String, String> extMap = new HashMap<>();
        extMap.put("level", "high");
        req.user.userExtension = GsonUtil.toJson(extMap).toString();
        req.userAuth = new ImAuth(
                data.getAliyun_new_im().getAuth().getNonce(),
                data.getAliyun_new_im().getAuth().getTimestamp(),
                data.getAliyun_new_im().getAuth().getRole(),
                data.getAliyun_new_im().getAppToken());
        // Both login and join results are ignored, and the join is sent straight after login
        // without waiting for its callback.
        AliVCIMEngine.instance().login(req, new ImSdkCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(com.aliyun.im.common.Error error) {
            }
        });
        AliVCIMGroupInterface groupInterface = AliVCIMEngine.instance().getGroupManager();
        ImJoinGroupReq joinGroupReq = new ImJoinGroupReq();
        joinGroupReq.groupId = mLiveId;
        groupInterface.joinGroup(joinGroupReq, new ImSdkValueCallback<ImJoinGroupRsp>() {
            @Override
            public void onSuccess(ImJoinGroupRsp joinGroupRsp) {
            }

            @Override
            public void onFailure(com.aliyun.im.common.Error error) {
            }
        });
        // Removes a listener from an earlier token response, so repeated calls keep only one
        // registered.
        if (mImSdkListener != null) {
            AliVCIMEngine.instance().removeSdkListener(mImSdkListener);
        }
        mImSdkListener = new ImSdkListener() {
            @Override
            public void onConnectSuccess() {
            }

            @Override
            public void onReconnectSuccess(ArrayList<ImGroupInfo> groups) {
            }

            @Override
            public void onConnectFailed(com.aliyun.im.common.Error error) {

            }

            @Override
            public void onDisconnect(int status) {
            }

            @Override
            public void onTokenExpired(ImTokenCallback tokenCallback) {
            }

            @Override
            public void onConnecting() {
            }

            @Override
            public void onLinkStateEvent(ImLinkStateEvent imLinkStateEvent) {
                imLinkStateEvent.getPreviousState();
                imLinkStateEvent.getCurrentState();
            }
        };
        AliVCIMEngine.instance().addSdkListener(mImSdkListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwards the pause to the VR library so its rendering stops while hidden.
        if (null != mVRLibrary) {
            mVRLibrary.onPause(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != mVRLibrary) {
            mVRLibrary.onResume(this);
        }
        // The audio state and icon are re-read on every resume, so the VR player follows the
        // shared mute flag even if it changed on another screen.
        if (mIsVr) {
            if (ConstantHolder.getInstance().isMute()) {
                binding.ivVrVolume.setImageResource(R.mipmap.ic_mute);
                mNodePlayer.setAudioEnable(false);
            } else {
                binding.ivVrVolume.setImageResource(R.mipmap.ic_mute_un);
                mNodePlayer.setAudioEnable(true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releases players, the IM listener, pending product posts and the countdown before
        // reporting.
        releaseVR();
        if (mImSdkListener != null) {
            AliVCIMEngine.instance().removeSdkListener(mImSdkListener);
            mImSdkListener = null;
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (advanceDownTimer != null) {
            advanceDownTimer.cancel();
        }

        // Watch time in whole seconds, e.g. 125,400 ms elapsed reports 125.
        TrackLogRequest request = new TrackLogRequest(mLiveId, ItemTypeEnum.LIVE.getValue(), (System.currentTimeMillis() - mStartReadTime) / 1000);
        new UploadBehaviorThread("watch", request).start();

        if (mLiveDetailModel != null) {
            // The cast applies to the millisecond difference before the division, e.g. (int)125400
            // / 1000 gives 125.
            TrackingExpendHelper.getInstance().startTrackingLiveExpend("LiveContentExit", mLiveId, mLiveDetailModel.getStatus(), (int) (System.currentTimeMillis() - mStartReadTime) / 1000);
        }

        PushUtil.clearJPushTag(this);
        JPushService.setMsgRecieve(null);

        super.onDestroy();
        // History is saved after super.onDestroy, with the final comment count and the stored
        // model.
        mPresenter.saveHistory(mCommentNum, mLiveDetailModel);
    }

    // 推送消息回调
    @Override
    public void onMsgRecieve(Context context, JSONObject messageJson, int messageType) {
        try {
            if (messageType == 1) {
                // Type 1 forwards a single room item and its isEdit flag to the room fragment.
                int isEdit = messageJson.getInt("isEdit");
                LiveRoomCommentModel liveRoomCommentModel = GsonUtil.parseString2Obj(messageJson.getJSONObject("data").toString(), LiveRoomCommentModel.class);
                if (liveRoomCommentModel != null && mLiveRoomFragment != null) {
                    mLiveRoomFragment.addData(liveRoomCommentModel, isEdit);
                }
            } else if (messageType == 2) {
                // Type 2 appends a batch to the chat fragment and raises the badge count by the
                // batch size, e.g. 3 pushed comments on a count of 10 show 13.
                List<NewsCommentBean> rooms = GsonUtil.parseString2List(messageJson.getJSONArray("data").toString(), NewsCommentBean.class);
                if (mChatRoomFragment != null && ListUtils.isListValued(rooms)) {
                    mChatRoomFragment.addDatas(rooms);
                    mCommentNum += rooms.size();
                    runOnUiThread(() -> setCommentNum());
                }
            } else if (messageType == 6) {
                // Types 6 and 7 first close any open lottery dialog, then act only for a logged-in
                // user and a matching live id.
                if (mLotteryDialog != null) mLotteryDialog.dismiss();
                String itemId = messageJson.getString("itemId");
                LotteryModel lotteryModel = GsonUtil.parseString2Obj(messageJson.getJSONObject("data").toString(), LotteryModel.class);
                if (isLogin() && mLiveId.equals(itemId)) {
                    runOnUiThread(() -> new LotteryDetailDialog(LiveDetailActivity.this, mLiveId, lotteryModel).show());
                }
            } else if (messageType == 7) {
                if (mLotteryDialog != null) mLotteryDialog.dismiss();
                LotteryResultModel lotteryModel = GsonUtil.parseString2Obj(messageJson.getJSONObject("data").toString(), LotteryResultModel.class);
                if (isLogin() && mLiveId.equals(lotteryModel.getItemId())) {
                    runOnUiThread(() -> {
                        LotteryModel model = null;
                        boolean isSuccess = false;
                        // Walks the winners and stops at the first whose user id equals the
                        // current user's; a match shows the success dialog with that prize,
                        // otherwise the fail dialog.
                        for (int i = 0; i < lotteryModel.getWinUsers().size(); i++) {
                            if (lotteryModel.getWinUsers().get(i).getUser()
                                    .getUserId().equals(UserManager.getInstance().getUser().getUserId())) {
                                model = lotteryModel.getWinUsers().get(i);
                                isSuccess = true;
                                break;
                            }
                        }
                        if (isSuccess) {
                            new LotterySuccessDialog(LiveDetailActivity.this, model.getDrawPrize(), lotteryModel.getId()).show();
                        } else {
                            new LotteryFailDialog(LiveDetailActivity.this).show();
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // In VR, each volume key toggles mute through the volume button, e.g. two presses unmute
        // then mute again. The key still reaches super, so the system volume also changes.
        if ((keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) && mIsVr) {
            binding.ivVrVolume.performClick();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        // Reports the click to the tracking SDK before dispatching on the view.
        TrackInstrument.trackViewOnClick(v);
        // Each tab styles its own label black and bold, dims the other two, and moves the pager to
        // its index.
        if (v == binding.tvLivingRoom) {
            binding.tvLivingRoom.setTextColor(getResources().getColor(R.color.black));
            binding.tvLivingRoom.getPaint().setFakeBoldText(true);
            binding.tvBrief.setTextColor(getResources().getColor(R.color.black60));
            binding.tvBrief.getPaint().setFakeBoldText(false);
            binding.tvBarrageRoom.setTextColor(getResources().getColor(R.color.black60));
            binding.tvBarrageRoom.getPaint().setFakeBoldText(false);
            binding.vpViewpager.setCurrentItem(0);
        } else if (v == binding.tvBrief) {
            binding.tvLivingRoom.setTextColor(getResources().getColor(R.color.black60));
            binding.tvLivingRoom.getPaint().setFakeBoldText(false);
            binding.tvBrief.setTextColor(getResources().getColor(R.color.black));
            binding.tvBrief.getPaint().setFakeBoldText(true);
            binding.tvBarrageRoom.setTextColor(getResources().getColor(R.color.black60));
            binding.tvBarrageRoom.getPaint().setFakeBoldText(false);
            binding.vpViewpager.setCurrentItem(1);
            // Pushes the intro text to the fragment each time the tab is opened.
            mLiveIntroFragment.setIntroData(mLiveDetailModel.getDescription(), mLiveDetailModel.getSource(), mLiveDetailModel.getTitle());
        } else if (v == binding.rlBarrageRoom) {
            binding.tvLivingRoom.setTextColor(getResources().getColor(R.color.black60));
            binding.tvLivingRoom.getPaint().setFakeBoldText(false);
            binding.tvBrief.setTextColor(getResources().getColor(R.color.black60));
            binding.tvBrief.getPaint().setFakeBoldText(false);
            binding.tvBarrageRoom.setTextColor(getResources().getColor(R.color.black));
            binding.tvBarrageRoom.getPaint().setFakeBoldText(true);
            binding.vpViewpager.setCurrentItem(2);
        } else if (v == binding.bottom.tvInputComment) {
            //发表评论
            binding.rlBarrageRoom.performClick();
            mCommentDialog = new CommentDialog(LiveDetailActivity.this, null, s -> {
                mPresenter.sendComment(mLiveId, ItemTypeEnum.LIVE.getValue(), s, 100);
            });
            mCommentDialog.show();
        } else if (v == binding.ivShare) {
            // Records a share behaviour before showing the dialog; with no share model yet, a
            // toast is shown instead.
            if (mShareModel != null) {
                TrackLogRequest request = new TrackLogRequest(mLiveId, ItemTypeEnum.LIVE.getValue());
                new UploadBehaviorThread("share", request).start();
                new ShareDialog(this, false, mShareModel).show();
            } else {
                toast("该直播不能分享");
            }
        } else if (v == binding.ivVrFull) {
            // Opens the full-screen VR activity with the current VR stream URL.
            Intent intent = new Intent(this, VRActivity.class);
            intent.putExtra("url", mVrStreamUrl);
            startActivity(intent);
        } else if (v == binding.llVrGuide) {
            SharedPreferencesUtil.setParam(this, "VR_GUIDE", 1);
            binding.llVrGuide.setVisibility(View.GONE);
        } else if (v == binding.ivVrVolume) {
            // Flips the shared mute flag and applies it to the VR player and icon.
            ConstantHolder.getInstance().setMute(!ConstantHolder.getInstance().isMute());
            if (ConstantHolder.getInstance().isMute()) {
                binding.ivVrVolume.setImageResource(R.mipmap.ic_mute);
                mNodePlayer.setAudioEnable(false);
            } else {
                binding.ivVrVolume.setImageResource(R.mipmap.ic_mute_un);
                mNodePlayer.setAudioEnable(true);
            }
        } else if (v == binding.rlMainAngle) {
            // The dialog is built once, placed at the angle bar's window y position and given the
            // stream list. Later taps reuse it, so it keeps the stream list from the first tap.
            if (mMultiViewShowDialog == null) {
                int[] locations = new int[2];
                binding.rlMainAngle.getLocationInWindow(locations);
                mMultiViewShowDialog = new MultiViewShowDialog(this, locations[1], mLiveDetailModel.getStream());
                mMultiViewShowDialog.setOnItemClickListener(new MultiViewShowDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int pos, StreamModel model) {
                        // A VR stream restarts the NodePlayer path with its address; any other
                        // stream goes to the embedded player.
                        if (model.getIsVr() == 1) {
                            mVrStreamUrl = UrlUtils.linkVideoUrls(model.getAddress());
                            playVR();
                        } else {
                            playGSYVideo(model);
                        }
                    }

                    @Override
                    public void onDismiss() {
                        binding.ivMainAngle.setImageResource(R.mipmap.ic_arrow_up_12);
                    }
                });
            }
            mMultiViewShowDialog.show();
            binding.ivMainAngle.setImageResource(R.mipmap.ic_arrow_down_12);
        } else if (v == binding.ivGyroscope) {
            // Toggles the interactive mode between 3 and 2, then refreshes the icon from the new
            // mode.
            if (mVRLibrary.getInteractiveMode() == 3) {
                mVRLibrary.switchInteractiveMode(this, 2);
                toast("已关闭陀螺仪");
            } else {
                mVRLibrary.switchInteractiveMode(this, 3);
                toast("已打开陀螺仪");

            }
            initGyroscope();
        } else if (v == binding.ivCollect) {
            // The local collection row decides the request: present sends 0 to remove, absent
            // sends 1 to add. Logged-out users are sent to login.
            if (isLogin()) {
                NewCollectionModel model = DbService.getInstance().getNewCollectionDao().queryRecordsById(mLiveId, ItemTypeEnum.LIVE);
                if (model != null) {
                    mPresenter.collect(0, 2, mLiveId);
                } else {
                    mPresenter.collect(1, 2, mLiveId);
                }
            } else {
                toLogin();
            }
        } else if (v == binding.liveSub.tvLiveSub) { //预定直播
            // Subscribing is local only: it adds or deletes the subscription row for this id and
            // restyles the button.
            if (mLiveDetailModel == null) {
                return;
            }
            SubscribeLiveModel subscribeLiveModel = DbService.getInstance().getSubscribeLiveDao().querySubscribeById(mLiveId);
            if (subscribeLiveModel == null) { //未预定
                subscribeLiveModel = new SubscribeLiveModel(mLiveDetailModel.getTitle());
                subscribeLiveModel.setId(mLiveId);
                try {
                    DbService.getInstance().getSubscribeLiveDao().addOrUpdate(subscribeLiveModel);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                binding.liveSub.tvLiveSub.setText(getString(R.string.ordered));
                binding.liveSub.tvLiveSub.setTextColor(getResources().getColor(R.color.text_black_tip));
            } else {
                try {
                    DbService.getInstance().getSubscribeLiveDao().delete(subscribeLiveModel);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                binding.liveSub.tvLiveSub.setText(getString(R.string.order));
                binding.liveSub.tvLiveSub.setTextColor(getResources().getColor(R.color.text_black));
            }
        } else if (v == binding.ivBack) {
            onBackPressed();
        } else if (v == binding.pagLike || v == binding.imgLikeFlag) {
            // Flips the like flag, adjusts the shown count by one and queues the request with
            // SuperLikeHttpHelper. Until the social counts arrive the tap does nothing.
            if (mNewsSocialBean != null) {
                if (mLikeHistoryModel.getIsLike()) {
                    mLikeHistoryModel.setIsLike(false);
                    mNewsSocialBean.setLikeCount(mNewsSocialBean.getLikeCount() - 1);
                } else {
                    mLikeHistoryModel.setIsLike(true);
                    mNewsSocialBean.setLikeCount(mNewsSocialBean.getLikeCount() + 1);
                }

                CommentRequest commentRequest = new CommentRequest(ItemTypeEnum.LIVE.getValue(), mLiveId);
                SuperLikeHttpHelper.getInstance().addData(commentRequest);
                setLikeUi(true);
            }
        } else if (v == binding.llProducts) {
            // Refetches products with isEnter true, so the result also opens the product dialog.
            mPresenter.getProducts(mLiveId, true);
        } else if (v == binding.ivCloseProduct) {
            // Hides the card, restarts the rotation from the first product and brings it back
            // after 20000 ms.
            binding.llProductsDetail.setVisibility(View.GONE);
            mHandler.removeCallbacks(productRunnable);
            mProductPos = 0;
            mHandler.postDelayed(productRunnable, 20000);
        } else if (v == binding.llProductsDetail) {
            new ProductDialog(this, mProductModels).show();
        } else if (v == binding.ivLottery) {
            if (isLogin()) {
                // A new lottery dialog is kept in mLotteryDialog so a lottery push can close it.
                mLotteryDialog = new LotteryDialog(LiveDetailActivity.this, mLiveId);
                mLotteryDialog.show();
            } else {
                toLogin();
            }
        }
    }

    @Override
    public void getGiftCountSuccess(List<GiftRequest> data) {

    }

    @Override
    protected int showFloatPod() {
        return 3;
    }

    /**
     * Hides the title bar while the player is full screen.
     */
    public void onStartFullScreenPlay() {
        binding.rlTitle.setVisibility(View.GONE);
    }

    public void onStopFullScreenPlay() {
        // Restores the dark status-bar text and the title bar on leaving full screen.
        setStatusBarTextBlack();
        binding.rlTitle.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the last player snapshot in the share-screen dialog with the live's share model.
     */
    private void cutImage() {
        ShareScreenDialog shareScreenDialog = new ShareScreenDialog(this, mBitmapFinalScreen, mShareModel);
        shareScreenDialog.show();
    }

    private void tracking(String id) {
        AppLogUtils.builder().event("ContentDetailView", Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.LIVE.getDescription(), Tracking.ATTRIBUTE.LIVEID, id);
    }

    /**
     * 分享面板
     */
    private void share() {
        // Opens the quick share sheet with the model built in getDetailSuccess.
        PlayerShareSheetDialog.showQuick(this, mShareModel);
    }

    private void initFullScreenButton(View customView) {
        // Binds the player's full-screen layout and wires its back button to toggle full screen
        // through the player's UI controller.
        layoutDvPlayerFullUiBinding = LayoutDvPlayerFullUiBinding.bind(customView);
        // 返回小屏
        layoutDvPlayerFullUiBinding.imgBackSmall.setOnClickListener((listener) -> {
            binding.player.getUiController().changeFullScreen();
        });
    }
}
