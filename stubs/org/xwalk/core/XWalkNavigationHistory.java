// Stand-in for the Crosswalk web runtime (not served): only the members this app calls; the page runs in android.webkit.WebView.
package org.xwalk.core;

import android.webkit.WebView;

/** The back/forward list of an XWalkView. */
public class XWalkNavigationHistory {
    public enum Direction {
        BACKWARD,
        FORWARD
    }

    private final WebView mWebView;

    XWalkNavigationHistory(WebView webView) {
        mWebView = webView;
    }

    public boolean canGoBack() {
        return mWebView.canGoBack();
    }

    public boolean canGoForward() {
        return mWebView.canGoForward();
    }

    public void navigate(Direction direction, int steps) {
        mWebView.goBackOrForward(direction == Direction.BACKWARD ? -steps : steps);
    }
}
