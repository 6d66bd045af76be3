// Stand-in for the com.lee.pullrefresh pull-to-refresh library (not served): only the members this app calls.
package com.lee.pullrefresh.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A header, the refreshable view and a footer, stacked. Pulling the refreshable view down from its
 * top (far enough) calls onPullDownToRefresh; pulling it up from its bottom, when pull-load is on
 * and there is more data, calls onPullUpToRefresh. The header and footer show until the matching
 * ...RefreshComplete call.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public interface OnRefreshListener<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final TextView mHeader;
    private final TextView mFooter;
    private final T mRefreshableView;
    private final int mTouchSlop;
    private final int mTriggerHeight;
    private OnRefreshListener<T> mListener;
    private boolean mPullRefreshEnabled = true;
    private boolean mPullLoadEnabled;
    private boolean mScrollLoadEnabled;
    private boolean mHasMoreData = true;
    private boolean mRefreshing;
    private boolean mLoading;
    private CharSequence mLastUpdatedLabel;
    private float mDownY;
    private int mPullDirection; // 1 down, -1 up, 0 none

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        mHeader = newStateView(context);
        mFooter = newStateView(context);
        mRefreshableView = createRefreshableView(context, attrs);
        addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    private static TextView newStateView(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public T getRefreshableView() {
        return mRefreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        mListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
    }

    public void setPullLoadEnabled(boolean enabled) {
        mPullLoadEnabled = enabled;
    }

    /** Loads the next page when the list is scrolled to its end. */
    public void setScrollLoadEnabled(boolean enabled) {
        mScrollLoadEnabled = enabled;
    }

    protected boolean isScrollLoadEnabled() {
        return mScrollLoadEnabled;
    }

    public void setHasMoreData(boolean hasMoreData) {
        mHasMoreData = hasMoreData;
        if (!hasMoreData && !mLoading) {
            showFooter(mScrollLoadEnabled ? "没有更多数据了" : null);
        }
    }

    public void setLastUpdatedLabel(CharSequence label) {
        mLastUpdatedLabel = label;
        if (mRefreshing) {
            showHeader(mTriggerHeight, "正在刷新...");
        }
    }

    /** Starts a pull-down refresh, as if pulled, after delayMillis. */
    public void doPullRefreshing(boolean smoothScroll, long delayMillis) {
        // smoothScroll is ignored here, so the header opens at once, whereas the library scrolls
        // it open smoothly when asked.
        new Handler(Looper.getMainLooper()).postDelayed(this::startRefreshing, delayMillis);
    }

    /** Starts loading the next page, as if pulled up. */
    public void startLoading() {
        if (mLoading || mRefreshing || !mHasMoreData) {
            return;
        }
        mLoading = true;
        showFooter("正在加载...");
        if (mListener != null) {
            mListener.onPullUpToRefresh(this);
        }
    }

    public void onPullDownRefreshComplete() {
        mRefreshing = false;
        // The header collapses at once, where the library scrolls it back.
        showHeader(0, null);
    }

    public void onPullUpRefreshComplete() {
        mLoading = false;
        showFooter(!mHasMoreData && mScrollLoadEnabled ? "没有更多数据了" : null);
    }

    /** Ends whatever refresh or load is running. */
    public void onLoadFinish() {
        onPullDownRefreshComplete();
        onPullUpRefreshComplete();
    }

    private void startRefreshing() {
        if (mRefreshing) {
            return;
        }
        mRefreshing = true;
        showHeader(mTriggerHeight, "正在刷新...");
        if (mListener != null) {
            mListener.onPullDownToRefresh(this);
        }
    }

    private void showHeader(int height, CharSequence hint) {
        if (hint != null && !TextUtils.isEmpty(mLastUpdatedLabel)) {
            // The label is appended to the hint text here, while the library's header shows it in
            // a separate text view.
            hint = hint + "\n最后更新：" + mLastUpdatedLabel;
        }
        mHeader.setText(hint);
        // The header is shown by changing its height, not by scrolling the whole layout as the
        // library does.
        mHeader.getLayoutParams().height = height;
        mHeader.requestLayout();
    }

    private void showFooter(CharSequence text) {
        mFooter.setText(text);
        mFooter.getLayoutParams().height = text == null ? 0 : mTriggerHeight;
        mFooter.requestLayout();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPullDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (mRefreshing || mLoading || Math.abs(dy) < mTouchSlop) {
                    break;
                }
                if (dy > 0 && mPullRefreshEnabled && !mRefreshableView.canScrollVertically(-1)) {
                    mPullDirection = 1;
                } else if (dy < 0 && mPullLoadEnabled && mHasMoreData && !mRefreshableView.canScrollVertically(1)) {
                    mPullDirection = -1;
                }
                break;
            default:
                break;
        }
        return mPullDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mPullDirection == 0) {
            return super.onTouchEvent(ev);
        }
        int distance = (int) Math.abs(ev.getY() - mDownY) / 2;
        boolean ready = distance >= mTriggerHeight;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (mPullDirection > 0) {
                    showHeader(distance, ready ? "松开后刷新" : "下拉可以刷新");
                } else {
                    showFooter(ready ? "松开后加载" : "上拉可以加载更多");
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int direction = mPullDirection;
                mPullDirection = 0;
                showHeader(0, null);
                showFooter(null);
                if (ready && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (direction > 0) {
                        startRefreshing();
                    } else {
                        startLoading();
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
