/*
 * WebView whose constructors all pass the given context through getFixedContext before the WebView
 * itself is built.
 */
package com.welmenia.scfocus.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class CustomWebView extends WebView {

    public CustomWebView(Context context) {
        super(getFixedContext(context));
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(getFixedContext(context), attrs, defStyleAttr);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(getFixedContext(context), attrs, defStyleAttr, defStyleRes);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(getFixedContext(context), attrs, defStyleAttr, privateBrowsing);
    }

    /**
     * Below API 23 (M), the WebView gets a context created from the given one with an empty
     * Configuration override; from API 23 on, the given context is passed through unchanged. The
     * method is static because its result feeds the super call, where instance methods cannot yet
     * be used.
     */
    public static Context getFixedContext(Context context) {
        // 创建并返回新上下文
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return context.createConfigurationContext(new Configuration());
        else
            return context;
    }
}
