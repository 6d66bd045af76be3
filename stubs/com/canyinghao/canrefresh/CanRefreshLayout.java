// Stand-in for the CanRefresh pull-to-refresh library (not served): only the members this app calls.
package com.canyinghao.canrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Pull-to-refresh around its content child: the child with id can_content_view (or, failing that,
 * the only child, or the second one); a child with id can_refresh_header, or the child before the
 * content, is the header, else a text header is made. Pulling the content down from its top (or
 * autoRefresh) opens the header and calls onRefresh until refreshComplete.
 */
public class CanRefreshLayout extends LinearLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private View mHeader;
    private View mContent;
    private OnRefreshListener mRefreshListener;
    private boolean mRefreshEnabled = true;
    private boolean mLoadMoreEnabled = true;
    private boolean mIsCoo;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private final int mTouchSlop;
    private final int mTriggerHeight;
    private float mDownY;
    private boolean mPulling;

    public CanRefreshLayout(Context context) {
        this(context, null);
    }

    public CanRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    private void ensureViews() {
        if (mHeader != null) {
            return;
        }
        int contentId = getResources().getIdentifier("can_content_view", "id", getContext().getPackageName());
        int headerId = getResources().getIdentifier("can_refresh_header", "id", getContext().getPackageName());
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getId() != View.NO_ID && child.getId() == contentId) {
                mContent = child;
            } else if (child.getId() != View.NO_ID && child.getId() == headerId) {
                mHeader = child;
            }
        }
        if (mContent == null && getChildCount() > 0) {
            mContent = getChildAt(Math.min(1, getChildCount() - 1));
        }
        if (mHeader == null && mContent != null && indexOfChild(mContent) > 0) {
            mHeader = getChildAt(0);
        }
        if (mHeader == null) {
            TextView header = new TextView(getContext());
            header.setGravity(Gravity.CENTER);
            mHeader = header;
            addView(mHeader, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        }
        mHeader.getLayoutParams().height = 0;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureViews();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        mRefreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        // The flag is only stored: this stub never starts a load-more, unlike the library, which
        // loads more when the content is pulled up at its bottom.
        mLoadMoreEnabled = enabled;
    }

    /** Marks the layout as sitting in a CoordinatorLayout. */
    public void setmIsCoo(boolean isCoo) {
        // The flag is only stored, and nothing in this stub reads it, whereas the library takes it
        // into account when handling pulls.
        mIsCoo = isCoo;
    }

    /** Opens the header and refreshes, as if pulled. */
    public void autoRefresh() {
        ensureViews();
        if (mRefreshing) {
            return;
        }
        mRefreshing = true;
        // The header jumps open at once to the trigger height, without the library's opening
        // animation.
        showHeader(mTriggerHeight, "正在刷新...");
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh();
        }
    }

    public void refreshComplete() {
        mRefreshing = false;
        // The header snaps shut at once here, where the library animates it closed.
        showHeader(0, null);
    }

    public void loadMoreComplete() {
        mLoadingMore = false;
    }

    /** Ends both a refresh and a load-more. */
    public void onLoadFinish() {
        refreshComplete();
        loadMoreComplete();
    }

    private void showHeader(int height, CharSequence hint) {
        ensureViews();
        if (mHeader instanceof TextView && hint != null) {
            ((TextView) mHeader).setText(hint);
        }
        mHeader.getLayoutParams().height = height;
        mHeader.requestLayout();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ensureViews();
        if (mContent == null || !mRefreshEnabled || mRefreshing) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mPulling = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - mDownY;
            mPulling = dy > mTouchSlop && !canScroll(mContent, -1);
        }
        return mPulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mPulling) {
            return super.onTouchEvent(ev);
        }
        int distance = (int) Math.max(0, ev.getY() - mDownY) / 2;
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            showHeader(distance, distance >= mTriggerHeight ? "松开后刷新" : "下拉可以刷新");
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mPulling = false;
            if (action == MotionEvent.ACTION_UP && distance >= mTriggerHeight) {
                autoRefresh();
            } else {
                showHeader(0, null);
            }
        }
        return true;
    }

    /** Whether v, or a view inside it, can still scroll in that direction (-1 up, 1 down). */
    private static boolean canScroll(View v, int direction) {
        if (v.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (v.canScrollVertically(direction)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }
}
