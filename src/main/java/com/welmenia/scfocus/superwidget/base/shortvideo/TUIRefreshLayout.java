/*
 * Wraps the video list, which is the first child that is neither header nor footer, and turns an
 * overscroll at either end into a pull. onInterceptTouchEvent takes the gesture once it passes the
 * touch slop toward an end the list can no longer scroll to. onTouchEvent then moves the list and
 * updates the header or footer. On release the layout either enters REFRESHING or LOADING and
 * calls the listener, or springs back. The caller must end that state with finishRefresh or
 * finishLoadMore, and until then touches go to the list untouched.
 */
package com.welmenia.scfocus.superwidget.base.shortvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Pull-to-refresh frame around the short-video list: pulling down at the first video refreshes,
 * pulling up at the last loads more. The list is its first child.
 */
public class TUIRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * IDLE, PULL_DOWN and PULL_UP cover a gesture in progress. REFRESHING and LOADING last until
     * the matching finish call.
     */
    private static final int IDLE = 0, PULL_DOWN = 1, PULL_UP = 2, REFRESHING = 3, LOADING = 4;

    private final int mTouchSlop;
    /**
     * 60 dp serves three purposes: the pull needed to trigger, the header and footer height, and
     * the offset the list rests at while busy.
     */
    private final int mTriggerDistance;
    private TUIHeaderView mHeaderView;
    private TUIFooterView mFooterView;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mRefreshEnable = true;
    private boolean mLoadMoreEnable = true;
    /**
     * Set by finishLoadMore and cleared by finishRefresh. While true, pulling up is not
     * intercepted.
     */
    private boolean mNoMoreData;
    private int mState = IDLE;
    private float mDownY;
    /**
     * The list's current translation. It is positive when pulled down and negative when pulled up.
     */
    private float mOffset;

    public TUIRefreshLayout(Context context) {
        this(context, null);
    }

    public TUIRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TUIRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) (60 * getResources().getDisplayMetrics().density);
    }

    public void setHeaderView(TUIHeaderView headerView) {
        // A previous header is removed, so only one is ever attached.
        if (mHeaderView != null) removeView(mHeaderView);
        mHeaderView = headerView;
        headerView.setVisibility(GONE);
        addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, mTriggerDistance, android.view.Gravity.TOP));
    }

    public void setFooterView(TUIFooterView footerView) {
        if (mFooterView != null) removeView(mFooterView);
        mFooterView = footerView;
        footerView.setVisibility(GONE);
        addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, mTriggerDistance, android.view.Gravity.BOTTOM));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setRefreshEnable(boolean enable) {
        mRefreshEnable = enable;
    }

    public void setLoadMoreEnable(boolean enable) {
        mLoadMoreEnable = enable;
    }

    public void finishRefresh(boolean success) {
        // Ignored unless a refresh is running. A refresh also allows load more again by clearing
        // noMoreData.
        if (mState != REFRESHING) return;
        if (mHeaderView != null) mHeaderView.onFinish(success);
        mNoMoreData = false;
        reset();
    }

    public void finishLoadMore(boolean success, boolean noMoreData) {
        // noMoreData is recorded even when no load is running, so it can block a later pull up.
        mNoMoreData = noMoreData;
        if (mState != LOADING) return;
        if (mFooterView != null) mFooterView.onFinish(noMoreData);
        reset();
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Header and footer are skipped because they are added as children too.
            if (child != mHeaderView && child != mFooterView) return child;
        }
        return null;
    }

    private void reset() {
        mState = IDLE;
        mOffset = 0;
        View content = content();
        // The list animates back to 0 over 200 ms, and both indicator views are hidden.
        if (content != null) content.animate().translationY(0).setDuration(200).start();
        if (mHeaderView != null) mHeaderView.setVisibility(GONE);
        if (mFooterView != null) mFooterView.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        // While busy, nothing is intercepted, so the list scrolls normally.
        if (content == null || mState == REFRESHING || mState == LOADING) return false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The down position is kept for measuring the pull in both methods.
                mDownY = ev.getY();
                mState = IDLE;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                // A pull down needs more than the slop and a list that cannot scroll further up.
                // Pull up is the mirror case.
                if (dy > mTouchSlop && mRefreshEnable && !content.canScrollVertically(-1)) {
                    mState = PULL_DOWN;
                    return true;
                }
                if (dy < -mTouchSlop && mLoadMoreEnable && !mNoMoreData && !content.canScrollVertically(1)) {
                    mState = PULL_UP;
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        // Outside a pull, the event is left to FrameLayout.
        if (content == null || (mState != PULL_DOWN && mState != PULL_UP)) return super.onTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // The list follows the finger at half speed.
                mOffset = (ev.getY() - mDownY) / 2;
                if (mState == PULL_DOWN) {
                    // Moving back past the start is clamped to 0, so a down pull never turns into
                    // an up pull.
                    mOffset = Math.max(0, mOffset);
                    if (mHeaderView != null) {
                        mHeaderView.setVisibility(VISIBLE);
                        // For example, at density 2 the trigger is 120 px. A 200 px finger move
                        // gives an offset of 100 px, not yet past it.
                        mHeaderView.onPull(mOffset >= mTriggerDistance);
                    }
                } else {
                    mOffset = Math.min(0, mOffset);
                    if (mFooterView != null) {
                        mFooterView.setVisibility(VISIBLE);
                        mFooterView.onPull(-mOffset >= mTriggerDistance);
                    }
                }
                content.setTranslationY(mOffset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // With no listener, even a long pull just springs back.
                if (mState == PULL_DOWN && mOffset >= mTriggerDistance && mRefreshListener != null) {
                    mState = REFRESHING;
                    // The list settles at the trigger distance so the header stays visible while
                    // refreshing.
                    content.animate().translationY(mTriggerDistance).setDuration(150).start();
                    if (mHeaderView != null) mHeaderView.onRefreshing();
                    mRefreshListener.onRefresh();
                } else if (mState == PULL_UP && -mOffset >= mTriggerDistance && mLoadMoreListener != null) {
                    mState = LOADING;
                    content.animate().translationY(-mTriggerDistance).setDuration(150).start();
                    if (mFooterView != null) mFooterView.onLoading();
                    mLoadMoreListener.onLoadMore();
                } else {
                    reset();
                }
                return true;
            default:
                // The rest of the gesture is consumed so the list does not react mid-pull.
                return true;
        }
    }
}
