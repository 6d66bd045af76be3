// Stand-in for the Crosswalk web runtime (not served): only the members this app calls; the page runs in android.webkit.WebView.
package org.xwalk.core;

import android.app.Activity;

/** Calls onXWalkReady once, when the activity first resumes (the web runtime is always there). */
public abstract class XWalkActivity extends Activity {
    private boolean mReady;

    protected abstract void onXWalkReady();

    @Override
    protected void onResume() {
        super.onResume();
        if (!mReady) {
            mReady = true;
            onXWalkReady();
        }
    }
}
