/*
 * Floating bubble that the user drags around the screen and that snaps to the nearer horizontal
 * edge on release. ACTION_DOWN starts a drag, and each ACTION_MOVE offsets the view by the
 * finger's step, skipped while the raw Y lies in the top or bottom band. ACTION_UP animates x
 * either to 0 or to the screen width minus getTrueDp(context, 64). Its content comes from
 * view_float_pod or from a layout id passed in.
 */
package com.welmenia.scfocus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.utils.ScreenUtils;

public class PodFloatView extends RelativeLayout {


    /**
     * Touch point in view-local coordinates at ACTION_DOWN, used as the anchor for each move step.
     */
    float mDownX = 0;
    float mDownY = 0;
    private float mFirstY = 0;
    private float mFirstX = 0;
    /**
     * Set on ACTION_DOWN and cleared on ACTION_UP; moves and the edge snap run only while it is
     * true.
     */
    private boolean isMove = false;

    public PodFloatView(Context context) {
        this(context, null);
    }

    public PodFloatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PodFloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();

    }


    /**
     * Inflates the given layout into this view instead of view_float_pod.
     */
    public PodFloatView(Context context, int layoutId) {
        // This constructor skips initView, so view_float_pod is not inflated here.
        super(context);
        LayoutInflater.from(context).inflate(layoutId, this, true);
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_float_pod, this, true);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        float newX, newY;
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                mDownX = event.getX();
                mDownY = event.getY();

                mFirstY = event.getRawY();
                mFirstX = event.getRawX();

                isMove = true;
                break;
            case MotionEvent.ACTION_MOVE:

                if (!isMove) break;

                // Raw Y is screen-based, so the band ignores where the view sits. If getTrueDp
                // returns 600 for 200, a 2000 px tall screen ignores moves at raw Y 600 or less
                // and 1400 or more.
                float ge = event.getRawY();
                //控制不滑出边界
                if (ge >= ScreenUtils.getScreenHeight(getContext()) - ScreenUtils.getTrueDp(getContext(), 200) ||
                        ge <= ScreenUtils.getTrueDp(getContext(), 200))
                    break;

                Log.e("swd", "y " + ge);
                // Local coordinates move with the view, so the offset is the step since the last
                // event. A finger 10 px right of the down point moves the view 10 px, and x -
                // mDownX is then 0 again.
                newX = x - mDownX;
                newY = y - mDownY;
                offsetTopAndBottom((int) newY);
                offsetLeftAndRight((int) newX);


                break;

            case MotionEvent.ACTION_CANCEL:

                Log.e("swd", "ACTION_CANCEL");
                break;

            case MotionEvent.ACTION_UP:

                // Snap to the nearer horizontal edge
                if (isMove) {
                    // Compares the finger's raw X with half the screen width: on a 1080 px screen,
                    // a release at 600 goes right and one at 400 goes left.
                    if (event.getRawX() > ScreenUtils.getScreenWidth(getContext()) / 2) {
                        Log.e("swd", "1111");
                        this.animate().setDuration(300).x(ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.getTrueDp(getContext(), 64)).start();
                    } else {
                        Log.e("swd", "2222");
                        this.animate().setDuration(300).x(0).start();
                    }
                }
                isMove = false;
                break;
        }
        // Consuming every event, ACTION_DOWN included, keeps the later moves and the up coming to
        // this view.
        return true;
    }

}
