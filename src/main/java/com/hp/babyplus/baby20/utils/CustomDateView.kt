/*
 * Shows one date as formatted text and opens a date dialog when clicked. currentDateValue holds
 * the value, and a property-changed callback reformats the text whenever it is set, so restoring
 * state or setting it from outside redraws the view. Style attributes choose the pattern, whether
 * the time of day is kept, and which of three picker ranges applies; each range is built from the
 * baby's birthdate and today. After each pick, the date picker cancel listener's onDatePicked is
 * called.
 */
package com.hp.babyplus.baby20.utils

import android.app.DatePickerDialog
import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.DatePicker
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.hp.babyplus.application.BabyPlusApp
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.LocalTime
import unnamed.BabyDataRepository
import unnamed.StyleableAttributes
import unnamed.formatDateTime

class CustomDateView constructor(context: Context, attrs: AttributeSet)
  : AppCompatTextView(context, attrs), View.OnClickListener {

  @Inject lateinit var databaseManager: BabyDataRepository
  @Inject lateinit var dateTimePickerHelper: DateTimePickerHelper

  private var datePickerCancelListener: DatePickerCancelListener? = null

  var datePattern = "EEEE, d MMMM yyyy"
  var currentDateValue: ObservableField<DateTime> = ObservableField(DateTime.now().withTimeAtStartOfDay())
  private var minDateTenYearsBack: Boolean? = false
  private var maxDateIsToday: Boolean? = false
  private var useCurrentTime: Boolean? = false

  private val onDateSetListener = DatePickerDialog.OnDateSetListener { _: DatePicker, year: Int, month: Int, day: Int ->
    onDateSet(context, year, month, day)
  }

  private lateinit var minDate: DateTime
  private lateinit var maxDate: DateTime

  init {
    (context.applicationContext as BabyPlusApp)
        .activityComponent
        .inject(this@CustomDateView)

    context.obtainStyledAttributes(attrs, StyleableAttributes.CustomDateView)
        .apply {
          // Attribute 0 replaces the default pattern only when it is set.
          datePattern = getString(0) ?: datePattern
          minDateTenYearsBack = getBoolean(1, false)
          maxDateIsToday = getBoolean(2, false)
          useCurrentTime = getBoolean(3, false)
          recycle()
        }

    if (useCurrentTime == true)
      // Starts at the current time of day instead of midnight.
      currentDateValue.set(DateTime.now().withTime(LocalTime.now()))

    val babyDob = DateTime(databaseManager.getCurrentBaby().birthdate.toLong())
    // With ten years back and no cap at today, the range runs from the birth day minus ten years
    // to today plus ten years. With both flags, the lower bound is the same and the upper bound is
    // the start of today. Otherwise the range runs from the exact birthdate to the start of today,
    // so maxDateIsToday on its own behaves like the default.
    if (minDateTenYearsBack == true && maxDateIsToday == false) {
      minDate = babyDob.withTimeAtStartOfDay().minusYears(10)
      maxDate = DateTime.now().withTimeAtStartOfDay().plusYears(10)
    } else if (minDateTenYearsBack == true && maxDateIsToday == true) {
      minDate = babyDob.withTimeAtStartOfDay().minusYears(10)
      maxDate = DateTime.now().withTimeAtStartOfDay()
    } else {
      minDate = babyDob
      maxDate = DateTime.now().withTimeAtStartOfDay()
    }

    currentDateValue.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
      override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        text = currentDateValue.get()?.let { it.formatDateTime(datePattern, context) }
      }
    })

    text = currentDateValue.get()?.let { it.formatDateTime(datePattern, context) }
    setOnClickListener(this)
  }

  private fun onDateSet(context: Context, year: Int, monthOfYear: Int, dayOfMonth: Int) {
    // The dialog's month is zero-based, hence +1. The time of day is then replaced according to
    // useCurrentTime.
    val selectedDateTime = DateTime().withYear(year).withMonthOfYear(monthOfYear + 1).withDayOfMonth(dayOfMonth)

    val resultDateTime = if (useCurrentTime == true) {
      selectedDateTime.withTime(LocalTime.now())
    } else {
      selectedDateTime.withTimeAtStartOfDay()
    }

    // Setting the field already redraws through the callback; the text assignment below repeats
    // the same formatting.
    currentDateValue.set(resultDateTime)
    text = currentDateValue.get()?.let { it.formatDateTime(datePattern, context) }
    datePickerCancelListener?.onDatePicked()
  }

  fun openDatePicker() {
    // currentDateValue must hold a value here, because the non-null assertion throws on null.
    dateTimePickerHelper.showDatePicker(currentDateValue.get()!!, minDate, maxDate, onDateSetListener, datePickerCancelListener)
  }

  override fun onClick(view: View?) {
    // Opens only while the view is clickable, so clearing isClickable turns picking off.
    if (isClickable)
      openDatePicker()
  }

  override fun onRestoreInstanceState(state: Parcelable) {
    if (state !is ViewSavedState) {
      super.onRestoreInstanceState(state)
      return
    }

    super.onRestoreInstanceState(state.superState)
    val savedDate = DateTime.parse(state.value)
    // Setting the field fires the callback, which redraws the restored date.
    currentDateValue.set(savedDate)
  }

  override fun onSaveInstanceState(): Parcelable? {
    val savedState = super.onSaveInstanceState()?.let { ViewSavedState(it) }
    return savedState?.apply {
      // Stored as the DateTime's string form, which onRestoreInstanceState parses back.
      value = "${currentDateValue.get()}"
    }
  }

  fun setDatePickerCancelListener(clickListener: DatePickerCancelListener) {
    datePickerCancelListener = clickListener
  }

  interface DatePickerCancelListener {
    fun onDatePicked()

    fun onDateChanged(date: DateTime)
  }
}
