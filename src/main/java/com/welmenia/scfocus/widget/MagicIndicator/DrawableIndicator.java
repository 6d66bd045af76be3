/*
 * Measures and draws a row of rounded bars for a banner, taking every size and colour from the
 * BaseIndicator config. onMeasure sums the bar widths and gaps, and onDraw places the bars left to
 * right with the same arithmetic, so the drawn row spans the width onMeasure asks for.
 */
package com.welmenia.scfocus.widget.MagicIndicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;

/**
 * Banner indicator drawing one rounded bar per page from the indicator config: the selected page's
 * bar selectedWidth long in the selected colour, the others normalWidth long in the normal colour,
 * indicatorSpace apart.
 */
public class DrawableIndicator extends BaseIndicator {
    private final RectF mRect = new RectF();

    public DrawableIndicator(Context context) {
        super(context);
    }

    public DrawableIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = config.getIndicatorSize();
        // With one page or none, the size stays whatever the base class measured, and onDraw
        // likewise draws nothing.
        if (count <= 1) {
            return;
        }
        // One selected bar plus count - 1 normal bars and count - 1 gaps. For example, with 4
        // pages, selected 20, normal 8 and space 6: 20 + 24 + 18 = 62 px.
        int width = config.getSelectedWidth() + config.getNormalWidth() * (count - 1) + config.getIndicatorSpace() * (count - 1);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(config.getHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        float left = 0;
        for (int i = 0; i < count; i++) {
            boolean selected = i == config.getCurrentPosition();
            int width = selected ? config.getSelectedWidth() : config.getNormalWidth();
            mPaint.setColor(selected ? config.getSelectedColor() : config.getNormalColor());
            mRect.set(left, 0, left + width, config.getHeight());
            canvas.drawRoundRect(mRect, config.getRadius(), config.getRadius(), mPaint);
            // Each bar starts after the previous bar's width plus one gap, so the selected bar's
            // extra length pushes every later bar to the right.
            left += width + config.getIndicatorSpace();
        }
    }
}
