/*
 * A RelativeLayout that shrinks the drawing of its children uniformly about a pivot on its left
 * edge, at half the height given to setHeight. The scale factor comes from a horizontal distance.
 */
package com.welmenia.scfocus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ScaleRelativeLayout extends RelativeLayout {

    private Matrix myMatrix;//定义矩阵实现等比例缩放
    private float curScale = 1F;
    /**
     * The pivot y is half of this; it stays 0 until setHeight is called, which puts the pivot at
     * the top-left corner.
     */
    private float height;
    private int w;

    public ScaleRelativeLayout(Context context) {
        this(context, null);
    }

    public ScaleRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ScaleRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData();
    }


    private void initData() {
        myMatrix = new Matrix();
    }

    public void setHeight(float height) {
        this.height = height;
    }

    /**
     * Undoes the previous factor before applying the new one, so the matrix holds only the latest
     * scale, 1 - x/width, e.g. x 100 on a 400-pixel width gives 0.75; the width is read again
     * until it is nonzero, then kept.
     */
    public void scale(float x) {
        if (w == 0) {
            w = getWidth();
        }
        myMatrix.postScale(1 / curScale, 1 / curScale, 0, height / 2);
        curScale = 1F - x / w;
        myMatrix.postScale(curScale, curScale, 0, height / 2);
        invalidate();
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The matrix is applied after super.onDraw, so the background and the layout's own drawing
        // are unscaled, while the children, drawn after onDraw, are scaled.
        canvas.concat(myMatrix);
    }
}
