/*
 * Shows a home-feed card that hosts an X5 web page sized from its URL. Each call to setWebModel
 * reports an exposure and covers the card with a skeleton while the web view stays invisible. It
 * then takes the card height from the URL's x and y query parameters, configures the web view and
 * registers two script objects. Finally it appends the dark mode and side gap parameters and loads
 * the page. The chrome client's progress callback shares skeletonScreen with setWebModel and swaps
 * the skeleton for the page once loading reaches 100.
 */
package com.welmenia.scfocus.ui.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.nd.android.commons.bus.EventBus;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.application.Tracking.ATTRIBUTE;
import com.welmenia.scfocus.application.Tracking.PENETRATE;
import com.welmenia.scfocus.beans.JSBeans;
import com.welmenia.scfocus.ui.activity.LoginActivity;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.CustomJsBridge;
import com.welmenia.scfocus.utils.GsonUtil;
import com.welmenia.scfocus.utils.MyWebChromeClient;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.UrlUtils;
import com.welmenia.scfocus.utils.UserManager;
import com.welmenia.scfocus.webview.JsBridgeUtil;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class HomeWebHolder extends RecyclerView.ViewHolder implements Penetrate {
    public WebView webView;
    private View mView;
    private SkeletonScreen skeletonScreen;
    public RelativeLayout rootView;

    /**
     * Registers the item view for click tracking and caches the web view and root layout once per
     * holder, so rebinding reuses them.
     */
    public HomeWebHolder(@NonNull View itemView) {
        super(itemView);
        mView = itemView;
        TrackInstrument.trackViewOnClick(getClass(), itemView);
        webView = (WebView) itemView.findViewById(R.id.webView_h5);
        rootView = (RelativeLayout) mView.findViewById(R.id.rootView);
    }

    /**
     * templateModels is the page URL; it is reported as the exposure URL before isDark and sideGap
     * are appended, so the tracked URL never carries them. The Activity is captured by the bridge
     * callbacks and passed to the login launcher.
     */
    public void setWebModel(final Activity context, String templateModels) {
        AppLogUtils.builder().sendExposureSimple(this.itemView,
                ATTRIBUTE.ITEM_NAME, "h5组件",
                ATTRIBUTE.ITEM_TYPE, getPenetrateKV(PENETRATE.TYPE),
                ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(PENETRATE.ROW),
                ATTRIBUTE.SLOT_COLUMN_POSITION, 1,
                ATTRIBUTE.URL,templateModels
        );
        //骨架图
        skeletonScreen = Skeleton.bind(this.rootView)
                .load(R.layout.loading_news_detail)
                .color(R.color.bg_skeleton_move)
                .show();
        skeletonScreen.show();
        // INVISIBLE rather than GONE keeps the web view laid out under the skeleton; it is shown
        // only when progress reaches 100.
        webView.setVisibility(View.INVISIBLE);

        Uri uri = Uri.parse(templateModels);
        float heightRatio = 1;
        // A missing x or y makes parseFloat throw, which the catch absorbs, leaving the square
        // default of 1. Example: x=375 and y=200 give about 0.5333.
        try {
            float x = Float.parseFloat(uri.getQueryParameter("x"));
            float y = Float.parseFloat(uri.getQueryParameter("y"));
            heightRatio = y / x;
        } catch (Exception e) {
            e.printStackTrace();
        }

        ViewGroup.LayoutParams layoutParams = mView.getLayoutParams();
        // Width is the screen width less two getTrueDp(16) margins, and height is the width times
        // the ratio, truncated. Example: width 984 with ratio 0.5333 gives 524.8, stored as 524.
        layoutParams.width = ScreenUtils.getScreenWidth(context) - 2 * ScreenUtils.getTrueDp(context, 16);
        layoutParams.height = (int) (layoutParams.width * heightRatio);
        mView.setLayoutParams(layoutParams);
        Log.e("swd", "h5 webview size " + layoutParams.width + " h " + layoutParams.height);

        // 允许第三方Cookies
        CookieManager.getInstance().setAcceptThirdPartyCookies(this.webView, true);
        // Settings, including enabling JavaScript, must be in place before loadUrl below.
        initX5Setting(context);
        webView.addJavascriptInterface(
                new CustomJsBridge(), "newBridge");

        // Exposes the bridge object to page scripts. callRouter decodes the JSON into JSBeans and
        // lets JsBridgeUtil dispatch it to the callbacks below.
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void callRouter(String jsonParams, String callbackFunction) {
                JSBeans jsBeans = GsonUtil.parseString2Obj(jsonParams, JSBeans.class);
                JsBridgeUtil.parseJSMethod(context, jsBeans, new JsBridgeUtil.CallbackListener() {
                    @Override
                    public void toShare() {

                    }

                    @Override
                    public void setStatusBar(int color) {
                    }

                    // With intercept set, the web view's parents are told not to take over its
                    // touch stream, so the page keeps the gesture. Otherwise the focus flag is
                    // posted as event_focus_web_home for any listener.
                    @Override
                    public void focusWeb(boolean focus, boolean intercept) {
                        Log.e("swd", "js focus " + focus + "intercept " + intercept);
                        if (intercept) {
                            webView.requestDisallowInterceptTouchEvent(true);
                        } else {
                            EventBus.postEvent("event_focus_web_home", focus);
                        }
                    }

                    // Opens login only when the user is not logged in, so later requests do
                    // nothing once signed in.
                    @Override
                    public void toLoginPage() {
                        if (!UserManager.getInstance().isLoginS()) {
                            LoginActivity.startActivity(context);
                        }
                    }
                });

            }
        }, "bridge");

        // Returning true marks every link navigation as handled, so links inside the page do not
        // load in this card.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                return true;
            }
        });
        // isDark=1 is appended only in dark mode; in light mode the parameter is absent rather
        // than 0.
        boolean darkMode = ConstantHolder.getInstance().isDarkMode();
        if (darkMode) {
            templateModels = UrlUtils.addParam(templateModels, "isDark", 1);
        }
        templateModels = UrlUtils.addParam(templateModels, "sideGap", ScreenUtils.getTrueDp(context, 0) / context.getResources().getDisplayMetrics().density);

        TrackInstrument.loadUrl(webView, templateModels);
        webView.loadUrl(templateModels);
        // The chrome client is set after loading starts; at progress 100 it hides the shared
        // skeleton and reveals the web view.
        webView.setWebChromeClient(new MyWebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                Log.e("swd", "progress " + newProgress);
                if (newProgress == 100) {
                    skeletonScreen.hide();
                    webView.setVisibility(View.VISIBLE);
                }

            }
        });
    }


    /**
     * Gives the view a background with alpha 1 out of 255 and appends SCGC_UA to the user agent.
     * It also sets a fixed-scale wide viewport, enables DOM storage, JavaScript and geolocation,
     * and uses per-app directories for cache, databases and geolocation data.
     */
    private void initX5Setting(Context context) {
        webView.setBackgroundColor(Color.argb(0X01, 0, 0, 0));
        WebSettings webSetting = webView.getSettings();
        webSetting.setUserAgentString(webSetting.getUserAgentString() + " SCGC_UA");
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(false);
        webSetting.setBuiltInZoomControls(false);
        webSetting.setSupportMultipleWindows(false);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setAppCachePath(context.getDir("appcache", 0).getPath());
        webSetting.setDatabasePath(context.getDir("databases", 0).getPath());
        webSetting.setGeolocationDatabasePath(context.getDir("geolocation", 0).getPath());

        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSetting.setMediaPlaybackRequiresUserGesture(false);

        webSetting.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        // 不使用缓存
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

}
