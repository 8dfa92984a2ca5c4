/*
 * Formats a "yyyy-MM-dd HH:mm:ss" timestamp string as a relative time, read in the device's
 * current time zone.
 */
package com.evlavik.common.utils.comm;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 距今多久："刚刚"、"n分钟前"、"n小时前"、"n天前"，超过30天显示日期
     */
    public static String showDistanceTime(String time) {
        if (StringUtils.isEmpty(time)) {
            return "";
        }
        Date date;
        try {
            date = new SimpleDateFormat(PATTERN, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            // Text that does not parse is returned unchanged.
            return time;
        }
        // Whole minutes, rounded down. For example, 150 minutes gives 150/60 = 2 hours, and 3000
        // minutes gives 3000/1440 = 2 days. A future time gives a negative count, which falls into
        // the first branch.
        long minutes = (System.currentTimeMillis() - date.getTime()) / 60000;
        if (minutes < 1) {
            return "刚刚";
        }
        if (minutes < 60) {
            return minutes + "分钟前";
        }
        if (minutes < 24 * 60) {
            return minutes / 60 + "小时前";
        }
        if (minutes < 30 * 24 * 60) {
            return minutes / (24 * 60) + "天前";
        }
        // Past 30 days it shows the first 10 characters, the yyyy-MM-dd part, or the whole text if
        // it is shorter.
        return time.length() >= 10 ? time.substring(0, 10) : time;
    }
}
