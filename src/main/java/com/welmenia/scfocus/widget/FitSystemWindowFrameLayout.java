/*
 * FrameLayout that hands the window insets to every child itself. onApplyWindowInsets passes the
 * same insets object to each child in order and returns it as received. A hierarchy listener
 * requests a new inset pass whenever a child is added, so children added later also get the
 * insets.
 */
package com.welmenia.scfocus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

public class FitSystemWindowFrameLayout extends FrameLayout {
    public FitSystemWindowFrameLayout(Context context) {
        this(context, null);
    }

    public FitSystemWindowFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FitSystemWindowFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This listener takes the single hierarchy-change slot. A later
        // setOnHierarchyChangeListener call replaces it, and children added after that no longer
        // trigger a new inset pass.
        setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                FitSystemWindowFrameLayout.this.requestApplyInsets();
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {

            }
        });
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        int count = getChildCount();
        // Each child receives the original insets, not what the previous child returned, so one
        // child consuming them does not hide them from the next.
        for (int i = 0; i < count; i++) {
            View childView = getChildAt(i);
            childView.dispatchApplyWindowInsets(insets);
        }
        return insets;
    }
}
