// Stand-in for the HighLight guide library (not served): only the members this app calls.
package zhy.com.highlight;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import zhy.com.highlight.position.OnBaseCallback;
import zhy.com.highlight.shape.RectLightShape;
import zhy.com.highlight.util.ViewUtils;
import zhy.com.highlight.view.IPrepareTipViewCallback;

/**
 * A guide laid over the activity's content: a dim layer with the highlighted views cut out and a
 * tip layout placed by each step's callback. With enableNext the steps show one at a time and
 * next() moves on; after the last step, or next() without enableNext, the guide is removed.
 */
public class HighLight {

    /** Where a tip goes, in pixels from the overlay's edges. */
    public static class MarginInfo {
        public float topMargin;
        public float leftMargin;
        public float rightMargin;
        public float bottomMargin;
    }

    private static class Step {
        View anchor;
        int tipLayoutId;
        OnBaseCallback callback;
        RectLightShape shape;
        RectF rect = new RectF();
    }

    private final Context mContext;
    private final List<Step> mSteps = new ArrayList<>();
    private boolean mAutoRemove = true;
    private boolean mIntercept = true;
    private boolean mNext;
    private int mCurrent;
    private IPrepareTipViewCallback mPrepareTipViewCallback;
    private Overlay mOverlay;

    public HighLight(Context context) {
        mContext = context;
    }

    public HighLight autoRemove(boolean autoRemove) {
        mAutoRemove = autoRemove;
        return this;
    }

    public HighLight intercept(boolean intercept) {
        mIntercept = intercept;
        return this;
    }

    public HighLight enableNext() {
        mNext = true;
        return this;
    }

    /** view may be null: the tip then shows in the middle with nothing cut out. */
    public HighLight addHighLight(View view, int tipLayoutId, OnBaseCallback callback, RectLightShape shape) {
        Step step = new Step();
        step.anchor = view;
        step.tipLayoutId = tipLayoutId;
        step.callback = callback;
        step.shape = shape;
        mSteps.add(step);
        return this;
    }

    public void setPrepareTipViewCallback(IPrepareTipViewCallback callback) {
        mPrepareTipViewCallback = callback;
    }

    public void show() {
        Activity activity = findActivity(mContext);
        if (activity == null || mSteps.isEmpty()) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        remove();
        mOverlay = new Overlay(mContext);
        content.addView(mOverlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mCurrent = 0;
        mOverlay.post(this::showSteps);
    }

    public void next() {
        if (mOverlay == null) {
            return;
        }
        if (mNext && mCurrent + 1 < mSteps.size()) {
            mCurrent++;
            showSteps();
        } else {
            remove();
        }
    }

    public void remove() {
        if (mOverlay != null && mOverlay.getParent() instanceof ViewGroup) {
            ((ViewGroup) mOverlay.getParent()).removeView(mOverlay);
        }
        mOverlay = null;
    }

    private List<Step> shownSteps() {
        return mNext ? mSteps.subList(mCurrent, mCurrent + 1) : mSteps;
    }

    private void showSteps() {
        if (mOverlay == null) {
            return;
        }
        mOverlay.removeAllViews();
        int width = mOverlay.getWidth();
        int height = mOverlay.getHeight();
        for (Step step : shownSteps()) {
            View tip = LayoutInflater.from(mContext).inflate(step.tipLayoutId, mOverlay, false);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (step.anchor == null) {
                step.rect.setEmpty();
                lp.gravity = Gravity.CENTER;
            } else {
                step.rect.set(ViewUtils.getLocationInView(mOverlay, step.anchor));
                MarginInfo info = new MarginInfo();
                step.callback.getPosition(width - step.rect.right, height - step.rect.bottom, step.rect, info);
                boolean fromBottom = info.bottomMargin != 0 && info.topMargin == 0;
                boolean fromRight = info.rightMargin != 0 && info.leftMargin == 0;
                lp.gravity = (fromBottom ? Gravity.BOTTOM : Gravity.TOP) | (fromRight ? Gravity.RIGHT : Gravity.LEFT);
                lp.setMargins((int) info.leftMargin, (int) info.topMargin, (int) info.rightMargin, (int) info.bottomMargin);
            }
            mOverlay.addView(tip, lp);
            if (mPrepareTipViewCallback != null) {
                mPrepareTipViewCallback.onPrepareTipView(tip, mSteps.indexOf(step));
            }
        }
        mOverlay.invalidate();
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private class Overlay extends FrameLayout {
        private final Paint mClearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Overlay(Context context) {
            super(context);
            setWillNotDraw(false);
            mClearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            canvas.drawColor(Color.argb(0xCC, 0, 0, 0));
            for (Step step : shownSteps()) {
                if (step.anchor != null && step.shape != null) {
                    step.shape.draw(canvas, mClearPaint, step.rect);
                }
            }
            canvas.restoreToCount(layer);
            super.dispatchDraw(canvas);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                for (Step step : shownSteps()) {
                    if (step.anchor != null && step.shape != null && step.shape.getShapeClick() != null
                            && step.rect.contains(event.getX(), event.getY())) {
                        if (step.shape.getShapeClick().onShapeClick(mSteps.indexOf(step))) {
                            return true;
                        }
                    }
                }
                if (mAutoRemove) {
                    next();
                }
            }
            return mIntercept;
        }
    }
}
