// Stand-in for the EasyFloat in-app floating window library (not served): only the members this app calls.
// The library is a Kotlin object; this Java class offers the same INSTANCE and static curPos to its Java callers.
package com.zj.easyfloat;

import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One floating view laid over the content of the white-listed activities. show() inflates the
 * layout into the activity's content with the given layout params and hands the view to the
 * listener; while draggable it follows the finger. onActivityStopped takes it off an activity
 * and floatContinue puts it back; dismiss ends it.
 */
public final class EasyFloat {
    public static final EasyFloat INSTANCE = new EasyFloat();

    /** The host's current main tab, set by the host. */
    public static int curPos;

    private int mLayoutId;
    private FrameLayout.LayoutParams mLayoutParams;
    private List<Class<?>> mWhiteList = new ArrayList<>();
    private Function1<View, Unit> mListener;
    private boolean mDraggable = true;
    private FloatLayout mFloatView;

    private EasyFloat() {
    }

    public EasyFloat layout(int layoutId) {
        mLayoutId = layoutId;
        return this;
    }

    public EasyFloat layoutParams(FrameLayout.LayoutParams layoutParams) {
        mLayoutParams = layoutParams;
        return this;
    }

    public EasyFloat whiteList(List<Class<?>> whiteList) {
        mWhiteList = whiteList == null ? new ArrayList<>() : whiteList;
        return this;
    }

    public EasyFloat listener(Function1<View, Unit> listener) {
        mListener = listener;
        return this;
    }

    public EasyFloat setDaggable(boolean draggable) {
        mDraggable = draggable;
        return this;
    }

    public void show(Activity activity) {
        dismiss(activity);
        FloatLayout floatView = new FloatLayout(activity);
        LayoutInflater.from(activity).inflate(mLayoutId, floatView, true);
        mFloatView = floatView;
        if (mListener != null) {
            mListener.invoke(floatView.getChildCount() > 0 ? floatView.getChildAt(0) : floatView);
        }
        attach(activity);
    }

    public boolean isShow() {
        return mFloatView != null;
    }

    /** Shows or hides the float without taking it off. */
    public void setVisibleFragment(boolean visible) {
        if (mFloatView != null) {
            mFloatView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** The float's top-left corner on screen. */
    public PointF getXY(Activity activity) {
        int[] location = new int[2];
        if (mFloatView != null) {
            mFloatView.getLocationOnScreen(location);
        }
        return new PointF(location[0], location[1]);
    }

    public void onActivityStopped(Activity activity) {
        detach();
    }

    public void floatContinue(Activity activity) {
        attach(activity);
    }

    public void dismiss(Activity activity) {
        detach();
        mFloatView = null;
    }

    private void attach(Activity activity) {
        if (mFloatView == null || mFloatView.getParent() != null
                || (!mWhiteList.isEmpty() && !mWhiteList.contains(activity.getClass()))) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        FrameLayout.LayoutParams lp = mLayoutParams != null ? new FrameLayout.LayoutParams(mLayoutParams)
                : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        content.addView(mFloatView, lp);
    }

    private void detach() {
        if (mFloatView != null && mFloatView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mFloatView.getParent()).removeView(mFloatView);
        }
    }

    /** Takes over a touch that moves past the slop, and moves the float with it while draggable. */
    private final class FloatLayout extends FrameLayout {
        private final int mTouchSlop;
        private float mDownX;
        private float mDownY;
        private float mStartTx;
        private float mStartTy;

        FloatLayout(Context context) {
            super(context);
            mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                mDownX = ev.getRawX();
                mDownY = ev.getRawY();
                mStartTx = getTranslationX();
                mStartTy = getTranslationY();
                return false;
            }
            return mDraggable && ev.getActionMasked() == MotionEvent.ACTION_MOVE
                    && Math.hypot(ev.getRawX() - mDownX, ev.getRawY() - mDownY) > mTouchSlop;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (mDraggable && ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
                setTranslationX(mStartTx + ev.getRawX() - mDownX);
                setTranslationY(mStartTy + ev.getRawY() - mDownY);
            }
            return mDraggable;
        }
    }
}
