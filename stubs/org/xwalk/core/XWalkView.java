// Stand-in for the Crosswalk web runtime (not served): only the members this app calls; the page runs in android.webkit.WebView.
package org.xwalk.core;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class XWalkView extends WebView {
    private final XWalkNavigationHistory mHistory = new XWalkNavigationHistory(this);

    public XWalkView(Context context) {
        super(context);
        init();
    }

    public XWalkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient());
    }

    /** Loads url, or shows content (with url as its base) when content is given. */
    public void load(String url, String content) {
        if (TextUtils.isEmpty(content)) {
            loadUrl(url);
        } else {
            loadDataWithBaseURL(url, content, "text/html", "UTF-8", null);
        }
    }

    public XWalkNavigationHistory getNavigationHistory() {
        return mHistory;
    }

    /** mode 0 reloads normally, any other mode bypasses the cache. */
    public void reload(int mode) {
        if (mode != 0) {
            clearCache(false);
        }
        reload();
    }

    public void onHide() {
        onPause();
    }

    public void onShow() {
        onResume();
    }

    public void onDestroy() {
        destroy();
    }
}
