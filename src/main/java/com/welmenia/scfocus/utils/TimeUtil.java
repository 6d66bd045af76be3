/*
 * Static helpers that turn date-time text, mostly in the FORMAT_DATE10 pattern, into other
 * patterns, relative Chinese labels, weekday names, day offsets and minute:second durations. Each
 * call builds its own SimpleDateFormat or Calendar in the default locale and time zone, so no
 * state is shared between calls, but results depend on the current clock. Day arithmetic runs
 * through getOffsetDate, date2long, getFirstMilliSecendOfDay and getDeltaDays, which all reduce
 * instants to local midnight before comparing. Parse failures are mostly absorbed and turned into
 * "", 0, null or the current time, depending on the method.
 */
package com.welmenia.scfocus.utils;

import android.text.TextUtils;
import android.text.format.DateUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 处理时间格式的工具
 */
public class TimeUtil {
	/**
	 * 60,000 ms; DAY_MILLIS is a fixed 86,400,000 ms and is what getDeltaDays divides by.
	 */
	public final static long MINUTE_MILLIS = 1 * 60 * 1000;
	public final static long DAY_MILLIS = 24 * 60 * MINUTE_MILLIS;
  public static final String FORMAT_DATE = "yyyy年 MM月dd日 HH:mm";
  public static final String FORMAT_DATE1 = "HH时mm分ss秒_yyyy-MM-dd";
  public static final String FORMAT_DATE2 = "yyyy-MM-dd";
  public static final String FORMAT_DATE3 = "yyMMdd";
  public static final String FORMAT_DATE4 = "HH:mm";
  public static final String FORMAT_DATE5 = "yyyy年 MM月dd日 ";
  public static final String FORMAT_DATE6 = "yyyy年MM月dd日";
  public static final String FORMAT_DATE7 = "MM-dd";
  public static final String FORMAT_DATE8 = "yyyy";
  public static final String FORMAT_DATE9 = "yyyy/MM/dd";
  public static final String FORMAT_DATE10 = "yyyy-MM-dd HH:mm:ss";
  public static final String FORMAT_DATE11 = "MM月dd日";
  public static final String FORMAT_DATE12 = "yyyyMMdd";
  public static final String FORMAT_DATE13 = "- yyyy-MM-dd -";
  /**
   * Holds the same pattern as FORMAT_DATE13; formatChatRoomDate uses this one.
   */
  public static final String FORMAT_DATE14 = "- yyyy-MM-dd -";
  public static final String FORMAT_DATE15 = "MM-dd HH:mm:ss";
  public static final String FORMAT_DATE16 = "yyyy-MM-dd HH:mm";
  public static final String FORMAT_DATE17 = "MM.dd";
  public static final String FORMAT_DATE18 = "yyyy年MM月dd日";

  /**
   * Parses FORMAT_DATE10 text and hands the millis to formatAppText for a relative label; empty or
   * unparseable input gives "".
   */
  public static String string2text(String time) {
    if (TextUtils.isEmpty(time)) {
      return "";
    }
    SimpleDateFormat format = new SimpleDateFormat(FORMAT_DATE10);
    try {
      return TimeUtil.formatAppText(format.parse(time).getTime());
    } catch (ParseException e) {
      return "";
    }
  }

  /**
   * Returns 0 for empty or unparseable input, the same value as the epoch, so callers cannot tell
   * the two apart.
   */
  public static long string2long(String time) {
    if (TextUtils.isEmpty(time)) {
      return 0L;
    }
    SimpleDateFormat format = new SimpleDateFormat(FORMAT_DATE10);
    try {
      return format.parse(time).getTime();
    } catch (ParseException e) {
      return 0L;
    }
  }

  /**
   * Builds an optional 今天/昨天/明天 prefix, then "MM月dd日" and the short weekday. For example, 08:00 on
   * the day after today gives "明天 " followed by month, day and weekday; dates outside this
   * three-day window get no prefix.
   */
  public static String string2ccText(String time) {
    if (TextUtils.isEmpty(time)) {
      return "";
    }
    SimpleDateFormat format = new SimpleDateFormat(FORMAT_DATE10);
    try {
      Date date = format.parse(time);
      long millisFromDate = date.getTime();
      long millisFromToday = getTodayStart();
      // Yesterday and tomorrow are fixed 24-hour steps from today's local midnight, and each
      // window is half-open: start inclusive, end exclusive.
      long millisFromYesterday = millisFromToday - 24 * 60 * 60 * 1000;
      long millisFromTomorrow = millisFromToday + 24 * 60 * 60 * 1000;
      StringBuilder builder = new StringBuilder();
      if (millisFromDate >= millisFromToday &&
              millisFromDate < millisFromTomorrow) {
        builder.append("今天 ");
      } else if (millisFromDate >= millisFromYesterday &&
              millisFromDate < millisFromToday) {
        builder.append("昨天 ");
      } else if (millisFromDate >= millisFromTomorrow &&
              millisFromDate < (millisFromTomorrow + 24 * 60 * 60 * 1000)) {
        builder.append("明天 ");
      }
      builder.append(new SimpleDateFormat(FORMAT_DATE11).format(date));
      // The date is formatted back to FORMAT_DATE10 so that cctvWeekday can parse it with the same
      // pattern.
      builder.append(" ").append(TimeUtil.cctvWeekday(format.format(date), FORMAT_DATE10));
      return builder.toString();
    } catch (ParseException e) {
      e.printStackTrace();
      return "";
    }
  }

	/**
	 * The parameter holds the time text, not a pattern; the result is the date wrapped as "-
	 * yyyy-MM-dd -".
	 */
	public static String formatChatRoomDate(String format) {
		if (TextUtils.isEmpty(format)) {
			return "";
		}
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(FORMAT_DATE10);
		try {
			Date date = simpleDateFormat.parse(format);
			SimpleDateFormat formatter = new SimpleDateFormat(FORMAT_DATE14);
			return formatter.format(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return "";
	}
	
	public static String formatChatRoomTime(String format) {
		if (TextUtils.isEmpty(format)) {
			return "";
		}
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(FORMAT_DATE10);
		try {
			Date date = simpleDateFormat.parse(format);
			SimpleDateFormat formatter = new SimpleDateFormat(FORMAT_DATE4);
			return formatter.format(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return "";
	}

  /**
   * Both patterns come from the caller. A pattern SimpleDateFormat rejects throws
   * IllegalArgumentException from the constructor and is not caught. Empty or unparseable time
   * gives "".
   */
  public static String string2string(String time, String inputFormat,
                                     String outputFormat) {
    if (TextUtils.isEmpty(time)) {
      return "";
    }
    SimpleDateFormat inputFormatter = new SimpleDateFormat(inputFormat);
    try {
      Date date = inputFormatter.parse(time);
      SimpleDateFormat outputFormatter = new SimpleDateFormat(outputFormat);
      return outputFormatter.format(date);
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return "";
  }

	/**
	 * Compares the yyyy-MM-dd renderings of now and of the given millis, so two instants on the
	 * same local calendar day count as equal.
	 */
	public static boolean isToday(long time) {
		SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_DATE2);
		String today = sdf.format(new Date());
		String packDay = sdf.format(new Date(time));
		if (packDay.equals(today)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Unlike the chat-room variants, a parse failure here returns "" without logging; the same
	 * holds for the next two methods.
	 */
	public static String formatLiveSubTime(String time) {
		if (TextUtils.isEmpty(time)) {
			return "";
		}
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(FORMAT_DATE10);
		try {
			Date date = simpleDateFormat.parse(time);
			SimpleDateFormat formatter = new SimpleDateFormat(FORMAT_DATE4);
			return formatter.format(date);
		} catch (ParseException e) {
		}
		return "";
	}

	public static String formatLiveSubData(String time) {
		if (TextUtils.isEmpty(time)) {
			return "";
		}
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(FORMAT_DATE10);
		try {
			Date date = simpleDateFormat.parse(time);
			SimpleDateFormat formatter = new SimpleDateFormat(FORMAT_DATE2);
			return formatter.format(date);
		} catch (ParseException e) {
		}
		return "";
	}

	public static String formatSubscribeTime(String time) {
		if (TextUtils.isEmpty(time)) {
			return "";
		}
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(FORMAT_DATE10);
		try {
			Date date = simpleDateFormat.parse(time);
			SimpleDateFormat formatter = new SimpleDateFormat(FORMAT_DATE7);
			return formatter.format(date);
		} catch (ParseException e) {
		}
		return "";
	}


	public static String longToString(long time) {
		SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_DATE10);
		return sdf.format(new Date(time));
	}

	public static String longToString(long time, String format) {
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		return sdf.format(new Date(time));
	}
	
	public static String longToStringDate(long time){
		SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_DATE9);
		return sdf.format(new Date(time));
	}

  /**
   * For a time on today's date, the elapsed seconds choose the label: under 300 gives "刚刚", under
   * 3,600 gives minutes (1,500 s gives "25分钟前"), otherwise hours (7,300 s gives "2小时前"). Other
   * days are compared against the local midnights of earlier days, down to seven days back;
   * anything older is shown as yyyy-MM-dd.
   */
  public static String formatAppText(long time) {
    String timeStr = null;
    long hour = 0;
    long minute = 0;
    int second = 0;
    // The long division already truncates toward zero before floor is applied, so a time slightly
    // in the future gives a small negative count and lands in the "刚刚" branch.
    second = (int) Math.floor((System.currentTimeMillis() - time) / 1000);
    if (DateUtils.isToday(time)) {
      if (second < 5 * 60) {
        timeStr = "刚刚";
      } else if (second >= 5 * 60 && second < 60 * 60) {
        minute = second / 60;
        timeStr = minute + "分钟前";
      } else if (second >= 60 * 60 && second < 24 * 60 * 60) {
        hour = (long) Math.floor(second / 3600);
        timeStr = hour + "小时前";
      }
    } else {
    	// getOffsetDate(-n) is the local midnight that starts the day n days back. The checks must
    	// run from -1 downward: testing -3 first would label yesterday "3天前".
    	if(time >= getOffsetDate(-1)){
    		timeStr = "昨天 "+new SimpleDateFormat(FORMAT_DATE4).format(new Date(time));
    	}else if(time >= getOffsetDate(-2)){
    		timeStr = "前天 "+new SimpleDateFormat(FORMAT_DATE4).format(new Date(time));
    	}else if(time >= getOffsetDate(-3)){
    		timeStr = "3"+"天前";
    	}else if(time >= getOffsetDate(-4)){
    		timeStr = "4"+"天前";
    	}else if(time >= getOffsetDate(-5)){
    		timeStr = "5"+"天前";
    	}else if(time >= getOffsetDate(-6)){
    		timeStr = "6"+"天前";
    	}else if(time >= getOffsetDate(-7)){
    		timeStr = "7"+"天前";
    	}else{
    		timeStr = longToString(time, FORMAT_DATE2);
    	}
    }
    return timeStr;
  }


	/**
	 * If parsing fails, the Date created just above keeps the current time, so the method returns
	 * now's millis instead of an error value.
	 */
	public static long getStringToDate(String dateStr, String dateFormat) {
		SimpleDateFormat formatter = new SimpleDateFormat(
				dateFormat);
		Date date = new Date();
		try {
			date = formatter.parse(dateStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date.getTime();
	}

	public static int getDayOffset(String src) {
		// string2Date returns null for null or unparseable input; that gives 0, as for today.
		Date date = string2Date(src);
		if (date == null) return 0;
		// The int overload expects a 1-based month, hence the +1 on Calendar.MONTH.
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		return getDayOffset(c.get(Calendar.YEAR),
				(c.get(Calendar.MONTH) + 1), c.get(Calendar.DAY_OF_MONTH));
	}

	/**
	 * Both dates become local midnights, and getDeltaDays(target, today) is negative when the
	 * target is after today. A target two days ahead gives -2; yesterday gives 1.
	 */
	public static int getDayOffset(int year, int month, int day) {
		long milis2 = date2long(getYear(),
				getMonth() - 1, getDay());
		long milis1 = date2long(year, month - 1, day);
		return getDeltaDays(milis1, milis2);
	}
	/**
	 * Returns the local midnight of the day num days from today. The format/parse round trip drops
	 * the milliseconds before date2long clears the time of day.
	 */
	public static long getOffsetDate(int num){
		 SimpleDateFormat sdf=new SimpleDateFormat(FORMAT_DATE10);//年月日时分秒的格式
        Calendar c = Calendar.getInstance();
        Date date1 =new Date();//取时间
        c.setTime(date1);
        // The Calendar is lenient, so a day number past either end of the month rolls into the
        // adjacent month; for example, day 1 with num -1 becomes the previous month's last day.
        c.set(Calendar.DATE, c.get(Calendar.DATE) + num);
        date1=c.getTime(); //日期按 num 天偏移后的结果
        
        String ss = sdf.format(date1);
        try {
			date1 = sdf.parse(ss);
		} catch (ParseException e) {
			e.printStackTrace();
			date1 = null;
		}
        c.setTime(date1);
        // Calendar.MONTH is passed unchanged because date2long takes a 0-based month.
        return date2long(c.get(Calendar.YEAR), c.get(Calendar.MONTH),
				c.get(Calendar.DAY_OF_MONTH));
	}

	/**
	 * @param year
	 *            showYear
	 * @param month
	 *            showMonth
	 * @param date
	 *            showDay
	 * @return millis
	 */
	public static long date2long(int year, int month, int date) {
		// The month is 0-based, as in Calendar. set(year, month, date) keeps the current time of
		// day, so the four following sets are what make the result local midnight.
		Calendar c = Calendar.getInstance();
		c.set(year, month, date);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTimeInMillis();
	}

	/**
	 * Only milis1 is moved to midnight; milis2 is used as given, and the day count is truncated.
	 * If milis1 is any time two days after a milis2 that is itself a midnight, tmp is 2 ×
	 * DAY_MILLIS later, and the result is -2.
	 */
	public static int getDeltaDays(long milis1, long milis2) {

		if (milis1 == milis2) {
			return 0;
		}
		long tmp = getFirstMilliSecendOfDay(milis1);

		long milis = Math.abs(tmp - milis2);

		int days = (int) (milis / DAY_MILLIS);

		if (tmp > milis2) {
			return -days;
		} else {
			return days;
		}
	}

	public static long getFirstMilliSecendOfDay(long milis) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(milis);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTimeInMillis();
	}

	/**
	 * The month argument is 1-based and converted here. Hour, minute and second keep the current
	 * clock, so a pattern with time fields shows the time of the call.
	 */
	public static String date2String(int year, int month, int day, String format) {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.YEAR, year);
		c.set(Calendar.MONTH, month - 1);
		c.set(Calendar.DATE, day);
		DateFormat d = new SimpleDateFormat(format);
		try {
			return d.format(c.getTime());
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * Returns null for null or unparseable input, which getDayOffset relies on.
	 */
	public static Date string2Date(String src) {
		SimpleDateFormat format = new SimpleDateFormat(FORMAT_DATE10);
		Date date = null;
		if (src != null) {
			try {
				date = format.parse(src);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return date;
	}

	/**
	 * There is no null check on src, unlike the one-argument overload.
	 */
	public static Date string2Date(String src, String formatStyle) {
		SimpleDateFormat format = new SimpleDateFormat(formatStyle);
		Date date = null;
		try {
			date = format.parse(src);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

	public static int getYear() {
		Calendar c = Calendar.getInstance();
		c.setTime(new Date());
		return c.get(Calendar.YEAR);
	}

	public static int getMonth() {
		Calendar c = Calendar.getInstance();
		c.setTime(new Date());
		return c.get(Calendar.MONTH) + 1;
	}

	public static int getDay() {
		Calendar c = Calendar.getInstance();
		c.setTime(new Date());
		return c.get(Calendar.DAY_OF_MONTH);
	}
	
	/**
	 * Pads to two digits, so March gives "03"; getFormatDay does the same for the day.
	 */
	public static String getFormatMonth() {
		Calendar c = Calendar.getInstance();
		c.setTime(new Date());
		int month = c.get(Calendar.MONTH) + 1;
		if(month < 10){
			return "0"+month;
		}
		return String.valueOf(month);
	}
	
	public static String getFormatDay() {
		Calendar c = Calendar.getInstance();
		c.setTime(new Date());
		int day = c.get(Calendar.DAY_OF_MONTH);
		if(day < 10){
			return "0"+day;
		}
		return String.valueOf(day);
	}

	public static int getDateYear(Date date) {
		Calendar c = DateToCalendar(date);
		return c.get(Calendar.YEAR);
	}

	public static int getDateMonth(Date date) {
		Calendar c = DateToCalendar(date);
		return c.get(Calendar.MONTH) + 1;
	}
	/**
	 * Returns the 0-based Calendar month, for passing to date2long.
	 */
	public static int getDateMonthWithoutPlus(Date date) {
		Calendar c = DateToCalendar(date);
		return c.get(Calendar.MONTH);
	}

	public static int getDateDay(Date date) {
		Calendar c = DateToCalendar(date);
		return c.get(Calendar.DAY_OF_MONTH);
	}

	public static Calendar DateToCalendar(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		return c;
	}

	/**
	 * On a parse failure the current time is returned instead of null, so the caller cannot detect
	 * bad input from the result.
	 */
	public static Date StrToDate(String time) {
		SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_DATE2);
		Date d = Calendar.getInstance().getTime();
		
		try {
			d = sdf.parse(time);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		return d;
	}
	
	public static Date StrToDate(String time, String format) {
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		Date d = Calendar.getInstance().getTime();
		
		try {
			d = sdf.parse(time);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		return d;
	}
	
	/**
	 * Null in gives null out; this is not "".
	 */
	public static String DateToStr(Date time){
		if (time == null) {
			return null;
		}
		SimpleDateFormat sdf =   new SimpleDateFormat(FORMAT_DATE10);
		return sdf.format(time);
	}
	
	/**
	 * The input must be yyyy-MM-dd. The result is the long weekday form 星期X, or "" if the text
	 * does not parse.
	 */
	public static String changeWeekday(String strDate) {
		SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_DATE2);
		
		String weekDay = "";
		
		try {
			Date d = sdf.parse(strDate);
			int day = TimeUtil.DateToCalendar(d).get(Calendar.DAY_OF_WEEK);
			
		    switch(day) {
			    case Calendar.SUNDAY:
			    	weekDay = "星期日";
			    	break;
			    case Calendar.MONDAY:
			    	weekDay = "星期一";
			    	break;
			    case Calendar.TUESDAY:
			    	weekDay = "星期二";
			    	break;
			    case Calendar.WEDNESDAY:
			    	weekDay = "星期三";
			    	break;
			    case Calendar.THURSDAY:
			    	weekDay = "星期四";
			    	break;
			    case Calendar.FRIDAY:
			    	weekDay = "星期五";
			    	break;
			    case Calendar.SATURDAY:
			    	weekDay = "星期六";
			    	break;
		    } 
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		return weekDay;
	}

  /**
   * The caller supplies the pattern, and the result is the short form 周X, or "" if parsing fails.
   */
  public static String cctvWeekday(String strDate, String format) {
    SimpleDateFormat sdf = new SimpleDateFormat(format);
    String weekDay = "";
    try {
      Date d = sdf.parse(strDate);
      int day = TimeUtil.DateToCalendar(d).get(Calendar.DAY_OF_WEEK);
      switch (day) {
        case Calendar.SUNDAY:
          weekDay = "周日";
          break;
        case Calendar.MONDAY:
          weekDay = "周一";
          break;
        case Calendar.TUESDAY:
          weekDay = "周二";
          break;
        case Calendar.WEDNESDAY:
          weekDay = "周三";
          break;
        case Calendar.THURSDAY:
          weekDay = "周四";
          break;
        case Calendar.FRIDAY:
          weekDay = "周五";
          break;
        case Calendar.SATURDAY:
          weekDay = "周六";
          break;
      }
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return weekDay;
  }
	
	//转为分钟：秒钟的格式
	public static String podDuration(int second) 
	{
		String showtime = "";
		// Minutes are not capped at 59, so 3,725 s gives "62:05".
		int min = second / 60;
		int sec = second % 60;
		showtime = String.format("%02d", min) + ":" + String.format("%02d", sec);//不足两位，则前面补0
		
		return showtime;
	}

  //时：分：秒的格式，为零的时、分省略
  public static String podDurationWithHour(int second) {
    // The hour part appears only when non-zero, the minute part when it or the hour is non-zero.
    // 3,725 s gives "01:02:05", 3,605 s gives "01:00:05", 65 s gives "01:05", and 5 s gives "05".
    int hour = second / 3600;
    int min = (second % 3600) / 60;
    int sec = second % 60;
    String strHour = null;
    String strMin = null;
    String strSec = String.format("%02d", sec);
    if (min > 0 || hour > 0) {
      strMin = String.format("%02d", min) + ":";
    }
    if (hour > 0) {
      strHour = String.format("%02d", hour) + ":";
    }
    String duration = strMin == null ? strSec : strMin + strSec;
    duration = strHour == null ? duration : strHour + duration;
    return duration;
  }
	
	public static String audioShowTime(int second)
	{
		String showtime = "";
		// The input is read as milliseconds: 65,000 gives "01:05". Minutes are not capped.
		int min = second / 1000 / 60;
		int sec = second / 1000 % 60;
		showtime = String.format("%02d", min) + ":" + String.format("%02d", sec);//不足两位，则前面补0
		
		return showtime;
	}
	
	public static String timeParse(long duration) {
		String time = "";
		long minute = duration / 60000;
		// The remainder is rounded to whole seconds, so a value of 60 can appear. For example,
		// 59,600 ms rounds to 60 and is carried into the minute, giving "01:00"; 125,400 ms gives
		// "02:05".
		long seconds = Math.round((duration % 60000) / 1000f);
		if (seconds == 60) {
			minute += 1;
			seconds = 0;
		}
		if (minute < 10) {
			time += "" + "0";
		}
		time += minute + ":";
		if (seconds < 10) {
			time += "0";
		}
		time += seconds;
		return time;
	}

	/**
	 * 距开始时间的倒计时，格式为 分钟:秒钟
	 * @param strDate
	 * @return
	 */
	public static String formatLotteryTimeTick(String strDate) {
		if (TextUtils.isEmpty(strDate)) {
			return "";
		}
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(FORMAT_DATE10);
		try {
			Date date = simpleDateFormat.parse(strDate);
			// Remaining millis until the parsed instant; a past or current instant returns the
			// bare string "0", not "00:00".
			long between = date.getTime() - System.currentTimeMillis();
			if (between <= 0) {
				return "0";
			}
			String str;
				// Minutes are not capped at 59. 185,000 ms ahead gives "03:05", and 3,900,000 ms
				// gives "65:00".
				String strMin = String.valueOf(between / 1000 / 60);
				if (strMin.length() == 1) {
					strMin = "0" + strMin;
				}
				String strSec = String.valueOf(between/1000 % 60);
				if (strSec.length() == 1) {
					strSec = "0" + strSec;
				}
				str = strMin + ":" + strSec;
			return str;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Local midnight at the start of the current day; string2ccText builds its day windows from
	 * this value.
	 */
	public static long getTodayStart() {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTimeInMillis();
	}
}
