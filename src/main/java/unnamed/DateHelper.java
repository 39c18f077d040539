/*
 * Turns one instant, fixed at construction, into the clock widget's texts. The Gregorian date and
 * weekday come from a Calendar in the default time zone, and the lunar month and day come from an
 * ICU ChineseCalendar built from the same Date. The morning or afternoon marker appears only when
 * the context uses a 12-hour clock.
 */
package unnamed;

import android.content.Context;
import android.icu.util.ChineseCalendar;
import android.text.format.DateFormat;

import java.util.Calendar;
import java.util.Date;

/**
 * Texts of one moment for the clock widget: the date, the lunar date, the weekday and the half of
 * the day.
 */
public final class DateHelper {
    /**
     * Indexed by DAY_OF_WEEK minus 1, so Sunday (1) is first.
     */
    private static final String[] WEEKDAYS = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };
    /**
     * ICU's MONTH is zero-based, so index 0 is the first lunar month.
     */
    private static final String[] LUNAR_MONTHS = { "正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊" };
    private static final String[] DIGITS = { "一", "二", "三", "四", "五", "六", "七", "八", "九", "十" };
    private final Date date;
    private final Calendar calendar = Calendar.getInstance();

    public DateHelper(Date date) {
        this.date = date;
        calendar.setTime(date);
    }

    /** For example "2013-05-09". */
    public final String getDate() {
        // Calendar.MONTH is zero-based; May is 4, which prints as 05.
        return String.format("%04d-%02d-%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH));
    }

    /** For example "四月三十" or "闰四月初一". */
    public final String getChineseDate() {
        ChineseCalendar lunar = new ChineseCalendar(date);
        int month = lunar.get(ChineseCalendar.MONTH);
        int day = lunar.get(ChineseCalendar.DAY_OF_MONTH);
        // A leap month keeps its month number and only gains the prefix.
        String leap = lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "";
        return leap + LUNAR_MONTHS[month] + "月" + lunarDay(day);
    }

    /**
     * Day 10 gives 初十, 15 uses DIGITS[4], 20 is special-cased, 23 uses DIGITS[2] after 廿, and 30
     * falls through to the end.
     */
    private static String lunarDay(int day) {
        if (day <= 10) {
            return "初" + DIGITS[day - 1];
        } else if (day < 20) {
            return "十" + DIGITS[day - 11];
        } else if (day == 20) {
            return "二十";
        } else if (day < 30) {
            return "廿" + DIGITS[day - 21];
        }
        return "三十";
    }

    public final String getWeek() {
        return WEEKDAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** "上午" or "下午" on a 12-hour clock, empty on a 24-hour one. */
    public final String getTimeFormat(Context context) {
        // A null context is treated like a 24-hour clock and gives an empty string.
        if (context == null || DateFormat.is24HourFormat(context)) {
            return "";
        }
        return calendar.get(Calendar.AM_PM) == Calendar.AM ? "上午" : "下午";
    }
}
