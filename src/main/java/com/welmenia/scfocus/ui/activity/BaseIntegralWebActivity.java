/*
 * Base for web pages shown in a Tencent smtt WebView. Subclasses supply the web view and error
 * view ids and call loadUrl, which remembers the URL and adds the user's token as a query
 * parameter when one is known. A main-frame load error swaps in an error view that reloads the
 * remembered URL when tapped; two flags track whether the current page has failed or finished.
 * JavaScript calls native code through "newBridge" and "bridge"; the latter parses JSON that names
 * a method and sends it to the mall handler (login, close or a subclass hook) or to a general
 * handler for permissions, login, status bar and sharing.
 */
package com.welmenia.scfocus.ui.activity;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.JSBeans;
import com.welmenia.scfocus.beans.MallJsonVo;
import com.welmenia.scfocus.ui.base.BaseMVPActivity;
import com.welmenia.scfocus.ui.dialog.ShareDialog;
import com.welmenia.scfocus.ui.presenter.CommodityPresenter;
import com.welmenia.scfocus.ui.presenter.contract.CommodityContract;
import com.welmenia.scfocus.utils.CustomJsBridge;
import com.welmenia.scfocus.utils.GpsWebUtil;
import com.welmenia.scfocus.utils.GsonUtil;
import com.welmenia.scfocus.utils.ToastUtils;
import com.welmenia.scfocus.utils.UserManager;
import com.welmenia.scfocus.utils.XPermissionUtils;
import com.welmenia.scfocus.webview.JsBridgeUtil;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public abstract class BaseIntegralWebActivity extends BaseMVPActivity<CommodityPresenter> implements CommodityContract.View {

    public static final String EX_HTML = "ex_html";
    public static final String EX_URL = "ex_url";
    public static final String EX_DATA = "ex_data";
    public static final String EX_JSON = "ex_json";

    protected WebView webView;

    protected LinearLayout webViewError;

    protected ProgressBar mPro;

    protected String baseUrl;

    protected String token;

    /**
     * isLoadSuccess is reset to true at each page start and cleared by a main-frame error;
     * isLoadFinish turns true only when an error-free page reports progress 100, and from then on
     * errors no longer bring up the error view.
     */
    private boolean isLoadSuccess = true;
    private boolean isLoadFinish = false;

    /**
     * Both ids are looked up in initView, so they must exist in the subclass layout.
     */
    protected abstract int getWevViewId();

    protected abstract int getErrorViewId();

    @Override
    protected void initView() {
        super.initView();
        webView = findViewById(getWevViewId());
        webViewError = findViewById(getErrorViewId());
        // findViewById returns null when the layout has no view with this id, which is why
        // onProgressChanged checks mPro first.
        mPro = findViewById(R.id.progress);
        initWebView();
        // Retry uses baseUrl as loadUrl last set it; before any loadUrl it is null, and loadUrl
        // then does nothing.
        webViewError.setOnClickListener(v -> loadUrl(baseUrl));
    }

    protected void initWebView() {
        // an https page may show http images and media, but loads no http scripts
        webView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String s, GeolocationPermissionsCallback geolocationPermissionsCallback) {
                // The origin and callback go to GpsWebUtil, which answers the page's location
                // request.
                GpsWebUtil.webRequestGps(BaseIntegralWebActivity.this, s, geolocationPermissionsCallback);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (mPro != null) {
                    mPro.setProgress(newProgress);
                    // At 100 the bar is hidden; nothing here makes it visible again for later
                    // loads.
                    if (newProgress == 100) {
                        mPro.setVisibility(View.GONE);
                    }
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a main-frame failure swaps in the error view; a failed image or script
                // leaves the page showing.
                if (request.isForMainFrame()) {
                    if (!isLoadFinish) {
                        webViewError.setVisibility(View.VISIBLE);
                        webView.setVisibility(View.GONE);
                        isLoadSuccess = false;
                    }
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // On API 23 and above this overload returns at once, leaving errors to the
                // request-based overload above; on older versions it handles failures with no
                // frame check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return;
                }
                if (!isLoadFinish) {
                    webViewError.setVisibility(View.VISIBLE);
                    webView.setVisibility(View.GONE);
                    isLoadSuccess = false;
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                // HTTP error statuses on the main document count as a failed load, unless the page
                // has already finished.
                if (request.isForMainFrame() && !isLoadFinish) {
                    webViewError.setVisibility(View.VISIBLE);
                    webView.setVisibility(View.GONE);
                    isLoadSuccess = false;
                }
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                // A new start clears both flags, so a retry can show the page after an earlier
                // failure.
                isLoadSuccess = true;
                isLoadFinish = false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Any scheme other than http or https is consumed and ignored; http and https URLs
                // are tracked and then loaded in this same web view.
                if (!s.startsWith("http://") && !s.startsWith("https://")) {
                    return true;
                } else {
                    TrackInstrument.loadUrl(webView, s);
                    webView.loadUrl(s);
                    return true;
                }
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                if (!TextUtils.isEmpty(webView.getTitle())) {

                }
                // The page is shown only if no error arrived since it started and progress reads
                // 100; otherwise visibility and isLoadFinish stay as they are.
                if (isLoadSuccess) {
                    if (BaseIntegralWebActivity.this.webView.getProgress() == 100) {
                        webViewError.setVisibility(View.GONE);
                        BaseIntegralWebActivity.this.webView.setVisibility(View.VISIBLE);
                        isLoadFinish = true;
                    }
                }
            }
        });
        // The page reaches CustomJsBridge as the "newBridge" object.
        webView.addJavascriptInterface(new CustomJsBridge(), "newBridge");
        // The page's calls other than the mall's reach this through the "bridge" below: a second object under one name replaces the first.
        var pageBridge = new Object() {
            @JavascriptInterface
            public void callRouter(String methodHandler, String parameters) {
                // The two permission handlers request RECORD_AUDIO with code 4 and CAMERA with
                // code 2; a denial shows a toast.
                if (methodHandler.equals("audioPermission")) {
                    XPermissionUtils.requestPermissions(BaseIntegralWebActivity.this, 4, new String[]{Manifest.permission.RECORD_AUDIO}, new XPermissionUtils.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {

                        }

                        @Override
                        public void onPermissionDenied(String[] deniedPermissions, boolean alwaysDenied) {
                            ToastUtils.showShort("您拒绝了录音权限，获取失败！");
                        }
                    });
                } else if (methodHandler.equals("cameraPermission")) {
                    XPermissionUtils.requestPermissions(BaseIntegralWebActivity.this, 2, new String[]{Manifest.permission.CAMERA}, new XPermissionUtils.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {

                        }

                        @Override
                        public void onPermissionDenied(String[] deniedPermissions, boolean alwaysDenied) {
                            ToastUtils.showShort("您拒绝了相机权限，获取失败！");
                        }
                    });
                } else {
                    // Any other handler string is parsed as JSON into JSBeans and handed to
                    // JsBridgeUtil, which calls back here for login, status bar and share.
                    JSBeans jsonBean = GsonUtil.parseString2Obj(methodHandler, JSBeans.class);
                    JsBridgeUtil.parseJSMethod(BaseIntegralWebActivity.this, jsonBean, new JsBridgeUtil.CallbackListener() {
                        @Override
                        public void toLoginPage() {
                            toLogin();
                        }

                        @Override
                        public void focusWeb(boolean path, boolean animType) {

                        }

                        @Override
                        public void setStatusBar(int theme) {
                            // Theme 0 gives black status bar text; every other value gives white.
                            if (theme == 0) {
                                setStatusBarTextBlack();
                            } else {
                                setStatusBarTextWhite();
                            }
                        }

                        @Override
                        public void toShare() {
                            // Each share field replaces the one in mShareModel only when the page
                            // sent a non-empty value, so empty fields keep earlier values; the
                            // dialog opens only when doShare is true.
                            if (mShareModel != null) {
                                if (!TextUtils.isEmpty(jsonBean.getData().getShareUrl())) {
                                    mShareModel.setShareURL(jsonBean.getData().getShareUrl());
                                }
                                if (!TextUtils.isEmpty(jsonBean.getData().getShareImg())) {
                                    mShareModel.setShareImage(jsonBean.getData().getShareImg());
                                }
                                if (!TextUtils.isEmpty(jsonBean.getData().getShareTitle())) {
                                    mShareModel.setShareTitle(jsonBean.getData().getShareTitle());
                                }
                                if (!TextUtils.isEmpty(jsonBean.getData().getShareDesc())) {
                                    mShareModel.setDesc(jsonBean.getData().getShareDesc());
                                }
                                if (jsonBean.getData().isDoShare()) {
                                    new ShareDialog(BaseIntegralWebActivity.this, true, mShareModel).show();
                                }
                            }
                        }
                    });
                }

            }
        };

        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void callRouter(String methodHandler, String parameters) {
                // A parsed result with a non-null method goes to the mall handler; a null result
                // or a missing method is passed to pageBridge with the same arguments.
                MallJsonVo mallJsonVo = GsonUtil.parseString2Obj(methodHandler, MallJsonVo.class);
                if (mallJsonVo != null && mallJsonVo.getMethod() != null) {
                    parseJSMethod(mallJsonVo);
                } else {
                    pageBridge.callRouter(methodHandler, parameters);
                }
            }
        }, "bridge");
        initWebSetting();
    }

    /**
     * Gives 1 in dark mode and 0 otherwise.
     */
    protected int getDarkModeValue() {
        return isDarkMode() ? 1 : 0;
    }

    protected void initWebSetting() {
        WebSettings webSettings = webView.getSettings();
        String ua = webSettings.getUserAgentString();
        // A marker is appended to the default user agent, so pages receive the extended string.
        webSettings.setUserAgentString(ua + " SCGC_UA");
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        // getDir creates each folder under the app's private data directory if it does not exist
        // yet.
        webSettings.setAppCachePath(getDir("appcache", Context.MODE_PRIVATE).getPath());
        webSettings.setDatabasePath(getDir("databases", Context.MODE_PRIVATE).getPath());
        webSettings.setGeolocationDatabasePath(getDir("geolocation", Context.MODE_PRIVATE).getPath());
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // LOAD_NO_CACHE sends every load to the network even though app cache and DOM storage are
        // turned on.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    private void parseJSMethod(MallJsonVo jsonVo) {
        if (jsonVo == null) return;
        // The method name is trimmed and compared without case, so " login " matches "Login";
        // names other than login and close go to parseOtherJSMethod.
        String method = jsonVo.getMethod().trim();
        if ("Login".equalsIgnoreCase(method)) {
            // A logged-in user with an empty token is also sent to login; a found token is only
            // stored in the field, and the page is not reloaded.
            if (UserManager.getInstance().isLoginS()) {
                token = UserManager.getInstance().getToken();
                if (TextUtils.isEmpty(token)) {
                    toLogin();
                }
            } else {
                toLogin();
            }
        } else if ("close".equalsIgnoreCase(method)) {
            finish();
        } else {
            parseOtherJSMethod(jsonVo);
        }
    }

    /**
     * Hook for subclasses to handle further mall methods; the default does nothing.
     */
    protected void parseOtherJSMethod(MallJsonVo jsonVo) {

    }

    @Override
    protected CommodityPresenter bindPresenter() {
        return new CommodityPresenter();
    }

    protected void loadUrl(String url) {
        // baseUrl is stored before the empty check, so the error view's retry always uses the
        // latest URL given.
        baseUrl = url;
        // The token is refreshed only for a logged-in user; otherwise the field keeps any earlier
        // value.
        if (UserManager.getInstance().isLoginS()) {
            token = UserManager.getInstance().getToken();
        }
        if (!TextUtils.isEmpty(baseUrl)) {
            TrackInstrument.loadUrl(webView, baseUrl);
            webView.loadUrl(baseUrl);
            // With token "t1", the path "/p" becomes "/p?token=t1" and "/p?x=1" becomes
            // "/p?x=1&token=t1", loaded after the plain baseUrl load above.
            if (!TextUtils.isEmpty(token)) {
                if (!baseUrl.contains("?")) {
                    TrackInstrument.loadUrl(webView, baseUrl + "?token=" + token);
                    webView.loadUrl(baseUrl + "?token=" + token);
                } else {
                    TrackInstrument.loadUrl(webView, baseUrl + "&token=" + token);
                    webView.loadUrl(baseUrl + "&token=" + token);

                }
            } else {
                TrackInstrument.loadUrl(webView, baseUrl);
                webView.loadUrl(baseUrl);
            }

        }
    }
}
