/*
 * Shows a platform date picker and a library time picker over the given activity, seeded from a
 * Joda DateTime. showDatePicker converts between Joda's 1-based months and the picker's 0-based
 * months in both directions. Its optional cancel listener still receives the date on screen when
 * the dialog was dismissed. showTimePicker caps the selectable time at either the end of the day
 * or the current clock time.
 */
package com.hp.babyplus.baby20.utils

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.text.format.DateFormat
import androidx.appcompat.app.AppCompatActivity
import com.hp.babyapp.R
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import org.joda.time.DateTime
import java.util.Calendar
import java.util.Locale

class DateTimePickerHelper(private val activity: AppCompatActivity) {

    private var dialog: DatePickerDialog? = null

    /**
     * Evaluated once per helper instance, so the lower bound is five years before the helper was
     * created, not before each call.
     */
    val defaultMinDate = DateTime.now().minusYears(5)
    val defaultMaxDate = DateTime.parse("2099-12-31")

    fun showDatePicker(
            userDate: DateTime = DateTime.now(),
            pickerMinStartDate: DateTime = defaultMinDate,
            pickerMaxEndDate: DateTime = defaultMaxDate,
            pickerDialogListener: DatePickerDialog.OnDateSetListener,
            cancelListener: CustomDateView.DatePickerCancelListener? = null
    ) {
        // Joda months run 1 to 12 while the picker expects 0 to 11, so a June date (6) opens the
        // picker on month 5.
        dialog = DatePickerDialog(
                activity,
                R.style.DateTimePickerDialogTheme,
                pickerDialogListener,
                userDate.year,
                userDate.monthOfYear - 1,
                userDate.dayOfMonth).apply {
            // Bounds are pinned to noon of each limit day rather than midnight; for example, the
            // default maximum becomes 2099-12-31 at 12:00 local time.
            datePicker?.minDate =
                    pickerMinStartDate.withTimeAtStartOfDay().plusHours(12).millis
            datePicker?.maxDate =
                    pickerMaxEndDate.withTimeAtStartOfDay().plusHours(12).millis
        }

        // Cancelling the dialog still reports the date currently shown in the picker
        cancelListener
            ?.let { dialog?.setOnCancelListener {
                applyPickedDate(cancelListener, it) } }

        if (dialog?.isShowing != true) dialog?.show()
    }

    fun showTimePicker(userDate: DateTime,
                       endOfDay: Boolean,
                       pickerDialogListener: TimePickerDialog.OnTimeSetListener
    ) {
        val instance = Calendar.getInstance(Locale.getDefault())
        val startHour = instance.get(Calendar.HOUR_OF_DAY)
        val startMinute = instance.get(Calendar.MINUTE)

        val dialog = TimePickerDialog.newInstance(
                pickerDialogListener,
                userDate.hourOfDay,
                userDate.minuteOfHour,
                DateFormat.is24HourFormat(activity))

        // With endOfDay the cap is 23:59:00; otherwise it is the device's current hour and minute
        // read above, so a time later than now cannot be picked.
        dialog.setMaxTime(
            if (endOfDay) 23 else startHour,
            if (endOfDay) 59 else startMinute,
            0
        )

        if (!dialog.isVisible) dialog.show(activity.fragmentManager, "mTimePicker")
    }

    companion object {

        private fun applyPickedDate(listener: CustomDateView.DatePickerCancelListener, di: DialogInterface) {
            val datePicker = (di as DatePickerDialog).datePicker
            val day = datePicker.dayOfMonth
            val month = datePicker.month + 1
            val year = datePicker.year

            // Rebuilds the date at start of day in the default time zone, undoing the 0-based
            // month: picker month 11 becomes December (12).
            val selectedDate = DateTime()
                    .withDate(year, month, day)
                    .withTimeAtStartOfDay()

            listener.onDateChanged(selectedDate)
        }
    }
}
