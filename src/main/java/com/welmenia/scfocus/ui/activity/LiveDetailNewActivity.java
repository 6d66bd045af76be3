/*
 * Shows one live event: it reads the live id from the intent, builds a three-page pager (chat,
 * room, intro), asks the presenter for the detail, sets the collect icon from the local database
 * and joins the IM room for that id. When the presenter calls back with the detail, the share
 * model is filled and setUi picks a player. A flat stream goes to the player view, and a panoramic
 * stream goes to NodePlayer, drawn by MDVRLibrary into a GLSurfaceView. Product, social and gift
 * data arrive through further presenter callbacks, and every button is routed through one onClick.
 * Full-screen mode hides sibling views through a visibility snapshot map and later restores them.
 * onDestroy releases the players, handler callbacks and countdown, uploads the watch time and
 * leaves the IM room.
 */
package com.welmenia.scfocus.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.nodemedia.NodePlayer;
import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.asha.vrlib.MDVRLibrary;
import com.dralenex.player.config.PlayerActionConfigurator;
import com.dralenex.player.config.UiConfigurator;
import com.dralenex.player.listener.ListenerConfig;
import com.dralenex.player.quality.QualityMenuData;
import com.dralenex.player.quality.QualityMenuEntry;
import com.dralenex.player.ui.AliPlayerUiDialogHelper;
import com.dralenex.player.ui.dialog.SwitchVideoModel;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.application.H5PathEnum;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.application.cache.SharedPreferencesUtil;
import com.welmenia.scfocus.application.helper.TrackingExpendHelper;
import com.welmenia.scfocus.beans.LiveCommentModel;
import com.welmenia.scfocus.beans.NewsSocialBean;
import com.welmenia.scfocus.beans.model.LiveDetailModel;
import com.welmenia.scfocus.beans.model.ProductModel;
import com.welmenia.scfocus.beans.model.ShareModel;
import com.welmenia.scfocus.beans.model.StreamModel;
import com.welmenia.scfocus.beans.request.CommentRequest;
import com.welmenia.scfocus.beans.request.GiftRequest;
import com.welmenia.scfocus.beans.request.TrackLogRequest;
import com.welmenia.scfocus.beans.response.LiveTokenResponse;
import com.welmenia.scfocus.data.DbService;
import com.welmenia.scfocus.data.Model.NewCollectionModel;
import com.welmenia.scfocus.data.Model.SubscribeLiveModel;
import com.welmenia.scfocus.databinding.ActivityLiveDetailNewBinding;
import com.welmenia.scfocus.databinding.LayoutLivePlayerFullBinding;
import com.welmenia.scfocus.feed.model.VideoModel;
import com.welmenia.scfocus.liveim.LiveIM;
import com.welmenia.scfocus.server.thread.AddScoreThread;
import com.welmenia.scfocus.server.thread.UploadBehaviorThread;
import com.welmenia.scfocus.ui.dialog.CcCommentDialog;
import com.welmenia.scfocus.ui.dialog.LiveGiftDialog;
import com.welmenia.scfocus.ui.dialog.LiveShareDialog;
import com.welmenia.scfocus.ui.dialog.MultiViewShowDialog;
import com.welmenia.scfocus.ui.dialog.PlayerDefinitionDialog;
import com.welmenia.scfocus.ui.dialog.ProductDialog;
import com.welmenia.scfocus.ui.dialog.ShareScreenDialog;
import com.welmenia.scfocus.ui.dialog.lottery.LotteryDialog;
import com.welmenia.scfocus.ui.fragment.living.CcChatRoomFragment;
import com.welmenia.scfocus.ui.fragment.living.LiveIntroFragment;
import com.welmenia.scfocus.ui.fragment.living.LiveRoomFragment;
import com.welmenia.scfocus.ui.newbase.NewBaseActivity;
import com.welmenia.scfocus.ui.presenter.LiveDetailPresenter;
import com.welmenia.scfocus.ui.presenter.contract.LiveDetailContract;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.DateUtils;
import com.welmenia.scfocus.utils.GsonUtil;
import com.welmenia.scfocus.utils.ImMessageDispatcher;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.StringUtils;
import com.welmenia.scfocus.utils.UrlUtils;
import com.welmenia.scfocus.utils.UserManager;
import com.welmenia.scfocus.utils.superlike.SuperLike;
import com.welmenia.scfocus.utils.superlike.SuperLikeHttpHelper;
import com.welmenia.scfocus.widget.floatwindow.FloatWindow;
import com.sum.slike.SuperLikeLayout;
import com.tencent.liteav.demo.superplayer.custom.PlayerView;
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
import java.util.stream.Collectors;

import kotlin.Unit;

/**
 * Acts as the view of the live-detail contract, the click listener for every button it wires, and
 * the player callback. The player callback methods are left empty. Presenter results arrive
 * through the getXxxSuccess/Fail methods, and each of them updates the binding directly.
 */
public class LiveDetailNewActivity extends NewBaseActivity<LiveDetailPresenter> implements LiveDetailContract.View, View.OnClickListener, PlayerView.OnSuperPlayerViewCallback {
    /**
     * Set once in initView. onDestroy subtracts it from the current time to get whole seconds
     * watched, e.g. 125,400 ms gives 125.
     */
    private long mStartReadTime;
    /**
     * The VR URL is set from a stream address through linkVideoUrls just before playVR. startVR
     * feeds it to NodePlayer, and the full-VR button passes it on to VRActivity.
     */
    private String mLiveId, mVrStreamUrl;
    /**
     * The order of this list fixes the pager indices: 0 is chat, 1 is room and 2 is intro. These
     * must match the setCurrentItem calls in onClick.
     */
    public List<Fragment> mFragmentList;

    /**
     * Stays null until getDetailSuccess, yet the comment, angle and definition handlers
     * dereference it. Any click path that runs before the detail loads must keep that in mind.
     */
    public LiveDetailModel mLiveDetailModel;

    public CcCommentDialog mCommentDialog;

    public LiveRoomFragment mLiveRoomFragment;
    public LiveIntroFragment mLiveIntroFragment;
    public CcChatRoomFragment mChatRoomFragment;
    private MDVRLibrary mVRLibrary;
    /**
     * mIsVr decides whether volume keys and onResume touch mNodePlayer. fullScreenOriginalRecorded
     * makes the original layout get captured only the first time full screen is entered.
     * fullScreenUiApplied stops a restore from running when nothing was changed.
     */
    private boolean mIsVr = false, mIsManualPause = false, fullScreenUiApplied = false, fullScreenOriginalRecorded = false;
    /**
     * Maps each view hidden for full screen to the visibility it had before. Only the first value
     * recorded per view is kept, until restoreSnapshotVisibility clears the map.
     */
    private final Map<View, Integer> fullScreenUiVisibilitySnapshot = new HashMap<>();

    /**
     * Copies of the layout params from before full screen. On restore they are copied again, so
     * these stored originals are never mutated by later layout changes.
     */
    private RelativeLayout.LayoutParams playerOriginalLp;
    private LinearLayout.LayoutParams videoContainerOriginalLp;
    private int viewContentPaddingLeft;
    private int viewContentPaddingTop;
    private int viewContentPaddingRight;
    private int viewContentPaddingBottom;
    public ActivityLiveDetailNewBinding binding;
    private LayoutLivePlayerFullBinding playerFullBinding;

    //vr
    private GLSurfaceView mVrSurface;
    private NodePlayer mNodePlayer;

    private NewsSocialBean mNewsSocialBean;

    /**
     * Seeded from the social counts, shown by setCommentNum and handed to saveHistory when the
     * screen is destroyed.
     */
    public int mCommentNum;
    /**
     * Starts from the server like count. Each tick of the hold-to-like burst raises it by one, for
     * local display only.
     */
    private int mLikeNum;
    private MultiViewShowDialog mMultiViewShowDialog;
    /**
     * The latest snapshot frame from the player. cutImage hands it to the share dialog.
     */
    private Bitmap mBitmapFinalScreen;

    /**
     * Counts down to a scheduled start. It is created only for status 0 with a parsable start
     * time, and it is cancelled in onDestroy.
     */
    private CountDownTimer advanceDownTimer;
    private ImMessageDispatcher imMessageDispatcher;

    /**
     * Index of the product that productRunnable shows next. It wraps back to 0 at the end of the
     * list.
     */
    private int mProductPos;
    private List<ProductModel> mProductModels;

    private LotteryDialog mLotteryDialog;
    public SuperLike mSuperLike;
    private Handler mHandler;
    /**
     * X position recorded on ACTION_DOWN on the lottery icon. The release position is compared
     * with it to find the drag direction.
     */
    private float startX;

    /**
     * Toggled by the settings dialog's onNoGift and passed back into that dialog each time it
     * opens.
     */
    public boolean isShowAmine = true;

    /**
     * Vibrator pattern of a 50 ms delay and then 50 ms of vibration. The -1 repeat index used with
     * it plays the pattern once per like.
     */
    private long[] pattern = {50L, 50L};
    private Vibrator vib = null;
    /**
     * Reset to 0 on every ACTION_DOWN, so each press starts a fresh burst of at most 10 likes.
     */
    private int singleLikeCount = 0;

    // Repeats while the like button is held: vibrates, animates and counts one like, up to 10 times.
    private final Runnable mLikeRun = new Runnable() {
        @Override
        public void run() {
            // Counting happens before the limit check, so a run with a count of 1 through 9
            // reposts itself and the tenth run ends the burst. A hold of about 1.8 s (nine 200 ms
            // gaps) therefore adds 10 likes.
            singleLikeCount++;
            // vib is obtained in initView. The runnable is only posted from the touch listener,
            // which is set up after that.
            vib.vibrate(pattern, -1);
            mSuperLike.single("0", binding.ivLike, SuperLikeLayout.TYPE_COMMENT);
            mLikeNum++;
            binding.tvLikeNum.setText(StringUtils.getNum999(LiveDetailNewActivity.this, mLikeNum));
            if (singleLikeCount < 10) {
                binding.llLoveTop.addLoveView();
                mHandler.postDelayed(this, 200);
            } else {
                binding.llLoveTop.addHeader();
            }
        }
    };

    /**
     * Passes the live id under the "liveId" key, the same key initView reads.
     */
    public static void startActivity(Context context, String liveId) {
        Intent intent = new Intent(context, LiveDetailNewActivity.class);
        intent.putExtra("liveId", liveId);
        context.startActivity(intent);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start this screen.
     * FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing instance in the task.
     */
    public static void startActivityFlag(Context context, String liveId) {
        Intent intent = new Intent(context, LiveDetailNewActivity.class);
        intent.putExtra("liveId", liveId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Inflates the view binding and keeps it in binding, which every other method reads views
     * from.
     */
    @Override
    public View getLayoutRes() {
        binding = ActivityLiveDetailNewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Order matters here. initSuperLikeOnlyCount must run before setDelayTime, because it creates
     * mSuperLike. mHandler must exist before any like or product runnable is posted. The fragments
     * need their arguments before the adapter creates them. Finally retryHttp starts the detail
     * request, and the IM room is joined.
     */
    @Override
    protected void initView() {
        super.initView();
        StateAppBar.translucentStatusBar(this, true);
        setStatusBarTextWhite();
        setTranslucentNavigation();
        initSuperLikeOnlyCount();
        vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        mHandler = new Handler();
        mSuperLike.setDelayTime(200);
        mLiveId = getIntent().getStringExtra("liveId");
        binding.tvPeopleNum.setVisibility(View.VISIBLE);
        tracking(mLiveId);
        mStartReadTime = System.currentTimeMillis();
        mFragmentList = new ArrayList<>();
        mLiveRoomFragment = new LiveRoomFragment();
        mLiveIntroFragment = new LiveIntroFragment();
        mChatRoomFragment = new CcChatRoomFragment();
        // A single Bundle is shared by all three fragments. Each one receives the live id and the
        // black-background flag.
        Bundle mBundle = new Bundle();
        mBundle.putString("liveId", mLiveId);
        mBundle.putBoolean("isBlackBg", true);
        mChatRoomFragment.setArguments(mBundle);
        mLiveRoomFragment.setArguments(mBundle);
        mLiveIntroFragment.setArguments(mBundle);
        mFragmentList.add(mChatRoomFragment);
        mFragmentList.add(mLiveRoomFragment);
        mFragmentList.add(mLiveIntroFragment);
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mFragmentList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }
        };
        // With three pages and a limit of 3, every page stays alive, so switching tabs never
        // recreates a fragment.
        binding.vpViewpager.setOffscreenPageLimit(3);
        binding.vpViewpager.setAdapter(adapter);
        // Shows the loading view and requests the detail. The result lands in getDetailSuccess or
        // getDetailFail.
        retryHttp();
        initCollect();
        // Created before initLiveIM so that room messages have a dispatcher to go to. The listener
        // still null-checks it.
        imMessageDispatcher= new ImMessageDispatcher(this);
        initLiveIM();
    }

    /**
     * Adds a SuperLikeLayout on top of the first child of the content frame, with the eruption
     * animation turned off. It then wraps that layout in mSuperLike, which plays the like
     * animations.
     */
    private void initSuperLikeOnlyCount() {
        ViewGroup decorView = (ViewGroup) ((FrameLayout) findViewById(android.R.id.content)).getChildAt(0);
        SuperLikeLayout superLikeLayout = new SuperLikeLayout(this);
        superLikeLayout.setHasEruptionAnimation(false);

        decorView.addView(superLikeLayout);
        mSuperLike = new SuperLike(superLikeLayout, this);
    }

    /**
     * viewContent is the root whose children toggleFullScreenUi hides and restores.
     */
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
        showLoadingView();
        mPresenter.getDetail(mLiveId);
    }

    /**
     * Every button shares this activity as its click listener, so onClick picks the action by
     * comparing the view.
     */
    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(this);
        binding.tvLivingRoom.setOnClickListener(this);
        binding.tvBrief.setOnClickListener(this);
        binding.tvBarrageRoom.setOnClickListener(this);
        binding.ivVrFull.setOnClickListener(this);
        binding.llVrGuide.setOnClickListener(this);
        binding.ivVrVolume.setOnClickListener(this);
        binding.ivGyroscope.setOnClickListener(this);
        binding.rlMainAngle.setOnClickListener(this);
        binding.tvLiveSub.setOnClickListener(this);
        binding.ivCollect.setOnClickListener(this);
        binding.tvInputComment.setOnClickListener(this);
        binding.ivLike.setOnClickListener(this);
        binding.ivLottery.setOnClickListener(this);
        binding.ivMore.setOnClickListener(this);
        binding.imgGift.setOnClickListener(this);
        binding.llProducts.setOnClickListener(this);
        binding.ivCloseProduct.setOnClickListener(this);
        binding.llProductsDetail.setOnClickListener(this);

        // Runs after the listeners are set, so the barrage tab's styling and page 0 get applied at
        // startup.
        binding.tvBarrageRoom.performClick();

        // A drag right slides the icon back to its place, and a drag left slides it 90 dp to the
        // left. For example, a press at x=40 released at x=10 gives -30, which slides it left. A
        // drag returns true and consumes the release, so no click fires. A release with no
        // movement returns false, so the tap still reaches onClick.
        binding.ivLottery.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int action = motionEvent.getAction();
                switch (action) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        float x = motionEvent.getX() - startX;
                        if (x > 0) { //右移
                            binding.ivLottery.animate()
                                    .translationX(0)
                                    .setDuration(200)
                                    .start();
                            return true;
                        } else if (x < 0) { //左移
                            binding.ivLottery.animate()
                                    .translationX(-ScreenUtils.getTrueDp(LiveDetailNewActivity.this, 90))
                                    .setDuration(200)
                                    .start();
                            return true;
                        }
                        break;
                    case MotionEvent.ACTION_DOWN:
                        startX = motionEvent.getX();
                        break;
                }
                return false;
            }
        });

        // Opens the comment dialog prefilled with the text tapped in chat. It reads
        // mLiveDetailModel, so it relies on the detail having loaded.
        mChatRoomFragment.setOnCommentClick(content -> {
            mCommentDialog = new CcCommentDialog(LiveDetailNewActivity.this, content, mLiveDetailModel.getDanmuTemplateVos(),
                    text -> sendDanmaku(text));
            mCommentDialog.show();
        });

        // A long press also sends one like request. Returning true consumes the long press.
        binding.ivLike.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                CommentRequest commentRequest = new CommentRequest(ItemTypeEnum.LIVE.getValue().intValue(), mLiveId);
                SuperLikeHttpHelper.getInstance().addLiveData(commentRequest);
                return true;
            }
        });

        // Press scales the icon to 1.5x over 100 ms and starts the like burst. Release scales it
        // back and removes the pending runnable, which ends the burst early. Returning false lets
        // the click and long-click listeners still see the events.
        binding.ivLike.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ObjectAnimator animatorX = ObjectAnimator.ofFloat(binding.ivLike, "scaleX", 1f, 1.5f);
                    ObjectAnimator animatorY = ObjectAnimator.ofFloat(binding.ivLike, "scaleY", 1f, 1.5f);
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(animatorX, animatorY);
                    animatorSet.setDuration(100);
                    animatorSet.start();
                    singleLikeCount = 0;
                    mHandler.post(mLikeRun);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    ObjectAnimator animatorX = ObjectAnimator.ofFloat(binding.ivLike, "scaleX", 1.5f, 1f);
                    ObjectAnimator animatorY = ObjectAnimator.ofFloat(binding.ivLike, "scaleY", 1.5f, 1f);
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(animatorX, animatorY);
                    animatorSet.setDuration(100);
                    animatorSet.start();
                    mHandler.removeCallbacks(mLikeRun);
                }
                return false;
            }
        });
    }

    @Override
    protected LiveDetailPresenter bindPresenter() {
        return new LiveDetailPresenter();
    }

    /**
     * Runs after the detail arrives. Both player surfaces are hidden first, so only the one picked
     * below becomes visible. The angle selector appears only when there is more than one stream.
     * The subscribe and countdown panel appears only for status 0.
     */
    private void setUi() {
        if (ListUtils.isListValued(mLiveDetailModel.getStream()) && mLiveDetailModel.getStream().size() > 1) {
            binding.rlMainAngle.setVisibility(View.VISIBLE);
            // For example, three streams format present_angle with 3.
            binding.tvMultiTitle.setText(getString(R.string.present_angle, mLiveDetailModel.getStream().size()));
        } else {
            binding.rlMainAngle.setVisibility(View.GONE);
        }
        binding.player.setVisibility(View.GONE);
        binding.flVideo.setVisibility(View.GONE);

        if (mLiveDetailModel.getAnchor() != null) {
            binding.tvName.setText(mLiveDetailModel.getAnchor().getUserName());
        }

        if (mLiveDetailModel.getStatus() == 0) {
            // Subscription state is local only, so the button label comes from the database row
            // for this live id.
            SubscribeLiveModel subscribeLiveModel = DbService.getInstance().getSubscribeLiveDao().querySubscribeById(mLiveId);
            if (subscribeLiveModel != null) {
                binding.tvLiveSub.setText(getString(R.string.ordered));
            } else {
                binding.tvLiveSub.setText(getString(R.string.order));
            }
            binding.llSub.setVisibility(View.VISIBLE);
            ImageUtil.setNewsImage(LiveDetailNewActivity.this, mLiveDetailModel.getCover(), binding.ivCover);
            binding.tvLiveTitle.setText(mLiveDetailModel.getTitle());
            // The start time is parsed as "yyyy-MM-dd HH:mm:ss" in the device's default time zone.
            // A parse failure or a missing time is caught below, which leaves the panel without a
            // countdown.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date;
            try {
                date = sdf.parse(mLiveDetailModel.getStartTime());
                if (date.getTime() > 0) {
                    long time = date.getTime();
                    binding.tvTimeDay.setText(String.valueOf(DateUtils.timeLaterD(time)));
                    binding.tvTimeHour.setText(String.valueOf(DateUtils.timeLaterH(time)));
                    binding.tvTimeMinute.setText(String.valueOf(DateUtils.timeLaterM(time)));
                    // The duration is the start time minus now, ticking every second. Each tick
                    // recomputes days, hours and minutes from the fixed start time rather than
                    // from millisUntilFinished. If the start has already passed, the duration is
                    // not positive and CountDownTimer calls onFinish at once, which hides the
                    // panel.
                    advanceDownTimer = new CountDownTimer(time - System.currentTimeMillis(), 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            binding.tvTimeDay.setText(String.valueOf(DateUtils.timeLaterD(time)));
                            binding.tvTimeHour.setText(String.valueOf(DateUtils.timeLaterH(time)));
                            binding.tvTimeMinute.setText(String.valueOf(DateUtils.timeLaterM(time)));
                        }

                        @Override
                        public void onFinish() {
                            binding.llSub.setVisibility(View.GONE);
                        }
                    }.start();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            binding.llSub.setVisibility(View.GONE);
        }

        // The first stream decides the mode: isVr 0 uses the flat player, and any other value uses
        // VR. When there are no streams, only the cover and title are shown.
        if (ListUtils.isListValued(mLiveDetailModel.getStream())) {
            if (mLiveDetailModel.getStream().get(0).getIsVr() == 0) {
                StreamModel streamModel = mLiveDetailModel.getStream().get(0);
                // A stream without its own cover or title borrows the live's values, so the player
                // shows a cover and title.
                if (TextUtils.isEmpty(streamModel.getCover())) {
                    streamModel.setCover(mLiveDetailModel.getCover());
                }
                if (TextUtils.isEmpty(streamModel.getTitle())) {
                    streamModel.setTitle(mLiveDetailModel.getTitle());
                }
                playGSYVideo(streamModel);
            } else {
                mVrStreamUrl = UrlUtils.linkVideoUrls(mLiveDetailModel.getStream().get(0).getAddress());
                playVR();
            }
        } else {
            ImageUtil.setNewsImage(LiveDetailNewActivity.this, mLiveDetailModel.getCover(), binding.ivCover);
            binding.tvLiveTitle.setText(mLiveDetailModel.getTitle());
        }
    }

    /**
     * Releases the VR player before setting up the flat player, so NodePlayer audio does not keep
     * playing under the flat stream.
     */
    private void playGSYVideo(StreamModel streamModel) {
        mIsVr = false;
        releaseVR();
        setUpPlayer(streamModel);
        binding.player.setVisibility(View.VISIBLE);
        binding.flVideo.setVisibility(View.GONE);
    }

    /**
     * Dismisses the float window and stops the flat player before switching the visible surface to
     * the VR container. The guide and startVR follow.
     */
    private void playVR() {
        if (FloatWindow.getInstance().isShowing()) {
            FloatWindow.getInstance().dismiss();
        }
        binding.player.stopPlay();
        mIsVr = true;
        binding.player.setVisibility(View.GONE);
        binding.flVideo.setVisibility(View.VISIBLE);
        initGuider();
    }

    private void initGuider() {
        // The guide is shown until the user taps it, which stores VR_GUIDE as 1.
        if ((int) SharedPreferencesUtil.getParam(this, "VR_GUIDE", 0) == 0) {
            binding.llVrGuide.setVisibility(View.VISIBLE);
        } else {
            binding.llVrGuide.setVisibility(View.GONE);
        }
        startVR();
    }

    /**
     * Tears down the VR library and the NodePlayer, if any.
     */
    private void releaseVR() {
        if (mVRLibrary != null) {
            mVRLibrary.onPause(this);
            mVRLibrary.onDestroy();
            mVRLibrary = null;
        }
        if (mNodePlayer != null) {
            mNodePlayer.stop();
            mNodePlayer.release();
            mNodePlayer = null;
        }
    }

    /**
     * Releases any previous instance first, so switching angles does not leave two players
     * running. NodePlayer must exist before initVRLibrary, because the library's asVideo callback
     * hands its surface to mNodePlayer. Audio follows the global mute flag in ConstantHolder.
     * Buffering is 1000 ms with a maximum of 10000 ms.
     */
    private void startVR() {
        releaseVR();
        mNodePlayer = new NodePlayer(this);
        initVRLibrary();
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
        mNodePlayer.start();
        if (mVRLibrary != null) {
            mVRLibrary.onResume(this);
        }
        initGyroscope();
    }

    /**
     * Each call replaces the container's content with a new GLSurfaceView for the new library
     * instance. Unsupported modes only produce a toast.
     */
    private void initVRLibrary() {
        binding.rlVrContainer.removeAllViews();
        mVrSurface = new GLSurfaceView(this);
        binding.rlVrContainer.addView(mVrSurface);
        mVRLibrary = MDVRLibrary.with(this)
                .displayMode(101)
                .interactiveMode(3)
                .asVideo(surface -> mNodePlayer.setVRPlayerView(surface))
                .ifNotSupport(mode -> {
                    // Mode 1 gets the MOTION label. Any other mode shows its number.
                    String tip = mode == 1 ? "onNotSupport:MOTION" : "onNotSupport:" + String.valueOf(mode);
                    toast(tip);
                })
                .build(mVrSurface);
    }

    /**
     * Reads the live interactive mode, so the icon matches after a switch. Mode 3 shows the
     * open-gyroscope icon, and any other mode shows the closed one.
     */
    private void initGyroscope() {
        if (mVRLibrary.getInteractiveMode() == 3) {
            binding.ivGyroscope.setImageResource(R.mipmap.ic_gyroscope_open);
        } else {
            binding.ivGyroscope.setImageResource(R.mipmap.ic_gyroscope_close);
        }
    }

    /**
     * Status 2 counts as ended and status 1 as living. Danmaku is opened and its toggle shown only
     * while living with danmaku allowed, in both the small and the full-screen configurations.
     */
    private void setUpPlayer(StreamModel streamModel) {
        closePod();
        boolean isEnded = (mLiveDetailModel.getStatus() == 2);
        boolean isLiving = (mLiveDetailModel.getStatus() == 1);
        boolean liveAllowDanmu = mLiveDetailModel.getAllowDanmu() == 1;

        binding.player.initLifecycle(this);

        // The Kotlin builder lambdas must return Unit.INSTANCE. The full-screen mode uses a custom
        // layout whose views initFullScreenButton binds.
        UiConfigurator uiConfig = new UiConfigurator()
                .smallScreen(builder -> {
                    builder.autoHideControlsOnStart(true)
                            .showFullScreen(true)
                            .showPlayPause(true)
                            .showQuality(false)
                            .showDanmakuSetting(false)
                            .showProgress(isEnded)
                            .danmakuOpen(isLiving && liveAllowDanmu)
                            .showDanmakuToggle(isLiving && liveAllowDanmu)
                            .showProgress(!isLiving)
                            .showLockToggle(false)
                            .showCastButton(true);
                    return Unit.INSTANCE;
                })
                .danmaku(builder -> {
                    builder.defultDanmu();
                    return Unit.INSTANCE;
                })
                .fullScreen(fs -> {
                    fs.fullScreenLayoutId(R.layout.layout_live_player_full)
                            .fullScreenCustomViewBinder(view -> {
                                        initFullScreenButton(view);
                                        return Unit.INSTANCE;
                                    }
                            )
                            .autoHideControlsOnStart(true)
                            .showPlayPause(true)
                            .showQuality(true)
                            .showDanmakuToggle(true)
                            .showLockToggle(true)
                            .showFullScreen(true)
                            .showCastButton(true)
                            .showProgress(isEnded)
                            .danmakuOpen(isLiving && liveAllowDanmu)
                            .showDanmakuToggle(isLiving && liveAllowDanmu)
                            .showProgress(!isLiving)
                            .showScreenshotButton(true);
                    return Unit.INSTANCE;
                });

        // Quality entries keep the order from initPlayerSource. Index 0 is the main address, and
        // index 1, when present, is the standard address.
        VideoModel videoModel = initPlayerSource(streamModel);
        List<SwitchVideoModel> switchVideoModelList = videoModel.videoQualityList.stream()
                .map(v -> new SwitchVideoModel(v.title, v.url))
                .collect(Collectors.toList());


        binding.player.setUrlQualityList(switchVideoModelList, videoModel.playDefaultIndex);
        // 自行绑定封面图。
        binding.player.setCoverUrl(videoModel.coverPictureUrl);
        binding.player.applyUiConfig(uiConfig);
        binding.player.applyPlayerConfigurator(PlayerActionConfigurator.Companion.liveVideo());

        // Full-screen clicks reshape this activity's layout. A snapshot is kept and opens the
        // share dialog.
        binding.player.setListenerConfig(new ListenerConfig()
                        .onPrepared(()->{

                        })
                        .onFullScreenClicked(isFull -> {
                            toggleFullScreenUi(isFull);
                            return Unit.INSTANCE;
                        })
                        .onResolutionSwitchResult((isSuccess, url, msg) -> {
                            if (isSuccess) {
                                Toast.makeText(this, "切换清晰度成功", Toast.LENGTH_SHORT).show();
                            }
                            return Unit.INSTANCE;
                        })
                        .onSnapshot((bitmap, ptsStart, frameId) -> {
                            mBitmapFinalScreen = bitmap;
                            cutImage();
                            return Unit.INSTANCE;
                        })
                        .build()

        );

        // playDefaultIndex is always 0 from initPlayerSource, so playback starts on the main
        // address.
        binding.player.startWithUrl(switchVideoModelList.get(videoModel.playDefaultIndex).getUrl(), true);

    }

    /**
     * The pending rotation is removed before the index is reset, so two rotation loops never run
     * at once. openDialog is true only when the product bar was tapped.
     */
    @Override
    public void getProductsSuccess(List<ProductModel> productModels, boolean openDialog) {
        mHandler.removeCallbacks(productRunnable);
        mProductModels = productModels;
        mProductPos = 0;
        binding.llProducts.setVisibility(View.VISIBLE);
        mHandler.post(productRunnable);
        if (openDialog) {
            ProductDialog mProductDialog = new ProductDialog(this, mProductModels);
            mProductDialog.show();
        }
    }

    /**
     * Shows the product at mProductPos. With more than one product it reschedules itself every 5 s
     * and advances the index with wraparound: for three products it shows 0, 1, 2, 0 and so on. An
     * empty or null list returns without showing anything. A single product is shown once and not
     * rescheduled.
     */
    private final Runnable productRunnable = new Runnable() {
        @Override
        public void run() {
            if (!ListUtils.isListValued(mProductModels)) {
                return;
            }
            binding.llProductsDetail.setVisibility(View.VISIBLE);
            ImageUtil.setNewsImage(LiveDetailNewActivity.this, mProductModels.get(mProductPos).getProductCover(), binding.ivProductCover);
            binding.tvProductName.setText(mProductModels.get(mProductPos).getProductName());
            // The price is shown with a yuan sign before it.
            binding.tvProductPrice.setText("￥" + mProductModels.get(mProductPos).getProductPrice());
            if (mProductModels.get(mProductPos).getShowPriceBase() == 1) {
                binding.tvProductPriceBase.setVisibility(View.VISIBLE);
            } else {
                binding.tvProductPriceBase.setVisibility(View.GONE);
            }
            if (mProductModels.size() > 1) {
                mHandler.postDelayed(this, 5000);
                mProductPos++;
                if (mProductPos == mProductModels.size()) {
                    mProductPos = 0;
                }
            }
        }
    };

    /**
     * collectType 1 means the item was collected, and any other value means it was cancelled. The
     * result is mirrored in the local database, which initCollect and the collect button read. A
     * row is added only when none exists yet.
     */
    @Override
    public void collect(int collectType) {
        if (collectType == 1) {
            toast(getString(R.string.collect_success));
            NewCollectionModel newCollectionModel = DbService.getInstance().getNewCollectionDao().queryRecordsById(mLiveId, ItemTypeEnum.LIVE);
            if (newCollectionModel == null) {
                newCollectionModel = new NewCollectionModel(ItemTypeEnum.LIVE);
                newCollectionModel.setId(mLiveId);
                // Relies on a logged-in user. The collect button checks isLogin before calling the
                // presenter.
                newCollectionModel.setUserId(UserManager.getInstance().getUser().getUserId());
                try {
                    DbService.getInstance().getNewCollectionDao().addOrUpdate(newCollectionModel);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            binding.ivCollect.setImageResource(R.drawable.ic_cc_live_collected);
        } else {
            toast(getString(R.string.collect_cancel_success));
            NewCollectionModel newCollectionModel = DbService.getInstance().getNewCollectionDao().queryRecordsById(mLiveId, ItemTypeEnum.LIVE);
            if (newCollectionModel != null) {
                try {
                    DbService.getInstance().getNewCollectionDao().deleteById(mLiveId);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            binding.ivCollect.setImageResource(R.drawable.ic_cc_live_collect);
        }
    }

    @Override
    public void collectFail(String msg) {
        toast(msg);
    }

    /**
     * Stores the detail, then builds the share model (type 2, H5 live share path plus the id)
     * before setUi. The snapshot and settings dialogs read that model. The detail's flags then
     * enable comments, likes, products, lottery and gifts, and further requests are sent for view
     * logging, products and social counts.
     */
    @Override
    public void getDetailSuccess(LiveDetailModel liveDetailModel) {
        showResultView();
        mLiveDetailModel = liveDetailModel;

        String shareURl = UrlUtils.getH5Path(H5PathEnum.H5_SHARE_LIVE) + mLiveId;
        mShareModel = new ShareModel(2, mLiveId, mLiveDetailModel.getTitle(), mLiveDetailModel.getCover(), shareURl);
        mShareModel.setShareTime(mLiveDetailModel.getStartTime());
        mShareModel.setDesc(mLiveDetailModel.getDescription());
        mShareModel.setLiveStatus(mLiveDetailModel.getStatus());

        setUi();
        // Only enables the input here. For any other value the input gets the closed label.
        if (mLiveDetailModel.getAllowComment() == 1) {
            binding.tvInputComment.setEnabled(true);
            binding.tvInputComment.setText(getString(R.string.input_barrage));
        } else {
            binding.tvInputComment.setText(getString(R.string.comment_closed));
        }
        if (mLiveDetailModel.getAllowLike() == 1) {
            binding.tvLikeNum.setVisibility(View.VISIBLE);
            binding.ivLike.setVisibility(View.VISIBLE);
        } else {
            binding.tvLikeNum.setVisibility(View.GONE);
            binding.ivLike.setVisibility(View.GONE);
        }
        mPresenter.addViews(new TrackLogRequest(mLiveId, ItemTypeEnum.LIVE.getValue()));
        if (mLiveDetailModel.getShowProduct() == 1) {
            mPresenter.getProducts(mLiveId, false);
        }
        mPresenter.getSocialNum(mLiveId, 2);

        // The lottery icon is only ever shown here, never hidden, when draw equals 1.
        if (mLiveDetailModel.getDraw() == 1) {
            binding.ivLottery.setVisibility(View.VISIBLE);
        }
        if (mLiveDetailModel.getGift() == 1) {
            binding.imgGift.setVisibility(View.VISIBLE);
        } else {
            binding.imgGift.setVisibility(View.GONE);
        }

        if (mLiveDetailModel.getAnchor() != null) {
            ImageUtil.circleImg(this, mLiveDetailModel.getAnchor().getAvatar(), binding.ivAvatar);
            binding.tvName.setText(mLiveDetailModel.getAnchor().getUserName());
        }

        TrackingExpendHelper.getInstance().startTrackingLiveExpend("LiveContentStart",
                mLiveId, mLiveDetailModel.getStatus());

        // Fires once, 60 seconds after the detail loads, on the main thread. It logs the
        // content-effective event with the status.
        addDisposable(Observable.timer(60 * 1000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong ->
                        TrackingExpendHelper.getInstance().startTrackingLiveExpend("LiveContentEffective",
                                mLiveId, mLiveDetailModel.getStatus())
                ));
    }

    /**
     * Shows the empty view, marks comments closed and hides the player.
     */
    @Override
    public void getDetailFail(String msg) {
        showEmptyView(0);
        binding.tvInputComment.setText(getString(R.string.comment_closed));
        binding.player.setVisibility(View.GONE);
    }

    /**
     * Views equal to 0 hides the people count. Otherwise status 0 uses people_num1 and every other
     * status uses people_num3.
     */
    @Override
    public void getSocialSuccess(NewsSocialBean newsSocialBean) {
        mNewsSocialBean = newsSocialBean;
        mLikeNum = newsSocialBean.getLikeCount();
        binding.tvLikeNum.setText(StringUtils.getNum999(this, mNewsSocialBean.getLikeCount()));
        mCommentNum = newsSocialBean.getCommentCount();
        setCommentNum();
        if (newsSocialBean.getViews() != 0) {
            if (mLiveDetailModel.getStatus() == 0) {
                binding.tvPeopleNum.setText(getString(R.string.people_num1, StringUtils.getNumW(this, newsSocialBean.getViews())));
            } else {
                binding.tvPeopleNum.setText(getString(R.string.people_num3, StringUtils.getNumW(this, newsSocialBean.getViews())));
            }
        } else {
            binding.tvPeopleNum.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the counter when it is zero. It is public so other code can change mCommentNum and
     * refresh the counter.
     */
    public void setCommentNum() {
        if (mCommentNum == 0)
            binding.tvCommentNum.setVisibility(View.GONE);
        else
            binding.tvCommentNum.setVisibility(View.VISIBLE);
        binding.tvCommentNum.setText(StringUtils.getNum999(this, mCommentNum));
    }

    @Override
    public void commentSuccess() {
        // Starts AddScoreThread with argument 2 after the comment is accepted.
        new AddScoreThread(2).start();
        toast(getString(R.string.comment_suc_wait));
    }

    @Override
    public void commentFail(String msg) {
        toast(getString(R.string.comment_failed) + msg);
    }

    /**
     * Picking a gift sends it for this live with that gift id.
     */
    @Override
    public void getGiftCountSuccess(List<GiftRequest> giftRequests) {
        LiveGiftDialog liveGiftDialog = new LiveGiftDialog(this, true, giftRequests,
                giftId -> mPresenter.sendGift(mLiveId, new GiftRequest(giftId)));
        liveGiftDialog.show();
    }

    /**
     * Pauses the VR library with the activity. NodePlayer is not paused here.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mVRLibrary != null) {
            mVRLibrary.onPause(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Returning to this screen while in full screen reapplies immersive flags. API 19 and
        // above use hide-navigation, fullscreen and immersive-sticky flags, and older levels use a
        // single raw flag value.
        if (binding.player.getUiController().isFullScreen()) {
            // enter fullscreen mode
            View decorView = getWindow().getDecorView();
            if (decorView == null) {
                return;
            }
            // in fullscreen mode, direct screen to immersive mode
            if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
                decorView.setSystemUiVisibility(8);
            } else if (Build.VERSION.SDK_INT >= 19) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
        }

        if (mVRLibrary != null) {
            mVRLibrary.onResume(this);
        }

        // The mute flag lives in ConstantHolder, so it is read again here to keep the icon and
        // NodePlayer audio in step with any change made while away.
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

    /**
     * Order of teardown: stop likes, release VR, drop every handler callback (the like burst and
     * product rotation), cancel the countdown, upload watch time, then log the exit event, but
     * only when the detail had loaded. After super, history is saved and the IM room is left for a
     * non-empty id.
     */
    @Override
    protected void onDestroy() {
        if (mSuperLike != null) {
            mSuperLike.stopSuperLike();
        }

        releaseVR();

        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }

        if (advanceDownTimer != null) {
            advanceDownTimer.cancel();
        }

        // Watch time is sent in whole seconds, e.g. 95,999 ms becomes 95.
        TrackLogRequest trackLogRequest = new TrackLogRequest(mLiveId, ItemTypeEnum.LIVE.getValue(), (System.currentTimeMillis() - mStartReadTime) / 1000);
        UploadBehaviorThread uploadBehaviorThread = new UploadBehaviorThread("watch", trackLogRequest);
        uploadBehaviorThread.start();
        if (mLiveDetailModel != null) {
            TrackingExpendHelper.getInstance().startTrackingLiveExpend("LiveContentExit",
                    mLiveId, mLiveDetailModel.getStatus(), (int) (System.currentTimeMillis() - mStartReadTime) / 1000);
        }
        super.onDestroy();

        mPresenter.saveHistory(mCommentNum, mLiveDetailModel);
        if (!TextUtils.isEmpty(mLiveId))
            LiveIM.Companion.getInstance().leaveRoom(mLiveId);
    }

    /**
     * In full screen, back leaves full screen and restores the layout instead of finishing the
     * screen.
     */
    @Override
    public void onBackPressed() {
        if (binding != null && binding.player != null && binding.player.getUiController().isFullScreen()) {
            binding.player.closeFullScreen();
            toggleFullScreenUi(false);
            return;
        }
        super.onBackPressed();
    }

    /**
     * In VR mode the volume keys also toggle mute through the button. The event still goes to
     * super, so the system volume changes as well.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) && mIsVr) {
            binding.ivVrVolume.performClick();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Tabs style the chosen label white and bold and the others 50% white, then switch the pager
     * page (room 1, brief 2, barrage 0).
     */
    @Override
    public void onClick(View v) {
        TrackInstrument.trackViewOnClick(v);
        if (v == binding.tvLivingRoom) {
            binding.tvLivingRoom.setTextColor(getResources().getColor(R.color.white));
            binding.tvLivingRoom.getPaint().setFakeBoldText(true);
            binding.tvBrief.setTextColor(getResources().getColor(R.color.white50));
            binding.tvBrief.getPaint().setFakeBoldText(false);
            binding.tvBarrageRoom.setTextColor(getResources().getColor(R.color.white50));
            binding.tvBarrageRoom.getPaint().setFakeBoldText(false);
            binding.vpViewpager.setCurrentItem(1);
        } else if (v == binding.tvBrief) {
            binding.tvLivingRoom.setTextColor(getResources().getColor(R.color.white50));
            binding.tvLivingRoom.getPaint().setFakeBoldText(false);
            binding.tvBrief.setTextColor(getResources().getColor(R.color.white));
            binding.tvBrief.getPaint().setFakeBoldText(true);
            binding.tvBarrageRoom.setTextColor(getResources().getColor(R.color.white50));
            binding.tvBarrageRoom.getPaint().setFakeBoldText(false);
            binding.vpViewpager.setCurrentItem(2);

            // Pushes the intro text on every tab visit, once the detail exists.
            if (mLiveDetailModel != null) {
                mLiveIntroFragment.setIntroData(mLiveDetailModel.getDescription(), mLiveDetailModel.getSource(), mLiveDetailModel.getTitle());
            }
        } else if (v == binding.tvBarrageRoom) {
            binding.tvLivingRoom.setTextColor(getResources().getColor(R.color.white50));
            binding.tvLivingRoom.getPaint().setFakeBoldText(false);
            binding.tvBrief.setTextColor(getResources().getColor(R.color.white50));
            binding.tvBrief.getPaint().setFakeBoldText(false);
            binding.tvBarrageRoom.setTextColor(getResources().getColor(R.color.white));
            binding.tvBarrageRoom.getPaint().setFakeBoldText(true);
            binding.vpViewpager.setCurrentItem(0);
        } else if (v == binding.tvInputComment) {
            // Switches to the chat tab first, so a sent comment shows up in view.
            binding.tvBarrageRoom.performClick();
            mCommentDialog = new CcCommentDialog(this, null,
                    mLiveDetailModel.getDanmuTemplateVos(), content -> sendDanmaku(content));
            mCommentDialog.show();
        } else if (v == binding.ivVrFull) {
            Intent intent = new Intent(this, VRActivity.class);
            intent.putExtra("url", mVrStreamUrl);
            startActivity(intent);
        } else if (v == binding.llVrGuide) {
            SharedPreferencesUtil.setParam(this, "VR_GUIDE", 1);
            binding.llVrGuide.setVisibility(View.GONE);
        } else if (v == binding.ivVrVolume) {
            // Flips the global mute flag, then sets the icon and NodePlayer audio from the new
            // value. This needs mNodePlayer, which exists only in VR mode.
            ConstantHolder.getInstance().setMute(!ConstantHolder.getInstance().isMute());
            if (ConstantHolder.getInstance().isMute()) {
                binding.ivVrVolume.setImageResource(R.mipmap.ic_mute);
                mNodePlayer.setAudioEnable(false);
            } else {
                binding.ivVrVolume.setImageResource(R.mipmap.ic_mute_un);
                mNodePlayer.setAudioEnable(true);
            }
        } else if (v == binding.rlMainAngle) {
            // The dialog is built once, with the selector's y position in the window and the
            // stream list. Later taps reuse it. Picking a stream switches to VR or flat mode by
            // its isVr flag. The arrow points down while the dialog is open and goes back up on
            // dismiss.
            if (mMultiViewShowDialog == null) {
                int[] location = new int[2];
                binding.rlMainAngle.getLocationInWindow(location);
                mMultiViewShowDialog = new MultiViewShowDialog(this, location[1], mLiveDetailModel.getStream());
                mMultiViewShowDialog.setOnItemClickListener(new MultiViewShowDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int pos, StreamModel streamModel) {
                        if (streamModel.getIsVr() == 1) {
                            mVrStreamUrl = UrlUtils.linkVideoUrls(streamModel.getAddress());
                            playVR();
                        } else {
                            playGSYVideo(streamModel);
                        }
                    }

                    @Override
                    public void onDismiss() {
                        binding.ivMainAngle.setImageResource(R.mipmap.ic_arrow_up_white_16);
                    }
                });
            }
            mMultiViewShowDialog.show();
            binding.ivMainAngle.setImageResource(R.mipmap.ic_arrow_down_white_16);
        } else if (v == binding.ivGyroscope) {
            // Toggles between interactive modes 3 and 2, then refreshes the icon from the
            // library's actual mode.
            if (mVRLibrary.getInteractiveMode() == 3) {
                mVRLibrary.switchInteractiveMode(this, 2);
                toast("已关闭陀螺仪");
            } else {
                mVRLibrary.switchInteractiveMode(this, 3);
                toast("已打开陀螺仪");
            }
            initGyroscope();
        } else if (v == binding.ivCollect) {
            if (isLogin()) {
                // A local row means the item is collected, so the request cancels (0). No row
                // sends a collect request (1). The result comes back through collect or
                // collectFail.
                NewCollectionModel newCollectionModel = DbService.getInstance().getNewCollectionDao().queryRecordsById(mLiveId, ItemTypeEnum.LIVE);
                if (newCollectionModel != null) {
                    mPresenter.collect(0, 2, mLiveId);
                } else {
                    mPresenter.collect(1, 2, mLiveId);
                }
            } else {
                toLogin();
            }
        } else if (v == binding.tvLiveSub) {
            // Subscription is a local-only toggle: it adds or deletes the row for this live and
            // switches the label and colour. No server call is made.
            if (mLiveDetailModel == null) {
                return;
            }
            SubscribeLiveModel subscribeLiveModel = DbService.getInstance().getSubscribeLiveDao().querySubscribeById(mLiveId);
            if (subscribeLiveModel == null) {
                subscribeLiveModel = new SubscribeLiveModel(mLiveDetailModel.getTitle());
                subscribeLiveModel.setId(mLiveId);
                try {
                    DbService.getInstance().getSubscribeLiveDao().addOrUpdate(subscribeLiveModel);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                binding.tvLiveSub.setText(getString(R.string.ordered));
                binding.tvLiveSub.setTextColor(getResources().getColor(R.color.text_black_tip));
            } else {
                try {
                    DbService.getInstance().getSubscribeLiveDao().delete(subscribeLiveModel);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                binding.tvLiveSub.setText(getString(R.string.order));
                binding.tvLiveSub.setTextColor(getResources().getColor(R.color.text_black));
            }
        } else if (v == binding.ivBack) {
            onBackPressed();

        } else if (v == binding.ivLike) {
            // Sends a like only after the social counts have loaded.
            if (mNewsSocialBean != null) {
                CommentRequest commentRequest = new CommentRequest(ItemTypeEnum.LIVE.getValue().intValue(), mLiveId);
                SuperLikeHttpHelper.getInstance().addLiveData(commentRequest);
            }
        } else if (v == binding.llProducts) {
            mPresenter.getProducts(mLiveId, true);
        } else if (v == binding.ivCloseProduct) {
            // Hides the card and resets to the first product. The rotation restarts after 20 s, so
            // the card comes back.
            binding.llProductsDetail.setVisibility(View.GONE);
            mHandler.removeCallbacks(productRunnable);
            mProductPos = 0;
            mHandler.postDelayed(productRunnable, 20000);
        } else if (v == binding.llProductsDetail) {
            ProductDialog mProductDialog = new ProductDialog(this, mProductModels);
            mProductDialog.show();
        } else if (v == binding.ivLottery) {
            if (isLogin()) {
                mLotteryDialog = new LotteryDialog(this, mLiveId);
                mLotteryDialog.show();
            } else {
                toLogin();
            }
        } else if (v == binding.ivMore) {
            showSettingdialog(false);
        } else if (v == binding.imgGift) {
            sendGift();
        }
    }

    private void tracking(String id) {

        // Logs a content-detail view event with the live content type and the id.
        AppLogUtils.builder()
                .event("ContentDetailView",
                        Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.LIVE.getDescription(),
                        Tracking.ATTRIBUTE.LIVEID, id)
        ;

    }

    private void cutImage() {
        // Combines the snapshot frame with the share model in a share dialog.
        ShareScreenDialog shareScreenDialog = new ShareScreenDialog(this, mBitmapFinalScreen, mShareModel);
        shareScreenDialog.show();
    }

    /**
     * Builds the quality list. The main address is always entry 0. A non-empty standard address
     * adds entry 1, so a stream with both addresses gives two entries, and one with only the main
     * address gives one.
     */
    private VideoModel initPlayerSource(StreamModel streamModel) {
        List<VideoQuality> videoQualityList = new ArrayList<>();
        videoQualityList.add(new VideoQuality(0, "高清", UrlUtils.linkVideoUrls(streamModel.getAddress())));
        if (!TextUtils.isEmpty(streamModel.getStandardAddress())) {
            videoQualityList.add(new VideoQuality(1, "流畅", UrlUtils.linkVideoUrls(streamModel.getStandardAddress())));
        }
        VideoModel videoModel = new VideoModel();
        videoModel.playDefaultIndex = 0;
        videoModel.videoQualityList = videoQualityList;
        videoModel.title = streamModel.getTitle();
        videoModel.coverPictureUrl = streamModel.getCover();
        videoModel.videoURL = UrlUtils.linkVideoUrls(streamModel.getAddress());
        return videoModel;

    }

    /**
     * Entering full screen records the original layout once, stretches the player to its parent,
     * removes the content padding and hides every other child of viewContent plus the overlay
     * views. Leaving only acts if entering was applied, and it restores copies of the saved state.
     * Returns at once while any needed view is missing.
     */
    private void toggleFullScreenUi(boolean isFull) {
        if (binding == null || binding.player == null || binding.viewContent == null || binding.rlVideoContainer == null) {
            return;
        }
        if (isFull) {
            // Recording only once stops a repeated enter from saving the already-stretched layout
            // as the original.
            if (!fullScreenOriginalRecorded) {
                if (binding.player.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                    playerOriginalLp = new RelativeLayout.LayoutParams((RelativeLayout.LayoutParams) binding.player.getLayoutParams());
                }
                if (binding.rlVideoContainer.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                    videoContainerOriginalLp = new LinearLayout.LayoutParams((LinearLayout.LayoutParams) binding.rlVideoContainer.getLayoutParams());
                }
                viewContentPaddingLeft = binding.viewContent.getPaddingLeft();
                viewContentPaddingTop = binding.viewContent.getPaddingTop();
                viewContentPaddingRight = binding.viewContent.getPaddingRight();
                viewContentPaddingBottom = binding.viewContent.getPaddingBottom();
                fullScreenOriginalRecorded = true;
            }

            // The rules tying the player to a sibling's top and bottom are removed and replaced
            // with parent alignment, which lets MATCH_PARENT fill the container.
            if (binding.player.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.player.getLayoutParams();
                lp.removeRule(RelativeLayout.ALIGN_TOP);
                lp.removeRule(RelativeLayout.ALIGN_BOTTOM);
                lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                binding.player.setLayoutParams(lp);
            }

            // ensure content layout not hide space by system window.
            binding.viewContent.setFitsSystemWindows(false);
            binding.viewContent.setPadding(0, 0, 0, 0);

            // hide other views and guard restore.
            for (int i = 0; i < binding.viewContent.getChildCount(); i++) {
                View child = binding.viewContent.getChildAt(i);
                if (child == null || child == binding.rlVideoContainer) {
                    continue;
                }
                snapshotAndSetGone(child);
            }
            // These overlay views are hidden and snapshotted as well, so they come back with their
            // earlier visibility.
            snapshotAndSetGone((View) binding.tvLikeNum.getParent());
            snapshotAndSetGone(binding.llProducts);
            snapshotAndSetGone(binding.llProductsDetail);
            snapshotAndSetGone(binding.ivLottery);
            snapshotAndSetGone(binding.pagGift);
            snapshotAndSetGone(binding.rlSocketMsgGift);

            // make video container fill screen.
            if (binding.rlVideoContainer.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.rlVideoContainer.getLayoutParams();
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = 0;
                lp.weight = 1;
                binding.rlVideoContainer.setLayoutParams(lp);
            }

            fullScreenUiApplied = true;
        } else {
            if (!fullScreenUiApplied) {
                return;
            }
            // Copies the saved params again, so the stored original is not changed by later
            // toggles.
            if (videoContainerOriginalLp != null) {
                binding.rlVideoContainer.setLayoutParams(new LinearLayout.LayoutParams(videoContainerOriginalLp));
            }
            restoreSnapshotVisibility();
            binding.viewContent.setFitsSystemWindows(true);
            binding.viewContent.setPadding(viewContentPaddingLeft, viewContentPaddingTop, viewContentPaddingRight, viewContentPaddingBottom);
            if (playerOriginalLp != null) {
                binding.player.setLayoutParams(new RelativeLayout.LayoutParams(playerOriginalLp));
            }
            fullScreenUiApplied = false;
        }
        binding.player.requestLayout();
        binding.rlVideoContainer.requestLayout();
        binding.viewContent.requestLayout();
    }

    /**
     * Only the first visibility is stored. For example, a VISIBLE view is stored as VISIBLE and
     * set GONE, and a second call keeps the VISIBLE entry instead of recording GONE.
     */
    private void snapshotAndSetGone(View view) {
        if (view == null) {
            return;
        }
        if (!fullScreenUiVisibilitySnapshot.containsKey(view)) {
            fullScreenUiVisibilitySnapshot.put(view, view.getVisibility());
        }
        view.setVisibility(View.GONE);
    }

    /**
     * Restores every stored visibility, then clears the map so the next full-screen entry takes a
     * fresh snapshot.
     */
    private void restoreSnapshotVisibility() {
        if (fullScreenUiVisibilitySnapshot.isEmpty()) {
            return;
        }
        for (Map.Entry<View, Integer> entry : fullScreenUiVisibilitySnapshot.entrySet()) {
            View view = entry.getKey();
            Integer visibility = entry.getValue();
            if (view == null || visibility == null) {
                continue;
            }
            view.setVisibility(visibility);
        }
        fullScreenUiVisibilitySnapshot.clear();
    }

    /**
     * Called when the player binds its full-screen layout. The back button toggles full screen
     * through the UI controller. The people count uses people_num1 for status 0, people_num2 for
     * status 1 and people_num otherwise. When social data is missing the count is hidden, and when
     * views are 0 the text is left unchanged.
     */
    private void initFullScreenButton(View view) {
        playerFullBinding = LayoutLivePlayerFullBinding.bind(view);
        playerFullBinding.imgBackSmall.setOnClickListener(v -> {
            binding.player.getUiController().changeFullScreen();
        });
        if (mLiveDetailModel != null) {
            if (mLiveDetailModel.getAnchor() != null) {
                ImageUtil.circleImg(this, mLiveDetailModel.getAnchor().getAvatar(), playerFullBinding.ivAvatar);
                playerFullBinding.tvName.setText(mLiveDetailModel.getAnchor().getUserName());
            }
            if (mNewsSocialBean != null) {
                if (mNewsSocialBean.getViews() != 0) {
                    if (mLiveDetailModel.getStatus() == 0) {
                        playerFullBinding.tvPeopleNum.setText(getString(R.string.people_num1, StringUtils.getNumW(this, mNewsSocialBean.getViews())));
                    } else if (mLiveDetailModel.getStatus() == 1) {
                        playerFullBinding.tvPeopleNum.setText(getString(R.string.people_num2, StringUtils.getNumW(this, mNewsSocialBean.getViews())));
                    } else {
                        playerFullBinding.tvPeopleNum.setText(getString(R.string.people_num, StringUtils.getNumW(this, mNewsSocialBean.getViews())));
                    }
                }
            } else {
                playerFullBinding.tvPeopleNum.setVisibility(View.GONE);
            }
        }

        playerFullBinding.ivMore.setOnClickListener(v -> {
            showSettingdialog(true);
        });
    }

    /**
     * islandscape is true when the dialog is opened from the full-screen more button.
     */
    private void showSettingdialog(boolean islandscape) {
        LiveShareDialog liveShareDialog = new LiveShareDialog(
                this,
                mShareModel,
                mLiveId,
                isShowAmine,
                new LiveShareDialog.OnSettingChanged() {
            @Override
            public void onCopyLink() {
                // Copies the share URL from the share model built in getDetailSuccess.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(mShareModel.getShareURL());
                toast("复制成功");
            }

            @Override
            public void onCast() {
                showCastUI();
            }

            @Override
            public void onLiveSetting() {
                if (binding == null || binding.player == null) {
                    return;
                }
                // The danmaku settings dialog opens inside the player in full screen and outside
                // it otherwise.
                if (binding.player.getUiController().isFullScreen()) {
                    binding.player.getUiController().getDialogHelper().openDanmakuSettingDialog(AliPlayerUiDialogHelper.DialogMode.INTERNAL);
                } else {
                    binding.player.getUiController().getDialogHelper().openDanmakuSettingDialog(AliPlayerUiDialogHelper.DialogMode.EXTERNAL);
                }
            }

            @Override
            public void onDefinition() {
                if (binding == null || binding.player == null) {
                    return;
                }
                // Full screen uses the player's own dialog. Otherwise this builds labels from the
                // quality menu and starts on the entry whose id matches the selection: for ids [5,
                // 7] with 7 selected, the initial index is 1. An out-of-range pick is ignored. A
                // valid pick is applied by its entry id.
                if (binding.player.getUiController().isFullScreen()) {
                    binding.player.getUiController().getDialogHelper().openDefinitionDialog();
                } else {
                    QualityMenuData menuData = binding.player.getUiController().getDialogHelper().getProvider().getQualityMenuData();
                    if (menuData == null) {
                        return;
                    }
                    List<QualityMenuEntry> qualityEntries = menuData.getEntries();
                    if (qualityEntries == null || qualityEntries.isEmpty()) {
                        return;
                    }
                    List<String> qualityTexts = new ArrayList<>();
                    int initialSelectIndex = 0;
                    for (int i = 0; i < qualityEntries.size(); i++) {
                        QualityMenuEntry entry = qualityEntries.get(i);
                        qualityTexts.add(entry.getLabel());
                        if (entry.getId() == menuData.getSelectedEntryId()) {
                            initialSelectIndex = i;
                        }
                    }
                    PlayerDefinitionDialog dialog = new PlayerDefinitionDialog(
                            LiveDetailNewActivity.this,
                            qualityTexts,
                            initialSelectIndex,
                            index -> {
                                if (index < 0 || index >= qualityEntries.size()) {
                                    return Unit.INSTANCE;
                                }
                                int selectedId = qualityEntries.get(index).getId();
                                binding.player.getUiController().getDialogHelper().getProvider().applyQualitySelectionById(menuData, selectedId);
                                return Unit.INSTANCE;
                            }
                    );
                    dialog.show();
                }
            }

            @Override
            public void onNoGift() {

                // The new value is passed into the dialog the next time it opens.
                isShowAmine = !isShowAmine;

            }

            @Override
            public void collect() {
                // Reuses the collect button's click path, including its login check.
                binding.ivCollect.performClick();
            }
        }, islandscape);
        liveShareDialog.show();
    }

    /**
     * Empty text is rejected with a toast. Otherwise the comment is sent with the live item type
     * and the value 100.
     */
    public void sendDanmaku(String content) {
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        mPresenter.sendComment(mLiveId, ItemTypeEnum.LIVE.getValue(), content, 100);
    }

    /**
     * A user who is not logged in goes to login. Otherwise the gift counts are fetched, and
     * getGiftCountSuccess then opens the gift dialog.
     */
    private void sendGift() {
        if (!isLogin()) {
            LoginActivity.startActivity(this);
        } else {
            mPresenter.getGiftCount(mLiveId);
        }
    }

    /**
     * Sets the icon from the local collection row before any server call.
     */
    private void initCollect() {
        NewCollectionModel newCollectionModel = DbService.getInstance().getNewCollectionDao().queryRecordsById(mLiveId, ItemTypeEnum.LIVE);
        if (newCollectionModel != null) {
            binding.ivCollect.setImageResource(R.drawable.ic_cc_live_collected);
        } else {
            binding.ivCollect.setImageResource(R.drawable.ic_cc_live_collect);
        }
    }

    private void showCastUI() {
        // Does nothing until the player has a current URL.
        if (TextUtils.isEmpty(binding.player.getCurrentUrl())) {
            return;
        }
        binding.player.getUiController().showCastUIGroup(binding.player.getCurrentUrl());
    }

    @Override
    public void getLiveTokenSuccess(LiveTokenResponse response) {

    }

    @Override
    protected int showFloatPod() {
        return 3;
    }

    @Override
    public void onStartFullScreenPlay() {

    }

    @Override
    public void onStopFullScreenPlay() {

    }

    @Override
    public void onClickSmallReturnBtn() {

    }

    @Override
    public void onClickFloatCloseBtn() {

    }

    @Override
    public void onPlayEnd() {

    }

    @Override
    public void onPlaying() {

    }

    @Override
    public void onError(int code) {

    }

    @Override
    public void onShowCacheListClick() {

    }

    @Override
    public void onStartFloatWindowPlay() {

    }

    /**
     * Joins the IM room for this live and processes each message on the UI thread. A null message
     * or empty data is dropped. The data is parsed from JSON into LiveCommentModel and handed to
     * the dispatcher. An empty live id skips joining, and onDestroy likewise skips leaving.
     */
    private void initLiveIM() {
        if (TextUtils.isEmpty(mLiveId))
            return;
        LiveIM.Companion.getInstance().enterRoom(mLiveId);
        LiveIM.Companion.getInstance().setRoomMessageListener(imMessage -> {
            if (imMessage == null) return;
            runOnUiThread(() -> {
                if (TextUtils.isEmpty(imMessage.data)) return;
                LiveCommentModel model = GsonUtil.parseString2Obj(imMessage.data, LiveCommentModel.class);
                if (imMessageDispatcher != null) {
                    imMessageDispatcher.switchImMessage(model);
                }

            });
        });
    }
}
