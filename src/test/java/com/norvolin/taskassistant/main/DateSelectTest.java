/*
 * Drives the date-and-time action through its two picker dialogs and checks that the picked local
 * moment reaches the server as a UTC timestamp; the expected string is built from the JVM's
 * default zone, so the check holds in whatever zone the test runs.
 */
package com.norvolin.taskassistant.main;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;

import com.norvolin.taskassistant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

/** The date and time screen (action 523 "Best before"). */
@RunWith(RobolectricTestRunner.class)
public class DateSelectTest {
    @Test
    public void pickedDateAndTimeAreSavedAsUtc() throws Exception {
        // Row index 3 is the date action 523; ActionPath.open adds one to the index when it picks
        // the list position.
        MeasurementActivity activity = ActionPath.open(3);
        ActionPath.click(activity, R.id.date_selection);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 2 here is the third month; the expected
        // value below writes it as 3 because LocalDateTime counts from one.
        date.updateDate(2027, 2, 14);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the dialog's listener run before the time picker is opened.
        ShadowLooper.idleMainLooper();
        ActionPath.click(activity, R.id.time_selection);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(9, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ActionPath.click(activity, R.id.dateOkButton);
        // The pickers work in local time, so the same wall-clock time is shifted to UTC; in a zone
        // one hour ahead of UTC, 09:30 is expected as 08:30 with a trailing Z.
        String utc = LocalDateTime.of(2027, 3, 14, 9, 30).atZone(ZoneId.systemDefault())
                .withZoneSameInstant(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'"));
        ActionPath.stored(ActionPath.of(523, utc));
    }
}
