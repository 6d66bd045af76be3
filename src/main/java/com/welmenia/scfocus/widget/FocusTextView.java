/*
 * TextView that stores its context and forwards setTextColor unchanged to TextView, adding no
 * behaviour of its own.
 */
package com.welmenia.scfocus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class FocusTextView extends TextView {
    private Context context;

    public FocusTextView(Context context){
        super(context);
        this.context = context;
    }

    public FocusTextView(Context context, AttributeSet attrs){
        super(context, attrs);
        this.context = context;
    }

    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
    }
}
