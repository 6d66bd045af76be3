/*
 * Plain serializable value for one calendar day. A day's identity is its year, month and day
 * alone, so equals and hashCode ignore the today, current-month and scheme fields.
 */
package com.welmenia.scfocus.widget.calendar;

import java.io.Serializable;

/**
 * One day cell of the calendar: its date, whether it is today or in the month shown, and an
 * optional mark (scheme text and colour).
 */
public class Calendar implements Serializable {
    private int year;
    /**
     * Month as 1-12, the convention CalendarView and MonthView fill it with.
     */
    private int month;
    private int day;
    private boolean isCurrentMonth;
    private boolean isCurrentDay;
    /**
     * Empty or null means no mark; MonthView draws the scheme only when it has text.
     */
    private String scheme;
    private int schemeColor;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public boolean isCurrentMonth() {
        return isCurrentMonth;
    }

    public void setCurrentMonth(boolean currentMonth) {
        isCurrentMonth = currentMonth;
    }

    public boolean isCurrentDay() {
        return isCurrentDay;
    }

    public void setCurrentDay(boolean currentDay) {
        isCurrentDay = currentDay;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    /** year*10000 + month*100 + day, for ordering and comparing days. */
    int toKey() {
        // Ordering holds because month and day stay below 100: 5 March 2024 gives 20240305, which
        // sorts below 1 April 2024 at 20240401.
        return year * 10000 + month * 100 + day;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Calendar)) {
            return false;
        }
        Calendar c = (Calendar) o;
        return c.year == year && c.month == month && c.day == day;
    }

    @Override
    public int hashCode() {
        // Uses the same key as ordering, so days that are equal under equals share a hash.
        return toKey();
    }
}
