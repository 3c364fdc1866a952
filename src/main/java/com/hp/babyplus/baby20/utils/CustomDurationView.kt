/*
 * Shows a titled duration in minutes and, on click, opens a value dialog with this view as its
 * listener. A duration that is picked or set is formatted through TimeFormatter and passed to the
 * change listener.
 */
package com.hp.babyplus.baby20.utils

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.StringRes
import com.hp.babyapp.R
import com.hp.babyplus.application.BabyPlusApp
import unnamed.StyleableAttributes
import unnamed.TextViewDataBindingBase
import unnamed.TimeFormatter
import androidx.databinding.DataBindingUtil

class CustomDurationView(context: Context, attrs: AttributeSet)
    : RelativeLayout(context, attrs), ValuePickerDialog.ValuePickerListener {

  private var binding: TextViewDataBindingBase? = null
  private var changeListener: ChangeListener? = null

  /**
   * -1 means no duration has been set yet; durationInMillis then reports -60000, while 90 minutes
   * gives 5400000.
   */
  private var durationInMinutes: Int = -1
  val durationInMillis: Long
    get() = (durationInMinutes*60000).toLong()

  init {

    (context.applicationContext as BabyPlusApp).appComponent.inject(this)

    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    binding = DataBindingUtil.inflate<TextViewDataBindingBase>(inflater, R.layout.custom_layout_duration, this, true)

    val typedArray = context.obtainStyledAttributes(attrs, StyleableAttributes.CustomDurationView)
    applyTitleAttribute(typedArray)
    typedArray.recycle()

    setOnClickListener { onDurationClicked(context, it) }
  }

  private fun onDurationClicked(context: Context, it: View) {
    // The current minutes are turned into two picker values, which are passed to the dialog as its
    // starting values.
    val valueRange = TimeFormatter.toPickerRange(durationInMinutes)

    val valuePickerDialog = ValuePickerDialog(context, ValuePickerType.SOOTHING_MANUAL_DURATION, this, valueRange[0], valueRange[1])
    valuePickerDialog.show()
  }

  private fun applyTitleAttribute(typedArray: TypedArray) {
    // The title comes from attribute 0 and falls back to the app name.
    val finalTitle = typedArray.getResourceId(0, R.string.app_name)
    setTitleText(finalTitle)
  }

  private fun setTitleText(@StringRes titleTextResId: Int) {
    binding?.secondaryTextView?.setText(titleTextResId)
  }

  override fun onValuePicked(pickerType: ValuePickerType, value: Any?) {
    // The dialog's value arrives as a Double and is truncated to whole minutes. Unlike
    // setDurationInMinutes, this path redraws and notifies even when the value is unchanged.
    this.durationInMinutes = (value as Double).toInt()
    updateDurationText()
    changeListener?.onDurationChanged(this.durationInMinutes)
  }

  private fun updateDurationText() {
    binding?.primaryTextView?.let {
      it.text = TimeFormatter.formatDuration(durationInMinutes, it.context, false)
    }
  }

  fun setChangeListener(changeListener: ChangeListener) {
    this.changeListener = changeListener
  }

  fun setDurationInMinutes(duration: Int) {
    // Negative or unchanged values are ignored, so they cause no redraw or listener call.
    if (duration > -1 && duration != this.durationInMinutes) {
      this.durationInMinutes = duration
      updateDurationText()
      changeListener?.onDurationChanged(this.durationInMinutes)
    }
  }


  interface ChangeListener {
    fun onDurationChanged(duration: Int)
  }

}
