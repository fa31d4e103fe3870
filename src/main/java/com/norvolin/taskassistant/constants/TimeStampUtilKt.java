package com.norvolin.taskassistant.constants;

import h.a.a.f_2;
import h.a.a.o;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public final class TimeStampUtilKt {

    /**
     * The time uses the device's default locale and time zone, not UTC.
     */
    public static String getLocalClock() {
        return DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date());
    }

    public static String getLocalTimeStamp() {
        return DateFormat.getDateInstance(DateFormat.SHORT).format(new Date());
    }
    public static String getTimeStamp() {
        // Current time in UTC
        o dt = o.B(f_2.e);
        // The 'Z' is a literal character, not a zone pattern. It is correct here only because the
        // time is taken in UTC.
        return dt.F("yyyy-MM-dd'T'HH:mm:ss'Z'");
    }

    public static String getUTCTimeStamp(o dateTime) {
        Date date = dateTime.E();
        // A new formatter is created on each call because SimpleDateFormat is not thread-safe.
        // Setting the zone to UTC keeps the literal 'Z' accurate whatever the device zone is.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        String resultDateStr = simpleDateFormat.format(date);
        return resultDateStr;
    }
}
