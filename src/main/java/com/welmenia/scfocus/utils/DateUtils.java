/*
 * Date helpers for parsing, formatting and relative-time text, built on SimpleDateFormat and
 * Calendar, with java.sql.Date as the common Date type. The today and yesterday checks share three
 * static day boundaries filled by initOnlyDate. Each check refreshes them when they are unset or
 * when the clock has passed the next midnight. Parsing methods swallow their exceptions and report
 * failure through null, -1, 0 or an empty string, depending on the method.
 */
package com.welmenia.scfocus.utils;

import android.text.TextUtils;
import android.util.Log;

import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateUtils {
	/**
	 * Midnight at the start of today in epoch milliseconds, -1 until initOnlyDate first runs;
	 * nextOnlyDate and preOnlyDate hold the next and the previous midnights.
	 */
	private static long currentOnlyDateMil = -1;
	private static long nextOnlyDate = -1;
	private static long preOnlyDate = -1;
	private static Date currentOnlyDate;
    public static final String PATTERN_IN_NEW="MM-dd HH:mm";
	public static final String PATTERN_IN = "yyyy-MM-dd HH:mm:ss";
	public static final String PATTERN_IN_OLD = "yyyy-MM-dd HH:mm";
	public static final String PATTERN_IN_MD = "MM-dd";
	public static final String PATTERN_OUT_MONTH_TIME = "MM-dd HH:mm";
	public static final String PATTERN_OUT_TIME = "HH:mm";
	public static final String PATTERN_BEFORE_SIX="yyyyMMddHHmmss";
	public static final long OUTHOUR    = -2880005L;
	public static final long sixBefore  = 6*60*60*1000; //6小时
	public static final long sevenBefore  = 7*60*60*1000; //7小时

	public static Date getDataDate(IDataDate iDataDate) {
		// The parsed value is cached on the IDataDate through setDataDate, so the string is parsed
		// with its pattern only on the first call; a parse failure leaves null and is retried on
		// the next call.
		if (iDataDate == null || TextUtils.isEmpty(iDataDate.getDateString())) {
			return null;
		} else {
			Date dataDate;
			dataDate=iDataDate.getDataDate();
			if(dataDate==null) {
				SimpleDateFormat sdf = new SimpleDateFormat(iDataDate.getDatePattern());
				try {
					java.util.Date date = sdf.parse(iDataDate.getDateString());
					if(date!=null){
						dataDate=new Date(date.getTime());
					}
					if(dataDate!=null) {
						iDataDate.setDataDate(dataDate);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return dataDate;
		}
	}

    public static String FormatPraiseNum(int num) {
	    String praiseNum="";
	    // Zero and values up to 999 print as digits, and anything above prints "999+"; negative
	    // numbers also pass the second test and print as digits.
	    if(num==0){
	        praiseNum="0";
        }else if(999>=num){
	        praiseNum=num+"";
        }else {
	        praiseNum="999+";
        }
	    return praiseNum;
    }
	public static String getStringDate(java.util.Date date, String pattren) {
		// Returns null for a null date; a failing format, such as one with an invalid pattern,
		// gives an empty string instead.
		if(date == null || TextUtils.isEmpty(date.toString())) {
			return null;
		}
		String stringDate = null;
		try {
			SimpleDateFormat sdf = new SimpleDateFormat(pattren);
			stringDate = sdf.format(date);
		} catch (Exception e) {
			e.printStackTrace();
			stringDate = "";
		}
		return stringDate;
	}

	public static Date getDataDateByDayYear(IDataDate iDataDate) {
		if (iDataDate == null || TextUtils.isEmpty(iDataDate.getDateString())) {
			return null;
		} else {
			Date dataDate;
			dataDate=iDataDate.getDataDate();
			if(dataDate == null) {
				try {
					// Date.valueOf accepts only the yyyy-[m]m-[d]d form and throws otherwise; the
					// exception is caught, leaving null.
					dataDate = Date.valueOf(iDataDate.getDateString());
					if(dataDate!=null) {
						iDataDate.setDataDate(dataDate);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return dataDate;
		}
	}

	/**
	 * 获得当前时间的时分秒毫秒值
	 */
	public static long getCurentHoursLong() {
		java.util.Date date = Calendar.getInstance().getTime();
		// Formats only the current time of day as HH:mm:ss and hands it to getHoursLong, so the
		// date part is dropped before parsing.
		String hours = new SimpleDateFormat(DateUtils.PATTERN_OUT_TIME + ":ss", Locale.CHINA).format(date);
		return getHoursLong(hours);
	}
	/**
	 * 获得指定日期时间的毫秒值
	 */
	public static long getHourLong(long targetTime) {
		// Zero or negative timestamps return -1 without formatting.
		if(targetTime <= 0) return -1;
		Date date = new Date(targetTime);
		String hours = new SimpleDateFormat(DateUtils.PATTERN_OUT_TIME + ":ss", Locale.CHINA).format(date);
		return getHoursLong(hours);
	}
	/**
	 * 根据时间字符串返回毫秒数，解析失败返回-1
	 */
	public static long getHoursLong(String time) {
		if (TextUtils.isEmpty(time))
			return -1;
		else {
			// Parses with the China-locale medium time format; an empty string or a parse failure
			// returns -1.
			DateFormat hours = DateFormat.getTimeInstance(DateFormat.MEDIUM,
					Locale.CHINA);
			try {
				java.util.Date date = hours.parse(time);
				if (date != null) {
					return date.getTime();
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
			return -1;
		}
	}

	/**
	 * 根据Date类型返回当前时分Hour:Minute 类似"00:00"
	 *
	 * @param date
	 * @return
	 */
	public static String getDateHourString(Date date) {
		if (date != null) {
			SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
			return sdf.format(date);
		} else
			return null;
	}

	/**
	 * 根据Date类型返回Month-Day 类似"05-23"
	 *
	 * @param date
	 * @return
	 */
	public static String getDateDayString(Date date) {
		if (date != null) {
			SimpleDateFormat sdf = new SimpleDateFormat(PATTERN_IN_MD);
			return sdf.format(date);
		} else
			return null;
	}

	/**
	 * 根据Date类型返回Year-Month-Day hour:minute 类似"2015-05-23  14:35"
	 *
	 * @param date
	 * @return
	 */
	public static String getDateFullString(Date date) {
		if (date != null) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
			return sdf.format(date);
		} else
			return null;
	}

	public static int compareCurrentDate(String date) {
		if (!TextUtils.isEmpty(date)) {
			if (date.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
				Calendar.getInstance(); // 当前日期
			}
		}
		return -2;
	}
	public static boolean isCurrentDate(String date) {
		try {
			if (!TextUtils.isEmpty(date)) {
				return isCurrentDate(Date.valueOf(date));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	/**
	 * 是否是当前的日期
	 * @param date
	 * @return
	 */
	public static boolean isCurrentDate(Date date) {
		if (date == null) {
			return false;
		}
		// Refreshes the cached day boundaries when they are unset or stale, before comparing.
		if (currentOnlyDateMil == -1 || System.currentTimeMillis() >= nextOnlyDate) {
			initOnlyDate();
		}
		return isCurrentDate(date.getTime());
	}

	/**
	 * 是否是当前日期
	 * @param dateTime
	 * @return
	 */
	public static boolean isCurrentDate(long dateTime) {
		if (dateTime <= 0) {
			return false;
		}
		if (currentOnlyDateMil == -1 || System.currentTimeMillis() >= nextOnlyDate) {
			initOnlyDate();
		}
		// A time counts as today when it lies in the half-open range [today midnight, next
		// midnight).
		if (dateTime == currentOnlyDateMil) {
			return true;
		} else if (dateTime > currentOnlyDateMil && dateTime < nextOnlyDate) {
			return true;
		}
		return false;
	}

	/**
	 * 是否是昨天
	 * @param date
	 * @return
	 */
	public static boolean isYesterDayDate(Date date) {
		if (date == null) {
			return false;
		}
		return isYesterDayDate(date.getTime());
	}

	/**
	 * 是否是昨天的日期
	 * @param dateTime
	 * @return
	 */
	public static boolean isYesterDayDate(long dateTime) {
		if (dateTime <= 0) {
			return false;
		}
		if (currentOnlyDateMil == -1 || System.currentTimeMillis() >= nextOnlyDate) {
			initOnlyDate();
		}
		// Yesterday is the half-open range [previous midnight, today midnight).
		if (dateTime == preOnlyDate) {
			return true;
		} else if (dateTime > preOnlyDate && dateTime < currentOnlyDateMil) {
			return true;
		}
		return false;
	}

	/**
	 * 仅保留日期，时分秒清零，并记录今天、明天、昨天的零点
	 *
	 * @return
	 */
	public static Calendar initOnlyDate() {
		Calendar calendar = Calendar.getInstance();
		// Clearing hour, minute, second and millisecond gives today's local midnight.
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);

		currentOnlyDateMil = calendar.getTimeInMillis();
		calendar.add(Calendar.DAY_OF_MONTH, 1);//明天
		nextOnlyDate = calendar.getTimeInMillis();
		// Stepping back two days from tomorrow reaches yesterday's midnight, and the final +1 day
		// puts the calendar back on today's midnight before it is returned.
		calendar.add(Calendar.DAY_OF_MONTH, -2);
		preOnlyDate = calendar.getTimeInMillis();
		calendar.add(Calendar.DAY_OF_MONTH, 1);
		return calendar;
	}

    /**
     * 将时间转换成 时间格式，当年为"MM-dd HH:mm"，其他年份为"yyyy-MM-dd HH:mm"
     *
     * @param dateTime
     *            时间
     * @param pattern
     *            不能为null
     * @return
     */
    public static String formatDate(java.util.Date dateTime, String pattern) {
        // The pattern argument is only null-checked; the output format depends on the year:
        // PATTERN_IN_NEW when it matches the current year, PATTERN_IN_OLD otherwise.
        if (dateTime == null || pattern == null)
            return null;
        long time = System.currentTimeMillis();
        Date nowDate = new Date(time);
        Calendar nowCalendar = Calendar.getInstance();
        nowCalendar.setTime(nowDate);
        Calendar date = Calendar.getInstance();
        date.setTime(dateTime);
        DateFormat simpleDateFormat = null;
        if (nowCalendar.get(Calendar.YEAR) != date.get(Calendar.YEAR)) {
            simpleDateFormat = new SimpleDateFormat(PATTERN_IN_OLD,
                    Locale.CHINA);
        } else {
            simpleDateFormat = new SimpleDateFormat(PATTERN_IN_NEW,
                    Locale.CHINA);
        }
        return simpleDateFormat.format(dateTime);
    }
	/**
	 * 将时间转换成"MM-dd"格式
	 *
	 * @param dateTime
	 *            时间
	 * @param pattern
	 *            不能为null
	 * @return
	 */
	public static String formatDateNoYear(java.util.Date dateTime, String pattern) {
		// As in formatDate, pattern is only null-checked; the output always uses PATTERN_IN_MD.
		if (dateTime == null || pattern == null)
			return null;
		long time = System.currentTimeMillis();
		Date nowDate = new Date(time);
		Calendar nowCalendar = Calendar.getInstance();
		nowCalendar.setTime(nowDate);
		Calendar date = Calendar.getInstance();
		date.setTime(dateTime);
		DateFormat simpleDateFormat = null;
			simpleDateFormat = new SimpleDateFormat(PATTERN_IN_MD,
					Locale.CHINA);
		return simpleDateFormat.format(dateTime);
	}
	/**
	 * 获取指定时间到当前多长时间之前
	 */
	public static String timeAgo(Date day) {
		SimpleDateFormat simpleDateFormat =new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
		// A null day yields the epoch instant, formatted as MM-dd HH:mm in the device time zone.
		if(day!=null) {
			Date date = new Date(System.currentTimeMillis());
			// Elapsed whole minutes; future times clamp to 0 and read as 0 minutes ago.
			long minutes = (date.getTime() - day.getTime()) / 1000 / 60;
			if (minutes < 0) minutes = 0;
			// Up to 60 minutes prints minutes, and up to 1440 prints whole hours, e.g. 125 minutes
			// gives 2小时前; older times fall back to formatDate.
			if (minutes <= 60) {
				return minutes + "分钟前";
			} else if (minutes <= 60 * 24) {
				return minutes / 60 + "小时前";
			} else {
				return formatDate(day,"");
			}
		}else
			return simpleDateFormat.format(new Date(0));
	}

	/**
	 * 获取指定时间到当前时间剩余多长时间
	 */
	public static long timeLaterH(long paramTime) {
		if(paramTime>0) {
			Date now = new Date(System.currentTimeMillis());
			long diffTime = (paramTime - now.getTime() )/ 1000; // 秒
			if (diffTime > 0) {
				// The seconds left within the current day, converted to hours; e.g. 90000 s left
				// is 1 day plus 3600 s, giving 1. Past or non-positive times return 0.
				long diffdays =diffTime % (60 * 60 * 24);
				if(diffdays>0){
					long hours  =diffdays/(60*60);
					return hours;
				}
			}
		}
		return 0;
	}
	/**
	 * 获取指定时间到当前时间剩余多长时间
	 */
	public static long timeLaterM(long paramTime) {
		if(paramTime>0) {
			Date now = new Date(System.currentTimeMillis());
			long diffTime = (paramTime - now.getTime() )/ 1000; // 秒
			if (diffTime > 0) {
				long diffdays =diffTime % (60 * 60 * 24);
				if(diffdays>0){
					// The seconds left within the current hour, converted to minutes; e.g. 90061 s
					// reduces to 3661, then to 61, giving 1.
					long diffHours =diffdays% (60 * 60);
					if(diffHours>0){
						long mins  =diffHours/(60);
						return mins;
					}
				}
			}
		}
		return 0;
	}
	/**
	 * 获取指定时间到当前时间剩余多长时间
	 */
	public static long timeLaterD(long paramTime) {
		if(paramTime>0) {
			Date now = new Date(System.currentTimeMillis());
			long diffTime = (paramTime - now.getTime() )/ 1000; // 秒
			if (diffTime > 0) {
				// Whole days remaining, truncated, so under one day gives 0.
				long diffdays =diffTime / (60 * 60 * 24);
				return diffdays;
			}
		}
		return 0;
	}


	public static String timeLater(long paramTime) {
		String hourStr="";
		if(paramTime>0) {
			Date now = new Date(System.currentTimeMillis());
			long diffTime = (paramTime - now.getTime() )/ 1000; // 秒
			if (diffTime > 0) {
				// Builds days, hours, minutes and seconds in turn, e.g. 90061 s gives 1天1时1分1秒. A
				// zero remainder stops the chain, so exactly 86400 s gives 1天 and 90000 s gives
				// 1天1时. Past times give an empty string.
				long diffdays =diffTime / (60 * 60 * 24);
				hourStr+=diffdays+"天";
				long diffHours =diffTime % (60 * 60*24);
				if(diffHours>0){
					long hours  =diffHours/(60*60);
					hourStr+=hours+"时";
					long diffMins  =diffHours % (60*60);
					if(diffMins>0){
						long mins =diffMins/60;
						hourStr+=mins+"分";
						String secString= diffMins % 60 + "秒";
						hourStr+=secString;
					}
				}
			}
		}
		return hourStr;
	}
	public static long paserStringDate(String strDate, String pattern) {
		SimpleDateFormat  simpleDateFormat =new SimpleDateFormat(pattern);
		java.util.Date date = null;
		try {
			date = simpleDateFormat.parse(strDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// A parse failure yields 0 rather than an exception.
		return date==null?0:date.getTime();
	}

	public static  String  getSixHourBeforeStr(){
		long  currentTime=System.currentTimeMillis();
		SimpleDateFormat simpleDateFormat =new SimpleDateFormat(PATTERN_BEFORE_SIX);
		Log.e( "getSixHourBeforeStr","curDate:"+ simpleDateFormat.format(new Date(currentTime)));
		StringBuilder stringBuilder =new StringBuilder();
		// The result is "start-end" in yyyyMMddHHmmss, with start seven hours and end six hours
		// before now.
		stringBuilder.append(simpleDateFormat.format(new Date(currentTime-sevenBefore)));
		stringBuilder.append("-");
		stringBuilder.append(simpleDateFormat.format(new Date(currentTime-sixBefore)));
		return  stringBuilder.toString();
	}
	/**
	 * 比较两个日期的大小
	 * @param startDate	 开始时间
	 * @param endDate  结束时间
	 * @return 1:开始时间在结束时间前  2：其他情况  0：解析失败
	 */
	public static int compareDate(String startDate, String endDate){

		SimpleDateFormat df= new SimpleDateFormat("yyyy-MM-dd");
		boolean flag;
		try {
			// Both dates use yyyy-MM-dd; the method returns 1 only when start is strictly earlier,
			// 2 when it is equal or later, and 0 when either date fails to parse.
			flag = df.parse(startDate).before(df.parse(endDate));
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
		if (flag) {
			return 1;
		}else
			return 2;
	}

	public static long getCurrentOnlyDateMil() {
		// Stays -1 until one of the today/yesterday checks or initOnlyDate has run.
		return currentOnlyDateMil;
	}
	/**
	 * @return 当前是几号
	 */
	public static int getCurrentDay() {
		Calendar calendar = Calendar.getInstance(Locale.CHINA);
		return calendar.get(Calendar.DAY_OF_MONTH);
	}

	public static Calendar getCurrentDate() {
		return Calendar.getInstance(Locale.CHINA);
	}
}
