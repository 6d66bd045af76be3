/*
 * Sets list item text colours by read state: titles switch between dark and mid grey, secondary
 * info between mid and light grey. Null views are skipped.
 */
package com.welmenia.scfocus.utils;

import android.graphics.Color;
import android.widget.TextView;

/**
 * Colours of list items: an item already read is shown greyed out.
 */
public class ViewUtil {

    private static final int TITLE = Color.parseColor("#333333");
    private static final int TITLE_READ = Color.parseColor("#999999");
    private static final int INFO = Color.parseColor("#999999");
    private static final int INFO_READ = Color.parseColor("#BBBBBB");

    public static void setTitleColor(boolean isRead, TextView title) {
        if (title != null) {
            title.setTextColor(isRead ? TITLE_READ : TITLE);
        }
    }

    /**
     * A null element is skipped, but the array itself must not be null.
     */
    public static void setBulletinColor(boolean isRead, TextView... views) {
        for (TextView view : views) {
            if (view != null) {
                view.setTextColor(isRead ? INFO_READ : INFO);
            }
        }
    }
}
