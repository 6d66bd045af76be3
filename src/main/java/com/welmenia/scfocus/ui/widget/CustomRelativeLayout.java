/*
 * Forwards each size change of this layout to one optional listener, after RelativeLayout has
 * handled the change.
 */
package com.welmenia.scfocus.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that tells a listener when its size changes.
 */
public class CustomRelativeLayout extends RelativeLayout {

    public interface OnSizeChangeListener {
        void onSizeChanged(CustomRelativeLayout view, int w, int h, int oldw, int oldh);
    }

    /**
     * Only one listener is kept: setting another replaces it, and null stops the callbacks.
     */
    private OnSizeChangeListener sizeChangeListener;

    public CustomRelativeLayout(Context context) {
        super(context);
    }

    public CustomRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSizeChangeListener(OnSizeChangeListener sizeChangeListener) {
        this.sizeChangeListener = sizeChangeListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // With no listener the change is not reported. On the first layout the old width and
        // height arrive as 0.
        if (sizeChangeListener != null) {
            sizeChangeListener.onSizeChanged(this, w, h, oldw, oldh);
        }
    }
}
