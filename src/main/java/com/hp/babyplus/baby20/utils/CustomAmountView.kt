/*
 * Provides a numeric amount field that inflates one of four bound layouts from a styled attribute,
 * keeps the last accepted value in currentAmount and checks entries against a range read from its
 * view model. Typed text goes through a text watcher into enteredText. A focus listener or
 * commitEnteredAmount then turns that text into an amount, on focus loss, editor Next/Done, the
 * back key, or on every change when forceUpdate is set. Values outside the range raise a dialog
 * and are clamped to the nearest bound; accepted changes reach the AmountChangeListener. The text
 * watcher and focus listener are attached only by setChangeListener, so typing has no effect on
 * currentAmount before that call.
 */
package com.hp.babyplus.baby20.utils

import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.hp.babyapp.R
import com.hp.babyplus.application.BabyPlusApp
import com.hp.babyplus.baby20.navigation.DialogNavigator
import java.text.DecimalFormatSymbols
import java.util.regex.Pattern
import javax.inject.Inject
import unnamed.BabyPlusAnalytics
import unnamed.ExpressingBinding
import unnamed.GrowthBinding
import unnamed.InputFieldBinding
import unnamed.StyleableAttributes
import unnamed.VaccineBinding
import unnamed.defaultAmountRange
import unnamed.NumberFormatter.formatNumber
import unnamed.StateExtensionsKt.getFirstValue
import unnamed.StateExtensionsKt.getSecondValue
import unnamed.recordThrowable
import unnamed.round
import unnamed.NumberFormatter.normalizeNumber as unformatNumber

/**
 * Also listens to its own view model: a value selected there replaces the field's input filters
 * with a DecimalInputFilter.
 */
class CustomAmountView(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs),
    CustomAmountViewModel.OnValueSelectedListener {

    /**
     * Shared with every inflated binding as its viewModel. It holds the header text, the amount
     * pair read through getFirstValue (a ClosedRange<Double>) and getSecondValue, and the
     * amountText parsed by the amount getter.
     */
    var customViewDataModel = CustomAmountViewModel(
        ObservableField(""),
        ObservableField(Pair(defaultAmountRange(), 0)),
        ObservableField("0"),
        this
    )
    /**
     * Last accepted amount, starting at 0.0; the update paths only store non-negative values that
     * differ from it.
     */
    private var currentAmount: Double = 0.0
    /**
     * Holds a color resource id, not a resolved color; applyStyledAttributes resolves it with
     * ContextCompat.getColor.
     */
    var labelColor: Int = 0

    var backgroundDrawableResId: Int = 0

    @Inject
    lateinit var dialogNavigator: DialogNavigator
    @Inject
    lateinit var babyPlusAnalytics: BabyPlusAnalytics

    private var changeListener: AmountChangeListener? = null
    /**
     * When true, every text change commits the entered amount even while the field has focus.
     */
    private var forceUpdate: Boolean = false
    private var amountOutOfRangeListener: OutOfRangeListener? = null

    /**
     * Selects the layout: 1, 2 and 3 pick specific layouts; 0 (the default) and any other value
     * fall to the else branch.
     */
    var layoutID: Int = 0

    /**
     * Set by the text watcher and updateAmountIfChanged; commitEnteredAmount checks isInitialized
     * because neither may have run yet.
     */
    lateinit var enteredText: String
    private var amountField: EditText? = null
    private var titleView: TextView? = null
    /**
     * Only layout 3 and the default layout set this; elsewhere the tap-to-show-keyboard listener
     * is never attached.
     */
    var amountParentLayout: ConstraintLayout? = null
    private var subtitleView: TextView? = null

    init {
        // From the activity's graph, whose dialog navigator the screen navigator attached to it.
        val app = context.applicationContext as BabyPlusApp
        app.activityComponent?.inject(this) ?: app.appComponent.inject(this)

        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val t = context.obtainStyledAttributes(attrs, StyleableAttributes.CustomAmountView)

        if (t.hasValue(3)) {
            layoutID = t.getInt(3, layoutID)
        }
        // The layout variant comes from the styled attribute at index 3
        when (layoutID) {
            // The growth layout is the only one whose out-of-range entries reach
            // amountOutOfRangeListener (see notifyAmountOutOfRange).
            2 -> {
                val view =
                    DataBindingUtil.inflate<GrowthBinding>(
                        inflater,
                        R.layout.custom_layout_amount_growth,
                        this,
                        true
                    )
                view?.viewModel = customViewDataModel
                amountField = view.editText
                titleView = view.titleView
                applyStyledAttributes(t)
            }
            // With this layout the text watcher strips leading zeros through trimEnteredText.
            3 -> {
                val view =
                    DataBindingUtil.inflate<ExpressingBinding>(
                        inflater,
                        R.layout.custom_layout_amount_expressing,
                        this,
                        true
                    )
                view?.viewModel = customViewDataModel
                amountField = view.editText
                titleView = view.titleView
                amountParentLayout = view.constraintLayout
                applyStyledAttributes(t)
            }
            1 -> {
                val view =
                    DataBindingUtil.inflate<InputFieldBinding>(
                        inflater,
                        R.layout.custom_layout_amount_bottle,
                        this,
                        true
                    )
                view?.viewModel = customViewDataModel
                amountField = view.editText
                titleView = view.titleView
                applyStyledAttributes(t)
            }
            else -> {
                // Only this layout binds a subtitle view, which takes the amount color.
                val view =
                    DataBindingUtil.inflate<VaccineBinding>(
                        inflater,
                        R.layout.custom_layout_amount,
                        this,
                        true
                    )
                view?.viewModel = customViewDataModel
                amountField = view.editText
                titleView = view.titleView
                amountParentLayout = view.constraintLayout
                subtitleView = view.subtitleView
                applyStyledAttributes(t)
            }
        }

        // Recycled only after applyStyledAttributes has read its values, since a recycled
        // TypedArray must not be read again.
        t.recycle()

        amountField?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                commitEnteredAmount()
            }
            // Returning false lets the editor's default Next/Done handling still run after the
            // commit.
            false
        }
        amountParentLayout?.setOnClickListener {
            amountField?.let { view -> ApplicationUtils.showKeyboard(view) }
        }
    }

    /**
     * Rounds to two decimals and notifies only when the stored amount actually changed; the header
     * text is updated but the edit field is not.
     */
    fun setAmount(amount: Double) {
        if (updateAmountIfChanged(amount)) {
            changeListener?.onAmountChanged(currentAmount)
        }
    }

    /**
     * Callers must pass the primitive double class for doubles and the boxed Integer class for
     * ints. Any other class skips both branches but still notifies when asked.
     */
    fun setAmount(amount: Number, clazz: Class<*>, notify: Boolean) {
        if (clazz == Double::class.javaPrimitiveType) {
            // A Number that is not a Double throws ClassCastException here.
            val value = (amount as Double).round("%.2f")
            if (value >= 0 && value != currentAmount) {
                currentAmount = value
                customViewDataModel.header.set(formatNumber(value))
            }
        } else if (clazz == Int::class.javaObjectType) {
            // The int path only rewrites the header and leaves currentAmount unchanged.
            val value = amount.toInt()
            customViewDataModel.header.set(formatNumber(value))
        }
        // Notifies with currentAmount whether or not it changed.
        if (notify) {
            changeListener?.onAmountChanged(currentAmount)
        }
    }

    fun setChangeListener(changeListener: AmountChangeListener, forceUpdate: Boolean = false) {
        this.changeListener = changeListener
        this@CustomAmountView.forceUpdate = forceUpdate
        // Each call adds another text watcher to the field, so repeated calls stack watchers.
        amountField?.let { attachFocusListener(it); attachTextWatcher(it) }
    }

    fun setAmountOutOfRangeListener(amountOutOfRangeListener: OutOfRangeListener) {
        this.amountOutOfRangeListener = amountOutOfRangeListener
    }

    override fun onValueSelected(round: Int) {
        // Replaces every filter on the field, including any declared in the layout.
        amountField?.filters = arrayOf<InputFilter>(DecimalInputFilter(5, round))
    }

    override fun dispatchKeyEventPreIme(event: KeyEvent?): Boolean {
        event?.let {
            // Matches only the key code, so both the down and the up event of one press commit.
            if (it.keyCode == KeyEvent.KEYCODE_BACK) {
                commitEnteredAmount()
            }
        }
        return super.dispatchKeyEventPreIme(event)
    }

    val title: CharSequence?
        get() = titleView?.text

    fun setTitle(title: String) {
        titleView?.text = title
    }

    /**
     * Returns 0.0 when the field is empty or missing, even if currentAmount is nonzero.
     */
    val actualAmount: Double
        get() {
            if (!amountField?.text.isNullOrEmpty()) {
                return currentAmount.round("%.2f")
            } else {
                return 0.0
            }

        }

    /**
     * Throws if amountText holds null (the !!) or text that does not parse as a number.
     */
    val amount: Double
        get() {
            return customViewDataModel.amountText.get()?.let { amountOnUI ->
                if (amountOnUI.isNotEmpty()) {
                    unformatNumber(amountOnUI).toDouble()
                } else {
                    0.0
                }
            }!!
        }

    fun applyStyledAttributes(t: TypedArray) {
        // Styled attribute indexes: 0 is the amount color, 2 the background, 4 the label color.
        backgroundDrawableResId = t.getResourceId(2, R.drawable.value_field_bkg)

        labelColor = t.getResourceId(
            4,
            R.color.grey5_838387
        )

        val amountColor = t.getResourceId(0, R.color.grey7_000000)

        if (backgroundDrawableResId > 0) {
            setBackgroundResource(backgroundDrawableResId)
        }
        titleView?.setTextColor(ContextCompat.getColor(context, labelColor))
        amountField?.setTextColor(ContextCompat.getColor(context, amountColor))
        subtitleView?.setTextColor(ContextCompat.getColor(context, amountColor))
    }

    /**
     * Returns an empty string when valid. Validity is judged from currentAmount, not from the text
     * still being typed, plus a non-empty field.
     */
    fun validateRange(): String {
        if (amountField?.text?.length != 0 && getFirstValue(customViewDataModel)
                .contains(currentAmount)
        ) {
            return ""
        } else {
            return getErrorMessageRange()
        }
    }

    fun attachFocusListener(editText: EditText) {
        editText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // On focus loss the text is unformatted and checked. Empty text resets the display
                // and the amount to 0.0.
                val value = editText.text?.toString()?.let { unformatNumber(it) }
                if (!value.isNullOrEmpty()) {
                    applyEnteredText(value)
                } else {
                    updateAmountDisplay(0.0)
                    currentAmount = 0.0
                }
            }
        }
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        // Commits only while the field has focus, which dispatchKeyEventPreIme does not check.
        if (event?.keyCode == KeyEvent.KEYCODE_BACK && amountField?.hasFocus() == true) {
            commitEnteredAmount()
        }
        return super.onKeyPreIme(keyCode, event)
    }

    fun attachTextWatcher(editText: EditText) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

                enteredText = editText.text?.toString() ?: ""
                // Leading-zero trimming applies only to layout 3.
                if (layoutID == 3) {
                    if (enteredText.startsWith("0")) {
                        trimEnteredText(editText, this)
                    }
                }

                // Text changed while unfocused (for example by setText from code) is committed at
                // once; focused typing waits for focus loss, Next/Done or back unless forceUpdate
                // is set.
                if (!editText.hasFocus() || forceUpdate) {
                    commitEnteredAmount()
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                val decimalSeperator = DecimalFormatSymbols.getInstance().decimalSeparator.toString()
                // Allows the locale's decimal separator only while the text has none, so at most
                // one separator can be typed.
                setKeyListener(decimalSeperator)
                val pair = customViewDataModel.amount.get()
                // Parsed as (pair present and second value 0 and text contains the separator) or
                // (text starts with the separator).
                if (pair != null && getSecondValue(customViewDataModel) == 0 && p0.toString().contains(decimalSeperator) || p0.toString().indexOf(
                        decimalSeperator
                    ) == 0
                ) {
                    // Replaces the text with the integer part of currentAmount. Calling setText
                    // here re-enters this watcher.
                    editText.setText(currentAmount.toInt().toString())
                }
            }
        })
    }

    // Drops leading characters until the second one is a decimal point or fewer than two remain
    fun trimEnteredText(editText: EditText, textWatcher: TextWatcher) {
        // Example: "05" becomes "5"; "0.5" stays as is because its second character is the
        // separator.
        var temp = enteredText
        var flag = true
        while (flag) {
            if (temp.length >= 2 && temp.substring(1, 2).equals(DecimalFormatSymbols.getInstance().decimalSeparator.toString(), true)) {
                flag = false
            } else if (temp.length >= 2) {
                temp = temp.substring(1)
            } else {
                flag = false
            }
        }
        enteredText = temp
        // The watcher is detached around setText so the rewrite does not re-trigger trimming. The
        // cursor is then moved to the end.
        editText.removeTextChangedListener(textWatcher)
        editText.setText(enteredText)
        editText.setSelection(enteredText.length)
        editText.addTextChangedListener(textWatcher)
    }

    fun applyEnteredText(value: String) {
        val textAmount = value.toDouble()
        // Zero is accepted even when it lies outside the range.
        if (textAmount == 0.0 || getFirstValue(customViewDataModel).contains(
                textAmount
            )
        ) {
            updateAmountDisplay(textAmount)
        } else {
            // Example with a range of 50 to 300: 500 shows the dialog and displays 300, while 20
            // displays 50.
            notifyAmountOutOfRange(value)
            if (textAmount > getFirstValue(customViewDataModel).endInclusive) {
                showRangeError(getFirstValue(customViewDataModel).endInclusive)
            } else {
                showRangeError(getFirstValue(customViewDataModel).start)
            }
        }
    }

    /**
     * Negative or unchanged values keep currentAmount, but the field text is always rewritten from
     * it.
     */
    fun updateAmountDisplay(newAmount: Double) {
        if (newAmount >= 0 && newAmount != currentAmount) {
            currentAmount = newAmount
            changeListener?.onAmountChanged(newAmount)
        }
        // When the second value is 0 the amount is shown truncated to an int, so 12.7 displays as
        // 12 while currentAmount stays 12.7.
        if (getSecondValue(customViewDataModel) == 0) {
            amountField?.setText(formatNumber(currentAmount.toInt()))
        } else {
            amountField?.setText(formatNumber(currentAmount))
        }
    }

    /**
     * Returns whether the rounded value was stored. It updates enteredText and the header but not
     * the edit field.
     */
    fun updateAmountIfChanged(newAmount: Double): Boolean {
        val value = newAmount.round("%.2f")
        if (value >= 0 && value != currentAmount) {
            currentAmount = value
            enteredText = formatNumber(value)
            customViewDataModel.header.set(enteredText)
            return true
        } else {
            return false
        }
    }

    /**
     * Passes the raw entered text, and only for layout 2.
     */
    fun notifyAmountOutOfRange(value: String) {
        if (layoutID == 2) {
            amountOutOfRangeListener?.onAmountOutOfRange(value)
        }
    }

    fun showRangeError(newAmount: Double) {
        val range = customViewDataModel.amount.get()?.let { getFirstValue(customViewDataModel) }
        showRangeDialog(range, context?.getString(R.string.amount_range)!!)
        // Shows the dialog first, then clamps the display and amount to the given bound.
        updateAmountDisplay(newAmount)
    }

    fun showRangeDialog(range: ClosedRange<Double>?, errorMessage: String) {
        // The message format takes the range start and end as its two arguments.
        // Only the screen the user is on alerts: a screen that is gone (or kept below another and
        // passed through on the way back) restores and loses its fields unseen.
        val screen = runCatching { FragmentManager.findFragment<Fragment>(this) }.getOrNull()
        if (screen != null && !screen.isResumed) {
            return
        }
        val message = String.format(errorMessage, range?.start, range?.endInclusive)

        dialogNavigator.showMessageDialog(
            -1, message, R.string.ok,
            -1
        )
    }

    /**
     * Empty or never-set enteredText resets the display to the range start instead of parsing.
     */
    fun commitEnteredAmount() {
        if (this::enteredText.isInitialized && enteredText.isNotEmpty()) {
            try {
                val value = unformatNumber(enteredText).toDouble()
                // An unchanged value skips range checks, so a repeated commit of the same text
                // does not reopen the dialog.
                if (value != currentAmount) {
                    if (value > getFirstValue(customViewDataModel).endInclusive) {
                        notifyAmountOutOfRange(enteredText)
                        showRangeError(getFirstValue(customViewDataModel).endInclusive)
                    } else if (value < getFirstValue(customViewDataModel).start) {
                        notifyAmountOutOfRange(enteredText)
                        showRangeError(getFirstValue(customViewDataModel).start)
                    } else {
                        updateAmountDisplay(value)
                    }
                }
                // Parse or selection failures are caught, recorded and otherwise ignored.
                amountField?.setSelection(enteredText.length)
            } catch (ex: Exception) {
                ex.recordThrowable()
            }
        } else {
            updateAmountDisplay(getFirstValue(customViewDataModel).start)
        }
    }

    /**
     * Formats the same range message as the dialog, with the range start and end as arguments.
     */
    private fun getErrorMessageRange(): String {
        val amountRange = getFirstValue(customViewDataModel)
        return String.format(
            context?.getString(R.string.amount_range)!!,
            amountRange.start,
            amountRange.endInclusive
        )
    }

    private fun setKeyListener(decimalSeperator: String) {
        amountField?.let {
            if (it.text.toString().contains(decimalSeperator)) {
                // DigitsKeyListener also sets the field's input type to match the allowed
                // characters.
                it.keyListener = DigitsKeyListener.getInstance("0123456789")
            } else {
                it.keyListener = DigitsKeyListener.getInstance("0123456789$decimalSeperator")
            }
        }
    }

    interface AmountChangeListener {
        /**
         * Receives the newly stored amount, and also the unchanged currentAmount when setAmount is
         * called with notify set.
         */
        fun onAmountChanged(amount: Double)
    }

    interface OutOfRangeListener {
        fun onAmountOutOfRange(value: String)
    }


    /**
     * Called with (5, round), which allows at most five digits before the separator and round
     * digits after it.
     */
    inner class DecimalInputFilter(digitAfterZero: Int, digitBeforeZero: Int) : InputFilter {
        internal var pattern: Pattern


        init {
            val decimalSeperator =
                DecimalFormatSymbols.getInstance().decimalSeparator.toString()
            // Both branches allow an empty string and a lone separator. The match checks the text
            // before the edit, so a separator typed after the fifth digit is refused.
            pattern = if (digitBeforeZero > 0) {
                Pattern.compile(
                    "[0-9]{0," + (digitAfterZero - 1) + "}+((\\" + decimalSeperator + "[0-9]{0," + (digitBeforeZero - 1) + "})?)||(\\" + decimalSeperator + ")?"
                )
            } else {
                Pattern.compile(
                    "[0-9]{0," + (digitAfterZero - 1) + "}+((\\" + decimalSeperator + "[0-9]{0," + digitBeforeZero + "})?)||(\\" + decimalSeperator + ")?"
                )
            }
        }

        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // Only the existing text is checked, and the source is ignored. With round 2, "1.2"
            // matches and accepts a third character, but "1.23" no longer matches and further
            // input is refused. Deletions still work because returning "" keeps the removed range
            // empty.
            val matcher = pattern.matcher(dest)
            return if (!matcher.matches()) "" else null
        }

    }


    companion object {

    }
}
