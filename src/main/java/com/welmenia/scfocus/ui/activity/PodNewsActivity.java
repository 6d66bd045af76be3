/*
 * Shows one podcast episode: a header built from the episode passed in the launch intent, then the
 * presenter's fuller detail with a timeline, an HTML body in a WebView, and a comment list.
 * initView fills the header from the intent extra and covers the screen with a skeleton, and
 * initData asks the presenter for detail and comments. The presenter answers through the contract
 * callbacks, which replace mPodEpisodeModel and refresh the views. Playback goes through the
 * shared MediaPlayerHelper singleton, and EventBus player events repaint the progress bars only
 * when the player's path equals this episode's file path. The receiver is registered in initView
 * and unregistered in onDestroy.
 */
package com.welmenia.scfocus.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.nd.android.commons.bus.EventBus;
import com.nd.android.commons.bus.EventReceiver;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.application.Constants;
import com.welmenia.scfocus.application.cache.SharedPreferencesUtil;
import com.welmenia.scfocus.beans.builder.H5Config;
import com.welmenia.scfocus.beans.model.ShareModel;
import com.welmenia.scfocus.beans.model.TopicModel;
import com.welmenia.scfocus.beans.pod.PodCommentModel;
import com.welmenia.scfocus.beans.pod.PodEpisodeModel;
import com.welmenia.scfocus.databinding.ActivityPodNewsBinding;
import com.welmenia.scfocus.player.MediaPlayerHelper;
import com.welmenia.scfocus.ui.activity.list.TopicDynamicActivity;
import com.welmenia.scfocus.ui.adapter.PodCommentAdapter;
import com.welmenia.scfocus.ui.adapter.PodTimeAdapter;
import com.welmenia.scfocus.ui.base.BaseMVPActivity;
import com.welmenia.scfocus.ui.dialog.CommentDialog;
import com.welmenia.scfocus.ui.dialog.ImgPreviewDialog;
import com.welmenia.scfocus.ui.dialog.ShareDialog;
import com.welmenia.scfocus.ui.presenter.PodPlayPresenter;
import com.welmenia.scfocus.ui.presenter.contract.PodPlayContract;
import com.welmenia.scfocus.utils.GpsWebUtil;
import com.welmenia.scfocus.utils.HtmlParseUtil;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.SkipUtil;
import com.welmenia.scfocus.utils.StringUtils;
import com.welmenia.scfocus.utils.TimeUtil;
import com.welmenia.scfocus.utils.UrlUtils;
import com.welmenia.scfocus.utils.UserManager;
import com.welmenia.scfocus.widget.decoration.LinearFirstLineDecoration;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for PodPlayPresenter and as the single click listener for every control wired
 * in initListener.
 */
public class PodNewsActivity extends BaseMVPActivity<PodPlayPresenter> implements PodPlayContract.View, View.OnClickListener {

    /**
     * Null until getCommentSuccess delivers a list or commentSuccess creates an empty one for the
     * first local comment.
     */
    private List<PodCommentModel> mPodCommentModels;
    private PodCommentAdapter mCommentAdapter;
    /**
     * Starts as the intent extra and is replaced by the server copy in getEpisodeDetailSuccess;
     * collectResult and likeResult write fav and like state back into it, so the next click sends
     * the opposite request.
     */
    private PodEpisodeModel mPodEpisodeModel;//播客详情
    /**
     * Shown in initView and on retry, hidden when the detail request succeeds or fails.
     */
    private SkeletonScreen skeletonScreen;
    /**
     * Its callback runs whenever LoginActivity returns, whatever the result code, and checks login
     * state itself before reloading the detail.
     */
    private ActivityResultLauncher<Intent> loginResult;//登录

    ActivityPodNewsBinding binding;
    /**
     * True while the collapsed header is showing; the scroll listener starts each animation once
     * per threshold crossing instead of on every scroll event.
     */
    private boolean mIsAniming;
    /**
     * Image URLs taken from the formatted HTML; HtmlcallJava2 searches this list to find the index
     * of a tapped image.
     */
    private ArrayList<String> mWebImages;

    @Override
    public View getLayoutRes() {
        // The binding is kept in a field because every other method reaches its views through it.
        binding = ActivityPodNewsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected PodPlayPresenter bindPresenter() {
        return new PodPlayPresenter();
    }

    /**
     * The extra key "data" is the one initView reads back with getSerializableExtra.
     */
    public static void startActivity(Context context,PodEpisodeModel podEpisodeModel){
        Intent intent=new Intent(context, PodNewsActivity.class);
        intent.putExtra("data",podEpisodeModel);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarTextBlack();
        EventBus.registerReceiver(mReceiver);
        // The extra must be present: this and later lines dereference mPodEpisodeModel without a
        // null check.
        mPodEpisodeModel = (PodEpisodeModel) getIntent().getSerializableExtra("data");
        binding.tvProgramName.setText(mPodEpisodeModel.getProgramName());
        binding.tvEpisodeName.setText(mPodEpisodeModel.getName());
        if (mPodEpisodeModel.getFile() != null) {
            // The file's duration is divided by 60 to get the minute count; when the file is null
            // the time text is left as it is.
            binding.tvTime.setText(mPodEpisodeModel.getFile().getDuration() / 60 + "分钟 · 发布于" + TimeUtil.string2text(mPodEpisodeModel.getPublishTime()));
        }
        ImageUtil.setNewsImage(this, mPodEpisodeModel.getCoverImg(), binding.ivCover);
        mCommentAdapter = new PodCommentAdapter(this);
        binding.rclComment.setLayoutManager(new LinearLayoutManager(this));
        binding.rclComment.setAdapter(mCommentAdapter);
        // The loading layout covers rootView until a detail callback hides it.
        skeletonScreen = Skeleton.bind(binding.rootView)
                .load(R.layout.loading_news_detail)
                .color(R.color.bg_skeleton_move)
                .show();
    }

    @Override
    protected void initData() {
        // Both requests use the id of the current model; onClick's retry path calls this method
        // again.
        mPresenter.getEpisodeDetail(mPodEpisodeModel.getId());
        mPresenter.getComment(mPodEpisodeModel.getId());
    }

    @Override
    protected void initListener() {
        // Registered once here; launching it from the collect or like branch sends the user to
        // login, and on return the detail is fetched again so the fav and like state belong to
        // that user.
        loginResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (isLogin()) {
                mPresenter.getEpisodeDetail(mPodEpisodeModel.getId());
            }
        });
        binding.llProgram.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.ivTopPlay.setOnClickListener(this);
        binding.ivPlay.setOnClickListener(this);
        binding.ivCollect.setOnClickListener(this);
        binding.pagLike.setOnClickListener(this);
        binding.ivShare.setOnClickListener(this);
        // mLlNoData is the failure view shown by getEpisodeFail; tapping it retries the load.
        mLlNoData.setOnClickListener(this);
        binding.tvInputComment.setOnClickListener(this);
        //监听滑动
        binding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The threshold is the bottom edge of the episode title plus 16dp. For example, with
            // the title at y=300px, a height of 60px and 16dp equal to 48px, the header collapses
            // once scrollY passes 408px.
            if (scrollY > binding.tvEpisodeName.getY() + binding.tvEpisodeName.getHeight() + ScreenUtils.getTrueDp(this, 16)) {
                if (!mIsAniming) {
                    mIsAniming = true;
                    binding.tvTopTitle.animate().alpha(1).setDuration(200);
                    // Slides the top play button 40dp to the left; the else branch moves it back
                    // to zero.
                    binding.rlTopPlay.animate().translationX(-ScreenUtils.getTrueDp(this, 40)).setDuration(200);
                }
            } else {
                if (mIsAniming) {
                    mIsAniming = false;
                    binding.tvTopTitle.animate().alpha(0).setDuration(200);
                    binding.rlTopPlay.animate().translationX(-ScreenUtils.getTrueDp(this, 0)).setDuration(200);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The click is reported to tracking before any branch runs.
        TrackInstrument.trackViewOnClick(v);
        if (v == binding.ivPlay || v == binding.ivTopPlay) {
            // The player's source is replaced only when it holds another path, so pressing play on
            // the loaded episode resumes instead of restarting. This branch needs both the player
            // path and the episode file to be non-null.
            if (!MediaPlayerHelper.getInstance().getPath().equals(mPodEpisodeModel.getFile().getPath())) {
                MediaPlayerHelper.getInstance().setPath(mPodEpisodeModel);
            }
            // The ic_pod_pause_* icons are shown while stopped and the ic_pod_play_* icons while
            // playing, the same pairing used by setStart, setProgress and setComplete.
            if (MediaPlayerHelper.getInstance().isPlaying()) {
                MediaPlayerHelper.getInstance().pause(true);
                binding.ivPlay.setImageResource(R.mipmap.ic_pod_pause_blue);
                binding.ivTopPlay.setImageResource(R.mipmap.ic_pod_pause_circle);
            } else {
                MediaPlayerHelper.getInstance().startPlay(true);
                binding.ivPlay.setImageResource(R.mipmap.ic_pod_play_blue);
                binding.ivTopPlay.setImageResource(R.mipmap.ic_pod_play_circle);
            }
        } else if (v == binding.ivCollect) {//收藏
            if (isLogin()) {
                // Before the detail arrives the community state may be null, and the click then
                // does nothing. Otherwise it sends the opposite of the current fav flag, and the
                // icon changes only when collectResult is called back.
                if (mPodEpisodeModel.getUserCommunity() != null) {
                    if (mPodEpisodeModel.getUserCommunity().isFav()) {
                        mPresenter.collectPod(false, mPodEpisodeModel.getId());
                    } else {
                        mPresenter.collectPod(true, mPodEpisodeModel.getId());
                    }
                }
            } else {
                loginResult.launch(new Intent(this, LoginActivity.class));
            }
        } else if (v == binding.pagLike) {//点赞
            if (isLogin()) {
                // Same pattern as collect: the request asks for the opposite of the stored like
                // flag, and likeResult later updates the animation and count.
                if (mPodEpisodeModel.getUserCommunity() != null) {
                    if (mPodEpisodeModel.getUserCommunity().isLike()) {
                        mPresenter.likePod(false, mPodEpisodeModel.getId());
                    } else {
                        mPresenter.likePod(true, mPodEpisodeModel.getId());
                    }
                }
            } else {
                loginResult.launch(new Intent(this, LoginActivity.class));
            }
        } else if (v == binding.tvInputComment) {//评论
            // The dialog's callback sends the typed text; commentSuccess adds it to the list
            // locally once the server accepts it.
            CommentDialog dialog = new CommentDialog(this, null,
                    content -> mPresenter.sendComment(mPodEpisodeModel.getId(), content));
            dialog.show();
        } else if (v == binding.ivBack) {//返回
            finish();
        } else if (v == binding.llProgram) {//播客专辑
            if (mPodEpisodeModel != null) {
                PodProgramActivity.startActivity(this, mPodEpisodeModel.getProgramId());
            }
        } else if (v == mLlNoData) {//无数据重新加载
            // Retry hides the failure view, shows the skeleton again and reruns both requests.
            mLlNoData.setVisibility(View.GONE);
            skeletonScreen.show();
            initData();
        } else if (v == binding.ivShare) {//分享
            // In this class mShareModel is built in getEpisodeDetailSuccess, so sharing does
            // nothing until the detail has loaded.
            if (mShareModel != null) {
                ShareDialog shareDialog = new ShareDialog(this, true, mShareModel);
                shareDialog.show();
            }
        }
    }

    /**
     * Maps three player event ids to repaint methods; any other id and the data argument are
     * ignored.
     */
    private EventReceiver mReceiver = (eventId, data) -> {
        if (eventId.equals("event_media_play")) {
            setStart();
        } else if (eventId.equals("event_media_progress")) {
            setProgress();
        } else if (eventId.equals("event_media_complete")) {
            setComplete();
        }
    };

    @Override
    public void getContentSuccess(String html) {

    }

    @Override
    public void getEpisodeDetailSuccess(PodEpisodeModel podEpisodeModel) {
        // The share link is POD_SHARE_H5_PATH with the episode id appended.
        mShareModel = new ShareModel(podEpisodeModel.getId(), podEpisodeModel.getName(), podEpisodeModel.getCoverImg(), Constants.POD_SHARE_H5_PATH + podEpisodeModel.getId());
        skeletonScreen.hide();
        // From here on, clicks and player checks use the server copy instead of the intent extra.
        mPodEpisodeModel = podEpisodeModel;
        //初始化时间轴
        if (ListUtils.isListValued(podEpisodeModel.getTimeline())) {
            PodTimeAdapter timeAdapter = new PodTimeAdapter(this, podEpisodeModel.getTimeline());
            binding.rclTime.setLayoutManager(new LinearLayoutManager(this));
            // The decoration is added only once, because this callback can run again (after login
            // or retry) and each add would stack more spacing.
            if (binding.rclTime.getItemDecorationCount() == 0) {
                binding.rclTime.addItemDecoration(new LinearFirstLineDecoration(ScreenUtils.getTrueDp(this, 24), ScreenUtils.getTrueDp(this, 8)));
            }
            binding.rclTime.setAdapter(timeAdapter);
            // The adapter's click value goes straight to seekTo, then playback starts on whatever
            // source the player holds.
            timeAdapter.setOnItemClickListener(position -> {
                MediaPlayerHelper.getInstance().seekTo(position);
                MediaPlayerHelper.getInstance().startPlay(true);
            });
            binding.rclTime.setVisibility(View.VISIBLE);
            binding.llNoTime.setVisibility(View.GONE);
        } else {
            binding.rclTime.setVisibility(View.GONE);
            binding.llNoTime.setVisibility(View.VISIBLE);
        }
        binding.tvEpisodeName.setText(podEpisodeModel.getName());
        if (podEpisodeModel.getFile() != null) {
            binding.tvTime.setText(podEpisodeModel.getFile().getDuration() / 60 + "分钟 · 发布于" + TimeUtil.string2text(podEpisodeModel.getPublishTime()));
        }
        ImageUtil.setNewsImage(this, mPodEpisodeModel.getCoverImg(), binding.ivCover);
        binding.tvTopTitle.setText(podEpisodeModel.getName());
        binding.tvProgramName.setText(podEpisodeModel.getProgramName());
        // Unlike onClick, this path assumes the detail always carries a non-null community object.
        collectResult(podEpisodeModel.getUserCommunity().isFav());
        // upState is false so the count is not adjusted; the next lines set it from the server
        // value.
        likeResult(podEpisodeModel.getUserCommunity().isLike(), false);
        binding.tvLikeNum.setVisibility(View.VISIBLE);
        binding.tvLikeNum.setText(StringUtils.getNum999(this, podEpisodeModel.getUserCommunity().getLikeCount()));
        // The WebView is set up and loaded only when the episode has HTML; an empty body leaves it
        // untouched.
        if (!TextUtils.isEmpty(podEpisodeModel.getHtml())) {
            mHtml = formatHtml(podEpisodeModel.getHtml());
            // Images are parsed from the formatted markup, the same text the WebView loads, so the
            // bridge compares against the URLs the page holds.
            mWebImages = HtmlParseUtil.parseImages(mHtml);
            CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webview, true);
            initWebView(binding.webview);
            // The base URL gives relative links in the markup a root; the history URL is left
            // empty.
            binding.webview.loadDataWithBaseURL(
                    ConstantHolder.ST_BASE_URL,
                    mHtml,
                    "text/html",
                    "utf-8",
                    "");
        }
    }

    private String mHtml;

    /**
     * Rewrites the body before loading: img sources via takeImgSrc, then a font stylesheet link
     * inserted after every "<head>", since String.replace changes all occurrences.
     */
    private String formatHtml(String html) {
        String temp = HtmlParseUtil.takeImgSrc(html)
                .replace(
                        "<head>",
                        "<head>"
                                + " <link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/webFont.css\">");
        String holder = "ic_holder_16_9.png";
        // In dark mode the placeholder image switches to the dark variant and a dark stylesheet is
        // added after the font one.
        if (isDarkMode()) {
            holder = "ic_holder_16_9_dark.png";
            temp = temp.replace("<head>", "<head>"
                    + " <link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/dark.css\">");
            // The lookbehind accepts "color: rgb(" only at the start or after a character that is
            // neither "-" nor a word character. So "color: rgb(10, 20, 30)" becomes "color:
            // rgb(255, 255, 255)", while "background-color: rgb(10, 20, 30)" is left alone.
            temp = temp.replaceAll("(?<=(?:^|[^-\\w])color: rgb\\()[^\\)]+", "255, 255, 255");
        }
        // Markup containing "special_content" skips lazy loading. Otherwise each of the three
        // replaceAll calls inserts its script just before "</body>", giving jquery, then the
        // lazyload plugin, then the init script in that order. The "\\$" becomes "\$" in the
        // replacement, which replaceAll emits as a literal "$"; a bare "$" would be read as a
        // group reference.
        if (!temp.contains("special_content")) {
            temp = temp.replaceAll("</body>",
                    "<script src='file:///android_asset/web/jquery.min.js'></script></body>")
                    .replaceAll("</body>",
                            "<script src='file:///android_asset/web/jquery.lazyload.js'></script></body>")
                    .replaceAll("</body>",
                            " <script type='text/javascript'>" +
                                    "jQuery(document).ready(function(){" +
                                    "\\$(\"img\").lazyload({" +
                                    "placeholder : 'file:///android_asset/web/" + holder + "'," +
                                    "threshold : 0," +
                                    "effect: \"fadeIn\"," +
                                    "skip_invisible : true" +
                                    "});" +
                                    "});" +
                                    "</script>" +
                                    "</body>");
        }
        return temp;
    }


    private void initWebView(WebView webView) {
        // Alpha 1 out of 255 gives an almost fully transparent background.
        webView.setBackgroundColor(Color.argb(1, 0, 0, 0));

        WebSettings setting = webView.getSettings();
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        setting.setJavaScriptEnabled(true);
        setting.setGeolocationEnabled(true);
        setting.setDomStorageEnabled(true);
        setting.setDefaultTextEncodingName("utf-8");
        // Text zoom comes from the "font_key" preference with SMALL_FONT as default; the cast
        // needs the stored value to be an Integer.
        setting.setTextZoom((Integer) SharedPreferencesUtil.getParam(this,
                "font_key", Constants.SMALL_FONT));
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        setting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } else if (url.startsWith("http://") || url.startsWith("https://")) {
                    // Links that UrlUtils.isWebFilePath accepts open in an H5 page at the viewer
                    // address, with the original link passed as its "url" parameter.
                    if (UrlUtils.isWebFilePath(url)) {
                        SkipUtil.skipToH5Page(PodNewsActivity.this, UrlUtils.addParam("http://files.example/webview_office/", "url", url));
                        return true;
                    }
                    if (!TextUtils.isEmpty(url)) {
                        // A ".json" link without a query string opens as a news page.
                        if (url.endsWith(".json") && !url.contains("?")) {
                            SkipUtil.skipToNewsPage(PodNewsActivity.this, url);
                            return true;
                        }
                        Uri parse = Uri.parse(url);
                        // The host "scgctoapppage" marks an in-app jump whose target is read from
                        // its query parameters; any other http(s) link opens in the H5 page.
                        if (parse.getHost().equals("scgctoapppage")) {
                            boolean showCursor = false;
                            // A "#" anywhere in the link is stripped before parsing, and it adds
                            // "#" in front of the title. For example, a link ending
                            // "?type=0&title=abc#" yields the title "#abc".
                            if (url.contains("#")) {
                                showCursor = true;
                            }
                            String formatUrl = url.replace("#", "");
                            Uri buildUri = Uri.parse(formatUrl);
                            String cover = buildUri.getQueryParameter("cover");
                            String title = buildUri.getQueryParameter("title");
                            // type must be a decimal integer; a missing or non-numeric value makes
                            // Integer.valueOf throw.
                            int type = Integer.valueOf(buildUri.getQueryParameter("type"));
                            String topicId = buildUri.getQueryParameter("topicId");
                            if (showCursor) {
                                title = "#" + title;
                            }
                            // Only type 0 (topic) leads anywhere; other types do nothing.
                            if (type == 0) { //跳转话题页面
                                TopicModel topicModel = new TopicModel();
                                topicModel.setCover(cover);
                                try {
                                    topicModel.setId(topicId);
                                } catch (Exception e) {
                                }
                                topicModel.setName(title);
                                Intent intent = new Intent(PodNewsActivity.this, TopicDynamicActivity.class);
                                intent.putExtra("topicModel", topicModel);
                                startActivity(intent);
                            }
                        } else {
                            toH5(url);
                        }
                    }
                    return true;
                }
                return true;
            }
        };
        // The tracking SDK is handed the client first, then the same client is installed on the
        // WebView.
        TrackInstrument.setWebViewClient(webView,webViewClient);
        webView.setWebViewClient(webViewClient);
        WebChromeClient webChromeClient=new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin,
                                                           GeolocationPermissions.Callback callback) {
                //定位权限
                GpsWebUtil.webRequestGps(PodNewsActivity.this, origin, callback);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                TrackInstrument.onProgressChanged(view,newProgress);
                super.onProgressChanged(view, newProgress);
            }
        };
        TrackInstrument.setWebChromeClient(webView,webChromeClient);
        webView.setWebChromeClient(webChromeClient);
        // 注入
        webView.addJavascriptInterface(getHtmlObject(), "jsObj");
        // A long press on an image or image link opens the preview for the URL in getExtra and
        // consumes the event. Other hits return false so default handling runs.
        webView.setOnLongClickListener(v -> {
            //获取点击中心,判断点击的是否是图片
            WebView.HitTestResult result = webView.getHitTestResult();
            if (result.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                    result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                //获取图片的路径
                String saveImgUrl = result.getExtra();
                new ImgPreviewDialog(PodNewsActivity.this, saveImgUrl).show();
                return true;
            }
            return false;
        });
    }

    /**
     * HtmlcallJava2 URL-decodes its argument, normalises it with linkUrls and scans mWebImages for
     * the first equal entry. An empty argument, an empty image list or no match leaves index at -1
     * and shows the data_wrong toast; otherwise the preview opens at that index. The return value
     * is the input with "java" in front.
     */
    private Object getHtmlObject() {
        return new Object() {
            @JavascriptInterface
            public String HtmlcallJava2(String html) {
                int index = -1;
                if (!TextUtils.isEmpty(html) && ListUtils.isListValued(mWebImages)) {
                    String imageUrl = UrlUtils.linkUrls(URLDecoder.decode(html));
                    for (int i = 0; i < mWebImages.size(); i++) {
                        if (TextUtils.equals(imageUrl, mWebImages.get(i))) {
                            index = i;
                            break;
                        }
                    }
                }
                if (index < 0) {
                    Toast.makeText(PodNewsActivity.this,
                            getString(R.string.data_wrong), Toast.LENGTH_SHORT).show();
                } else {
                    ImageUtil.setImageListPreview(PodNewsActivity.this, mWebImages, index);
                }
                return "java" + html;
            }
        };
    }

    /**
     * Empty URLs are ignored; others open in the in-app H5 page.
     */
    private void toH5(String url) {
        if (!TextUtils.isEmpty(url)) {
            SkipUtil.skipToH5Page(this, new H5Config.Builder().setUrl(url).build());
        }
    }

    @Override
    public void getCommentSuccess(List<PodCommentModel> podCommentModels) {
        this.mPodCommentModels = podCommentModels;
        mCommentAdapter.setData(mPodCommentModels);
        binding.llNoComment.setVisibility(View.GONE);
        binding.tvCommentNum.setVisibility(View.VISIBLE);
        binding.tvCommentNum.setText(StringUtils.getNum999(this, mPodCommentModels.size()));
    }

    @Override
    public void getCommentFail() {
        // Failure only shows the empty view and leaves any earlier list in place.
        binding.llNoComment.setVisibility(View.VISIBLE);
    }

    @Override
    public void commentSuccess(String content) {//发表评论成功
        binding.rclComment.setVisibility(View.VISIBLE);
        binding.llNoComment.setVisibility(View.GONE);
        if (mPodCommentModels == null) {
            mPodCommentModels = new ArrayList<>();
        }
        PodCommentModel podCommentModel = new PodCommentModel();
        podCommentModel.setText(content);
        podCommentModel.setNickname(UserManager.getInstance().getUser().getNickName());
        podCommentModel.setAddtime(TimeUtil.longToString(System.currentTimeMillis()));
        podCommentModel.setHeadImg(UserManager.getInstance().getUser().getAvatar());
        mPodCommentModels.add(0, podCommentModel);
        mCommentAdapter.addData(mPodCommentModels);
        binding.rclComment.scrollToPosition(0);
    }

    @Override
    public void collectResult(boolean collect) {//收藏
        if (mPodEpisodeModel.getUserCommunity() != null) {
            mPodEpisodeModel.getUserCommunity().setFav(collect);
        }
        if (collect) {
            binding.ivCollect.setResId(R.mipmap.ic_collected);
        } else {
            binding.ivCollect.setResId(R.mipmap.ic_collect);
        }
    }

    @Override
    public void likeResult(boolean like, boolean upState) {//点赞
        if (mPodEpisodeModel.getUserCommunity() != null) {
            mPodEpisodeModel.getUserCommunity().setLike(like);
        }
        if (like) {
            binding.pagLike.setLastFrame();
        } else {
            binding.pagLike.setFirstFrame();
        }

        if (upState) {
            int likeNum = mPodEpisodeModel.getUserCommunity().getLikeCount();
            if (like) {
                likeNum += 1;
            } else {
                likeNum -= 1;
            }
            mPodEpisodeModel.getUserCommunity().setLikeCount(likeNum);
            binding.tvLikeNum.setText(StringUtils.getNum999(this, likeNum));
        }
    }


    @Override
    public void getEpisodeFail() {
        skeletonScreen.hide();
        mLlNoData.setVisibility(View.VISIBLE);
    }

    /**
     * The guard in each player repaint method ignores events for another episode, so this screen's
     * bars move only for its own file. This one resets both bars to zero and shows the playing
     * icons.
     */
    private void setStart() {
        if (mPodEpisodeModel.getFile() != null && MediaPlayerHelper.getInstance().getPath().equals(mPodEpisodeModel.getFile().getPath())) {
            binding.progress.setProgress(0f);
            binding.topProgress.setProgress(0f);
            binding.ivPlay.setImageResource(R.mipmap.ic_pod_play_blue);
            binding.ivTopPlay.setImageResource(R.mipmap.ic_pod_play_circle);
        }
    }

    private void setProgress() {
        if (mPodEpisodeModel.getFile() != null && MediaPlayerHelper.getInstance().getPath().equals(mPodEpisodeModel.getFile().getPath())) {
            // Both bars take the player's current position and duration on each progress event.
            binding.progress.setProgress(MediaPlayerHelper.getInstance().getCurrentPosition(), MediaPlayerHelper.getInstance().getDuration());
            binding.topProgress.setProgress(MediaPlayerHelper.getInstance().getCurrentPosition(), MediaPlayerHelper.getInstance().getDuration());
            binding.ivPlay.setImageResource(R.mipmap.ic_pod_play_blue);
            binding.ivTopPlay.setImageResource(R.mipmap.ic_pod_play_circle);
        }
    }

    private void setComplete() {
        if (mPodEpisodeModel.getFile() != null && MediaPlayerHelper.getInstance().getPath().equals(mPodEpisodeModel.getFile().getPath())) {
            // Completion fills both bars and switches back to the stopped icons.
            binding.progress.setProgress(1f);
            binding.topProgress.setProgress(1f);
            binding.ivPlay.setImageResource(R.mipmap.ic_pod_pause_blue);
            binding.ivTopPlay.setImageResource(R.mipmap.ic_pod_pause_circle);
        }
    }

    @Override
    protected int showFloatPod() {
        return 2;
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in initView.
        super.onDestroy();
        EventBus.unregisterReceiver(mReceiver);
    }
}
