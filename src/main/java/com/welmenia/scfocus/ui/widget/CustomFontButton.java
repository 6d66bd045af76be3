/*
 * Button that applies FontProvider's typeface in every constructor, so instances built in code or
 * inflated from XML share one font. The typeface is set after super returns, so it overrides any
 * typeface from style or attributes.
 */
package com.welmenia.scfocus.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.welmenia.scfocus.utils.FontProvider;

public class CustomFontButton extends Button{

    public CustomFontButton(Context context) {
        super(context);
        setTypeface(FontProvider.getTypeface(context));
    }

    public CustomFontButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(FontProvider.getTypeface(context));
    }

    public CustomFontButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setTypeface(FontProvider.getTypeface(context));
    }

}
