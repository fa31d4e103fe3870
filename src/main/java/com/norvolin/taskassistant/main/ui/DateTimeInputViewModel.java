/*
 * Holds a date and time chosen through the platform date and time dialogs and keeps two bound text
 * fields in step with it. Each picker callback replaces the stored DateTime and then reformats
 * both texts in the device's short date and time style. Callers read the selection back as a
 * timestamp string or ask whether it already lies in the past.
 */
package com.norvolin.taskassistant.main.ui;

import android.app.Application;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.databinding.ObservableField;

import com.norvolin.taskassistant.constants.TimeStampUtilKt;

import org.joda.time.DateTime;

import java.text.DateFormat;
import java.util.Date;

/**
 * Serves as ViewModel class for Views displaying DateTime Action.
 * Implements DatePickerDialog.OnDateSetListener and TimePickerDialog.OnTimeSetListener so it
 * can be set as listener of the date and time picker dialogs.
 */
public final class DateTimeInputViewModel extends InputViewModel implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {
    private final ObservableField<String> selectedDateText;
    private final ObservableField<String> selectedTimeText;
    /**
     * Starts at the current moment; the field is replaced rather than changed, since a Joda
     * DateTime is immutable.
     */
    private DateTime selectedDateTime;

    public DateTimeInputViewModel(Application context) {
        super(context);

        selectedDateText = new ObservableField<>();
        selectedTimeText = new ObservableField<>();
        selectedDateTime = DateTime.now();
        // Must run after both text fields are created, because it writes into them through their
        // getters.
        setSelectedDateText();
    }

    private void setSelectedDateText() {
        String selectedDateText;
        String selectedTimeText;
        DateTime dateTime = selectedDateTime;
        if (dateTime != null){
            Date selectedDate = dateTime.toDate();
            selectedDateText = DateFormat.getDateInstance(DateFormat.SHORT).format(selectedDate);
            selectedTimeText = DateFormat.getTimeInstance(DateFormat.SHORT).format(selectedDate);
            this.getSelectedDateText().set(selectedDateText);
            this.getSelectedTimeText().set(selectedTimeText);
        }
    }

    public final String getSelectedDateIsoString() {
        // Only the local date and time fields are passed on; the zone of the DateTime is dropped
        // before conversion.
        return TimeStampUtilKt.getUTCTimeStamp(selectedDateTime.toLocalDateTime());
    }

    public final ObservableField<String> getSelectedDateText() {
        return selectedDateText;
    }

    public final ObservableField<String> getSelectedTimeText() {
        return selectedTimeText;
    }

    /**
     * Returns true when the selected moment lies before now.
     */
    public final boolean isSelectedDateExpired() {
        DateTime current = DateTime.now();
        return current.isAfter(selectedDateTime);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // DatePicker reports months from 0 while Joda expects 1 to 12, so choosing March gives 2
        // here and 3 after the shift.
        selectedDateTime = selectedDateTime.withDate(year, monthOfYear + 1, dayOfMonth);
        setSelectedDateText();
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Seconds and milliseconds are zeroed so the selection falls on a whole minute.
        selectedDateTime = selectedDateTime.withTime(hourOfDay, minute, 0, 0);
        setSelectedDateText();
    }
}
