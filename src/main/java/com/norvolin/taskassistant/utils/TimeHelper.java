package com.norvolin.taskassistant.utils;

import android.content.Context;

import com.norvolin.taskassistant.R;

import h.a.a.b_2;
import h.a.a.f_2;
import h.a.a.n;

import java.text.DateFormat;

public final class TimeHelper {
    public static final TimeHelper INSTANCE = new TimeHelper();

    private TimeHelper() {}

    /**
     * Formats the time part always, then prefixes "today", "yesterday" or the locale date, joined
     * by one space.
     */
    public final String getFormattedDateTimeString(Context context, b_2 d) {
        DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(context);
        DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(context);
        // The value is turned into a string and parsed again in getFormattedTimeString, so both
        // parts go through the same parsing path.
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
        // A null string gives an empty result rather than an exception.
        if (dateTimeString == null) {
            return "";
        }
        b_2 dateTime = new b_2(dateTimeString, f_2.e);
        return dateFormat.format(dateTime.l());
    }

    public final boolean isOlderThanToday(b_2 datime) {
        // All three day checks convert to the same zone before comparing, so they agree on which
        // day a value falls in.
        b_2 local = datime.C(f_2.k());
        return n.s().compareTo(new n(local)) > 0;
    }


    public final boolean isToday(b_2 datime) {
        b_2 local = datime.C(f_2.k());
        return n.s().compareTo(new n(local)) == 0;
    }

    public final boolean isYesterday(b_2 datime) {
        b_2 local = datime.C(f_2.k());
        return n.s().r(1).compareTo(new n(local)) == 0;
    }
}
