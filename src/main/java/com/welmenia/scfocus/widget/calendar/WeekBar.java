/*
 * Builds a horizontal strip of seven grey, centred 12sp labels from WEEK_DAYS, with 8dp padding
 * above and below, one label per column of a seven-day grid.
 */
package com.welmenia.scfocus.widget.calendar;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The row of weekday names above the month grid, Sunday first.
 */
public class WeekBar extends LinearLayout {
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};

    public WeekBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        int padding = CalendarUtil.dipToPx(context, 8);
        setPadding(0, padding, 0, padding);
        for (String day : WEEK_DAYS) {
            TextView tv = new TextView(context);
            tv.setText(day);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(Color.GRAY);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            // Width 0 with weight 1 splits the row evenly, so the labels line up with seven equal
            // grid columns: on a 700px-wide bar each label gets 100px.
            addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
