/*
 * Converts each layout pass of the window into a keyboard state. It compares the bottom of the
 * window's visible frame with the root view's height, and calls the listener only when the open
 * state or height changes. It is meant to be registered as a global layout listener on a view
 * tree.
 */
package com.welmenia.scfocus.utils.keyboard;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.welmenia.scfocus.utils.ScreenUtils;

/**
 * Reports keyboard open/close of the window holding the root view, once per change.
 */
public class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final View rootView;
    private final OnKeyboardChangedListener listener;
    private boolean isOpen;
    /**
     * Starts at -1 so the first layout pass always differs and reports the initial state, since
     * the computed height is never negative.
     */
    private int lastKeyboardHeight = -1;

    public GlobalLayoutListener(View rootView, OnKeyboardChangedListener listener) {
        this.rootView = rootView;
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);
        int screenHeight = rootView.getRootView().getHeight();
        int navigationBarHeight = ScreenUtils.getRealNavigationBarHeight(rootView.getContext());
        int keyboardHeight = screenHeight - rect.bottom;
        // A gap above a quarter of the root height counts as open. With a 2000 px root, more than
        // 500 px is a keyboard; anything smaller is reported as closed with height 0.
        boolean open = keyboardHeight > screenHeight / 4;
        if (!open) {
            keyboardHeight = 0;
        }
        if (open != isOpen || keyboardHeight != lastKeyboardHeight) {
            isOpen = open;
            lastKeyboardHeight = keyboardHeight;
            if (listener != null) {
                listener.onChange(open, keyboardHeight, rect.height(), navigationBarHeight);
            }
        }
    }
}
