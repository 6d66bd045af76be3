/*
 * Builds a 42-cell grid for one month and paints it through subclass hooks. setup fills mItems
 * from the Sunday on or before the 1st and marks which cells belong to the month and which one is
 * today. onSizeChanged splits the view into 7 by 6 cells. onDraw asks the CalendarView for the
 * selected day and calls the hooks for each cell in a fixed order: background, then scheme, then
 * text. A tap is mapped back to its cell and passed to CalendarView.onCalendarClick.
 */
package com.welmenia.scfocus.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * One month page of the CalendarView: 6 rows of 7 days, Sunday first, with the days of the
 * neighbouring months filling the first and last rows. Subclasses draw the cells; a tap selects a
 * day through the CalendarView.
 */
public abstract class MonthView extends View {
    /**
     * Text of days in the shown month; also the paint whose font metrics set mTextBaseLine for
     * every cell.
     */
    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mOtherMonthTextPaint = new Paint();
    protected Paint mSelectTextPaint = new Paint();
    protected Paint mSelectedPaint = new Paint();
    protected Paint mSchemePaint = new Paint();

    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;

    /**
     * 42 cells in row order, row 0 first, so index = row*7 + column.
     */
    protected List<Calendar> mItems = new ArrayList<>();
    /**
     * The CalendarView set by setup; until then the page draws nothing and ignores taps.
     */
    private CalendarView mDelegate;
    private float mDownX;
    private float mDownY;

    public MonthView(Context context) {
        super(context);
        mCurMonthTextPaint.setAntiAlias(true);
        mCurMonthTextPaint.setTextAlign(Paint.Align.CENTER);
        mCurMonthTextPaint.setColor(0xff333333);
        mCurMonthTextPaint.setTextSize(CalendarUtil.dipToPx(context, 14));

        mOtherMonthTextPaint.setAntiAlias(true);
        mOtherMonthTextPaint.setTextAlign(Paint.Align.CENTER);
        mOtherMonthTextPaint.setColor(0xffbfbfbf);
        mOtherMonthTextPaint.setTextSize(CalendarUtil.dipToPx(context, 14));

        mSelectTextPaint.setAntiAlias(true);
        mSelectTextPaint.setTextAlign(Paint.Align.CENTER);
        mSelectTextPaint.setColor(Color.WHITE);
        mSelectTextPaint.setFakeBoldText(true);
        mSelectTextPaint.setTextSize(CalendarUtil.dipToPx(context, 14));

        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);

        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setStyle(Paint.Style.FILL);
    }

    /** Called by CalendarView to show the given month (1-12). */
    final void setup(CalendarView delegate, int year, int month) {
        mDelegate = delegate;
        mItems.clear();
        // Number of leading days from the previous month: when the 1st is a Wednesday, diff is 3
        // and the grid starts on the Sunday before.
        int diff = CalendarUtil.getMonthStartDiff(year, month);
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        // java.util.Calendar rolls across month and year ends, so the leading and trailing cells
        // get their own month and year.
        c.add(java.util.Calendar.DAY_OF_MONTH, -diff);
        for (int i = 0; i < 42; i++) {
            Calendar calendar = new Calendar();
            calendar.setYear(c.get(java.util.Calendar.YEAR));
            calendar.setMonth(c.get(java.util.Calendar.MONTH) + 1);
            calendar.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
            // Cells of the neighbouring months are flagged, so subclasses can pick
            // mOtherMonthTextPaint for them.
            calendar.setCurrentMonth(calendar.getYear() == year && calendar.getMonth() == month);
            calendar.setCurrentDay(calendar.equals(delegate.getToday()));
            mItems.add(calendar);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Integer division can leave up to 6 pixels on the right and 5 at the bottom outside any
        // cell.
        mItemWidth = w / 7;
        mItemHeight = h / 6;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        // Baseline offset within a cell that centres the text vertically, taken from the
        // current-month paint's font metrics.
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mDelegate == null) {
            return;
        }
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            int x = (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            boolean hasScheme = !TextUtils.isEmpty(calendar.getScheme());
            // Selection is compared by date only, so a neighbouring-month cell with the selected
            // date is drawn as selected too.
            boolean isSelected = calendar.equals(mDelegate.getSelectedCalendar());
            boolean drawScheme = true;
            if (isSelected) {
                // Selection takes precedence over today, and its hook decides whether the scheme
                // is drawn over it; an unselected cell with a scheme always gets it drawn.
                drawScheme = onDrawSelected(canvas, calendar, x, y, hasScheme);
            } else if (calendar.isCurrentDay()) {
                onDrawToday(canvas, calendar, x, y, hasScheme);
            }
            if (hasScheme && drawScheme) {
                onDrawScheme(canvas, calendar, x, y);
            }
            // Text is drawn last so it sits above the background and the scheme.
            onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                // Consuming the down event keeps the rest of the gesture coming to this view.
                return true;
            case MotionEvent.ACTION_UP:
                if (mItemWidth == 0 || mItemHeight == 0 || mDelegate == null) {
                    return true;
                }
                // The cell comes from the down position, not the up one. With mItemWidth 142
                // (width 1000), a tap at x 996 gives column 7, which is rejected as outside the
                // grid.
                int col = (int) (mDownX / mItemWidth);
                int row = (int) (mDownY / mItemHeight);
                int index = row * 7 + col;
                if (col < 7 && index >= 0 && index < mItems.size()) {
                    mDelegate.onCalendarClick(mItems.get(index));
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * Draws the background of the selected day. The return value tells whether the scheme is
     * drawn over it.
     */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    /** Draws the background of today when it is not selected; nothing by default. */
    protected boolean onDrawToday(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        return false;
    }

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
