/*
 * Lets the user enter or edit one growth measurement (weight, height or head size) or a personal
 * weight, either by typing into one or two amount fields or by moving two ruler pickers that hold
 * the whole and fractional parts. Every edit ends in currentValue, which holds the entry in kg for
 * weight or cm for length. Saving sends that value, formatted to two decimals, to the presenter
 * along with the selected day. Values shown to the user go the other way: currentValue is
 * converted to the profile's display unit and split into whole and fraction parts for both pickers
 * and fields. While those parts are set by code, the picker listeners are detached and put back
 * after a delay, so programmatic moves do not feed back into currentValue.
 */
package com.hp.babyplus.baby20.tracking.growth

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.hp.babyplus.baby20.tracking.growth.datamodel.GrowthDataModel
import com.hp.babyplus.baby20.tracking.soothing.manual.ManualTrackerFragment
import com.hp.babyplus.baby20.tracking.soothing.manual.ManualTrackerPresenter
import com.hp.babyplus.baby20.tracking.soothing.manual.SoothingManualView
import com.hp.babyplus.baby20.utils.CustomAmountView
import com.hp.babyplus.baby20.utils.UnitConverter
import com.hp.babyplus.model.GrowthMoment
import com.hp.babyplus.model.Moment
import com.hp.babyplus.model.MyWeightMoment
import com.hp.babyplus.model.TrackerType
import com.kevalpatel2106.rulerpicker.RulerValuePicker
import java.util.LinkedHashMap
import java.util.Locale
import kotlin.Pair
import kotlin.math.roundToInt
import org.joda.time.DateTime
import unnamed.AgeCalculator
import unnamed.AmountTrackerView
import unnamed.BabyPlusAnalyticsTracker
import unnamed.AppConstants
import unnamed.AppSubComponent
import unnamed.BabyDataRepository
import unnamed.BabyPlusLogger
import unnamed.CardDataUtils
import unnamed.ConsentLayoutBinding
import unnamed.DateTimeUtils
import unnamed.GrowthUnitMapper
import unnamed.NumberFormatter
import unnamed.RulerValueListener
import unnamed.TimeFormatter2
import unnamed.TrackerTypeNames
import unnamed.WeightInputState
import unnamed.weightPoundsDefaultValue

/**
 * Manual entry screen for the growth trackers; pound/ounce weights use both amount fields, every
 * other unit uses only the first.
 */
open class GrowthManualFragment : ManualTrackerFragment(), AmountTrackerView {
    /**
     * Null until onViewInflated binds the layout; every use goes through let or ?., so calls made
     * before that do nothing.
     */
    private var binding: ConsentLayoutBinding? = null
    /**
     * The entry in base units: kg for weight, cm for height and head. Filled by convertAndStore,
     * storeChangedValue and populateFromMoment, and read by saving, analytics and the
     * unsaved-changes check.
     */
    var currentValue = 0.0
    lateinit var babyDatabaseManager: BabyDataRepository
    /**
     * Lateinit and read only by buildPercentilePair, so it must be assigned before a cancel
     * triggers trackScreen, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var whoPercentileData: WHOPercentileData
    /**
     * Picker ranges and default value for the current tracker type, assigned in onViewInflated
     * before anything reads them.
     */
    private lateinit var valuePickerProperties: GrowthDataModel.UnitSystem

    lateinit var rangeValueHelper: GrowthUnitMapper
    /**
     * Filled by appSubComponent.inject in createPresenter.
     */
    @javax.inject.Inject lateinit var appContext: Context
    override fun getAmountView(): CustomAmountView? {
        return binding?.amountView
    }

    lateinit var babyPlusAnalytics: BabyPlusAnalyticsTracker



    /**
     * Gives the layout this fragment as its view model and a fresh picker state. The flag passed
     * to dayPicker.j is true only when the display unit is not ounce or pound.
     */
    private fun bindBinding()
    {
        binding?.let {
            it.setViewModel(this)
            it.state = createValuePicker()
            it.dayPicker.j(!unitConverter.isOunceOrPound(getDisplayUnit()))
        }
    }

    /**
     * Capture the profile's length and weight unit strings during initDefaults.
     */
    private var initialHeight: String? = null
    private var initialWeight: String? = null




    /**
     * Selecting a whole value adjusts the fractional picker's range; any change pushes both picker
     * positions into the amount fields.
     */
    private val wholePickerListener = object : RulerValueListener {
        override fun onValueSelected(value: Int) = applyPickerValue(value)

        override fun onValueChanged(value: Int) = submitPickerValues()
    }

    /**
     * Returns the state created by createValuePicker, or null before binding.
     */
    open fun getRulerPicker(): WeightInputState? = binding?.state

    /**
     * Attaches the listeners through the open getters so that any override of them is used.
     */
    private fun restoreListeners() {
        binding?.let {
            it.weekPicker.setListener(getWholeListener())
            it.dayPicker.setListener(getDecimalListener())
        }
    }

    /**
     * Selecting a fractional value may snap it back to the default when the whole part is zero;
     * any change pushes both picker positions into the fields.
     */
    private val decimalPickerListener = object : RulerValueListener {
        override fun onValueSelected(value: Int) = applyDefaultPickerValue(value)

        override fun onValueChanged(value: Int) = submitPickerValues()
    }

    open fun getWholeListener(): RulerValueListener = wholePickerListener

    open fun getDecimalListener(): RulerValueListener = decimalPickerListener


    /**
     * Reports a cancelled entry with the chosen date (or now when no date is set), currentValue
     * formatted with %.2f, and the percentile pair, which is null for tracker types other than the
     * three growth ones.
     */
    private fun trackScreen() {
        val selectedDateMillis = binding?.dateView?.currentDateValue?.get() ?: DateTime()
        val date =
            DateTimeUtils.formatTime(selectedDateMillis.millis, "yyyy-MM-dd")
        val percentileData = buildPercentilePair(currentValue)
        // Gives "Weight Value" for MY_WEIGHT and "Growth Value" for everything else.
        val valueLabel =
            (if (trackerType == TrackerType.MY_WEIGHT) "Weight" else "Growth") + " Value"

        babyPlusAnalytics.trackEventWithPairs(
            "Tracking",
            flow.analyticsTag,
            "Type" to TrackerTypeNames.analyticsName(trackerType),
            "Result" to "Cancelled",
            valueLabel to NumberFormatter.roundToDecimals(currentValue, "%.2f").toString(),
            percentileData,
            "Entry Date" to date
        )

    }

    /**
     * Handles typing in the second field. When that field is visible (pound/ounce mode), both
     * fields are stored together as a pair. Otherwise the typed amount alone is converted from the
     * raw profile unit. The amount, truncated to Int, then goes to dayPicker.i.
     */
    private fun applyAmount2(amount: Double) {
        binding?.let {
            it.amountViewAlt.setAmount(amount)
            if (it.amountViewAlt.visibility == View.VISIBLE) {
                storeChangedValue(Pair(it.amountView.actualAmount, it.amountViewAlt.actualAmount), getDisplayUnit())
            } else {
                convertAndStore(amount)
            }
            it.dayPicker.i(amount.toInt())
        }
    }


    /**
     * Only acts when the selected value is below the default and the whole picker reads 0. For
     * example, with default 5, whole 0 and selection 2, dayPicker.i receives 5; with whole 1,
     * nothing happens.
     */
    private fun applyDefaultPickerValue(value: Int) {
        if (value < valuePickerProperties.defaultValue.toInt()) {
            if (binding?.weekPicker != null && binding?.weekPicker?.currentValue?.toLong() == 0L) {
                binding?.dayPicker?.i(valuePickerProperties.defaultValue.toInt())
            }
        }
    }
    /**
     * Does nothing unless both the picker state and the binding exist.
     */
    private fun applyPickerValue(value: Int) {
        getRulerPicker()?.let { state ->
            binding?.let { updatePickerRanges(it, value, state) }
        }
    }
    /**
     * Picks the fractional picker's range from the selected whole value. Above the whole range
     * end, the whole picker is given the state's whole maximum, rounded. Strictly between start
     * and end, the unit range is restored, or the ounce range is used once the unit range is
     * already in place. Exactly at the end, the profile range wb is used. At 0, the unit range is
     * applied plus the default unless it is -1. A value equal to a nonzero start, or below it,
     * changes nothing.
     */
    private fun updatePickerRanges(b: ConsentLayoutBinding, value: Int, gj1: WeightInputState) {


        // Computed on every call, although only the branch where the value equals the whole range
        // end uses it.
        val wb = rangeValueHelper.getDecimalRangeForProfile((presenter as SoothingManualView).disposables)

        if (value > valuePickerProperties.wholeNumberRange.end
                .toDouble()
        ) {
            b.weekPicker.i(gj1.getWholeNumberPickerMinMax().end.toDouble().roundToInt())
        } else if (value > valuePickerProperties.wholeNumberRange.start
                .toDouble() && value != valuePickerProperties.wholeNumberRange
                .end.toDouble().roundToInt()
        ) {
            // Compares against the picker's original maximum so the unit range is reapplied only
            // when a different range was set before.
            if (b.dayPicker.originalMaxValue.toDouble() != valuePickerProperties.decimalNumberRange
                    .end.toDouble()
            ) {
                setPickerRange(b.dayPicker, valuePickerProperties.decimalNumberRange)
            } else if (b.dayPicker.minValue != AppConstants.ounceRange().start
                    .toDouble().toInt()
            ) {
                setPickerRange(b.dayPicker, AppConstants.ounceRange())
            }
        } else if (value == valuePickerProperties.wholeNumberRange
                .end.toDouble().roundToInt()
        ) {
            setPickerRange(b.dayPicker, wb)
        } else if (value == 0) {
            setPickerRange(b.dayPicker, valuePickerProperties.decimalNumberRange)
            if (valuePickerProperties.defaultValue != -1.0
            ) {
                b.dayPicker.i(valuePickerProperties.defaultValue.toInt())
            }
        }
    }

    /**
     * Rounds both ends to Int, so 0.4..9.6 becomes 0..10. It then requests a layout on the second
     * child of the scroll view's first LinearLayout so the ruler redraws with the new limits; the
     * cast assumes that child is a LinearLayout.
     */
    private fun setPickerRange(picker: RulerValuePicker?, range: ClosedRange<Double>) {
        picker?.setMinMaxValue(range.start.toDouble().roundToInt(), range.endInclusive.toDouble().roundToInt())
        val childAt = picker?.horizontalScrollView?.getChildAt(0)
        if (childAt != null) {
            (childAt as LinearLayout).getChildAt(1).requestLayout()
        }
    }

    /**
     * Builds an insertion-ordered map with the out-of-range amount plus display unit, for example
     * "42" and "kg" become "42kg", and the baby's birthdate formatted as "d MMM yyyy".
     */
    private fun formatAmountReport(amount: String) {
        val valueMap: MutableMap<String, String> = LinkedHashMap()

        var localAmount = amount
        localAmount += getDisplayUnit()

        valueMap[appContext.getString(com.hp.babyapp.R.string.param_value_analytics)] = localAmount
        val ageAtEntry = DateTimeUtils.formatTime(
            babyDatabaseManager.currentBaby.birthdate.toLong(),
            "d MMM yyyy"
        )
        valueMap[appContext.getString(com.hp.babyapp.R.string.param_baby_date_of_birth)] = ageAtEntry
    }


    /**
     * Wires the first field through the inherited bindAmountListener, then the second field, then
     * the out-of-range callback on the first field.
     */
    override fun setupListeners() {
        binding?.let {
            bindAmountListener(it.amountView)
            bindAltAmountListener()
            it.amountView.setAmountOutOfRangeListener(object :
                CustomAmountView.OutOfRangeListener {
                override fun onAmountOutOfRange(amount: String) {
                    formatAmountReport(amount)
                }
            })
        }
    }

    /**
     * A change in the second field updates the stored value first, then re-evaluates the form, so
     * hasUnsavedChanges sees the new value.
     */
    private fun bindAltAmountListener() {
        binding?.let {
            it.amountViewAlt?.setChangeListener(object :
                CustomAmountView.AmountChangeListener {
                override fun onAmountChanged(amount: Double) {
                    applyAmount2(amount)
                    onFormChanged()
                }
            })
        }
    }

    /**
     * Writes a whole/fraction pair into the fields. For units other than pounds and ounces, the
     * parts are joined as "part1.part2" into one number in the first field, the second field is
     * hidden, and the value is converted from the raw unit. For pounds and ounces, part1 fills the
     * first field and part2 the second field, and the pair is converted together.
     */
    private fun setAmountAndUnit(doClear: Boolean, unit: String?, part1: String, part2: String, convertedValue: Double) {

        binding?.let { binding ->

            val cm = binding.amountView.findViewById<TextView>(com.hp.babyapp.R.id.amountTitleText)
            val inchAlt = binding.amountViewAlt.findViewById<TextView>(com.hp.babyapp.R.id.amountTitleText)

            // A null unit is treated as "", which takes the single-field branch unless
            // isOunceOrPound accepts "".
            if (!unitConverter.isOunceOrPound(unit ?: "")) {
                // For example, parts "7" and "5" give the text "7.5", so 7.5 is shown and stored.
                val value =
                    NumberFormatter.roundToDecimals("$part1.$part2".toDouble(), "%.2f")

                cm?.visibility = View.VISIBLE
                binding.amountViewAlt.visibility = View.GONE
                inchAlt?.visibility = View.GONE
                binding.amountView.setAmount(value, Double::class.java, doClear)
                binding.amountView.customViewDataModel.unitLabel().set(unit)

                convertAndStore(value)
                // The submit caption is enabled only for a positive typed value; 0 or negative
                // keeps it disabled.
                binding.captionText.isEnabled = value > 0
            } else {
                cm?.visibility = View.VISIBLE
                binding.amountViewAlt.visibility = View.VISIBLE
                inchAlt?.visibility = View.VISIBLE
                binding.amountView.customViewDataModel.unitLabel().set(unit)
                val lbs = part1.toDouble()
                var ozs = part2.toDouble()

                // An ounce part of exactly 1 is replaced by stepSize(convertedValue), which is 1
                // or 10 depending on the pound fraction of the base value.
                if (part2.toInt() == 1)
                {
                    ozs = stepSize(
                        convertedValue
                    ).toDouble()
                }

                binding.amountView.setAmount(lbs, Double::class.java, doClear)
                binding.amountViewAlt.setAmount(ozs, Double::class.java, doClear)
                binding.amountViewAlt.customViewDataModel.unitLabel().set(
                        appContext.getString(com.hp.babyapp.R.string.oz)
                )

                // Stored before the caption check below, so that check reads the updated
                // currentValue.
                storeChangedValue((lbs to ozs),  unit ?: "")

                binding.captionText.isEnabled = currentValue > 0
            }
        }
    }

    /**
     * Converts the kg value to pounds and looks only at the fraction: 7.5 lb gives remainder 0.5,
     * so 10; 7.05 lb gives 0.05, so 1. A negative value has a negative remainder and gives 1.
     */
    private fun stepSize(value: Double): Int {
        val pound = unitConverter.convertUnit(
            UnitConverter.Units.KG.constantUnit,
            UnitConverter.Units.LB.constantUnit,
            value
        )
        val remainder = pound - pound.toInt()
        return if (remainder > 0.0625) 10 else 1 // 0.0625 lb is one ounce
    }

    /**
     * A moment in the arguments means editing; otherwise the screen adds a new entry. Flow must be
     * set before initDefaults, which branches on it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The as Moment? casts keep a missing argument as null but throw ClassCastException for
        // any other stored type.
        moment = arguments?.getSerializable("KEY_MOMENT") as Moment?
        oldMoment = arguments?.getSerializable("KEY_OLD_MOMENT") as Moment?
        flow = if (moment == null) ManualTrackerFragment.Flow.ADD else ManualTrackerFragment.Flow.EDIT
        syncFragmentState()
        initDefaults()
    }



    /**
     * Maps a base-unit value to the display unit selected by the lowercased unit key. For kg and
     * cm the value passes through, with null giving 0. Pounds and stone go through
     * toDisplayWeight. Inches are converted from cm and formatted with %.2f. A null or unknown
     * unit gives 0. The return type is Number because the pass-through branch can yield the Int 0.
     */
    open fun convertForUnit(value: Double?, unit: String?): Number {
        var defaultValue: Number = 0
        when (unit?.lowercase(Locale.ROOT)) {
            GrowthDataModel.UnitSystem.WEIGHT_KG.unitSystem -> {
                defaultValue = value ?: 0
            }
            GrowthDataModel.UnitSystem.WEIGHT_POUNDS.unitSystem, GrowthDataModel.UnitSystem.WEIGHT_ST.unitSystem -> {
                defaultValue = toDisplayWeight(value)
            }
            GrowthDataModel.UnitSystem.HEIGHT_CM.unitSystem, GrowthDataModel.UnitSystem.HEAD_CIRCUMFERENCE_CM.unitSystem -> {
                defaultValue = value ?: 0
            }
            GrowthDataModel.UnitSystem.HEIGHT_INCHES.unitSystem, GrowthDataModel.UnitSystem.HEAD_CIRCUMFERENCE_INCHES.unitSystem -> {
                defaultValue = NumberFormatter.roundToDecimals(
                    unitConverter.convertUnit(
                        GrowthDataModel.UnitSystem.HEIGHT_CM.unitSystem,
                        GrowthDataModel.UnitSystem.HEIGHT_INCHES.unitSystem,
                        value ?: 0.0
                    ),
                    "%.2f"
                )
            }
            else -> {

                defaultValue = 0
            }
        }
        return defaultValue

    }


    /**
     * Converts kg to pounds, formats the result with %.2f, then lets roundPoundOunces adjust it to
     * the pound/ounce grid; a null input converts 0.0.
     */
    fun toDisplayWeight(value: Double?): Double {
        val rounded= NumberFormatter.roundToDecimals(
            unitConverter.convertWeight(
                GrowthDataModel.UnitSystem.WEIGHT_KG.unitSystem,
                GrowthDataModel.UnitSystem.WEIGHT_POUNDS.unitSystem,
                value ?: 0.0
            ),
            "%.2f"
        )
        return unitConverter.roundPoundOunces(rounded)
    }

    override fun getLayoutId(): Int {
        return com.hp.babyapp.R.layout.layout_manual_growth_my_weight
    }

    /**
     * The mapper and unit system are created before bindBinding, because createValuePicker reads
     * valuePickerProperties' ranges. executePendingBindings applies the bound state to the views
     * immediately instead of at the next frame.
     */
    override fun onViewInflated(inflatedView: View) {
        val context = inflatedView.context
        rangeValueHelper = GrowthUnitMapper(context, trackerType, presenter as ManualTrackerPresenter)
        valuePickerProperties = rangeValueHelper.getUnitSystemFor(trackerType)
        binding = DataBindingUtil.bind(inflatedView)

        binding?.let {
            bindBinding()
            it.executePendingBindings()
        }
    }

    /**
     * The state is built from the current display unit and the unit system's whole and fractional
     * ranges.
     */
    private fun createValuePicker(): WeightInputState {
        val unitObs = ObservableField(getDisplayUnit())

        val picker = WeightInputState(requireContext(), unitObs)

        picker.setWholeNumberPickerMinMax(valuePickerProperties.wholeNumberRange)
        picker.setDecimalNumberPickerMinMax(valuePickerProperties.decimalNumberRange)
        return picker
    }

    /**
     * Profile unit as stored, without display mapping. Weight and every non-growth type use the
     * weight unit, height and head use the length unit, and a null unit becomes "".
     */
    open fun getRawUnit() : String {

        val lx = (presenter as SoothingManualView).disposables

        return when (trackerType) {
            TrackerType.GROWTH_WEIGHT -> lx.weightUnit ?: ""
            TrackerType.GROWTH_HEIGHT -> lx.lengthUnit ?: ""
            TrackerType.GROWTH_HEAD -> lx.lengthUnit ?: ""
            else -> lx.weightUnit ?: ""
        }
    }

    /**
     * Display unit for labels and conversions. For weight, a profile in stone is shown as lb.
     * Height and head fall back to cm when no length unit is set. Every other type, MY_WEIGHT
     * included, gets "", so the unit checks and labels that depend on it see an empty unit.
     */
    open fun getDisplayUnit() : String{

        val lx = (presenter as SoothingManualView).disposables


        return when (trackerType) {
            TrackerType.GROWTH_WEIGHT -> {
                val v1 = appContext.getString(com.hp.babyapp.R.string.lb)
                var unit = unitConverter.toDisplayUnit(lx.weightUnit ?: "")
                if (unit == v1 || unit == appContext.getString(com.hp.babyapp.R.string.st)) {
                    unit = v1
                }
                unit
            }
            TrackerType.GROWTH_HEIGHT -> unitConverter.toDisplayUnit(lx.lengthUnit ?: UnitConverter.Units.CM.constantUnit)
            TrackerType.GROWTH_HEAD -> unitConverter.toDisplayUnit(lx.lengthUnit ?: UnitConverter.Units.CM.constantUnit)
            else -> ""
        }
    }



    /**
     * For the three growth types, asks whoPercentileData whether the base-unit value lies within
     * the percentile for the baby's gender and computed age, passing the base unit and the profile
     * unit. The answer is returned as text under "Within Percentile"; every other type gives null.
     */
    fun buildPercentilePair(value: Double): Pair<String, String>? {
        val userBaby = babyDatabaseManager.currentBaby

        val pair: Pair<String, String>? = when (trackerType) {
            TrackerType.GROWTH_WEIGHT -> {
                val helper = whoPercentileData
                val boolResult = helper.isWithinPercentile(
                    trackerType,
                    value,
                    userBaby.gender,
                    AgeCalculator.calculateAge(userBaby),
                    UnitConverter.Units.KG.constantUnit,
                    babyDatabaseManager.babyProfile.weightUnit
                )
                "Within Percentile" to CardDataUtils.booleanToText(boolResult)
            }
            TrackerType.GROWTH_HEIGHT -> {
                val helper = whoPercentileData
                val boolResult = helper.isWithinPercentile(
                    trackerType,
                    value,
                    userBaby.gender,
                    AgeCalculator.calculateAge(userBaby),
                    UnitConverter.Units.CM.constantUnit,
                    babyDatabaseManager.babyProfile.lengthUnit
                )
                "Within Percentile" to CardDataUtils.booleanToText(boolResult)
            }
            TrackerType.GROWTH_HEAD -> {
                val helper = whoPercentileData
                val boolResult = helper.isWithinPercentile(
                    trackerType,
                    value,
                    userBaby.gender,
                    AgeCalculator.calculateAge(userBaby),
                    UnitConverter.Units.CM.constantUnit,
                    babyDatabaseManager.babyProfile.lengthUnit
                )
                "Within Percentile" to CardDataUtils.booleanToText(boolResult)
            }
            else -> null
        }

        return pair
    }

    /**
     * Stamps the tracker type onto the moment before asking the presenter to remove it; with no
     * moment, nothing happens.
     */
    override fun onDeleteMomentRequested() {
        moment?.let {
            it.trackerType = trackerType.trackerType
            (presenter as SoothingManualView).removeMoment(it)
        }
    }

    /** The caption under the amount (the entry's submit text, enabled once a value is set) was tapped. */
    override fun refresh() = onSubmit()

    /**
     * Open so subclasses can change what submitting does; here it saves directly.
     */
    open fun onSubmit() {
        saveMoment()
    }

    /**
     * The date counts as changed when the moment's start differs from the selected date's millis;
     * with no moment and no binding, both are null and nothing counts as changed. Values are
     * compared exactly, using the %.2f-formatted currentValue against the stored field for the
     * tracker type.
     */
    override fun hasUnsavedChanges(): Boolean {
        val typedValue :Double = roundedValue
        val startDate: Long? = moment?.startdate
        val momentDate: Long? = binding?.dateView?.currentDateValue?.get()?.millis
        val isDateChanged = startDate != momentDate
        var isValueChanged = false
        if (moment is GrowthMoment) {
            val selectedMoment = moment as GrowthMoment
            isValueChanged =
                when (trackerType) {
                    TrackerType.GROWTH_WEIGHT -> selectedMoment.weight != typedValue
                    TrackerType.GROWTH_HEIGHT -> selectedMoment.height != typedValue
                    TrackerType.GROWTH_HEAD -> selectedMoment.head != typedValue
                    else -> false
                }

        } else if (moment is MyWeightMoment) {
            val selectedMoment = moment as MyWeightMoment
            isValueChanged = selectedMoment.weight != typedValue
        }
        return isDateChanged || isValueChanged

    }


    /**
     * Converts a single typed amount from the raw profile unit to kg or cm. Other tracker types
     * only log and leave currentValue as it was.
     */
    open fun convertAndStore(amount: Double) {
        val units = getRawUnit()
        when (trackerType) {
            TrackerType.GROWTH_WEIGHT -> currentValue = unitConverter.convertUnit(
                units,
                UnitConverter.Units.KG.constantUnit,
                amount
            )
            TrackerType.GROWTH_HEIGHT, TrackerType.GROWTH_HEAD -> currentValue = unitConverter.convertUnit(
                units,
                UnitConverter.Units.CM.constantUnit,
                amount
            )
            else -> BabyPlusLogger.debug(
                GrowthManualFragment::class.java.simpleName,
                "Invalid trackerType"
            )
        }
    }

    /**
     * Requires the date view to hold a date, since !! throws otherwise. A momentId of 0 marks a
     * new entry; an existing moment's id makes this an update.
     */
    open fun saveMoment() {
        (presenter as SoothingManualView).saveAmountEntry(
            trackerType,
            dateMillis!!,
            roundedValue,
            moment?.momentId ?: 0L
        )
    }

    /**
     * The cancel is reported before the base class handles it, while the form still holds the
     * entered values.
     */
    override fun onCancelled() : Boolean {
        trackScreen()
        return super.onCancelled()
    }

    /**
     * The unit argument only selects the branch. Conversion always starts from getDisplayUnit: a
     * pound/ounce pair goes through convertSplitAmount to kg, any other weight uses only the first
     * number, and height and head convert the first number to cm.
     */
    open fun storeChangedValue(
        changedValue: Pair<Double, Double>,
        unit: String
    ) {
        val units = getDisplayUnit()
        when (trackerType) {
            TrackerType.GROWTH_WEIGHT -> currentValue =
                if (unitConverter.isOunceOrPound(unit)) {
                    unitConverter.convertSplitAmount(
                        getDisplayUnit(),
                        appContext.getString(com.hp.babyapp.R.string.kg),
                        changedValue.first,
                        changedValue.second
                    )
                } else {
                    unitConverter.convertUnit(
                        units,
                        appContext.getString(
                            com.hp.babyapp.R.string.kg
                        ),
                        changedValue.first
                    )
                }
            TrackerType.GROWTH_HEIGHT, TrackerType.GROWTH_HEAD -> currentValue = unitConverter.convertUnit(
                units,
                appContext.getString(
                    com.hp.babyapp.R.string.cm
                ),
                changedValue.first
            )
            else -> BabyPlusLogger.debug(
                GrowthManualFragment::class.java.simpleName,
                "Invalid trackerType"
            )
        }
    }

    /**
     * Start of the selected day in millis, so any time of day on the date view is dropped; null
     * without a binding or date.
     */
    val dateMillis: Long?
        get() {
            return binding?.dateView?.currentDateValue?.get()?.withTimeAtStartOfDay()?.millis
        }

    /**
     * currentValue formatted with %.2f; this is the number that is saved and compared.
     */
    val roundedValue: Double
        get() {
            return  NumberFormatter.roundToDecimals(currentValue, "%.2f")
        }

    /**
     * Handles typing in the first field after the base class processes it. In pound/ounce mode,
     * the pounds pair with the current ounces and the whole picker gets the amount as Int.
     * Otherwise the amount is converted and split across both pickers.
     */
    override fun applyAmount(amount: Double) {
        super.applyAmount(amount)
        binding?.let { b ->
            if (b.amountViewAlt.visibility == View.VISIBLE) {
                storeChangedValue(
                    (amount to b.amountViewAlt.actualAmount),
                    getDisplayUnit()
                )
            } else {
                convertAndStore(amount)
            }
            if (b.amountViewAlt.visibility == View.VISIBLE) {
                b.weekPicker.i(amount.toInt())
            } else {
                setPickerValues(amount)
            }
            b.captionText.isEnabled = amount > 0
        }
    }
    /**
     * Listeners are removed first so the programmatic picker moves do not call submitPickerValues
     * or change ranges. They are put back 1500 ms later, posted on the whole picker's scroll view,
     * reading the binding again at that point.
     */
    private fun setPickerValueDelayed(convertedValue: Double) {

        binding?.let {
            it.weekPicker.setListener(null)
            it.dayPicker.setListener(null)

            setPickerValues(convertedValue)

            it.weekPicker.horizontalScrollView.postDelayed({
                binding?.weekPicker?.setListener(getWholeListener())
                binding?.dayPicker?.setListener(getDecimalListener())
            }, 1500)
        }

    }
    /**
     * Formats with %.2f and splits on "." into whole and fraction, so 7.5 becomes "7" and "50".
     * When the first field has focus and the fraction text has one digit below 10, it is
     * multiplied by 10, so "5" becomes 50.
     */
    private fun setPickerValues(convertedValue: Double) {
        val values =
            NumberFormatter.formatDecimal(convertedValue, "%.2f").split(".")
        val fractionPart = values[1]
        binding?.apply {
            weekPicker.i(values[0].toInt())
            if (amountView.hasFocus() && fractionPart.length < 2 && (fractionPart.toInt() < 10)) {
                dayPicker.i((fractionPart.toInt() * 10))
            } else {
                dayPicker.i(fractionPart.toInt())
            }
        }

    }

    /**
     * Order matters: the field formats and labels are set before values, date changes re-run
     * onFormChanged, and the field listeners are attached last. In EDIT flow, picker listeners are
     * not restored here; onResume reattaches them through setPickerValueDelayed.
     */
    override fun initDefaults() {
        super.initDefaults()
        setupRangeFields()

        binding?.let { b ->
            b.amountViewAlt.customViewDataModel.amountFormat().set(Pair(valuePickerProperties.decimalNumberRange, 0))

            b.amountView.customViewDataModel.unitLabel().set("")
            b.amountViewAlt.customViewDataModel.unitLabel().set("")
            b.dateView.currentDateValue.addOnPropertyChangedCallback(
                object : Observable.OnPropertyChangedCallback() {
                    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                        onFormChanged()
                    }
                }
            )
        }

        initialHeight = (presenter as SoothingManualView).disposables.lengthUnit.toString()
        initialWeight = (presenter as SoothingManualView).disposables.weightUnit.toString()

        // Because of &&, hasExistingMoment runs only when adding. When it finds a latest entry
        // with a value, that entry fills the form and the default amount and picker listeners are
        // skipped.
        if (flow == ManualTrackerFragment.Flow.ADD && !hasExistingMoment()) {
            applyDefaultAmount(getDisplayUnit())
            restoreListeners()
        }

        setupListeners()

    }

    /**
     * Only the edit flow changes the caption and icon: the caption is disabled unless something
     * changed, and then the toolbar shows ic_close. Adding always resets the icon to 0 and leaves
     * the caption alone.
     */
    override fun onFormChanged() {
        var icon = 0

        if (flow == ManualTrackerFragment.Flow.EDIT) {
            binding?.captionText?.isEnabled = false

            if (hasUnsavedChanges()) {
                binding?.captionText?.isEnabled = true
                icon = com.hp.babyapp.R.drawable.ic_close
            }
        }

        screenNavigator.setToolbarActionIcon(icon)
    }

    /**
     * Only applies to a pound/ounce display for growth weight. The ounce field gets
     * weightPoundsDefaultValue as Int, and the same number goes to dayPicker.i.
     */
    private fun applyDefaultAmount(displayUnit: String) {
        if (unitConverter.isOunceOrPound(displayUnit) && trackerType != TrackerType.MY_WEIGHT) {

            val amount: Int = weightPoundsDefaultValue.toInt()
            binding?.let {
                it.amountViewAlt.setAmount(amount, Int::class.javaObjectType, false)
                it.dayPicker.i(amount)
            }

        }
    }
    /**
     * The first field's format pairs the whole range with 0 when the display unit equals the lb
     * string, and with 2 for every other unit.
     */
    private fun setupRangeFields() {
        binding?.let {
            if (getDisplayUnit() == appContext.getString(com.hp.babyapp.R.string.lb)) {
                it.amountView.customViewDataModel.amountFormat().set(Pair(valuePickerProperties.wholeNumberRange, 0))
            } else {
                it.amountView.customViewDataModel.amountFormat().set(Pair(valuePickerProperties.wholeNumberRange, 2))
            }
        }
    }

    /**
     * Loads the latest moment of this tracker type and fills the form when it holds a value.
     */
    private fun hasExistingMoment(): Boolean {
        // Searches the whole time span for this tracker type; a null result becomes false, which
        // fails both type checks and returns false. A MyWeightMoment fills the form but still
        // returns false, so the default path in initDefaults also runs.
        val existingMoment = (babyDatabaseManager.getLatestMomentOfTypes(listOf(trackerType), 0L, Long.MAX_VALUE) ?: false)
        if (existingMoment !is GrowthMoment) {
            if (existingMoment is MyWeightMoment) {
                saveIfPresent(existingMoment.weight, existingMoment)
            }
            return false
        }
        return when (trackerType) {
            TrackerType.GROWTH_WEIGHT -> saveIfPresent(existingMoment.weight, existingMoment)
            TrackerType.GROWTH_HEIGHT -> saveIfPresent(existingMoment.height, existingMoment)
            TrackerType.GROWTH_HEAD -> saveIfPresent(existingMoment.head, existingMoment)
            else -> false
        }
    }

    /**
     * Fills the form from the moment only when the value is non-null, and reports whether it did.
     */
    private fun saveIfPresent(
        value: Double?,
        moment: Moment,
    ): Boolean {
        var doEdit = false
        value?.also {
            doEdit = true
            populateFromMoment(moment)
        }
        return doEdit
    }

    /**
     * The date is first reset to now and replaced by the moment's date only in EDIT flow, which
     * also shows the delete icon. The caption starts disabled. Growth moments load the field for
     * the tracker type into currentValue, with null giving 0.0, and convert it through
     * convertForUnit. MyWeight moments use convertWeight from kg, and the result is rounded to
     * pounds and ounces only when the target is pounds.
     */
    override fun populateFromMoment(momentToEdit: Moment) {
        val sourceDate = DateTime(momentToEdit.startdate)

        binding?.let { b ->
            b.dateView.currentDateValue.set(DateTime.now())

            if (flow == ManualTrackerFragment.Flow.EDIT) {
                b.dateView.currentDateValue.set(sourceDate)
                screenNavigator.setToolbarActionIcon(com.hp.babyapp.R.drawable.ic_delete)
            }
            b.captionText.isEnabled = false
        }

        // Constant-unit key of the display unit, used as the lookup key in convertForUnit and as
        // the convertWeight target.
        val typedValue = unitConverter.toConstantUnit(getDisplayUnit())

        if (momentToEdit is GrowthMoment) {
            when (trackerType) {
                TrackerType.GROWTH_WEIGHT -> {
                    val weight: Double? = momentToEdit.weight
                    currentValue = weight ?: 0.0

                    applyConvertedValue(convertForUnit(currentValue, typedValue), currentValue)
                }
                TrackerType.GROWTH_HEIGHT -> {
                    val height: Double? = momentToEdit.height
                    currentValue = height ?: 0.0

                    applyConvertedValue(convertForUnit(currentValue, typedValue), currentValue)
                }
                TrackerType.GROWTH_HEAD -> {
                    val head: Double? = momentToEdit.head
                    currentValue = head ?: 0.0

                    applyConvertedValue(convertForUnit(currentValue, typedValue), currentValue)
                }
                else -> BabyPlusLogger.debug(
                    GrowthManualFragment::class.java.simpleName,
                    "Invalid trackerType"
                )
            }
        } else if (momentToEdit is MyWeightMoment) {
            currentValue = momentToEdit.weight
            val convertedValue: Double = unitConverter.convertWeight(
                UnitConverter.Units.KG.constantUnit,
                typedValue,
                currentValue
            )

            applyConvertedValue(
                if (typedValue == GrowthDataModel.UnitSystem.WEIGHT_POUNDS.unitSystem) unitConverter.roundPoundOunces(
                    convertedValue
                ) else convertedValue, currentValue
            )

        }
    }

    /**
     * Splits the %.2f text of the display value into whole and fraction, so 7.5 becomes "7" and
     * "50". The pickers are then set with their listeners paused, and the fields are filled
     * through setAmountAndUnit, with the base value passed along for the ounce step.
     */
    fun applyConvertedValue(convertedValue: Number, currentValue: Double) {

        val values = NumberFormatter.formatDecimal(convertedValue, "%.2f").split(".")

        val sourceValue = convertedValue.toDouble()
        //Setting up the picker with the values obtained..

        setPickerValueDelayed(sourceValue)
        setAmountFromParts(getDisplayUnit(), false, values[0].toLong(), values[1].toLong(), currentValue)
    }

    /**
     * Both numeric parts are formatted by TimeFormatter2 before being joined or read back as
     * numbers.
     */
    fun setAmountFromParts(unit: String?, doClear: Boolean, part1: Long, part2: Long, convertedValue: Double){
        setAmountAndUnit(doClear, unit, TimeFormatter2.format(part1), TimeFormatter2.format(part2), convertedValue)
    }
    /**
     * Reads both picker positions, with 0 for a missing value, and pushes them into the fields,
     * which also updates currentValue. It passes the previous currentValue for the ounce step,
     * then re-evaluates the form.
     */
    private fun submitPickerValues() {
        if (binding?.weekPicker != null && binding?.dayPicker != null) {
            val unit = getDisplayUnit()
            val part1 = binding?.weekPicker?.currentValue?.toLong() ?: 0L
            val part2 = binding?.dayPicker?.currentValue?.toLong() ?: 0L
            val convertedValue = currentValue

            setAmountFromParts(
                unit,
                false,
                part1,
                part2,
                convertedValue
            )

            onFormChanged()
        }
    }

    /**
     * Injection comes first so appContext and the other injected members exist before the
     * presenter is used.
     */
    override fun createPresenter(appSubComponent: AppSubComponent): SoothingManualView {

        appSubComponent.inject(this)
        presenter= appSubComponent.manualTrackerPresenter()

        return presenter as SoothingManualView

    }

    /**
     * When editing, the pickers are re-synced from currentValue on each resume, with listeners
     * paused, and the unit labels are reset. The second field is labelled oz only for pound/ounce
     * units.
     */
    override fun onResume() {
        super.onResume()
        if (flow == ManualTrackerFragment.Flow.EDIT) {
            val typedValue = unitConverter.toConstantUnit(getDisplayUnit())
            val convertedValue: Number = convertForUnit(currentValue, typedValue)
            val sourceValue = convertedValue.toDouble()

            //Setting up the picker with the values obtained..
            setPickerValueDelayed(sourceValue)
            binding?.let { b ->
                if (unitConverter.isOunceOrPound(typedValue)) {
                    b.amountView.customViewDataModel.unitLabel().set(typedValue)
                    b.amountViewAlt.customViewDataModel.unitLabel().set(appContext.getString(com.hp.babyapp.R.string.oz))
                } else {
                    b.amountView.customViewDataModel.unitLabel().set(typedValue)
                }
            }
        }
    }

   companion object {

       /**
        * Adds the previous moment under the key onViewCreated reads; it is omitted when null.
        */
       fun createArgsWithOldMoment(oldMoment: Moment?, moment: Moment?, trackerType: TrackerType): Bundle {
           val bundle = createArgs(moment, trackerType)
           if (oldMoment != null) {
               bundle.putSerializable("KEY_OLD_MOMENT", oldMoment)
           }
           return bundle
       }

       /**
        * The moment is stored only when present, so onViewCreated reads null and chooses ADD. The
        * tracker type is always stored, even when null.
        */
       fun createArgs(moment: Moment?, type: TrackerType?): Bundle {
           val bundle = Bundle()
           if (moment != null) {
               bundle.putSerializable("KEY_MOMENT", moment)
           }
           bundle.putSerializable("TRACKER_TYPE", type)
           return bundle
       }

       /**
        * Creates a plain instance with no previous moment.
        */
       fun newInstance(moment: Moment?, trackerType: TrackerType): GrowthManualFragment {
           val fragment = GrowthManualFragment()
           fragment.arguments = createArgs(moment, trackerType)
           return fragment
       }
    }


}
