/*
 * Runs a full-screen live room page. It asks the presenter for the room detail. Then it either
 * plays the stream or, when no stream address exists, shows a cover image. In both cases it opens
 * a WebSocket that feeds the comment list, like counter, lottery dialogs and gift animations.
 * Socket callbacks arrive off the main thread and post their list updates and dialogs with
 * runOnUiThread. Admin, @-reply and comment-like messages go to a shared push queue in
 * ConstantHolder, which a 1.5-second Handler loop polls for the banner. The share model, stream
 * URL and detail model are set only in getDetailSuccess, so most buttons and the socket depend on
 * getDetail having answered first, and onDestroy tears the socket, Handler and timer down in one
 * place.
 */
package com.welmenia.scfocus.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.application.H5PathEnum;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.application.helper.TrackingExpendHelper;
import com.welmenia.scfocus.beans.FollowResult;
import com.welmenia.scfocus.beans.NewsSocialBean;
import com.welmenia.scfocus.beans.PushCommentSocketModel;
import com.welmenia.scfocus.beans.lottery.LotteryModel;
import com.welmenia.scfocus.beans.lottery.LotteryResultModel;
import com.welmenia.scfocus.beans.model.LiveDetailModel;
import com.welmenia.scfocus.beans.model.ProductModel;
import com.welmenia.scfocus.beans.model.ShareModel;
import com.welmenia.scfocus.beans.model.StreamModel;
import com.welmenia.scfocus.beans.request.CommentRequest;
import com.welmenia.scfocus.beans.request.GiftRequest;
import com.welmenia.scfocus.beans.request.TrackLogRequest;
import com.welmenia.scfocus.data.DbService;
import com.welmenia.scfocus.data.Model.LikeHistoryModel;
import com.welmenia.scfocus.data.Model.NewCollectionModel;
import com.welmenia.scfocus.data.Model.SubscribeLiveModel;
import com.welmenia.scfocus.databinding.ActivityLiveFullBinding;
import com.welmenia.scfocus.feed.CustomPlayerUtil;
import com.welmenia.scfocus.feed.model.VideoModel;
import com.welmenia.scfocus.server.thread.AddScoreThread;
import com.welmenia.scfocus.server.thread.UploadBehaviorThread;
import com.welmenia.scfocus.ui.adapter.MultiLiveCommentAdapter;
import com.welmenia.scfocus.ui.base.BaseMVPActivity;
import com.welmenia.scfocus.ui.dialog.CommentDialog;
import com.welmenia.scfocus.ui.dialog.LiveGiftDialog;
import com.welmenia.scfocus.ui.dialog.ProductDialog;
import com.welmenia.scfocus.ui.dialog.ShareDialog;
import com.welmenia.scfocus.ui.dialog.UserInfoDialog;
import com.welmenia.scfocus.ui.dialog.lottery.LotteryDetailDialog;
import com.welmenia.scfocus.ui.dialog.lottery.LotteryDialog;
import com.welmenia.scfocus.ui.dialog.lottery.LotteryFailDialog;
import com.welmenia.scfocus.ui.dialog.lottery.LotterySuccessDialog;
import com.welmenia.scfocus.ui.presenter.LiveFullPresenter;
import com.welmenia.scfocus.ui.presenter.contract.LiveFullContract;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.DateUtils;
import com.welmenia.scfocus.utils.GsonUtil;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.StringUtils;
import com.welmenia.scfocus.utils.UrlUtils;
import com.welmenia.scfocus.utils.UserManager;
import com.welmenia.scfocus.utils.superlike.SuperLike;
import com.welmenia.scfocus.utils.superlike.SuperLikeHttpHelper;
import com.welmenia.scfocus.widget.decoration.LinearItemDecoration;
import com.welmenia.scfocus.widget.floatwindow.FloatWindow;
import com.sum.slike.SuperLikeLayout;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.custom.PlayerUiConfig;
import com.tencent.liteav.demo.superplayer.custom.live.LivePlayerView;
import com.tencent.liteav.demo.superplayer.model.ISuperPlayerListener;
import com.tencent.liteav.demo.superplayer.model.entity.VideoQuality;
import com.tencent.rtmp.TXVodPlayer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONObject;
import org.libpag.PAGView;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Serves as the presenter's view, as the click handler for the subscribe label, and as the
 * player's callback for full-screen changes. Presenter results such as getDetailSuccess and
 * getBulletSuccess arrive here and update the binding views and the fields below.
 */
public class LiveFullActivity extends BaseMVPActivity<LiveFullPresenter> implements LiveFullContract.View, View.OnClickListener, LivePlayerView.OnSuperPlayerViewCallback {

    private static final Logger log = LoggerFactory.getLogger(LiveFullActivity.class);

    ActivityLiveFullBinding binding;

    /**
     * Read from the "liveId" extra in initView. It is the room key for the presenter, the socket
     * URL, local DB records and tracking.
     */
    private String mLiveId;
    /**
     * False while the bullet button has hidden the comment list; mSocketMsgRun shows no banners
     * then either.
     */
    private boolean mShowComment = true;
    /**
     * Every comment card shown in all-comments mode, newest at index 0. The source and intro cards
     * made in initSocket sit at the two highest indexes, and older pages are inserted just before
     * them.
     */
    private List<PushCommentSocketModel> mData;
    /**
     * Cards for anchor-only mode: the same source and intro cards plus type 3 messages only, also
     * newest at index 0.
     */
    private List<PushCommentSocketModel> mAnchorData;
    private MultiLiveCommentAdapter mCommentAdapter;
    private LinearLayoutManager mLlCommentManager;
    private UserInfoDialog mUserInfoDialog;
    /**
     * Set by smoothMoveToPosition when the target lies past the last visible child, so the next
     * scroll-state change repeats the move to mToPosition.
     */
    private boolean mShouldScroll;
    private int mToPosition;
    private Handler mHandler;
    /**
     * True shows mData, false shows mAnchorData; flipped by the rlSwitch toggle.
     */
    private boolean mShowAllComment = true;
    /**
     * Seeded by getSocialSuccess, then raised by one for each local long-press tick and each type
     * 4 socket message.
     */
    private int mLikeNum;
    /**
     * Blocks a second page request while one is in flight; cleared 200 ms after the page result
     * arrives.
     */
    private boolean mIsGettingComment;
    /**
     * Set once a page comes back empty, which stops paging for the rest of this list.
     */
    private boolean mIsNoMoreComments;
    /**
     * Page size passed to getBulletList.
     */
    private static final int SIZE = 20;
    private int lastVisibleItem;
    private int firstVisibleItem;

    /**
     * Products from getProductsSuccess; mProductPos is the index the carousel shows next.
     */
    private List<ProductModel> mProductModels;
    private int mProductPos;
    /**
     * Stays empty when the detail has no stream; getDetailSuccess then shows the cover and opens
     * the socket at once instead of waiting for playback.
     */
    private String mStreamUrl = "";
    private WebSocket mWebSocket;
    /**
     * Set true in onOpen and false in onClosed or onFailure, on the socket thread; onResume
     * reconnects while it is false.
     */
    private boolean socketConnect = false;
    public SuperLike mSuperLike;
    private Vibrator vib = null;
    /**
     * Vibration pattern for each like tick: wait 50 ms, then vibrate 50 ms. It is played with
     * repeat -1, so it plays once.
     */
    private long[] pattern = {50, 50};
    private LiveDetailModel mLiveDetailModel;
    /**
     * Taken in initData; onDestroy turns the difference into watch time.
     */
    private long mStartReadTime;
    /**
     * Counts ticks of mLikeRun in the current press. It is reset on ACTION_DOWN and stops the loop
     * at 10.
     */
    private int singleLikeCount = 0;
    /**
     * Counts new cards that arrived while the list was scrolled away from position 0; shown in the
     * badge and passed to saveHistory.
     */
    private int mMessageNum = 0;
    /**
     * True while position 0 is visible, where new cards are shown at once instead of counted.
     */
    private boolean mIsBottom = true;
    private CountDownTimer advanceDownTimer;
    /**
     * Lets only the first event 2004 per room open the socket and size the layout; reset in
     * initView.
     */
    private boolean mPlayed = false;
    private ActivityResultLauncher<Intent> loginResult;
    private boolean mIsManualPause = false; //手动点击了播放或者暂停。


    @Override
    public View getLayoutRes() {
        binding = ActivityLiveFullBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected LiveFullPresenter bindPresenter() {
        return new LiveFullPresenter();
    }

    /**
     * Opens the room whose id is passed as the "liveId" extra, which initView reads back.
     */
    public static void startActivity(Context context, String liveId) {
        Intent intent = new Intent(context, LiveFullActivity.class);
        intent.putExtra("liveId", liveId);
        context.startActivity(intent);
    }

    /**
     * Same, but adds NEW_TASK, so a non-activity context can call it, and CLEAR_TOP, which clears
     * activities above an existing instance of this page.
     */
    public static void startActivityFlag(Context context, String liveId) {
        Intent intent = new Intent(context, LiveFullActivity.class);
        intent.putExtra("liveId", liveId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (mWebSocket != null) {
            mWebSocket.cancel();
        }
        initView();
        initData();
        initListener();
    }

    @Override
    protected void initData() {
        mStartReadTime = System.currentTimeMillis();
        mCommentAdapter = new MultiLiveCommentAdapter(this,mLiveId);
        mData = new ArrayList<>();
        mAnchorData = new ArrayList<>();
        mLlCommentManager = new LinearLayoutManager(this);
        //设置于最后一条可见
        mLlCommentManager.setStackFromEnd(true);
        //设置反向布局
        mLlCommentManager.setReverseLayout(true);
        // With reverse layout, position 0 is drawn at the bottom and larger positions go up.
        // Prepending at index 0 therefore puts the newest comment at the bottom, and "at the
        // bottom" elsewhere means the first visible position is 0.
        binding.rclComment.setLayoutManager(mLlCommentManager);
        // The 8 dp spacing decoration is added only when none exists, so rerunning initData on a
        // new intent does not stack spacing.
        if (binding.rclComment.getItemDecorationCount() == 0) {
            binding.rclComment.addItemDecoration(new LinearItemDecoration(ScreenUtils.getTrueDp(this, 8)));
        }
        //设置适配器
        binding.rclComment.setAdapter(mCommentAdapter);
    }

    @Override
    protected void onStart() {
        // After the login screen returns, the socket is reopened if the user is now logged in, so
        // the URL carries the user id and isLogin=true instead of the device id.
        loginResult = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (isLogin()) {
                        initSocket();
                    }
                });
        super.onStart();
    }

    @Override
    protected void initListener() {
        // A logged-out tap goes to LoginActivity through loginResult. A logged-in tap asks for the
        // gift list, which comes back in getGiftCountSuccess.
        binding.ivGift.setOnClickListener(v -> {
            if (!isLogin()) {
                loginResult.launch(new Intent(this, LoginActivity.class));
            } else {
                mPresenter.getGiftCount(mLiveId);
            }
        });
        binding.llProducts.setOnClickListener(v -> {
            new ProductDialog(this, mProductModels).show();
        });
        // Closing the product card hides it and restarts the carousel from the first product after
        // 20 seconds. Removing the pending callback first keeps a single productRunnable chain
        // alive.
        binding.ivCloseProduct.setOnClickListener(v -> {
            binding.llProductsDetail.setVisibility(View.INVISIBLE);
            mHandler.removeCallbacks(productRunnable);
            mProductPos = 0;
            mHandler.postDelayed(productRunnable, 1000 * 20);
        });
        binding.llProductsDetail.setOnClickListener(v -> {
            new ProductDialog(this, mProductModels).show();
        });
        binding.ivClose.setOnClickListener(v -> finish());
        // mShareModel is built in getDetailSuccess, so before details arrive, or if they fail, the
        // button shows a toast instead of the dialog.
        binding.ivShare.setOnClickListener(v -> {
            if (mShareModel != null) {
                TrackLogRequest request = new TrackLogRequest(mLiveId, ItemTypeEnum.LIVE.getValue());
                new UploadBehaviorThread("share", request).start();

                new ShareDialog(this, true, mShareModel).show();
            } else {
                toast("该直播不能分享");
            }
        });
        mCommentAdapter.setOnItemLongClick(new MultiLiveCommentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(PushCommentSocketModel pushCommentModel) {
                // The reply starts with "@nickname ". The whole text, prefix included, is sent
                // with the long-pressed comment's id in both id parameters.
                String atStr = "@" + pushCommentModel.getData().getUser().getNickName() + " ";
                new CommentDialog(LiveFullActivity.this, atStr, text -> {
                    mPresenter.sendComment(pushCommentModel.getData().getCommentId(), pushCommentModel.getData().getCommentId(), mLiveId, ItemTypeEnum.LIVE.getValue(), atStr + text, 100);
                }).show();
            }

            @Override
            public void onUserSelected(PushCommentSocketModel pushCommentModel) {
                mPresenter.getUserDetail(pushCommentModel);
            }
        });
        binding.ivMute.setOnClickListener(v -> {

        });
        binding.ivDefinition.setOnClickListener(v -> {

        });

        binding.ivFloat.setOnClickListener(v -> {

        });

        binding.ivCast.setOnClickListener(v -> {
            binding.player.castClick();
        });

        // The thumb slides 44 dp right when leaving all-comments mode and back when returning,
        // then the adapter swaps to the matching list. For example, from all mode the thumb moves
        // from 0 to 44 dp, mShowAllComment becomes false and mAnchorData is shown.
        binding.rlSwitch.setOnClickListener(v -> {
            int dp44 = ScreenUtils.getTrueDp(this, 44);
            ObjectAnimator objectAnimator;
            if (mShowAllComment) {
                objectAnimator = ObjectAnimator.ofFloat(binding.switchThumb, "translationX", 0, dp44);
            } else {
                objectAnimator = ObjectAnimator.ofFloat(binding.switchThumb, "translationX", dp44, 0);
            }
            mShowAllComment = !mShowAllComment;
            objectAnimator.setDuration(100);
            objectAnimator.start();
            if (mShowAllComment) {
                mCommentAdapter.setData(mData);
            } else {
                mCommentAdapter.setData(mAnchorData);
            }
        });

        // Tapping a banner finds the first card in mData with that comment id, scrolls to it and,
        // 200 ms later, flashes its background. If its row is still not laid out,
        // findViewByPosition returns null and no flash runs.
        binding.rlSocketMsg.setOnMsgClick(msgId -> {
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).getData() != null) {
                    if (!TextUtils.isEmpty(mData.get(i).getData().getCommentId()) && mData.get(i).getData().getCommentId().equals(msgId)) {
                        binding.rclComment.smoothScrollToPosition(i);
                        // Index 0 is the bottom row, so reaching it clears the new-message badge.
                        if (i == 0) {
                            resetMessage();
                        }
                        int finalI = i;
                        mHandler.postDelayed(() -> {
                            View itemView = mLlCommentManager.findViewByPosition(finalI);
                            if (itemView == null) {
                                return;
                            }
                            // For the user's own comment the two colours swap, so the flash starts
                            // from the other colour.
                            int normalColor = Color.parseColor("#84000000");
                            int selectedColor = Color.parseColor("#A43161FF");//默认色为未登录用户的点击改变色
                            //如果是当前登录用户
                            if (isLogin()) {
                                if (mData.get(finalI).getData().getUser().getUserId().equals(UserManager.getInstance().getUser().getUserId())) {
                                    normalColor = Color.parseColor("#A43161FF");
                                    selectedColor = Color.parseColor("#84000000");
                                }
                            }
                            TextView mCommentView = itemView.findViewById(R.id.tv_content);

                            // Six keyframes over 1200 ms give five steps of 240 ms each,
                            // alternating selected and normal.
                            ObjectAnimator objectAnimator = ObjectAnimator.ofObject(mCommentView, "backgroundColor", new ArgbEvaluator(),
                                    selectedColor, normalColor, selectedColor, normalColor, selectedColor, normalColor);
                            objectAnimator.setDuration(1200);
                            objectAnimator.start();
                            objectAnimator.addListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    // The animation leaves a plain colour, so the rounded drawable
                                    // is put back at the end: blue for the logged-in user's own
                                    // comment, the dark one otherwise.
                                    if (isLogin()) {
                                        if (mData.get(finalI).getData().getUser().getUserId().equals(UserManager.getInstance().getUser().getUserId())) {
                                            //当前为登录用户
                                            mCommentView.setBackground(getDrawable(R.drawable.bg_corner4_blue));
                                        } else {
                                            mCommentView.setBackground(getDrawable(R.drawable.bg_corner4_black64));
                                        }
                                    } else {
                                        //未登录
                                        mCommentView.setBackground(getDrawable(R.drawable.bg_corner4_black64));
                                    }
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {

                                }
                            });

                        }, 200);
                        break;
                    }
                }
            }
        });

        // Paging and the badge react to scroll-state changes, not to every scroll offset.
        binding.rclComment.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mShouldScroll) {
                    mShouldScroll = false;
                    smoothMoveToPosition(binding.rclComment, mToPosition);
                }
                //获取最后一个可见的ItemPosition
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    lastVisibleItem = mLlCommentManager.findLastVisibleItemPosition();
                    // The next page is requested when the drag reaches within ten cards of the
                    // oldest end. For example, with 30 cards and last visible position 21, 21 > 20
                    // triggers it. The cursor is the time of the highest-index type 2 card, the
                    // oldest user comment in the list. If there is none, nothing is requested and
                    // the flag stays false.
                    if (lastVisibleItem > mData.size() - 10 && !mIsGettingComment && !mIsNoMoreComments) {
                        //用户有不是官方的评论才可滚动加载
                        for (int i = mData.size() - 1; i >= 0; i--) {
                            if (mData.get(i).getType() == 2) {
                                mIsGettingComment = true;
                                mPresenter.getBulletList(mLiveId, SIZE, mData.get(i).getTime());
                                break;
                            }
                        }

                    }
                    // Dragging or settling with position 0 visible counts as being at the bottom
                    // and clears the badge. Any other position makes new cards raise the badge
                    // instead of scrolling.
                    firstVisibleItem = mLlCommentManager.findFirstVisibleItemPosition();
                    if (firstVisibleItem == 0) {
                        resetMessage();
                    } else {
                        mIsBottom = false;
                    }

                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    firstVisibleItem = mLlCommentManager.findFirstVisibleItemPosition();
                    if (firstVisibleItem == 0) {
                        resetMessage();
                    } else {
                        mIsBottom = false;
                    }
                }
            }
        });

        // INVISIBLE keeps the list's space in the layout while hiding it; the icon shows the
        // current state.
        binding.ivBullet.setOnClickListener(v -> {
            if (mShowComment) {
                binding.ivBullet.setImageResource(R.mipmap.ic_bullet);
                binding.rclComment.setVisibility(View.INVISIBLE);
            } else {
                binding.ivBullet.setImageResource(R.mipmap.ic_bullet_sel);
                binding.rclComment.setVisibility(View.VISIBLE);
            }
            mShowComment = !mShowComment;
        });

        // A tap and a long press each queue one like request for this room in SuperLikeHttpHelper.
        // The touch listener below only animates and counts locally.
        binding.ivLike.setOnClickListener(v -> {
            CommentRequest commentRequest = new CommentRequest(ItemTypeEnum.LIVE.getValue(), mLiveId);
            SuperLikeHttpHelper.getInstance().addLiveData(commentRequest);
        });

        binding.ivLike.setOnLongClickListener(v -> {
            CommentRequest commentRequest = new CommentRequest(ItemTypeEnum.LIVE.getValue(), mLiveId);
            SuperLikeHttpHelper.getInstance().addLiveData(commentRequest);
            return true;
        });

        // ACTION_DOWN scales the heart up and starts mLikeRun; ACTION_UP scales it back and
        // removes the loop. Returning false lets the click and long-click listeners still receive
        // the event.
        binding.ivLike.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(binding.ivLike, "scaleX", 1f, 1.5f);  //第二个参数1f表示要执行放大还是缩小，0.5f表示缩小到0.5，1.5f表示放大到1.5倍
                ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(binding.ivLike, "scaleY", 1f, 1.5f);
                AnimatorSet animSet1 = new AnimatorSet();
                animSet1.playTogether(objectAnimatorX, objectAnimatorY);

                animSet1.setDuration(100);
                animSet1.start();
                singleLikeCount = 0;
                mHandler.post(mLikeRun);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(binding.ivLike, "scaleX", 1.5f, 1f);  //第二个参数1f表示要执行放大还是缩小，0.5f表示缩小到0.5，1.5f表示放大到1.5倍
                ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(binding.ivLike, "scaleY", 1.5f, 1f);
                AnimatorSet animSet1 = new AnimatorSet();
                animSet1.playTogether(objectAnimatorX, objectAnimatorY);

                animSet1.setDuration(100);
                animSet1.start();
                mHandler.removeCallbacks(mLikeRun);
            }
            return false;
        });

        // The text is sent through the presenter, and the result arrives in commentSuccess or
        // commentFail.
        binding.tvInput.setOnClickListener(v -> {
            new CommentDialog(this, null, text -> {
                mPresenter.sendComment(mLiveId, ItemTypeEnum.LIVE.getValue(), text, 100);
            }).show();
        });

        // The local collection record decides the direction: a present record sends action 0 and
        // no record sends action 1. The server's answer lands in collect(action), which updates
        // the DB and the icon.
        binding.ivCollect.setOnClickListener(v -> {
            if (isLogin()) {
                NewCollectionModel newCollectionModel = DbService.getInstance().getNewCollectionDao().queryRecordsById(mLiveId, ItemTypeEnum.LIVE);
                if (newCollectionModel != null) {
                    mPresenter.collect(0, 2, mLiveId);
                } else {
                    mPresenter.collect(1, 2, mLiveId);
                }
            } else {
                loginResult.launch(new Intent(this,LoginActivity.class));
            }
        });

        // Jumps straight to the newest card and resets the badge count.
        binding.tvNewMessage.setOnClickListener(v -> {
            binding.rclComment.scrollToPosition(0);
            resetMessage();
        });
        // The subscribe label's clicks go to onClick below.
        binding.subLive.tvLiveSub.setOnClickListener(this);

        binding.ivLottery.setOnClickListener(v -> {
            if (isLogin()){
                // The dialog is kept in mLotteryDialog so later lottery socket messages can
                // dismiss it.
                mLotteryDialog = new LotteryDialog(this, mLiveId);
                mLotteryDialog.show();
            }else {
                loginResult.launch(new Intent(this, LoginActivity.class));
            }

        });

        // A horizontal swipe slides the lottery icon: left hides all but part of it by 90 dp,
        // right brings it back. Returning true on a swipe consumes the up event, so the click does
        // not open the dialog. A tap with horizontal movement within the touch slop falls through
        // to the click listener.
        binding.ivLottery.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = event.getX();
                        break;

                    case MotionEvent.ACTION_MOVE:
                        break;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        float endX = event.getX();
                        float distanceX = endX - startX;
                        int touchSlop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();

                        if (distanceX > touchSlop) {
                            // 向右滑动
                            binding.ivLottery.animate().translationX(0).setDuration(200).start();
                            return true;
                        } else if (distanceX < -touchSlop) {
                            // 向左滑动
                            binding.ivLottery.animate().translationX(-ScreenUtils.getTrueDp(LiveFullActivity.this, 90)).setDuration(200).start();
                            return true;
                        }
                        break;

                    default:
                        break;
                }
                return false;
            }
        });
    }

    /**
     * X of the last ACTION_DOWN on the lottery icon, compared with the up position to tell a swipe
     * from a tap.
     */
    private float startX;

    private LotteryDialog mLotteryDialog;

    /**
     * Plays one gift animation at a time. If one is still visible, the new gift is dropped, not
     * queued. Otherwise it adds the gift banner and loads the PAG file named by gift id, for
     * example id 12 gives "pag/gift_12.pag", playing once and hiding itself when it ends.
     */
    private void showAnim(PushCommentSocketModel model) {
        if (binding.pagGift.getVisibility() == View.VISIBLE) {
            return;
        }
        binding.rlSocketMsgGift.setVisibility(View.VISIBLE);
        binding.rlSocketMsgGift.addMsgView(this, model, false);
        String giftPath = "pag/gift_" + model.getData().getGiftId() + ".pag";
        binding.pagGift.setPagRes(giftPath);
        binding.pagGift.setLoop(false);
        binding.pagGift.setVisibility(View.VISIBLE);
        binding.pagGift.start();
        binding.pagGift.getPagView().addListener(new PAGView.PAGViewListener() {
            @Override
            public void onAnimationStart(PAGView p0) {

            }

            @Override
            public void onAnimationEnd(PAGView p0) {
                binding.pagGift.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(PAGView p0) {

            }

            @Override
            public void onAnimationRepeat(PAGView p0) {

            }

            @Override
            public void onAnimationUpdate(PAGView p0) {

            }
        });
    }

    /**
     * 重置最新消息数量和提示控件
     */
    private void resetMessage() {
        mMessageNum = 0;
        mIsBottom = true;
        binding.tvNewMessage.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        super.initView();
        FloatWindow.getInstance().dismiss();
        StateAppBar.translucentStatusBar(this, true);
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.text_black_no_dark));
        // This must run before setDelayTime, because it creates mSuperLike. It lays a
        // SuperLikeLayout over the root content view for the like animations, once only, so a
        // new intent reuses it.
        initSuperLikeOnlyCount();
        mSuperLike.setDelayTime(200);
        mLiveId = getIntent().getStringExtra("liveId");
        mPlayed = false;
        mPresenter.getDetail(mLiveId);

        // The Handler must exist before getSocialSuccess, getProductsSuccess or the like button
        // post to it.
        mHandler = new Handler();
        vib = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        tracking(mLiveId);
    }

    private void initSuperLikeOnlyCount() {
        if (mSuperLike != null) {
            return;
        }
        ViewGroup contentView = (ViewGroup) ((FrameLayout) findViewById(android.R.id.content)).getChildAt(0);
        SuperLikeLayout superLikeLayout = new SuperLikeLayout(this);
        superLikeLayout.setHasEruptionAnimation(false);
        contentView.addView(superLikeLayout);
        mSuperLike = new SuperLike(superLikeLayout, this);
    }


    @Override
    public void onClick(View v) {
        TrackInstrument.trackViewOnClick(v);
        if (v == binding.subLive.tvLiveSub) {
            //切换预约状态
            if (mLiveDetailModel == null) {
                return;
            }
            SubscribeLiveModel subscribeLiveModel = DbService.getInstance().getSubscribeLiveDao().querySubscribeById(mLiveId);
            if (subscribeLiveModel == null) {
                SubscribeLiveModel model = new SubscribeLiveModel(mLiveDetailModel.getTitle());
                model.setId(mLiveId);
                try {
                    DbService.getInstance().getSubscribeLiveDao().addOrUpdate(model);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                binding.subLive.tvLiveSub.setText(getString(R.string.ordered));
            } else {
                try {
                    DbService.getInstance().getSubscribeLiveDao().delete(subscribeLiveModel);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                binding.subLive.tvLiveSub.setText(getString(R.string.order));
            }
        }
    }

    /**
     * Reads the shared push queue every 1.5 s and shows at most one banner per tick. It shows
     * banners only in all-comments mode with comments visible: type 1 always, type 2 only when it
     * replies to the logged-in user, type 5 only when someone else liked. It reposts itself on
     * every run, so the loop lasts until onDestroy clears the Handler.
     */
    private final Runnable mSocketMsgRun = new Runnable() {
        @Override
        public void run() {
            boolean isConnected = socketConnect;
            PushCommentSocketModel model = ConstantHolder.getInstance().getPushModel();
            if (model != null) {
                if (mShowAllComment && mShowComment) {
                    if (model.getType() == 1) {
                        binding.rlSocketMsg.addMsgView(LiveFullActivity.this, model);
                    } else if (model.getType() == 2) {
                        //被@
                        if (isLogin() && model.getData().getReplyUser() != null && model.getData().getReplyUser().getUserId().equals(UserManager.getInstance().getUser().getUserId())) {
                            binding.rlSocketMsg.addAtView(LiveFullActivity.this, model);
                        }
                    } else if (model.getType() == 5) {
                        //赞
                        if (isLogin() && !model.getData().getUser().getUserId().equals(UserManager.getInstance().getUser().getUserId())) {
                            binding.rlSocketMsg.addLikeView(LiveFullActivity.this, model);
                        }
                    }
                }
            }
            mHandler.postDelayed(this, 1500L);
        }
    };

    /**
     * One tick of the long-press like: vibrate, float a heart from the like button, add one to the
     * count. Ticks 1 to 9 add a rising heart and schedule the next tick 200 ms later. Tick 10 adds
     * a header instead and stops, so one press adds at most 10 likes locally, the last about 1.8 s
     * after the first.
     */
    private final Runnable mLikeRun = new Runnable() {
        @Override
        public void run() {
            //点赞动画
            singleLikeCount++;
            vib.vibrate(pattern, -1);
            mSuperLike.single(
                    "0",
                    binding.ivLike,
                    SuperLikeLayout.TYPE_COMMENT);

            // 点赞加一
            mLikeNum++;
            binding.tvLikeNum.setText(StringUtils.getNum999(LiveFullActivity.this, mLikeNum));
            if (singleLikeCount < 10) {
                //长按一直点赞
                binding.llLoveTop.addLoveView();
                mHandler.postDelayed(this, 200);
            } else {
                binding.llLoveTop.addHeader();
            }
        }
    };

    /**
     * Shows the product at mProductPos. With two or more products it schedules itself 5 s later
     * and advances the index, wrapping to 0, so with 3 products the card cycles 0, 1, 2, 0. With
     * one product it is shown once and no repeat is scheduled.
     */
    private final Runnable productRunnable = new Runnable() {
        @Override
        public void run() {
            binding.llProductsDetail.setVisibility(View.VISIBLE);
            ImageUtil.setNewsImage(LiveFullActivity.this, mProductModels.get(mProductPos).getProductCover(), binding.ivProductCover);
            binding.tvProductName.setText(mProductModels.get(mProductPos).getProductName());
            binding.tvProductPrice.setText("￥" + mProductModels.get(mProductPos).getProductPrice());
            if (mProductModels.get(mProductPos).getShowPriceBase() == 1) {
                binding.tvProductPriceBase.setVisibility(View.VISIBLE);
            } else {
                binding.tvProductPriceBase.setVisibility(View.GONE);
            }
            if (mProductModels.size() > 1) {
                mHandler.postDelayed(this, 1000 * 5);
                mProductPos++;
                if (mProductPos == mProductModels.size()) {
                    mProductPos = 0;
                }
            }

        }
    };


    @Override
    public void getProductsSuccess(List<ProductModel> productModels) {
        this.mProductModels = productModels;
        binding.llProducts.setVisibility(View.VISIBLE);
        mHandler.post(productRunnable);
    }


    @Override
    public void collect(int action) {
        if (action == 1) {
            toast(getString(R.string.collect_success));
            NewCollectionModel newCollectionModel = DbService.getInstance().getNewCollectionDao().queryRecordsById(mLiveId, ItemTypeEnum.LIVE);
            if (newCollectionModel == null) {
                newCollectionModel = new NewCollectionModel(ItemTypeEnum.LIVE);
                newCollectionModel.setId(mLiveId);
                newCollectionModel.setUserId(UserManager.getInstance().getUser().getUserId());
                try {
                    DbService.getInstance().getNewCollectionDao().addOrUpdate(newCollectionModel);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            binding.ivCollect.setImageResource(R.mipmap.ic_live_collected);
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
            binding.ivCollect.setImageResource(R.mipmap.ic_live_collect);
        }
    }

    @Override
    public void collectFail(String msg) {
        toast(msg);
    }

    @Override
    public void getDetailSuccess(LiveDetailModel liveDetailModel) {
        mLiveDetailModel = liveDetailModel;

        if (ListUtils.isListValued(mLiveDetailModel.getStream())) {
            mStreamUrl = liveDetailModel.getStream().get(0).getAddress();
        }
        mShareModel = new ShareModel(2, mLiveId, mLiveDetailModel.getTitle(), mLiveDetailModel.getCover(), UrlUtils.getH5Path(H5PathEnum.H5_SHARE_LIVE) + mLiveId);
        mShareModel.setShareTime(mLiveDetailModel.getStartTime());
        ImageUtil.blurImg(mLiveDetailModel.getCover(), this, binding.ivBgBlur);
        if (!TextUtils.isEmpty(mStreamUrl)) {

        }
        // Status 0 hides the collect button; initCountDown shows the reservation panel for the
        // same status.
        if (mLiveDetailModel.getStatus() == 0) {
            binding.ivCollect.setVisibility(View.INVISIBLE);
        }

        // Without a stream, the list fills the space under a 16:9 cover. For example, a 1080 x
        // 2400 px screen with 156 dp = 468 px and a 132 px navigation bar gives a cover of
        // 1080*9/16 = 607 and a list of 2400-468-607-132 = 1193 px. The socket opens at once,
        // since no play event will come.
        if (TextUtils.isEmpty(mStreamUrl)) {
            int imgHeight = ScreenUtils.getScreenWidth(this) * 9 / 16;
            int frameHeight = ScreenUtils.getScreenHeight(this) - ScreenUtils.getTrueDp(this, 156) - imgHeight - ScreenUtils.getRealNavigationBarHeight(this);
            ViewGroup.LayoutParams params = binding.srlRefresh.getLayoutParams();
            params.height = frameHeight;
            binding.srlRefresh.setLayoutParams(params);
            binding.srlRefresh.setVisibility(View.VISIBLE);
            binding.ivSubCover.setVisibility(View.VISIBLE);
            binding.player.setVisibility(View.INVISIBLE);
            ImageUtil.setNewsImage(this, mLiveDetailModel.getCover(), binding.ivSubCover);
            initSocket();
            Log.e("swd", "init socket no stream");
        } else {
            setUpPlayer(liveDetailModel.getStream().get(0));
        }
        // The gift button needs both gift == 1 and status == 1.
        if (mLiveDetailModel.getGift() == 1 && mLiveDetailModel.getStatus() == 1) {
            binding.ivGift.setVisibility(View.VISIBLE);
        } else {
            binding.ivGift.setVisibility(View.GONE);
        }

        binding.tvName.setText(mLiveDetailModel.getAnchor().getUserName());
        ImageUtil.setAvatorImage(this, mLiveDetailModel.getAnchor().getAvatar(), binding.ivHeader);

        // The input is enabled only when allowComment is 1; otherwise only its text changes.
        if (mLiveDetailModel.getAllowComment() == 1) {
            binding.tvInput.setEnabled(true);
            binding.tvInput.setText(getString(R.string.input_barrage));
        } else {
            binding.tvInput.setText(getString(R.string.comment_closed));
        }
        if (mLiveDetailModel.getAllowLike() == 1) {
            binding.ivLike.setVisibility(View.VISIBLE);
            binding.tvLikeNum.setVisibility(View.VISIBLE);
        } else {
            binding.ivLike.setVisibility(View.GONE);
            binding.tvLikeNum.setVisibility(View.GONE);
        }
        mPresenter.addViews(new TrackLogRequest(mLiveId, ItemTypeEnum.LIVE.getValue()));
        if (mLiveDetailModel.getShowProduct() == 1) {
            mPresenter.getProducts(mLiveId);
        }
        mPresenter.getSocialNum(mLiveId, 2);
        if (mLiveDetailModel.getDraw() == 1) {
            //有抽奖
            binding.ivLottery.setVisibility(View.VISIBLE);
        }
        initCollect();

        initCountDown();


        TrackingExpendHelper.getInstance().startTrackingLiveExpend("LiveContentStart", mLiveId, mLiveDetailModel.getStatus());
        // Sends the effective-view event once, 60 s after details arrive, on the main thread.
        addDisposable(Observable.timer(60000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> TrackingExpendHelper.getInstance().startTrackingLiveExpend("LiveContentEffective"
                        , mLiveId, mLiveDetailModel.getStatus())));
    }

    /**
     * For status 0, sets the label from the local reservation record and counts down to startTime,
     * parsed as "yyyy-MM-dd HH:mm:ss" in the device's time zone. Each second it recomputes days,
     * hours and minutes from DateUtils against the fixed start time, and on finish it hides the
     * panel. If the start time has already passed, the remaining time is negative and
     * CountDownTimer calls onFinish right away. A missing or malformed time is caught and no
     * countdown starts.
     */
    private void initCountDown() {
        if (mLiveDetailModel.getStatus() == 0) {
            //已预约
            SubscribeLiveModel subscribeNewsModel = DbService.getInstance().getSubscribeLiveDao().querySubscribeById(mLiveId);
            if (subscribeNewsModel != null) {
                binding.subLive.tvLiveSub.setText(getString(R.string.ordered));
            } else {
                binding.subLive.tvLiveSub.setText(getString(R.string.order));
            }
            binding.subLive.rlSub.setVisibility(View.VISIBLE);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date date1 = simpleDateFormat.parse(mLiveDetailModel.getStartTime());//转为Date类型
                if (date1.getTime() > 0) {
                    final long time = date1.getTime();
                    binding.subLive.tvTimeDay.setText(String.valueOf(DateUtils.timeLaterD(time)));
                    binding.subLive.tvTimeHour.setText(String.valueOf(DateUtils.timeLaterH(time)));
                    binding.subLive.tvTimeMinute.setText(String.valueOf(DateUtils.timeLaterM(time)));
                    long miliTime = time - System.currentTimeMillis() ;
                    advanceDownTimer = new CountDownTimer(miliTime, 1000) {
                        @Override
                        public void onTick(long l) {
                            binding.subLive.tvTimeDay.setText(String.valueOf(DateUtils.timeLaterD(time)));
                            binding.subLive.tvTimeHour.setText(String.valueOf(DateUtils.timeLaterH(time)));
                            binding.subLive.tvTimeMinute.setText(String.valueOf(DateUtils.timeLaterM(time)));
                        }

                        @Override
                        public void onFinish() {
                            binding.subLive.rlSub.setVisibility(View.GONE);
                        }
                    }.start();
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            binding.subLive.rlSub.setVisibility(View.GONE);
        }
    }

    /**
     * Colours each ASCII digit yellow (char codes 48 to 57, '0' to '9'); for example "共3人" colours
     * only the "3". Other characters keep their style.
     */
    public SpannableStringBuilder setNumColor(String str) {
        SpannableStringBuilder style = new SpannableStringBuilder(str);
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c >= 48 && c <= 57) {
                //位置i到i+1设为黄色
                style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yellow)), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return style;
    }

    /**
     * Adds the source card (type -1) to both lists, with "暂无" when the detail has no source. It
     * runs before createIntro, so the intro card ends up at the highest index, the top of the
     * reversed list.
     */
    private void createSource() {
        PushCommentSocketModel pushCommentModel = new PushCommentSocketModel();
        pushCommentModel.setType(-1);
        if (TextUtils.isEmpty(mLiveDetailModel.getSource())) {
            pushCommentModel.setCategory("暂无");
        } else {
            pushCommentModel.setCategory(mLiveDetailModel.getSource());
        }
        mData.add(pushCommentModel);
        mAnchorData.add(pushCommentModel);
        mCommentAdapter.addData(mData, mData.size() - 1);
    }

    /**
     * Adds the description card (type 0) to both lists, above the source card.
     */
    private void createIntro() {
        PushCommentSocketModel pushCommentModel = new PushCommentSocketModel();
        pushCommentModel.setType(0);
        pushCommentModel.setCategory(mLiveDetailModel.getDescription());
        mData.add(pushCommentModel);
        mAnchorData.add(pushCommentModel);
        mCommentAdapter.addData(mData, mData.size() - 1);
    }

    private void initSocket() {
        // Reconnecting cancels the old socket and starts mData and mAnchorData as new lists, so
        // the source and intro cards below are not added to them twice.
        if (mWebSocket != null) {
            mWebSocket.cancel();
            mData = new ArrayList<>();
            mAnchorData = new ArrayList<>();
            mCommentAdapter.setData(mData);
        }
        createSource();
        createIntro();

        // The server sees either the user id with isLogin=true or the device id with
        // isLogin=false, so logging in needs a reconnect, which loginResult does.
        String url = "";
        if (isLogin()) {
            url = ConstantHolder.WEB_SOCKET + mLiveId + "?userId=" + UserManager.getInstance().getUser().getUserId() + "&isLogin=true";
        } else {
            url = ConstantHolder.WEB_SOCKET + mLiveId + "?userId=" + ConstantHolder.getInstance().getDeviceId() + "&isLogin=false";
        }
        Log.e("socket", url);
        // Short timeouts and a 30 s ping surface a dead connection. A failure only clears
        // socketConnect; reconnecting is left to onResume.
        OkHttpClient.Builder  builder = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true) // 设置是否重试
                .readTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(5, TimeUnit.SECONDS)
                .connectTimeout(5, TimeUnit.SECONDS)
                .pingInterval(30, TimeUnit.SECONDS);
        OkHttpClient client = TrackInstrument.trackOkHttpBuilder(builder);
        Request request = new Request.Builder().url(url).build();
        mWebSocket = client.newWebSocket(request, new WebSocketListener() {
            /**
             * 表示服务器已经关闭, 不再发消息过来, 客户端可以根据需要发起重连, 状态码和原因是服务器发过来的;
             * @param webSocket
             * @param code
             * @param reason
             */
            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                super.onClosed(webSocket, code, reason);
                socketConnect = false;
                Log.e("socket", "websocket onClosed");
            }

            /**
             * 表示服务器请求关闭连接, 这个时候可以视为服务器出于RFC 6455约定，
             * 通知客户端连接即将断开, 而客户端可以进行一些清理工作
             * @param webSocket
             * @param code
             * @param reason
             */
            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                super.onClosing(webSocket, code, reason);
                Log.e("socket", "websocket onClosing");
            }

            /**
             * 连接失败
             * @param webSocket
             * @param t
             * @param response
             */
            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                super.onFailure(webSocket, t, response);
                socketConnect = false;
                Log.e("socket", "websocket onFailure");
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                super.onMessage(webSocket, text);
                try {
                    Log.e("socket", "websocket" + text);
                    PushCommentSocketModel pushCommentModel = GsonUtil.parseString2Obj(text, PushCommentSocketModel.class);
                    if (pushCommentModel == null) {
                        return;
                    }
                    if (pushCommentModel.getType() == 4) {
                        //点赞
                        runOnUiThread(() -> {
                            binding.llLove.addLoveView();
                            // 点赞加1
                            mLikeNum++;
                            binding.tvLikeNum.setText(StringUtils.getNum999(LiveFullActivity.this, mLikeNum));
                        });
                    } else if (pushCommentModel.getType() == 1) {
                        //管理员发言
                        ConstantHolder.getInstance().addPushModel(pushCommentModel);
                    } else if (pushCommentModel.getType() == 5) {
                        //评论点赞
                        runOnUiThread(() -> {
                            // Adds the pushed like delta to the matching card and refreshes that
                            // row; for example 4 likes plus a pushed 1 shows 5. The same message
                            // also goes to the queue for the like banner.
                            for (int i = 0; i < mData.size(); i++) {
                                if (mData.get(i).getData() != null && mData.get(i).getData().getCommentId().equals(pushCommentModel.getData().getCommentId())) {
                                    mData.get(i).getData().setLikeCount(mData.get(i).getData().getLikeCount() + pushCommentModel.getData().getLikeCount());
                                    mCommentAdapter.notifyItemChanged(i);
                                    break;
                                }
                            }
                        });
                        ConstantHolder.getInstance().addPushModel(pushCommentModel);
                    }else if (pushCommentModel.getType() == 6){
                        //获取到抽奖信息
                        if (mLotteryDialog != null) {
                            mLotteryDialog.dismiss();
                        }
                        // The lottery payload is parsed again from the raw text's "data" field
                        // into its own model.
                        JSONObject jsonObject = new JSONObject(text);
                        String data = jsonObject.getString("data");
                        LotteryModel model = GsonUtil.parseString2Obj(data, LotteryModel.class);
                        if (isLogin()){
                            runOnUiThread(()->{
                                new LotteryDetailDialog(LiveFullActivity.this,mLiveId,model).show();
                            });
                        }
                    }else if (pushCommentModel.getType() == 7){
                        if (mLotteryDialog != null) {
                            mLotteryDialog.dismiss();
                        }
                        JSONObject jsonObject = new JSONObject(text);
                        String data = jsonObject.getString("data");
                        LotteryResultModel lotteryResultModel = GsonUtil.parseString2Obj(data, LotteryResultModel.class);
                        // Results for another room, or for a logged-out user, are ignored. The
                        // logged-in user's id is searched among the winners: a match shows the
                        // success dialog with that winner's prize, and no match shows the fail
                        // dialog.
                        if (isLogin() && mLiveId.equals(lotteryResultModel.getItemId())){
                            runOnUiThread(()->{
                                LotteryModel model = null;
                                boolean contain = false;
                                for (int i = 0; i < lotteryResultModel.getWinUsers().size(); i++) {
                                    if (lotteryResultModel.getWinUsers().get(i).getUser().getUserId().equals(UserManager.getInstance().getUser().getUserId())){
                                        model = lotteryResultModel.getWinUsers().get(i);
                                        contain = true;
                                        break;
                                    }
                                }
                                if (contain){
                                    //中奖了
                                    new LotterySuccessDialog(LiveFullActivity.this, model.getDrawPrize(),lotteryResultModel.getId()).show();
                                }else {
                                    //没中奖
                                    new LotteryFailDialog(LiveFullActivity.this).show();
                                }
                            });
                        }
                    }
                    else if (pushCommentModel.getType() == 8) {
                        runOnUiThread(() -> {
                            showAnim(pushCommentModel);
                        });
                    } else if (pushCommentModel.getType() == 3 || pushCommentModel.getType() == 2) {
                        // For type 2, the saved like state from local history is applied first. A
                        // reply aimed at the logged-in user by someone else is also queued for the
                        // @ banner.
                        if (pushCommentModel.getType() == 2) {
                            LikeHistoryModel model = DbService.getInstance().getLikeHistoryDao().queryById(pushCommentModel.getData().getCommentId(), ItemTypeEnum.COMMENT.getValue());
                            if (model != null) {
                                pushCommentModel.setLike(model.getIsLike());
                            }
                            if (isLogin()) {
                                if (pushCommentModel.getData().getReplyUser() != null && !pushCommentModel.getData().getReplyUser().getUserId().equals(pushCommentModel.getData().getUser().getUserId())) {
                                    //是回复@别人的评论
                                    if (pushCommentModel.getData().getReplyUser() != null && pushCommentModel.getData().getReplyUser().getUserId().equals(UserManager.getInstance().getUser().getUserId())) {
                                        //是回复@我的评论，接入评论提示
                                        ConstantHolder.getInstance().addPushModel(pushCommentModel);
                                    }
                                }
                            }
                        }
                        runOnUiThread(() -> {
                            Log.e("socket", "pushCommentModel.getType() " + pushCommentModel.getType());
                            // Every card goes to mData at index 0, and type 3 also to mAnchorData.
                            // The adapter is told only about the list on screen, and
                            // showMessageView either scrolls to the new card or raises the badge.
                            mData.add(0, pushCommentModel);
                            if (pushCommentModel.getType() == 3) {
                                mAnchorData.add(0, pushCommentModel);
                            }
                            if (mShowAllComment) {
                                mCommentAdapter.addData(mData, 0);
                                showMessageView();
                            }
                            if (!mShowAllComment && pushCommentModel.getType() == 3) {
                                mCommentAdapter.addData(mAnchorData, 0);
                                showMessageView();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                super.onOpen(webSocket, response);
                socketConnect = true;
                Log.e("socket", "websocket onOpen");
            }
        });
        // The executor is shut down right after the connect call is queued, so this client accepts
        // no further calls; each reconnect builds a new client.
        client.dispatcher().executorService().shutdown();
    }

    private void showMessageView() {
        // At the bottom, it jumps to position 0 so the new card shows, and clears the badge.
        // Otherwise it increments the count shown; for example three arrivals while scrolled up
        // show 3.
        if (mIsBottom && binding.rclComment != null) {
            binding.rclComment.scrollToPosition(0);
            mMessageNum = 0;
            binding.tvNewMessage.setVisibility(View.GONE);
        } else if (!mIsBottom && binding.rclComment != null) {
            //不是底部
            binding.tvNewMessage.setVisibility(View.VISIBLE);
            mMessageNum++;
            binding.tvNewMessage.setText(getResources().getString(R.string.new_message_num, mMessageNum));
        }
    }


    @Override
    public void getDetailFail(String error) {
        binding.tvInput.setText(getString(R.string.comment_closed));
        binding.llPlayer.setVisibility(View.INVISIBLE);
    }

    @Override
    public void commentSuccess() {
        new AddScoreThread(2).start();
        toast(getString(R.string.comment_suc_wait));

    }

    @Override
    public void commentFail(String error) {
        toast(getString(R.string.comment_failed) + error);
    }


    @Override
    public void getSocialSuccess(NewsSocialBean socialBean) {
        mLikeNum = socialBean.getLikeCount();
        binding.tvLikeNum.setText(StringUtils.getNum999(this, socialBean.getLikeCount()));
        mHandler.post(mSocketMsgRun);
        if (socialBean.getViews() != 0) {
            binding.tvPeopleNum.setVisibility(View.VISIBLE);
            binding.tvPeopleNum.setText(StringUtils.getNumW(this, socialBean.getViews()));
        } else {
            binding.tvPeopleNum.setVisibility(View.GONE);
        }

    }

    @Override
    public void getUserSuccess(PushCommentSocketModel newsCommentBean) {
        mUserInfoDialog = new UserInfoDialog(this, newsCommentBean.getData(), new UserInfoDialog.OnIntroListener() {
            @Override
            public void onAtClick() {
                String atStr = "@" + newsCommentBean.getData().getUser().getNickName() + " ";
                new CommentDialog(LiveFullActivity.this, atStr, text -> {
                    mPresenter.sendComment(newsCommentBean.getData().getCommentId(), newsCommentBean.getData().getCommentId(), mLiveId, ItemTypeEnum.LIVE.getValue(), atStr + text, 100);
                }).show();
            }

            @Override
            public void cancelFollow(String userId) {
                mPresenter.cancelFollowUser(userId);
            }

            @Override
            public void follow(String userId) {
                mPresenter.followUser(userId);
            }
        });
        mUserInfoDialog.show();
    }

    @Override
    public void getBulletSuccess(List<PushCommentSocketModel> bullets) {
        mHandler.postDelayed(() -> mIsGettingComment = false, 200);
        if (ListUtils.isListValued(bullets)) {
            int prevPos = mData.size();
            for (int i = bullets.size() - 1; i >= 0; i--) {
                mData.add(mData.size() - 2, bullets.get(i));
            }
            mCommentAdapter.setData(mData, prevPos, bullets.size());
        } else {
            mIsNoMoreComments = true;
        }
    }

    @Override
    public void getBulletFail() {
        mHandler.postDelayed(() -> mIsGettingComment = false, 200);
    }

    @Override
    public void followSuccess(FollowResult followResult, String userId) {
        mUserInfoDialog.setFollowStatus(followResult.getFollowStatus());
    }

    @Override
    public void followFail(String reason) {
        toast(getString(R.string.follow_fail));
    }

    @Override
    public void cancelFollowSuccess(String userId) {
        mUserInfoDialog.setFollowStatus(0);
    }

    @Override
    public void cancelFollowFail(String reason) {
        toast(getString(R.string.cancel_follow_fail));
    }

    @Override
    public void getGiftCountSuccess(List<GiftRequest> result) {
        new LiveGiftDialog(this, false, result, giftId -> {
            mPresenter.sendGift(mLiveId, new GiftRequest(giftId));
        }).show();
    }

    /**
     * Moves position to the top edge of the list view. Before the first visible child it jumps.
     * Within the visible children it scrolls by that child's top offset. Past the last child it
     * smooth-scrolls and sets mShouldScroll, so the next scroll-state change calls this again to
     * align it.
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, int position) {
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        if (position < firstItem) {
            mRecyclerView.scrollToPosition(position);
        } else if (position <= lastItem) {
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            mRecyclerView.smoothScrollToPosition(position);
            mToPosition = position;
            mShouldScroll = true;
        }
    }


    /**
     * Switches from cover to player, hides the player's back, cast, float, more and title
     * controls, and routes callbacks here. It then builds the quality list and starts playback;
     * the seek bar shows only for non-m3u8 URLs.
     */
    private void setUpPlayer(StreamModel streamBean) {
        closePod();
        binding.ivSubCover.setVisibility(View.INVISIBLE);
        binding.player.setVisibility(View.VISIBLE);
        PlayerUiConfig config = new PlayerUiConfig.Builder()
                .setShowBack(false)
                .setShowCast(false)
                .setShowFloat(false)
                .setShowMore(false)
                .setShowTitle(false)
                .build();
        binding.player.setUiConfig(config);
        binding.player.setPlayerViewCallback(this);
        binding.player.setSuperPlayerListener(new ISuperPlayerListener() {
            @Override
            public void onVodPlayEvent(TXVodPlayer txVodPlayer, int i, Bundle bundle) {
                // Only the first event 2004 per room counts: it opens the socket and sizes the
                // layout. Upright video fills the screen height with a 240 dp list. Landscape
                // video gets height width*h/w, for example 1080 px wide with a 1920x1080 video
                // gives 607 px, and the list takes what remains after 156 dp, the player and the
                // navigation bar.
                if (i == 2004) {
                    if (mPlayed) {
                        return;
                    }
                    //初始化socket
                    initSocket();
                    mPlayed = true;
                    if (!binding.player.isLandscape()) {
                        binding.viewHoldPosHorizontal.setVisibility(View.GONE);
                        ((LinearLayout.LayoutParams) binding.player.getLayoutParams()).height = ScreenUtils.getScreenHeight(LiveFullActivity.this);
                        int listHeight = ScreenUtils.getTrueDp(LiveFullActivity.this, 240);
                        ViewGroup.LayoutParams params = binding.srlRefresh.getLayoutParams();
                        params.height = listHeight;
                        binding.srlRefresh.setLayoutParams(params);
                    } else {
                        binding.viewHoldPosHorizontal.setVisibility(View.VISIBLE);
                        ((LinearLayout.LayoutParams) binding.player.getLayoutParams()).height = ScreenUtils.getScreenWidth(LiveFullActivity.this) * binding.player.getH() / binding.player.getW();
                        int playerHeight = ScreenUtils.getScreenWidth(LiveFullActivity.this) * binding.player.getH() / binding.player.getW();
                        int listHeight = ScreenUtils.getScreenHeight(LiveFullActivity.this) - ScreenUtils.getTrueDp(LiveFullActivity.this, 156) - playerHeight - ScreenUtils.getRealNavigationBarHeight(LiveFullActivity.this);
                        ViewGroup.LayoutParams params = binding.srlRefresh.getLayoutParams();
                        params.height = listHeight;
                        binding.srlRefresh.setLayoutParams(params);
                    }
                    binding.srlRefresh.setVisibility(View.VISIBLE);
                } else if (i == 2005) {
                    // Event 2005 carries progress, total and playable durations in ms; a duration
                    // of 0 leaves the bar untouched.
                    int progress = bundle.getInt("EVT_PLAY_PROGRESS_MS");
                    int duration = bundle.getInt("EVT_PLAY_DURATION_MS");
                    int playable = bundle.getInt("EVT_PLAYABLE_DURATION_MS");
                    if (duration != 0) {
                        binding.seekBar.setMax(duration);
                        binding.seekBar.setSecondaryProgress(playable);
                        binding.seekBar.setProgress(progress);
                    }
                }
            }

            @Override
            public void onLivePlayEvent(int i, Bundle bundle) {

            }

            @Override
            public void onVodNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

            }

            @Override
            public void onLiveNetStatus(Bundle bundle) {

            }
        });

        binding.player.setPlayerShareListener(type -> {
            new ShareDialog(this, true, mShareModel).show();
        });

        // Quality 0 comes from address and is the default; quality 1 is added only when a standard
        // address exists.
        List<VideoQuality> videoQualityList = new ArrayList<>();
        videoQualityList.add(new VideoQuality(0, "标准", UrlUtils.linkVideoUrls(streamBean.getAddress())));
        if (!TextUtils.isEmpty(streamBean.getStandardAddress())) {
            videoQualityList.add(new VideoQuality(1, "流畅", UrlUtils.linkVideoUrls(streamBean.getStandardAddress())));
        }

        VideoModel videoModel = new VideoModel();
        videoModel.playDefaultIndex = 0;
        videoModel.videoQualityList = videoQualityList;
        videoModel.title = streamBean.getTitle();
        videoModel.coverPictureUrl = streamBean.getCover();
        videoModel.videoURL = UrlUtils.linkVideoUrls(streamBean.getAddress());

        binding.player.setQualityVisible(true);
        binding.player.playWithModelNeedLicence(CustomPlayerUtil.getVideoModel(videoModel));

        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // Only user drags seek. The ms value becomes seconds for both the label and the
                // seek; for example 95000 shows "01:35".
                if (b) {
                    progress = progress / 1000;
                    binding.tvProgress.setText(android.text.format.DateUtils.formatElapsedTime(progress) + "/" + android.text.format.DateUtils.formatElapsedTime(seekBar.getMax() / 1000));
                    binding.player.seek(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // While dragging, the comment list fades out and the time label fades in;
                // releasing reverses this.
                binding.srlRefresh.animate().alpha(0.f).setDuration(200);
                binding.tvProgress.animate().alpha(1.f).setDuration(200);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                TrackInstrument.trackViewOnClick(seekBar);
                binding.srlRefresh.animate().alpha(1.f).setDuration(200);
                binding.tvProgress.animate().alpha(0.f).setDuration(200);
            }
        });

        if (isLiving()) {
            binding.seekBar.setVisibility(View.GONE);
        } else {
            binding.seekBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 直播地址为M3u8的模式
     *
     * @return
     */
    public boolean isLiving() {
        // False when there is no stream URL; otherwise true only if the URL contains ".m3u8"
        // anywhere.
        if (TextUtils.isEmpty(mStreamUrl)) {
            return false;
        }
        return mStreamUrl.contains(".m3u8");
    }

    /**
     * Reads the system brightness setting, with 255 when it is not set; if reading throws, 0 is
     * returned.
     */
    private int getCurrentBrightValue() {

        int value = 0;
        ContentResolver cr = getContentResolver();

        try {
            value = Settings.System.getInt(cr,

                    Settings.System.SCREEN_BRIGHTNESS, 255);
        } catch (Exception e) {

            e.printStackTrace();

        }

        return value;
    }

    /**
     * 监听音量按键
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Refreshes the mute icon from ConstantHolder's flag and still passes the key on, so the
        // system volume changes as usual.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            setMuteIcon();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void setMuteIcon() {
        if (ConstantHolder.getInstance().isMute()) {
            binding.ivMute.setImageResource(R.mipmap.ic_mute);
        } else {
            binding.ivMute.setImageResource(R.mipmap.ic_mute_un);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (binding.player.getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT) {
            if (binding.player.getPlayerState() ==SuperPlayerDef.PlayerState.PAUSE ){
                mIsManualPause = true;
            }else {
                mIsManualPause = false;
            }
            binding.player.onPause();
            binding.player.setNeedToPause(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!socketConnect & mLiveDetailModel != null) {
            initSocket();
        }

        if (binding.player.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING || binding.player.getPlayerState() == SuperPlayerDef.PlayerState.PAUSE){
            if (!binding.player.isShowingVipView() && !mIsManualPause){
                binding.player.onResume();
            }
            if (binding.player.getPlayerMode() == SuperPlayerDef.PlayerMode.FLOAT) {
                binding.player.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
            }
        }
        //继续更改系统栏为全屏显示
        if (binding.player.getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            View decorView = getWindow().getDecorView();
            if(decorView==null){
                return;
            }
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < 19) {
                decorView.setSystemUiVisibility(View.GONE);
            } else if (Build.VERSION.SDK_INT >= 19) {
                int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | // hide nav bar
                        View.SYSTEM_UI_FLAG_FULLSCREEN | // hide status bar
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                decorView.setSystemUiVisibility(uiOptions);
            }
        }
        binding.player.setNeedToPause(false);
    }


    @Override
    protected int showFloatPod() {
        return 3;
    }

    private void initCollect() {
        // The icon follows the local collection record, the same one the collect button reads.
        NewCollectionModel newCollectionModel = DbService.getInstance().getNewCollectionDao().queryRecordsById(mLiveId, ItemTypeEnum.LIVE);
        if (newCollectionModel != null) {
            binding.ivCollect.setImageResource(R.mipmap.ic_live_collected);
        } else {
            binding.ivCollect.setImageResource(R.mipmap.ic_live_collect);
        }
    }

    @Override
    protected void onDestroy() {
        if (mSuperLike != null) {
            mSuperLike.stopSuperLike();
        }
        //清除推送消息队列
        ConstantHolder.getInstance().clearPushModel();

        if (mWebSocket != null) {
            mWebSocket.cancel();
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (advanceDownTimer != null) {
            advanceDownTimer.cancel();
        }

        binding.player.release();

        if (binding.player.getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT) {
            binding.player.resetPlayer();
        }
        TrackLogRequest request = new TrackLogRequest(mLiveId, ItemTypeEnum.LIVE.getValue(), (System.currentTimeMillis() - mStartReadTime) / 1000);
        new UploadBehaviorThread("watch", request).start();
        if (mLiveDetailModel != null) {
            TrackingExpendHelper.getInstance().startTrackingLiveExpend("LiveContentExit", mLiveId, mLiveDetailModel.getStatus(),
                    (int) (System.currentTimeMillis() - mStartReadTime) / 1000);
        }
        super.onDestroy();
        mPresenter.saveHistory(mMessageNum, mLiveDetailModel);
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onError(int code) {

    }

    @Override
    public void on401() {

    }

    @Override
    public void onPlayEnd() {

    }

    @Override
    public void onPlaying() {

    }

    @Override
    public void onClickFloatCloseBtn() {

    }

    @Override
    public void onClickSmallReturnBtn() {

    }

    @Override
    public void onStartFloatWindowPlay() {

    }

    @Override
    public void onStartFullScreenPlay() {
        binding.viewHoldPosHorizontal.setVisibility(View.GONE);
        binding.rlBottom.setVisibility(View.GONE);
        binding.srlRefresh.setVisibility(View.GONE);
        binding.rlTitle.setVisibility(View.GONE);
        binding.seekBar.setVisibility(View.GONE);
        binding.llLikeAndProduct.setVisibility(View.GONE);
    }

    @Override
    public void onStopFullScreenPlay() {
        binding.viewHoldPosHorizontal.setVisibility(View.VISIBLE);
        binding.rlBottom.setVisibility(View.VISIBLE);
        binding.srlRefresh.setVisibility(View.VISIBLE);
        binding.rlTitle.setVisibility(View.VISIBLE);
        binding.seekBar.setVisibility(View.VISIBLE);
        binding.llLikeAndProduct.setVisibility(View.VISIBLE);
        StateAppBar.translucentStatusBar(this, true);
    }

    @Override
    public void onShowCacheListClick() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Logs a ContentDetailView event with the live content type and the room id.
     */
    private void tracking(String id) {
        AppLogUtils.builder()
                .event("ContentDetailView",
                        Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.LIVE.getDescription(),
                        Tracking.ATTRIBUTE.LIVEID, id);
    }

}
