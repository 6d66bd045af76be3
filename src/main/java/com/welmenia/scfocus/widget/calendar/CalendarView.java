/*
 * Hosts a month ViewPager, a week bar created by reflection, and the day selection shared by all
 * month pages. Month pages read today and the selected day from this view while drawing. They
 * report taps back through onCalendarClick, which checks the range and the listener's canClick
 * before it selects the day and invalidates the pages. Pager positions count months from the
 * range's first month, so positionOf, yearOf, monthOf and getCount all depend on mMinYear and
 * mMinMonth. The pager has no adapter until setMonthView is called.
 */
package com.welmenia.scfocus.widget.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Month calendar: a week bar over a pager of month pages between the range's first and last month.
 * The month page and week bar classes are set by the caller (each with a (Context) constructor).
 */
public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);

        void onCalendarPageMoved(Calendar calendar);

        /** Whether a tap on this day selects it. */
        boolean canClick(Calendar calendar);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private static final int ROW_HEIGHT_DP = 48;

    /**
     * Taken once at construction; the current-day flag of later cells comes from comparing them
     * with this date.
     */
    private final Calendar mToday = new Calendar();
    private Calendar mSelectedCalendar;
    private int mMinYear = 1971, mMinMonth = 1, mMinDay = 1;
    /**
     * The default range spans 1020 month pages, from January 1971 to December 2055.
     */
    private int mMaxYear = 2055, mMaxMonth = 12, mMaxDay = 31;
    private Class<?> mMonthViewClass;
    private View mWeekBar;
    private final ViewPager mMonthPager;
    private final MonthAdapter mAdapter = new MonthAdapter();
    private OnCalendarSelectListener mSelectListener;
    private OnMonthChangeListener mMonthChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        mToday.setYear(now.get(java.util.Calendar.YEAR));
        mToday.setMonth(now.get(java.util.Calendar.MONTH) + 1);
        mToday.setDay(now.get(java.util.Calendar.DAY_OF_MONTH));
        mToday.setCurrentDay(true);
        mToday.setCurrentMonth(true);
        mSelectedCalendar = mToday;
        mMonthPager = new ViewPager(context);
        mMonthPager.setId(View.generateViewId());
        // Six rows of 48dp give a pager 288dp high, matching MonthView's six-row grid.
        addView(mMonthPager, new LayoutParams(LayoutParams.MATCH_PARENT, CalendarUtil.dipToPx(context, ROW_HEIGHT_DP * 6)));
        mMonthPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Reports the month now shown, and gives the select listener its first day,
                // without changing the selected day.
                int year = yearOf(position);
                int month = monthOf(position);
                if (mMonthChangeListener != null) {
                    mMonthChangeListener.onMonthChange(year, month);
                }
                if (mSelectListener != null) {
                    Calendar first = new Calendar();
                    first.setYear(year);
                    first.setMonth(month);
                    first.setDay(1);
                    first.setCurrentMonth(true);
                    mSelectListener.onCalendarPageMoved(first);
                }
            }
        });
    }

    public int getCurYear() {
        return mToday.getYear();
    }

    public int getCurMonth() {
        return mToday.getMonth();
    }

    public int getCurDay() {
        return mToday.getDay();
    }

    Calendar getToday() {
        return mToday;
    }

    Calendar getSelectedCalendar() {
        return mSelectedCalendar;
    }

    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        // Read before the minimum changes, because yearOf and monthOf depend on it; the same month
        // is then shown again under the new mapping, clamped into the new range.
        int shownYear = yearOf(mMonthPager.getCurrentItem());
        int shownMonth = monthOf(mMonthPager.getCurrentItem());
        mMinYear = minYear;
        mMinMonth = minMonth;
        mMinDay = minDay;
        mMaxYear = maxYear;
        mMaxMonth = maxMonth;
        mMaxDay = maxDay;
        mAdapter.notifyDataSetChanged();
        mMonthPager.setCurrentItem(positionOf(shownYear, shownMonth), false);
    }

    public void setMonthView(Class<?> cls) {
        mMonthViewClass = cls;
        // Detaching the adapter first drops the existing pages so they are recreated with the new
        // class; the pager then opens on the selected day's month.
        mMonthPager.setAdapter(null);
        mMonthPager.setAdapter(mAdapter);
        mMonthPager.setCurrentItem(positionOf(mSelectedCalendar.getYear(), mSelectedCalendar.getMonth()), false);
    }

    public void setWeekBar(Class<?> cls) {
        if (mWeekBar != null) {
            removeView(mWeekBar);
        }
        // The class needs a public constructor that takes only a Context; if creation fails, the
        // old bar is still removed and no new one is added.
        mWeekBar = (View) newInstance(cls);
        if (mWeekBar != null) {
            addView(mWeekBar, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    /** Selects the given day and shows its month. */
    public void scrollToCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setCurrentMonth(true);
        // equals compares dates only, so this flag is set when the date matches today's.
        calendar.setCurrentDay(calendar.equals(mToday));
        // Out-of-range dates are dropped silently, without the out-of-range callback that a tap
        // gets.
        if (isOutOfRange(calendar)) {
            return;
        }
        mSelectedCalendar = calendar;
        mMonthPager.setCurrentItem(positionOf(year, month), false);
        refreshPages();
    }

    public void scrollToPre(boolean smoothScroll) {
        // ViewPager clamps the item into its range, so at the first or last month this does
        // nothing.
        mMonthPager.setCurrentItem(mMonthPager.getCurrentItem() - 1, smoothScroll);
    }

    public void scrollToNext(boolean smoothScroll) {
        mMonthPager.setCurrentItem(mMonthPager.getCurrentItem() + 1, smoothScroll);
    }

    /** A tap on a day of a month page. */
    void onCalendarClick(Calendar calendar) {
        if (isOutOfRange(calendar)) {
            if (mSelectListener != null) {
                mSelectListener.onCalendarOutOfRange(calendar);
            }
            return;
        }
        // canClick lets the listener veto a tap on an in-range day; a vetoed tap leaves the
        // selection unchanged and sends no callback.
        if (mSelectListener != null && !mSelectListener.canClick(calendar)) {
            return;
        }
        mSelectedCalendar = calendar;
        refreshPages();
        if (mSelectListener != null) {
            mSelectListener.onCalendarSelect(calendar, true);
        }
    }

    private boolean isOutOfRange(Calendar calendar) {
        int key = calendar.toKey();
        // Both bounds are inclusive and compared as toKey values: with the default range,
        // 1971-01-01 gives 19710101, which is in range.
        return key < mMinYear * 10000 + mMinMonth * 100 + mMinDay
                || key > mMaxYear * 10000 + mMaxMonth * 100 + mMaxDay;
    }

    private void refreshPages() {
        for (int i = 0; i < mMonthPager.getChildCount(); i++) {
            // Only the pages the pager currently holds are redrawn; pages created later read the
            // selection when they draw.
            mMonthPager.getChildAt(i).invalidate();
        }
    }

    private int positionOf(int year, int month) {
        // With a range starting in January 1971, March 2024 gives 53*12 + 2 = 638; months before
        // the start clamp to 0 and months after the end clamp to the last page.
        int position = (year - mMinYear) * 12 + month - mMinMonth;
        return Math.max(0, Math.min(position, mAdapter.getCount() - 1));
    }

    private int yearOf(int position) {
        // Inverse of positionOf: with a start month of May, position 8 gives (4+8)/12 = 1 year on
        // and month (4+8)%12+1 = 1, January.
        return mMinYear + (mMinMonth - 1 + position) / 12;
    }

    private int monthOf(int position) {
        return (mMinMonth - 1 + position) % 12 + 1;
    }

    private Object newInstance(Class<?> cls) {
        try {
            return cls.getConstructor(Context.class).newInstance(getContext());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private class MonthAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Inclusive month count; 0 when the end lies before the start.
            return Math.max(0, (mMaxYear - mMinYear) * 12 + mMaxMonth - mMinMonth + 1);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Needs setMonthView to have set a MonthView subclass with a public (Context)
            // constructor.
            MonthView view = (MonthView) newInstance(mMonthViewClass);
            view.setup(CalendarView.this, yearOf(position), monthOf(position));
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Forces all pages to be recreated on each notifyDataSetChanged, which setRange relies
            // on.
            return POSITION_NONE;
        }
    }
}
