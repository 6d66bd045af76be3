package com.welmenia.scfocus.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.welmenia.scfocus.application.BaseApplication;

/**
 * Toasts on the application context: showShort for a short one, showLong for a long one. An
 * instance shows a toast with a custom view in the middle of the screen.
 */
public class ToastUtils {

    private final Toast toast;

    /**
     * @param duration in ms; 2000 and more gives a long toast
     */
    public ToastUtils(Context context, View view, int duration) {
        toast = new Toast(context);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(duration >= 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }

    public void show() {
        toast.show();
    }

    public static void showShort(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(String msg, int duration) {
        if (msg == null || BaseApplication.getContext() == null) {
            return;
        }
        Toast.makeText(BaseApplication.getContext(), msg, duration).show();
    }
}
