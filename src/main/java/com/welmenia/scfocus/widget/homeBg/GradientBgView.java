/*
 * Paints a vertical gradient over the whole view that fades from transparent into the bg_white
 * colour, ending at a y position the caller supplies. Until setHalfBannerY is called, both the end
 * position and the end colour are 0.
 */
package com.welmenia.scfocus.widget.homeBg;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.utils.ScreenUtils;

public class GradientBgView extends View {
    private Context mContext;
    private int halfBannerY;
    private int colorStart;

    public GradientBgView(Context context) {
        this(context, null);
    }

    public GradientBgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientBgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    /**
     * Sets the gradient's end row and loads the end colour, then redraws.
     */
    public void setHalfBannerY(int halfBannerY) {
        this.halfBannerY = halfBannerY;
        colorStart = ContextCompat.getColor(mContext, R.color.bg_white);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();

        // This local colour is the transparent start of the gradient; the field this.colorStart is
        // the bg_white end.
        int colorStart =
                ContextCompat.getColor(mContext, R.color.transparent);
        Paint paint = new Paint();
        // Runs from 70 dp above halfBannerY down to halfBannerY. CLAMP keeps rows above
        // transparent and rows below solid. If getTrueDp gives 210 and halfBannerY is 400, rows
        // 0–190 are transparent, rows 190–400 blend, and rows from 400 down are bg_white.
        Shader shader = new LinearGradient(0, halfBannerY - ScreenUtils.getTrueDp(mContext, 70), 0, halfBannerY,
                new int[]{colorStart, this.colorStart},
                null,
                Shader.TileMode.CLAMP
        );
        paint.setShader(shader);
        canvas.drawRect(0, 0, width, height, paint);
    }
}
