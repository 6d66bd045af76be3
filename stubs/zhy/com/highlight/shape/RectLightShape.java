// Stand-in for the HighLight guide library (not served): only the members this app calls.
package zhy.com.highlight.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/** Lights a rectangle: the area of the highlighted view is cut out of the dim layer. */
public class RectLightShape {
    private IShapeClick mShapeClick;

    public RectLightShape setShapeClick(IShapeClick shapeClick) {
        mShapeClick = shapeClick;
        return this;
    }

    public IShapeClick getShapeClick() {
        return mShapeClick;
    }

    public void draw(Canvas canvas, Paint clearPaint, RectF rect) {
        canvas.drawRect(rect, clearPaint);
    }
}
