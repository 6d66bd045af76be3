// Stand-in for TUIPlayer (not served): the view a player draws the video into; here an empty black frame.
package com.tencent.qcloud.tuiplayer.core.api.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TUIVideoRenderView extends FrameLayout {
    public TUIVideoRenderView(Context context) {
        this(context, null);
    }

    public TUIVideoRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }
}
