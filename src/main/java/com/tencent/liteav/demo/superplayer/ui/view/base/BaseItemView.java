package com.tencent.liteav.demo.superplayer.ui.view.base;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A list item of the vertical lists (speed, resolution): the same item as BaseItemViewBottom.
 */
public abstract class BaseItemView<DATA> extends BaseItemViewBottom<DATA> {

    public BaseItemView(Context context) {
        super(context);
    }

    public BaseItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
