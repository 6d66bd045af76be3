/*
 * Image view that can force its height to follow a fixed width-to-height ratio. The ratio comes
 * either from a numbered preset, chosen in XML or through setRatioType, or from any IRatio passed
 * to setOuterRatioType, and XML width and height values are wrapped in an InternalRatio. onMeasure
 * keeps the measured width and recomputes the height from it whenever the parent's result does not
 * match the ratio. With no ratio set, the view measures as a plain ShapeableImageView.
 */
package com.welmenia.scfocus.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.imageview.ShapeableImageView;
import com.welmenia.scfocus.R;

/**
 * 自定义ImageView
 * 比例选择
 */
public class CustomEXImageView extends ShapeableImageView {
    /**
     * The preset number last stored. It is 0 until anything is set, and -1 after XML width and
     * height values are applied, since those go through setOuterRatioType with -1.
     */
    protected int ratioType;
    /**
     * The active ratio. Null switches off the resizing in onMeasure.
     */
    protected IRatio ratio;

    public CustomEXImageView(Context context) {
        this(context, null);

    }

    public CustomEXImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomEXImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCustomAttr(context, attrs, defStyleAttr);
    }

    private void initCustomAttr(Context context, AttributeSet attrs, int defStyleAttr) {
        // Attributes are read by index within CustomEXViewAttr: index 1 is the preset number, and
        // indices 2 and 0 are the free width and height parts.
        final TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomEXViewAttr, defStyleAttr, 0);
        final int indexCount = typedArray.getInt(1, 0);
        // A preset wins, and the width and height are read only when no positive preset is given.
        // Both must be positive, so a zero in either leaves the view without a ratio.
        if (indexCount > 0) {
            setRatioType(indexCount);
        } else {
            float rw = typedArray.getFloat(2, 0);
            float rh = typedArray.getFloat(0, 0);
            if (rw > 0 && rh > 0) {
                setOuterRatioType(-1, new InternalRatio(rw, rh));
            }
        }
        typedArray.recycle();
    }

    /**
     * Maps a preset number to its ratio class, for example 1 to 16:9 and 14 to 188:405. Calling it
     * with the number already stored does nothing, and an unmapped number such as 7 clears the
     * ratio. The new ratio applies on the next measure pass; this method does not request one.
     */
    public void setRatioType(int newRatioType) {
        if (this.ratioType == newRatioType) return;
        this.ratioType = newRatioType;
        switch (newRatioType) {
            case 3:
                ratio = new Ratio4_3();
                break;
            case 4:
                ratio = new Ratio1_1();
                break;
            case 1:
                ratio = new Ratio16_9();
                break;
            case 6:
                ratio = new Ratio21_9();
                break;
            case 9:
                ratio = new Ratio3_2();
                break;
            case 2:
                ratio = new Ratio3_4();
                break;
            case 5:
                ratio = new Ratio2_3();
                break;
            case 8:
                ratio = new Ratio9_16();
                break;
            case 10:
                ratio = new Ratio32_9();
                break;
            case 11:
                ratio = new Ratio375_274();
                break;
            case 12:
                ratio = new Ratio343_289();
                break;
            case 13:
                ratio = new Ratio48_9();
                break;
            case 14:
                ratio = new Ratio188_405();
                break;
            default:
                ratio = null;
                break;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if(ratio != null) {
            int measuredWidth = getMeasuredWidth();
            int measuredHeight = getMeasuredHeight();
            // The view is resized only when the measured aspect differs from the target by more
            // than 0.003. Example with 16:9: width 1080 and height 400 give 2.7 against 1.778, so
            // the height becomes 1080 * 9 / 16 = 607.5, truncated to 607. A measured height of 0
            // gives an infinite aspect and also forces the resize.
            final boolean needResize = Math.abs(ratio.getWidthRatio() / ratio.getHeightRatio() - (float) measuredWidth / (float) measuredHeight) > 0.003;
            if(needResize) {
                measuredHeight = (int) ((float) measuredWidth * ratio.getHeightRatio() / ratio.getWidthRatio());
            }
            setMeasuredDimension(measuredWidth, measuredHeight);
        }
    }

    /**
     * Fixed preset ratios, each returning constant width and height parts; onMeasure uses only
     * their quotient.
     */
    private class Ratio4_3 implements IRatio {
        @Override
        public float getWidthRatio() {
            return 4.f;
        }

        @Override
        public float getHeightRatio() {
            return 3.f;
        }
    }

    private class Ratio1_1 implements IRatio {
        @Override
        public float getWidthRatio() {
            return 1.f;
        }

        @Override
        public float getHeightRatio() {
            return 1.f;
        }
    }

    private class Ratio16_9 implements IRatio {
        @Override
        public float getWidthRatio() {
            return 16.f;
        }

        @Override
        public float getHeightRatio() {
            return 9.f;
        }
    }

    private class Ratio21_9 implements IRatio {
        @Override
        public float getWidthRatio() {
            return 21.f;
        }

        @Override
        public float getHeightRatio() {
            return 9.f;
        }
    }

    private class Ratio3_2 implements IRatio {
        @Override
        public float getWidthRatio() {
            return 3.f;
        }

        @Override
        public float getHeightRatio() {
            return 2.f;
        }
    }

    private class Ratio3_4 implements IRatio {
        @Override
        public float getWidthRatio() {
            return 3.f;
        }

        @Override
        public float getHeightRatio() {
            return 4.f;
        }
    }

    private class Ratio2_3 implements IRatio {
        @Override
        public float getWidthRatio() {
            return 2.f;
        }

        @Override
        public float getHeightRatio() {
            return 3.f;
        }
    }

    private class Ratio9_16 implements IRatio {
        @Override
        public float getWidthRatio() {
            return 9.f;
        }

        @Override
        public float getHeightRatio() {
            return 16.f;
        }
    }

    private class Ratio32_9 implements IRatio {
        @Override
        public float getWidthRatio() {
            return 32.f;
        }

        @Override
        public float getHeightRatio() {
            return 9.f;
        }
    }

    private class Ratio375_274 implements IRatio {
        @Override
        public float getWidthRatio() {
            return 375f;
        }

        @Override
        public float getHeightRatio() {
            return 274f;
        }
    }
    private class Ratio343_289 implements IRatio {
        @Override
        public float getWidthRatio() {
            return 343f;
        }

        @Override
        public float getHeightRatio() {
            return 289f;
        }
    }
    private class Ratio48_9 implements IRatio {
        @Override
        public float getWidthRatio() {
            return 48f;
        }

        @Override
        public float getHeightRatio() {
            return 9f;
        }
    }
    private class Ratio188_405 implements IRatio {
        @Override
        public float getWidthRatio() {
            return 188f;
        }

        @Override
        public float getHeightRatio() {
            return 405f;
        }
    }

    /**
     * Installs any caller-supplied ratio together with a caller-chosen type number, and ignores a
     * null ratio, keeping the current one. Because the type number is stored too, a later
     * setRatioType with that same number returns early and does not replace this ratio.
     */
    public void setOuterRatioType(int newRatioType, IRatio newRatio) {
        if(newRatio == null) return;
        this.ratioType = newRatioType;
        ratio = newRatio;
    }

    /**
     * A mutable ratio built from free width and height values. setRatios changes it in place, and
     * the view only sees the new values on its next measure.
     */
    public static class InternalRatio implements IRatio {
        private float rw;
        private float rh;

        public InternalRatio(float rw, float rh) {
            this.rw = rw;
            this.rh = rh;
        }

        @Override
        public float getWidthRatio() {
            return rw;
        }

        @Override
        public float getHeightRatio() {
            return rh;
        }

        public float getRw() {
            return rw;
        }

        public float getRh() {
            return rh;
        }

        public void setRatios(float rw, float rh) {
            this.rw = rw;
            this.rh = rh;
        }
    }

    public IRatio getRatio() {
        return ratio;
    }

    /**
     * The width and height parts of a ratio. onMeasure uses width/height as the target aspect and
     * height/width to derive the height, so a height part of 0 gives an infinite target and a
     * resulting height of 0.
     */
    public interface IRatio {
        float getWidthRatio();
        float getHeightRatio();
    }
}
