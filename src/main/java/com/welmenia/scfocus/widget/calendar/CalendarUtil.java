package com.welmenia.scfocus.widget.calendar;

import android.content.Context;

/**
 * Date and size helpers of the calendar views.
 */
final class CalendarUtil {

    private CalendarUtil() {
    }

    static int dipToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /** Number of days of a month (month 1-12). */
    static int getMonthDaysCount(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /** Weekday of the month's first day, 0 for Sunday to 6 for Saturday. */
    static int getMonthStartDiff(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }
}
