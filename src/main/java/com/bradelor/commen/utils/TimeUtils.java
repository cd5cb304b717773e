/*
 * Date and time helpers. They format the current or a given Date with SimpleDateFormat, shift the
 * current date back by a number of months, map weekdays to 1–7 and to labels, count days between
 * two timestamps with half-day flags, and parse date strings to epoch milliseconds. Each
 * SimpleDateFormat here is created per call, so no formatter instance is shared between threads.
 */
package com.bradelor.commen.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.bradelor.commen.kit.Kits;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * SimpleDateFormat is built without a Locale throughout, so output follows the device's default
 * locale and time zone.
 */
@SuppressLint("SimpleDateFormat")
public class TimeUtils {

    /**
     * Compares against the device's default time zone.
     */
    public static boolean isAm() {
        GregorianCalendar gc = new GregorianCalendar();
        int am_pm = gc.get(GregorianCalendar.AM_PM);
        return am_pm == GregorianCalendar.AM;
    }

    /**
     * 获取yyyy-MM-dd格式的当前日期
     */
    public static String getDateTime() {
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date());
    }

    public static String getDateTime(String fmt) {
        final SimpleDateFormat sdf = new SimpleDateFormat(fmt);
        return sdf.format(new Date());
    }
    public static String getTime(Date data, String fmt) {

        return new SimpleDateFormat(fmt).format(data);
    }
    public static String getTime() {
        return new SimpleDateFormat("HH:mm:ss").format(new Date());
    }



    /**
     * Calendar.add clamps the day of month, so one month before March 31 is the last day of
     * February.
     */
    public static Calendar getThreeTime(int month_number) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());// 设置起时间
        calendar.add(Calendar.MONTH, -month_number);// 往前推month_number个月
        return calendar;
    }

    /**
     * A call with exactly one format String resolves to getTime(Date, String) above; this varargs
     * form handles the call with no format, which uses yyyy-MM-dd.
     */
    public static String getTime(Date data, String... format) {
        String fmt = format.length > 0 ? format[0] : "yyyy-MM-dd";
        return new SimpleDateFormat(fmt).format(data);
    }

    /**
     * 获取前months个月
     *
     * @param months 月数
     * @param format 日期格式，为空时用yyyy-MM-dd
     */
    public static String getMonthBefore(int months, String format) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());

        if (0 != months) {
            calendar.add(Calendar.MONTH, -months);// 往前推months个月
        }

        Date date = calendar.getTime();
        // An empty or null format falls back to yyyy-MM-dd.
        format = TextUtils.isEmpty(format) ? "yyyy-MM-dd" : format;
        return new SimpleDateFormat(format).format(date);
    }

    public static int getDayOfWeek() {
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7. Subtracting one and mapping Sunday's 0 to
        // 7 gives Monday=1 to Sunday=7, computed in the GMT+8 zone.
        int dayOfWeek = (cal.get(Calendar.DAY_OF_WEEK) - 1);
        if (dayOfWeek == 0) {
            dayOfWeek = 7;
        }
        return dayOfWeek;
    }
    /**
     * Indexes 1 to 6 select a weekday numeral; any other index, including 7 and 0, gives the
     * Sunday label. zhou chooses the shorter prefix.
     */
    public static String getWeekStr(int index,boolean zhou){
        String dayName = "";
        switch (index) {
            case 1:
                dayName = "一";
                break;
            case 2:
                dayName = "二";
                break;
            case 3:
                dayName = "三";
                break;
            case 4:
                dayName = "四";
                break;
            case 5:
                dayName = "五";
                break;
            case 6:
                dayName = "六";
                break;
            default:
                dayName = "日";
                break;
        }
        return  (zhou ? "周" : "星期") + dayName;
    }

    /**
     * 根据两个时间戳及首末日的半天标记获取相隔的天数
     */
    public static String getDay(long stime, long etime, int firstDay, int endDay) {
        // Swaps the half-day flags when etime is earlier, so firstDay always belongs to the
        // earlier timestamp.
        if (Math.min(stime, etime) != stime) {
            int temp = endDay;
            endDay = firstDay;
            firstDay = temp;
        }
        long type_time = 24 * 60 * 60 * 1000;
        long min_time_temp = Math.abs(stime - etime);

        // Counts whole 24-hour periods between the stamps, truncated. With min_day 2, flags 0,0 or
        // 1,1 give "2.5", 0,1 gives "3" and 1,0 gives "2". With min_day 0, flags 0,0 and 1,1 give
        // "0.5" and the mixed pairs give "1". Flags other than 0 and 1 give "".
        int min_day = (int) (min_time_temp / type_time);
        String day = "0.5";
        if (firstDay == 0 && endDay == 0) {// 0 0
            if (min_day != 0) {
                day = "" + (min_day + 0.5);
            }
        } else if (firstDay == 0 && endDay == 1) {// 0 1
            if (min_day == 0) {
                return "1";
            }
            day = "" + (min_day + 1);
        } else if (firstDay == 1 && endDay == 0) {// 1 0
            if (min_day == 0) {
                return "1";
            }
            day = "" + min_day;
        } else if (firstDay == 1 && endDay == 1) {// 1 1
            if (min_day != 0) {
                day = "" + (min_day + 0.5);
            }
        } else {
            return "";
        }

        return day;
    }

    public static Long convertTimeToLong(String endTime) {
        return strTime2Long(endTime, "yyyy-MM-dd HH:mm:ss");
    }

    public static Long convertTimeToLong(String endTime, String format) {
        return strTime2Long(endTime, format);
    }

    /**
     * Returns 0L when parsing fails, including for a null string or text that does not fit the
     * pattern.
     */
    public static Long strTime2Long(String strTime, String format) {
        try {
            SimpleDateFormat sf = new SimpleDateFormat(format);
            return sf.parse(strTime).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0L;
    }

    /**
     * 计算两次访问的时间间隔,单位天
     *
     * @param pre_visit_time 上次访问时间戳
     * @param last_visit_time 本次访问时间戳
     */
    public static int calculateUnVisitDays(long pre_visit_time, long last_visit_time){

        // Each stamp is rendered by Kits.Date.getYmd and parsed back with yyyy-MM-dd, and 0 is
        // returned if that parsing throws.
        long last_visit = pre_visit_time;
        long pre_visit = last_visit_time;
        String ymd_last = Kits.Date.getYmd(last_visit);
        String ymd_pre = Kits.Date.getYmd(pre_visit);
        long time_last_visit = 0;
        long time_pre_visit = 0;
        try {
            time_last_visit = Kits.Date.stringToLong(ymd_last, "yyyy-MM-dd");
            time_pre_visit = Kits.Date.stringToLong(ymd_pre, "yyyy-MM-dd");
        } catch (Exception e) {
            return 0;
        }

        // Subtracts the parsed value for pre_visit_time from that for last_visit_time, so the
        // result is positive when last_visit_time falls on a later date.
        long unVisit = time_pre_visit - time_last_visit;
        // The long division by one day in milliseconds already truncates toward zero before floor
        // is applied.
        return (int) Math.floor(unVisit / (1000 * 3600 * 24));
    }

}
