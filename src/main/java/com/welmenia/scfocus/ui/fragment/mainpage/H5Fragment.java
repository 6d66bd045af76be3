/*
 * Shows a web page in an X5 WebView inside a fragment. It takes an "id" argument and asks the
 * presenter for the page link. On success it adds a dark-mode flag, and for accepted hosts while
 * logged in a token and device id, then loads the page. WebView client callbacks switch between
 * the loading spinner, the WebView and the empty/retry view, using isLoadSuccess and isLoadFinish.
 * Two JavaScript bridges let the page ask for login, sharing and touch focus, and swipe direction
 * is posted as "event_focus_web" so outer containers know who handles the gesture.
 */
package com.welmenia.scfocus.ui.fragment.mainpage;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.nd.android.commons.bus.EventBus;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.BaseApplication;
import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.beans.JSBeans;
import com.welmenia.scfocus.beans.model.ShareModel;
import com.welmenia.scfocus.databinding.FragmentH5Binding;
import com.welmenia.scfocus.ui.activity.H5NormalActivity;
import com.welmenia.scfocus.ui.activity.LoginActivity;
import com.welmenia.scfocus.ui.adapter.MainPageFragmentAdapter;
import com.welmenia.scfocus.ui.adapter.listener.VideoContainerFragmentAdapter;
import com.welmenia.scfocus.ui.base.BaseMVPFragment;
import com.welmenia.scfocus.ui.dialog.ShareDialog;
import com.welmenia.scfocus.ui.fragment.AudioContainerFragment;
import com.welmenia.scfocus.ui.fragment.MainPageFragment;
import com.welmenia.scfocus.ui.fragment.VideoContainerFragment;
import com.welmenia.scfocus.ui.listener.FragmentCallback;
import com.welmenia.scfocus.ui.presenter.H5FragmentPresenter;
import com.welmenia.scfocus.ui.presenter.contract.H5FragmentContract;
import com.welmenia.scfocus.utils.ColumnUtil;
import com.welmenia.scfocus.utils.CustomJsBridge;
import com.welmenia.scfocus.utils.GpsWebUtil;
import com.welmenia.scfocus.utils.GsonUtil;
import com.welmenia.scfocus.utils.MyWebChromeClient;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.SkipUtil;
import com.welmenia.scfocus.utils.StringUtils;
import com.welmenia.scfocus.utils.UrlUtils;
import com.welmenia.scfocus.utils.UserManager;
import com.welmenia.scfocus.utils.XPermissionUtils;
import com.welmenia.scfocus.webview.JsBridgeUtil;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as the presenter's view, through getH5LinkSuccess and getH5LinkFail, and as a
 * FragmentCallback, so a parent container can pass on its visibility changes.
 */
public class H5Fragment extends BaseMVPFragment<H5FragmentPresenter> implements H5FragmentContract.View, FragmentCallback {
   
    /**
     * Set true once a drag in one gesture is more vertical than horizontal, or when the page calls
     * focusWeb. While it is true, move events post nothing more, and ACTION_UP clears it.
     */
    private boolean mFocusWeb;//记录web界面是否获得焦点
    /**
     * onPageStarted resets both flags for every navigation. A main-frame error before finishing
     * clears isLoadSuccess, so onPageFinished will not reveal the WebView. Once isLoadFinish is
     * true, later errors no longer swap in the empty view.
     */
    private boolean isLoadSuccess = true;
    private boolean isLoadFinish = false;
    /**
     * The "id" argument sent to the presenter. When it is empty, no link request is made and the
     * spinner stays up.
     */
    private String mJsonUrl;
    /**
     * The page address. It is rewritten in place by getH5LinkSuccess, loadWeb and the login
     * result, each adding parameters to its current value.
     */
    private String mUrl;
    /**
     * The last Referer header seen in shouldInterceptRequest. It is sent as "referer" on later
     * in-page navigations.
     */
    private String mReffer;
    /**
     * Stays null until the link arrives, so every share path checks it first. Its title and URL
     * are then updated from page titles, navigations and the page's share data.
     */
    private ShareModel mShareModel;
    FragmentH5Binding binding;
    /**
     * Inflated once and then added to or removed from rootView, never re-created.
     */
    public View loadingView;

    /**
     * Registered in onViewCreated, which runs before the fragment starts, as the Activity Result
     * API requires.
     */
    private ActivityResultLauncher<Intent> loginResult;

    @Override
    protected H5FragmentPresenter bindPresenter() {
        return new H5FragmentPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The loading view is prepared here, before initView shows it, because showLoadingView
        // reads it without a null check.
        binding = FragmentH5Binding.inflate(inflater, container, false);
        initLoadView();
        Bundle bundle = getArguments();
        if (bundle != null) {
            mJsonUrl = bundle.getString("id");
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        // The top spacer height is the status bar height plus ScreenUtils.getTrueDp for 106, so
        // the web content starts below that band.
        binding.topMarginView.getLayoutParams().height = ScreenUtils.getStatusBarHeight(getActivity()) + ScreenUtils.getTrueDp(getActivity(), 106);
        // Shows the spinner and hides the WebView until onPageFinished confirms a full, error-free
        // load.
        showLoadingView();
        if (!TextUtils.isEmpty(mJsonUrl))
            mPresenter.getH5Link(mJsonUrl);
        binding.webViewH5.setVisibility(View.GONE);
        // The retry view requests the link again, restores the spinner and shows the WebView. A
        // new main-frame error hides it once more.
        binding.empty.llNoData.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(mJsonUrl))
                mPresenter.getH5Link(mJsonUrl);
            showLoadingView();
            binding.empty.llNoData.setVisibility(View.GONE);
            binding.webViewH5.setVisibility(View.VISIBLE);
        });
        // The result code is ignored; only the login state after returning decides whether to
        // reload. Token and deviceId are added only when acceptsToken passes for the current URL.
        loginResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (UserManager.getInstance().isLoginS()) {
                if (acceptsToken(mUrl)) {
                    String token = UserManager.getInstance().getToken();
                    mUrl = UrlUtils.addParam(mUrl, "token", token);
                    mUrl = UrlUtils.addParam(mUrl, "deviceId", ConstantHolder.getInstance().getDeviceId());
                }
                // Every WebView load in this class is paired with a TrackInstrument.loadUrl call
                // just before it, with the same URL. Keep them paired when adding new loads.
                TrackInstrument.loadUrl(binding.webViewH5, mUrl);
                binding.webViewH5.loadUrl(mUrl);
            }
        });
    }

    @Override
    public void getH5LinkSuccess(String url) {
        // The normalized path gets isDark=1 in dark mode and isDark=0 otherwise. The share model
        // is built from this URL before startWebLogic, so the web callbacks can update it.
        mUrl = StringUtils.getH5Path(url);
        mUrl = UrlUtils.addParam(mUrl, "isDark", isDarkMode() ? 1 : 0);
        mShareModel = new ShareModel("", null, mUrl);
        startWebLogic();
    }

    /**
     * Installs the touch listener, clients, download handler, bridges and settings on the WebView,
     * then starts the load. It runs again on each successful link result and replaces the earlier
     * listeners.
     */
    private void startWebLogic() {
        // Returns false for every event, so the WebView still scrolls and clicks normally; the
        // listener only watches the gesture.
        binding.webViewH5.setOnTouchListener(new View.OnTouchListener() {
            private float downX = 0;
            private float downY = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                float curX;
                float curY;
                curX = event.getX();
                curY = event.getY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = curX;
                        downY = curY;
                        break;
                    // Example: a drag from (100,100) to (110,160) gives x 10 and y 60, so 10 < 60
                    // posts true and sets mFocusWeb. A drag to (160,110) posts false on every move
                    // event, because mFocusWeb stays false. Equal distances count as horizontal.
                    case MotionEvent.ACTION_MOVE:
                        float yDistance = curY - downY;
                        float xDistance = curX - downX;
                        if (!mFocusWeb) {
                            if (Math.abs(xDistance) < Math.abs(yDistance)) {
                                Log.e("swd", "focus true");
                                EventBus.postEvent("event_focus_web", true);
                                mFocusWeb = true;
                            } else {
                                Log.e("swd", "focus false");
                                EventBus.postEvent("event_focus_web", false);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // Only ACTION_UP clears the flag, so after ACTION_CANCEL it stays set
                        // until the next gesture's up event.
                        mFocusWeb = false;
                        break;
                }

                return false;
            }
        });
        // 允许第三方cookie
        CookieManager cookieManager = CookieManager.getInstance();
        // Third-party cookies are allowed for this WebView only, so embedded pages on other
        // domains keep their sessions.
        cookieManager.setAcceptThirdPartyCookies(binding.webViewH5, true);
        binding.webViewH5.setWebChromeClient(new MyWebChromeClient() {

            // Holds the fullscreen callback from onShowCustomView, so onHideCustomView can tell
            // the page the custom view closed.
            IX5WebChromeClient.CustomViewCallback callback;

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                // Only a request for exactly the audio-capture resource is handled. Any other
                // request, or audio together with other resources, is neither granted nor denied
                // here.
                if (request.getResources().length == 1 && request.getResources()[0].equals(
                        "android.webkit.resource.AUDIO_CAPTURE")) {
                    // If the app holds RECORD_AUDIO, or the user grants it, the page gets the
                    // resources it asked for. A denial goes to XPermissionUtils.permissionDenied
                    // with the alwaysDenied flag.
                    XPermissionUtils.requestPermissions(getActivity(), 4,
                            new String[]{Manifest.permission.RECORD_AUDIO}, new XPermissionUtils.OnPermissionListener() {
                                @Override
                                public void onPermissionGranted() {
                                    request.grant(request.getResources());
                                }

                                @Override
                                public void onPermissionDenied(String[] deniedPermissions, boolean alwaysDenied) {
                                    XPermissionUtils.permissionDenied(alwaysDenied, getActivity());
                                }
                            });
                }
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin,
                                                           GeolocationPermissionsCallback callback) {
                // Location prompts from the page go to GpsWebUtil, together with the page origin
                // and the callback that answers the WebView.
                GpsWebUtil.webRequestGps(getActivity(), origin, callback);
            }

            @Override
            public boolean onJsConfirm(WebView webView, String url, String message, JsResult jsResult) {
                return super.onJsConfirm(webView, url, message, jsResult);
            }

            @Override
            public void onHideCustomView() {
                // The page is told first that the custom view is gone. Portrait orientation and
                // the window flags are restored only when the fullscreen container exists.
                if (callback != null)
                    callback.onCustomViewHidden();
                if (binding.flWebView == null) {
                    super.onHideCustomView();
                    return;
                }
                binding.flWebView.removeAllViews();
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                binding.flWebView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                // super runs first and then the callback is stored. The video view moves into
                // flWebView, and the screen turns landscape and fullscreen.
                super.onShowCustomView(view, customViewCallback);
                callback = customViewCallback;
                if (binding.flWebView == null) {
                    return;
                }
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                binding.flWebView.addView(view);
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                binding.flWebView.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
                return super.onJsAlert(webView, url, message, jsResult);
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                // A non-empty page title replaces the share title, which starts empty. Share data
                // sent later by the page through toShare can override it again.
                if (!TextUtils.isEmpty(title) && mShareModel != null) {
                    mShareModel.setShareTitle(title);
                }
            }
        });
        // Downloads are not handled in the app; each one is passed to an outside app with
        // ACTION_VIEW.
        binding.webViewH5.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        });
        binding.webViewH5.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                // Only main-frame failures before the page finishes switch to the empty view.
                // Failed images, scripts and other subresources are ignored.
                if (webResourceRequest.isForMainFrame()) {
                    if (!isLoadFinish) {
                        binding.empty.llNoData.setVisibility(View.VISIBLE);
                        closeLoadView();
                        binding.webViewH5.setVisibility(View.GONE);
                        isLoadSuccess = false;
                    }
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // From Android M on, the request-based overload above handles errors, so this
                // older callback returns early and the same failure is not handled twice.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return;
                }
                if (!isLoadFinish) {
                    binding.empty.llNoData.setVisibility(View.VISIBLE);
                    closeLoadView();
                    binding.webViewH5.setVisibility(View.GONE);
                    isLoadSuccess = false;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                isLoadSuccess = true;
                isLoadFinish = false;
            }

            // Always returns true, so the WebView never navigates by itself. Every allowed http(s)
            // link is loaded here by hand, and every other scheme either goes to an outside app or
            // is dropped.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    // File links open in a separate H5 page, through the preview address with the
                    // original link as its "url" parameter. This WebView stays where it is.
                    if (UrlUtils.isWebFilePath(url)) {
                        // 文件链接交给在线预览页面打开
                        url = UrlUtils.addParam("http://office-preview.example/webview_office/", "url", url);
                        SkipUtil.skipToH5Page(getActivity(), url);
                    } else {
                        // The share URL follows in-page navigation, passed through
                        // UrlUtils.linkUrls.
                        if (mShareModel != null)
                            mShareModel.setShareURL(UrlUtils.linkUrls(url));
                        try {
                            // The referer from the last intercepted request is forwarded. If it is
                            // empty, the map stays empty. If loading with headers throws, the
                            // catch loads the URL without them.
                            Map<String, String> additionalHttpHeaders = new HashMap<>();
                            if (!TextUtils.isEmpty(mReffer))
                                additionalHttpHeaders.put("referer", mReffer);
                            TrackInstrument.loadUrl(view, url, additionalHttpHeaders);
                            view.loadUrl(url, additionalHttpHeaders);
                        } catch (Exception e) {
                            TrackInstrument.loadUrl(view, url);
                            view.loadUrl(url);
                        }
                    }
                } else if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } else {
                    try {
                        Uri uri = Uri.parse(url);
                        String host = uri.getHost();
                        String scheme = uri.getScheme();
                        if (!TextUtils.isEmpty(host) && !TextUtils.isEmpty(scheme)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            if (isInstall(intent)) {
                                startActivity(intent);
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
                return true;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // 去掉参数后再记录，避免把token写进日志
                String uri = request.getUrl().buildUpon().clearQuery().build().toString();
                Map<String, String> headers = request.getRequestHeaders();
                Log.e("测试URI", uri);
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    Log.d("测试header", entry.getKey());
                }
                if (headers.containsKey("Referer")) {
                    mReffer = headers.get("Referer");
                }
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public void onPageFinished(WebView view, String url) {//页面加载完成
                super.onPageFinished(view, url);
                // onPageFinished can fire before progress reaches 100, for example during
                // redirects. In that case nothing is revealed until a later call sees 100 with no
                // main-frame error.
                if (isLoadSuccess && binding.webViewH5.getProgress() == 100) {
                    closeLoadView();
                    binding.empty.llNoData.setVisibility(View.GONE);
                    binding.webViewH5.setVisibility(View.VISIBLE);
                    isLoadFinish = true;
                }
            }
        });
        // Pages reach the app through two names: "newBridge" for CustomJsBridge, and "bridge" for
        // the callRouter object below.
        binding.webViewH5.addJavascriptInterface(new CustomJsBridge(), "newBridge");
        binding.webViewH5.addJavascriptInterface(new Object(){
            @JavascriptInterface
            public void callRouter(String result,String name){

               // The page sends a JSON string that is parsed into JSBeans. JsBridgeUtil decides
               // which of the callbacks below to call.
               JSBeans jsonBean = GsonUtil.parseString2Obj( result,JSBeans.class);
                JsBridgeUtil.parseJSMethod(getActivity(),jsonBean,new JsBridgeUtil.CallbackListener() {

                    @Override
                    public void toLoginPage() {
                        // Opens login through loginResult, whose callback reloads the page with a
                        // token if login succeeds.
                        loginResult.launch(new Intent(getActivity(), LoginActivity.class));
                    }

                    @Override
                    public void toShare() {
                        // Only non-empty fields from the page overwrite the share model. The
                        // dialog opens only when the page sets doShare, so a page can update the
                        // share data without showing it.
                        if (mShareModel != null) {
                            if (!TextUtils.isEmpty(jsonBean.getData().getShareUrl()))
                                mShareModel.setShareURL(jsonBean.getData().getShareUrl());
                            if (!TextUtils.isEmpty(jsonBean.getData().getShareImg()))
                                mShareModel.setShareImage(jsonBean.getData().getShareImg());
                            if (!TextUtils.isEmpty(jsonBean.getData().getShareTitle()))
                                mShareModel.setShareTitle(jsonBean.getData().getShareTitle());
                            if (!TextUtils.isEmpty(jsonBean.getData().getShareDesc()))
                                mShareModel.setDesc(jsonBean.getData().getShareDesc());
                            if (jsonBean.getData().isDoShare())
                                new ShareDialog(getActivity(), true, mShareModel).show();
                        }
                    }

                    @Override
                    public void focusWeb(boolean focus, boolean isFirstPage) {
                        // A page that sets focus to true also stops the touch listener from
                        // posting further move events until the next ACTION_UP.
                        mFocusWeb = focus;
                        EventBus.postEvent("event_focus_web", mFocusWeb);
                    }

                    @Override
                    public void setStatusBar(int type) {

                    }
                });
            }
        },"bridge");
        // Settings are applied before loadWeb, so the first request already uses the extended
        // User-Agent and the JavaScript setting.
        initX5Setting();
        loadWeb();
    }

    /**
     * Does nothing when the link is empty. The token and deviceId are added only for a logged-in
     * user on an accepted host.
     */
    private void loadWeb() {
        if (!TextUtils.isEmpty(mUrl)) {
            if (UserManager.getInstance().isLoginS() && acceptsToken(mUrl)) {
                mUrl = UrlUtils.addParam(mUrl, "token", UserManager.getInstance().getToken());
                mUrl = UrlUtils.addParam(mUrl, "deviceId", ConstantHolder.getInstance().getDeviceId());
            }
            TrackInstrument.loadUrl(binding.webViewH5, mUrl);
            binding.webViewH5.loadUrl(mUrl);
        }
    }

    /**
     * Returns false for an empty URL, a missing host, a null authority, or an authority containing
     * a backslash. Otherwise the host must pass H5NormalActivity.isHostOf against one of four
     * configured domains.
     */
    private boolean acceptsToken(String url) {
        if (TextUtils.isEmpty(url))
            return false;
        // 取出链接中的域名部分
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        String authority = uri.getEncodedAuthority();
        if (TextUtils.isEmpty(host) || authority == null || authority.contains("\\"))
            return false;
        return H5NormalActivity.isHostOf(host, "portal.example") ||
                H5NormalActivity.isHostOf(host, ConstantHolder.H5_PARAM) ||
                H5NormalActivity.isHostOf(host, ConstantHolder.H5_PARAM1) ||
                H5NormalActivity.isHostOf(host, ConstantHolder.H5_PARAM2);
    }

    @Override
    public void getH5LinkFail(String message) {
        // The presenter could not supply a link, so the spinner goes away and the retry view is
        // shown in place of the WebView.
        closeLoadView();
        binding.empty.llNoData.setVisibility(View.VISIBLE);
        binding.webViewH5.setVisibility(View.GONE);
    }

    /**
     * True when at least one activity resolves the intent with MATCH_DEFAULT_ONLY. startActivity
     * is called only after this check, for non-http links.
     */
    private boolean isInstall(Intent intent) {
        PackageManager packageManager = BaseApplication.getInstance().getPackageManager();
        List<ResolveInfo> apps = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return apps.size() > 0;
    }

    private void initX5Setting() {
        // Alpha 1 out of 255 makes the background almost fully transparent black.
        binding.webViewH5.setBackgroundColor(Color.argb(1, 0, 0, 0));
        WebSettings webSettings = binding.webViewH5.getSettings();
        // The existing User-Agent is kept and the marker is added after a space, so servers see
        // the usual string plus the app marker.
        String userAgent = webSettings.getUserAgentString();
        // 加入自定义userAgent
        userAgent += " SCGC_UA";
        webSettings.setUserAgentString(userAgent);

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //隐藏x5webview的滚动条
        binding.webViewH5.setHorizontalScrollBarEnabled(false);
        binding.webViewH5.setVerticalScrollBarEnabled(false);

        // App cache, databases and geolocation data are stored in private app directories, and the
        // app cache size is given no practical limit.
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setAppCachePath(getActivity().getDir("appcache", Context.MODE_PRIVATE).getPath());
        webSettings.setDatabasePath(getActivity().getDir("databases", Context.MODE_PRIVATE).getPath());
        webSettings.setGeolocationDatabasePath(getActivity().getDir("geolocation", Context.MODE_PRIVATE)
                .getPath());
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setMediaPlaybackRequiresUserGesture(false);   // 是否需要用户第一次触摸，触发音频播放
            // Compatibility mode lets an https page load some http subresources, such as images,
            // instead of blocking them all.
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    //给webview的字体设置字体样式
    private void setFontStyle(WebView webView1, String fontPath) {
        //定义一个新的字体：MyCustomFont
        String nFontStyleJavaScript = "javascript:!function(){s=document.createElement('style');s.innerHTML=\"@font-face{font-family:MyCustomFont;src:url('****/" + fontPath + "');}*{font-family:MyCustomFont !important;}\";document.getElementsByTagName('head')[0].appendChild(s);document.getElementsByTagName('body')[0].style.fontFamily = \"MyCustomFont\";}()";
        // The javascript: URL adds a style element that defines MyCustomFont from fontPath and
        // forces it on every element and on the body.
        TrackInstrument.loadUrl(webView1, nFontStyleJavaScript);
        webView1.loadUrl(nFontStyleJavaScript);
    }

    private void initLoadView() {
        // Inflated with no parent, so closeLoadView and showLoadingView can later remove it from
        // rootView and add it back. The layout params center it.
        loadingView = LayoutInflater.from(getActivity()).inflate(R.layout.loading_view, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        loadingView.setLayoutParams(params);
    }

    public void showLoadingView() {
        // If the view is still attached, it is only made visible; otherwise it is added back to
        // rootView. closeLoadView removes it instead of hiding it.
        ViewGroup viewGroup = (ViewGroup) loadingView.getParent();
        if (viewGroup != null) {
            loadingView.setVisibility(View.VISIBLE);
        } else {
            loadingView.setVisibility(View.VISIBLE);
            binding.rootView.addView(loadingView);
        }
    }

    private void closeLoadView() {
        ViewGroup viewGroup = (ViewGroup) loadingView.getParent();
        if (viewGroup != null) {
            binding.rootView.removeView(loadingView);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only a MainPageFragment parent registers this fragment for callbacks here, and onDetach
        // removes it again.
        if (getParentFragment() instanceof MainPageFragment)
            ((MainPageFragment) getParentFragment()).addCallbackFragment(this);

    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (getParentFragment() instanceof MainPageFragment)
            ((MainPageFragment) getParentFragment()).removeCallbackFragment(this);
    }

    @Override
    public void onContainerVisibilityChanged(boolean visible) {
        // Becoming visible calls onResume only when the current column type is H5. The video and
        // audio parents both check the video column type. Becoming hidden always calls onPause,
        // whatever the parent is.
        if (visible) {
            if (getParentFragment() instanceof MainPageFragment) {
                if (ColumnUtil.checkCurColumnType(MainPageFragmentAdapter.TYPE_H5))
                    onResume();
            } else if (getParentFragment() instanceof VideoContainerFragment) {
                if (ColumnUtil.checkVideoColumnType(VideoContainerFragmentAdapter.TYPE_H5))
                    onResume();
            } else if (getParentFragment() instanceof AudioContainerFragment) {
                if (ColumnUtil.checkVideoColumnType(VideoContainerFragmentAdapter.TYPE_H5))
                    onResume();
            }
        } else {
            onPause();
        }
    }
}
