/*
 * Shows a web page in a Crosswalk web view, with a toolbar for back, forward, reload, close and
 * share. onCreate binds the buttons and reads the page address, title and image address from the
 * launching intent. The page only loads in onXWalkReady, so the address read in onCreate is the
 * one that loads. One click handler routes every button by view id. Sharing builds a share dialog
 * from the title and the first image address, with fixed fallbacks, and the lifecycle callbacks
 * pause, resume and destroy the web view.
 */
package com.welmenia.scfocus.ui.activity;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.welmenia.scfocus.R;

import org.xwalk.core.XWalkActivity;
import org.xwalk.core.XWalkNavigationHistory;
import org.xwalk.core.XWalkPreferences;
import org.xwalk.core.XWalkView;

public class WebViewActivity extends XWalkActivity implements View.OnClickListener {
    /**
     * Default address; onCreate overwrites it with the "NEWS_JSON_URL" extra, which is null when
     * the intent lacks that extra.
     */
    private String url = "http://h5.example/h5/616f4dc3-130e-6d3c-a173-8c558e3a223c.html?from=timeline&isappinstalled=0";
    private XWalkView webView;
    /**
     * May hold several image addresses joined by semicolons; sharing uses only the first.
     */
    private String ImageUrl;
    private String Title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        initComponent();
        // The extras are read after initComponent, but that is still before onXWalkReady, so the
        // load sees them.
        url = getIntent().getStringExtra("NEWS_JSON_URL");
        ImageUrl = getIntent().getStringExtra("imageurl");
        Title = getIntent().getStringExtra("title");
        // Enables remote debugging in debuggable builds.
        boolean debuggable = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        XWalkPreferences.setValue(XWalkPreferences.REMOTE_DEBUGGING, debuggable);
    }

    @Override
    protected void onXWalkReady() {
        // Runs once the Crosswalk runtime is ready and loads whatever url onCreate set.
        webView.load(url, "");
    }

    @Override
    public void onClick(View view) {
        // Handles the six views registered in initComponent; any other id falls through to
        // default.
        switch (view.getId()) {
            case R.id.bottom_tab_1:
                // Goes back one entry only when history has an earlier page, otherwise shows a
                // short toast.
                if (webView != null && webView.getNavigationHistory().canGoBack()) {
                    webView.getNavigationHistory().navigate(XWalkNavigationHistory.Direction.BACKWARD, 1);
                } else {
                    Toast.makeText(WebViewActivity.this, "已经没有上一页了!", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.bottom_tab_2:
                // Forward moves one entry when possible and otherwise does nothing, with no toast.
                if (webView != null && webView.getNavigationHistory().canGoForward()) {
                    webView.getNavigationHistory().navigate(XWalkNavigationHistory.Direction.FORWARD, 1);
                }
                break;

            case R.id.bottom_tab_3:
                webView.reload(1);
                break;

            case R.id.bottom_tab_4:
            // The top return button and the fourth bottom tab share this path, which closes the
            // activity.
            case R.id.top_tab_1:
                super.onBackPressed();
                finish();
                break;

            case R.id.top_tab_5:
                ShareSDK.initSDK(this);
                OnekeyShare oks = new OnekeyShare();

                // An empty or missing title extra falls back to a fixed title.
                if (TextUtils.isEmpty(Title)) {
                    oks.setTitle("四川观察");
                } else {
                    oks.setTitle(Title);
                }
                // 多张图片时只取第一张
                if (TextUtils.isEmpty(ImageUrl)) {
                    oks.setImageUrl("http://files.example:2225/images/logo.png");
                } else {
                    // For example, "a.jpg;b.jpg" becomes "a.jpg", and an address with no semicolon
                    // passes unchanged.
                    String str = ImageUrl;
                    if (str.contains(";")) {
                        str = str.split(";")[0];
                    }
                    oks.setImageUrl(str);
                }
                // The page address serves as the share text, the title link and the shared link.
                oks.setText(url);
                oks.setTitleUrl(url);
                oks.setUrl(url);
                oks.setVenueDescription(Title);
                oks.setSiteUrl("http://www.site.example");
                oks.setSite(getString(R.string.app_name));
                oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                    @Override
                    public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                        if ("Twitter".equals(platform.getName())) {
                            // 暂不对 Twitter 做特殊处理
                        }
                    }
                });
                // 启动分享GUI
                oks.show(this);

                break;

            default:
                break;
        }
    }

    protected void initComponent() {
        // These ids must match the cases in onClick, or the buttons will have no effect.
        webView = (XWalkView) findViewById(R.id.webview);

        View indicator_top_return = findViewById(R.id.top_tab_1);
        View indicator_top_share = findViewById(R.id.top_tab_5);
        View indicator_bottom_return_1 = findViewById(R.id.bottom_tab_1);
        View indicator_bottom_return_2 = findViewById(R.id.bottom_tab_2);
        View indicator_bottom_refresh = findViewById(R.id.bottom_tab_3);
        View indicator_bottom_fullscreen = findViewById(R.id.bottom_tab_4);

        indicator_top_return.setOnClickListener(this);
        indicator_top_share.setOnClickListener(this);
        indicator_bottom_return_1.setOnClickListener(this);
        indicator_bottom_return_2.setOnClickListener(this);
        indicator_bottom_refresh.setOnClickListener(this);
        indicator_bottom_fullscreen.setOnClickListener(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
        super.onPause();
        // Pausing timers stops script execution and media playback on the page while keeping it alive
        if (webView != null) {
            webView.pauseTimers();
            webView.onHide();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            // Mirrors onPause: it restarts the timers and marks the view as shown again when the
            // activity returns.
            webView.resumeTimers();
            webView.onShow();
        }
    }


}
