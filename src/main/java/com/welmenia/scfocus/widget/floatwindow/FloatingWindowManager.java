/*
 * Holds at most one overlay view at a time: show first removes any view it holds, then adds the
 * new one through the application's WindowManager, and dismiss detaches it and forgets it.
 * isShowing also checks that the held view is still attached, so a view removed some other way
 * reads as not showing. setTopApp works apart from the window and raises the app's first task.
 */
package com.welmenia.scfocus.widget.floatwindow;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import java.util.List;

/**
 * Shows one view as a floating window over other apps, and brings the app back to the front when
 * the window is tapped.
 */
public class FloatingWindowManager {
    private final WindowManager mWindowManager;
    private View mView;

    public FloatingWindowManager(Context context) {
        mWindowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
    }

    public void show(View view, int width, int height) {
        dismiss();
        // Uses the overlay window type from API 26 on and the phone type before;
        // FLAG_NOT_FOCUSABLE sends key input to whatever is below while the window still takes
        // touches inside its bounds.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(width, height,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // Anchors the window in the bottom corner on the end side.
        lp.gravity = Gravity.END | Gravity.BOTTOM;
        mWindowManager.addView(view, lp);
        mView = view;
    }

    public boolean isShowing() {
        return mView != null && mView.isAttachedToWindow();
    }

    public void dismiss() {
        if (mView != null) {
            // Calls removeView only for an attached view, since WindowManager throws for a view it
            // does not hold; mView is cleared either way.
            if (mView.isAttachedToWindow()) {
                mWindowManager.removeView(mView);
            }
            mView = null;
        }
    }

    /** Moves this app's task to the front. */
    public void setTopApp(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.AppTask> tasks = am.getAppTasks();
        if (tasks != null && !tasks.isEmpty()) {
            tasks.get(0).moveToFront();
        }
    }
}
