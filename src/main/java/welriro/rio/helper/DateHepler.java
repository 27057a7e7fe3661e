/*
 * Formats, parses and compares times for display, mostly as static helpers built on
 * SimpleDateFormat and Calendar, plus an instance that holds a Calendar offset from now. Sale
 * countdowns flow from parseDateToPreHeatSellTimeInMillis into getSellTimeCountDown, which splits
 * the remaining seconds into day, hour, minute and second text. computeMinTimeDelayFromNow relies
 * on paresTimeFromTime to find the next wall-clock moment among HH:mm:ss strings. The static
 * calendar mGregorianCalendar and the HH:mm format are single instances shared by every caller of
 * parseDateToSellForFavor and isOverlap. Many parsing helpers swallow errors and return a default
 * such as 0, false, -1 or null.
 */
package welriro.rio.helper;

import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class DateHepler {
    static final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Chinese characters in these patterns are copied as literal text, because SimpleDateFormat
     * treats only ASCII letters as pattern letters.
     */
    static final SimpleDateFormat YMD_FORMATTER = new SimpleDateFormat("MM月dd日");
    static final SimpleDateFormat YMD_FORMATTER2 = new SimpleDateFormat("MM月dd日 HH:mm");

    /**
     * It is fixed to GMT so that, once set to a duration in milliseconds, MINUTE and SECOND read
     * back that duration's own minute and second parts with no zone offset.
     */
    private static final GregorianCalendar mGregorianCalendar = new GregorianCalendar(TimeZone.getTimeZone("GMT"),
            Locale.US);

    /**
     * Shared HH:mm parser used by isOverlap; parsed values all land on the same base date, so only
     * hour and minute decide their order.
     */
    public static SimpleDateFormat format = new SimpleDateFormat("HH:mm");

    // Android 常用的日期格式有
    public static final String PRE_HEAT_SELL_TIME_1 = "MM月dd日 HH:mm 开售";
    public static final String PRE_HEAT_SELL_TIME_2 = "今天 HH:mm 开售";
    public static final String PRE_HEAT_SELL_TIME_3 = "明天 HH:mm 开售";
    public static final String PRE_HEAT_SELL_TIME_4 = "MM月dd日 开售";
    public static final String PRE_HEAT_SELL_TIME_5 = "HH时mm分ss秒后 开售";
    public static final String PRE_HEAT_SELL_TIME_6 = "后天 HH:mm 开售";

    public static final String PRIOR_SELL_TIME_1 = "今天 HH:mm 优先购";
    public static final String PRIOR_SELL_TIME_2 = "明天 HH:mm 优先购";
    public static final String PRIOR_SELL_TIME_3 = "后天 HH:mm 优先购";
    public static final String PRIOR_SELL_TIME_4 = "MM月dd日 HH:mm 优先购";
    public static final String PRIOR_SELL_TIME_5 = "yyyy-MM-dd";
    public static final String PRIOR_SELL_TIME_7 = "MM-dd";
    public static final String PRIOR_SELL_TIME_8 = "yyyy-MM-dd HH:mm";
    public static final String PRIOR_SELL_TIME_9 = "yyyy-MM-dd HH:mm:ss";
    public static final String SELL_TIME_FROM = "yyyy-MM-dd HH:mm";
    public static final String PRIOR_SELL_TIME_10 = "HH时mm分ss秒";
    public static final String PRIOR_SELL_TIME_11 = "dd天 HH时mm分ss秒";
    public static final String PRIOR_SELL_TIME_12 = "yyyy.MM.dd";
    /**
     * Results of getCurrentTimeDayOrNight.
     */
    public static final int TIME_IN_DAY = 1;
    public static final int TIME_IN_NIGHT = 2;
    /**
     * Results of getCurrentTimePeriod.
     */
    public static final int TIME_DAY = 3;
    public static final int TIME_NIGHT = 4;
    public static final int TIME_MORNING = 5;

    /**
     * Countdown templates that getSellTimeCountDown picks from the largest nonzero unit, days down
     * to seconds.
     */
    private static final String TICK_FORMAT1 = "还剩:%s天%s时%s分%s秒";
    private static final String TICK_FORMAT2 = "还剩:%s小时%s分%s秒";
    private static final String TICK_FORMAT3 = "还剩:%s分%s秒";
    private static final String TICK_FORMAT4 = "还剩:%s秒";
    /**
     * The moment this instance represents, fixed at construction.
     */
    private Calendar mRightNow ;

    public DateHepler(){
        mRightNow = Calendar.getInstance();
    }

    /**
     * 以当前时间作为初始时间构建DateHepler
     *
     * @param millis
     *            和系统时间的时间差（毫秒）
     */
    public DateHepler(long millis) {
        // The offset is added to the current time, so 60000 gives one minute ahead and a negative
        // value gives a moment in the past.
        final long timeInMilli = System.currentTimeMillis() + millis;
        mRightNow = Calendar.getInstance();
        mRightNow.setTimeInMillis(timeInMilli);
    }

    /**
     * 以字符串形式来构建时间
     *
     * @param millis
     */
    public DateHepler(String millis) {
        // Starts from now and, only when the text is non-empty, replaces it with the epoch
        // milliseconds it holds; non-numeric text throws NumberFormatException.
        this();
        if (!TextUtils.isEmpty(millis)) {
            mRightNow.setTimeInMillis(Long.valueOf(millis));
        }
    }
    
    public static String translateToTimeString(long dateString) {
    	String result = null;
    	Calendar now = Calendar.getInstance();
    	now.setTimeInMillis(dateString);
    	if(now != null) {
    		try {
				// MONTH is zero-based, so 1 is added, and only the minute is zero-padded; for
				// example, March 5 at 9:07 gives 3月5日9:07.
				result = (now.get(Calendar.MONTH) + 1) + "月" +now.get(Calendar.DAY_OF_MONTH) + "日" + now.get(Calendar.HOUR_OF_DAY)+":"+getMinute(""+now.get(Calendar.MINUTE));
			} catch (Exception e) {

			}
    	}
        
    	return result;
    }
    
    public static String getMinute(String minute) {

		// A single-character string gets a leading zero, so "7" becomes "07"; null and longer
		// strings come back unchanged.
		if (minute != null && minute.length() == 1) {
			minute = "0" + minute;
		}
		return minute;
	}
    /**
	 * 获取虚拟时间
	 * 
	 * @param orderTime
	 * @return
	 */
	public static long getVirtualOrderTime(String orderTime) {
		long result = 0;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		try {
			// A yyyy-MM-dd date parses to that day's local midnight in epoch millis; any parse
			// failure leaves 0.
			result = sdf.parse(orderTime).getTime();
		} catch (Exception e) {

		}

		return result;
	}

    /*
     * 获取距离结束时间的剩余时间：未开始返回-1，已结束返回0
     */
    public static long getTimeLeaving(String startDate, String endDate) {
        long start, end, now;
        try {
			// Both bounds are epoch seconds; non-numeric input returns -1, the same value as not
			// started.
			start = Long.valueOf(startDate);
			end = Long.valueOf(endDate);
        } catch (NumberFormatException e) {
			return -1;
        }
        // The times are in seconds, like the result's * 1000L says.
        now = System.currentTimeMillis() / 1000L;
        if (now < start) {
            return -1;
        } else if (now >= end) {
            return 0;
        } else {
            // Example: end 1000 and now 990 seconds give (1000 - 990) * 1000 = 10000 ms left; now
            // equal to end already counts as ended.
            return (end - now) * 1000L;
        }
    }

    /**
     * 当前时间
     *
     * @return
     */
    public static long getNowTimemillis() {
        return System.currentTimeMillis();
    }
    
    /*
     * 判断开始日期是否不晚于结束日期--yyyy-MM-dd
     */
    public static boolean isInRangeTime(String startTimeStr, String endTimeStr) {
        boolean isInRange = false;
        DateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
        try {
            long startTime = fmt.parse(startTimeStr).getTime();
            long endTime = fmt.parse(endTimeStr).getTime();
            // Equal dates count as in range; any parse failure gives false.
            if (startTime <= endTime) {
                isInRange = true;
            }
        } catch (Exception e) {
        }

        return isInRange;
    }
    
    /*
     * 判断开始时间是否早于结束时间--HH:mm
     */
    public static boolean isInRangeHHddTime(String startTimeStr, String endTimeStr) {
        boolean isInRange = false;
        DateFormat fmt = new SimpleDateFormat("HH:mm");
        try {
            long startTime = fmt.parse(startTimeStr).getTime();
            long endTime = fmt.parse(endTimeStr).getTime();
            // Only a strictly earlier time counts, so equal times give false; both parse onto the
            // same base date, so 23:00 to 01:00 is not in range.
            if (startTime < endTime) {
                isInRange = true;
            }
        } catch (Exception e) {
        }

        return isInRange;
    }

    /**
     * 转换日期为预热期开售时间文本：已到时间显示今天，今天之内显示剩余小时格式，
     * 明天、后天显示对应格式，其余显示剩余天数格式
     *
     * @param millis
     * @return
     */
    public static String parseDateToPreHeatSellTimeInMillis(long millis) {
        String fallback = "";
        try {
            final SimpleDateFormat formatter = new SimpleDateFormat(PRE_HEAT_SELL_TIME_1);
            // The countdown is the default result, and it stays when the target is 72 or more
            // hours past today's midnight, since no branch below replaces it.
            fallback = getSellTimeCountDown(millis);
            long current = System.currentTimeMillis();
            long diff = millis - current;
            if (diff > 0) {
                int i = (int) (diff / DateUtils.HOUR_IN_MILLIS);
                Calendar cal = GregorianCalendar.getInstance();
                cal.setTimeZone(TimeZone.getDefault());
                cal.setTimeInMillis(current);
                // Rolling each field back by its own value zeroes hour, minute and second without
                // carrying into the date, which gives today's midnight; the millisecond field is
                // left as it is.
                cal.roll(Calendar.HOUR_OF_DAY, -cal.get(Calendar.HOUR_OF_DAY));
                cal.roll(Calendar.MINUTE, -cal.get(Calendar.MINUTE));
                cal.roll(Calendar.SECOND, -cal.get(Calendar.SECOND));
                long beginningOfToday = cal.getTimeInMillis();
                // dh counts whole hours from today's midnight to the target: under 24 is today, 24
                // to 47 tomorrow and 48 to 71 the day after; at 10:00, a target at 09:00 tomorrow
                // gives dh = 33 and the 明天 pattern.
                long dh = (millis - beginningOfToday) / DateUtils.HOUR_IN_MILLIS;
                if (dh < 24) {
                    fallback = getSellTimeCountDown(millis);
                } else if (dh < 48) {
                    formatter.applyPattern(PRE_HEAT_SELL_TIME_3);
                    fallback = formatter.format(millis);
                } else if (dh < 72) {
                    formatter.applyPattern(PRE_HEAT_SELL_TIME_6);
                    fallback = formatter.format(millis);
                }
            } else {
                formatter.applyPattern(PRE_HEAT_SELL_TIME_2);
                fallback = formatter.format(millis);
            }
        } catch (Exception e) {

        }
        
        return fallback;
    }

    /**
     * 收藏的开售倒计时显示
     *
     * 有小时 -- X时X分X秒后 开售
     *
     * 无小时 -- X分X秒后 开售
     *
     * @param millisUntilFinished
     * @return
     *
     */
    public static String parseDateToSellForFavor(long millisUntilFinished) {
        String sellTime = null;
        mGregorianCalendar.setTimeInMillis(millisUntilFinished);
        // Hours come from plain division, so they are not capped at 24, while minute and second
        // are read from the GMT calendar; 3723000 ms gives hour 1, minute 2 and second 3, so the
        // text is 01时02分03秒后 开售.
        int hour = (int) (millisUntilFinished / DateUtils.HOUR_IN_MILLIS);
        int minute = mGregorianCalendar.get(Calendar.MINUTE);
        int second = mGregorianCalendar.get(Calendar.SECOND);
        if (hour > 0) {
            sellTime = getHourText(hour) + getMinuteText(minute) + getSecondText(second) + "后 开售";
        } else {
            sellTime = getMinuteText(minute) + getSecondText(second) + "后 开售";
        }
        return sellTime;
    }

    private static String getHourText(int hour) {
        // The value is padded to two digits, so 5 gives 05时 and 120 gives 120时; getMinuteText and
        // getSecondText below pad the same way.
        if (hour > 9) {
            return hour + "时";
        } else {
            return "0" + hour + "时";
        }
    }

    private static String getMinuteText(int minute) {
        if (minute > 9) {
            return minute + "分";
        } else {
            return "0" + minute + "分";
        }
    }

    private static String getSecondText(int second) {
        if (second > 9) {
            return second + "秒";
        } else {
            return "0" + second + "秒";
        }
    }

    /**
     * long时间转换成String
     * 
     * @param dateFormat
     * @param timestamp
     * @return
     */
    public static String transferLongToDate(String dateFormat, long timestamp) {
        // Formats epoch millis with the given pattern in the default zone; an invalid pattern
        // makes the SimpleDateFormat constructor throw IllegalArgumentException.
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        Date date = new Date(timestamp);
        return sdf.format(date);
    }
    
    /**
     * long时间转换成String
     * 
     * @param dateFormat
     * @param timestamp
     * @return
     */
    public static String transferMillisecondToDate(String dateFormat, long timestamp) {
        // Same steps as transferLongToDate.
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        Date date = new Date(timestamp);
        return sdf.format(date);
    }

    public static int getCurrentTimeDayOrNight() {

        int result = TIME_IN_DAY;

        long now = System.currentTimeMillis();
        Calendar cal = GregorianCalendar.getInstance();
        cal.setTimeZone(TimeZone.getDefault());
        cal.setTimeInMillis(now);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        
        // From 8:00 up to 19:59 local time it is day; every other hour, including 20:00 and
        // midnight to 07:59, is night.
        if (hour >= 8 && hour < 20) {
            result = TIME_IN_DAY;
        } else if (hour >= 8 && hour < 20) {
            result = TIME_IN_DAY;
        } else {
            result = TIME_IN_NIGHT;
        }

        return result;
    }
    
    public static int getCurrentTimePeriod() {

        int result = TIME_DAY;

        long now = System.currentTimeMillis();
        Calendar cal = GregorianCalendar.getInstance();
        cal.setTimeZone(TimeZone.getDefault());
        cal.setTimeInMillis(now);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        // Hours 9 to 20 give TIME_DAY, 21 to 23 give TIME_NIGHT and 0 to 8 give TIME_MORNING, so
        // 08:30 counts as morning.
        if (hour >= 9 && hour < 21) {
            result = TIME_DAY;
        } else if (hour >= 21 && hour < 24) {
            result = TIME_NIGHT;
        } else {
            result = TIME_MORNING;
        }

        return result;
    }

    /**
     * 根据输入字符串与当前时间比较，返回boolean
     *
     * @param givenTimeStr yyyy-MM-dd HH:mm:ss
     * @return
     */
    public static boolean isBeforeNowBySeriveTime(String givenTimeStr) {
        boolean flag = false;// 是否早于当前时间
        DateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long now = new Date().getTime();
        try {
            long givenTime = fmt.parse(givenTimeStr).getTime();
            // Only a strictly earlier time gives true; text not matching yyyy-MM-dd HH:mm:ss gives
            // false.
            flag = givenTime < now;
        } catch (java.text.ParseException e) {

        }

        return flag;
    }


    /**
     * 当前时间与给定时间的差值（毫秒）
     *
     * @param givenTime
     * @return
     */
    public static long getTimeStamp(long givenTime) {
        long now = System.currentTimeMillis();
        // Positive when givenTime is in the past, so a time 5000 ms ago returns about 5000.
        return now - givenTime;
    }
    
	/**
	 * 计算从当前时间到结束时间的剩余毫秒数，结束时间参数以秒为单位
	 * 
	 * @param endTimeParam
	 * @return
	 */
	public static long getRestTimeFromNowToEndTime(String endTimeParam) {

		long nowTime = System.currentTimeMillis();
		long endTime = 0;
		try {
			endTime = Long.parseLong(endTimeParam);
			// The seconds value becomes milliseconds before the subtraction, so the result turns
			// negative once the end has passed; non-numeric input gives 0.
			endTime = endTime * 1000;
		} catch (Exception e) {
			return 0;
		}

		return endTime - nowTime;
	}
	
	/**
	 * 只比较时分秒，计算从 milliseconds 所在时刻到下一次 time（HH:mm:ss）的毫秒数
	 * 
	 */
	public static long paresTimeFromTime(long milliseconds, String time) {
		SimpleDateFormat fmt = new SimpleDateFormat("HH:mm:ss");
		// Formatting the instant as HH:mm:ss and parsing it back drops the date, so both values
		// are offsets on the same base day and compare by time of day alone.
		String day = fmt.format(new Date(milliseconds));
		long t1, now;
		try {
			// time to date
			Date date = fmt.parse(time);
			t1 = date.getTime();
			// milliseconds to date
			date = fmt.parse(day);
			now = date.getTime();
		} catch (Exception e) {
			// because time format error, return 0 to caller;
			return 0;
		}
		// A target time of day that is not later than now is taken as tomorrow by adding 24 hours:
		// now 23:00:00 with time 01:00:00 gives 2 hours, and an equal time gives a full 24 hours.
		if (t1 > now) {
			return t1 - now;
		} else {
			return ((DateUtils.HOUR_IN_MILLIS * 24) + t1) - now;
		}
	}

	/**
	 * 计算从当前时刻到列表中各时间点的最小正延时（毫秒）
	 *
	 * @param milliseconds
	 *            milliseconds
	 * @param times
	 *            time <br>
	 *            for ex: <br>
	 *            23:00:10 or 23:00:25.<br>
	 * @return timeDelay
	 */
	public static long computeMinTimeDelayFromNow(long milliseconds,
			List<String> times) {
		// A value of 0 means no delay has been found yet, and 0 is what returns for a null or
		// empty list or when no entry yields a positive delay.
		long tempTime = 0;
		if (times == null || times.isEmpty()) {
		} else {
			for (int i = 0; i < times.size(); i++) {
				String string = times.get(i);
				long t = paresTimeFromTime(milliseconds, string);
				// paresTimeFromTime returns 0 for an unparsable entry, and this check skips it.
				if (t <= 0) {
				} else {
					if (tempTime == 0) {
						tempTime = t;
					} else {
						if (t < tempTime) {
							tempTime = t;
						}
					}
				}
			}
		}

		return tempTime;
	}

    /**
     * 计算年龄（精确到天）
     *
     * @param yearBirth
     * @param monthBirth
     * @param dayOfMonthBirth
     * @return
     * @throws Exception
     */
    public static int getAge(int yearBirth, int monthBirth, int dayOfMonthBirth)
            throws Exception {
        // 获取当前系统时间
        Calendar cal = Calendar.getInstance();
        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH);
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);
        cal.setTime(new Date());

        // A birth year that is not before the current year throws.
        if (yearNow <= yearBirth) {
            throw new Exception("你选择的年龄有误");
        }

        // 计算整岁数
        int age = yearNow - yearBirth;

        // monthBirth is compared with the zero-based Calendar.MONTH, so January is 0. A year is
        // taken off while the birthday is still ahead this year: with now at month 4 day 2 and a
        // birth at month 4 day 10 thirty years back, the result is 29.
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth)
                    age--;
            } else {
                age--;
            }
        }
        return age;
    }

    /**
     * 倒计时
     *
     * @return
     */

    public static String getSellTimeCountDown(long millis) {
        String mTimeString = null;
        long current = System.currentTimeMillis();
        long diff = millis - current;

        // Returns null when the target is now or has passed; the difference is cut to whole
        // seconds first.
        if (diff > 0) {

            // set timeString
            diff = diff / 1000; // compute sec
            // Example: 90061 seconds split into day 1, hour 1, min 1 and sec 1, giving
            // 还剩:1天1时1分1秒; hours wrap at 24 because days take the rest.
            int sec = (int) (diff % 60L); // compute sec
            int min = (int) (diff / (60L) % 60); // compute min
            int hour = (int) (diff / (60L * 60L) % 24); // compute hour
            int day = (int) (diff / (24L * 60L * 60L)); // compute day
            // The largest nonzero unit picks the template and lower zeros still show, so 3600
            // seconds give 还剩:1小时0分0秒.
            if (day > 0) {
                mTimeString = String.format(DateHepler.TICK_FORMAT1, day, hour,
                        min, sec);
            } else if (hour > 0) {
                mTimeString = String.format(TICK_FORMAT2, hour, min, sec);
            } else if (min > 0) {
                mTimeString = String.format(TICK_FORMAT3, min, sec);
            } else {
                mTimeString = String.format(TICK_FORMAT4, sec);
            }
        }

        return mTimeString;

    }

    // 获取当前时间
    public static String getNowTime() {
        String ymdhms = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm");
        Date date = new Date(System.currentTimeMillis());
        ymdhms = simpleDateFormat.format(date);
        return ymdhms;
    }

    // 获取当前日期
    public static String getNowDate() {
        String ymdhms = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        ymdhms = simpleDateFormat.format(date);
        return ymdhms;
    }

    public static String getTimeString() {

        SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");// 设置日期格式
        Calendar calendar = Calendar.getInstance();

        return df.format(calendar.getTime());
    }

    // 将时间转换为时间戳
    public static String dateToStamp(String time) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            // Parses in the default zone and returns the epoch milliseconds as decimal text, or
            // null when the text does not match yyyy-MM-dd HH:mm:ss.
            date = simpleDateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        long ts = date.getTime();
        res = String.valueOf(ts);
        return res;
    }

    // 将时间戳转换为时间
    public static String times(String time) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy年MM月dd日 HH时mm分");
        @SuppressWarnings("unused")
        long lcc = Long.valueOf(time);
        // The text is read as epoch seconds and must fit an int, or parseInt throws
        // NumberFormatException; the 1000L factor makes the product a long, so it cannot overflow.
        int i = Integer.parseInt(time);
        String times = sdr.format(new Date(i * 1000L));
        return times;
    }

    // 获取过去的时间
    public static String getLongTime(int hour) {
        Calendar c = Calendar.getInstance();
        int h = c.get(Calendar.HOUR_OF_DAY) - hour;
        // The lenient Calendar carries a negative or over-23 hour into another day, so at 03:00 an
        // hour value of 5 yields 22:00 of the previous day.
        c.set(Calendar.HOUR_OF_DAY, h);
        SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        Log.v("time", df.format(c.getTime()));
        return df.format(c.getTime());
    }

    /**
     * 比较两个日期之间的大小
     *
     * @param str1 yyyy-MM-dd
     * @param str2 yyyy-MM-dd
     * @return
     */

    public static boolean isDateOneBigger(String str1, String str2) {
        boolean isBigger = false;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = sdf.parse(str1);
            dt2 = sdf.parse(str2);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        // True only when the first date is strictly later; equal dates and parse failures give
        // false.
        if (dt1.getTime() > dt2.getTime()) {
            isBigger = true;
        } else if (dt1.getTime() < dt2.getTime()) {
            isBigger = false;
        }
        return isBigger;
    }

    /**
     * 比较两个时间段有交叉部分
     *
     * @param startdate1 从
     * @param enddate1 至
     * @param startdate2 从
     * @param enddate2 至
     * @return
     */

    public static boolean isOverlap(String startdate1, String enddate1, String startdate2, String enddate2) {
        Date leftStartDateTime;
        Date leftEndDateTime;
        Date rightStartDateTime;
        Date rightEndDateTime;
        boolean overlap = false;
        try {
            // All four values use the shared HH:mm format, so only times of day are compared.
            leftStartDateTime = format.parse(startdate1);
            leftEndDateTime = format.parse(enddate1);
            rightStartDateTime = format.parse(startdate2);
            rightEndDateTime = format.parse(enddate2);
            // ①
            if (leftStartDateTime.getTime() >= rightStartDateTime.getTime() && leftStartDateTime.getTime() < rightEndDateTime.getTime()) {
                overlap = true;
            }
            // ②
            if (leftStartDateTime.getTime() > rightStartDateTime.getTime() && leftStartDateTime.getTime() <= rightEndDateTime.getTime()) {
                overlap = true;
            }
            // ③
            if (rightStartDateTime.getTime() >= leftStartDateTime.getTime() && rightStartDateTime.getTime() < leftEndDateTime.getTime()) {
                overlap = true;
            }
            // ④
            if (rightStartDateTime.getTime() > leftStartDateTime.getTime() && rightStartDateTime.getTime() <= leftEndDateTime.getTime()) {
                overlap = true;
            }
        } catch (ParseException e) {
            return false;
        }

        return overlap;
    }


    /**
     * 日期转换long类型
     * @param date
     * @return
     */
    public static long dateToLong(Date date) {
        return date.getTime();
    }

    /**
     * 日期字符串转换成long类型的时间戳
     * @param strTime
     * @param formatType
     * @return
     * @throws ParseException 
     */
    public static long stringToLong(String strTime, String formatType) throws ParseException {
        // Parses with the given pattern and returns epoch millis; parse errors propagate as
        // ParseException.
        Date date = stringToDate(strTime, formatType);  //字符串转换成日期
        if (date == null) {
            return 0l;
        } else {
            long currentTime = dateToLong(date); //将日期转换成long类型的时间戳
            return currentTime;
        }
    }
    /**
     * long类型时间转换为日期类型
     * @param currentTime
     * @param formatType
     * @return
     * @throws ParseException 
     */
    
    public static Date longToDate(long currentTime, String formatType) throws ParseException {
        // Formatting and reparsing drops whatever precision the pattern lacks, so with yyyy-MM-dd
        // the result is that day's local midnight.
        Date dateOld = new Date(currentTime); 
        String sDateTime = dateToString(dateOld, formatType); 
        Date date = stringToDate(sDateTime, formatType);
        return date;
    }
    /**
     * 字符串转换成日期
     * @param strTime
     * @param formatType
     * @return
     * @throws ParseException 
     */
    public static Date stringToDate(String strTime, String formatType) throws ParseException {
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);
        return formatter.parse(strTime);
    }
    /**
     * long型的时间戳格式化为字符串日期
     * @param currentTime
     * @param formatType
     * @return
     */
    public static String longToString(long currentTime, String formatType) {
        String strTime = null;
        try {
            // Goes through longToDate first, which gives the same text as formatting once; any
            // error gives null.
            Date date = longToDate(currentTime, formatType); // long类型转成Date类型
            strTime = dateToString(date, formatType); // date类型转成String
        } catch (Exception e) {

        }
        return strTime;
    }
    /**
     * 
     * @param data  Date类型
     * @param formatType
     * @return
     */
    public static String dateToString(Date data, String formatType) {
        return new SimpleDateFormat(formatType).format(data);
    }
    
    public static String longToString2(long ms,String formatType){
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);
        // DateFormat.format accepts the boxed long as a Number of epoch milliseconds.
        String hms = formatter.format(ms);
        return hms;
        }
    
}
