/*
 * Shows a web page inside an X5 WebView and bridges it to native features, driven by an H5Config
 * passed in the launching intent. initView reads the config, turns it into the final URL with
 * extra query parameters, and applies page switches read from that URL; initData then loads either
 * raw HTML or the URL, adding a login token for some hosts. initListener wires the chrome and page
 * callbacks, two JavaScript objects and keyboard events. File uploads go from onShowFileChooser
 * through selectImage to the camera or a content chooser and come back through onActivityResult to
 * the pending callback. The WebViewClient callbacks share the isLoadSuccess and isLoadFinish flags
 * to decide when the error view replaces the page.
 */
package com.welmenia.scfocus.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;

import androidx.core.content.FileProvider;

import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.nd.android.commons.bus.EventBus;
import com.nd.android.commons.bus.EventReceiver;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.BaseApplication;
import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.application.H5PathEnum;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.JSBeans;
import com.welmenia.scfocus.beans.builder.H5Config;
import com.welmenia.scfocus.beans.model.ShareModel;
import com.welmenia.scfocus.databinding.ActivityH5NormalBinding;
import com.welmenia.scfocus.ui.base.BaseSActivity;
import com.welmenia.scfocus.ui.dialog.ShareDialog;
import com.welmenia.scfocus.ui.listener.IX5SimpleExtension;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.CustomJsBridge;
import com.welmenia.scfocus.utils.GpsWebUtil;
import com.welmenia.scfocus.utils.GsonUtil;
import com.welmenia.scfocus.utils.MyWebChromeClient;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.SoftHideKeyBoardUtil;
import com.welmenia.scfocus.utils.ToastUtils;
import com.welmenia.scfocus.utils.UrlUtils;
import com.welmenia.scfocus.utils.UserManager;
import com.welmenia.scfocus.utils.VersionUtil;
import com.welmenia.scfocus.utils.XPermissionUtils;
import com.welmenia.scfocus.utils.keyboard.GlobalLayoutListener;
import com.welmenia.scfocus.utils.keyboard.OnKeyboardChangedListener;
import com.welmenia.scfocus.webview.JsBridgeUtil;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.MediaAccessPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class H5NormalActivity extends BaseSActivity {

    /**
     * Assigned in getLayoutRes, so every view access in the other methods depends on getLayoutRes
     * having run first.
     */
    ActivityH5NormalBinding binding;
    
    /**
     * mUrl is the working address and is rewritten step by step; mBasePath comes from the config,
     * and the value "text" means mUrl holds HTML markup; mReffer keeps the last Referer header
     * seen in shouldInterceptRequest and is replayed on later navigations.
     */
    private String mUrl, mBasePath,mReffer;

    /**
     * Single-Uri form of a pending upload callback; whenever it is answered it is also set back to
     * null.
     */
    private ValueCallback<Uri> uploadFile;
    /**
     * Set in onShowFileChooser. Each path that ends a chooser session (pick, photo, denial, camera
     * failure, cancel) answers it and nulls it, so the next chooser starts with no stale callback.
     */
    private ValueCallback<Uri[]> uploadFiles;

    /**
     * Content Uri made by FileProvider for the camera to write into; it is the value later handed
     * back to the page.
     */
    private Uri cameraUri;
    /**
     * The file behind cameraUri, kept so the photo can be registered with MediaStore after
     * capture.
     */
    private File cameraFile;

    private boolean isLoadSuccess = true;//表示h5页面是否加载成功，错误页面展示后为false
    private boolean isLoadFinish = false;//表示h5页面的url是否加载完成，即是否收到onPageFinished回调

    /**
     * Request codes for startActivityForResult; onActivityResult also handles 303 as the return
     * from login.
     */
    protected static final int PHOTOCODE = 0;
    protected static final int CAMERACODE = 1;

    private boolean isTracked = false; //是否已经进行了埋点

    /**
     * Copied from the config in initView before initX5Setting runs, which uses it to pick
     * LOAD_DEFAULT or LOAD_NO_CACHE.
     */
    private boolean isCache = false;//是否使用缓存

    /**
     * Receives EventBus events; for the "bridge" action, actionData is the name of a page
     * function, which is called 2000 ms later with the argument 'swd_result'. Registered in
     * initView and removed in onDestroy.
     */
    private EventReceiver mEventReceiver = (action, actionData) -> {
        if (action.equals("bridge")){
            String methodName = (String) actionData;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The name is pasted into the script text as is, so it must be a plain
                    // property name on window for the call to run.
                    binding.webView.evaluateJavascript("javascript:!function(){window."+methodName+"('swd_result')}()",
                            new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String s) {
                                    Log.e("swd","onReceiveValue "+s);
                                }
                    });
                }
            },2000);

        }
    };

    @Override
    public View getLayoutRes() {
        // Inflates here instead of in initView so the base class gets the root view and the
        // binding field is filled at the same time.
        binding = ActivityH5NormalBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * 使用自定义的url
     *
     * @param context
     * @param url
     */
    public static void startActivity(Context context, String url) {

        // Wraps a bare URL in an H5Config with the builder's default flags.
        startActivity(context, new H5Config.Builder().setUrl(url).build());
    }

    public static void startActivity(Context context, H5Config h5Config) {

        // The config travels as the Serializable extra "data", which initView casts back.
        Intent intent = new Intent(context, H5NormalActivity.class);
        intent.putExtra("data", h5Config);
        context.startActivity(intent);
    }


    @Override
    protected void initView() {

        // Paired with the unregister in onDestroy.
        EventBus.registerReceiver(mEventReceiver);

        setStatusBarTextBlack();
        // Assumes the activity was started through the startActivity helpers; without the "data"
        // extra, config is null and the next call fails.
        H5Config config = (H5Config) getIntent().getSerializableExtra("data");
        String title = config.getTitle();
        // An empty title only changes the local variable used for the share model; the title view
        // keeps its layout text until onReceivedTitle sets one.
        if (TextUtils.isEmpty(title)) {
            title = "四川观察·遇见更好的自己";
        }else {
            binding.tvTitle.setText(title);
        }
        mUrl = config.getUrl().trim();

        // Kept apart from mUrl, which is later joined and given extra parameters, so tracking can
        // look up the URL as it was passed in.
        originalUrl = config.getUrl().trim();

        if (!config.isShowTitle())
            binding.tvTitle.setVisibility(View.GONE);

        if (!config.isShowShare())
            binding.ivMore.setVisibility(View.INVISIBLE);
        else {
            binding.ivMore.setImageResource(R.mipmap.ic_share_black);
            binding.ivMore.setVisibility(View.VISIBLE);
        }
        if (config.isCache()){
            isCache = true;
        }
        mBasePath = config.getBaseUrl();
        String loadDataMark = "text";//不通过webview.loadUrl 通过webview.loadData(String data, String mimeType, String encoding)
        // With the "text" marker no URL joining, parameter adding or query switch applies;
        // initData loads mUrl as markup instead.
        boolean isLoadDataUrl = mBasePath.equals(loadDataMark);
        if (!isLoadDataUrl){
            mUrl = UrlUtils.linkUrls(mBasePath, mUrl);
            // Parsed before isDark and the other parameters are added, so the switches below read
            // only what the caller put in the joined URL.
            Uri uri = Uri.parse(mUrl);
            mUrl = UrlUtils.addParam(mUrl, "isDark", isDarkMode() ? 1 : 0);
            mUrl = UrlUtils.addParam(mUrl, "statusH", ScreenUtils.getStatusBarHeightForH5(this));
            // This is a substring test on the whole URL, not a host test, so the device parameters
            // are added wherever that text appears.
            if (mUrl.contains(ConstantHolder.H5_PARAM2)){
                mUrl = UrlUtils.addParam(mUrl, "platform", "android");
                mUrl = UrlUtils.addParam(mUrl, "appVersion", VersionUtil.getVersion(BaseApplication.getContext()));
                mUrl = UrlUtils.addParam(mUrl, "version", Build.VERSION.RELEASE);
                mUrl = UrlUtils.addParam(mUrl, "deviceModel", Build.MODEL);
            }

            // hideNav=1 removes the title bar and progress bar and makes the status bar
            // translucent; the text colour is set again after switching to translucent.
            if (!TextUtils.isEmpty(uri.getQueryParameter("hideNav")) && uri.getQueryParameter("hideNav").equals("1")) {
                binding.baseTitle.setVisibility(View.GONE);
                binding.progress.setVisibility(View.GONE);
                StateAppBar.translucentStatusBar(this,true);//透明状态栏
                setStatusBarTextBlack();

            }
            // adjustResize=1 chooses ADJUST_RESIZE and, only when hideNav=1 as well, also installs
            // SoftHideKeyBoardUtil; any other value or none chooses ADJUST_PAN. For example
            // "?hideNav=1&adjustResize=1" gets both.
            if (!TextUtils.isEmpty(uri.getQueryParameter("adjustResize")) && uri.getQueryParameter("adjustResize").equals("1")) {
                if (!TextUtils.isEmpty(uri.getQueryParameter("hideNav")) && uri.getQueryParameter("hideNav").equals("1")) {
                    SoftHideKeyBoardUtil.assistActivity(this);
                }
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            } else {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            }


            // The URL overrides the config's share flag: hideShare=1 hides the button, and any
            // other non-empty value such as 0 shows it even if the config hid it.
            if (!TextUtils.isEmpty(uri.getQueryParameter("hideShare"))) {
                if (uri.getQueryParameter("hideShare").equals("1")) {
                    binding.ivMore.setVisibility(View.INVISIBLE);
                } else {
                    binding.ivMore.setImageResource(R.mipmap.ic_share_black);
                    binding.ivMore.setVisibility(View.VISIBLE);
                }
            }
        }

        // 开启第三方 cookie 读写
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true);
        // Runs after isCache is set, since it reads that flag.
        initX5Setting();
        // The share URL is taken here, before initData adds token and deviceId, so it carries
        // isDark and statusH but no login data.
        mShareModel = new ShareModel(title, null, UrlUtils.linkUrls(mBasePath, mUrl));
    }

    @Override
    protected void initData() {

        // With an empty URL nothing is loaded and the progress bar is left as it is.
        if (TextUtils.isEmpty(mUrl)) return;

        binding.progress.setVisibility(View.VISIBLE);

        // Same marker check as in initView; markup is loaded with a null base URL.
        boolean isLoadDataUrl = mBasePath.equals("text");
        if (isLoadDataUrl){
            // Each load here and below is first reported to TrackInstrument with the same
            // arguments and then made on the WebView itself.
            TrackInstrument.loadDataWithBaseURL(binding.webView, null, mUrl, "text/html", "utf-8", null);
            binding.webView.loadDataWithBaseURL(null, mUrl, "text/html", "utf-8", null);
            return;
        }

        // token and deviceId are added only for a logged-in user and only when the host matches
        // one of four domains through isHostOf.
        if (isLogin()) {
            String host = Uri.parse(mUrl).getHost();
            if (!TextUtils.isEmpty(host)) {
                if ( isHostOf(host, "portal.example") || isHostOf(host, ConstantHolder.H5_PARAM) ||
                        isHostOf(host, ConstantHolder.H5_PARAM1) ||
                        isHostOf(host, ConstantHolder.H5_PARAM2)) {
                    mUrl = UrlUtils.addParam(mUrl, "token", UserManager.getInstance().getToken());
                    mUrl = UrlUtils.addParam(mUrl, "deviceId", ConstantHolder.getInstance().getDeviceId());

                }
            }
        }
        TrackInstrument.loadUrl(binding.webView, mUrl);
        binding.webView.loadUrl(mUrl);
    }

    /**
     * Compares host to domain without regard to case, matching the domain itself or a subdomain on
     * a dot boundary. For domain "news.com", "news.com" and "m.news.com" match but "badnews.com"
     * does not; an empty host or domain gives false.
     */
    public static boolean isHostOf(String host, String domain) {
        if (TextUtils.isEmpty(host) || TextUtils.isEmpty(domain)) return false;
        String h = host.toLowerCase(Locale.ROOT);
        String d = domain.toLowerCase(Locale.ROOT);
        return h.equals(d) || h.endsWith("." + d);
    }

    @Override
    protected void initListener() {
        // Covers the X5 media permission hook: when resources equals 4 it asks Android for
        // RECORD_AUDIO with request code 4; denial is passed to XPermissionUtils. It always
        // returns false.
        binding.webView.setWebChromeClientExtension(new IX5SimpleExtension() {
            @Override
            public boolean onPermissionRequest(String origin, long resources, MediaAccessPermissionsCallback callback) {
                if (resources == 4L){
                    XPermissionUtils.requestPermissions(H5NormalActivity.this, 4, new String[]{Manifest.permission.RECORD_AUDIO}, new XPermissionUtils.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                        }

                        @Override
                        public void onPermissionDenied(String[] deniedPermissions, boolean alwaysDenied) {
                            XPermissionUtils.permissionDenied(alwaysDenied, H5NormalActivity.this);
                        }
                    });
                }
                return false;
            }
        });
        binding.webView.setWebChromeClient(new MyWebChromeClient() {

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                // Handles only a request for exactly one resource that is audio capture; the
                // page's request is granted once the runtime RECORD_AUDIO permission is granted.
                if (request.getResources().length == 1 && request.getResources()[0].equals("android.webkit.resource.AUDIO_CAPTURE")) {
                    XPermissionUtils.requestPermissions(H5NormalActivity.this, 4, new String[]{Manifest.permission.RECORD_AUDIO}, new XPermissionUtils.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            request.grant(request.getResources());
                        }

                        @Override
                        public void onPermissionDenied(String[] deniedPermissions, boolean alwaysDenied) {
                            XPermissionUtils.permissionDenied(alwaysDenied, H5NormalActivity.this);
                        }
                    });
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                binding.progress.setProgress(newProgress);
                // The bar is hidden at 100; the page-finished logic separately checks the
                // WebView's own progress for 100.
                if (newProgress == 100) {
                    binding.progress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
                // Geolocation prompts are delegated to GpsWebUtil with the origin and callback.
                GpsWebUtil.webRequestGps(H5NormalActivity.this, origin, callback);
            }

            @Override
            public boolean onJsConfirm(WebView webView, String s, String s1, JsResult jsResult) {
                boolean flag = super.onJsConfirm(webView, s, s1, jsResult);
                return flag;
            }

            IX5WebChromeClient.CustomViewCallback callback;

            // Leaves full-screen video: notifies the callback when one is set, empties the
            // container, returns to portrait and clears the full-screen flag set by hideStatusBar.
            @Override
            public void onHideCustomView() {
                if (callback != null) {
                    callback.onCustomViewHidden();
                }

                binding.flContainer.removeAllViews();

                //恢复原来屏幕方向
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                binding.flContainer.setVisibility(View.INVISIBLE);
            }

            // Enters full-screen video: forces landscape, puts the supplied view into flContainer
            // and hides the status bar.
            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                super.onShowCustomView(view, customViewCallback);


                //设置屏幕方向
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                binding.flContainer.addView(view);
                hideStatusBar();
                binding.flContainer.setVisibility(View.VISIBLE);

            }


            @Override
            public boolean onJsAlert(WebView arg0, String arg1, String arg2, JsResult arg3) {
                return super.onJsAlert(arg0, arg1, arg2, arg3);
            }

            /**
             * 用于打开文件
             */
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // Returning true means the page waits on uploadFiles until one of the later paths
                // answers it.
                uploadFiles= filePathCallback;
                selectImage();
                return true;
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                // Only a non-empty title updates the bar and share title and triggers tracking,
                // which itself records once per activity.
                if (!TextUtils.isEmpty(title)) {
                    binding.tvTitle.setText(title);
                    if (mShareModel != null) {
                        mShareModel.setShareTitle(title);
                    }
                    tracking();
                }
            }
        });
        // Downloads are not handled in the WebView; the URL is handed to any app that can view it.
        binding.webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            Uri uri = Uri.parse(url);
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        });
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                // Only main-frame errors that come before onPageFinished has marked the load
                // complete switch to the error view; sub-resource errors leave the page shown.
                if (webResourceRequest.isForMainFrame()) {
                    if (!isLoadFinish){
                        //表示是主页面加载错误
                        binding.loadError.setVisibility(View.VISIBLE);
                        binding.webView.setVisibility(View.GONE);
                        isLoadSuccess = false;
                    }
                }

            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                // Returns at once on M and above, leaving errors to the request-based overload
                // above so each failure is handled once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) return;
                if (!isLoadFinish){
                    binding.loadError.setVisibility(View.VISIBLE);
                    binding.webView.setVisibility(View.GONE);
                    isLoadSuccess = false;
                }

            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                // Reset for every new page so the two flags describe only the current load.
                super.onPageStarted(webView, url, bitmap);

                //页面开始加载后，假设是加载成功了，如果真的失败了，则错误回调方法onReceivedError执行后，会改变该值
                isLoadSuccess = true;
                //页面开始加载，假设不会瞬间加载完成，如果真的加载完成，则完成回调方法onPageFinished执行后，该值会改变
                isLoadFinish = false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Non-web schemes are never loaded in the WebView: tel: opens the dialer view;
                // other schemes are launched only if both scheme and host exist and some activity
                // resolves them; everything else is dropped. For example "about:blank" has no
                // host, so nothing happens and true is returned.
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    if (url.startsWith("tel:")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                    try {
                        Uri parse = Uri.parse(url);
                        String authority = parse.getHost();
                        String scheme = parse.getScheme();
                        if (!TextUtils.isEmpty(authority) && !TextUtils.isEmpty(scheme)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, parse);
                            if (isInstall(intent)) {
                                startActivity(intent);
                            }
                        }
                    } catch (Exception e) {
                    }
                    return true;
                } else {
                    // Document links open a new H5NormalActivity on a viewer page, with the
                    // document address passed as the "url" parameter.
                    if (UrlUtils.isWebFilePath(url)) {//是否是文件

                        //如果是文档文件，用office打开
                        //调转到统一的html，传递文档路径过去
                        String officeUrl = "http://office.example/webview_office/";
                        H5NormalActivity.startActivity(H5NormalActivity.this, UrlUtils.addParam(officeUrl, "url", url));
                        return true;
                    } else {
                        // The share URL follows in-page navigation, so sharing offers the page
                        // currently shown.
                        if (mShareModel != null) {
                            mShareModel.setShareURL(UrlUtils.linkUrls(mBasePath, url));
                        }
                        try {
                            // Sends the last captured Referer, under the key "referer", with the
                            // navigation.
                            HashMap<String, String> extraHeaders = new HashMap<>();
                            if (!TextUtils.isEmpty(mReffer)) {
                                extraHeaders.put("referer", mReffer);
                            }
                            TrackInstrument.loadUrl(webView, url, extraHeaders);
                            webView.loadUrl(url, extraHeaders);
                            return true;
                        } catch (Exception e) {
                            TrackInstrument.loadUrl(webView, url);
                            webView.loadUrl(url);
                            return true;
                        }
                    }
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Host plus path is built only for logging; headers are logged by name only.
                String url = request.getUrl().getHost() + request.getUrl().getPath();
                Map<String, String> headers = request.getRequestHeaders();
                Log.e("测试URI",url);
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    Log.d("测试header", entry.getKey());
                }
                // The key check is case-sensitive, so only a header named exactly "Referer" is
                // captured.
                if (headers.containsKey("Referer")){
                    mReffer = headers.get("Referer");
                }
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // isLoadFinish is set only here, so once a page has fully loaded, later main-frame
                // errors no longer swap in the error view until onPageStarted resets it.
                if (isLoadSuccess && binding.webView.getProgress() == 100){//如果webview加载成功，且进度为100，才会隐藏错误提示及展示webview
                    binding.loadError.setVisibility(View.GONE);
                    binding.webView.setVisibility(View.VISIBLE);
                    isLoadFinish = true;
                }
            }
        });

        // Two objects are exposed to the page, "newBridge" and "bridge"; callRouter below is what
        // the page reaches through "bridge".
        binding.webView.addJavascriptInterface(new CustomJsBridge(), "newBridge");
        binding.webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void callRouter(String method, String data) {
                // The strings "audioPermission" and "cameraPermission" only ask for the runtime
                // permission (codes 4 and 2) and toast on denial; any other value is parsed as
                // JSON into JSBeans and dispatched by JsBridgeUtil.
                if (method.equals("audioPermission")){
                    XPermissionUtils.requestPermissions(H5NormalActivity.this, 4, new String[]{Manifest.permission.RECORD_AUDIO}, new XPermissionUtils.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                        }

                        @Override
                        public void onPermissionDenied(String[] deniedPermissions, boolean alwaysDenied) {
                            ToastUtils.showShort("您拒绝了录音权限，获取失败！");
                        }
                    });

                }else if (method.equals("cameraPermission")){
                    XPermissionUtils.requestPermissions(H5NormalActivity.this, 2, new String[]{Manifest.permission.CAMERA}, new XPermissionUtils.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                        }

                        @Override
                        public void onPermissionDenied(String[] deniedPermissions, boolean alwaysDenied) {
                            ToastUtils.showShort("您拒绝了相机权限，获取失败！");
                        }
                    });
                }else{
                    JSBeans jsonBean = GsonUtil.parseString2Obj(method, JSBeans.class);
                    JsBridgeUtil.parseJSMethod(H5NormalActivity.this, jsonBean, new JsBridgeUtil.CallbackListener() {
                        @Override
                        public void setStatusBar(int statusBar) {
                            // 0 gives dark status bar text; any other value gives white.
                            if (statusBar == 0) {
                                setStatusBarTextBlack();
                            } else {
                                setStatusBarTextWhite();
                            }
                        }

                        @Override
                        public void toLoginPage() {
                            toLogin();
                        }

                        @Override
                        public void toShare() {
                            // Only non-empty fields from the page replace the current share
                            // values, and the dialog opens only when the page sets doShare.
                            if (mShareModel != null) {
                                if (!TextUtils.isEmpty(jsonBean.getData().getShareUrl()))
                                    mShareModel.setShareURL(jsonBean.getData().getShareUrl());
                                if (!TextUtils.isEmpty(jsonBean.getData().getShareImg()))
                                    mShareModel.setShareImage(jsonBean.getData().getShareImg());
                                if (!TextUtils.isEmpty(jsonBean.getData().getShareTitle()))
                                    mShareModel.setShareTitle(jsonBean.getData().getShareTitle());
                                if (!TextUtils.isEmpty(jsonBean.getData().getShareDesc()))
                                    mShareModel.setDesc(jsonBean.getData().getShareDesc());
                                if (jsonBean.getData().isDoShare()) {
                                    new ShareDialog(H5NormalActivity.this, true, mShareModel).show();
                                }
                            }
                        }

                        @Override
                        public void focusWeb(boolean doWebFocus, boolean doKeyboard) {
                        }
                    });
                }
            }
        }, "bridge");

        // Opens the share dialog with the share model as updated by title, navigation and page
        // calls.
        binding.ivMore.setOnClickListener(v -> {
            if (mShareModel != null) {
                new ShareDialog(H5NormalActivity.this, true, mShareModel).show();
            }
        });

        // Goes through onBackPressed, so the back button first steps back in web history.
        binding.ivBack.setOnClickListener(v -> onBackPressed());

        binding.ivClose.setOnClickListener(v -> finish());

        // Tapping the error view runs initData again to retry the load.
        binding.loadError.setOnClickListener(v -> initData());

        binding.rootView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(binding.rootView, new OnKeyboardChangedListener() {
            @Override
            public void onChange(boolean isOpen, int keyboardHeight, int widthHeight, int navigationBarHeight) {
                // Converts the keyboard height from pixels to dp and subtracts the navigation bar
                // height from ScreenUtils, clamping at 0. For example 840 px at density 3 is 280;
                // with 48 reported for the bar, 232 is sent.
                int v = (int) (keyboardHeight / getResources().getDisplayMetrics().density);
                int v1 = v - ScreenUtils.getRealNavigationBarHeightForH5(H5NormalActivity.this);
                if (v1<0) v1 = 0;

                // Fires a keyboardHeightChange event in the page; it relies on the page defining
                // KeyboardHeightChangeEvent, otherwise the script fails inside the page.
                TrackInstrument.loadUrl(binding.webView, "javascript:!function(){const keyboardHeightChangeEvent = new KeyboardHeightChangeEvent(\"keyboardHeightChange\", {" + "  height: "+v1+" });dispatchEvent(keyboardHeightChangeEvent);}()");

                binding.webView.loadUrl("javascript:!function(){const keyboardHeightChangeEvent = new KeyboardHeightChangeEvent(\"keyboardHeightChange\", {" + "  height: "+v1+" });dispatchEvent(keyboardHeightChangeEvent);}()");

            }

        }));
    }


    @Override
    protected void onDestroy() {
        // Removes the receiver, then clears and destroys the WebView before the base class tears
        // down the activity.
        EventBus.unregisterReceiver(mEventReceiver);
        if (binding.webView != null) {
            binding.webView.removeAllViews();
            binding.webView.destroy();
        }
        super.onDestroy();
    }

    private void setFontStyle(WebView webView,String fontName){
        String javascript4 = "javascript:!function(){" +
                "s=document.createElement('style');" +
                "s.innerHTML=\"@font-face{font-family:MyCustomFont;src:url('****/"+fontName+"');}*{font-family:MyCustomFont !important;}\";"
                + "document.getElementsByTagName('head')[0].appendChild(s);"
                + "document.getElementsByTagName('body')[0].style.fontFamily = \"MyCustomFont\";"
                + "}()";
        TrackInstrument.loadUrl(webView, javascript4);
        webView.loadUrl(javascript4);
    }

    //隐藏状态栏
    private void hideStatusBar() {
        // Paired with clearFlags in onHideCustomView.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void initX5Setting() {

        //设为透明
        binding.webView.setBackgroundColor(Color.argb(1, 0, 0, 0));
        WebSettings webSetting = binding.webView.getSettings();
        String userAgent = webSetting.getUserAgentString();
        final String sctv_ua = "SCGC_UA";
        //设置自定义UA
        webSetting.setUserAgentString(userAgent + " " + sctv_ua);
        webSetting.setUseWideViewPort(true); //将图片调整到适合webView的大小
        webSetting.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSetting.setAllowFileAccess(true); //设置可以访问文件
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(false); //不支持缩放
        webSetting.setBuiltInZoomControls(false); //设置内置的缩放控件
        webSetting.setSupportMultipleWindows(false); //多窗口
        webSetting.setAppCacheEnabled(true); //是否使用缓存
        webSetting.setDomStorageEnabled(true); //开启本地DOM存储
        webSetting.setJavaScriptEnabled(true);
        webSetting.setGeolocationEnabled(true);// 允许获取地理位置

        // Gives the application cache no size limit.
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        // getDir with mode 0 returns a private app directory, creating it if needed.
        final String appCachePath = getDir("appcache", 0).getPath();
        webSetting.setAppCachePath(appCachePath);
        // 设置数据库缓存路径
        final String databasePath = getDir("databases", 0).getPath();
        webSetting.setDatabasePath(databasePath);
        final String geolocationDatabasePath = getDir("geolocation", 0).getPath();
        // 设置定位的数据库路径
        webSetting.setGeolocationDatabasePath(geolocationDatabasePath);
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSetting.setMediaPlaybackRequiresUserGesture(false);
        webSetting.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);//https页面不加载http脚本

        // The config's cache flag picks normal caching; otherwise every load goes to the network.
        if(isCache){
            webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        }else{
            webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
    }


    /**
     * Asks the user for camera (index 0, after CAMERA permission with code 2) or any file (index
     * 1); cancelling the dialog answers the pending callback so the page is not left waiting.
     */
    protected final void selectImage(){
        String types[]={"相机","文件/图片"};
        new AlertDialog.Builder(H5NormalActivity.this).
                setItems(
                        types
                        , (dialogInterface, i) -> {
                            switch (i){
                                case 0:{//camera
                                    XPermissionUtils.requestPermissions(this, 2, new String[]{Manifest.permission.CAMERA}, new XPermissionUtils.OnPermissionListener() {
                                        @Override
                                        public void onPermissionGranted() {
                                            openCarcme();
                                        }

                                        @Override
                                        public void onPermissionDenied(String[] deniedPermissions, boolean alwaysDenied) {
                                            XPermissionUtils.permissionDenied(alwaysDenied, H5NormalActivity.this);
                                            // On denial the page gets null and the callback is
                                            // cleared.
                                            if (uploadFiles != null) {
                                                uploadFiles.onReceiveValue(null);
                                                uploadFiles = null;
                                            }
                                        }
                                    });

                                    break;
                                }
                                case 1:{//selector
                                    openFileChooseProcess();
                                    break;
                                }
                            }
                        })
                .setOnCancelListener((dialogInterface)->{
                    if (uploadFiles != null) {
                        Uri[] values = {Uri.parse("")};
                        uploadFiles.onReceiveValue(values);
                        uploadFiles = null;
                    } else {
                        uploadFile.onReceiveValue(Uri.parse(""));
                        uploadFile = null;
                    }
                })
                .show();
    }

    private void openCarcme(){
        try {
            Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The photo goes into the public DCIM folder, named by the current time in
            // milliseconds.
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath(), System.currentTimeMillis() + ".jpg");
            // A new file needs its parent folder; an existing file of that name is deleted first.
            if (!file.exists()){
                file.getParentFile().mkdirs();
            }else{
                if (file.exists()) {
                    file.delete();
                }
            }
            cameraFile = file;
            //在android7.0兼容获取文件路径方式
            cameraUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            startActivityForResult(captureIntent, CAMERACODE);
        } catch (Exception e) {
            e.printStackTrace();
            toast("无法打开相机");
            if (uploadFiles != null) {
                uploadFiles.onReceiveValue(null);
                uploadFiles = null;
            }
        }
    }

    /**
     * Runs only after a successful capture, from onActivityResult.
     */
    private void afterOpenCamera(){
        // 将拍摄的照片登记到相册
        if (cameraFile != null) {
            addImageGallery(cameraFile);
        }
    }

    private void addImageGallery(File file) {
        ContentValues values = new ContentValues();
        // Registers the photo by its file path so it shows in the gallery.
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    private void openFileChooseProcess() {
        // Accepts any MIME type but only openable content; the result comes back under PHOTOCODE.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        startActivityForResult(Intent.createChooser(i, "Chooser"), PHOTOCODE);
    }

    private boolean isInstall(Intent intent) {
        // Lets shouldOverrideUrlLoading launch a scheme only when some activity can handle it.
        return BaseApplication.getInstance().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            switch (requestCode){
                case PHOTOCODE:{//从图库中选择完毕
                    if (uploadFile != null) {
                        // Only getData is read, so one file is returned even if the picker
                        // returned several; a missing intent gives null.
                        Uri result = intent == null ? null : intent.getData();
                        uploadFile.onReceiveValue(result);
                        uploadFile = null;
                    }
                    if (uploadFiles != null) {
                        Uri result = intent == null ? null : intent.getData();
                        uploadFiles.onReceiveValue(new Uri[]{result});
                        uploadFiles = null;
                    }
                    break;
                }
                case CAMERACODE: {//从拍照返回
                    // Without a pending callback it returns early, which also skips registering
                    // the photo.
                    if (uploadFiles == null) {
                        return;
                    }
                    afterOpenCamera();
                    Uri[] results = new Uri[]{cameraUri};
                    uploadFiles.onReceiveValue(results);
                    uploadFiles = null;
                    break;
                }
                // After login, token and deviceId are added to the current URL and the page is
                // reloaded; nothing happens if the user is still logged out.
                case 303: {//登录返回
                    if (isLogin()) {
                        String token = UserManager.getInstance().getToken();
                        mUrl = UrlUtils.addParam(mUrl, "token", token);
                        mUrl = UrlUtils.addParam(mUrl, "deviceId", ConstantHolder.getInstance().getDeviceId());
                        TrackInstrument.loadUrl(binding.webView, mUrl);
                        binding.webView.loadUrl(mUrl);
                    }
                }
            }

        }else if(resultCode == RESULT_CANCELED){
            if (uploadFile != null) {
                uploadFile.onReceiveValue(null);
                uploadFile = null;
            }
            if (uploadFiles != null) {
                uploadFiles.onReceiveValue(null);
                uploadFiles = null;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode)
        {
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                // True when the music volume is 1 or 0 before the key is handled, for example 1
                // becomes silent, so the page is told silence is on.
                boolean lowest = (((AudioManager)getSystemService(AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC) - 1) <= 0;
                if (lowest){
                    TrackInstrument.loadUrl(binding.webView,"javascript:!function(){const volumeChangeEvent = new VolumeChangeEvent(\"volumeChange\", {" +
                            " silence: true });dispatchEvent(volumeChangeEvent);}()");
                    binding.webView.loadUrl("javascript:!function(){const volumeChangeEvent = new VolumeChangeEvent(\"volumeChange\", {" +
                            " silence: true });dispatchEvent(volumeChangeEvent);}()");
                }
                break;
            case KeyEvent.KEYCODE_VOLUME_UP:
                // Any volume-up press tells the page silence is off.
                TrackInstrument.loadUrl(binding.webView,"javascript:!function(){const volumeChangeEvent = new VolumeChangeEvent(\"volumeChange\", {" +
                        " silence: false });dispatchEvent(volumeChangeEvent);}()");
                binding.webView.loadUrl("javascript:!function(){const volumeChangeEvent = new VolumeChangeEvent(\"volumeChange\", {" +
                        " silence: false });dispatchEvent(volumeChangeEvent);}()");

                break;
            default:
                break;
        }
        // Still passed on so the system changes the volume as usual.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Walks back through web history and only leaves the activity when none is left.
        if (!binding.webView.canGoBack()) {
            super.onBackPressed();
        } else {
            binding.webView.goBack();
        }
    }

    /**
     * Set once in initView and read only by tracking.
     */
    private String originalUrl;

    /**
     * 内容详情页浏览埋点，只记录一次
     * */
    private void tracking() {
        // H5PathEnum turns the original URL into a page title; only URLs it knows are logged, and
        // isTracked keeps later titles from logging again.
        if (originalUrl != null) {
            String data = H5PathEnum.getH5PathEnum(originalUrl);
            if (data != null && !isTracked){
                AppLogUtils.builder()
                        .event("ContentDetailView", Tracking.ATTRIBUTE.PAGETITLE, data,
                                Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.H5.getDescription(),
                                Tracking.ATTRIBUTE.URL, originalUrl);
                isTracked = true;
            }
        }

    }

    @Override
    protected int showFloatPod() {
        return 1;
    }
}
