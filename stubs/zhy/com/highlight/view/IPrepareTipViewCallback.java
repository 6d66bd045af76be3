// Stand-in for the HighLight guide library (not served): only the members this app calls.
package zhy.com.highlight.view;

import android.view.View;

/** Called with each tip view once it is inflated, and its step index. */
public interface IPrepareTipViewCallback {
    void onPrepareTipView(View v, int viewPos);
}
