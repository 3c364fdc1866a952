/*
 * Shows a date and a time in a bound layout and lets the user change them through a date dialog
 * and, unless the view is date-only, a time dialog that follows it. Injection and attribute
 * reading in init must finish before the baby's birthdate is read as the date picker's lower
 * bound. Four paths change the value: the dateTime setter, the two picker callbacks and state
 * restore. Each writes currentDateTime and redraws the text, and all but restore also pass the new
 * and old values to the change listener. Values are kept to whole minutes.
 */
package com.hp.babyplus.baby20.utils

import android.app.DatePickerDialog
import android.content.Context
import android.content.res.TypedArray
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.DatePicker
import android.widget.RelativeLayout
import androidx.annotation.StringRes
import com.hp.babyapp.R
import com.hp.babyplus.application.BabyPlusApp
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout
import javax.inject.Inject
import org.joda.time.DateTime
import unnamed.BabyDataRepository
import unnamed.DateTimeHelper
import unnamed.LayoutDateAndTimeBinding
import unnamed.StyleableAttributes
import unnamed.formatDateTime
import unnamed.formatTime
import unnamed.localizePattern
import androidx.databinding.DataBindingUtil

class CustomDateTimeView(context: Context, attrs: AttributeSet)
    : RelativeLayout(context, attrs) {

  @Inject
  lateinit var databaseManager: BabyDataRepository

  @Inject
  lateinit var dateTimePickerHelper: DateTimePickerHelper

  private var binding: LayoutDateAndTimeBinding? = null
  private var changeListener: ChangeListener? = null

  /**
   * Upper bound for the date picker, counted in days after now. Any value above zero also makes
   * every picked day count as not today for the time picker.
   */
  private var allowedFutureDays: Int = 0

  private var datePattern: String = ""
  private var dateOnly: Boolean = false

  // Written directly by the pickers and state restore, bypassing the setter's equality check
  private var currentDateTime: DateTime = DateTime.now().withSecondOfMinute(0).withMillisOfSecond(0)

  var dateTime: DateTime
    get() = currentDateTime
    set(value) {
      // Goes through a local date-time so the value is in the default zone, then drops seconds and
      // millis. For example, setting 10:15:42 while 10:15:00 is held compares equal, so the view
      // neither redraws nor notifies.
      val truncatedNewValue = value.toLocalDateTime().toDateTime().withSecondOfMinute(0).withMillisOfSecond(0)
      if (truncatedNewValue.isEqual(currentDateTime).not()) {
        val oldValue = currentDateTime
        currentDateTime = truncatedNewValue
        updateDisplay(truncatedNewValue)
        changeListener?.onDateTimeChanged(currentDateTime, oldValue)
      }
    }
  private lateinit var minDate: DateTime

  init {

    (context.applicationContext as BabyPlusApp).activityComponent.inject(this)

    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    binding = DataBindingUtil.inflate<LayoutDateAndTimeBinding>(inflater, R.layout.custom_layout_date_and_time, this, true)

    val typedArray = context.obtainStyledAttributes(attrs, StyleableAttributes.CustomDateTimeView)
    try {
      applyTitleAttribute(typedArray)
      // Attribute indexes follow StyleableAttributes.CustomDateTimeView; index 2, the title, is
      // read in applyTitleAttribute.
      allowedFutureDays = typedArray.getInt(0, 0)
      datePattern = typedArray.getString(1).orEmpty()
      dateOnly = typedArray.getBoolean(3, false)
    } finally {
      // Recycled in finally so the array is released even if reading an attribute throws.
      typedArray.recycle()
    }
    if (datePattern.isEmpty()) {
      datePattern = "dd/MM/yyyy"
    }
    // The default is applied before localizing, so localizePattern always gets a non-empty
    // pattern.
    datePattern = localizePattern(datePattern)
    currentDateTime = DateTimeHelper.truncateToMinute(DateTime())
    updateDisplay(currentDateTime)
    // Needs the repository injected at the start of init. The birthdate is read as epoch millis
    // and becomes the earliest selectable date.
    minDate = DateTime(databaseManager.getCurrentBaby().birthdate.toLong())

    binding?.headerText?.setOnClickListener { onHeaderClicked(it) }
    binding?.amountText?.setOnClickListener { onAmountClicked(it) }
  }

  private fun onHeaderClicked(view: View) {
    openDatePicker()
  }

  private fun onAmountClicked(view: View) {
    openDatePicker()
  }

  private fun onDatePicked(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
    val oldValue = currentDateTime
    // DatePicker months are zero-based, so picking March gives 2, which becomes month 3. The hour
    // and minute are replaced below from the held value.
    val currentDayDate = DateTime().withYear(year).withMonthOfYear(monthOfYear + 1).withDayOfMonth(dayOfMonth)
    // With no future days allowed, the flag is true only when the picked day is not today. It is
    // passed to the time picker as its second argument.
    val isAfterCurrentDay = if (allowedFutureDays > 0) {
      true
    } else {
      currentDayDate.withTimeAtStartOfDay().isEqual(DateTime.now().withTimeAtStartOfDay()).not()
    }

    val selectedDateTime = DateTimeHelper.withHourOfDay(currentDayDate, oldValue.hourOfDay)
        .withMinuteOfHour(oldValue.minuteOfHour).withSecondOfMinute(0).withMillisOfSecond(0)

    if (dateOnly.not())
      openTimePicker(selectedDateTime, isAfterCurrentDay)
    else {
      // Date-only mode skips the time dialog: the held hour and minute are kept and only the
      // header text is redrawn.
      currentDateTime = selectedDateTime
      binding?.headerText?.text = selectedDateTime.formatDateTime(datePattern, binding?.root?.context)
      changeListener?.onDateTimeChanged(currentDateTime, oldValue)
    }
  }

  private fun onTimePicked(selectedDateTime: DateTime, viewRadialPickerLayout: RadialPickerLayout?, hourOfDay: Int, minute: Int, second: Int) {
    val oldValue = currentDateTime
    // Uses the day captured when the time dialog was opened and the hour and minute chosen in it.
    // The seconds argument is ignored.
    val selectedDayDateTime = selectedDateTime.toLocalDate().toDateTimeAtStartOfDay()
    val resultDateTime = DateTimeHelper.withHourOfDay(selectedDayDateTime, hourOfDay)
        .withMinuteOfHour(minute).withSecondOfMinute(0).withMillisOfSecond(0)
    currentDateTime = resultDateTime
    binding?.let {
      it.headerText.text = resultDateTime.formatDateTime(datePattern, it.headerText.context)
      it.amountText.text = currentDateTime.formatTime(context)
    }
    changeListener?.onDateTimeChanged(currentDateTime, oldValue)
  }

  private fun applyTitleAttribute(typedArray: TypedArray) {
    val titleTextResId = typedArray.getResourceId(2, R.string.app_name)
    setTitleText(titleTextResId)
  }

  fun openDatePicker() {
    // Opens at the current value, bounded from the birthdate up to now plus allowedFutureDays.
    // With the default of 0, the upper bound is now.
    dateTimePickerHelper.showDatePicker(dateTime, minDate, DateTime.now().plusDays(allowedFutureDays), DatePickerDialog.OnDateSetListener() { view, year, monthOfYear, dayOfMonth -> onDatePicked(view, year, monthOfYear, dayOfMonth) })
  }

  private fun openTimePicker(selectedDateTime: DateTime, isPast: Boolean) {
    dateTimePickerHelper.showTimePicker(selectedDateTime, isPast) { view: RadialPickerLayout?, hourOfDay: Int, minute: Int, second: Int -> onTimePicked(selectedDateTime, view, hourOfDay, minute, second) }
  }

  private fun updateDisplay(displayedDateTime: DateTime) {
    binding?.let {
      it.headerText.text = displayedDateTime.formatDateTime(datePattern, it.headerText.context)
      if (!dateOnly)
        it.amountText.text = displayedDateTime.formatTime(context)
    }
  }

  fun setChangeListener(changeListener: ChangeListener) {
    this.changeListener = changeListener
  }

  fun setTitleText(@StringRes titleTextResId: Int) {
    binding?.unitText?.setText(titleTextResId)
  }

  /**
   * Parses the string written by onSaveInstanceState and writes it directly, so the listener is
   * not notified.
   */
  override fun onRestoreInstanceState(state: Parcelable) {
    if (state !is ViewSavedState) {
      super.onRestoreInstanceState(state)
      return
    }

    super.onRestoreInstanceState(state.superState)
    val savedDate = DateTime.parse(state.value)
    currentDateTime = savedDate
    updateDisplay(savedDate)
  }

  override fun onSaveInstanceState(): Parcelable? {
    // Returns null when the superclass saves no state, and in that case no value is stored.
    val savedState = super.onSaveInstanceState()?.let { ViewSavedState(it) }
    return savedState?.apply{
      value = dateTime.toString()
    }
  }

  /**
   * Writes the date-time as a string after the base state. A null string read back becomes the
   * text "null".
   */
  internal class SavedState : BaseSavedState {
    var value: String = ""

    private constructor(parcel: Parcel) : super(parcel) {
      value = parcel.readString().toString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      super.writeToParcel(dest, flags)
      dest.writeString(value)
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
        override fun createFromParcel(parcel: Parcel): SavedState {
          return SavedState(parcel)
        }

        override fun newArray(size: Int): Array<SavedState?> {
          return arrayOfNulls(size)
        }
      }
    }
  }

  /**
   * Receives the new and old values after a setter change or a pick.
   */
  interface ChangeListener {
    fun onDateTimeChanged(newDateTime: DateTime, oldDateTime: DateTime)
  }
}
