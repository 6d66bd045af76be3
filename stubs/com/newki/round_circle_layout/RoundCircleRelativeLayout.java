// Stand-in for the round_circle_layout library (not served): only what this app uses, a RelativeLayout in a layout.
package com.newki.round_circle_layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RoundCircleRelativeLayout extends RelativeLayout {
    public RoundCircleRelativeLayout(Context context) {
        super(context);
    }

    public RoundCircleRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundCircleRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
