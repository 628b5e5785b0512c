/*
 * Static helpers that format, parse, shift and compare dates given as strings or Date objects
 * through SimpleDateFormat patterns, building a fresh formatter on each call. Most methods swallow
 * ParseException and return null, -1 or true instead of throwing. The three public pattern fields
 * serve as the default in format and as the shortcut keys in normalizeDate.
 */
package com.telvolia.mcsappframework.util;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class DateUtil {
    //月份格式
    static public String MONTH_FORMAT = "yyyy-MM";
    //日期格式
    static public String DATE_FORMAT = "yyyy-MM-dd";
    //日期时间格式
    static public String DATETIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * Overwritten by addDays, addMinutes and formatNow with the calendar each one last built;
     * nothing in this class reads it back.
     */
    public static Calendar calendar = null;

    public static String format(Calendar calendar, String format) {
        if (calendar == null) {
            return null;
        }
        return format(calendar.getTime(), format);
    }

    public static String format(Date date, String format) {
        if (date == null) {
            return null;
        }
        // A null or empty pattern falls back to DATETIME_FORMAT, so formatCurrentTime(null) still
        // yields a full timestamp.
        if (format == null || format.length() == 0) {
            format = DATETIME_FORMAT;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        return dateFormat.format(date);
    }

    /**
     * 给指定的时间添加天数
     */
    public static String addDays(String plainDate, int days, String inFormat) {
        // The same formatter parses the input and formats the result, so the output keeps the
        // input pattern. Calendar.add carries into the next month: adding 3 days to the 30th of a
        // 31-day month gives the 2nd of the next month.
        SimpleDateFormat format = new SimpleDateFormat(inFormat);
        Date date = null;
        try {
            date = format.parse(plainDate);
        } catch (ParseException e1) {
            e1.printStackTrace();
            return null;
        }
        calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return format.format(calendar.getTime());
    }

    /**
     * 给指定的时间添加分钟数
     */
    public static Date addMinutes(Date date, int minutes) {
        calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MINUTE, minutes);
        return calendar.getTime();
    }

    public static long daysBetween(String d1, String d2, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        try {
            // The day count truncates toward zero. A 36-hour gap gives a diff of 129,600,000 ms,
            // which is day 1 and hour 12. A d2 earlier than d1 gives a negative count. Hours,
            // minutes and seconds only feed the log line.
            long diff = sdf.parse(d2).getTime() - sdf.parse(d1).getTime();
            long MILLIS_PER_DAY = 1000 * 60 * 60 * 24L;
            long day = diff / MILLIS_PER_DAY;
            long hour = (diff % MILLIS_PER_DAY) / (1000 * 60 * 60L);
            long minute = (diff % MILLIS_PER_DAY) % (1000 * 60 * 60L) / (1000 * 60L);
            long second = ((diff % MILLIS_PER_DAY) % (1000 * 60 * 60L)) % (1000 * 60L) / 1000L;
            System.out.println("时间相差：" + day + "天" + hour + "小时" + minute + "分钟" + second + "秒。");
            return day;
        } catch (ParseException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 获取当前格式化后的时间
     */
    static public String formatCurrentTime(String format) {
        return format(Calendar.getInstance(), format);
    }

    /**
     * 返回当前格式化后的时间
     */
    static public String formatNow(String format) {
        calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        return dateFormat.format(calendar.getTime());
    }

    /**
     * 将指定字符串格式化成Date对象
     */
    static public Date parseDate(String dateString, String format) {
        if (dateString == null) return null;
        // Every T becomes a space and every Z is dropped, so an ISO-style string with a T
        // separator and trailing Z parses with DATETIME_FORMAT.
        String tempStr = dateString.replace("T", " ");
        tempStr = tempStr.replace("Z", "");
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date retv = null;
        try {
            retv = sdf.parse(tempStr);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        return retv;
    }

    /**
     * 规范化日期格式显示
     */
    @SuppressLint("SimpleDateFormat")
    static public String normalizeDate(String dateString, String outFormat) {
        Date date = null;
        String tempStr = dateString.replace("T", " ");
        tempStr = tempStr.replace("Z", "");
        // For the two known patterns, the cleaned string is simply cut to 19 or 10 characters
        // without being parsed. Other patterns are parsed with DATETIME_FORMAT and then
        // reformatted. Both arguments must be non-null.
        if (outFormat.equals(DATETIME_FORMAT) && dateString.length() >= 19) {
            return tempStr.substring(0, 19);
        } else if (outFormat.equals(DATE_FORMAT) && dateString.length() >= 10) {
            return tempStr.substring(0, 10);
        }
        SimpleDateFormat format = new SimpleDateFormat(DATETIME_FORMAT);
        try {
            date = format.parse(tempStr);
        } catch (ParseException e1) {
            e1.printStackTrace();
            return null;
        }
        return format(date, outFormat);
    }

    /**
     * 检查日期前后对比
     *
     * @return 返回false表示endDate晚于startDate；无法解析的日期不作限制，返回true
     */
    static public boolean isOnOrBefore(String endDate, String startDate, String format) {
        Date enddat = parseDate(endDate, format);
        Date startdat = parseDate(startDate, format);
        // A later enddat makes compareTo return 1, which is the only case that yields false;
        // unparsable input on either side yields true.
        if (enddat != null && startdat != null && enddat.compareTo(startdat) == 1) {
            return false;
        } else {
            return true;
        }
    }

}
