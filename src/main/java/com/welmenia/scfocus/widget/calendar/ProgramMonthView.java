/*
 * Draws each day cell of a month calendar and marks the days found in a shared list of program
 * dates. The constructor prepares the paints and the badge geometry. The drawing callbacks then
 * paint a rounded background for the selected day or today, a small badge for scheme days, and the
 * day label. findDate turns a cell's year, month and day into a zero-padded string and looks it up
 * in the program dates held by ConstantHolder. onDrawToday and onDrawText both choose their paint
 * by whether that lookup returns null.
 */
package com.welmenia.scfocus.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.core.content.ContextCompat;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.utils.ScreenUtils;

public class ProgramMonthView extends MonthView {

    private Paint mTextPaint = new Paint();
    private Paint mSchemeBasicPaint = new Paint();
    protected Paint todayPaint = new Paint();
    protected Paint todayNoDataPaint = new Paint();
    protected Paint todayBgNodataPaint = new Paint();

    /**
     * Radius of the scheme badge circle in pixels, set to 7 dp in the constructor.
     */
    private float mRadio;
    /**
     * 标记文字的基线偏移
     */
    private float mSchemeBaseLine;
    /**
     * Inset in pixels, 2 dp, between a cell's edges and both the rounded backgrounds and the
     * badge.
     */
    private int mPadding;

    public ProgramMonthView(Context context) {
        super(context);


        // Bold 8 dp text paint, used only for the scheme label drawn on the badge.
        mTextPaint.setTextSize(CalendarUtil.dipToPx(context, 8));
        mTextPaint.setColor(0xffffffff);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setFakeBoldText(true);

        // todayPaint draws today's label when today has program data; the two no-data paints below
        // share its size and style and differ only in color.
        todayPaint.setAntiAlias(true);
        todayPaint.setTextAlign(Paint.Align.CENTER);
        todayPaint.setColor(ContextCompat.getColor(getContext(), R.color.main_color));
        todayPaint.setFakeBoldText(true);
        todayPaint.setTextSize(CalendarUtil.dipToPx(context, 14));


        todayNoDataPaint.setAntiAlias(true);
        todayNoDataPaint.setTextAlign(Paint.Align.CENTER);
        todayNoDataPaint.setColor(ContextCompat.getColor(getContext(), R.color.grayBFB));
        todayNoDataPaint.setFakeBoldText(true);
        todayNoDataPaint.setTextSize(CalendarUtil.dipToPx(context, 14));


        todayBgNodataPaint.setAntiAlias(true);
        todayBgNodataPaint.setTextAlign(Paint.Align.CENTER);
        todayBgNodataPaint.setColor(ContextCompat.getColor(getContext(), R.color.alpha_black8));
        todayBgNodataPaint.setFakeBoldText(true);
        todayBgNodataPaint.setTextSize(CalendarUtil.dipToPx(context, 14));


        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setColor(0xffed5353);
        mSchemeBasicPaint.setFakeBoldText(true);
        mRadio = CalendarUtil.dipToPx(getContext(), 7);
        mPadding = CalendarUtil.dipToPx(getContext(), 2);

        Paint.FontMetrics metrics = mSchemeBasicPaint.getFontMetrics();
        // Offset from y + mPadding down to the badge label's baseline, taken from the font metrics
        // of mSchemeBasicPaint; onDrawScheme uses it for text drawn with mTextPaint.
        mSchemeBaseLine = mRadio - metrics.descent + (metrics.bottom - metrics.top) / 2 + CalendarUtil.dipToPx(getContext(), 1);

    }


    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {


        mSelectedPaint.setColor(ContextCompat.getColor(getContext(), R.color.main_color));
        mSelectedPaint.setStyle(Paint.Style.FILL);

        // Corner radius of the rounded cell background, 8 dp converted by ScreenUtils.
        float best = ScreenUtils.getTrueDp(getContext(), 8);
        canvas.drawRoundRect(x + mPadding, y + mPadding, x + mItemWidth - mPadding,
                y + mItemHeight - mPadding, best, best, mSelectedPaint);

        return true;
    }

    @Override
    protected boolean onDrawToday(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {

        mSelectedPaint.setColor(ContextCompat.getColor(getContext(), R.color.blueE6F));
        mSelectedPaint.setStyle(Paint.Style.FILL);

        float best = ScreenUtils.getTrueDp(getContext(), 8);

        // Today without program data gets the translucent todayBgNodataPaint; otherwise it gets
        // mSelectedPaint, so the color set just above only shows in the else branch.
        if (findDate(calendar) == null) {
            canvas.drawRoundRect(x + mPadding, y + mPadding, x + mItemWidth - mPadding,
                    y + mItemHeight - mPadding, best, best, todayBgNodataPaint);

        } else {
            canvas.drawRoundRect(x + mPadding, y + mPadding, x + mItemWidth - mPadding,
                    y + mItemHeight - mPadding, best, best, mSelectedPaint);
        }
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        mSchemeBasicPaint.setColor(calendar.getSchemeColor());
        // The centre sits half a radius in from the padded right edge and one radius below the
        // padded top, so the circle reaches half a radius past the padded right edge.
        canvas.drawCircle(x + mItemWidth - mPadding - mRadio / 2, y + mPadding + mRadio, mRadio, mSchemeBasicPaint);
        // mTextPaint keeps its default left alignment, so half the measured width is subtracted to
        // centre the label on the circle.
        canvas.drawText(calendar.getScheme(), x + mItemWidth - mPadding - mRadio / 2 - getTextWidth(calendar.getScheme()) / 2, y + mPadding + mSchemeBaseLine, mTextPaint);
    }

    private float getTextWidth(String text) {
        return mTextPaint.measureText(text);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {


        int cx = x + mItemWidth / 2;
        // Integer division: for a 48 px cell height this gives y - 8 + 6 = y - 2, which lifts the
        // label slightly.
        int top = y - mItemHeight / 6 + mItemHeight / 8;


        // In every branch below, the current day shows this character instead of its number.
        String text = "今";
        // A selected cell always uses mSelectTextPaint. An unselected day without program data
        // gets a muted paint, and today's muted paint is todayNoDataPaint. A day with data uses
        // todayPaint, or the current-month or other-month paint.
        if (isSelected) {
            canvas.drawText(calendar.isCurrentDay() ? text : String.valueOf(calendar.getDay()),
                    cx,
                    mTextBaseLine + top,
                    mSelectTextPaint);
        } else if (findDate(calendar) == null) {
            canvas.drawText(calendar.isCurrentDay() ? text : String.valueOf(calendar.getDay()),
                    cx,
                    mTextBaseLine + top,
                    calendar.isCurrentDay() ?
                            todayNoDataPaint :
                            mOtherMonthTextPaint);

        } else {
            canvas.drawText(calendar.isCurrentDay() ? text : String.valueOf(calendar.getDay()),
                    cx,
                    mTextBaseLine + top,
                    calendar.isCurrentDay() ? todayPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }


    }

    /**
     * Linear scan that returns the first entry whose getDate string equals the formatted day. It
     * returns null when the list is null or holds no match. The list is fetched again on each
     * access.
     */
    protected Object findDate(Calendar calendar) {
        String date = getDateFormat(calendar.getYear(), calendar.getMonth(), calendar.getDay());
        if (ConstantHolder.getInstance().getProgramDates() == null) {
            return null;
        }
        for (int i = 0; i < ConstantHolder.getInstance().getProgramDates().size(); i++) {
            if (ConstantHolder.getInstance().getProgramDates().get(i).getDate().equals(date)) {
                return ConstantHolder.getInstance().getProgramDates().get(i);
            }
        }
        return null;
    }

    private String getDateFormat(int year, int month, int day) {
        String monthStr = String.valueOf(month);
        String dayStr = String.valueOf(day);
        // Month and day below 10 get a leading zero, so month 3 and day 7 give the parts "03" and
        // "07" after the year.
        return "" + year + "-" +
                (month < 10 ? "0" + monthStr : monthStr) + "-" +
                (day < 10 ? "0" + dayStr : dayStr);
    }

}
