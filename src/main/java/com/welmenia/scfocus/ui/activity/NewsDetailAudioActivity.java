/*
 * Shows one audio news item and reacts to everything the reader does on that page. The detail
 * comes either from a local news cache or from a one-off SingleNewsHelper download.
 * getNewsDetailSuccess then fills the header, loads the cached HTML into the WebView, builds a
 * MediaPlayer for the item's media URL and fires the presenter requests. The replies to those
 * requests arrive through the NewsDetailContract.View callbacks, which add comments, ads, votes,
 * specials, related news, creator and like/comment counts. Most handlers depend on
 * mNewsDetailBean, which stays null until a detail has loaded. Speech reading and audio playback
 * each pause the other when started, and onPause and onDestroy stop both.
 */
package com.welmenia.scfocus.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.speech.tts.UtteranceProgressListener;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.google.android.material.appbar.AppBarLayout;
import com.luck.picture.lib.decoration.WrapContentLinearLayoutManager;
import com.nd.android.commons.bus.EventBus;
import com.nd.android.commons.bus.EventReceiver;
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
import com.welmenia.scfocus.beans.response.VoteResponse;
import com.welmenia.scfocus.data.DbService;
import com.welmenia.scfocus.data.Model.LikeHistoryModel;
import com.welmenia.scfocus.data.Model.NewCollectionModel;
import com.welmenia.scfocus.databinding.ActivityNewsDetailAudioBinding;
import com.welmenia.scfocus.server.thread.AddScoreThread;
import com.welmenia.scfocus.server.thread.FinishVideoThread;
import com.welmenia.scfocus.server.thread.UploadBehaviorThread;
import com.welmenia.scfocus.ui.activity.list.TopicDynamicActivity;
import com.welmenia.scfocus.ui.adapter.FatherCommentAdapter;
import com.welmenia.scfocus.ui.adapter.NewsAdapter;
import com.welmenia.scfocus.ui.adapter.NewsInfoAdAdapter;
import com.welmenia.scfocus.ui.adapter.SpecialBannerAdapter;
import com.welmenia.scfocus.ui.dialog.AskDialog;
import com.welmenia.scfocus.ui.dialog.CommentDetailDialog;
import com.welmenia.scfocus.ui.dialog.CommentDialog;
import com.welmenia.scfocus.ui.dialog.CopyAndReportDialog;
import com.welmenia.scfocus.ui.dialog.ShareHaibaoDialog;
import com.welmenia.scfocus.ui.dialog.ShareScreenDialog;
import com.welmenia.scfocus.ui.dialog.VolumeSettingDialog;
import com.welmenia.scfocus.ui.newbase.NewBaseMVPActivity;
import com.welmenia.scfocus.ui.presenter.NewsDetailPresenter;
import com.welmenia.scfocus.ui.presenter.contract.NewsDetailContract;
import com.welmenia.scfocus.utils.AppLogUtils;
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
import com.welmenia.scfocus.widget.AppBarStateChangeListener;
import com.welmenia.scfocus.widget.ReportHelper;
import com.welmenia.scfocus.widget.decoration.LinearItemDecoration;
import com.welmenia.scfocus.widget.floatnews.FloatNewsWindow;
import com.welmenia.scfocus.widget.floatnews.NewsWindowManager;
import com.welmenia.scfocus.widget.ui.VoteView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.URLDecoder;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class NewsDetailAudioActivity extends NewBaseMVPActivity<NewsDetailPresenter> implements NewsDetailContract.View, View.OnClickListener, VolumeSettingDialog.OnSettingChanged {
    /**
     * Inflated in getLayoutRes; every view of the page, including the bottom bar under
     * binding.bottom, is reached through it.
     */
    ActivityNewsDetailAudioBinding binding;
    private NewsInfoAdAdapter mTopAdListAdapter;
    private NewsInfoAdAdapter mBottomAdListAdapter;
    private NewsAdapter mNewsAdapter;
    /**
     * Toggles the comment button between jumping to the comment section and going back to the
     * scroll position saved on the jump.
     */
    private boolean isClickedToComment = false;
    private NewsItemModel mNewsItemModel;
    private NewsDetailBean mNewsDetailBean;
    /**
     * Text zoom handed to WebSettings.setTextZoom, read from the "font_key" preference with
     * Constants.SMALL_FONT as default; changeFont recreates the activity so the new value is read
     * again.
     */
    private int mFontSize;
    /**
     * Absolute content URL, set in getNewsDetailSuccess; while it is empty, resetWebView, the
     * listen button and onHaibao do nothing.
     */
    private String mH5Url;
    /**
     * Time of the last accepted comment-button tap; taps within 400 ms of it are dropped.
     */
    private long mClickTime;
    /**
     * Time the "likes not allowed" toast was last shown, so it appears at most once per 1000 ms.
     */
    private long nowTime;
    /**
     * Page size for the hot comment request.
     */
    private static final int SIZE = 20;
    private WrapContentLinearLayoutManager mLlCommentManager;
    /**
     * Cleared when the detail says likes are disallowed (allowLike == 1); the like handler then
     * only shows a throttled toast.
     */
    private boolean mIsAllowLike = true;
    private FatherCommentAdapter mFatherCommentAdapter;
    private CreatorModel mCreatorModel;
    private NewsSocialBean mNewsSocialBean;
    private List<NewAllCommentsListVo> mCommentModels;
    /**
     * Set once the reader scrolls past the article body, so "NewsContentComplete" is tracked at
     * most once per page instance.
     */
    private boolean addPoint;
    /**
     * Raw decor-view capture from onCutScreen; mBitmapFinalScreen is that capture with
     * mBitmapShareBottom (the share QR code built from the news id) joined on by
     * ImageUtil.addBitmapTwo.
     */
    private Bitmap mBitmapScreen;
    private Bitmap mBitmapFinalScreen;
    private Bitmap mBitmapShareBottom;
    /**
     * Image URLs parsed from the same HTML the WebView shows; the JavaScript image tap looks up
     * its index here to open the gallery at the right picture.
     */
    private ArrayList<String> mWebImages;
    private CommentDetailDialog commentDetailDialog;
    /**
     * Start of the reading period used for the read-time report in onDestroy; set in initView and
     * only re-set by getNewsDetailSuccess if still 0.
     */
    private long mStartReadTime;
    /**
     * Playback position and total duration in milliseconds; the seek bar works in whole seconds,
     * so both are divided by 1000 before use.
     */
    private int timeCurrent, timeTotal;
    private MediaPlayer mAudioPlayer;
    /**
     * mInitAudio is set once prepareAsync has been requested and mAudioPrep once preparation
     * finished; together they keep a player from being prepared twice.
     */
    private boolean mInitAudio,mAudioPrep;
    /**
     * Intent extra "scrollToComment"; when it is 1, getNewsDetailSuccess taps the comment button
     * once the detail is set, so the page opens at the comments.
     */
    private int mIsScrollToComment;
    // 自己封装的缓存器
    SingleNewsHelper mSingleNewsHelper;
    /**
     * True when initData found the news already in CacheNewsHelper; decides whether HTML is read
     * from that cache or from mSingleNewsHelper.
     */
    private boolean mIsCached;
    /**
     * Status bar height in pixels; sizes the two spacer views and is subtracted when scrolling to
     * the comment section so it lands below the status bar.
     */
    private int statusBarHeight;

    /**
     * Scroll position and app bar offset saved on the first comment-button tap and restored on the
     * second.
     */
    private int scrollOffset,appBarOffset;
    /**
     * Despite the name, records whether the top title or creator bar is currently faded in, so a
     * fade starts only when scrollY crosses the threshold and not on every scroll event.
     */
    private boolean mIsAniming;
    private AnimationDrawable animAudioBg;//音频播放图片背景
    private ObjectAnimator mDiskAnimator;//唱片旋转，暂停时停在当前角度


    /**
     * Login launcher registered in initListener; toLogin uses it so the result callback can
     * refresh user-dependent data.
     */
    private ActivityResultLauncher<Intent> loginResult;

    /**
     * Returns without opening anything when the item has no news URL; the model travels as the
     * Serializable extra "data", which initView reads back.
     */
    public static void startActivity(Context context, NewsItemModel newsItemModel) {
        if(TextUtils.isEmpty(newsItemModel.getNewsUrl())) return;
        Intent intent = new Intent(context, NewsDetailAudioActivity.class);
        intent.putExtra("data",newsItemModel);
        context.startActivity(intent);
    }


    @Override
    public View getLayoutRes() {
        // Keeps the binding in a field before returning its root, so views are ready for initView
        // and initListener.
        binding = ActivityNewsDetailAudioBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        super.initView();
        // Registered here and unregistered in onDestroy; the receiver keeps the subscribe button
        // in step with changes posted from other pages.
        EventBus.registerReceiver(mEventReceiver);
        mNewsItemModel = (NewsItemModel) getIntent().getSerializableExtra("data");
        mIsScrollToComment =getIntent().getIntExtra("scrollToComment",0);
        mStartReadTime = System.currentTimeMillis();

        // SharedPreferencesUtil.getParam returns Object, so the stored value must be an Integer or
        // this cast throws.
        mFontSize = (Integer) SharedPreferencesUtil.getParam(this, "font_key", Constants.SMALL_FONT);

        // 状态栏
        statusBarHeight = ScreenUtils.getStatusBarHeight(this);
        // Both spacer views are given the status bar height because the window below draws content
        // under a transparent status bar.
        binding.viewStatusBar.getLayoutParams().height = statusBarHeight;
        ViewGroup.LayoutParams layoutParams = binding.view1.getLayoutParams();
        layoutParams.height = statusBarHeight;
        binding.view1.setLayoutParams(layoutParams);

        // 状态栏处理
        Window window = getWindow();
        // Transparent status bar with the layout extended under it; in light mode
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR adds dark status icons, while dark mode keeps the
        // default light icons.
        window.setStatusBarColor(Color.TRANSPARENT);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        if(isDarkMode()){
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }else {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        // 相关新闻
        mNewsAdapter = new NewsAdapter(this);
        binding.rclRecommend.setLayoutManager(new LinearLayoutManager(this));
        binding.rclRecommend.setAdapter(mNewsAdapter);

        // 评论
        mFatherCommentAdapter = new FatherCommentAdapter(this,1,null);
        // WrapContentLinearLayoutManager is used for the comment list, which sits inside the
        // NestedScrollView and so has to measure to its content.
        mLlCommentManager = new WrapContentLinearLayoutManager(this,RecyclerView.VERTICAL, false);
        binding.rclComment.setLayoutManager(mLlCommentManager);
        binding.rclComment.setAdapter(mFatherCommentAdapter);

        // 开始广告
        mTopAdListAdapter = new NewsInfoAdAdapter(this);
        // 底部广告
        mBottomAdListAdapter = new NewsInfoAdAdapter(this);
        // Forces a white bottom bar regardless of theme.
        binding.bottom.rlBottom.setBackgroundColor(ContextCompat.getColor(this, R.color.white));

    }

    @Override
    protected void initData() {
        // Two ways to reach getNewsDetailSuccess: a cached item is loaded synchronously; otherwise
        // SingleNewsHelper downloads and caches it and reports back through the listener. The same
        // method is run again when the no-data view is tapped to retry.
        if(CacheNewsHelper.getInstance().isNewsCached(mNewsItemModel)){
            mIsCached = true;
            Log.e("swd","cached");
            getNewsDetailSuccess(CacheNewsHelper.getInstance().loadNews(mNewsItemModel.getNewsId()));
        }else {
            // Kept in a field because getNewsDetailSuccess and resetWebView later read its
            // JSON-derived HTML through getHtml.
            mSingleNewsHelper = new SingleNewsHelper();
            mSingleNewsHelper.cacheNewsFromHome(mNewsItemModel,isDarkMode());
            mSingleNewsHelper.setOnCacheFinishListener(new SingleNewsHelper.OnCacheFinishListener() {
                @Override
                public void cacheFail() {
                    // The cache callbacks can arrive after the page is closed, so views are
                    // touched only while the activity is still alive.
                    if(!isDestroyed() && !isFinishing()) {
                        binding.llNoData.setVisibility(View.VISIBLE);
                    }
                }
                @Override
                public void cacheFinish() {
                    if(!isDestroyed() && !isFinishing()) {
                        getNewsDetailSuccess(mSingleNewsHelper.getJson());
                    }
                }
            });
        }
    }

    @Override
    protected void initListener() {
        // 登录回调
        loginResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (isLogin()) {
                //获取订阅信息
                mPresenter.getCreatorDetails(mNewsDetailBean.getVcId());
                //获取投票信息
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
        binding.ivAudioButton.setOnClickListener(this);

        binding.bottom.ivLikeContainer.setOnClickListener(this);
        binding.llAllComment.setOnClickListener(this);

        // Long-pressing the title copies it to the clipboard; returning true stops a normal click
        // from following.
        binding.tvTitle.setOnLongClickListener(view -> {
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(binding.tvTitle.getText().toString());
            toast("复制成功");
            return true;
        });

        // 相关新闻点击处理
        mNewsAdapter.setOnItemClickListener((position, item) -> SkipUtil.skipToNewsPage(NewsDetailAudioActivity.this, item));

        mTopAdListAdapter.setOnItemClickListener(item -> SkipUtil.adSkip(NewsDetailAudioActivity.this, item));
        mBottomAdListAdapter.setOnItemClickListener(item -> SkipUtil.adSkip(NewsDetailAudioActivity.this, item));

        // 评论
        mFatherCommentAdapter.setOnItemClickListener(new FatherCommentAdapter.OnItemClickListener() {
            @Override
            public void onMoreLongClick(NewAllCommentsListVo commentModel) {
                // Long press on a comment opens copy and report for that comment's content and id.
                new CopyAndReportDialog(NewsDetailAudioActivity.this,commentModel.getComment().getContent(),commentModel.getComment().getId()).show();
            }

            @Override
            public void onSendCommentClick(NewAllCommentsListVo commentModel) {
                // Top-level reply: the same comment id fills both id arguments of sendComment, and
                // the hint names the author being answered.
                String hint = getString(R.string.answer_to, commentModel.getComment().getUser().getUserName());
                new CommentDialog(NewsDetailAudioActivity.this, hint, content -> mPresenter.sendComment(commentModel.getComment().getId(), commentModel.getComment().getId(), mNewsDetailBean.getRefId(), ItemTypeEnum.NEWS.getValue(), content)).show();
            }

            @Override
            public void onCommentSonMoreClick(NewAllCommentsListVo commentModelx) {
                // Kept in a field while showing all replies under a top-level comment, against the
                // news refId.
                commentDetailDialog = new CommentDetailDialog(NewsDetailAudioActivity.this, commentModelx, mNewsDetailBean.getRefId(),1);
                commentDetailDialog.show();
            }

            @Override
            public void onCommentSonClick(String commentId, NewsCommentBean comment) {
                // Reply to a child comment: the child's own id comes first and the top-level
                // commentId second.
                new CommentDialog(NewsDetailAudioActivity.this, getString(R.string.answer_to, comment.getUser().getUserName()), content -> mPresenter.sendComment(comment.getId(), commentId, mNewsDetailBean.getRefId(), ItemTypeEnum.NEWS.getValue(), content)).show();
            }
        });

        // 滑动处理
        binding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, lastScrollX, lastScrollY)

                -> {
            Log.e("swd","scrollY "+scrollY+" oldScrollY "+lastScrollY);

            // The audio card's side margins start at 12 dp and shrink by one pixel per pixel
            // scrolled; if 12 dp is 36 px, scrollY 20 gives 16 px and any scrollY of 36 or more
            // clamps both to 0, so the card ends full width.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.rlAudio.getLayoutParams();
            params.leftMargin = ScreenUtils.getTrueDp(this,12) - scrollY;
            params.rightMargin = ScreenUtils.getTrueDp(this,12) - scrollY;
            if(params.leftMargin<0) {
                params.leftMargin = 0;
                params.rightMargin = 0;
            }
            binding.rlAudio.setLayoutParams(params);

            // Everything below relies on the detail, so scrolling before it loads only changes the
            // margins.
            if(mNewsDetailBean==null) return;
            // Fires once the scroll passes the webview's height minus its top, i.e. roughly the
            // end of the article body.
            if (scrollY > binding.webview.getHeight() - binding.webview.getY() && !addPoint) {
                addPoint = true;
                TrackingExpendHelper.getInstance().startTrackingExpend("NewsContentComplete", mNewsItemModel);
            }
            // With a creator, the creator bar fades in once its profile row is scrolled past;
            // without one, the plain top title fades in once the main title is scrolled past. Both
            // share mIsAniming as the shown/hidden flag.
            if (mCreatorModel != null) {
                if (scrollY > (binding.llAuthorMsg.getY() + binding.llAuthorMsg.getHeight())) {
                    if (!mIsAniming) {
                        mIsAniming = true;
                        binding.llTitleVc.animate().alpha(1).setDuration(200);

                    }
                } else {
                    if (mIsAniming) {
                        mIsAniming = false;
                        binding.llTitleVc.animate().alpha(0).setDuration(200);
                    }
                }
                // The plain top title is kept hidden whenever a creator exists, so the two bars
                // never overlap.
                binding.tvTopTitle.setVisibility(View.GONE);

            } else {
                if (scrollY > (binding.tvTitle.getY() + binding.tvTitle.getHeight())) {
                    if (!mIsAniming) {
                        mIsAniming = true;
                        binding.tvTopTitle.animate().alpha(1).setDuration(200);
                    }
                } else {
                    if (mIsAniming) {
                        mIsAniming = false;
                        binding.tvTopTitle.animate().alpha(0).setDuration(200);
                    }
                }
            }
        });

        // Only news of type 3 fades the title row: hidden when the app bar is fully collapsed,
        // shown when expanded or in between; each change clears any running animation first.
        binding.appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if(mNewsDetailBean==null) return;
                if (mNewsDetailBean.getNewsType() == 3) {
                    if (state == State.EXPANDED) {
                        binding.rlTitle.clearAnimation();
                        binding.rlTitle.animate().alpha(1).setDuration(400);
                    } else if (state == State.COLLAPSED) {
                        binding.rlTitle.clearAnimation();
                        binding.rlTitle.animate().alpha(0).setDuration(400);
                    } else {
                        binding.rlTitle.clearAnimation();
                        binding.rlTitle.animate().alpha(1).setDuration(400);
                    }
                }
            }
        });

        // Records the latest app bar offset (0 when expanded, negative when collapsed) so the
        // comment button can save and restore it.
        binding.appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset)

                -> {
            listenAppBarMove = verticalOffset;
        });
    }

    private int listenAppBarMove;

    /**
     * Moves the app bar directly through its behaviour instead of scrolling; a negative offset
     * collapses it by that many pixels, and a layout without AppBarLayout.Behavior is left
     * unchanged.
     */
    private void appBarMove(int offset) {
        AppBarLayout mAppBarLayout = binding.appBar;
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            appBarLayoutBehavior.setTopAndBottomOffset(offset);
        }
    }

    @Override
    public void onClick(View v) {
        // Every click is reported to the tracking SDK first, then dispatched by comparing the view
        // against each bound control.
        TrackInstrument.trackViewOnClick(v);
        if (v == binding.ivBack) {
            onBackPressed();
        } else if (v == binding.bottom.ivShare || v == binding.ivMore) {
            // mShareModel exists only after a detail has loaded; share taps are logged as a
            // "share" behaviour, and the bottom share button opens the dialog in share mode while
            // the top more button opens it with all options.
            if(mShareModel == null) return;
            TrackLogRequest request = new TrackLogRequest(mNewsDetailBean.getNewsId(), ItemTypeEnum.NEWS.getValue());
            new UploadBehaviorThread("share", request).start();
            int mode = v == binding.bottom.ivShare ? VolumeSettingDialog.MODE_SHARE : VolumeSettingDialog.MODE_ALL;
            new VolumeSettingDialog(this, mShareModel, mNewsDetailBean.getNewsId(), mode,this).show();
        } else if (v == binding.pagListen) {
            // Toggles reading aloud: when idle, the readable text is requested and arrives in
            // getH5StringSuccess with isHaiBao false; while speaking, the tap stops speech.
            if (!SpeechUtils.getInstance().isSpeaking()) {
                if (!TextUtils.isEmpty(mH5Url)) {
                    mPresenter.getReadContent(mH5Url, false);
                }
            } else {
                pauseSpeak();
            }
        } else if(v == binding.bottom.ivComment){
            // Taps closer than 400 ms are ignored, as are taps before the detail loads or when
            // comments are closed (allowComment == 1).
            if (System.currentTimeMillis() - mClickTime < 400) {
                return;
            }
            mClickTime = System.currentTimeMillis();
            if (mNewsDetailBean == null || mNewsDetailBean.getAllowComment() == 1) {
                return;
            }
            isClickedToComment = !isClickedToComment;
            if (isClickedToComment) {
                // First tap saves the current positions, then scrolls so the comment header sits
                // under a 44 dp bar plus the status bar and collapses the app bar by the audio
                // card's top. For rlComment top 2000 px, 44 dp as 132 px and a 72 px status bar,
                // the target is 1796. The second tap goes back to the saved positions.
                scrollOffset = binding.scrollView.getScrollY();
                appBarOffset = listenAppBarMove;
                binding.scrollView.smoothScrollTo(0,binding.rlComment.getTop() - ScreenUtils.getTrueDp(this, 44) - statusBarHeight);
                appBarMove(-binding.rlAudio.getTop());
            } else {
                binding.scrollView.smoothScrollTo(0, scrollOffset);
                appBarMove(appBarOffset);
            }
        }else if(v == binding.bottom.tvInputComment){
            // The comment is shown in the list at once through commentFakeItem, before the request
            // is sent.
            new CommentDialog(this, null, content -> {
                commentFakeItem(content);
                mPresenter.sendComment(mNewsDetailBean.getRefId(), ItemTypeEnum.NEWS.getValue(), content);
            }).show();
        }else if(v == binding.bottom.ivCollectContainer){
            // Whether a local collection record exists decides the request: with a record,
            // collect(0, ...) removes it; without one, collect(1, ...) adds it. The reply lands in
            // collect(int).
            if (mNewsSocialBean == null) return;
            if (isLogin()) {
                NewCollectionModel model = DbService.getInstance().getNewCollectionDao().queryRecordsById(mNewsSocialBean.getNewsId(), ItemTypeEnum.NEWS);

                if (model != null) {
                    mPresenter.collect(0, 1, mNewsItemModel.getNewsId());
                } else {
                    mPresenter.collect(1, 1, mNewsItemModel.getNewsId());
                }
            } else {
                toLogin();
            }
        }else if (binding.llNoComment == v) {
            // Tapping the empty-comment placeholder behaves like tapping the input field.
            binding.bottom.tvInputComment.performClick();
        } else if (binding.llNoData == v) {
            // Retry: hides the no-data view and starts the whole load again.
            binding.llNoData.setVisibility(View.GONE);
            initData();
        }else if(v == binding.bottom.ivLikeContainer){
            // Likes are toggled optimistically: flag and count change locally by one, then
            // setLikeUi(true) queues the like request and refreshes the icons and counts.
            if (!mIsAllowLike) {
                if (System.currentTimeMillis() - nowTime > 1000) {
                    showToast();
                    nowTime = System.currentTimeMillis();
                }
                return;
            }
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
        }else if (v == binding.llSubscribe || v == binding.tvTitleSubscribe){
            // Subscribed users get a confirm dialog before unsubscribing; others subscribe
            // directly. Guests are sent to login.
            if (mCreatorModel == null) return;
            if (isLogin()) {
                if (mCreatorModel.getIsSubscribe() == 1) {
                    showCancelDialog();
                } else {
                    mPresenter.subVcreator(mCreatorModel.getVcId());
                }
            } else {
                toLogin();
            }
        }else if (v == binding.llAuthorMsg){
            // The profile row opens the creator page only when creator data was loaded.
            if(mCreatorModel != null){
                VcDetailActivity.startActivity(this,mCreatorModel.getVcId());
                return;
            }
        }else if(v == binding.ivAudioButton){
            // Play and pause for the audio card. While starting, the button is made unclickable so
            // repeated taps cannot start a second preparation; it becomes clickable again when
            // playback begins. Starting also stops speech, swaps to the stop icon, runs the disk
            // animation and closes any floating news window.
            if (mAudioPlayer == null) return;
            if (mAudioPlayer.isPlaying()) {
                pauseAudio();
            } else {
                binding.ivAudioButton.setClickable(false);
                pauseSpeak();
                binding.ivAudioButton.setImageResource(R.mipmap.ic_audio_stop);
                // 图片唱片动画拉伸
                disdkAnimationPlay(true);

                if (FloatNewsWindow.getInstance().isShowing()) FloatNewsWindow.getInstance().dismiss();

                // The first play tap prepares asynchronously and starts in the prepared listener;
                // later taps only resume an already prepared player.
                if(!mAudioPrep) {

                    if (!mInitAudio) {
                        mInitAudio = true;
                        mAudioPlayer.prepareAsync();
                        mAudioPlayer.setOnPreparedListener(mp -> {
                            mAudioPlayer.start();
                            // A page left while the audio prepared pauses it, as onPause does.
                            if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) pauseAudio();

                            mAudioPrep = true;
                            binding.ivAudioButton.setClickable(true);
                        });
                    }
                }else{
                    mAudioPlayer.start();
                    binding.ivAudioButton.setClickable(true);
                }
            }
        }else if(v == binding.llAllComment){
            // Opens the full comment list for the news refId.
            Intent intent = new Intent(this,CommentAllActivity.class);
            intent.putExtra("newsId",mNewsDetailBean.getRefId());
            startActivity(intent);
        }
    }

    /**
     * Custom-layout toast shown for 1000 ms, used when likes are not allowed.
     */
    private void showToast() {
        View toastRoot;
        LayoutInflater inflater = getLayoutInflater();
        toastRoot = inflater.inflate(R.layout.toast_style, null);
        new ToastUtils(this, toastRoot, 1000).show();
    }

    @Override
    protected NewsDetailPresenter bindPresenter() {
        return new NewsDetailPresenter();
    }

    @Override
    public void newsDelete(boolean isNetError) {
        binding.scrollView.setVisibility(View.INVISIBLE);
        binding.llNoData.setClickable(false);
        binding.llNoData.setVisibility(View.VISIBLE);
        if (isNetError) {
            binding.tvNoData.setText("网络异常，请稍后重试");
        } else {
            binding.tvNoData.setText("该内容已下线，看看其他内容吧");
        }
        binding.ivNoData.setImageResource(R.mipmap.ic_no_content);
        binding.bottom.ivCollectContainer.setClickable(false);
        binding.bottom.ivLikeContainer.setClickable(false);
        binding.bottom.ivShare.setClickable(false);
        binding.bottom.tvInputComment.setClickable(false);
        addDisposable(Observable.timer(600, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(counter -> {
                    binding.ivMore.setClickable(false);
                    binding.pagListen.setClickable(false);
                }));
    }

    /**
     * Central load step, run once per detail. It fills the header, loads the body and builds the
     * audio player, then sends the presenter requests whose callbacks fill the rest of the page. A
     * null bean shows the retry view.
     */
    private void getNewsDetailSuccess(NewsDetailBean bean) {
        if(mStartReadTime == 0)mStartReadTime = System.currentTimeMillis();
        if (bean == null) {
            binding.llNoData.setVisibility(View.VISIBLE);
            return;
        } else {
            binding.scrollView.setVisibility(View.VISIBLE);
            binding.appBar.setVisibility(View.VISIBLE);
            binding.llNoData.setVisibility(View.GONE);
        }
        // Any non-empty status other than "A" is treated as taken offline.
        if ((!TextUtils.isEmpty(bean.getStatus())) && (!bean.getStatus().equals("A"))) {
            newsDelete(false);
            return;
        }

        // The field must be set before the simulated comment tap, because the comment handler
        // returns while mNewsDetailBean is null.
        mNewsDetailBean = bean;
        if(mIsScrollToComment==1) {
            binding.bottom.ivComment.performClick();
        }
        tracking(mNewsItemModel);

        TrackingExpendHelper.getInstance().startTrackingExpend("NewsContentStart", mNewsItemModel);
        // A second tracking event is sent after 5 s on the page, through a timer held by
        // addDisposable.
        addDisposable(Observable.timer(5000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(counter -> TrackingExpendHelper.getInstance().startTrackingExpend("NewsContentEffective", mNewsItemModel)));

        mFatherCommentAdapter.setMainBodyId(mNewsDetailBean.getRefId());
        // 判断是原创与转载
        if (mNewsDetailBean.getIsOriginal() == 0) {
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

        // 底部二维码
        mBitmapShareBottom = ImageUtil.initShareCode(this, Constants.NEWS_SHARE_H5_PATH + mNewsDetailBean.getNewsId());
        mShareModel = new ShareModel(1, mNewsDetailBean.getNewsId(), mNewsDetailBean.getNewsTitle(), UrlUtils.linkUrls(mNewsDetailBean.getNewsImage()), Constants.NEWS_SHARE_H5_PATH + mNewsDetailBean.getNewsId());
        mShareModel.setShareTime(mNewsDetailBean.getPubTime());
        // The collect icon reflects the local collection table, not server state.
        NewCollectionModel collectionModel = DbService.getInstance().getNewCollectionDao().queryRecordsById(mNewsDetailBean.getNewsId(), ItemTypeEnum.NEWS);

        if (collectionModel != null) {
            binding.bottom.ivCollect.setResId(R.mipmap.ic_collected);
        } else {
            binding.bottom.ivCollect.setResId(R.mipmap.ic_collect);
        }
        // title
        binding.tvTopTitle.setText(bean.getNewsTitle());
        binding.tvTitle.setText(bean.getNewsTitle());
        // 来源
        if (TextUtils.isEmpty(bean.getNewsSource())) {
            binding.tvAuthor.setVisibility(View.GONE);
        } else {
            binding.tvAuthor.setText(getString(R.string.source, bean.getNewsSource()));
        }
        binding.tvTime.setText(bean.getPubTime());
        // 编辑
        if (TextUtils.isEmpty(bean.getAuthorName()) && TextUtils.isEmpty(bean.getExecuEditorName())){
            binding.llEditors.setVisibility(View.GONE);
        }else {
            binding.llEditors.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(bean.getAuthorName())) {
            binding.tvSuperEditor.setText(getString(R.string.editor_, mNewsDetailBean.getAuthorName()));
        } else {
            binding.tvSuperEditor.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bean.getExecuEditorName())) {
            binding.tvEditor.setText(getString(R.string.commissioning_editor_, mNewsDetailBean.getExecuEditorName()));
        } else {
            binding.tvEditor.setVisibility(View.GONE);
        }
        // 记者
        if (ListUtils.isListValued(bean.getReporters())) {
            binding.llReporters.setVisibility(View.VISIBLE);
            String reporters = "";
            for (int i = 0; i < bean.getReporters().size(); i++) {
                reporters += bean.getReporters().get(i) + " ";
            }
            binding.tvReporters.setText(getString(R.string.reporters_, reporters));
        } else {
            binding.llReporters.setVisibility(View.GONE);
        }
        // 校对审核
        if(TextUtils.isEmpty(bean.getCheckName()) && TextUtils.isEmpty(bean.getAuditName())){
            binding.llAuditors.setVisibility(View.GONE);
        }else {
            binding.llAuditors.setVisibility(View.VISIBLE);
        }
        if(!TextUtils.isEmpty(bean.getCheckName())){
            binding.tvProofread.setText(getString(R.string.proofread_,  bean.getCheckName()));
        }else {
            binding.tvProofread.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bean.getAuditName())){
            binding.tvAudit.setText(getString(R.string.audit_,  bean.getAuditName()));
        }else {
            binding.tvAudit.setVisibility(View.GONE);
        }

        // webview 加载内容
        mH5Url = UrlUtils.linkUrls(bean.getNewsContentH5());
        if(mIsCached){
            mWebImages = HtmlParseUtil.parseImages(CacheNewsHelper.getInstance().loadHtml(mNewsItemModel.getNewsId(),isDarkMode()));
        }else {
            mWebImages = HtmlParseUtil.parseImages(mSingleNewsHelper.getHtml());
        }

        resetWebView();

        //给用户添加积分
        new AddScoreThread(10).start();

        // 获取专题
        mPresenter.getSpecial(mNewsDetailBean.getNewsId());

        // 获取相关新闻
        mPresenter.getRelatedNews(mNewsDetailBean.getNewsId());

        // 初始化音频
        binding.llRecommend.setVisibility(View.GONE);
        binding.toolbarLayout.setMinimumHeight(ScreenUtils.getTrueDp(this, 72));
        binding.viewStatusBar.setBackgroundColor(getResources().getColor(R.color.bg_gray));
        ImageUtil.setNewsImage(this, bean.getNewsImage(), binding.ivAudioCover);
        binding.tvAudioTitle.setText(bean.getNewsTitle());
        try {
            // A new player is built for each detail; completion returns the button and disk
            // animation to the paused look, but the player stays prepared for a replay.
            mAudioPlayer = new MediaPlayer();
            String url = UrlUtils.linkUrls(bean.getNewsMediaUrl());
            mAudioPlayer.setDataSource(url);
            mAudioPlayer.setOnCompletionListener(mp -> {
                disdkAnimationPlay(false);
                binding.ivAudioButton.setImageResource(R.mipmap.ic_audio_play_news);
            });

            // Only URLs containing ".mp3" get the taller toolbar (96 dp), the seek bar and
            // duration display; other sources keep the live indicator and no seek bar.
            if (url.contains(".mp3")) {
                binding.toolbarLayout.setMinimumHeight(ScreenUtils.getTrueDp(this, 96));
                // 进度条
                binding.llSeek.setVisibility(View.VISIBLE);
                binding.imgLiving.setVisibility(View.GONE);
                Observable.just(1).doOnNext(integer -> {
                    // prepare() blocks until the source is ready, so the duration is read on an io
                    // thread, from a player of its own that is released at once. mAudioPlayer is
                    // not touched here, so a play tap during the read, a source that fails to
                    // prepare or leaving the page meanwhile never finds it preparing, in error or
                    // released; the play button prepares it through prepareAsync on its first
                    // tap. A source that fails to prepare leaves the duration unset.
                    MediaPlayer durationPlayer = new MediaPlayer();
                    try {
                        durationPlayer.setDataSource(url);
                        durationPlayer.prepare();
                        timeTotal = durationPlayer.getDuration();
                    } finally {
                        durationPlayer.release();
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
                    binding.tvTimeTotal.setText(TimeUtil.audioShowTime(timeTotal));
                    binding.seekBar.setMax(timeTotal / 1000);
                }, Throwable::printStackTrace);
                // The progress is set to 10 and then back to 0 before the listener is attached, so
                // these two calls reach no listener and the bar ends at 0.
                binding.seekBar.setProgress(10);
                binding.seekBar.setProgress(0);
                binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // The time label follows the thumb only while audio plays; otherwise the
                        // polling loop owns it.
                        if (mAudioPlayer.isPlaying()) {
                            binding.tvTimeCurrent.setText(TimeUtil.audioShowTime(progress));
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        TrackInstrument.trackViewOnClick(seekBar);
                        // Seeking is allowed only during playback; seconds times 1000 gives the
                        // position in ms. When paused, the thumb snaps back to the last polled
                        // position.
                        if (mAudioPlayer.isPlaying()) {
                            mAudioPlayer.seekTo(seekBar.getProgress() * 1000);
                        } else {
                            binding.seekBar.setProgress(timeCurrent/1000);
                        }
                    }
                });

                // Polls every 500 ms and, while the player is playing, copies its position into
                // timeCurrent, the seek bar (seconds) and the label; the subscription is held by
                // addDisposable.
                addDisposable(Observable.interval(0, 500, TimeUnit.MILLISECONDS)
                        .filter(aLong -> mAudioPlayer.isPlaying())
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(counter -> {
                            timeCurrent = mAudioPlayer.getCurrentPosition();
                            binding.seekBar.setProgress(timeCurrent / 1000);
                            binding.tvTimeCurrent.setText(TimeUtil.audioShowTime(timeCurrent));
                        }));
            }
        } catch (IOException e) {
            e.printStackTrace();
            // An unusable source leaves no player, so the play button does nothing.
            mAudioPlayer.release();
            mAudioPlayer = null;
        }

        // 评论区
        if (mNewsDetailBean.getAllowComment() == 1) {
            binding.bottom.tvInputComment.setText(getString(R.string.comment_closed));
            binding.bottom.tvInputComment.setVisibility(View.INVISIBLE);
            binding.bottom.ivComment.setVisibility(View.GONE);
            binding.bottom.tvCommentNum.setVisibility(View.GONE);
            binding.rlComment.setVisibility(View.GONE);
        } else {
            binding.bottom.tvInputComment.setEnabled(true);
            binding.bottom.tvInputComment.setText(getString(R.string.write_something));
            //评论内容
            mPresenter.getHotComment(0, SIZE, 1, mNewsDetailBean.getRefId());
            binding.bottom.ivComment.setVisibility(View.VISIBLE);
            binding.bottom.tvCommentNum.setVisibility(View.VISIBLE);
        }

        // 是否可以点赞
        if (mNewsDetailBean.getAllowLike() == 1) {
            mIsAllowLike = false;
            binding.bottom.ivLikeContainer.setVisibility(View.GONE);
        } else {
            mIsAllowLike = true;
            binding.bottom.ivLikeContainer.setVisibility(View.VISIBLE);
        }

        // 新闻阅读总数
        mPresenter.addView(new TrackLogRequest(mNewsDetailBean.getNewsId(), ItemTypeEnum.NEWS.getValue()));

        // 获取广告
        if ("1".equalsIgnoreCase(mNewsDetailBean.getTopAdvertInt()) || ("1".equalsIgnoreCase(mNewsDetailBean.getDownAdvertInt()))) {
            mPresenter.getNewsAdvert(mNewsDetailBean.getPubTime());
        }

        // 获取投票
        mPresenter.getVoteInfo(mNewsDetailBean.getVoteId());

        // 点赞评论数
        mPresenter.getSocialNum(mNewsDetailBean.getRefId(), 1);

        // 获取订阅信息
        if (!TextUtils.isEmpty(mNewsDetailBean.getVcId())) {
            mPresenter.getCreatorDetails(mNewsDetailBean.getVcId());
        } else {
            binding.tvAuthor.setVisibility(View.GONE);
            binding.llSubscribe.setVisibility(View.GONE);
            binding.ivAvatar.setVisibility(View.GONE);
            binding.llAuthorMsg.setVisibility(View.VISIBLE);
            if(TextUtils.isEmpty(mNewsDetailBean.getNewsSource())) {
                binding.tvCreatorName.setVisibility(View.GONE);
            }else {
                binding.tvCreatorName.setText(mNewsDetailBean.getNewsSource());
                binding.tvCreatorName.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Confirmation before unsubscribing; only a yes sends the cancel request, and cancelling the
     * dialog does nothing.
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


    @Override
    public void getH5StringSuccess(String text, boolean isHaiBao) {
        mShareModel.setDesc(text);
        if (isHaiBao) {
            new ShareHaibaoDialog(this, mShareModel, ShareHaibaoDialog.NEWS).show();
        } else {
            // An empty text only shows a message. Otherwise audio is paused and the title, with
            // one separator character removed and a full stop added, is spoken before the body.
            if (TextUtils.isEmpty(text)) {
                toast("暂无新闻内容");
                return;
            }else {
                pauseAudio();
                if (!TextUtils.isEmpty(text)) {
                    StringBuilder shareBuilder = new StringBuilder();
                    if (mNewsDetailBean != null && !TextUtils.isEmpty(mNewsDetailBean.getNewsTitle())) {
                        String title = mNewsDetailBean.getNewsTitle().replaceAll("丨", "");
                        shareBuilder.append(title + "。");
                    }
                    // Text over 3500 characters is cut into 3500-character pieces appended back in
                    // order, the last piece taking the rest; 8000 characters give j = 3 (two full
                    // pieces and a 1000-character tail), and the spoken string holds the whole
                    // text either way.
                    int textLength = text.length();
                    if (textLength > 3500) {
                        int j = textLength / 3500;
                        if (textLength % 3500 > 0) {
                            j = j + 1;
                        }
                        for (int i = 0; i < j; i++) {
                            if (i == j - 1) {
                                shareBuilder.append(text.substring(i * 3500, textLength));
                            } else {
                                shareBuilder.append(text.substring(i * 3500, (i + 1) * 3500));
                            }
                        }
                    } else {
                        shareBuilder.append(text);
                    }
                    SpeechUtils.getInstance().speakText(shareBuilder.toString());
                    // The progress listener restores the listen icon when speech ends;
                    // runOnUiThread is needed because UtteranceProgressListener callbacks do not
                    // arrive on the main thread.
                    SpeechUtils.getInstance().setListener(new UtteranceProgressListener() {
                        @Override
                        public void onStart(String utteranceId) {

                        }
                        @Override
                        public void onDone(String utteranceId) {
                            runOnUiThread(() -> binding.pagListen.showIcon(true));
                        }
                        @Override
                        public void onError(String utteranceId) {

                        }
                    });
                    // Any floating news window is closed and the listen icon switched to its
                    // speaking state.
                    if (FloatNewsWindow.getInstance().isShowing()) FloatNewsWindow.getInstance().dismiss();
                    binding.pagListen.showIcon(false);
                } else {
                    Toast.makeText(this, "获取新闻内容失败", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public void getJsonSuccess(String content, int type) {
        NewsItemModel model = new NewsItemModel(content, type);
        SkipUtil.skipToNewsPage(this, model);
    }

    @Override
    public void getAdSuccess(List<AdModel> topAd, List<AdModel> bottomAd) {
        if (ListUtils.isListValued(topAd) && "1".equals(mNewsDetailBean.getTopAdvertInt())) {
            initTopAdvertList(topAd);
        } else {
            binding.rclTopAd.setVisibility(View.GONE);
        }

        if (ListUtils.isListValued(bottomAd) && "1".equals(mNewsDetailBean.getDownAdvertInt())) {
            initBottomAdvertList(bottomAd);
        } else {
            binding.rclBottomAd.setVisibility(View.GONE);
        }
    }

    /**
     * Sets up the top ad list with 8 dp spacing between items before handing over the data.
     */
    private void initTopAdvertList(List<AdModel> topAd) {
        binding.rclTopAd.setLayoutManager(new LinearLayoutManager(this));
        binding.rclTopAd.addItemDecoration(new LinearItemDecoration(ScreenUtils.getTrueDp(this, 8)));
        binding.rclTopAd.setAdapter(mTopAdListAdapter);
        mTopAdListAdapter.setData(topAd);
    }

    /**
     * Same setup as the top list, for the bottom slot.
     */
    private void initBottomAdvertList(List<AdModel> bottomAd) {
        binding.rclBottomAd.setLayoutManager(new LinearLayoutManager(this));
        binding.rclBottomAd.addItemDecoration(new LinearItemDecoration(ScreenUtils.getTrueDp(this, 8)));
        binding.rclBottomAd.setAdapter(mBottomAdListAdapter);
        mBottomAdListAdapter.setData(bottomAd);
    }


    @Override
    public void getSocialSuccess(NewsSocialBean bean) {
        binding.rlLoading.setVisibility(View.GONE);
        mNewsSocialBean = bean;
        setLikeUi(false);
    }

    /**
     * With isAdd true, a like request for the news refId is queued with SuperLikeHttpHelper; in
     * both cases the like icon and the comment and like counts are redrawn from mNewsSocialBean,
     * which must not be null.
     */
    private void setLikeUi(boolean isAdd) {
        if(isAdd){
            CommentRequest request = new CommentRequest(ItemTypeEnum.NEWS.getValue(),mNewsDetailBean.getRefId());
            SuperLikeHttpHelper.getInstance().addData(request);
        }
        if (mNewsSocialBean.isLike()) {
            binding.bottom.imgLikeFlag.setImageResource(R.mipmap.ic_dv_like_checked);
        } else {
            binding.bottom.imgLikeFlag.setImageResource(R.mipmap.ic_like);
        }
        binding.bottom.tvCommentNum.setText(StringUtils.getCommentNum999(this, mNewsSocialBean.getCommentCount()));
        binding.bottom.tvLikeNum.setText(StringUtils.getLikeNum999(this, mNewsSocialBean.getLikeCount()));
    }

    @Override
    public void getHotCommentListSuccess(List<NewAllCommentsListVo> newAllCommentsListVoList) {
        binding.rlComment.setVisibility(View.VISIBLE);

        if (!ListUtils.isListValued(newAllCommentsListVoList)) {
            binding.llNoComment.setVisibility(View.VISIBLE);
            binding.rclComment.setVisibility(View.INVISIBLE);
        } else {
            binding.llAllComment.setVisibility(View.VISIBLE);
            binding.llNoComment.setVisibility(View.GONE);
            binding.rclComment.setVisibility(View.VISIBLE);
            mCommentModels = newAllCommentsListVoList;
            for (int i = 0; i < mCommentModels.size(); i++) {
                LikeHistoryModel likeHistoryModel = DbService.getInstance().getLikeHistoryDao().queryById(mCommentModels.get(i).getComment().getId(), ItemTypeEnum.COMMENT.getValue());
                if (likeHistoryModel != null) {
                    mCommentModels.get(i).getComment().setLike(likeHistoryModel.getIsLike());
                }
            }
            mFatherCommentAdapter.setData(mCommentModels);
        }
    }

    @Override
    public void getCreatorDetailsSuccess(CreatorModel creatorModel) {
        binding.llAuthorMsg.setVisibility(View.VISIBLE);
        if (creatorModel != null) {
            mCreatorModel = creatorModel;

            if (creatorModel.getDisclaimer() == 0) {
                binding.llVcHint.setVisibility(View.GONE);
            } else {
                binding.llVcHint.setVisibility(View.VISIBLE);
                binding.tvVcHint.setText(creatorModel.getDisclaimerContent());
            }
            binding.tvCreatorName.setText(mCreatorModel.getVcName());
            binding.tvTitleVcName.setText(mCreatorModel.getVcName());
            ImageUtil.circleImg(this, creatorModel.getVcSmallImg(), binding.ivAvatar);
            ImageUtil.circleImg(this, creatorModel.getVcSmallImg(), binding.ivTitleAvatar);
            setSubscriber();
        } else {
            //如果没有订阅者则隐藏订阅按钮
            binding.llVcHint.setVisibility(View.GONE);
            binding.tvAuthor.setVisibility(View.GONE);
            binding.llSubscribe.setVisibility(View.GONE);
            binding.ivAvatar.setVisibility(View.GONE);
            if(TextUtils.isEmpty(mNewsDetailBean.getNewsSource())) {
                binding.tvCreatorName.setVisibility(View.GONE);
            }else {
                binding.tvCreatorName.setText(mNewsDetailBean.getNewsSource());
                binding.tvCreatorName.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void collect(int type) {
        if (type == 1) {
            toast(getString(R.string.collect_success));
            NewCollectionModel model = DbService.getInstance().getNewCollectionDao().queryRecordsById(mNewsDetailBean.getNewsId(), ItemTypeEnum.NEWS);
            if (model == null) {
                model = new NewCollectionModel(ItemTypeEnum.NEWS);
                model.setId(mNewsDetailBean.getNewsId());
                model.setUserId(UserManager.getInstance().getUser().getUserId());
                try {
                    DbService.getInstance().getNewCollectionDao().addOrUpdate(model);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            binding.bottom.ivCollect.setResId(R.mipmap.ic_collected);
        } else {
            toast(getString(R.string.collect_cancel_success));
            NewCollectionModel model = DbService.getInstance().getNewCollectionDao().queryRecordsById(mNewsDetailBean.getNewsId(), ItemTypeEnum.NEWS);
            if (model != null) {
                try {
                    DbService.getInstance().getNewCollectionDao().deleteById(model.getId());
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            binding.bottom.ivCollect.setResId(R.mipmap.ic_collect);
        }
    }

    @Override
    public void collectFail(String errorMsg) {
        toast(errorMsg);
    }

    @Override
    public void getVoteSuccess(VoteResponse voteResponse) {
        binding.llVote.setVisibility(View.VISIBLE);
        binding.llVote.setVoteResponse(voteResponse);
        binding.llVote.setOnVoteListener(new VoteView.OnVoteListener() {
            @Override
            public void onVote(String voteId, List<VoteOption> voteOptionList, ArrayMap<Integer, Boolean> isSelectMap) {
                Log.e("swd","http json"+voteId);
                mPresenter.doVote(voteId, voteOptionList, isSelectMap);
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

    @Override
    public void getSpecialSuccess(List<SpecialModel> dataList) {
        if (!ListUtils.isListValued(dataList)) return;
        binding.llSpecial.setVisibility(View.VISIBLE);
        final SpecialBannerAdapter adapter;
        if (dataList.size() > 1) {
            binding.specialBanner.setBannerGalleryEffect(0, 65, 12, 0.0f);
        }
        binding.specialBanner.isAutoLoop(false);
        binding.specialBanner.setUserInputEnabled(true);
        adapter = new SpecialBannerAdapter(this, dataList);
        binding.specialBanner.setAdapter(adapter);
        binding.specialBanner.setOnBannerListener((data, position) -> SpecialListActivity.startActivity(NewsDetailAudioActivity.this, dataList.get(position).getId()));
    }

    @Override
    public void subSuccess() {
        mCreatorModel.setIsSubscribe(1);
        EventBus.postEvent("event_vc_subscribe", mCreatorModel);
    }

    @Override
    public void subFail(String errorMsg) {
        toast(getString(R.string.follow_fail));
    }

    @Override
    public void cancelSuccess() {
        mCreatorModel.setIsSubscribe(0);
        EventBus.postEvent("event_vc_subscribe", mCreatorModel);
    }

    @Override
    public void cancelFail(String errorMsg) {
        toast(getString(R.string.cancel_follow_fail));
    }

    @Override
    public void commentSuccess() {
        toast(getString(R.string.comment_suc));
        new AddScoreThread(2).start();

    }

    @Override
    public void commentFail(String message) {
        toast(message);
    }

    @Override
    public void getRelatedNewsSuccess(List<BaseItemBean> newsList) {
        if (!ListUtils.isListValued(newsList)) {
            binding.llRecommend.setVisibility(View.GONE);
            return;
        }
        List<NewsItemModel> itemModels = new ArrayList<>();
        for (int i = 0; i < newsList.size(); i++) {
            newsList.get(i).getNews().setScm(newsList.get(i).getScm());
            itemModels.add(newsList.get(i).getNews());
        }
        mNewsAdapter.setData(itemModels);
        binding.llRecommend.setVisibility(View.VISIBLE);
    }

    private void toH5(String link) {
        // Opens a link in the in-app H5 page titled with the current news title; empty links are
        // ignored.
        if (!TextUtils.isEmpty(link)) {
            H5Config config = new H5Config.Builder()
                    .setTitle(mNewsDetailBean.getNewsTitle())
                    .setUrl(link)
                    .build();
            SkipUtil.skipToH5Page(NewsDetailAudioActivity.this, config);
        }
    }

    private Object getHtmlObject() {
        // Bridge object registered as "jsObj". The page passes a tapped image URL, which is
        // URL-decoded, made absolute with linkUrls and matched against mWebImages. A match opens
        // the image preview at that index; no match shows a data error. The returned string is
        // "java" plus the given URL.
        Object insertObj = new Object() {
            @JavascriptInterface
            public String HtmlcallJava2(String imgUrl) {
                //得到被点击图片的url
                int position = -1;
                if (!TextUtils.isEmpty(imgUrl) && ListUtils.isListValued(mWebImages)) {
                    for (int i = 0; i < mWebImages.size(); i++) {
                        if (TextUtils.equals(UrlUtils.linkUrls(URLDecoder.decode(imgUrl)), mWebImages.get(i))) {
                            position = i;
                            break;
                        }
                    }
                }
                if (position<0){
                    Toast.makeText(NewsDetailAudioActivity.this, getString(R.string.data_wrong), Toast.LENGTH_SHORT).show();
                }else {
                    //预览图片
                    ImageUtil.setImageListPreview(NewsDetailAudioActivity.this, mWebImages, position);
                }
                return "java" + imgUrl;
            }
        };
        return insertObj;
    }

    private void resetWebView() {
        // Loads the stored HTML, not the URL, with ConstantHolder.ST_BASE_URL resolving relative
        // links and mH5Url as the history URL. The HTML source must match the one used for
        // mWebImages.
        if (TextUtils.isEmpty(mH5Url)) return;
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webview, true);
        WebView web = binding.webview;
        initWebView(web);
        if(mIsCached){
            web.loadDataWithBaseURL(ConstantHolder.ST_BASE_URL, CacheNewsHelper.getInstance().loadHtml(mNewsItemModel.getNewsId(),isDarkMode()), "text/html", "utf-8",mH5Url);
        }else {
            web.loadDataWithBaseURL(ConstantHolder.ST_BASE_URL, mSingleNewsHelper.getHtml(), "text/html", "utf-8",mH5Url);
        }
    }


    private void initWebView(WebView web) {
        // The near-transparent background (alpha 1) leaves the page colour visible behind the
        // WebView. The zoom follows the font preference, JavaScript and DOM storage are on for the
        // article scripts, caching is off and mixed content is allowed in compatibility mode.
        web.setBackgroundColor(Color.argb(1, 0, 0, 0));
        WebSettings settings = web.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setTextZoom(mFontSize);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        WebViewClient webViewClient = new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                view.postDelayed(() -> binding.rlHoldPos.setVisibility(View.GONE), 200);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }

                if (url != null) {
                    if (url.startsWith("http://") || url.startsWith("https://")) {
                        if (UrlUtils.isWebFilePath(url)) {
                            // Document links are wrapped as the "url" parameter of the viewer page
                            // before opening.
                            String scgWebPath = "http://office-viewer.example/webview_office/";
                            SkipUtil.skipToH5Page(NewsDetailAudioActivity.this, UrlUtils.addParam(scgWebPath, "url", url));
                        } else {
                            if (!TextUtils.isEmpty(url)) {
                                if (url.contains("sctv/h5/v7/liveShare.html?id=")) {
                                    Uri uri = Uri.parse(url);
                                    if (uri != null && !TextUtils.isEmpty(uri.getQuery())) {
                                        String id = uri.getQueryParameter("id");
                                        SkipUtil.skipToLivePage(NewsDetailAudioActivity.this, id);
                                    }
                                } else if (url.contains("sctv/h5/v7/newsShare.html?id=")) {
                                    // News and video share links fetch the item JSON by id, with 3
                                    // and 4 as the type; the reply opens it through
                                    // getJsonSuccess.
                                    Uri uri = Uri.parse(url);
                                    mPresenter.getJsonById(uri.getQueryParameter("id"), 3);
                                } else if (url.contains("sctv/h5/v7/videoShare.html?id=")) {
                                    Uri uri = Uri.parse(url);
                                    mPresenter.getJsonById(uri.getQueryParameter("id"), 4);
                                } else {
                                    Uri uri = Uri.parse(url);
                                    // A "#" anywhere in the link marks the topic name as a
                                    // hashtag, so "#" is stripped before parsing and prefixed to
                                    // the name. Only type 0 opens the topic page, after pausing
                                    // audio; other types are ignored.
                                    if (uri.getHost().equals("scgctoapppage")) {
                                        boolean isTitle = url.contains("#");
                                        Uri topicUri = Uri.parse(url.replace("#", ""));
                                        String image = topicUri.getQueryParameter("cover");
                                        String topicName = topicUri.getQueryParameter("title");
                                        int topicType = Integer.valueOf(topicUri.getQueryParameter("type"));
                                        String id = topicUri.getQueryParameter("topicId");
                                        if (isTitle) {
                                            topicName = "#" + topicName;
                                        }
                                        switch (topicType) {
                                            case 0: {
                                                TopicModel topicModel = new TopicModel();
                                                topicModel.setCover(image);
                                                try {
                                                    topicModel.setId(id);
                                                } catch (Exception e) {
                                                }
                                                topicModel.setName(topicName);
                                                pauseAudio();
                                                Intent intent = new Intent(NewsDetailAudioActivity.this, TopicDynamicActivity.class);
                                                intent.putExtra("topicModel", topicModel);
                                                startActivity(intent);
                                                break;
                                            }
                                            default:
                                                break;
                                        }
                                    } else {
                                        toH5(url);
                                    }
                                }
                            }
                        }
                    }
                }

                return true;
            }
        };
        // Each client is handed to the tracking SDK and then set on the WebView.
        TrackInstrument.setWebViewClient(web, webViewClient);
        web.setWebViewClient(webViewClient);

        WebChromeClient webChromeClient = new WebChromeClient() {

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin,
                                                           GeolocationPermissions.Callback callback) {
                // Geolocation prompts from the page are delegated to GpsWebUtil, which answers the
                // callback.
                GpsWebUtil.webRequestGps(NewsDetailAudioActivity.this, origin, callback);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                TrackInstrument.onProgressChanged(view,newProgress);
                super.onProgressChanged(view, newProgress);
            }
        };
        TrackInstrument.setWebChromeClient(web,webChromeClient);
        web.setWebChromeClient(webChromeClient);
        // Exposes the bridge object to page scripts under the name "jsObj".
        web.addJavascriptInterface(getHtmlObject(), "jsObj");
    }

    // 设置订阅UI
    private void setSubscriber() {
        // Updates both the body's subscribe button and the compact title bar button to the same
        // state.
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
     * Placeholder comment for instant feedback, with id "-1" and the current user's name and
     * avatar, inserted at the head of the list. The comment count is raised by one; with no social
     * data yet, the count shows "1".
     */
    private void commentFakeItem(String content) {
        binding.llNoComment.setVisibility(View.GONE);
        binding.rclComment.setVisibility(View.VISIBLE);

        NewUserBean user = new NewUserBean();
        user.setAvatar(UserManager.getInstance().getUser().getAvatar());
        user.setUserName(UserManager.getInstance().getUser().getNickName());
        user.setUserId(UserManager.getInstance().getUser().getUserId());

        NewsCommentBean bean = new NewsCommentBean();
        bean.setId("-1");
        bean.setCreateTime(TimeUtil.longToString(System.currentTimeMillis()));
        bean.setContent(content);
        bean.setUser(user);
        NewAllCommentsListVo commentModel = new NewAllCommentsListVo();
        commentModel.setComment(bean);

        if (mCommentModels == null) {
            mCommentModels = new ArrayList<>();
        }
        mCommentModels.add(0, commentModel);
        mFatherCommentAdapter.addData(mCommentModels);

        if (mNewsSocialBean != null) {
            mNewsSocialBean.setCommentCount(mNewsSocialBean.getCommentCount() + 1);
            setLikeUi(false);
        } else {
            binding.bottom.tvCommentNum.setText("1");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        pauseSpeak();
        pauseAudio();
    }

    private void pauseSpeak(){
        SpeechUtils.getInstance().stop();
        binding.pagListen.showIcon(true);
    }

    /**
     * Acts only on a playing player, so an unprepared or already paused player is left as is.
     */
    private void pauseAudio(){
        if (mAudioPlayer != null && mAudioPlayer.isPlaying()) {
            mAudioPlayer.pause();
            disdkAnimationPlay(false);
            binding.ivAudioButton.setImageResource(R.mipmap.ic_audio_play_news);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    // 申请悬浮窗权限
    private void requestAlertWindowPermission() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, 1);
    }

    /**
     * Requires a media URL on the list item. The floating window is reset and reopened with the
     * absolute media URL and the global video manager's current position.
     */
    private void showFloatWindow() {
        if (TextUtils.isEmpty(mNewsItemModel.getNewsMediaUrl())) return;
        if (FloatNewsWindow.getInstance().getWindowManager() == null) {
            FloatNewsWindow.getInstance().setWindowManager(new NewsWindowManager());
        }
        FloatNewsWindow.getInstance().dismiss();
        FloatNewsWindow.getInstance().setNewsItemModel(mNewsItemModel);
        long position = GSYVideoManager.instance().getCurrentPosition();
        View view = FloatNewsWindow.getInstance().initFloatView(this, UrlUtils.linkUrls(mNewsDetailBean.getNewsMediaUrl()), position);
        FloatNewsWindow.getInstance().getWindowManager().showFloatingWindowView(this, view);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            ConstantHolder.getInstance().setMute(false);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        EventBus.unregisterReceiver(mEventReceiver);
        SpeechUtils.getInstance().close();
        if (mAudioPlayer != null) {
            if (mAudioPlayer.isPlaying()) mAudioPlayer.stop();
            mAudioPlayer.release();
        }
        if (mNewsDetailBean != null && mStartReadTime != 0) {
            int readTime = (int) (System.currentTimeMillis() - mStartReadTime) / 1000;
            TrackLogRequest request = new TrackLogRequest(mNewsDetailBean.getNewsId(), ItemTypeEnum.NEWS.getValue(), readTime);
            Intent intent = getIntent();
            if(intent.getBooleanExtra("fromRecommend",false)) {
                request.setSourceType(1);
            }
            new UploadBehaviorThread("watch", request).start();
            TrackingExpendHelper.getInstance().startTrackingExpend("NewsContentExit", mNewsItemModel, readTime);
            if (readTime >= 3) {
                new FinishVideoThread(mNewsDetailBean.getNewsId(), false).start();
            }
            int commentCount = 0;
            if(mNewsSocialBean!=null){
                commentCount = mNewsSocialBean.getCommentCount();
            }
            mPresenter.saveHistory(commentCount, mNewsDetailBean, mNewsItemModel.getNewsUrl());
        }
        // Stops the static background animation and any running animated background, and cancels
        // the disk rotation.
        binding.pagStartBg.stop();
        if(animAudioBg!=null && animAudioBg.isRunning()) {
            animAudioBg.stop();
            animAudioBg = null;
        }
        if (mDiskAnimator != null) mDiskAnimator.cancel();
        super.onDestroy();
    }

    @Override
    protected int showFloatPod() {
        return 3;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !XPermissionUtils.hasFloatPermission(this)) {
                ToastUtils.showShort("未获得悬浮窗权限");
            } else {
                showFloatWindow();
            }
            super.onBackPressed();
        }
    }

    @Override
    public void changeFont(int size) {
        binding.scrollView.smoothScrollTo(0,0);
        appBarMove(0);
        if (mAudioPlayer != null) mAudioPlayer.pause();
        binding.seekBar.setProgress(0);
        Observable.timer(100, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(counter -> {
            recreate();
        });
    }

    @Override
    public void onCopyLink() {
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(mShareModel.getShareURL());
        ToastUtils.showShort(getString(R.string.copy_success));
    }

    @Override
    public void onCutScreen() {
        View v = getWindow().getDecorView();
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();
        mBitmapScreen = v.getDrawingCache();
        mBitmapFinalScreen = ImageUtil.addBitmapTwo(mBitmapScreen, mBitmapShareBottom);
        v.setDrawingCacheEnabled(false);
        v.destroyDrawingCache();
        new ShareScreenDialog(this,mBitmapFinalScreen,mShareModel).show();
    }

    @Override
    public void onHaibao() {
        if (TextUtils.isEmpty(mH5Url)) return;
        mPresenter.getReadContent(mH5Url, true);
    }

    @Override
    public void collect() {
        binding.bottom.ivCollectContainer.performClick();
    }

    @Override
    public void reportCall() {
        if (isLogin()) {
            // 显示举报弹窗
            ReportHelper.getInstance().showReportDialog(this, mNewsDetailBean.getNewsId(), 1);
        } else {
            toLogin();
        }
    }

    /**
     * Builds new slide and fade animators on every call; the rotation is one animator kept in
     * mDiskAnimator. When playing, the disk rotates one turn per 4 s without end, resuming where it
     * was paused, slides 22 dp right, and the animated background fades in while the static pag
     * background stops. On pause, the rotation pauses and the slide and fades run back over 500 ms.
     */
    private void disdkAnimationPlay(boolean isPlay) {
        // Created once and kept, so pause and resume continue from the current angle instead of
        // restarting at 0.
        if (mDiskAnimator == null) {
            mDiskAnimator = ObjectAnimator.ofFloat(binding.ivDisk, "Rotation", 0f, 360f).setDuration(4000);
            mDiskAnimator.setInterpolator(new LinearInterpolator());
            mDiskAnimator.setRepeatMode(ValueAnimator.RESTART);
            mDiskAnimator.setRepeatCount(ValueAnimator.INFINITE); //设置动画重复次数
        }
        ObjectAnimator animTranslation, animAlpha;
        // The animated background is read from the view each call, so onDestroy can stop the last
        // one used.
        animAudioBg = (AnimationDrawable) binding.imgAudioLayoutBg.getBackground();
        if (!isPlay) {
            animTranslation = ObjectAnimator.ofFloat(binding.ivDisk, "translationX",  ScreenUtils.getTrueDp(this,22), 0).setDuration(500);//控件移回自身位置
            binding.pagStartBg.setVisibility(View.VISIBLE);
            binding.pagStartBg.start();
            animAudioBg.stop();
            animAlpha = ObjectAnimator.ofFloat(binding.imgAudioLayoutBg, "alpha", 1, 0);//透明度渐变动画
            animAlpha.setDuration(500);
            animAlpha.start();
            mDiskAnimator.pause();
        } else {
            animTranslation = ObjectAnimator.ofFloat(binding.ivDisk, "translationX", 0, ScreenUtils.getTrueDp(this,22)).setDuration(500);
            binding.pagStartBg.setVisibility(View.INVISIBLE);
            binding.pagStartBg.stop();
            animAudioBg.start();
            animAlpha = ObjectAnimator.ofFloat(binding.imgAudioLayoutBg, "alpha", 0, 1);//透明度渐变动画
            animAlpha.setDuration(500);
            animAlpha.start();
            if (mDiskAnimator.isPaused()) mDiskAnimator.resume(); else mDiskAnimator.start();
        }
        // Starts the slide; the fade and rotation were started directly above.
        AnimatorSet as = new AnimatorSet();
        as.playTogether(animTranslation);
        as.start();
    }

    @Override
    public void toLogin() {
        loginResult.launch(new Intent(this, LoginActivity.class));
    }

    /**
     * Reacts only to subscription events for the creator shown here, taking the posted model and
     * redrawing the buttons; events for other creators and other actions are ignored.
     */
    private EventReceiver mEventReceiver = (action, bean) -> {
        switch (action) {
            case "event_vc_subscribe":
                CreatorModel creatorModelRecv = (CreatorModel) bean;
                if(mCreatorModel!=null && mCreatorModel.getVcId().equals(creatorModelRecv.getVcId())){
                    mCreatorModel = creatorModelRecv;
                    setSubscriber();
                }
                break;
        }
    };

    private void tracking(NewsItemModel newsItemModel){
        // Sends the detail-view event with the item's title, content type, scm and news id.
        AppLogUtils.builder().event("ContentDetailView",
                Tracking.ATTRIBUTE.PAGETITLE,newsItemModel.getNewsTitle(),
                Tracking.ATTRIBUTE.CONTENT_TYPE,ItemTypeEnum.NEWS.getDescription(),
                Tracking.ATTRIBUTE.SCM,newsItemModel.getFormatScm(),
                Tracking.ATTRIBUTE.NEWS_ID,newsItemModel.getNewsId());
    }

    @Override
    public void getVirtualSuccess(NewsVirtualBean newsVO) {

    }
}
