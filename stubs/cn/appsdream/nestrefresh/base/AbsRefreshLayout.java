// Stand-in for the nestrefresh pull-to-refresh library (not served): only the members this app calls.
package cn.appsdream.nestrefresh.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A header (a child that is a LoaderDecor, or the one createDefaultHeader gives) above the content
 * (the other child). Pulling the content down from its top opens the header; released past the
 * header's height it refreshes: the header shows state 2 and the listener's onRefresh runs until
 * onLoadFinished, which shows state 5, then closes the header (state 0). Pulling up from the end,
 * with pull-load on, calls onLoading.
 */
public abstract class AbsRefreshLayout extends LinearLayout {

    /** The header view's side: told the pull state (0 pull, 1 release, 2 loading, 5 done). */
    public interface LoaderDecor {
        void scrollRate(int rate);

        void setState(int state);

        int getContentSize();
    }

    private static final int STATE_NORMAL = 0;
    private static final int STATE_READY = 1;
    private static final int STATE_LOADING = 2;
    private static final int STATE_SUCCESS = 5;

    private View mHeader;
    private View mContent;
    private OnPullListener mListener;
    private boolean mPullLoadEnable = true;
    private boolean mRefreshing;
    private boolean mLoading;
    private final int mTouchSlop;
    private float mDownY;
    private int mPullDirection;

    public AbsRefreshLayout(Context context) {
        this(context, null);
    }

    public AbsRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    protected abstract View createDefaultHeader(Context context);

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureHeader();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureHeader();
    }

    private void ensureHeader() {
        if (mHeader != null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof LoaderDecor) {
                mHeader = child;
            } else if (mContent == null) {
                mContent = child;
            }
        }
        if (mHeader == null) {
            mHeader = createDefaultHeader(getContext());
        } else {
            removeView(mHeader);
        }
        addView(mHeader, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        setState(STATE_NORMAL);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (mContent == null && mHeader != null && child != mHeader) {
            mContent = child;
        }
    }

    public void setOnLoadingListener(OnPullListener listener) {
        mListener = listener;
    }

    public void setPullLoadEnable(boolean enable) {
        mPullLoadEnable = enable;
    }

    /** Opens the header in its loading state, without calling the listener. */
    public void showLoading() {
        ensureHeader();
        setState(STATE_LOADING);
        setHeaderHeight(headerSize());
    }

    /** Refreshes after delayMillis, as if pulled and released. */
    public void doPullRefreshing(boolean smooth, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(this::startRefresh, delayMillis);
    }

    /** Ends the refresh or load: the header shows state 5 briefly, then closes. */
    public void onLoadFinished() {
        boolean wasRefreshing = mRefreshing;
        mRefreshing = false;
        mLoading = false;
        if (mHeader == null) {
            return;
        }
        if (wasRefreshing) {
            setState(STATE_SUCCESS);
            postDelayed(this::closeHeader, 300);
        } else {
            closeHeader();
        }
    }

    private void closeHeader() {
        if (!mRefreshing) {
            setHeaderHeight(0);
            setState(STATE_NORMAL);
        }
    }

    private void startRefresh() {
        ensureHeader();
        if (mRefreshing) {
            return;
        }
        mRefreshing = true;
        setState(STATE_LOADING);
        setHeaderHeight(headerSize());
        if (mListener != null) {
            mListener.onRefresh(this);
        }
    }

    private void setState(int state) {
        ((LoaderDecor) mHeader).setState(state);
    }

    private int headerSize() {
        int size = ((LoaderDecor) mHeader).getContentSize();
        if (size <= 10) {
            mHeader.measure(MeasureSpec.makeMeasureSpec(Math.max(getWidth(), 1), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            size = mHeader.getMeasuredHeight();
        }
        return Math.max(size, (int) (50 * getResources().getDisplayMetrics().density));
    }

    private void setHeaderHeight(int height) {
        mHeader.getLayoutParams().height = height;
        mHeader.requestLayout();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mContent == null || mHeader == null) {
            return false;
        }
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
                if (dy > 0 && !canScroll(mContent, -1)) {
                    mPullDirection = 1;
                } else if (dy < 0 && mPullLoadEnable && !canScroll(mContent, 1)) {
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
        int size = headerSize();
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            if (mPullDirection > 0) {
                setHeaderHeight(distance);
                ((LoaderDecor) mHeader).scrollRate(Math.min(100, distance * 100 / size));
                setState(distance >= size ? STATE_READY : STATE_NORMAL);
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            int direction = mPullDirection;
            mPullDirection = 0;
            boolean released = action == MotionEvent.ACTION_UP && distance >= size;
            if (direction > 0 && released) {
                mRefreshing = false;
                startRefresh();
            } else if (direction > 0) {
                closeHeader();
            } else if (released && mListener != null) {
                mLoading = true;
                mListener.onLoading(this);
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
