/*
 * Abstract base for dialogs pinned low on the screen. A subclass supplies the content view through
 * getLayoutRes. onCreate installs that view, then sizes the window to full width and wrapped
 * height, with a downward offset of one screen height.
 */
package com.welmenia.scfocus.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.welmenia.scfocus.R;

public abstract class BaseBottomDialog extends Dialog {

    protected Activity mActivity;

    protected BaseBottomDialog(Activity activity) {
        super(activity, R.style.DarkDialog);
        mActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutRes());
        setUpWindow();
    }

    private void setUpWindow() {

        //获取屏幕高度
        DisplayMetrics metric = new DisplayMetrics();
        // Reads the real display metrics from the owning activity, because the vertical offset is
        // set to the screen height in pixels.
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        int screenHeight = metric.heightPixels;

        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.x = 0;
        // On a 1080x2340 display, y becomes 2340, pushing the window down by a full screen height
        // toward the bottom edge.
        attributes.y = screenHeight;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The edits land in the window's own attributes object. This call pushes them to the
        // window manager when the window is already on screen.
        onWindowAttributesChanged(attributes);
    }


    /**
     * Called once per onCreate and passed to setContentView, so the view returned must not already
     * have a parent.
     */
    public abstract View getLayoutRes();


}
