/*
 * Callback that receives a picked date as year, month and day of month; it is Serializable.
 */
package com.norvolin.taskassistant.main.ui.date;

import java.io.Serializable;

public interface DateSelectedListener extends Serializable {
    void onDateSelected(int year, int month, int dayOfMonth);
}
