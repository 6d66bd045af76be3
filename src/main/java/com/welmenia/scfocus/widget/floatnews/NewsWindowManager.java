/*
 * Shows a given view as an overlay window above other apps, moves it by pixel offsets, and removes
 * it. `showFloatingWindowView` must run first, because it captures the screen size, context,
 * window service and layout params that `getParams`, `updateView` and `dismiss` rely on. The
 * window spans the screen width, is 56 dp tall, and sits 44 dp above the bottom edge. A root-level
 * touch listener drags the whole window, and `setTopApp` brings the app's task back to the
 * foreground.
 */
package com.welmenia.scfocus.widget.floatnews;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.utils.ScreenUtils;

import java.util.List;

public class NewsWindowManager {

    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mFloatParams;
    private View mShowView;
    private int mTouchStartX;
    private int mTouchStartY;
    /**
     * Screen width and height in pixels, captured only when the window is shown.
     */
    private int sw, sh;
    private Context context;

    public void showFloatingWindowView(Context context, View floatingView) {
        this.context = context;
        sw = ScreenUtils.getScreenWidth(context);
        sh = ScreenUtils.getScreenHeight(context);
        mShowView = floatingView;
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mFloatParams = getParams();
        // Replaces any touch listener already set on the root view with the drag listener.
        mShowView.setOnTouchListener(new FloatViewListener());
        mWindowManager.addView(mShowView, mFloatParams);
    }

    /**
     * Reads `sw`, `sh` and `context`, so it must run after they are set. API 26+ needs
     * `TYPE_APPLICATION_OVERLAY` for app overlays, while older releases use `TYPE_SYSTEM_ALERT`.
     */
    private WindowManager.LayoutParams getParams() {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        // `NOT_FOCUSABLE` leaves key input with the app underneath. `NOT_TOUCH_MODAL` lets touches
        // outside the bar pass through to it.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR |
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.width = sw;
        layoutParams.height = ScreenUtils.getTrueDp(context , 56);
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        layoutParams.x = 0;
        // Example: with `sh`=1920 and `getTrueDp` returning 168 and 132, y = 1920 - 168 - 132 =
        // 1620, measured from the top because of the START|TOP gravity.
        layoutParams.y = sh - ScreenUtils.getTrueDp(context,56) - ScreenUtils.getTrueDp(context,44);
        return layoutParams;
    }

    public void dismiss() {
        // The attached check makes repeated calls harmless, since `removeView` throws for a view
        // that is not attached.
        if (mWindowManager != null && mShowView != null && mShowView.isAttachedToWindow()) {
            mWindowManager.removeView(mShowView);
        }
    }

    public boolean isShowing() {
        if (mWindowManager != null && mShowView != null && mShowView.isAttachedToWindow()) {
            return true;
        }
        return false;
    }

    // 切换APP到前台显示
    public void setTopApp(final Context activity) {

        // 获取ActivityManager
        ActivityManager mAm = (ActivityManager) activity
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Scans at most 100 tasks. Recent Android releases return only the caller's own tasks
        // here.
        List<ActivityManager.RunningTaskInfo> taskList = mAm != null ? mAm.getRunningTasks(100) : null;
        if (taskList != null) {
            // The first task whose top activity belongs to this package is moved to the front.
            // With no match, nothing happens.
            for (ActivityManager.RunningTaskInfo info : taskList) {
                if (info.topActivity != null &&
                        info.topActivity.getPackageName().equals(activity.getPackageName())) {
                    mAm.moveTaskToFront(info.id, 0);
                    return;
                }
            }
        }
    }

    /**
     * Offsets are added to the current position without clamping to `sw`/`sh`, so the window can
     * be dragged partly off screen.
     */
    public void updateView(int offsetX, int offsetY) {
        mFloatParams.x += offsetX;
        mFloatParams.y += offsetY;
        mWindowManager.updateViewLayout(mShowView, mFloatParams);
    }


    /**
     * Drags the window on every move with no threshold, unlike the control listeners in
     * `FloatNewsWindow`.
     */
    private class FloatViewListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            TrackInstrument.trackViewOnTouch(v, event);
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    mTouchStartX = (int) event.getRawX();
                    mTouchStartY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int moveX = (int) event.getRawX();
                    int moveY = (int) event.getRawY();
                    updateView(moveX - mTouchStartX, moveY - mTouchStartY);
                    mTouchStartX = moveX;
                    mTouchStartY = moveY;
                    break;
                case MotionEvent.ACTION_UP:
                    break;
            }
            // Returning false lets the view's own `onTouchEvent` run. Whether later MOVE events
            // arrive depends on that handler consuming DOWN.
            return false;
        }
    }
}
