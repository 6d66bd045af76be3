/*
 * Runs a web-based slide captcha in a full-screen WebView and hands the resulting verification
 * parameter to a DialogClickListener. onCreate sets the layout, sizes the window to the whole
 * screen, and then configures and loads the WebView. The page talks back through a JavaScript
 * object registered as bridge: a close message just dismisses, while a getCaptchaVerifyParam
 * message passes its value to onNext and then dismisses. Navigation is limited to addresses with
 * the captcha page's scheme, host and port.
 */
package com.welmenia.scfocus.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.Constants;
import com.welmenia.scfocus.beans.JSBeans;
import com.welmenia.scfocus.utils.GsonUtil;

public class VerifyDialog extends Dialog {

    private Activity mActivity;

    private DialogClickListener mDialogClickListener;

    public VerifyDialog(Activity activity, DialogClickListener dialogClickListener) {
        super(activity, R.style.DarkDialog);
        mActivity = activity;
        mDialogClickListener=dialogClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_verify);
        setUpWindow();
        initWidget();
        initClick();
    }

    private void setUpWindow() {
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(false);
    }

    private WebView webview;

    private void initWidget() {
        webview = findViewById(R.id.webview);
        // An alpha of 1 out of 255 makes the WebView background almost fully transparent, so the
        // dialog's backdrop shows through.
        webview.setBackgroundColor(Color.argb(1,0,0,0));
        WebSettings settings = webview.getSettings();
        String userAgent = settings.getUserAgentString();
        // The marker is appended to the default user agent string rather than replacing it, so the
        // page sees both.
        userAgent += " SCGC_UA";
        settings.setUserAgentString(userAgent);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setSupportMultipleWindows(false);//不支持多窗口
        settings.setDomStorageEnabled(true);//启用或禁用DOM缓存
        settings.setJavaScriptEnabled(true);//启用js
        settings.setGeolocationEnabled(true);//启用地理定位
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);//插件按需加载
        settings.setMediaPlaybackRequiresUserGesture(false);//音视频播放不需要用户手势
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        WebViewClient webViewClient = new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every branch returns true, so the WebView never navigates on its own.
                // Same-origin URLs are loaded explicitly, and any other URL is dropped without
                // opening anything.
                if (!isSameOrigin(url, Constants.LOGIN_SLIDE_CAPTCH_PATH)) {
                    return true;
                }
                TrackInstrument.loadUrl(view, url);
                view.loadUrl(url);
                return true;
            }
        };
        TrackInstrument.setWebViewClient(webview, webViewClient);
        webview.setWebViewClient(webViewClient);
        webview.getSettings().setJavaScriptEnabled(true);
        // Methods marked @JavascriptInterface are called on a WebView background thread, not the
        // main thread, so onNext runs on that thread.
        webview.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void callRouter(String str1,String str2) {
                // str1 is parsed as a JSON message. If parsing gives null, nothing happens, and a
                // method name other than the two checked below is ignored.
                JSBeans beans = GsonUtil.parseString2Obj(str1, JSBeans.class);
                if (beans == null) {
                    return;
                }
                // Surrounding whitespace is trimmed before matching, so " close " still counts as
                // close.
                String method = beans.getMethod().trim();
                if (method.equals("close")){
                    dismiss();
                }else if (method.equals("getCaptchaVerifyParam")){
                    String getCaptchaVerifyParam = beans.getData().getCaptchaVerifyParam();
                    mDialogClickListener.onNext(getCaptchaVerifyParam);
                    dismiss();
                }
            }
        }, "bridge");
        TrackInstrument.loadUrl(webview, Constants.LOGIN_SLIDE_CAPTCH_PATH);
        webview.loadUrl(Constants.LOGIN_SLIDE_CAPTCH_PATH);
    }

    private void initClick() {
    }

    /**
     * Two URLs match when their schemes are equal ignoring case, their hosts are equal after
     * lowercasing (two missing hosts also match), and their ports are equal; a null input never
     * matches. Uri.getPort returns -1 when no port is written, so an explicit :443 compared with
     * an implied https port compares 443 with -1 and fails.
     */
    private static boolean isSameOrigin(String url, String base) {
        if (url == null || base == null) {
            return false;
        }
        Uri target = Uri.parse(url);
        Uri origin = Uri.parse(base);
        return target.getScheme() != null
                && target.getScheme().equalsIgnoreCase(origin.getScheme())
                && TextUtils.equals(target.getHost() == null ? null : target.getHost().toLowerCase(),
                        origin.getHost() == null ? null : origin.getHost().toLowerCase())
                && target.getPort() == origin.getPort();
    }

    public interface DialogClickListener{
        void onNext(String captchaVerifyParam);
    }

}
