package com.welmenia.scfocus.widget.MagicIndicator;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * The line under the selected tab; it does the work of the library's LinePagerIndicator.
 */
public class MyLinePagerIndicator extends LinePagerIndicator {

    public MyLinePagerIndicator(Context context) {
        super(context);
    }
}
