/*
 * Static helpers for network and keyboard checks, process and package lookups, and mostly date
 * handling. Date strings are parsed as "yyyy-MM-dd HH:mm" or "yyyy-MM-dd HH:mm:ss" with
 * SimpleDateFormat in the device default zone. They are turned into millis, Dates or Chinese
 * labels such as 今天, 明天 or N分钟前. getTodayMinTimeMillis, getTodayMaxTimeMillis and
 * getAppointDesTime share one static Calendar. The isYesterday, isToday, isTomorrow and similar
 * day checks are all built on those two day bounds.
 */
package com.welmenia.scfocus.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.jiongbull.jlog.JLog;
import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.Days;
import com.welmenia.scfocus.application.cache.SharedPreferencesUtil;

public class AndroidUtil {

    /**
     * 判断网络是否连接
     *
     * @param mContext Context
     * @return true表示有网络
     */
    public static boolean isNetworkConnected(Context mContext) {
        // A null context or no active network gives false; otherwise the result is isAvailable of
        // the active network.
        if (mContext != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) mContext
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * Patterns shared by the parsers below: minute precision, a compact day key, and second
     * precision.
     */
    private static final String DATE_FORMAT_LONG = "yyyy-MM-dd HH:mm";
    private static final String DATE_FORMAT_DAY = "yyyyMMdd";
    private static final String DATE_FORMAT_SECOND = "yyyy-MM-dd HH:mm:ss";

    //根据时间戳获取时间
    public static String getStrDate(long cc_time) {
        return new SimpleDateFormat(DATE_FORMAT_LONG).format(cc_time);
    }

    //从sharedPreference里取最后更新时间
    public static void setLastUpdateTimeFromCache(Context context, PullToRefreshListView mPullListView, String refreshType) {
        // Each refreshType has its own preference key. getParam falls back to "", which takes the
        // branch that stamps the current time and stores it.
        String lastUpdateTime = (String) SharedPreferencesUtil.getParam(context, "pandaNews_lastUpdateTime_" + refreshType, "");
        if (lastUpdateTime != null) {
            if (lastUpdateTime.isEmpty()) {
                setLastUpdateTime(context, mPullListView, refreshType);
            } else {
                mPullListView.setLastUpdatedLabel(lastUpdateTime);
            }
        }
    }

    //设置底部显示的最后更新时间，并存入sharedPreference中
    public static void setLastUpdateTime(Context context, PullToRefreshListView mPullListView, String refreshType) {
        // The same text shown in the label is saved, so the next setLastUpdateTimeFromCache call
        // shows it again.
        String text = PullRefreshUtil.formatDateTime(System.currentTimeMillis());
        mPullListView.setLastUpdatedLabel(text);
        SharedPreferencesUtil.setParam(context, "pandaNews_lastUpdateTime_" + refreshType, text);
    }

    /**
     * 判断是否为今天的时间
     *
     * @param time 格式为"yyyy-MM-dd HH:mm"
     * @return
     */
    public static boolean isToday(String time) {
        boolean isToday = false;
        // 解析格式yyyy-MM-dd HH:mm --> datetime
        try {
            // A parse failure prints the stack trace and leaves the result false.
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_LONG);
            Date date = sdf.parse(time);

            // 重置时间格式
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMddHHmm");
            // Reformatting to yyyyMMddHHmm puts year, month and day at fixed offsets 0-4, 4-6 and
            // 6-8 for the substring checks below.
            String dateStr = sdf1.format(date);

            // 日期解析
            String y = dateStr.substring(0, 4);
            String m = dateStr.substring(4, 6);
            String d = dateStr.substring(6, 8);


            // Today is read in the GMT+8 zone, while the input string was parsed in the device
            // default zone. Time.month is zero-based, hence the plus one.
            Time time1 = new Time("GMT+8");
            time1.setToNow();
            int year = time1.year;
            int month = time1.month + 1;
            int day = time1.monthDay;

            // 判断
            if (year == Integer.parseInt(y) && month == Integer.parseInt(m) && day == Integer.parseInt(d)) {
                isToday = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return isToday;
    }

    /**
     * 格式化时间格式
     *
     * @param time yyyy-MM-dd hh:mm
     * @return
     */
    public static String getDescribeTime(String time) {
        // Sets the process-wide default locale, which then applies to every later formatter that
        // uses the default.
        Locale.setDefault(Locale.CHINA);
        String desText = "";

        //解析格式
        try {
            // 解析格式yyyy-MM-dd HH:mm --> datetime
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_LONG);
            Date date = sdf.parse(time);
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMddHHmm");
            String dateStr = sdf1.format(date);

            // 日期解析
            String y = dateStr.substring(0, 4);
            String m = dateStr.substring(4, 6);
            String d = dateStr.substring(6, 8);
            String h = dateStr.substring(8, 10);
            String mi = dateStr.substring(10, 12);

            DateTime nowTime = new DateTime();
            DateTime futureTime = new DateTime(Integer.parseInt(y), Integer.parseInt(m), Integer.parseInt(d), Integer.parseInt(h), Integer.parseInt(mi), 0);
            // daysBetween counts whole 24-hour periods from the current instant, not calendar
            // days. At 20:00, a target of 08:00 the next day is 12 hours away, gives 0 and so 今天.
            // Any target within the past 24 hours also gives 0.
            Days days = Days.daysBetween(nowTime, futureTime);

            switch (days.getDays()) {
                case 0:
                    desText = "今天";
                    break;
                case 1:
                    desText = "明天";
                    break;
                case 2:
                    desText = "后天";
                    break;
                // Past targets beyond 24 hours and targets three or more periods ahead land here.
                // The label has no leading zeros, e.g. month 3 and day 7 give 3月7日.
                default:
                    SimpleDateFormat sdf2 = new SimpleDateFormat("M月d日");
                    desText = sdf2.format(date);
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return desText;
    }

    /**
     * 格式化时间格式
     *
     * @param time yyyy-MM-dd HH:mm:ss
     * @return
     */
    public static String secondDescribeTime(String time) {
        // Same labelling as getDescribeTime, but for input with seconds; the seconds are dropped
        // when reformatting to yyyyMMddHHmm.
        Locale.setDefault(Locale.CHINA);
        String desText = "";

        //解析格式
        try {
            // 解析格式yyyy-MM-dd HH:mm:ss --> datetime
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_SECOND);
            Date date = sdf.parse(time);
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMddHHmm");
            String dateStr = sdf1.format(date);

            // 日期解析
            String y = dateStr.substring(0, 4);
            String m = dateStr.substring(4, 6);
            String d = dateStr.substring(6, 8);
            String h = dateStr.substring(8, 10);
            String mi = dateStr.substring(10, 12);

            DateTime nowTime = new DateTime();
            DateTime futureTime = new DateTime(Integer.parseInt(y), Integer.parseInt(m), Integer.parseInt(d), Integer.parseInt(h), Integer.parseInt(mi), 0);
            Days days = Days.daysBetween(nowTime, futureTime);

            switch (days.getDays()) {
                case 0:
                    desText = "今天";
                    break;
                case 1:
                    desText = "明天";
                    break;
                case 2:
                    desText = "后天";
                    break;
                default:
                    SimpleDateFormat sdf2 = new SimpleDateFormat("M月d日");
                    desText = sdf2.format(date);
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return desText;
    }

    //字符串时间转成时间戳
    public static Long stringDateToLong(String timeStr) {
        // Returns 0 rather than null when the string does not parse.
        Long dateLong = 0L;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date d = format.parse(timeStr);
            dateLong = d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateLong;
    }

    /**
     * 将yyyy-MM-dd HH:mm格式的字符串转换成date
     *
     * @param date
     * @return
     */
    public static Date stringToDate(String date) {
        // Null for empty input or for a string that does not parse.
        Date date1 = null;
        // 解析格式yyyy-MM-dd HH:mm --> datetime
        if (!TextUtils.isEmpty(date)) {
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_LONG);
            try {
                date1 = sdf.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return date1;
    }

    /**
     * 判断是否符合刊表时间
     *
     * @param date
     * @return
     */
    public static boolean isMatchTimeString(String date) {
        /**
         * yyyy-MM-dd HH:mm 或 yyyy-MM-dd HH:mm:ss 格式
         */
        if (TextUtils.isEmpty(date)) {
            return false;
        } else {
            // Checks only digit counts and separators, not value ranges: "9999-99-99 99:99"
            // matches, as does a form with seconds. A value with only an hour and no minutes
            // fails.
            return date.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}(:\\d{2}){1,2}");
        }
    }

    //格式化时间格式to点和分
    public static String getHM(String time) {
        String desText = "";

        //解析格式
        try {
            // 解析格式yyyy-MM-dd HH:mm --> date
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_LONG);
            Date date;
            // Null input falls back to the current time instead of failing.
            if (time == null) {
                date = Calendar.getInstance().getTime();
            } else {
                date = sdf.parse(time);
            }
            Locale.setDefault(Locale.CHINA);
            SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm");
            desText = sdf1.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return desText;
    }

    //格式化时间格式to点和分
    public static String compGetHM(String time) {
        // Same as getHM but expects input with seconds.
        String desText = "";

        //解析格式
        try {
            // 解析格式yyyy-MM-dd HH:mm:ss --> date
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_SECOND);
            Date date;
            if (time == null) {
                date = Calendar.getInstance().getTime();
            } else {
                date = sdf.parse(time);
            }
            Locale.setDefault(Locale.CHINA);
            SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm");
            desText = sdf1.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return desText;

    }

    //格式化日期
    public final static String formatDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT_LONG);
        return format.format(date);
    }

    /**
     * 获取刚刚，1分钟前,xxx前
     *
     * @param dateSecond
     * @return
     */
    public static String getDatePrompt(String dateSecond) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT_SECOND);
        Date date = null;
        try {
            date = format.parse(dateSecond);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date now = new Date();
        // An unparsable string leaves t at 0, which reads as 刚刚. A future time gives a negative t
        // and also reads as 刚刚.
        long t = 0;
        if (date != null) {
            t = now.getTime() - date.getTime();
        }
        SimpleDateFormat dayFormat = new SimpleDateFormat(DATE_FORMAT_DAY);
        String nowDay = dayFormat.format(now);
        String dateDay = date == null ? "" : dayFormat.format(date);
        // Thresholds in millis: under 5 minutes gives 刚刚. Under an hour gives whole minutes, e.g.
        // 17.9 minutes gives 17分钟前. Under 24 hours gives 今天 or 昨天, chosen by comparing yyyyMMdd
        // day keys. Under 7 days gives whole days, e.g. 3.5 days gives 3天前. Anything older gives
        // "". The largest constant, 604,800,000, still fits in an int.
        return t < 1000 * 60 * 5 ? "刚刚"
                : t < 1000 * 60 * 60 ? (t / (1000 * 60)) + "分钟前"
                : t < 1000 * 60 * 60 * 24 ?
                (nowDay.equals(dateDay) ? "今天" : "昨天")
                : t < 1000 * 60 * 60 * 24 * 7
                && t >= 1000 * 60 * 60 * 24 ? (t / (1000 * 60 * 60 * 24) + "天前") : "";
    }

    public static void softInputShowForced(
            Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);

    }

    public static void softInputStateHidden(Activity activity) { // 隐藏键盘的方法
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        // getCurrentFocus is null when no view has focus. The resulting NullPointerException is
        // caught and the keyboard is left as it is.
        try {
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(activity.getCurrentFocus()
                        .getWindowToken(), 0);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by the day-bound helpers and getAppointDesTime; each call overwrites the fields it
     * reads.
     */
    private static Calendar mCalendar = Calendar.getInstance();

    public static long getTodayMinTimeMillis() {
        mCalendar.setTime(new Date(System.currentTimeMillis()));
        int year = mCalendar.get(Calendar.YEAR);
        int month = mCalendar.get(Calendar.MONTH);
        int day = mCalendar.get(Calendar.DAY_OF_MONTH);
        // Milliseconds need their own reset, since set(year, ..., second) keeps the value copied
        // from the current time.
        mCalendar.set(year, month, day, 0, 0, 0);
        mCalendar.set(Calendar.MILLISECOND, 0);
        return mCalendar.getTimeInMillis();
    }

    public static long getTodayMaxTimeMillis() {
        mCalendar.setTime(new Date(System.currentTimeMillis()));
        int year = mCalendar.get(Calendar.YEAR);
        int month = mCalendar.get(Calendar.MONTH);
        int day = mCalendar.get(Calendar.DAY_OF_MONTH);
        // Milliseconds are not reset here, so the upper bound lies between 23:59:59.000 and
        // 23:59:59.999, depending on the current millisecond.
        mCalendar.set(year, month, day, 23, 59, 59);
        return mCalendar.getTimeInMillis();
    }

    public static boolean isBeforeYesterday(long itemCreatTime) {

        // True only for the single day two days before today, found by shifting both bounds back
        // 172,800,000 ms. Anything earlier returns false.
        if (itemCreatTime >= getTodayMinTimeMillis() - 2 * 24 * 60 * 60 * 1000 && itemCreatTime <= getTodayMaxTimeMillis() - 2 * 24 * 60 * 60 * 1000) {
            return true;
        }

        return false;

    }

    public static boolean isYesterday(long itemCreatTime) {
        if (itemCreatTime >= getTodayMinTimeMillis() - 24 * 60 * 60 * 1000 && itemCreatTime <= getTodayMaxTimeMillis() - 24 * 60 * 60 * 1000) {
            return true;
        }
        return false;
    }

    public static boolean isYesterday(String itemCreatTimeStr) {
        // A string that fails to parse becomes 0, which lies outside yesterday's window and gives
        // false.
        long itemCreatTime = stringDateToLong(itemCreatTimeStr);
        if (itemCreatTime >= getTodayMinTimeMillis() - 24 * 60 * 60 * 1000 && itemCreatTime <= getTodayMaxTimeMillis() - 24 * 60 * 60 * 1000) {
            return true;
        }
        return false;
    }

    public static boolean isToday(long itemCreatTime) {
        if (itemCreatTime >= getTodayMinTimeMillis() && itemCreatTime <= getTodayMaxTimeMillis()) {
            return true;
        }
        return false;
    }

    public static boolean isTomorrow(long itemCreatTime) {

        if (itemCreatTime >= getTodayMinTimeMillis() + 24 * 60 * 60 * 1000 && itemCreatTime <= getTodayMaxTimeMillis() + 24 * 60 * 60 * 1000) {
            return true;
        }

        return false;
    }

    public static boolean isHouTian(long itemCreatTime) {

        if (itemCreatTime >= getTodayMinTimeMillis() + 2 * 24 * 60 * 60 * 1000 && itemCreatTime <= getTodayMaxTimeMillis() + 2 * 24 * 60 * 60 * 1000) {
            return true;
        }

        return false;
    }

    /**
     * 获取预约的描述时间
     *
     * @param itemTime
     * @return
     */
    public static String getAppointDesTime(long itemTime) {
        // Checks run from two days back to two days ahead. Times outside that five-day window fall
        // through to a month/day label, e.g. month index 2 plus one and day 7 give 3月7日.
        String desTime;

        if (isBeforeYesterday(itemTime)) {
            desTime = "更早";
        } else if (isYesterday(itemTime)) {
            desTime = "昨天";
        } else if (isToday(itemTime)) {
            desTime = "今天";
        } else if (isTomorrow(itemTime)) {
            desTime = "明天";
        } else if (isHouTian(itemTime)) {
            desTime = "后天";
        } else {
            mCalendar.setTime(new Date(itemTime));
            int month = mCalendar.get(Calendar.MONTH) + 1;
            int day = mCalendar.get(Calendar.DAY_OF_MONTH);
            desTime = month + "月" + day + "日";
        }
        return desTime;
    }

    public static List<ActivityManager.RunningAppProcessInfo> getRunningList(Context context) {
        ActivityManager ac = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return ac.getRunningAppProcesses();
    }

    public static boolean isAppRunning(Context context) {
        boolean isappRunning = false;
        List<ActivityManager.RunningAppProcessInfo> list = getRunningList(context);
        if (list != null) {
            // The app's own process is found by matching the application's process name, and only
            // the first match is examined.
            for (ActivityManager.RunningAppProcessInfo info : list) {
                if (info.processName.equals(context.getApplicationInfo().processName)) {
                    JLog.e("info:\nimportance: " + info.importance + "  processName:"
                            + info.processName
                            + "  importanceReasonCode:" + info.importanceReasonCode
                            + "  importanceReasonPid:" + info.importanceReasonPid
                            + "  lastTrimLevel:" + info.lastTrimLevel
                            + "  lru:" + info.lru
                            + "  uid:" + info.uid);
                    // A running but non-foreground process gives false; only IMPORTANCE_FOREGROUND
                    // gives true.
                    isappRunning = info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                    break;
                }
            }
        }
        return isappRunning;
    }

    /**
     * 获取当前应用的版本号
     *
     * @param context
     * @param defVeriosnCode 默认的版本号
     * @return
     */
    public static int getVersionCode(Context context, int defVeriosnCode) {

        String packageName = context.getPackageName();
        // The default comes back when the package name is empty or the package lookup throws.
        int varsionCode = defVeriosnCode;
        if (!TextUtils.isEmpty(packageName)) {
            PackageInfo pi;
            try {
                pi = context.getPackageManager().getPackageInfo(packageName, 0);
                varsionCode = pi.versionCode;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return varsionCode;
    }

    /**
     * 检查主页能否被解析，结果只打印日志，始终返回true
     *
     * @param context
     * @return
     */
    public static boolean isMainActivityLive(Context context) {
        Intent i = new Intent();
        i.setClassName("com.welmenia.scfocus.ui.activity", "MainActivity");

        // Three ways of resolving the same explicit intent, each logging under tag "1", "2" or "3"
        // when it finds nothing.
        ResolveInfo ri = context.getPackageManager().resolveActivity(i, 0);
        if (ri == null) {
            Log.e("1","true");
        }
        if (i.resolveActivity(context.getPackageManager()) == null) {
            Log.e("2","true");
        }
        List<ResolveInfo> list =
                context.getPackageManager().queryIntentActivities(i, 0);
        if (list.size() == 0) {
            Log.e("3","true");

        }

        return true;
    }

}
