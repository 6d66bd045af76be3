/*
 * Callback for scroll offset changes, reporting new and previous positions.
 */
package com.welmenia.scfocus.ui.widget;

import android.view.View;

public interface OnScrollChangedListener {
    void onScrollChangedD(View view, int x, int y, int oldx, int oldy);
}
