/*
 * A centred white text that TUIRefreshLayout updates through the refresh cycle: pulling,
 * refreshing, then finished as success or failure.
 */
package com.welmenia.scfocus.superwidget.base.shortvideo;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Header of {@link TUIRefreshLayout}: tells where a pull-down to refresh stands.
 */
public class TUIHeaderView extends AppCompatTextView {

    public TUIHeaderView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(13);
        onPull(false);
    }

    /**
     * Called during a down pull, with true once the pull has passed the trigger distance.
     */
    void onPull(boolean releaseToRefresh) {
        setText(releaseToRefresh ? "释放刷新" : "下拉刷新");
    }

    void onRefreshing() {
        setText("正在刷新");
    }

    /**
     * Set just before the layout resets and hides the header.
     */
    void onFinish(boolean success) {
        setText(success ? "刷新完成" : "刷新失败");
    }
}
