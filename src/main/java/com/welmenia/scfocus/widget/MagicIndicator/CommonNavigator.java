package com.welmenia.scfocus.widget.MagicIndicator;

import android.content.Context;

/**
 * The tab navigator of the main pages; it does the work of the library's CommonNavigator.
 */
public class CommonNavigator extends net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator {

    public CommonNavigator(Context context) {
        super(context);
    }
}
