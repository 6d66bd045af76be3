/*
 * Takes over drawing for single-line text by drawing each character itself at a computed x, with
 * the leftover content width split into equal gaps. Anything else goes to normal TextView drawing.
 */
package com.welmenia.scfocus.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * One-line TextView whose characters are spread evenly over its content width (both ends aligned).
 */
public class AlignedTextView extends TextView {

    public AlignedTextView(Context context) {
        super(context);
    }

    public AlignedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlignedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CharSequence text = getText();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Fewer than two characters would make the gap divide by zero, and text on more than one
        // line would not fit the single baseline used below.
        if (text == null || text.length() < 2 || getLayout() == null || getLayout().getLineCount() > 1) {
            super.onDraw(canvas);
            return;
        }
        TextPaint paint = getPaint();
        // super.onDraw is skipped, so the text colour and drawable state must be set on the paint
        // here.
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        float textWidth = paint.measureText(text, 0, text.length());
        // Example: content width 300, text width 240, 4 characters → gap 60 / 3 = 20 between each
        // pair.
        float gap = (width - textWidth) / (text.length() - 1);
        float x = getPaddingLeft();
        float y = getLayout().getLineBaseline(0) + getTotalPaddingTop();
        for (int i = 0; i < text.length(); i++) {
            String c = String.valueOf(text.charAt(i));
            canvas.drawText(c, x, y, paint);
            // Each character advances by its own width plus the gap, so the last one ends near the
            // right padding.
            x += paint.measureText(c) + gap;
        }
    }
}
