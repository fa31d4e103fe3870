/*
 * Turns the current time, or a given time, into strings. Two methods give short date and clock
 * text in the device locale. The other two give UTC stamps in the yyyy-MM-dd'T'HH:mm:ss form,
 * ending in a literal Z.
 */
package com.norvolin.taskassistant.constants;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public final class TimeStampUtilKt {

    public static String getLocalClock() {
        // Uses the default locale's short time style, so the output format changes with device
        // settings.
        return DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date());
    }

    public static String getLocalTimeStamp() {
        return DateFormat.getDateInstance(DateFormat.SHORT).format(new Date());
    }
    public static String getTimeStamp() {
        // Current time in UTC
        LocalDateTime dt = LocalDateTime.now(DateTimeZone.UTC);
        return dt.toString("yyyy-MM-dd'T'HH:mm:ss'Z'");
    }

    public static String getUTCTimeStamp(LocalDateTime dateTime) {
        // toDate reads the local date-time in the device's default zone, and the UTC formatter
        // then shifts it. For example, 12:00 local time in a UTC+2 zone comes out as 10:00:00Z.
        Date date = dateTime.toDate();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        String resultDateStr = simpleDateFormat.format(date);
        return resultDateStr;
    }
}
