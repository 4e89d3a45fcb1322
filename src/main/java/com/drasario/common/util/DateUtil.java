/*
 * Hands out one shared instance whose single method formats the current moment as yyyy-MM-dd
 * HH:mm:ss through FormatUtil.formatDate.
 */
package com.drasario.common.util;

import java.util.Date;

public class DateUtil {

    private static DateUtil instance = new DateUtil();

    public static DateUtil getInstance() {
        return instance;
    }

    //当前时间，格式为 Timestamp.valueOf 可读的 yyyy-MM-dd HH:mm:ss
    public String getCurrentTime() {
        return FormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", new Date());
    }
}
