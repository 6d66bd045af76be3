/*
 * Shows one news article. After initView prepares views and reads intent extras, initData loads
 * the article from a local cache or through SingleNewsHelper and hands it to getNewsDetailSuccess.
 * That method renders the stored HTML in a WebView, and only when the page finishes does
 * setPageOtherUi build the share model and send the remaining presenter requests, whose answers
 * arrive through the contract's view callbacks. Video articles (type 3) get an embedded player.
 * Type-1 articles may also get an AI presenter player, whose none, half and full screen states
 * drive a fake header, height animations and a spreading reveal view. Reading aloud, screenshot
 * sharing, a floating video window and exit tracking in onDestroy complete the page, and most
 * later handlers read the loaded mNewsDetailBean.
 */
package com.welmenia.scfocus.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.speech.tts.UtteranceProgressListener;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.luck.picture.lib.decoration.WrapContentLinearLayoutManager;
import com.nd.android.commons.bus.EventBus;
import com.nd.android.commons.bus.EventReceiver;
import com.dralenex.player.config.PlayerActionConfigurator;
import com.dralenex.player.config.UiConfigurator;
import com.dralenex.player.listener.ListenerConfig;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.application.Constants;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.application.cache.CacheNewsHelper;
import com.welmenia.scfocus.application.cache.SharedPreferencesUtil;
import com.welmenia.scfocus.application.cache.SingleNewsHelper;
import com.welmenia.scfocus.application.helper.TrackingExpendHelper;
import com.welmenia.scfocus.beans.BaseItemBean;
import com.welmenia.scfocus.beans.NewAllCommentsListVo;
import com.welmenia.scfocus.beans.NewUserBean;
import com.welmenia.scfocus.beans.NewsCommentBean;
import com.welmenia.scfocus.beans.NewsDetailBean;
import com.welmenia.scfocus.beans.NewsSocialBean;
import com.welmenia.scfocus.beans.NewsVirtualBean;
import com.welmenia.scfocus.beans.VoteOption;
import com.welmenia.scfocus.beans.builder.H5Config;
import com.welmenia.scfocus.beans.model.AdModel;
import com.welmenia.scfocus.beans.model.CreatorModel;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.beans.model.ShareModel;
import com.welmenia.scfocus.beans.model.SpecialModel;
import com.welmenia.scfocus.beans.model.TopicModel;
import com.welmenia.scfocus.beans.request.CommentRequest;
import com.welmenia.scfocus.beans.request.TrackLogRequest;
import com.welmenia.scfocus.beans.response.AiResponse;
import com.welmenia.scfocus.beans.response.VoteResponse;
import com.welmenia.scfocus.data.DbService;
import com.welmenia.scfocus.data.Model.LikeHistoryModel;
import com.welmenia.scfocus.data.Model.NewCollectionModel;
import com.welmenia.scfocus.databinding.ActivityNewsDetailBinding;
import com.welmenia.scfocus.databinding.LayoutDvPlayerFullUiBinding;
import com.welmenia.scfocus.feed.model.VideoModel;
import com.welmenia.scfocus.player.SampleCoverVideo;
import com.welmenia.scfocus.server.RemoteSSEHelper;
import com.welmenia.scfocus.server.thread.AddScoreThread;
import com.welmenia.scfocus.server.thread.FinishVideoThread;
import com.welmenia.scfocus.server.thread.UploadBehaviorThread;
import com.welmenia.scfocus.ui.activity.list.TopicDynamicActivity;
import com.welmenia.scfocus.ui.adapter.FatherCommentAdapter;
import com.welmenia.scfocus.ui.adapter.NewsAdapter;
import com.welmenia.scfocus.ui.adapter.NewsInfoAdAdapter;
import com.welmenia.scfocus.ui.adapter.SpecialBannerAdapter;
import com.welmenia.scfocus.ui.dialog.AINewsTouchDialog;
import com.welmenia.scfocus.ui.dialog.AskDialog;
import com.welmenia.scfocus.ui.dialog.CommentDetailDialog;
import com.welmenia.scfocus.ui.dialog.CommentDialog;
import com.welmenia.scfocus.ui.dialog.CopyAndReportDialog;
import com.welmenia.scfocus.ui.dialog.ImgPreviewDialog;
import com.welmenia.scfocus.ui.dialog.PlayerShareSheetDialog;
import com.welmenia.scfocus.ui.dialog.ShareHaibaoDialog;
import com.welmenia.scfocus.ui.dialog.ShareScreenDialog;
import com.welmenia.scfocus.ui.dialog.VolumeSettingDialog;
import com.welmenia.scfocus.ui.newbase.NewBaseMVPActivity;
import com.welmenia.scfocus.ui.presenter.NewsDetailPresenter;
import com.welmenia.scfocus.ui.presenter.contract.NewsDetailContract;
import com.welmenia.scfocus.ui.sheet.three.RelatedNewsBottomSheet;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.FirstFrameUtil;
import com.welmenia.scfocus.utils.GpsWebUtil;
import com.welmenia.scfocus.utils.HtmlParseUtil;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.SkipUtil;
import com.welmenia.scfocus.utils.SpeechUtils;
import com.welmenia.scfocus.utils.StringUtils;
import com.welmenia.scfocus.utils.TimeUtil;
import com.welmenia.scfocus.utils.ToastUtils;
import com.welmenia.scfocus.utils.UrlUtils;
import com.welmenia.scfocus.utils.UserManager;
import com.welmenia.scfocus.utils.XPermissionUtils;
import com.welmenia.scfocus.utils.superlike.SuperLikeHttpHelper;
import com.welmenia.scfocus.widget.AISpreadView;
import com.welmenia.scfocus.widget.ReportHelper;
import com.welmenia.scfocus.widget.decoration.LinearItemDecoration;
import com.welmenia.scfocus.widget.floatnews.FloatNewsWindow;
import com.welmenia.scfocus.widget.floatnews.NewsWindowManager;
import com.welmenia.scfocus.widget.ui.VoteView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.tencent.liteav.demo.superplayer.model.entity.VideoQuality;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.URLDecoder;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * Receives the presenter's results through the detail contract's view callbacks and handles every
 * registered click. When opened from the share or more buttons, VolumeSettingDialog gets this
 * activity as its OnSettingChanged listener.
 */
public class NewsDetailActivity extends NewBaseMVPActivity<NewsDetailPresenter> implements NewsDetailContract.View,
        View.OnClickListener, VolumeSettingDialog.OnSettingChanged {
    ActivityNewsDetailBinding binding;
    private LayoutDvPlayerFullUiBinding layoutDvPlayerFullUiBinding;
    SingleNewsHelper mSingleNewsHelper;

    private RelatedNewsBottomSheet relatedNewsBottomSheet;
    private boolean isClickedToComment = false;
    private int scrollOffset;
    private Bitmap mBitmapScreen;//截屏的bitmap
    /**
     * Image handed to ShareScreenDialog. It is set either by onCutScreen's composition or directly
     * by the player's snapshot callback.
     */
    private Bitmap mBitmapFinalScreen;//截屏的bitmap
    private Bitmap mBitmapShareBottom;//底部二维码
    private FatherCommentAdapter mFatherCommentAdapter;
    private NewsAdapter mNewsAdapter;
    private NewsInfoAdAdapter mTopAdListAdapter;
    private NewsInfoAdAdapter mBottomAdListAdapter;
    private static final int SIZE = 20;
    /**
     * Mirrors getAllowLike(): a value of 1 there makes this false and hides the like button, and
     * while it is false a tap only shows a throttled toast.
     */
    private boolean mIsAllowLike = true;
    /**
     * Time of the last accepted comment-button tap, used for the 400 ms debounce in onClick.
     */
    private long mClickTime;
    /**
     * Time the praise-forbidden toast was last shown, so the toast repeats at most once per
     * second.
     */
    private long nowTime;

    private NewsItemModel mNewsItemModel;
    //下发的新闻参数
    private NewsDetailBean mNewsDetailBean;//新闻详细
    private NewsSocialBean mNewsSocialBean;//页面的点赞数、评论数等布尔，可能是网络获取
    /**
     * Comment list last given to the adapter. commentFakeItem inserts into it at index 0 and
     * creates it when no hot comments arrived.
     */
    private List<NewAllCommentsListVo> mCommentModels;
    private NewsVirtualBean newsVirtualBean;//AI虚拟人
    private String mH5Url; // 新闻H5路径
    /**
     * Stays null when the article has no creator id or the lookup returned null. Subscribe and
     * author clicks act only when it is set, and the scroll listener uses it to choose which title
     * bar fades in.
     */
    private CreatorModel mCreatorModel;//关注对象

    //视频播放规格和播放进度
    private long mKeepSeek;//视频播放进度
    private float mSpeed = 1;//视频播放速度

    /**
     * Latches after the first NewsContentComplete event, so scrolling past the end of the WebView
     * reports it only once per page.
     */
    private boolean addPoint; // 结束提交
    private boolean isPlay;
    private boolean mIsManualPause = false; // 是否手动点击按钮暂停视频
    private boolean lastExitTracking = false; // 是否在用户最后一次离开记录监听

    /**
     * Read from the font_key preference in initView and applied as WebView text zoom. changeFont
     * recreates the activity so the new value is read again.
     */
    private int mFontSize;
    private boolean mIsCached;//是否已缓存
    /**
     * Image URLs parsed from the same HTML the WebView shows, so the URL of a tapped image can be
     * matched to its index for the preview gallery.
     */
    private ArrayList<String> mWebImages;
    /**
     * Set to 1 by the scrollToComment extra; getNewsDetailSuccess then simulates a comment-button
     * tap.
     */
    private int mIsScrollToComment;
    private int statusBarHeight;
    /**
     * Start of the reading timer, set in initView. onDestroy turns the elapsed time into whole
     * seconds for behavior upload and exit tracking.
     */
    private long mStartReadTime;
    private int mVideoLength;

    /**
     * Set true when the scroll listener starts a header move and cleared only on ACTION_UP or
     * ACTION_CANCEL, so one touch gesture starts at most one move.
     */
    private boolean isFingerDown;
    private int screenWidth;
    private int screenHeight;
    private ImageView mVolumeStateSmall;
    private ImageView mVolumeStateFull;
    private float mLastNonZeroPlayerVolume01 = 0.3f; // 记录上一次非0音量
    private boolean mIsPlayerVolumeOffNow = false; // 当前是否静音（仅UI）

    /**
     * Created only after the first video frame has been decoded in setFrameIntoASV. Until then a
     * tap on the AI icon shows a loading toast.
     */
    private AISpreadView spreadView;

    /**
     * True while a forgeHeaderMove animation runs. Further moves are ignored until the animation's
     * end callback clears it.
     */
    private boolean isForgeHeaderRunning;
    /**
     * Also records which state the fading title bar was last animated to, so each crossing of the
     * threshold starts only one fade.
     */
    private boolean mIsAniming = false;//标题动画中
    /**
     * Full height of the fake header. It stays zero until the first AI icon tap copies rlHeader's
     * measured height.
     */
    private int forgeHeaderHeight;
    /**
     * Whether the summary is expanded. ivMoreSummary toggles it, and taps on tvSummary are routed
     * to the same handler.
     */
    private boolean summaryOpen = false;

    //纯黑回退到竖版高度偏移，用于回退后滚动到指定位置
    private int aiFullScreenNsvOffset;

    /**
     * Entry point for callers. An article with an empty news URL is silently not opened, and the
     * model goes in as the serializable data extra that initView reads back.
     */
    public static void startActivity(Context context, NewsItemModel bean) {
        if (TextUtils.isEmpty(bean.getNewsUrl()))
            return;
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra("data", bean);
        context.startActivity(intent);
    }

    @Override
    public View getLayoutRes() {
        // Every binding access in this class depends on this field being set here.
        binding = ActivityNewsDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        super.initView();
        // Registered here and unregistered in onDestroy. mEventReceiver is a field initializer, so
        // it already exists at this point.
        EventBus.registerReceiver(mEventReceiver);
        // Optional extras: the video position, playback speed and scrollToComment flag default to
        // 0, 1 and 0 when absent.
        mKeepSeek = getIntent().getLongExtra("videoPos", 0L);
        mNewsItemModel = (NewsItemModel) getIntent().getSerializableExtra("data");
        mSpeed = getIntent().getFloatExtra("speed", 1);
        mIsScrollToComment = getIntent().getIntExtra("scrollToComment", 0);
        mStartReadTime = System.currentTimeMillis();
        // The stored value is cast straight to int, and Constants.SMALL_FONT is used when nothing
        // was saved.
        mFontSize = (int) SharedPreferencesUtil.getParam(this, "font_key", Constants.SMALL_FONT);

        // Spacer views are sized to the status bar height because the layout is drawn behind a
        // transparent status bar.
        statusBarHeight = ScreenUtils.getStatusBarHeight(this);
        binding.viewStatusBar.getLayoutParams().height = statusBarHeight;
        ViewGroup.LayoutParams layoutParams1 = binding.view1.getLayoutParams();
        layoutParams1.height = statusBarHeight;
        binding.view1.setLayoutParams(layoutParams1);

        Window window = getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        // Only outside dark mode is the light status bar flag added, which gives dark icons. Both
        // branches keep the layout drawn behind the status bar.
        if (isDarkMode()) {
            // 沉浸式状态栏，浅色状态栏文字
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            );
        } else {
            // 状态栏设置
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            // 沉浸式实现，深色状态栏文字
            decorView.setSystemUiVisibility(option);
        }
        mNewsAdapter = new NewsAdapter(this);
        binding.rclRecommend.setLayoutManager(new LinearLayoutManager(this));
        binding.rclRecommend.setAdapter(mNewsAdapter);

        //评论
        mFatherCommentAdapter = new FatherCommentAdapter(this, 1, null);
        WrapContentLinearLayoutManager layoutManager2 = new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.rclComment.setLayoutManager(layoutManager2);
        binding.rclComment.setAdapter(mFatherCommentAdapter);

        //广告列表
        mTopAdListAdapter = new NewsInfoAdAdapter(this);
        // Separate adapters for the top and bottom ad lists. Their RecyclerViews are wired up only
        // when ads arrive in getAdSuccess.
        mBottomAdListAdapter = new NewsInfoAdAdapter(this);

        // The cached screen size sets the AI player's full height, the bitmap size in
        // createFrameBitmap and the spread view's frame.
        screenWidth = ScreenUtils.getScreenWidth(this);
        screenHeight = ScreenUtils.getScreenHeight(this);
    }

    /**
     * Both paths end in getNewsDetailSuccess. A cached article is loaded synchronously; otherwise
     * a new SingleNewsHelper fetches and caches it and reports failure or completion through its
     * listener. Tapping the no-data view runs this again from the start.
     */
    @Override
    protected void initData() {
        //判断是否已经缓存了
        if (CacheNewsHelper.getInstance().isNewsCached(mNewsItemModel)) {
            mIsCached = true;
            Log.d("swd cache", "cached");
            // mIsCached also tells resetWebView and the image parsing to read the HTML from the
            // cache instead of from mSingleNewsHelper.
            getNewsDetailSuccess(CacheNewsHelper.getInstance().loadNews(mNewsItemModel.getNewsId()));
        } else {
            mSingleNewsHelper = new SingleNewsHelper();
            // The helper callbacks check isDestroyed and isFinishing before touching views, since
            // the activity may be closing by the time they run.
            mSingleNewsHelper.cacheNewsFromHome(mNewsItemModel, isDarkMode());
            mSingleNewsHelper.setOnCacheFinishListener(new SingleNewsHelper.OnCacheFinishListener() {
                @Override
                public void cacheFail() {
                    if (isDestroyed() || isFinishing())
                        return;
                    binding.rlLoading.setVisibility(View.GONE);
                    binding.llNoData.setVisibility(View.VISIBLE);
                }

                @Override
                public void cacheFinish() {
                    Log.d("swd cache", "cacheFinish");
                    if (isDestroyed() || isFinishing())
                        return;
                    getNewsDetailSuccess(mSingleNewsHelper.getJson());
                }
            });
        }
    }

    /**
     * Registered in initListener, which is before the activity starts. toLogin launches it, and
     * the result handler checks only whether the user is now logged in, ignoring the result code.
     */
    private ActivityResultLauncher<Intent> loginResult;

    @Override
    protected void initListener() {
        //登录结果
        loginResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                (result) -> {
                    // After a login, creator details and vote info are fetched again so that
                    // subscription and vote state match the user. mNewsDetailBean must already be
                    // loaded at this point.
                    if (isLogin()) {
                        mPresenter.getCreatorDetails(mNewsDetailBean.getVcId());
                        mPresenter.getVoteInfo(mNewsDetailBean.getVoteId());
                    }
                });
        binding.ivBack.setOnClickListener(this);
        binding.pagListen.setOnClickListener(this);
        binding.llNoComment.setOnClickListener(this);
        binding.ivMore.setOnClickListener(this);
        binding.bottom.ivComment.setOnClickListener(this);
        binding.bottom.tvInputComment.setOnClickListener(this);
        binding.bottom.ivCollectContainer.setOnClickListener(this);
        binding.bottom.ivShare.setOnClickListener(this);
        binding.llNoData.setOnClickListener(this);
        binding.llSubscribe.setOnClickListener(this);
        binding.tvTitleSubscribe.setOnClickListener(this);
        binding.llAuthorMsg.setOnClickListener(this);
        binding.bottom.ivLikeContainer.setOnClickListener(this);
        binding.llAllComment.setOnClickListener(this);
        binding.ivBack1.setOnClickListener(this);
        binding.ivBack2.setOnClickListener(this);
        binding.pagListen1.setOnClickListener(this);
        binding.ivMore1.setOnClickListener(this);
        binding.ivMoreSummary.setOnClickListener(this);
        binding.tvSummary.setOnClickListener(this);
        // Long-pressing the title copies its text to the clipboard.
        binding.tvTitle.setOnLongClickListener(view -> {
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setText(binding.tvTitle.getText().toString());
            toast("复制成功");
            return true;
        });
        mNewsAdapter.setOnItemClickListener((position, content) -> {
            SkipUtil.skipToNewsPage(NewsDetailActivity.this, content);
        });
        mTopAdListAdapter.setOnItemClickListener(content -> {
            SkipUtil.adSkip(NewsDetailActivity.this, content);
        });
        mBottomAdListAdapter.setOnItemClickListener(content -> {
            SkipUtil.adSkip(NewsDetailActivity.this, content);
        });
        //一级评论
        mFatherCommentAdapter.setOnItemClickListener(new FatherCommentAdapter.OnItemClickListener() {
            @Override
            public void onCommentSonClick(String id,/*父评论的id*/ NewsCommentBean newsCommentBean/*子评论内容，此处位回复对象*/) {
                // Text left in the previous dialog becomes the new dialog's initial content, so
                // switching reply targets keeps the draft.
                String hint = commentDialog != null ? commentDialog.getContent() : "";
                //回复子评给”某用户“
                String hintText = getString(R.string.answer_to, newsCommentBean.getUser().getUserName());
                // Reply to a second-level comment: that comment's id is the reply target and the
                // top-level comment's id is passed as the parent.
                commentDialog = new CommentDialog(NewsDetailActivity.this, hintText, hint, (commentString) -> {
                    //回复的对象是第二级评论
                    mPresenter.sendComment(newsCommentBean.getId(), id, mNewsDetailBean.getRefId(), ItemTypeEnum.NEWS.getValue(), commentString);
                });
                commentDialog.show();
            }

            @Override
            public void onCommentSonMoreClick(NewAllCommentsListVo newAllCommentsListVo) {
                // Opens the thread dialog for this top-level comment and its replies.
                commentDetailDialog = new CommentDetailDialog(NewsDetailActivity.this, newAllCommentsListVo, mNewsDetailBean.getRefId(), 1);
                commentDetailDialog.show();
            }

            @Override
            public void onMoreLongClick(NewAllCommentsListVo model) {
                new CopyAndReportDialog(NewsDetailActivity.this, model.getComment().getContent(), model.getComment().getId()).show();
            }

            @Override
            public void onSendCommentClick(NewAllCommentsListVo newAllCommentsListVo) {
                //回复子评给”某用户“
                String hint = commentDialog != null ? commentDialog.getContent() : "";
                String hintText = getString(R.string.answer_to, newAllCommentsListVo.getComment().getUser().getUserName());
                commentDialog = new CommentDialog(NewsDetailActivity.this, hintText, hint, (commentString) -> {
                    // Replying to a top-level comment passes its id as both the target and the
                    // parent id.
                    mPresenter.sendComment(newAllCommentsListVo.getComment().getId(), newAllCommentsListVo.getComment().getId(), mNewsDetailBean.getRefId(), ItemTypeEnum.NEWS.getValue(), commentString);
                });
                commentDialog.show();
            }
        });
        // Runs on every scroll step and does three jobs. For type-1 articles it fades the top
        // title and reports content completion once. It pulls the AI icon to the right edge. In AI
        // half-screen mode it collapses or expands the fake header according to scroll direction.
        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (mNewsDetailBean == null)
                    return;
                // Only type-1 articles get the fading top bar. With a creator, the avatar bar
                // fades in once the author row is scrolled past; otherwise the plain title fades
                // in once the title text is scrolled past.
                if (mNewsDetailBean.getNewsType() == 1) {
                    //标题设置透明度
                    if (mCreatorModel != null) {
                        if (scrollY > binding.llAuthorMsg.getY() + binding.llAuthorMsg.getHeight()) {
                            // mIsAniming serves as the current shown state, so each crossing of
                            // the threshold starts exactly one 200 ms fade.
                            if (!mIsAniming) {
                                mIsAniming = true;
                                binding.llTitleVc.animate().alpha(1f).setDuration(200);
                            }
                        } else {
                            if (mIsAniming) {
                                mIsAniming = false;
                                binding.llTitleVc.animate().alpha(0f).setDuration(200);
                            }
                        }
                        binding.tvTopTitle.setVisibility(View.GONE);
                    } else {
                        if (scrollY > binding.tvTitle.getY() + binding.tvTitle.getHeight()) {
                            if (!mIsAniming) {
                                mIsAniming = true;
                                binding.tvTopTitle.animate().alpha(1f).setDuration(200);
                            }
                        } else {
                            if (mIsAniming) {
                                mIsAniming = false;
                                binding.tvTopTitle.animate().alpha(0f).setDuration(200);
                            }
                        }
                    }

                    //判断添加阅读数
                    if (scrollY > (binding.webview.getHeight() - binding.webview.getY())) {
                        // Example: a WebView at y 600 that is 3000 px tall fires once scrollY
                        // exceeds 2400, and addPoint keeps this to one event per page.
                        if (!addPoint) {
                            addPoint = true;
                            TrackingExpendHelper.getInstance().startTrackingExpend("NewsContentComplete", mNewsItemModel);
                        }
                    }
                }

                //AI图标靠右
                if (binding.imgAiIcon.isIconShow()) {
                    // The icon is pushed right only when it is showing, is not already near the
                    // right edge and is allowed to move.
                    if (!binding.imgAiIcon.isNearRight() && binding.imgAiIcon.isCanMoveRight()) {
                        binding.imgAiIcon.moveToRight();
                    }
                }

                //AI竖屏，顶部标题，底部数据栏向上动画
                if (binding.aiPlayer.getAiPlayerScreenTag() == SampleCoverVideo.AI_PLAYER_SCREEN_HALF) {

                    //设置AI小屏顶部标题
                    if (scrollY == 0) {
                        // At the very top the compact title is cleared. It is filled with the news
                        // title on the first non-zero scroll, and only when empty, so the text is
                        // not reset on every step.
                        binding.tvTopTitle1.setText("");
                    } else {
                        if (scrollY > 0 && binding.tvTopTitle1.getText().length() == 0) {
                            binding.tvTopTitle1.setText(mNewsDetailBean.getNewsTitle());
                        }
                    }

                    // A direction check needs two non-zero positions, no running header animation
                    // and no move already started in this gesture; dy is the change since the last
                    // step.
                    if (scrollY != 0 && oldScrollY != 0 && !isForgeHeaderRunning && !isFingerDown) {
                        int dy = scrollY - oldScrollY;
                        if (dy > 0) {
                            //AI小屏向上滑动，由header和AI小屏组成的顶部高度向下移动至statusBarheight，并变为黑色
                            if (binding.rlForgeHeader.getHeight() == forgeHeaderHeight &&
                                    scrollY > forgeHeaderHeight) {
                                // Scrolling down while the header is fully open and past its
                                // height collapses it to status-bar height on a black background.
                                isFingerDown = true;
                                forgeHeaderMove(false, false);
                                return;
                            }
                        } else if (dy < 0) {
                            //AI小屏上滑动
                            if (binding.rlForgeHeader.getHeight() == statusBarHeight &&
                                    scrollY < forgeHeaderHeight) {
                                // Scrolling up while the header is collapsed and above its height
                                // expands it again.
                                isFingerDown = true;
                                forgeHeaderMove(true, false);
                            }
                        }
                    }
                }
            }
        });
        // Only clears isFingerDown; returning false leaves the touch event to the scroll view.
        binding.scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        isFingerDown = false;
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Dispatches every registered view by identity comparison, and the first matching branch wins.
     */
    @Override
    public void onClick(View view) {
        TrackInstrument.trackViewOnClick(view);
        if (view == binding.ivBack || view == binding.ivBack1 || view == binding.ivBack2) {
            onBackPressed();
        } else if ((view == binding.bottom.ivShare || view == binding.ivMore || view == binding.ivMore1)
                && mShareModel != null) {
            // A share behavior is uploaded, then the settings dialog opens in share mode for the
            // bottom share button and in full mode for the more buttons. Nothing happens until
            // setPageOtherUi has created mShareModel.
            TrackLogRequest trackLogRequest = new TrackLogRequest(mNewsDetailBean.getNewsId(), ItemTypeEnum.NEWS.getValue());
            new UploadBehaviorThread("share", trackLogRequest).start();
            int mMode = view == binding.bottom.ivShare ? VolumeSettingDialog.MODE_SHARE : VolumeSettingDialog.MODE_ALL;
            new VolumeSettingDialog(this, mShareModel, mNewsDetailBean.getNewsId(), mMode, this).show();
        } else if (view == binding.pagListen || view == binding.pagListen1) {
            // Toggle: starts reading by fetching the H5 text, answered in getH5StringSuccess with
            // isHaibao false, or stops the current speech.
            if (!SpeechUtils.getInstance().isSpeaking()) {
                if (!(TextUtils.isEmpty(mH5Url))) {
                    mPresenter.getReadContent(mH5Url, false);
                }
            } else {
                pauseSpeak();
            }
        } else if (view == binding.bottom.ivComment) {
            // Taps within 400 ms of the last accepted one are ignored.
            if (System.currentTimeMillis() - mClickTime < 400L) {
                return;
            }
            mClickTime = System.currentTimeMillis();
            // A value of 1 from getAllowComment marks comments as closed, so the jump is skipped.
            if (mNewsDetailBean == null || mNewsDetailBean.getAllowComment() == 1) {
                return;
            }
            // Alternates between jumping to the comment block, after saving where the reader was,
            // and jumping back. The target leaves room for a 44 dp bar plus the status bar; e.g. a
            // top of 2000, 132 for the 44 dp value and a 72 status bar give 1796.
            isClickedToComment = !isClickedToComment;
            if (isClickedToComment) {
                scrollOffset = binding.scrollView.getScrollY();
                binding.scrollView.smoothScrollTo(0, binding.rlComment.getTop()
                        - ScreenUtils.getTrueDp(this, 44) - statusBarHeight);
            } else {
                binding.scrollView.smoothScrollTo(0, scrollOffset);
            }
        } else if (view == binding.bottom.tvInputComment) {
            //发表评论
            String hint = commentDialog != null ? commentDialog.getContent() : "";
            // The fake comment is inserted at once so the user sees it before the server answers;
            // commentSuccess only shows a toast and adds score.
            commentDialog = new CommentDialog(NewsDetailActivity.this, null, hint, (String commentString) -> {
                commentFakeItem(commentString);
                mPresenter.sendComment(mNewsDetailBean.getRefId(), ItemTypeEnum.NEWS.getValue(), commentString);
            });
            commentDialog.show();
        } else if (view == binding.bottom.ivCollectContainer) {
            if (mNewsDetailBean == null)
                return;
            // The local collection record decides the request: an existing record sends 0 to
            // remove, otherwise 1 to add. collect(int) later updates the record and the icon.
            if (isLogin()) {
                NewCollectionModel collectionModel = DbService.getInstance().getNewCollectionDao().queryRecordsById(mNewsDetailBean.getNewsId(), ItemTypeEnum.NEWS);
                if (collectionModel != null) {
                    mPresenter.collect(0, 1, mNewsDetailBean.getNewsId());
                } else {
                    mPresenter.collect(1, 1, mNewsDetailBean.getNewsId());
                }
            } else {
                toLogin();
            }
        } else if (binding.llNoComment == view) {
            // The empty-comment placeholder reuses the input box's handler.
            binding.bottom.tvInputComment.performClick();
        } else if (binding.llNoData == view) {
            // Retries loading: shows the spinner again and runs initData from the start.
            binding.llNoData.setVisibility(View.GONE);
            binding.rlLoading.setVisibility(View.VISIBLE);
            initData();
        } else if (view == binding.bottom.ivLikeContainer) {
            // The like is toggled locally, the count moves by one, and setLikeUi(true) queues the
            // server update. Before social data has arrived the tap does nothing.
            if (mIsAllowLike) {
                if (mNewsSocialBean != null) {
                    if (mNewsSocialBean.isLike()) {
                        mNewsSocialBean.setLike(false);
                        mNewsSocialBean.setLikeCount(mNewsSocialBean.getLikeCount() - 1);
                    } else {
                        mNewsSocialBean.setLike(true);
                        mNewsSocialBean.setLikeCount(mNewsSocialBean.getLikeCount() + 1);
                    }
                    setLikeUi(true);
                }
            } else {
                // Example: taps at 0 ms, 500 ms and 1200 ms show the toast at 0 and at 1200 only.
                if (System.currentTimeMillis() - nowTime > 1000L) {
                    ToastUtils.showShort(getString(R.string.fobidden_praise));
                    nowTime = System.currentTimeMillis();
                }
            }
        } else if ((view == binding.llSubscribe || view == binding.tvTitleSubscribe) && mCreatorModel != null) {
            // A subscribed creator gets a confirmation dialog before unsubscribing; otherwise the
            // subscription is sent directly. Both paths require a login first.
            if (isLogin()) {
                if (mCreatorModel.getIsSubscribe() == 1) {
                    showCancelDialog();
                } else {
                    mPresenter.subVcreator(mCreatorModel.getVcId());
                }
            } else {
                toLogin();
            }
        } else if (view == binding.llAuthorMsg && mCreatorModel != null) {
            VcDetailActivity.startActivity(this, mCreatorModel.getVcId());
        } else if (view == binding.llAllComment) {
            // The full comment list is keyed by the article's ref id, as are all comment requests
            // here.
            Intent intent = new Intent(this, CommentAllActivity.class);
            intent.putExtra("newsId", mNewsDetailBean.getRefId());
            startActivity(intent);
        } else if (view == binding.ivMoreSummary) {
            // Collapsed shows one line and expanded allows up to 100 lines.
            if (summaryOpen) {
                binding.tvSummary.setMaxLines(1);
                binding.ivMoreSummary.setImageResource(R.mipmap.ic_arrow_down_12);
            } else {
                binding.tvSummary.setMaxLines(100);
                binding.ivMoreSummary.setImageResource(R.mipmap.ic_arrow_up_12);
            }
            summaryOpen = !summaryOpen;
        } else if (view == binding.tvSummary) {
            binding.ivMoreSummary.performClick();
        }
    }

    @Override
    protected NewsDetailPresenter bindPresenter() {
        return new NewsDetailPresenter();
    }

    /**
     * Shows the vote block and forwards the user's votes to the presenter. Login prompts from the
     * vote view go through toLogin, whose result fetches the vote info again.
     */
    @Override
    public void getVoteSuccess(VoteResponse voteResponse) {
        binding.llVote.setVisibility(View.VISIBLE);
        binding.llVote.setVoteResponse(voteResponse);
        binding.llVote.setOnVoteListener(new VoteView.OnVoteListener() {
            @Override
            public void onVote(String voteId, List<VoteOption> optionIds, ArrayMap<Integer, Boolean> UImap) {
                Log.e("swd", "http json" + voteId);
                mPresenter.doVote(voteId, optionIds, UImap);
            }

            @Override
            public void onLogin() {
                toLogin();
            }
        });
    }

    @Override
    public void getVoteFail() {
        binding.llVote.setVisibility(View.GONE);
    }

    /**
     * Called for the first lookup and again after a login. A non-null creator fills both the
     * author row and the compact title bar and applies the subscription state; null falls back to
     * the news source text.
     */
    @Override
    public void getCreatorDetailsSuccess(CreatorModel creatorModel) {
        binding.llAuthorMsg.setVisibility(View.VISIBLE);
        if (creatorModel != null) {
            mCreatorModel = creatorModel;
            //创作者内容
            if (mCreatorModel.getDisclaimer() == 0) {
                binding.llVcHint.setVisibility(View.GONE);
            } else {
                binding.llVcHint.setVisibility(View.VISIBLE);
                binding.tvVcHint.setText(mCreatorModel.getDisclaimerContent());
            }
            binding.tvCreatorName.setText(mCreatorModel.getVcName());
            binding.tvTitleVcName.setText(mCreatorModel.getVcName());
            ImageUtil.circleImg(this, mCreatorModel.getVcSmallImg(), binding.ivAvatar);
            ImageUtil.circleImg(this, mCreatorModel.getVcSmallImg(), binding.ivTitleAvatar);

            setSubscriber();
        } else {
            binding.llVcHint.setVisibility(View.GONE);
            binding.tvAuthor.setVisibility(View.GONE);
            binding.llSubscribe.setVisibility(View.GONE);
            binding.ivAvatar.setVisibility(View.GONE);
            if (TextUtils.isEmpty(mNewsDetailBean.getNewsSource())) {
                binding.tvCreatorName.setVisibility(View.GONE);
            } else {
                binding.tvCreatorName.setText(mNewsDetailBean.getNewsSource());
                binding.tvCreatorName.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Result of a collect request: type 1 confirms adding and any other value confirms removal.
     * The local collection table is kept in step, adding a record only when absent and deleting
     * only when present, so the icon read on load matches.
     */
    @Override
    public void collect(int type) {
        if (type == 1) {
            toast(getString(R.string.collect_success));
            NewCollectionModel collectionModel = DbService.getInstance().getNewCollectionDao().queryRecordsById(mNewsDetailBean.getNewsId(), ItemTypeEnum.NEWS);
            if (collectionModel == null) {
                collectionModel = new NewCollectionModel(ItemTypeEnum.NEWS);
                collectionModel.setId(mNewsDetailBean.getNewsId());
                // Expects a logged-in user, which onClick checks before it sends the request.
                collectionModel.setUserId(UserManager.getInstance().getUser().getUserId());
                // Database errors are only printed, and the icon still changes.
                try {
                    DbService.getInstance().getNewCollectionDao().addOrUpdate(collectionModel);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            binding.bottom.ivCollect.setResId(R.mipmap.ic_collected);
        } else {
            toast(getString(R.string.collect_cancel_success));
            NewCollectionModel collectionModel = DbService.getInstance().getNewCollectionDao().queryRecordsById(mNewsDetailBean.getNewsId(), ItemTypeEnum.NEWS);
            if (collectionModel != null) {
                try {
                    DbService.getInstance().getNewCollectionDao().deleteById(collectionModel.getId());
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            binding.bottom.ivCollect.setResId(R.mipmap.ic_collect);
        }
    }

    @Override
    public void collectFail(String message) {
        toast(message);
    }

    /**
     * Main setup once article data exists, whether from the cache or the network. Order matters:
     * the offline check runs before the field is set, and the field is set before the simulated
     * comment tap, which reads it. It loads the WebView, starts the player for type 3, sets up
     * comment and like availability, and asks the presenter for comments, ads and creator details.
     */
    private void getNewsDetailSuccess(NewsDetailBean mNewsDetailBean) {
        if (mStartReadTime == 0) {
            mStartReadTime = System.currentTimeMillis();
        }
        // The parameter shadows the field of the same name, and a null result only shows the
        // no-data view.
        if (mNewsDetailBean == null) {
            binding.llNoData.setVisibility(View.VISIBLE);
            return;
        }
        binding.scrollView.setVisibility(View.VISIBLE);
        binding.llNoData.setVisibility(View.GONE);
        binding.rlLoading.setVisibility(View.GONE);

        // status 不为"A"时视为已下线
        if (!TextUtils.isEmpty(mNewsDetailBean.getStatus()) && !mNewsDetailBean.getStatus().equals("A")) {
            // Any non-empty status other than A is treated as offline; an empty status passes.
            newsDelete(false);
            return;
        }
        this.mNewsDetailBean = mNewsDetailBean;
        if (mIsScrollToComment == 1) {
            binding.bottom.ivComment.performClick();
        }

        // The detail view event is sent first, followed by either the video start event or the
        // article start event.
        tracking(mNewsItemModel);

        if (this.mNewsDetailBean.getNewsType() == 3) {
            TrackingExpendHelper.getInstance().startTrackingExpend("NewsContentPlayStart", mNewsItemModel);
        } else {
            TrackingExpendHelper.getInstance().startTrackingExpend("NewsContentStart", mNewsItemModel);
            // Five seconds after opening, a non-video article is reported as effectively read.
            addDisposable(Observable.timer(5000, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((Long aLong) -> {
                        TrackingExpendHelper.getInstance().startTrackingExpend("NewsContentEffective", mNewsItemModel);
                    })
            );
        }


        mFatherCommentAdapter.setMainBodyId(this.mNewsDetailBean.getRefId());
        //原创
        if (mNewsDetailBean.getIsOriginal() == 0) {
            // Non-original articles get a grey marker. Original ones get a blue marker and, when
            // there is no creator id, show the original statement as the hint if one exists.
            binding.viewOriginal.setBackgroundColor(getResources().getColor(R.color.black6));
        } else {
            if (TextUtils.isEmpty(mNewsDetailBean.getVcId())) {
                if (TextUtils.isEmpty(mNewsDetailBean.getOriginalStatement())) {
                    binding.llVcHint.setVisibility(View.GONE);
                } else {
                    binding.llVcHint.setVisibility(View.VISIBLE);
                    binding.tvVcHint.setText(mNewsDetailBean.getOriginalStatement());
                }
            }
            binding.viewOriginal.setBackgroundColor(getResources().getColor(R.color.blue));
        }

        //收藏
        NewCollectionModel collectionModel = DbService.getInstance().getNewCollectionDao().queryRecordsById(mNewsDetailBean.getNewsId(), ItemTypeEnum.NEWS);
        // The collected state comes only from the local database, not from the server.
        if (collectionModel != null) {
            binding.bottom.ivCollect.setResId(R.mipmap.ic_collected);
        } else {
            binding.bottom.ivCollect.setResId(R.mipmap.ic_collect);
        }


        binding.tvTopTitle.setText(mNewsDetailBean.getNewsTitle());
        binding.tvTitle.setText(mNewsDetailBean.getNewsTitle());
        binding.tvTime.setText(mNewsDetailBean.getPubTime());
        // mH5Url is the full content URL. When it is empty, resetWebView skips loading and reading
        // aloud is not started.
        mH5Url = UrlUtils.linkUrls(mNewsDetailBean.getNewsContentH5());

        //从缓存中获取图片列表
        if (mIsCached) {
            // Images are parsed from the same HTML the WebView will load, so their indices line up
            // with later taps.
            mWebImages = HtmlParseUtil.parseImages(CacheNewsHelper.getInstance().loadHtml(mNewsItemModel.getNewsId(), isDarkMode()));
        } else {
            mWebImages = HtmlParseUtil.parseImages(mSingleNewsHelper.getHtml());
        }
        resetWebView();

        // Type 3 is a video article, so the embedded player is set up and started; other types
        // hide both player areas.
        if (mNewsDetailBean.getNewsType() == 3) {
            haveMedia = true;
            hideAndPause();
            binding.player.setVisibility(View.VISIBLE);
            setUpPlayer(mNewsDetailBean);
        } else {
            binding.player.setVisibility(View.GONE);
            binding.rlVideo.setVisibility(View.GONE);
        }
        // Closed comments hide the input, the counter and the comment block. Open comments request
        // up to 20 hot comments starting at 0.
        if (mNewsDetailBean.getAllowComment() == 1) {
            binding.bottom.tvInputComment.setText(getString(R.string.comment_closed));
            binding.bottom.tvInputComment.setVisibility(View.INVISIBLE);
            binding.bottom.ivComment.setVisibility(View.GONE);
            binding.bottom.tvCommentNum.setVisibility(View.GONE);
            binding.rlComment.setVisibility(View.GONE);
        } else {
            binding.bottom.tvInputComment.setEnabled(true);
            binding.bottom.tvInputComment.setText(getString(R.string.write_something));
            mPresenter.getHotComment(0, 20, 1, mNewsDetailBean.getRefId());
            binding.bottom.ivComment.setVisibility(View.VISIBLE);
            binding.bottom.tvCommentNum.setVisibility(View.VISIBLE);
        }
        if (mNewsDetailBean.getAllowLike() == 1) {
            mIsAllowLike = false;
            binding.bottom.ivLikeContainer.setVisibility(View.GONE);
        } else {
            mIsAllowLike = true;
            binding.bottom.ivLikeContainer.setVisibility(View.VISIBLE);
        }
        // Ads are requested when either the top or the bottom flag is 1, and getAdSuccess checks
        // each flag again.
        if ("1".equalsIgnoreCase(mNewsDetailBean.getTopAdvertInt()) || "1".equalsIgnoreCase(mNewsDetailBean.getDownAdvertInt())) {
            mPresenter.getNewsAdvert(mNewsDetailBean.getPubTime());
        }
        // With a creator id, the presenter supplies author info later. Without one, the source
        // name stands in as the author line.
        if (!TextUtils.isEmpty(mNewsDetailBean.getVcId())) {
            mPresenter.getCreatorDetails(mNewsDetailBean.getVcId());
        } else {
            binding.tvAuthor.setVisibility(View.GONE);
            binding.llSubscribe.setVisibility(View.GONE);
            binding.ivAvatar.setVisibility(View.GONE);
            binding.llAuthorMsg.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(mNewsDetailBean.getNewsSource())) {
                binding.tvCreatorName.setVisibility(View.GONE);
            } else {
                binding.tvCreatorName.setText(mNewsDetailBean.getNewsSource());
                binding.tvCreatorName.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 设置其它信息，和同步请求
     */
    private void setPageOtherUi() {
        //分享二维码
        mBitmapShareBottom = ImageUtil.initShareCode(this, Constants.NEWS_SHARE_H5_PATH + mNewsDetailBean.getNewsId());
        //分享
        mShareModel = new ShareModel(1, mNewsDetailBean.getNewsId(), mNewsDetailBean.getNewsTitle(), UrlUtils.linkUrls(mNewsDetailBean.getNewsImage()),
                Constants.NEWS_SHARE_H5_PATH + mNewsDetailBean.getNewsId());
        // Runs from onPageFinished 600 ms after the page loads. Until then mShareModel is null, so
        // the share buttons do nothing, and the QR bitmap built above is later used for
        // screenshots.
        mShareModel.setShareTime(mNewsDetailBean.getPubTime());
        //摘要
        if (TextUtils.isEmpty(mNewsDetailBean.getSummary())) {
            // The summary block is hidden when empty; in dark mode its shadow overlay is removed.
            binding.rlSummary.setVisibility(View.GONE);
        } else {
            if (isDarkMode()) {
                binding.summaryShadow.setVisibility(View.GONE);
            }
            binding.rlSummary.setVisibility(View.VISIBLE);
            binding.tvSummary.setText(mNewsDetailBean.getSummary());
        }
        if (TextUtils.isEmpty(mNewsDetailBean.getNewsSource())) {
            binding.tvAuthor.setVisibility(View.GONE);
        } else {
            binding.tvAuthor.setText(getString(R.string.source, mNewsDetailBean.getNewsSource()));
        }
        // Each credit row hides when both of its names are empty, and each single name hides on
        // its own.
        if (TextUtils.isEmpty(mNewsDetailBean.getAuthorName())
                && TextUtils.isEmpty(mNewsDetailBean.getExecuEditorName())) {
            binding.llEditors.setVisibility(View.GONE);
        } else {
            binding.llEditors.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(mNewsDetailBean.getAuthorName())) {
            binding.tvSuperEditor.setText(getString(R.string.editor_, mNewsDetailBean.getAuthorName()));
        } else {
            binding.tvSuperEditor.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mNewsDetailBean.getExecuEditorName())) {
            binding.tvEditor.setText(getString(R.string.commissioning_editor_, mNewsDetailBean.getExecuEditorName()));
        } else {
            binding.tvEditor.setVisibility(View.GONE);
        }
        if (ListUtils.isListValued(mNewsDetailBean.getReporters())) {
            binding.llReporters.setVisibility(View.VISIBLE);
            // Names are joined with a trailing space after each one; ["A", "B"] becomes "A B ".
            String Reporters = "";
            for (int i = 0; i < mNewsDetailBean.getReporters().size(); i++) {
                Reporters += mNewsDetailBean.getReporters().get(i) + " ";
            }
            binding.tvReporters.setText(getString(R.string.reporters_, Reporters));
        } else {
            binding.llReporters.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(mNewsDetailBean.getCheckName())
                && TextUtils.isEmpty(mNewsDetailBean.getAuditName())) {
            binding.llAuditors.setVisibility(View.GONE);
        } else {
            binding.llAuditors.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(mNewsDetailBean.getCheckName())) {
            binding.tvProofread.setText(getString(R.string.proofread_, mNewsDetailBean.getCheckName()));
        } else {
            binding.tvProofread.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mNewsDetailBean.getAuditName())) {
            binding.tvAudit.setText(getString(R.string.audit_, mNewsDetailBean.getAuditName()));
        } else {
            binding.tvAudit.setVisibility(View.GONE);
        }
        //增加积分
        new AddScoreThread(10).start();
        //是否专题
        mPresenter.getSpecial(mNewsDetailBean.getNewsId());
        //相关新闻
        mPresenter.getRelatedNews(mNewsDetailBean.getNewsId());
        //增加阅读
        mPresenter.addView(new TrackLogRequest(mNewsDetailBean.getNewsId(), ItemTypeEnum.NEWS.getValue()));
        //投票
        mPresenter.getVoteInfo(mNewsDetailBean.getVoteId());
        //点赞数
        mPresenter.getSocialNum(mNewsDetailBean.getRefId(), 1);

        //虚拟人
        if (mNewsDetailBean.getNewsType() == 1) {
            // Only type-1 articles ask for AI presenter data, and success calls getVirtualSuccess.
            // The score, special, related-news, view, vote and social requests above are sent each
            // time this method runs.
            mPresenter.getVirtualData(mNewsDetailBean.getNewsId());
        }
    }

    /**
     * Sets up the AI presenter once its data arrives: the AI icon tap, finger-slide resizing
     * between half and full screen, and the first-frame capture that creates the spread view and
     * starts the icon's enter animation.
     */
    @Override
    public void getVirtualSuccess(NewsVirtualBean dataBean) {
        haveMedia = true;
        hideAndPause();
        newsVirtualBean = dataBean;
        binding.imgAiIcon.setOnClickListener(view -> {
            // Taps during the icon's own animation are ignored.
            if (binding.imgAiIcon.isAnimaRunning()) return;

            // The header height is captured here on first use, after the layout has been measured.
            if (forgeHeaderHeight == 0) forgeHeaderHeight = binding.rlHeader.getHeight();

            // A tap on an icon parked at the right edge only brings it back to the centre; a tap
            // on a centred icon starts the reveal.
            if (binding.imgAiIcon.isNearRight()) {
                binding.imgAiIcon.moveToCenter();
            } else {
                binding.imgAiIcon.startPlayingAnim();
                //spreadView未创建时点击
                if (spreadView == null) {
                    ToastUtils.showShort("加载中...");
                    return;
                }
                // The reveal radius is the distance from the icon's centre to the layout's
                // top-left corner; e.g. a centre at (300, 400) gives 500.
                float x = binding.imgAiIcon.getX() + binding.imgAiIcon.getMeasuredWidth() / 2;
                float y = binding.imgAiIcon.getY() + binding.imgAiIcon.getMeasuredHeight() / 2;
                int maxRadius = (int) Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2));
                spreadView.startAnim(x, y, maxRadius, true);
            }

        });

        binding.aiPlayer.setOnFingerSlideListener(new SampleCoverVideo.OnFingerSlideListener() {
            @Override
            public void onMove(float fixX) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.aiPlayer.getLayoutParams();
                // The finger offset is added to the resting height, which is the screen height in
                // full mode and 210 dp in half mode; any other mode keeps the current height.
                if (binding.aiPlayer.getAiPlayerScreenTag() == SampleCoverVideo.AI_PLAYER_SCREEN_FULL) {
                    layoutParams.height = screenHeight + (int) fixX;
                } else {
                    if (binding.aiPlayer.getAiPlayerScreenTag() == SampleCoverVideo.AI_PLAYER_SCREEN_HALF) {
                        layoutParams.height = ScreenUtils.getTrueDp(NewsDetailActivity.this, 210) + (int) fixX;
                    }
                }
                binding.aiPlayer.setLayoutParams(layoutParams);
            }

            @Override
            public void onFingerUp(boolean isNext) {
                // On release, isNext switches full to half or half to full; otherwise the player
                // animates back to its current mode's height.
                if (binding.aiPlayer.getAiPlayerScreenTag() == SampleCoverVideo.AI_PLAYER_SCREEN_FULL) {
                    if (isNext) {
                        binding.aiPlayer.setAiPlayerScreenTag(SampleCoverVideo.AI_PLAYER_SCREEN_HALF);
                        showAiPlayerUi(false);
                    } else {//回弹竖屏
                        aiPlayerMove(binding.aiPlayer.getHeight(), screenHeight);
                    }
                } else if (binding.aiPlayer.getAiPlayerScreenTag() == SampleCoverVideo.AI_PLAYER_SCREEN_HALF) {
                    if (isNext) {
                        binding.aiPlayer.setAiPlayerScreenTag(SampleCoverVideo.AI_PLAYER_SCREEN_FULL);
                        showAiPlayerUi(true);
                    } else {//回弹小屏
                        aiPlayerMove(binding.aiPlayer.getHeight(), ScreenUtils.getTrueDp(NewsDetailActivity.this, 210));
                    }
                }
            }

            @Override
            public void clickButton(boolean isBack, boolean isCenter, boolean isFull) {
                // The centre button leaves AI mode entirely and restores dark status bar text; the
                // full button enters full screen.
                if (isBack) {
                    // 退出AI新闻页面
                    onBackPressed();
                } else if (isCenter) {
                    // 退出全屏播放
                    binding.aiPlayer.setAiPlayerScreenTag(SampleCoverVideo.AI_PLAYER_SCREEN_NONE);
                    showAiPlayerUi(false);
                    setStatusBarTextBlack();
                } else if (isFull) {
                    // 进入全屏播放
                    binding.aiPlayer.setAiPlayerScreenTag(SampleCoverVideo.AI_PLAYER_SCREEN_FULL);
                    showAiPlayerUi(true);
                }
            }
        });

        //设置纯黑时的第一帧
        setFrameIntoASV(true);

        //AI播放器顶部状态栏占位高度
        ViewGroup.LayoutParams viewStatusBar1LayoutParams = binding.viewStatusBar1.getLayoutParams();
        // The placeholder matches the status bar height, so the AI player's content starts below
        // the status bar.
        viewStatusBar1LayoutParams.height = statusBarHeight;
        binding.viewStatusBar1.setLayoutParams(viewStatusBar1LayoutParams);

        // Definition switching is turned off for the AI player.
        binding.aiPlayer.setPlayerUrl(dataBean.getVideoUrl());
        binding.aiPlayer.setCanDefinition(false);
    }

    /**
     * Result of getJsonById for article or video share links tapped in the page; opens that item
     * as a new news page.
     */
    @Override
    public void getJsonSuccess(String json, int newsType) {
        SkipUtil.skipToNewsPage(this, new NewsItemModel(json, newsType));
    }

    /**
     * Used both when the article is offline and on network errors. It hides and releases video,
     * shows an unclickable no-data message and disables the bottom actions, then disables the more
     * and listen buttons after 600 ms.
     */
    @Override
    public void newsDelete(boolean isNetworkError) {
        binding.player.setVisibility(View.GONE);
        binding.rlVideo.setVisibility(View.GONE);
        GSYVideoManager.releaseAllVideos();
        binding.scrollView.setVisibility(View.INVISIBLE);
        binding.llNoData.setClickable(false);
        binding.llNoData.setVisibility(View.VISIBLE);
        if (isNetworkError) {
            binding.tvNoData.setText("网络异常，请稍后重试");
        } else {
            binding.tvNoData.setText("该内容已下线，看看其他内容吧");
        }
        binding.ivNoData.setImageResource(R.mipmap.ic_no_content);
        binding.bottom.ivCollectContainer.setClickable(false);
        binding.bottom.ivLikeContainer.setClickable(false);
        binding.bottom.ivShare.setClickable(false);
        binding.bottom.tvInputComment.setClickable(false);
        addDisposable(Observable.timer((long) 600, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(times -> {
                    binding.ivMore.setClickable(false);
                    binding.pagListen.setClickable(false);
                })
        );
    }

    /**
     * 按AI播放器当前屏幕状态切换界面
     */
    private void showAiPlayerUi(boolean startAnimator) {
        // startAnimator matters only in full mode: true animates the player to screen height,
        // while false sets the height directly, resumes playback and may show the one-time hint.
        binding.aiPlayer.showAIVirtualUI();
        // None mode: pause, refresh the spread view with the current frame, shrink the player to 0
        // and reopen the header.
        if (binding.aiPlayer.getAiPlayerScreenTag() == SampleCoverVideo.AI_PLAYER_SCREEN_NONE) {
            GSYVideoManager.onPause();
            setFrameIntoASV(false);

            //关闭AI竖屏，开启图文详情视频播放
            aiPlayerMove(binding.aiPlayer.getHeight(), 0);
            //若顶部header已收起则展开
            if (!isForgeHeaderShow()) {
                forgeHeaderMove(true, false);
            }

            // The 210 ms delay outlasts the 200 ms height and header animations before the normal
            // header and bottom bar return and the fake header is set to zero.
            addDisposable(Observable.timer(200 + 10, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(l1 -> {
                        //设置正常播放的封面“假顶部”组件
                        binding.rlHeader.setVisibility(View.VISIBLE);
                        binding.bottom.rlBottom.setVisibility(View.VISIBLE);
                        // A new params object copied from the current one with height 0. A zero
                        // height is what isForgeHeaderShow reads as hidden.
                        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(binding.rlForgeHeader.getLayoutParams());
                        layoutParams2.height = 0;
                        binding.rlForgeHeader.setLayoutParams(layoutParams2);
                    }));
        } else if (binding.aiPlayer.getAiPlayerScreenTag() == SampleCoverVideo.AI_PLAYER_SCREEN_HALF) {
            //AI竖屏
            binding.rlHeader.setVisibility(View.GONE);
            binding.bottom.rlBottom.setVisibility(View.VISIBLE);
            // Half mode: the player animates to 210 dp and the fake header opens in place of the
            // real header.
            aiPlayerMove(binding.aiPlayer.getHeight(), ScreenUtils.getTrueDp(NewsDetailActivity.this, 210));
            forgeHeaderMove(true, false);
        } else if (binding.aiPlayer.getAiPlayerScreenTag() == SampleCoverVideo.AI_PLAYER_SCREEN_FULL) {
            //AI全屏播放
            aiFullScreenNsvOffset = binding.scrollView.getScrollY();

            // Full mode: the scroll position was saved just above so the height animations can
            // restore it, and the real header and bottom bar are hidden.
            binding.rlHeader.setVisibility(View.GONE);
            binding.bottom.rlBottom.setVisibility(View.GONE);
            if (startAnimator) {
                //AI全屏
                aiPlayerMove(binding.aiPlayer.getHeight(), screenHeight);
                //如果顶部显示，则顶部收起
                if (isForgeHeaderShow()) {
                    forgeHeaderMove(false, true);
                }
            } else {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.aiPlayer.getLayoutParams();
                layoutParams.height = screenHeight;
                binding.aiPlayer.setLayoutParams(layoutParams);
                GSYVideoManager.onResume(false);
                int ai_news_dialog = (int) SharedPreferencesUtil.getParam(this, "shared_ai_news_dialog", 0);
                // The hint dialog appears only when the stored flag is exactly 1, and it then sets
                // the flag to 2, so it is shown once.
                if (ai_news_dialog == 1) {
                    addDisposable(Observable.timer(500, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe((Long aLong) -> {
                                new AINewsTouchDialog(this, getString(R.string.ai_hint)).show();
                                SharedPreferencesUtil.setParam(this, "shared_ai_news_dialog", 2);
                            }));
                }
            }
        }
    }

    /**
     * AI竖屏移动
     *
     * @param start
     * @param end
     */
    private void aiPlayerMove(int start, int end) {
        // Animates the AI player's height from start to end over 200 ms by rewriting its layout
        // params on each frame.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);
        valueAnimator.addUpdateListener(animation -> {
            int mHeight = (int) animation.getAnimatedValue();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.aiPlayer.getLayoutParams();
            layoutParams.height = mHeight;
            binding.aiPlayer.setLayoutParams(layoutParams);

            //解决在非水平方向滑动上滑全屏后滚动条回退到顶部的问题
            if (binding.scrollView.getScrollY() == 0 && aiFullScreenNsvOffset > 0) {
                // Jumps back only when the scroll is exactly 0 and an offset above 0 was saved.
                binding.scrollView.scrollTo(0, aiFullScreenNsvOffset);
            }
        });
        valueAnimator.setDuration(200);
        valueAnimator.start();
    }

    /**
     * true 下 false 上
     * <p>
     * forgeHeader是控制AI竖屏时的假顶部组件
     *
     * @param up
     */
    private void forgeHeaderMove(boolean up, boolean focusAnim) {
        //动画执行中
        if (isForgeHeaderRunning) return;
        //AI竖屏，假Header是否展开
        ValueAnimator valueAnimator;
        // up true grows the header from status-bar height to full height with a white background
        // and dark status text. up false shrinks it on black, either to status-bar height or, when
        // focusAnim is set for full screen, to 0.
        if (up) {
            //从顶部状态栏高度，到上层Header高度
            valueAnimator = ValueAnimator.ofInt(statusBarHeight, forgeHeaderHeight);
            setStatusBarTextBlack();
            binding.rlForgeHeader.setBackgroundColor(getResources().getColor(R.color.bg_white));
            binding.aiPlayer.showBackIcon(false);
        } else {
            //假Header背景变为黑色，最终高度定在statusBarHeight，
            //AI全屏时假Header高度为0
            if (focusAnim) valueAnimator = ValueAnimator.ofInt(forgeHeaderHeight, 0);
            else valueAnimator = ValueAnimator.ofInt(forgeHeaderHeight, statusBarHeight);

            setStatusBarTextWhite();
            binding.rlForgeHeader.setBackgroundColor(getResources().getColor(R.color.black_no_dark));
            binding.aiPlayer.showBackIcon(true);
        }
        valueAnimator.addUpdateListener(animation -> {
            int mHeight = (int) animation.getAnimatedValue();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.rlForgeHeader.getLayoutParams();
            layoutParams.height = mHeight;
            binding.rlForgeHeader.setLayoutParams(layoutParams);
        });
        valueAnimator.setDuration(200);
        valueAnimator.start();
        // The flag is set after start and cleared in onAnimationEnd. Adding the listener after
        // start still works because the end comes on a later frame.
        isForgeHeaderRunning = true;
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isForgeHeaderRunning = false;
            }
        });
    }

    /**
     * Any non-zero height counts as shown, including the collapsed status-bar height. This decides
     * whether pagListen1 or pagListen is updated.
     */
    private boolean isForgeHeaderShow() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.rlForgeHeader.getLayoutParams();
        return layoutParams.height != 0;
    }

    /**
     * 缓存第一帧画面用于ASV初始化
     */
    private void setFrameIntoASV(boolean firstFrame) {
        // Frame decoding runs on the io scheduler. RxJava 2's map must not return null, so a
        // missing frame becomes the placeholder 1, which the subscriber skips because it is not a
        // Bitmap.
        Observable<Object> bitmapObservable = Observable.just(1).map((Integer ignored) -> {
            Object bitmapObj;
            // true takes the video's first frame; false takes the frame at the current playback
            // position.
            if (firstFrame) {
                bitmapObj = FirstFrameUtil.getFirstFrame(newsVirtualBean.getVideoUrl());
            } else {
                bitmapObj = FirstFrameUtil.getFrameAtTime(newsVirtualBean.getVideoUrl(), GSYVideoManager.instance().getCurrentPosition());
            }
            if (bitmapObj == null) {
                bitmapObj = 1;
            }
            return bitmapObj;
        });
        addDisposable(bitmapObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object bm) {
                        if (bm instanceof Bitmap) {
                            Bitmap bitmap = createFrameBitmap((Bitmap) bm);
                            // The first call builds the full-screen spread view, links its end to
                            // AI full mode and uses the frame as the player's thumbnail. Later
                            // calls only swap the frame.
                            if (firstFrame) {
                                spreadView = new AISpreadView(NewsDetailActivity.this);
                                spreadView.setFirstFrame(bitmap);
                                binding.rlLayout.addView(spreadView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                                spreadView.setAnimatorListener(() -> {
                                    //扩散动画结束后切换到AI全屏
                                    binding.aiPlayer.setAiPlayerScreenTag(SampleCoverVideo.AI_PLAYER_SCREEN_FULL);
                                    showAiPlayerUi(false);
                                });
                                //更新视频缓存图片
                                //SCREEN_SMALL时的封面图
                                ImageView imageView = new ImageView(NewsDetailActivity.this);
                                imageView.setImageBitmap(bitmap);
                                binding.aiPlayer.setThumbImageView(imageView);
                            } else {
                                spreadView.setFirstFrame(bitmap);
                            }
                        }

                        //AI图标入场动画
                        binding.imgAiIcon.startEnterAnim();
                    }
                }));
    }

    /**
     * 创建要求尺寸的Bitmap
     *
     * @param bitmap
     * @return
     */
    private Bitmap createFrameBitmap(Bitmap bitmap) {
        // Renders the frame through layout_ai_spread at exactly screen size without attaching it,
        // then draws it into a new ARGB_8888 bitmap. At 1080 × 2340 that is 1080 × 2340 × 4 =
        // 10,108,800 bytes.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_ai_spread, binding.rlLayout, false);
        ImageView imageView = view.findViewById(R.id.img);
        imageView.setImageBitmap(bitmap);
        view.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, screenWidth, screenHeight);
        Bitmap frameBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frameBitmap);
        view.draw(canvas);
        return frameBitmap;
    }

    /**
     * Asks for confirmation before unsubscribing; cancelSuccess then clears the flag and
     * broadcasts the change.
     */
    private void showCancelDialog() {
        AskDialog dialog = new AskDialog(this, getString(R.string.dia_cancel_subscribe));
        dialog.setOnResult(new AskDialog.OnResult() {
            @Override
            public void onYes() {
                mPresenter.cancelSubVcreator(mCreatorModel.getVcId());
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show();
    }

    /**
     * Shared answer to getReadContent. The text becomes the share description when a share model
     * exists. isHaibao true opens the poster dialog, while false stops the video player and starts
     * text-to-speech.
     */
    @Override
    public void getH5StringSuccess(String str, boolean isHaibao) {
        if (mShareModel != null) {
            mShareModel.setDesc(str);
        }
        if (isHaibao) {
            new ShareHaibaoDialog(this, mShareModel, ShareHaibaoDialog.NEWS).show();
        } else {
            if (TextUtils.isEmpty(str)) {
                toast("暂无新闻内容");
            } else {
                binding.player.getInternalController().stopPlay();
                if (!TextUtils.isEmpty(str)) {
                    StringBuilder stringBuilder = new StringBuilder();
                    if (mNewsDetailBean != null) {
                        if (!TextUtils.isEmpty(mNewsDetailBean.getNewsTitle())) {
                            // The title, with '丨' removed, is read first and ends with '。'.
                            stringBuilder.append(mNewsDetailBean.getNewsTitle().replaceAll("丨", "") + "。");
                        }
                    }
                    // Example: 8000 characters gives 8000 / 3500 = 2, plus 1 for the 1000 left
                    // over, so the pieces [0,3500), [3500,7000) and [7000,8000) are appended in
                    // order to the same builder.
                    int length = str.length();
                    if (length > 3500) {
                        int i = length / 3500;
                        if (length % 3500 > 0) {
                            i++;
                        }
                        for (int j = 0; j < i; j++) {
                            if (j == i - 1) {
                                stringBuilder.append(str.substring(j * 3500, length));
                            } else {
                                stringBuilder.append(str.substring(j * 3500, (j + 1) * 3500));
                            }
                        }
                    } else {
                        stringBuilder.append(str);
                    }
                    SpeechUtils.getInstance().speakText(stringBuilder.toString());
                    SpeechUtils.getInstance().setListener(new UtteranceProgressListener() {
                        @Override
                        public void onStart(String utteranceId) {
                        }

                        @Override
                        public void onDone(String utteranceId) {
                            // onDone is called off the UI thread, so the icon reset is posted back
                            // to it, and it updates the listen icon in whichever header is shown.
                            runOnUiThread(() -> {
                                if (isForgeHeaderShow()) {
                                    binding.pagListen1.showIcon(true);
                                } else {
                                    binding.pagListen.showIcon(true);
                                }
                            });
                        }

                        @Override
                        public void onError(String utteranceId) {
                        }
                    });
                    // Any floating news window is closed before reading, and the visible listen
                    // icon switches to its playing state.
                    if (FloatNewsWindow.getInstance().isShowing()) {
                        FloatNewsWindow.getInstance().dismiss();
                    }
                    if (isForgeHeaderShow()) {
                        binding.pagListen1.showIcon(false);
                    } else {
                        binding.pagListen.showIcon(false);
                    }
                } else {
                    Toast.makeText(this, "获取新闻内容失败", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Each list is shown only when it is non-empty and its flag is "1"; otherwise its RecyclerView
     * is hidden.
     */
    @Override
    public void getAdSuccess(List<AdModel> topAdList, List<AdModel> downAdList) {
        if (ListUtils.isListValued(topAdList) && "1".equals(mNewsDetailBean.getTopAdvertInt())) {
            initTopAdvertList(topAdList);
        } else {
            binding.rclTopAd.setVisibility(View.GONE);
        }
        if (ListUtils.isListValued(downAdList) && "1".equals(mNewsDetailBean.getDownAdvertInt())) {
            initBottomAdvertList(downAdList);
        } else {
            binding.rclBottomAd.setVisibility(View.GONE);
        }
    }

    private void initTopAdvertList(List<AdModel> data) {
        binding.rclTopAd.setLayoutManager(new LinearLayoutManager(this));
        binding.rclTopAd.addItemDecoration(new LinearItemDecoration(ScreenUtils.getTrueDp(this, 8)));
        binding.rclTopAd.setAdapter(mTopAdListAdapter);
        mTopAdListAdapter.setData(data);
    }

    private void initBottomAdvertList(List<AdModel> data) {
        binding.rclBottomAd.setLayoutManager(new LinearLayoutManager(this));
        binding.rclBottomAd.addItemDecoration(new LinearItemDecoration(ScreenUtils.getTrueDp(this, 8)));
        binding.rclBottomAd.setAdapter(mBottomAdListAdapter);
        mBottomAdListAdapter.setData(data);
    }

    /**
     * Stores the counts and liked state and redraws them without sending a like.
     */
    @Override
    public void getSocialSuccess(NewsSocialBean bean) {
        binding.rlLoading.setVisibility(View.GONE);
        this.mNewsSocialBean = bean;
        setLikeUi(false);
    }

    /**
     * 设置点赞相关UI
     *
     * @param updateLikeOnServe
     */
    private void setLikeUi(boolean updateLikeOnServe) {
        // true sends the toggled like through SuperLikeHttpHelper. Both modes redraw the icon and
        // counts from mNewsSocialBean, which must be non-null, using the 999 formatting helpers.
        if (updateLikeOnServe) {
            CommentRequest commentRequest = new CommentRequest(ItemTypeEnum.NEWS.getValue(), mNewsDetailBean.getRefId());
            SuperLikeHttpHelper.getInstance().addData(commentRequest);
        }
        if (mNewsSocialBean.isLike()) {
            binding.bottom.imgLikeFlag.setImageResource(R.mipmap.ic_dv_like_checked);
        } else {
            binding.bottom.imgLikeFlag.setImageResource(R.mipmap.ic_like);
        }
        binding.bottom.tvCommentNum.setText(StringUtils.getCommentNum999(this, mNewsSocialBean.getCommentCount()));
        binding.bottom.tvLikeNum.setText(StringUtils.getLikeNum999(this, mNewsSocialBean.getLikeCount()));
    }

    /**
     * An empty or null list shows the no-comment placeholder. Otherwise each comment's liked flag
     * is overwritten from the local like history, so likes made earlier still show.
     */
    @Override
    public void getHotCommentListSuccess(List<NewAllCommentsListVo> commentListVo) {
        binding.rlComment.setVisibility(View.VISIBLE);
        if (!ListUtils.isListValued(commentListVo)) {
            binding.llNoComment.setVisibility(View.VISIBLE);
            binding.rclComment.setVisibility(View.INVISIBLE);
            return;
        }

        binding.llAllComment.setVisibility(View.VISIBLE);
        binding.llNoComment.setVisibility(View.GONE);
        binding.rclComment.setVisibility(View.VISIBLE);
        mCommentModels = commentListVo;

        for (int i = 0; i < mCommentModels.size(); i++) {
            LikeHistoryModel history = DbService.getInstance().getLikeHistoryDao().queryById(mCommentModels.get(i).getComment().getId(), ItemTypeEnum.COMMENT.getValue());
            if (history != null) {
                mCommentModels.get(i).getComment().setLike(history.getIsLike());
            }
        }
        mFatherCommentAdapter.setData(mCommentModels);
    }

    @Override
    public void subFail(String message) {
        toast(getString(R.string.follow_fail));
    }

    /**
     * Only the model changes here; the broadcast reaches mEventReceiver, which redraws the
     * buttons.
     */
    @Override
    public void subSuccess() {
        mCreatorModel.setIsSubscribe(1);
        EventBus.postEvent("event_vc_subscribe", mCreatorModel);
    }

    @Override
    public void cancelFail(String message) {
        toast(getString(R.string.cancel_follow_fail));
    }

    /**
     * More than one special gets the gallery effect. The banner never auto-loops, and a tap opens
     * the tapped special by its position.
     */
    @Override
    public void getSpecialSuccess(List<SpecialModel> specialBeans) {
        if (ListUtils.isListValued(specialBeans)) {
            binding.llSpecial.setVisibility(View.VISIBLE);
            if (specialBeans.size() > 1) {
                binding.specialBanner.setBannerGalleryEffect(0, 65, 12, 0f);
            }
            binding.specialBanner.isAutoLoop(false);
            binding.specialBanner.setUserInputEnabled(true);
            SpecialBannerAdapter adapter = new SpecialBannerAdapter(this, specialBeans);
            binding.specialBanner.setAdapter(adapter);
            binding.specialBanner.setOnBannerListener((data, i) -> {
                SpecialListActivity.startActivity(this, specialBeans.get(i).getId());
            });
        }
    }

    /**
     * Each successful comment adds 2 score points.
     */
    @Override
    public void commentSuccess() {
        toast(getString(R.string.comment_suc));
        new AddScoreThread(2).start();
    }

    @Override
    public void commentFail(String message) {
        toast(message);
    }

    /**
     * Copies each wrapper's scm onto its inner news item before listing it, so the opened item
     * carries the value.
     */
    @Override
    public void getRelatedNewsSuccess(List<BaseItemBean> baseItemBeans) {
        if (ListUtils.isListValued(baseItemBeans)) {
            List<NewsItemModel> lists = new ArrayList<>();
            for (int i = 0; i < baseItemBeans.size(); i++) {
                baseItemBeans.get(i).getNews().setScm(baseItemBeans.get(i).getScm());
                lists.add(baseItemBeans.get(i).getNews());
            }
            mNewsAdapter.setData(lists);
            binding.llRecommend.setVisibility(View.VISIBLE);
        } else {
            binding.llRecommend.setVisibility(View.GONE);
        }
    }

    /**
     * Empty URLs are ignored, and the article title becomes the page title.
     */
    private void toH5(String url) {
        if (!TextUtils.isEmpty(url)) {
            H5Config h5Config = new H5Config.Builder()
                    .setTitle(mNewsDetailBean.getNewsTitle())
                    .setUrl(url)
                    .build();
            SkipUtil.skipToH5Page(this, h5Config);
        }
    }

    /**
     * Bridge exposed to the page's JavaScript under the name jsObj.
     */
    private Object getHtmlObject() {
        return new Object() {
            @JavascriptInterface
            //方法名供页面中的JS调用，不能修改
            public String HtmlcallJava2(String imgUrl/*图片的url*/) {
                // Runs on the WebView's JavaScript thread, not the UI thread. The URL is decoded,
                // passed through linkUrls and matched against mWebImages; the first match gives
                // the preview's start index, and no match shows a data-error toast.
                int pos = -1;
                if (!TextUtils.isEmpty(imgUrl) && ListUtils.isListValued(mWebImages)) {
                    for (int i = 0; i < mWebImages.size(); i++) {
                        if (TextUtils.equals(UrlUtils.linkUrls(URLDecoder.decode(imgUrl)), mWebImages.get(i))) {
                            pos = i;
                            break;
                        }
                    }
                }
                if (pos < 0) {
                    Toast.makeText(NewsDetailActivity.this, getString(R.string.data_wrong), Toast.LENGTH_SHORT).show();
                } else {
                    ImageUtil.setImageListPreview(NewsDetailActivity.this, mWebImages, pos);
                }
                // The return value is only passed back to the page.
                return "java" + imgUrl;
            }
        };
    }

    /**
     * 从缓存中获取Html来显示
     */
    private void resetWebView() {
        // Loads the stored HTML instead of the URL: the base URL resolves relative links and
        // mH5Url is passed as the history URL. Third-party cookies are allowed first.
        if (TextUtils.isEmpty(mH5Url))
            return;
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webview, true);
        initWebView(binding.webview);
        if (mIsCached) {
            binding.webview.loadDataWithBaseURL(ConstantHolder.ST_BASE_URL, CacheNewsHelper.getInstance().loadHtml(mNewsItemModel.getNewsId(), isDarkMode()), "text/html", "utf-8", mH5Url);
        } else {
            binding.webview.loadDataWithBaseURL(ConstantHolder.ST_BASE_URL, mSingleNewsHelper.getHtml(), "text/html", "utf-8", mH5Url);
        }
    }

    private void initWebView(WebView webView) {
        //设置背景透明，否则加载时会导致背景先是白色，加载后变为透明等
        webView.setBackgroundColor(Color.argb(1, 0, 0, 0));
        WebSettings settings = webView.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        // Text zoom comes from the font preference.
        settings.setTextZoom(mFontSize);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 设置加载模式
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE); // 设置混合模式

        // Intercepts every link. All branches return true, so the WebView never navigates on its
        // own and each link goes to an app page, the dialer or an H5 page.
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A keywords link opens the related-news sheet and streams its description on a
                // background thread; "task-rank-end" events also carry the news list.
                if (url.startsWith("https://keywords/")) {
                    // 从 URL 中提取参数
                    String param = Uri.parse(url).getQueryParameter("keywords");
                    // 创建并显示相关新闻 BottomSheet
                    relatedNewsBottomSheet = new RelatedNewsBottomSheet(NewsDetailActivity.this, param);
                    relatedNewsBottomSheet.show(getSupportFragmentManager(), "111");
                    Thread thread = new Thread(() -> {
                        RemoteSSEHelper.getRelatedAiNews(param, new RemoteSSEHelper.OnTextResult() {
                            @Override
                            public void result(AiResponse aiResponse) {
                            // Stream results arrive on the worker thread, so the sheet is updated
                            // on the UI thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (!TextUtils.isEmpty(aiResponse.getPayload().getOutput().getText())) {
                                        relatedNewsBottomSheet.setDesc(aiResponse.getPayload().getOutput().getText());
                                    }
                                    if (aiResponse.getHeader().getEvent().equals("task-rank-end")) {
                                        relatedNewsBottomSheet.setList(aiResponse.getPayload().getOutput().getNewsListItems());
                                    }
                                }
                            });
                            }

                            @Override
                            public void failure() {
                                runOnUiThread(() -> relatedNewsBottomSheet.setDesc(getString(R.string.load_data_fail)));
                            }
                        });
                    });
                    thread.start();
                    return true;
                } else if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else if (url.startsWith("http://") || url.startsWith("https://")) {
                    // Document files open in an office viewer page that receives the file URL as a
                    // parameter.
                    if (UrlUtils.isWebFilePath(url)) {
                        String h5Url = UrlUtils.addParam("http://office-viewer.example/webview_office/", "url", url);
                        SkipUtil.skipToH5Page(NewsDetailActivity.this, h5Url);
                        return true;
                    }
                    if (!TextUtils.isEmpty(url)) {
                        // Live, article and video share links open natively. Article and video ids
                        // are resolved by the presenter with type 3 or 4 and arrive in
                        // getJsonSuccess.
                        if (url.contains("sctv/h5/v7/liveShare.html?id=")) {
                            Uri uri = Uri.parse(url);
                            if (uri != null && !TextUtils.isEmpty(uri.getQuery())) {
                                String liveId = uri.getQueryParameter("id");
                                SkipUtil.skipToLivePage(NewsDetailActivity.this, liveId);
                            }
                        } else if (url.contains("sctv/h5/v7/newsShare.html?id=")) {
                            Uri uri = Uri.parse(url);
                            String id = uri.getQueryParameter("id");
                            mPresenter.getJsonById(id, 3);
                        } else if (url.contains("sctv/h5/v7/videoShare.html?id=")) {
                            Uri uri = Uri.parse(url);
                            String id = uri.getQueryParameter("id");
                            mPresenter.getJsonById(id, 4);
                        } else {
                            Uri uri = Uri.parse(url);
                            String host = uri.getHost();
                            // Topic links use this host. '#' is removed before parsing because a
                            // URI fragment starts at '#' and would hide the query parameters after
                            // it; when one was present, the topic name gets '#' put back in front.
                            // Only type 0 opens a topic page.
                            if (host.equals("scgctoapppage")) {//话题
                                boolean isIdentical = url.contains("#");
                                String urlString = url.replace("#", "");
                                uri = Uri.parse(urlString);
                                String cover = uri.getQueryParameter("cover");
                                String name = uri.getQueryParameter("title");
                                int type = Integer.valueOf(uri.getQueryParameter("type"));
                                String topicId = uri.getQueryParameter("topicId");
                                if (isIdentical) {
                                    name = "#" + name;
                                }
                                if (type == 0) {
                                    TopicModel topicModel = new TopicModel();
                                    topicModel.setCover(cover);
                                    try {
                                        topicModel.setId(topicId);
                                    } catch (Exception e) {
                                    }
                                    topicModel.setName(name);
                                    Intent intent = new Intent(NewsDetailActivity.this, TopicDynamicActivity.class);
                                    intent.putExtra("topicModel", topicModel);
                                    startActivity(intent);
                                }
                            } else {
                                toH5(url);
                            }
                        }
                    }
                    return true;
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 600 ms after the page finishes, the placeholder is hidden and the rest of the
                // page is set up.
                view.postDelayed(() -> {
                    binding.rlHoldPos.setVisibility(View.GONE);
                    setPageOtherUi();
                }, 600);
            }
        };
        // The client is registered with the tracking instrument as well as the WebView, and the
        // chrome client below is handled the same way.
        TrackInstrument.setWebViewClient(webView, webViewClient);
        webView.setWebViewClient(webViewClient);

        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Geolocation prompts go to GpsWebUtil, which is handed the callback to answer.
                GpsWebUtil.webRequestGps(NewsDetailActivity.this, origin, callback);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                TrackInstrument.onProgressChanged(view, newProgress);
                super.onProgressChanged(view, newProgress);
            }
        };
        TrackInstrument.setWebChromeClient(webView, webChromeClient);
        webView.setWebChromeClient(webChromeClient);
        webView.addJavascriptInterface(getHtmlObject(), "jsObj");

        // Long-pressing an image, or an image inside a link, opens a preview of its URL; other
        // long presses are not handled here.
        webView.setOnLongClickListener(v -> {
            WebView.HitTestResult result = webView.getHitTestResult();
            if ((result.getType() == WebView.HitTestResult.IMAGE_TYPE || result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE)) {
                String url = result.getExtra();
                new ImgPreviewDialog(this, url).show();
                return true;
            }
            return false;
        });
    }

    /**
     * Builds the embedded player for video articles: a quality list, UI configs for small and full
     * screen, and listeners for tracking, sharing, snapshots, full screen and volume. Playback
     * starts muted, and the volume icons follow the state the player reports.
     */
    private void setUpPlayer(NewsDetailBean newsDetailBean) {
        //创建清晰度列表并加入视频源
        List<VideoQuality> qualityList = new ArrayList<>();

        // Index 0 is the main media URL. The standard-definition source is added as index 1 only
        // when present, and playback starts at index 0.
        qualityList.add(new VideoQuality(0, "高清", UrlUtils.linkVideoUrls(newsDetailBean.getNewsMediaUrl())));


        if (!TextUtils.isEmpty(newsDetailBean.getVideoStandardUrl())) {
            qualityList.add(new VideoQuality(1, "流畅", UrlUtils.linkVideoUrls(newsDetailBean.getVideoStandardUrl())));
        }

        VideoModel videoModel = new VideoModel();
        videoModel.playDefaultIndex = 0;
        videoModel.videoQualityList = qualityList;
        videoModel.title = newsDetailBean.getNewsTitle();
        videoModel.coverPictureUrl = UrlUtils.linkUrls(newsDetailBean.getNewsImage());
        videoModel.videoURL = UrlUtils.linkVideoUrls(newsDetailBean.getNewsMediaUrl());
        binding.player.setVisibility(View.VISIBLE);
        binding.player.initLifecycle(this);


        UiConfigurator uiConfigurator = new UiConfigurator().smallScreen(builder -> {
            builder.LongVideo()
                    .layoutId(R.layout.layout_dv_player_small_ui)
                    .customViewBinder(view -> {
                        initSmallScreenVolumeState(view);
                        return Unit.INSTANCE;
                    });
            return Unit.INSTANCE;
        }).fullScreen(builder -> {
            builder.LongVideo()
                    .layoutId(R.layout.layout_dv_player_full_ui)
                    .fullScreenCustomViewBinder(fullUi -> {
                        // initFullScreenButton must run first, because it creates
                        // layoutDvPlayerFullUiBinding, which the next line uses.
                        initFullScreenButton(fullUi);
                        layoutDvPlayerFullUiBinding.tvTitle.setText(videoModel.title);
                        initFullScreenVolumeState(fullUi);
                        return Unit.INSTANCE;
                    })
                    .showLockToggle(true)
                    .showScreenshotButton(true)
                    .showSpeedToggle(true)
                    .showFullScreen(false)
                    .showShareButton(true);
            return Unit.INSTANCE;
        });


        ListenerConfig listenerConfig = new ListenerConfig().onStateChanged(
                        (Integer playbackState) -> {
                            // State 3 schedules two one-shot events: one after 60 s, and one after
                            // 900 ms per unit of the reported duration, e.g. a duration of 100
                            // gives 90,000 ms.
                            if (playbackState == 3) {
                                addDisposable(Observable.timer(60000, TimeUnit.MILLISECONDS)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(times -> {
                                            // 播放一分钟
                                            TrackingExpendHelper.getInstance().startTrackingExpend("NewsContentPlayEffective", mNewsItemModel);
                                        })
                                );
                                addDisposable(Observable.timer((int) (binding.player.getInternalController().getAliPlayer().getDuration() * 900L), TimeUnit.MILLISECONDS)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(times -> {
                                            // 播放完成 90%
                                            TrackingExpendHelper.getInstance().startTrackingExpend("NewsContentPlayComplete", mNewsItemModel);
                                        })
                                );
                            } else if (playbackState == 6) {
                                // Whole seconds since opening, e.g. 12,345 ms gives 12.
                                // lastExitTracking stops onDestroy from sending the exit event a
                                // second time.
                                int second = (int) (System.currentTimeMillis() - mStartReadTime) / 1000;
                                TrackingExpendHelper.getInstance().startTrackingExpend("NewsContentPlayExit", mNewsItemModel, second);
                                lastExitTracking = true;
                            }
                            return Unit.INSTANCE;
                        }
                )
                .onShareClicked((source, sts) -> {
                    share();
                    return Unit.INSTANCE;
                })
                .onSnapshot((bitmap, x, y) -> {
                    // bitmap 是当前帧的截图，赋给全局，供分享弹窗使用
                    mBitmapFinalScreen = bitmap;
                    // 显示截图分享弹窗
                    snap();
                    return Unit.INSTANCE;
                })
                .onFullScreenClicked(aBoolean -> {
                    // Full screen hides the title row and the other overlays; leaving it restores
                    // them and the status bar flags.
                    binding.playerContainer.setFullScreen(aBoolean);
                    if (aBoolean) {
                        onStartFullScreenPlay();
                        binding.rlTitle.setVisibility(View.GONE);
                    } else {
                        onStopFullScreenPlay();
                        binding.rlTitle.setVisibility(View.VISIBLE);
                    }
                    return Unit.INSTANCE;
                })
                .onVolumeStateChanged(result -> {
                    // The volume report is the only source of mute state: the icons,
                    // mIsPlayerVolumeOffNow and the last non-zero level are all updated here.
                    if (result != null) {
                        // 音量为 0 视为静音图标
                        updatePlayerVolumeStateIcon(result.isOff());
                        mIsPlayerVolumeOffNow = result.isOff();

                        // 记录“非 0 音量”（0-1）
                        if (!result.isOff()) {
                            mLastNonZeroPlayerVolume01 = result.getVolume01();
                        }
                    }
                    return Unit.INSTANCE;
                });
        binding.player.setListenerConfig(listenerConfig);
        // The player starts muted, and the volume icon lets the user unmute it.
        binding.player.getInternalController().setPlayerMuted(true);
        binding.player.applyUiConfig(uiConfigurator);
        binding.player.applyPlayerConfigurator(PlayerActionConfigurator.Companion.longVideo());
        binding.player.startWithAliVideoModel(videoModel.toAliVideoModel(), true);
    }

    /**
     * Draws both subscribe buttons, in the author row and in the compact title, from
     * mCreatorModel's flag, where 1 means subscribed.
     */
    private void setSubscriber() {
        if (mCreatorModel.getIsSubscribe() == 1) {
            binding.tvSubscribe.setText(getResources().getText(R.string.subscribed));
            binding.ivSubscribe.setVisibility(View.GONE);
            binding.llSubscribe.setBackgroundResource(R.drawable.bg_corner100_blue_8fd);
            binding.tvTitleSubscribe.setText(getResources().getText(R.string.subscribed));
            binding.tvTitleSubscribe.setTextColor(getResources().getColor(R.color.text_black_tip));
            binding.tvTitleSubscribe.setBackgroundResource(R.drawable.bg_corner4_gray);
        } else {
            binding.tvSubscribe.setText(getResources().getText(R.string.subscribe_add));
            binding.ivSubscribe.setVisibility(View.VISIBLE);
            binding.llSubscribe.setBackgroundResource(R.drawable.bg_corner100_blue);
            binding.tvTitleSubscribe.setText(getResources().getText(R.string.subscribe_add));
            binding.tvTitleSubscribe.setTextColor(getResources().getColor(R.color.white));
            binding.tvTitleSubscribe.setBackgroundResource(R.drawable.bg_corner4_blue_light);
        }
    }

    /**
     * Kept so that a new dialog can pick up the unsent text of the previous one.
     */
    private CommentDialog commentDialog;
    private CommentDetailDialog commentDetailDialog;

    /**
     * 伪造评论数据
     */
    private void commentFakeItem(String commentString) {
        binding.llNoComment.setVisibility(View.GONE);
        binding.rclComment.setVisibility(View.VISIBLE);
        NewUserBean newUserBean = new NewUserBean();
        newUserBean.setAvatar(UserManager.getInstance().getUser().getAvatar());
        newUserBean.setUserName(UserManager.getInstance().getUser().getNickName());
        newUserBean.setUserId(UserManager.getInstance().getUser().getUserId());
        NewsCommentBean newsCommentBean = new NewsCommentBean();
        // The placeholder has id -1 and the current user's name, avatar and id.
        newsCommentBean.setId("-1");
        newsCommentBean.setCreateTime(TimeUtil.longToString(System.currentTimeMillis()));
        newsCommentBean.setContent(commentString);
        newsCommentBean.setUser(newUserBean);
        NewAllCommentsListVo vo = new NewAllCommentsListVo();
        vo.setComment(newsCommentBean);
        if (mCommentModels == null) {
            mCommentModels = new ArrayList<>();
        }
        // Newest first: the comment is inserted at position 0, then the whole list is handed to
        // the adapter. Without social data the counter is simply set to 1.
        mCommentModels.add(0, vo);
        mFatherCommentAdapter.addData(mCommentModels);
        if (mNewsSocialBean != null) {
            mNewsSocialBean.setCommentCount(mNewsSocialBean.getCommentCount() + 1);
            setLikeUi(false);
        } else {
            binding.bottom.tvCommentNum.setText("1");
        }
    }

    @Override
    public void cancelSuccess() {
        mCreatorModel.setIsSubscribe(0);
        EventBus.postEvent("event_vc_subscribe", mCreatorModel);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the page stops speech and pauses GSY playback.
        pauseSpeak();
        GSYVideoManager.onPause();
    }

    /**
     * Stops text-to-speech and resets whichever listen icon is visible.
     */
    private void pauseSpeak() {
        SpeechUtils.getInstance().stop();
        if (isForgeHeaderShow()) {
            binding.pagListen1.showIcon(true);
        } else {
            binding.pagListen.showIcon(true);
        }
    }

    @Override
    public void onBackPressed() {
        // Back is handled in order: leave the embedded player's full screen, step the AI player
        // down one level from full, leave a GSY window full screen; only after all of these does
        // the page close.
        if (binding.player != null && binding.player.getInternalController() != null && binding.player.getUiController().isFullScreen()) {
            binding.player.getUiController().changeFullScreen();
            return;
        }
        //先AI小屏，再退出页面
        if (binding.aiPlayer.getAiPlayerScreenTag() == SampleCoverVideo.AI_PLAYER_SCREEN_FULL) {
            // The tag goes down by one, out of full mode, and the UI is redrawn without animation.
            binding.aiPlayer.setAiPlayerScreenTag(binding.aiPlayer.getAiPlayerScreenTag() - 1);
            showAiPlayerUi(false);
            return;
        }

        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    private void requestAlertWindowPermission() {
        // Opens the overlay permission screen with request code 1, which onActivityResult handles.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, 1);
    }

    /**
     * 以悬浮窗继续播放新闻视频
     */
    private void showFloatWindow() {
        // Requires a media URL on the item. The shared window gets a manager on first use, drops
        // any previous view and continues from GSY's current position.
        if (TextUtils.isEmpty(mNewsItemModel.getNewsMediaUrl()))
            return;
        if (FloatNewsWindow.getInstance().getWindowManager() == null) {
            FloatNewsWindow.getInstance().setWindowManager(new NewsWindowManager());
        }
        FloatNewsWindow.getInstance().dismiss();
        FloatNewsWindow.getInstance().setNewsItemModel(mNewsItemModel);
        long time = GSYVideoManager.instance().getCurrentPosition();
        View floatContent =
                FloatNewsWindow.getInstance().initFloatView(
                        this,
                        UrlUtils.linkUrls(mNewsDetailBean.getNewsMediaUrl()),
                        time
                );
        FloatNewsWindow.getInstance().getWindowManager().showFloatingWindowView(this, floatContent);
    }

    @Override
    protected void onDestroy() {
        // Stops the event bus receiver and speech and frees the spread view, then sends reading
        // time and history while mNewsDetailBean is still available, and calls super last.
        EventBus.unregisterReceiver(mEventReceiver);
        SpeechUtils.getInstance().close();

        if (spreadView != null) {
            spreadView.onDestroy();
            spreadView = null;
        }

        if (mNewsDetailBean != null && mStartReadTime != 0) {
            // Whole seconds on the page, e.g. 12,345 ms gives 12. The same value feeds the
            // behavior upload, exit tracking and the completion thresholds.
            int second = (int) (System.currentTimeMillis() - mStartReadTime) / 1000;
            TrackLogRequest trackLogRequest = new TrackLogRequest(mNewsDetailBean.getNewsId(), ItemTypeEnum.NEWS.getValue(), second);
            if (mVideoLength != 0 && mNewsDetailBean.getNewsType() == 3) {
                trackLogRequest.setVideoLength(mVideoLength);
            }
            if (getIntent().getBooleanExtra("fromRecommend", false)) {
                trackLogRequest.setSourceType(1);
            }
            new UploadBehaviorThread("watch", trackLogRequest).start();

            if (mNewsDetailBean.getNewsType() == 3) {
                // Video pages send the exit event only when the player's state 6 has not already
                // sent it.
                if (!lastExitTracking) {
                    TrackingExpendHelper.getInstance().startTrackingExpend("NewsContentPlayExit", mNewsItemModel, second);
                }
            } else {
                TrackingExpendHelper.getInstance().startTrackingExpend("NewsContentExit", mNewsItemModel, second);
            }

            // Completion is reported for videos after at least 10 s and for type-1 articles after
            // at least 3 s, and the boolean tells the two apart.
            if (mNewsDetailBean.getNewsType() == 3 && second >= 10) {
                new FinishVideoThread(mNewsDetailBean.getNewsId(), true).start();
            } else if (mNewsDetailBean.getNewsType() == 1 && second >= 3) {
                new FinishVideoThread(mNewsDetailBean.getNewsId(), false).start();
            }

            int commentCount = 0;
            if (mNewsSocialBean != null) {
                commentCount = mNewsSocialBean.getCommentCount();
            }
            // History stores the latest comment count, or 0 when social data never arrived.
            mPresenter.saveHistory(commentCount, mNewsDetailBean, mNewsItemModel.getNewsUrl());
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the overlay permission, which is not checked before Android M. Either way
        // the page closes afterwards.
        if (requestCode == 1) {//悬浮权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !XPermissionUtils.hasFloatPermission(this)) {
                ToastUtils.showShort("未获得悬浮窗权限");
            } else {
                showFloatWindow();
            }
            super.onBackPressed();
        }
    }

    @Override
    public void changeFont(int fontSize) {
        // Recreating runs initView again, which re-reads font_key into mFontSize.
        recreate();
    }

    @Override
    public void onCopyLink() {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Needs mShareModel, which exists only after setPageOtherUi has run.
        clipboardManager.setText(mShareModel.getShareURL());
        ToastUtils.showShort(getString(R.string.copy_success));
    }

    @Override
    public void onCutScreen() {
        // Captures the window through its drawing cache. In AI half mode, the player's own frame
        // is drawn into the capture at its window y-position, and in both branches the cache is
        // released only after the composite is built.
        View decorView = getWindow().getDecorView();
        decorView.setDrawingCacheEnabled(true);
        decorView.buildDrawingCache();
        mBitmapScreen = decorView.getDrawingCache();
        //AI小屏时把播放器画面合成到截图中
        if (binding.aiPlayer.getAiPlayerScreenTag() == SampleCoverVideo.AI_PLAYER_SCREEN_HALF) {
            binding.aiPlayer.taskShotPic(bitmap -> {
                if (bitmap == null) return;

                //获取播放器在窗口中的位置
                int[] position = new int[2];
                binding.aiPlayer.getLocationInWindow(position);
                mBitmapFinalScreen = ImageUtil.addBitmapThree(this, position[1], bitmap, mBitmapScreen, mBitmapShareBottom);

                decorView.setDrawingCacheEnabled(false);
                decorView.destroyDrawingCache();

                new ShareScreenDialog(NewsDetailActivity.this, mBitmapFinalScreen, mShareModel).show();
            });
        } else {
            mBitmapFinalScreen = ImageUtil.addBitmapTwo(mBitmapScreen, mBitmapShareBottom);

            decorView.setDrawingCacheEnabled(false);
            decorView.destroyDrawingCache();

            new ShareScreenDialog(NewsDetailActivity.this, mBitmapFinalScreen, mShareModel).show();
        }
    }

    @Override
    public void onHaibao() {
        // Poster sharing fetches the page text with isHaibao true.
        if (!TextUtils.isEmpty(mH5Url)) {
            mPresenter.getReadContent(mH5Url, true);
        }
    }

    @Override
    public void collect() {
        // Reuses the collect button's handler, including its login check.
        binding.bottom.ivCollectContainer.performClick();
    }

    @Override
    public void reportCall() {
        if (isLogin()) {
            ReportHelper.getInstance().showReportDialog(this, mNewsDetailBean.getNewsId(), 1);
        } else {
            toLogin();
        }
    }

    /**
     * Every login prompt goes through loginResult, so returning from login fetches creator and
     * vote data again.
     */
    @Override
    public void toLogin() {
        //登录结果
        loginResult.launch(new Intent(this, LoginActivity.class));
    }

    //横屏播放适配沉浸状态栏
    public void onStartFullScreenPlay() {
        // Hides every overlay that would sit over the landscape player.
        binding.rlHeader.setVisibility(View.GONE);
        binding.rlForgeHeader.setVisibility(View.GONE);
        binding.aiPlayer.setVisibility(View.GONE);
        binding.llBottom.setVisibility(View.GONE);
    }


    //竖屏播放适配沉浸状态栏
    public void onStopFullScreenPlay() {
        binding.rlHeader.setVisibility(View.VISIBLE);
        binding.rlForgeHeader.setVisibility(View.VISIBLE);
        binding.aiPlayer.setVisibility(View.VISIBLE);
        binding.llBottom.setVisibility(View.VISIBLE);
        // Reapplies the same transparent status bar flags as initView.
        Window window = getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        if (isDarkMode()) {
            // 沉浸式状态栏，浅色状态栏文字
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            );
        } else {
            // 状态栏设置，深色状态栏文字
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
        }
    }

    @Override
    protected int showFloatPod() {
        return 1;
    }

    /**
     * Sends the detail view event with attribute name and value pairs for title, content type,
     * formatted scm and news id.
     */
    private void tracking(NewsItemModel newsItemModel) {
        //埋点统计
        AppLogUtils.builder().event("ContentDetailView",
                Tracking.ATTRIBUTE.PAGETITLE,
                newsItemModel.getNewsTitle(),
                Tracking.ATTRIBUTE.CONTENT_TYPE,
                ItemTypeEnum.NEWS.getDescription(),
                Tracking.ATTRIBUTE.SCM,
                newsItemModel.getFormatScm(),
                Tracking.ATTRIBUTE.NEWS_ID,
                newsItemModel.getNewsId()
        );
    }

    private void share() {
        // Uses the share model built in setPageOtherUi.
        PlayerShareSheetDialog.showQuick(this, mShareModel);
    }


    private void snap() {
        new ShareScreenDialog(NewsDetailActivity.this, mBitmapFinalScreen, mShareModel).show();
    }

    private void initFullScreenButton(View inflate) {
        // The binding is bound to the full-screen UI each time it is inflated, and its small back
        // button leaves full screen.
        layoutDvPlayerFullUiBinding = LayoutDvPlayerFullUiBinding.bind(inflate);
        layoutDvPlayerFullUiBinding.imgBackSmall.setOnClickListener(v -> {
            binding.player.getUiController().changeFullScreen();
        });
    }

    // ===== 音量状态图标 =====
    // 音量状态图标控件（小屏/全屏各一份）
    private void initSmallScreenVolumeState(View root) {
        // The same view id exists in both the small and full layouts, and each gets its own field
        // so both icons can be updated together.
        mVolumeStateSmall = root.findViewById(R.id.iv_player_volume_state);
        bindVolumeStateView(mVolumeStateSmall);
    }

    private void initFullScreenVolumeState(View root) {
        mVolumeStateFull = root.findViewById(R.id.iv_player_volume_state);
        bindVolumeStateView(mVolumeStateFull);
    }

    // 只做：更新图标 + 点击切换静音状态
    private void bindVolumeStateView(ImageView icon) {
        if (icon == null) return;
        icon.setVisibility(View.VISIBLE);
        // The click only asks the player to mute or unmute. The flag and icons change when the
        // player reports the new state through onVolumeStateChanged.
        icon.setOnClickListener(v -> {
            if (binding == null || binding.player == null) return;
            //单击切换静音/非静音（不弹出音量选择框）
            if (mIsPlayerVolumeOffNow) {
                // 取消静音
                binding.player.getInternalController().setPlayerMuted(false);
            } else {
                // 静音
                binding.player.getInternalController().setPlayerMuted(true);
            }
        });
        // Applies the current state at once, so a newly inflated icon matches it.
        updatePlayerVolumeStateIcon(mIsPlayerVolumeOffNow);
    }

    // 按静音状态更新小屏、全屏的音量图标
    private void updatePlayerVolumeStateIcon(boolean isMuted) {
        int iconRes = isMuted ? com.welmenia.scfocus.R.drawable.ic_volume_no : com.welmenia.scfocus.R.drawable.ic_volume_small;
        if (mVolumeStateSmall != null) {
            mVolumeStateSmall.setImageResource(iconRes);
        }
        if (mVolumeStateFull != null) {
            mVolumeStateFull.setImageResource(iconRes);
        }
    }

    /**
     * Created as a field, so it exists before initView registers it. A subscription change posted
     * by any page updates this one only when the creator id matches, and the posted model replaces
     * the local one.
     */
    private EventReceiver mEventReceiver = (event, data) -> {
        if (event.equals("event_vc_subscribe")) {
            CreatorModel creatorModel = (CreatorModel) data;
            if (mCreatorModel != null && mCreatorModel.getVcId().equals(creatorModel.getVcId())) {
                mCreatorModel = creatorModel;
                setSubscriber();
            }
        }
    };

}
