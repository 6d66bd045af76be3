// Stand-in for the Crosswalk web runtime (not served): only the members this app calls; the page runs in android.webkit.WebView.
package org.xwalk.core;

import android.webkit.WebView;

public final class XWalkPreferences {
    public static final String REMOTE_DEBUGGING = "remote-debugging";

    private XWalkPreferences() {
    }

    public static void setValue(String key, boolean enabled) {
        if (REMOTE_DEBUGGING.equals(key)) {
            WebView.setWebContentsDebuggingEnabled(enabled);
        }
    }
}
