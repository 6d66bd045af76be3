/*
 * Parses and formats the publish time of NewsData, caching the parsed Date and the display string
 * on the NewsData object so each is worked out once. Parsing uses the shared static dateFormat
 * with PATTERN_IN, while output formats get their own SimpleDateFormat. It also provides
 * relative-time text, an expiry check on millisecond timestamps, truncation to midnight and a
 * current-time string.
 */
package com.welmenia.scfocus.utils;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.welmenia.scfocus.beans.NewsData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class SCFDateUtils {

    public static final String PATTERN_OUT_TIME = "HH:mm";
    public static final String PATTERN_OUT_MONTH_TIME = "MM-dd HH:mm";
    public static final String PATTERN_IN = "yyyy-MM-dd HH:mm:ss";
    /**
     * Shared by getPubTimeDate and getCurrentTimeString. The second changes its pattern and leaves
     * it changed, which is why a parse first reapplies PATTERN_IN.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat(PATTERN_IN, Locale.CHINA);

    /**
     * Returns null when newsData is null, pubTime is empty, or parsing fails. A failed parse
     * leaves the cache null, so the next call tries to parse again.
     */
    public static Date getPubTimeDate(NewsData newsData) {
        Date date = null;
        if (newsData != null && !TextUtils.isEmpty(newsData.getPubTime())) {
            if (newsData.getPubTimeCache() == null) {
                dateFormat.applyPattern(PATTERN_IN);
                try {
                    date = dateFormat.parse(newsData.getPubTime());
                    newsData.setPubTimeCache(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            date = newsData.getPubTimeCache();
        }
        return date;
    }

    public static String getPubTimeFormat(NewsData newsData, @NonNull String format) {
        String timeStr = null;
        // An empty format skips parsing and returns the raw pubTime string as stored.
        if (TextUtils.isEmpty(format)) {
            if (newsData != null) {
                timeStr = newsData.getPubTime();
            }
        } else {
            Date date = getPubTimeDate(newsData);
            if (date != null) {
                SimpleDateFormat dateFormatOut = new SimpleDateFormat(format, Locale.CHINA);
                timeStr = dateFormatOut.format(date);
            }
        }
        return timeStr;
    }

    // 获取当前时间和给入的库的时间的差值；
    public static String timeAgo(Date newsDate) {
        // Works in whole minutes, rounded toward zero. For example, 90 minutes gives "1小时前", and
        // 1500 minutes falls under 2880, giving 1500/1440 = "1天前". Past two days it shows MM-dd
        // HH:mm. A future date gives negative minutes, which land in the first branch.
        String time;
        SimpleDateFormat mDateTime = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        if (newsDate != null) {
            Date dateNow = new Date(System.currentTimeMillis());
            long subtraction = (dateNow.getTime() - newsDate.getTime()) / 1000 / 60;
            if (subtraction <= 60) {
                time = subtraction + "分钟前";
            } else if (subtraction <= 24 * 60) {
                time = subtraction / 60 + "小时前";
            } else if (subtraction <= 24 * 60 * 2) { // 两天内
                time = subtraction / (24 * 60) + "天前";
            } else {
                time = mDateTime.format(newsDate);
            }
        } else {
            // A null date is shown as the epoch instant formatted in the default time zone.
            time = mDateTime.format(new Date(0));
        }
        return time;
    }

    // 当前时间早于给入时间加上间隔(毫秒)时返回true；
    public static boolean hasOverStep(long save, int stepMilli) {
        // Example: with save = 10000 and stepMilli = 5000, the result stays true while the current
        // time is below 15000 ms.
        Calendar calendar = Calendar.getInstance();

        Calendar nowCalendar = Calendar.getInstance();

        calendar.setTimeInMillis(save);
        calendar.add(Calendar.MILLISECOND, stepMilli);

        if (nowCalendar.before(calendar)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Changes the given object in place to local midnight and returns that same instance; the
     * generic type keeps subclasses such as java.sql.Date.
     */
    public static <T extends Date> T getOnlyDayDate(T date) {
        if (date != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            date.setTime(calendar.getTimeInMillis());
        }
        return date;
    }

    public static String getTime24(NewsData newsData) {
        String timeStr = "";
        if (newsData != null && !TextUtils.isEmpty(newsData.getPubTime())) {
            // The cache is shared with getHomeTime24, so whichever runs first fixes the text for
            // this NewsData. An empty cache from a failed parse is treated as unset and tried
            // again on the next call.
            if (TextUtils.isEmpty(newsData.getH24TimeCache())) {
                Date date = getPubTimeDate(newsData);
                if (date == null) {
                    newsData.setH24TimeCache("");
                } else {
                    newsData.setH24TimeCache(new SimpleDateFormat(PATTERN_OUT_TIME, Locale.CHINA).format(date));
                }
            }
            timeStr = newsData.getH24TimeCache();
        }
        return timeStr;
    }


    public static String getHomeTime24(NewsData newsData) {
        String timeStr = "";
        if (newsData != null && !TextUtils.isEmpty(newsData.getPubTime())) {
            // Publish times before today's local midnight show MM-dd HH:mm, and later ones show
            // HH:mm only. The cached string is kept, so it reflects the day it was first worked
            // out.
            if (TextUtils.isEmpty(newsData.getH24TimeCache())) {
                Date date = getPubTimeDate(newsData);
                if (date == null) {
                    newsData.setH24TimeCache("");
                } else {
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    if (date.getTime() < calendar.getTimeInMillis()) {
                        newsData.setH24TimeCache(new SimpleDateFormat(PATTERN_OUT_MONTH_TIME, Locale.CHINA).format(date));
                    } else {
                        newsData.setH24TimeCache(new SimpleDateFormat(PATTERN_OUT_TIME, Locale.CHINA).format(date));
                    }
                }
            }

            timeStr = newsData.getH24TimeCache();
        }
        return timeStr;

    }

    public static String getCurrentTimeString(String format) {
        // A null format keeps whatever pattern the shared formatter last had.
        if (format != null) {
            dateFormat.applyPattern(format);
        }
        return dateFormat.format(Calendar.getInstance().getTime());
    }
}
