/*
 * A centred white text that TUIRefreshLayout updates through the load-more cycle: pulling,
 * loading, then finished.
 */
package com.welmenia.scfocus.superwidget.base.shortvideo;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Footer of {@link TUIRefreshLayout}: tells where a pull-up to load more stands.
 */
public class TUIFooterView extends AppCompatTextView {

    public TUIFooterView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(13);
        onPull(false);
    }

    /**
     * Called during an up pull, with true once the pull has passed the trigger distance.
     */
    void onPull(boolean releaseToLoad) {
        setText(releaseToLoad ? "释放加载更多" : "上拉加载更多");
    }

    void onLoading() {
        setText("正在加载");
    }

    /**
     * The text depends only on noMoreData, not on whether loading succeeded.
     */
    void onFinish(boolean noMoreData) {
        setText(noMoreData ? "没有更多了" : "加载完成");
    }
}
