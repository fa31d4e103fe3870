/*
 * Fragment that lets the user pick a date and time with the platform picker dialogs and returns
 * the selection as an ISO string. Both dialogs use the fragment's DateTimeInputViewModel as their
 * set listener, so the view model holds the chosen values and supplies selectedDateIsoString. The
 * dialogs are created in onCreateView only after the binding and its view model exist, and both
 * start at the current date and time. Confirming works the same from the OK button and from the
 * toolbar item.
 */
package com.norvolin.taskassistant.main.ui.date

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.graphics.Paint
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.norvolin.taskassistant.R
import com.norvolin.taskassistant.databinding.DateSelectFragmentBinding
import com.norvolin.taskassistant.main.ActionFragment
import com.norvolin.taskassistant.main.ui.DateTimeInputViewModel

import java.util.Calendar

class DateSelect : ActionFragment() {
    private lateinit var binding: DateSelectFragmentBinding
    private lateinit var timePicker: TimePickerDialog
    private lateinit var datePicker: DatePickerDialog

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.date_select_fragment,
                container,
                false
        )

        with(binding) {
            // The view model must be assigned here before initDatePickerDialog and
            // initTimePickerDialog run, because both dialogs read binding.viewModel as their
            // listener.
            viewModel = ViewModelProvider(this@DateSelect).get(
                    DateTimeInputViewModel::class.java
            )

            viewModel?.setActionNameText(measurementViewModel.getActionName())

            val dateTextView = root.findViewById<TextView>(R.id.dateTextView)
            // OR-ing the flag adds the underline while keeping the paint flags the view already
            // has.
            dateTextView.paintFlags = dateTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG

            val timeTextView = root.findViewById<TextView>(R.id.timeTextView)
            timeTextView.paintFlags = timeTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG

            root.findViewById<Button>(R.id.dateOkButton).setOnClickListener {
                onOkPressed()
            }

            // The whole row is clickable, not just its text, and it opens the date dialog.
            root.findViewById<LinearLayout>(R.id.date_selection).setOnClickListener {
                onChangeDatePressed()
            }

            root.findViewById<LinearLayout>(R.id.time_selection).setOnClickListener {
                onChangeTimePressed()
            }
        }

        // These calls must come after the with block, since they need the binding's view model.
        initDatePickerDialog()
        initTimePickerDialog()

        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The toolbar OK item behaves like the OK button. The return value still comes from super
        // either way.
        if (id == R.id.action_ok) {
            onOkPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    private fun initDatePickerDialog() {
        // The preset date is read once, when the view is created. Calendar.MONTH is zero-based,
        // which is the range DatePickerDialog expects.
        val currentDate = Calendar.getInstance()
        val year = currentDate.get(Calendar.YEAR)
        val month = currentDate.get(Calendar.MONTH)
        val day = currentDate.get(Calendar.DAY_OF_MONTH)
        datePicker = DatePickerDialog(requireContext(), binding.viewModel, year, month, day)
    }

    private fun initTimePickerDialog() {
        val currentDate = Calendar.getInstance()
        val hour = currentDate.get(Calendar.HOUR_OF_DAY)
        val minute = currentDate.get(Calendar.MINUTE)
        // Uses 12- or 24-hour mode according to the device setting.
        timePicker = TimePickerDialog(
            context,
            binding.viewModel,
            hour,
            minute,
            DateFormat.is24HourFormat(activity)
        )
    }

    /**
     * Displays the DatePickerDialog when the user clicks on the date field
     */
    private fun onChangeDatePressed() {
        datePicker.show()
    }

    /**
     * Displays the TimePickerDialog when the user clicks on the time field
     */
    private fun onChangeTimePressed() {
        timePicker.show()
    }

    private fun onOkPressed() {
        //Only the selected date as ISO string is passed on
        val isoDate = binding.viewModel?.selectedDateIsoString ?: return
        finishWithValue(isoDate, false)
    }
}
