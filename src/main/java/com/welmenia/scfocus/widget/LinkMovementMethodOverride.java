/*
 * Touch listener that lets ClickableSpans in a TextView respond to taps without a movement method.
 * Each event is first reported to TrackInstrument. A press or release is then mapped to a
 * character offset, and on release the first span at that offset is clicked. The listener must be
 * set on a TextView, because the view is cast without a check.
 */
package com.welmenia.scfocus.widget;

import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;

/**
 *  用于override 超链接的点击事件
 */
public class LinkMovementMethodOverride implements View.OnTouchListener {

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        TrackInstrument.trackViewOnTouch(v, event);

        TextView w = (TextView) v;

        CharSequence text = w.getText();
        // Plain text has no spans, so the event is left to the view.
        if (!(text instanceof Spanned)) {
            return false;
        }

        Spanned buffer = (Spanned) text;

        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Converts view coordinates to layout coordinates by subtracting the padding and
            // adding the scroll. Example: x 120 with 20 left padding and scrollX 0 gives 100.
            x -= w.getTotalPaddingLeft();
            y -= w.getTotalPaddingTop();

            x += w.getScrollX();
            y += w.getScrollY();

            // getLayout returns null before the text is laid out, so this path expects a view that
            // has been laid out.
            Layout layout = w.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
            // Returning true on the press keeps the gesture with this listener so that the release
            // arrives. Only the release fires onClick, on the first span found. Other actions, and
            // touches that miss every span, return false.
            if (link.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    link[0].onClick(w);
                }
                return true;
            }
        }
        return false;
    }
}
