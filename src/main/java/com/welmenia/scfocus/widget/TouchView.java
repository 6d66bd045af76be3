/*
 * A plain View that consumes every move event without any default handling, and hands all other
 * actions to View's standard handling.
 */
package com.welmenia.scfocus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * @Description:短视频事件传递的控件
 */

public class TouchView extends View {

    public TouchView(Context context) {
        super(context);
    }

    public TouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE){
            return true;
        }
        // Down events go through View's default handling, and later moves only reach this view if
        // that down was consumed.
        return super.onTouchEvent(event);
    }
}
