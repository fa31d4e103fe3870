/*
 * Formats Joda date-times for display with the device's date and time formats, and swaps the date
 * for a localized today or yesterday label when one applies. The day checks move the instant into
 * the default time zone before comparing calendar dates with the current local date, so a
 * late-evening UTC instant can count as the next day locally.
 */
package com.norvolin.taskassistant.utils;

import android.content.Context;

import com.norvolin.taskassistant.R;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

import java.text.DateFormat;

public final class TimeHelper {
    public static final TimeHelper INSTANCE = new TimeHelper();

    private TimeHelper() {}

    public final String getFormattedDateTimeString(Context context, DateTime d) {
        DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(context);
        DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(context);
        // The time part comes from the ISO string parsed again as UTC; the instant is the same and
        // only the zone changes.
        String dateTime = getFormattedTimeString(d.toString(), timeFormat);

        String date;
        if (isToday(d)) {
            date = context.getString(R.string.today);
        } else if (isYesterday(d)) {
            date = context.getString(R.string.yesterday);
        } else {
            date = getFormattedTimeString(d.toString(), dateFormat);
        }

        return String.format("%s %s", date, dateTime);
    }


    public final String getFormattedTimeString(String dateTimeString, DateFormat dateFormat) {
        // A null string gives an empty result.
        if (dateTimeString == null) {
            return "";
        }
        DateTime dateTime = new DateTime(dateTimeString, DateTimeZone.UTC);
        return dateFormat.format(dateTime.toDate());
    }

    public final boolean isOlderThanToday(DateTime datime) {
        DateTime local = datime.withZone(DateTimeZone.getDefault());
        // A positive comparison means today's date is later, so a date-time from today returns
        // false.
        return LocalDate.now().compareTo(new LocalDate(local)) > 0;
    }


    public final boolean isToday(DateTime datime) {
        DateTime local = datime.withZone(DateTimeZone.getDefault());
        return LocalDate.now().compareTo(new LocalDate(local)) == 0;
    }

    public final boolean isYesterday(DateTime datime) {
        DateTime local = datime.withZone(DateTimeZone.getDefault());
        return LocalDate.now().minusDays(1).compareTo(new LocalDate(local)) == 0;
    }
}
