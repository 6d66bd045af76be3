/*
 * An edit text keeps the caret at the end of its text and ignores a touch-down that comes within
 * 500ms of the previous touch-down.
 */
package com.welmenia.scfocus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class MyEditText extends AppCompatEditText {
    private long lastTime = 0;

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Every selection change is followed by moving the caret to the end, so the user cannot
        // place the caret inside the text or select a range.
        setSelection(getText().length());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                long cur = System.currentTimeMillis();
                // The time is updated even when the touch is swallowed, so a fast run of taps
                // keeps being ignored until a 500ms pause.
                if (cur - lastTime < 500) {
                    lastTime = cur;
                    return true;
                }
                lastTime = cur;
                break;
        }
        return super.onTouchEvent(event);
    }
}
