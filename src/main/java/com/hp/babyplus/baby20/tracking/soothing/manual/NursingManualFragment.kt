/*
 * Lets a user enter or edit a manual breast-feeding record, either nursing durations in minutes
 * per breast or expressed amounts per breast in a liquid unit, chosen by the tracker type passed
 * in the arguments. Per-side values live in the TrackerDetails view model and are mirrored in
 * fields used by analytics and the value picker. Side taps open a picker (nursing) or the side's
 * amount view (expressing), and every change flows through setSideDuration or setSideAmount, then
 * updates totals, the session times and the save button. saveEntry converts the values to
 * milliseconds or millilitres before handing them to saveNursingSession.
 */
package com.hp.babyplus.baby20.tracking.soothing.manual

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.ToggleButton

import androidx.databinding.ObservableField

import com.hp.babyapp.R
import com.hp.babyplus.baby20.utils.CustomAmountView
import com.hp.babyplus.baby20.utils.CustomDateTimeView
import com.hp.babyplus.baby20.utils.UnitConverter
import com.hp.babyplus.baby20.utils.ValuePickerDialog
import com.hp.babyplus.baby20.utils.ValuePickerType
import com.hp.babyplus.model.ExpressingMoment
import com.hp.babyplus.model.Moment
import com.hp.babyplus.model.NursingFeedMoment
import com.hp.babyplus.model.NursingSide
import com.hp.babyplus.model.TrackerType

import javax.inject.Inject

import kotlin.Pair

import org.joda.time.DateTime

import unnamed.BabyPlusLogger
import unnamed.AppSubComponent
import unnamed.TrackerDetails
import unnamed.LayoutManualNursingBinding
import unnamed.TrackerTypeNames
import unnamed.NumberFormatter
import unnamed.TimeFormatter
import unnamed.UnitPairs
import unnamed.DateTimeUtils
import unnamed.NursingSideListener
import unnamed.AppConstants
import unnamed.DateTimeHelper
import unnamed.BabyPlusAnalyticsTracker
import unnamed.CardDataUtils
import androidx.databinding.DataBindingUtil

/**
 * Depends on the base class for flow, trackerType, moment, noteField, unitConverter, presenter and
 * screenNavigator; onViewInflated must run before binding-dependent methods do anything, because
 * they are all no-ops while binding is null.
 */
class NursingManualFragment : ManualTrackerFragment(), ValuePickerDialog.ValuePickerListener, NursingSideListener {

    /**
     * Filled by appSubComponent.inject in createPresenter; reading it before that throws because
     * it is lateinit.
     */
    @Inject
    lateinit var babyPlusAnalytics: BabyPlusAnalyticsTracker

    /**
     * Set in onViewInflated and cleared in onDestroy, so every use goes through a null check.
     */
    private var binding: LayoutManualNursingBinding? = null

    /**
     * Holds the left and right values, unit pair, unit name, labels and the listener set in
     * onStart; shared with the layout through setViewModel.
     */
    private val viewModel = TrackerDetails(ObservableField(0))

    /**
     * Expressed amounts in the unit shown, kept in step with the view model by setSideAmount and
     * read only by addAnalyticsEvent.
     */
    private var leftExpressionAmount = 0.0
    private var rightExpressionAmount = 0.0

    /**
     * Whole minutes per side, written by updateSideDuration (the picked value truncated, so 7.9
     * becomes 7) and read by analytics and the value picker.
     */
    private var leftDuration = 0
    private var rightDuration = 0

    /**
     * Side of the last toggle tap; onValuePicked applies the picked value to this side, so the
     * picker must be opened through onNursingSideSelected.
     */
    private var currentSide = NursingSide.LEFT

    /**
     * Builds one Tracking event; pairs that stay null for a tracker type, such as Starting Breast
     * for expressing, are passed through as null.
     */
    private fun addAnalyticsEvent(result: String) {
        val typeHeader = Pair("Type", TrackerTypeNames.analyticsName(trackerType))
        var leftDurationVal: Pair<String, String>? = null
        var rightDurationVal: Pair<String, String>? = null
        var startingBreast: Pair<String, String>? = null
        when (trackerType) {
            TrackerType.NURSING_FEED -> {
                // The label is localized, so it is matched against the same string resources to
                // report a fixed English value; an empty or unmatched label is sent as an empty
                // string.
                val viewModelLabel = viewModel.startingBreastLabel().get()
                val breastVal = when (viewModelLabel.toString()) {
                    getString(R.string.nursing_left) -> "Left"
                    getString(R.string.nursing_right) -> "Right"
                    else -> ""
                }
                // Durations are sent in seconds, so a 12-minute left side is reported as "720".
                leftDurationVal = Pair("Left Duration", toSeconds(leftDuration).toString())
                rightDurationVal = Pair("Right Duration", toSeconds(rightDuration).toString())
                startingBreast = Pair("Starting Breast", breastVal)
            }
            else -> {
                // Expressed amounts are reported in ml whatever unit is shown. They are converted
                // from the unit currently shown.
                val baseUnit = getUnits().constantUnit
                val leftAmountMl = unitConverter.convert(
                        baseUnit,
                        UnitConverter.Units.ML.constantUnit,
                        leftExpressionAmount)
                val rightAmountMl = unitConverter.convert(
                        baseUnit,
                        UnitConverter.Units.ML.constantUnit,
                        rightExpressionAmount)
                leftDurationVal = Pair("Left Expression", leftAmountMl.toString())
                rightDurationVal = Pair("Right Expression", rightAmountMl.toString())
            }
        }

        // No event is sent when the view is gone, since the entry date is read from the bound time
        // view.
        binding?.let {
            val noteVal = Pair("Note", CardDataUtils.booleanToText(!noteField.get().isNullOrBlank()))

            // The endTime view holds the session start in this layout, so the entry date is the
            // start day.
            val entryDate = DateTimeUtils.formatTime(it.endTime.dateTime.millis, "yyyy-MM-dd")
            val entryDateVal = Pair("Entry Date", entryDate)

            babyPlusAnalytics.trackEvent(
                    "Tracking",
                    flow.analyticsTag, typeHeader, Pair("Result", result), leftDurationVal, rightDurationVal,
                    noteVal, entryDateVal, startingBreast)
        }
    }

    /**
     * Seeds the form for the current flow; amounts and durations go through setSideAmount or
     * setSideDuration so labels, totals and times are refreshed the same way as user input.
     */
    override fun initDefaults() {
        super.initDefaults()
        when (flow) {
            ManualTrackerFragment.Flow.ADD -> {
                when (trackerType) {
                    TrackerType.EXPRESSING -> {
                        viewModel.instructions().set(getString(R.string.select_the_breast_you_expressed_from))

                        // The unit pair is set before the zero amounts so updateTotalLabel formats
                        // them with the right unit.
                        viewModel.setUnitPair(getUnitPair())

                        val unitLabel = getUnitLabel()

                        binding?.let {
                            it.startBinding.customAmountView.customViewDataModel.unitLabel().set(unitLabel)
                            it.endBinding.customAmountView.customViewDataModel.unitLabel().set(unitLabel)
                        }
                        // Zeroing both sides also writes a total label such as "0 ml".
                        setSideAmount(NursingSide.LEFT, 0.0)
                        setSideAmount(NursingSide.RIGHT, 0.0)
                    }
                    TrackerType.NURSING_FEED -> {
                        viewModel.instructions().set(getString(R.string.select_the_breasts_in_the_order_you_fed))

                        // Nursing values are edited and saved in minutes; saveEntry relies on this
                        // pair to multiply by 60000.
                        viewModel.setUnitPair(UnitPairs.minutes(this))

                        setSideDuration(NursingSide.LEFT, 0.0)
                        setSideDuration(NursingSide.RIGHT, 0.0)

                    }
                    else -> {
                        BabyPlusLogger.logIssue("Feeding", "Feeding", "Unknown Tracker Type")
                    }
                }
            }
            ManualTrackerFragment.Flow.EDIT -> {
                when (trackerType) {
                    TrackerType.EXPRESSING -> {
                        viewModel.instructions().set(getString(R.string.select_the_breast_you_expressed_from))

                        val unitLabel = getUnitLabel()

                        binding?.let {
                            it.startBinding.customAmountView.customViewDataModel.unitLabel().set(unitLabel)
                            it.endBinding.customAmountView.customViewDataModel.unitLabel().set(unitLabel)
                        }

                        // With no moment in EDIT nothing is loaded; a moment of another type makes
                        // the cast throw.
                        moment?.let { eMoment ->
                            eMoment as ExpressingMoment
                            // Millilitre amounts are rounded to one decimal place for display.
                            // Ounce amounts are converted from the stored millilitres, unrounded.
                            when (getUnits()) {
                                UnitConverter.Units.ML -> {
                                    setSideAmount(NursingSide.LEFT, NumberFormatter.round(eMoment.leftAmount, "%.1f"))
                                    setSideAmount(NursingSide.RIGHT, NumberFormatter.round(eMoment.rightAmount, "%.1f"))

                                }
                                else -> {
                                    val toUnits = getUnits().constantUnit
                                    setSideAmount(NursingSide.LEFT, unitConverter.convert(
                                            UnitConverter.Units.ML.constantUnit, toUnits, eMoment.leftAmount))
                                    setSideAmount(NursingSide.RIGHT, unitConverter.convert(
                                            UnitConverter.Units.ML.constantUnit, toUnits, eMoment.rightAmount))
                                }
                            }

                            // The unit pair is set after the amounts here, so only the display
                            // amounts above depend on getUnits.
                            viewModel.setUnitPair(getUnitPair())
                        }

                    }
                    TrackerType.NURSING_FEED -> {
                        viewModel.instructions().set(getString(R.string.change_duration_of_breast_below))

                        // Stored durations are in milliseconds; dividing by 60000 gives minutes,
                        // so 300000 loads as 5.
                        moment?.let { nMoment ->
                            nMoment as NursingFeedMoment
                            setSideDuration(NursingSide.LEFT, (nMoment.leftDuration / 60000).toDouble())
                            setSideDuration(NursingSide.RIGHT, (nMoment.rightDuration / 60000).toDouble())

                            viewModel.setUnitPair(UnitPairs.minutes(this))
                        }
                    }
                    else -> {
                        BabyPlusLogger.logIssue("Feeding", "Feeding", "Unknown Tracker Type")
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Hands the base class the endTime view as the start view; updateDurationDisplay follows the
     * same mapping, treating endTime as session start and startTime as start plus duration.
     */
    override fun getStartTimeView(): CustomDateTimeView? {
        return binding?.let {
            return it.endTime
        }
    }

    override fun getEndTimeView(): CustomDateTimeView? {
        return binding?.let {
            return it.startTime
        }
    }

    /**
     * Keeps the session inside the past: with 15 minutes in total and a start of now minus 5
     * minutes, the start is moved back to now minus 15 and the end becomes now.
     */
    private fun updateDurationDisplay() {
        val minutes = getDurationMinutes()

        binding?.let {
            // The total label shows the summed minutes formatted as time, replacing any amount
            // total.
            viewModel.totalLabel().set(TimeFormatter.formatMinutes(minutes, requireContext(), true).toString())

            val newStartTime = it.endTime.dateTime.plusMinutes(minutes)
            if (newStartTime.isAfter(DateTimeHelper.normalize(DateTime.now()))) {
                val update = DateTimeHelper.normalize(DateTime.now()).minusMinutes(minutes)
                it.endTime.dateTime = update
            }

            // The end is always recomputed from the start, so changing either side's duration
            // moves the end time.
            it.startTime.dateTime = it.endTime.dateTime.plusMinutes(minutes)
            onFormChanged()
        }

    }

    /**
     * Writes one side's duration to the field, the view model and that side's timer text; the view
     * model keeps the untruncated value while the field and text use whole minutes.
     */
    private fun updateSideDuration(value: Double, side: NursingSide) {
        binding?.let {
            val minutes = value.toInt()
            val durationText = TimeFormatter.formatMinutes(minutes, it.root.context, true)

            when (side) {
                NursingSide.LEFT -> {
                    binding?.let { binding ->
                        binding.startBinding?.let { startBinding ->
                            leftDuration = minutes
                            viewModel.leftValue().set(value)
                            // The timer text view is looked up inside the side's included layout;
                            // a missing view throws because of the non-null assertion.
                            startBinding.root.findViewById<TextView>(R.id.timerText)!!.text = durationText
                        }
                    }
                }
                NursingSide.RIGHT -> {
                    binding?.let { binding ->
                        binding.endBinding?.let { endBinding ->
                            rightDuration = minutes
                            viewModel.rightValue().set(value)
                            endBinding.root.findViewById<TextView>(R.id.timerText)!!.text = durationText
                        }
                    }
                }
                // NEITHER and UNKNOWN only log and change nothing.
                NursingSide.NEITHER -> {
                    BabyPlusLogger.log(NursingManualFragment::class.java.simpleName, "Unused")
                }
                NursingSide.UNKNOWN -> {
                    BabyPlusLogger.log(NursingManualFragment::class.java.simpleName, "Unused")
                }
            }
        }
    }

    /**
     * Sums both sides, treating missing values as 0, and shows the sum rounded with "%.2f"
     * followed by the unit, then rechecks the form.
     */
    private fun updateTotalLabel(unitLabel: String) {
        val total = (viewModel.leftValue().get() ?: 0.0) + (viewModel.rightValue().get() ?: 0.0)
        val formattedNumber = NumberFormatter.format(NumberFormatter.round(total, "%.2f"))
        viewModel.totalLabel().set("$formattedNumber $unitLabel")
        onFormChanged()
    }

    /**
     * Only nursing feeds take durations, so calls made while expressing do nothing; the order
     * matters because the label and total both read the values set by updateSideDuration.
     */
    private fun setSideDuration(side: NursingSide, value: Double) {
        if (trackerType != TrackerType.NURSING_FEED) return

        updateSideDuration(value, side)

        // 更新 Starting Breast 标签
        updateStartingBreastLabel()

        // 更新总时长
        updateDurationDisplay()
    }

    /**
     * Infers the starting breast only when exactly one side has a value: left 5 and right 0 gives
     * the left label, both positive keeps the user's choice, both zero clears it.
     */
    private fun updateStartingBreastLabel() {
        val leftDuration = getSideAmount(NursingSide.LEFT)
        val rightDuration = getSideAmount(NursingSide.RIGHT)

        if (leftDuration > 0 && rightDuration <= 0) {
            viewModel.startingBreastLabel().set(getString(R.string.nursing_left))
        } else if (leftDuration <= 0 && rightDuration > 0) {
            viewModel.startingBreastLabel().set(getString(R.string.nursing_right))
        } else if (leftDuration > 0 && rightDuration > 0) {
            // 两边都有值时，保留原有选择
        } else {
            // 两边都为 0 时清空标签
            viewModel.startingBreastLabel().set("")
        }
    }

    /**
     * Reads the view model, not the fields, so it sees untruncated durations and current amounts;
     * any other side counts as 0.
     */
    private fun getSideAmount(side: NursingSide): Double {
        return when (side) {
            NursingSide.LEFT -> viewModel.leftValue().get() ?: 0.0
            NursingSide.RIGHT -> viewModel.rightValue().get() ?: 0.0
            else -> 0.0
        }
    }


    /**
     * Opens the duration picker preset from the side's stored minutes, split into two parts by
     * TimeFormatter.splitMinutes; the result comes back through onValuePicked.
     */
    fun createValuePicker(side: NursingSide): ValuePickerDialog {
        val durationParts = getDurationParts(side)
        return ValuePickerDialog(
                context, ValuePickerType.SOOTHING_MANUAL_DURATION, this, durationParts[0], durationParts[1])
    }

    /**
     * Sides other than LEFT or RIGHT preset the picker to 0 and 0.
     */
    private fun getDurationParts(side: NursingSide): IntArray {
        return when (side) {
            NursingSide.LEFT -> TimeFormatter.splitMinutes(leftDuration)
            NursingSide.RIGHT -> TimeFormatter.splitMinutes(rightDuration)
            else -> intArrayOf(0, 0)
        }
    }

    /**
     * The picked value must be a Double or the cast throws; it is applied to currentSide, and
     * other tracker types ignore it.
     */
    override fun onValuePicked(pickerType: ValuePickerType, value: Any?) {
        when (trackerType) {
            TrackerType.NURSING_FEED -> {
                setSideDuration(currentSide, value as Double)
            }
            TrackerType.EXPRESSING -> {
                setSideAmount(currentSide, value as Double)
            }
            else -> {
            }
        }
    }

    /**
     * Binds the inflated layout and reads the tracker type that newInstance stores under
     * "TRACKER_TYPE"; without that argument the cast throws.
     */
    override fun onViewInflated(inflatedView: View) {
        binding = DataBindingUtil.bind(inflatedView)
        binding?.setManualViewModel(this)
        binding?.setViewModel(viewModel)

        viewModel.trackerTypeField().set(arguments?.getSerializable("TRACKER_TYPE") as TrackerType)

        viewModel.setUnitConverter(unitConverter)

        // Runs pending bindings at once so the views reflect the view model before defaults are
        // applied.
        binding?.executePendingBindings()
    }

    override fun getLayoutId() = R.layout.layout_manual_nursing

    /**
     * Sends the analytics event before the base class handles the cancel, while binding is still
     * set.
     */
    override fun onCancelled(): Boolean {
        addAnalyticsEvent("Cancelled")
        return super.onCancelled()
    }

    /**
     * Injection happens here so babyPlusAnalytics is ready before any event is tracked; the
     * presenter must also implement SoothingManualView or the cast throws.
     */
    override fun createPresenter(appSubComponent: AppSubComponent): SoothingManualView {
        appSubComponent.inject(this)
        presenter = appSubComponent.manualTrackerPresenter()
        return presenter as SoothingManualView
    }

    /**
     * Validates nursing feeds first, where -1 means no error; on an error it shows a dialog,
     * tracks it and saves nothing.
     */
    fun saveEntry() {
        if (trackerType == TrackerType.NURSING_FEED) {
            val errorResId = getValidationErrorResId()
            if (errorResId != -1) {
                showErrorDialog(errorResId)
                trackEndTimeFutureError(errorResId)
                return
            }
        }

        val rightValue = viewModel.rightValue().get()
        val leftValue = viewModel.leftValue().get()
        var leftDuration = 0.0
        var rightDuration = 0.0

        // If either side value is null both are saved as 0.
        if (rightValue != null && leftValue != null) {
            leftDuration = leftValue
            rightDuration = rightValue

            val targetUnitPair = viewModel.unitPair()

            // 根据目标单位进行转换
            when (targetUnitPair) {
                // Minutes become milliseconds, so 12 is saved as 720000.
                UnitPairs.minutes(this) -> {
                    // 分钟转毫秒
                    rightDuration *= 60000
                    leftDuration *= 60000
                }
                // Seconds become milliseconds, so 45 is saved as 45000.
                UnitPairs.seconds(this) -> {
                    // 秒转毫秒
                    rightDuration = rightDuration * 60000 / 60
                    leftDuration = leftDuration * 60000 / 60
                }
                UnitPairs.ml(this) -> {
                    // 已是毫升，无需转换
                }
                // Fluid ounces are converted to millilitres through the unit converter, so every
                // expressed amount is stored in ml.
                UnitPairs.usFlOz(this),
                UnitPairs.ukFlOz(this) -> {
                    // 体积单位转换
                    val fromUnits = unitConverter.toConstantUnit(viewModel.unitPair().first)
                    val toUnits = unitConverter.toConstantUnit(UnitPairs.ml(this).first) // 目标单位，这里应为ML
                    rightDuration = unitConverter.convert(fromUnits, toUnits, rightDuration)
                    leftDuration = unitConverter.convert(fromUnits, toUnits, leftDuration)
                }
                else -> {
                    // 其他单位记为 0
                    leftDuration = 0.0
                    rightDuration = 0.0
                }
            }
        }

        // For expressing the label is usually empty, which normalizeSide turns into "left".
        saveNursingSession(leftDuration, rightDuration, viewModel.sessionState(), normalizeSide(viewModel.startingBreastLabel().get()))
    }

    /**
     * Forces the toggle to show whether the side already has a value rather than the tap state,
     * then opens the editor for that side.
     */
    override fun onNursingSideSelected(view: View, side: NursingSide, isStartTimerClick: Boolean) {
        view as ToggleButton
        view.isChecked = getSideAmount(side) > 0
        currentSide = side

        when (trackerType) {
            TrackerType.EXPRESSING -> {
                performSideClick(side)
            }
            else -> {
                createValuePicker(currentSide).show()
            }
        }
    }

    /**
     * Any side other than LEFT opens the right-side amount view.
     */
    private fun performSideClick(side: NursingSide) {
        if (side == NursingSide.LEFT) {
            binding?.startBinding?.customAmountView?.amountParentLayout?.performClick()
        } else {
            binding?.endBinding?.customAmountView?.amountParentLayout?.performClick()
        }
    }

    /**
     * Only expressing takes amounts, so calls for nursing feeds do nothing; each call updates the
     * field, the view model and the amount view, then the total.
     */
    private fun setSideAmount(side: NursingSide, value: Double) {
        if (trackerType != TrackerType.EXPRESSING) return

        when (side) {
            NursingSide.LEFT -> {
                leftExpressionAmount = value
                viewModel.leftValue().set(value)
                // setAmount may call the change listener again, which re-enters this method with
                // the same value.
                binding?.startBinding?.customAmountView?.setAmount(value)
            }
            NursingSide.RIGHT -> {
                rightExpressionAmount = value
                viewModel.rightValue().set(value)
                binding?.endBinding?.customAmountView?.setAmount(value)
            }
            else -> {

            }
        }
        updateTotalLabel(getUnitLabel())
    }

    /**
     * Both UK and US fluid ounces display the same OZ label, so the label alone does not tell them
     * apart.
     */
    private fun getUnitLabel(): String {
        return when (getUnits()) {
            UnitConverter.Units.UK_FL_OZ,
            UnitConverter.Units.US_FL_OZ -> getString(UnitConverter.Units.OZ.displayValue)

            else -> getString(UnitConverter.Units.ML.displayValue)
        }
    }

    /**
     * Routes edits made in either amount view back into setSideAmount; attached only for
     * expressing in onViewCreated.
     */
    private fun attachAmountListeners() {
        binding?.startBinding?.customAmountView?.setChangeListener(object : CustomAmountView.AmountChangeListener {
            override fun onAmountChanged(amount: Double) {
                setSideAmount(NursingSide.LEFT, amount)
            }
        })

        binding?.endBinding?.customAmountView?.setChangeListener(object : CustomAmountView.AmountChangeListener {
            override fun onAmountChanged(amount: Double) {
                setSideAmount(NursingSide.RIGHT, amount)
            }
        })
    }

    /**
     * For an existing nursing moment the stored "left" or "right" becomes the localized label; any
     * other value shows as left.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        moment?.let {
            if (it is NursingFeedMoment) {
                viewModel.startingBreastLabel().set(
                        when (it.startingBreast) {
                            "left" -> getString(R.string.nursing_left)
                            "right" -> getString(R.string.nursing_right)
                            else -> getString(R.string.nursing_left) // 默认值
                        })
            }
        }

        if (trackerType == TrackerType.EXPRESSING) {
            attachAmountListeners()

        }
    }

    /**
     * The listener is installed on every start, so unit and starting breast changes from the
     * layout reach this fragment only after onStart.
     */
    override fun onStart() {
        super.onStart()
        viewModel.leftSideTitle().set(getString(R.string.nursing_left_side))
        viewModel.rightSideTitle().set(getString(R.string.nursing_right_side))

        viewModel.setListener(object : TrackerDetails.Listener {
            // Converts both sides from the previous unit to the new one and then records the new
            // unit as lastUnit; updating lastUnit earlier would make the conversion a no-op.
            override fun onUnitChanged(value: Double) {
                // 更新单位名称
                applyUnit(viewModel.unitName().get()!!.lowercase())

                val fromUnits = parseUnits(viewModel.lastUnit()).constantUnit
                val toUnits = getUnits().constantUnit

                // 更新左右金额
                setSideAmount(NursingSide.LEFT, unitConverter.convert(fromUnits, toUnits, viewModel.leftValue().get()!!.toDouble()))
                setSideAmount(NursingSide.RIGHT, unitConverter.convert(fromUnits, toUnits, viewModel.rightValue().get()!!.toDouble()))

                viewModel.setLastUnit(viewModel.unitName().get()!!)
            }


            // Keeps the chosen starting side non-empty: with left 0 and right 8, choosing left
            // swaps to left 8 and right 0.
            override fun onStartingBreastChanged(value: String) {
                viewModel.startingBreastLabel().set(value)
                when (normalizeSide(value)) {
                    "left" -> {
                        if (getSideAmount(NursingSide.LEFT) == 0.0) {
                            swapSideAmounts()
                        }
                    }
                    "right" -> {
                        if (getSideAmount(NursingSide.RIGHT) == 0.0) {
                            swapSideAmounts()
                        }
                    }
                }

                onFormChanged()
            }
        })

        // 初始化默认单位
        if (viewModel.unitName().get().isNullOrEmpty() && trackerType == TrackerType.EXPRESSING) {
            viewModel.unitName().set(getDefaultUnit())
        }
    }

    // 交换左右侧的数量
    private fun swapSideAmounts() {
        val leftAmount = getSideAmount(NursingSide.LEFT)
        val rightAmount = getSideAmount(NursingSide.RIGHT)

        updateSideDuration(rightAmount, NursingSide.LEFT)
        updateSideDuration(leftAmount, NursingSide.RIGHT)

        viewModel.setUnitPair(UnitPairs.minutes(this))

        updateDurationDisplay()
    }

    /**
     * Maps a unit name to its display string and sets the matching unit pair and amount format on
     * both amount views; a name matching none of the three leaves everything unchanged.
     */
    fun applyUnit(name: String) {
        binding?.let {
            val unitString = unitConverter.toDisplayUnit(name)
            when (unitString) {
                unitConverter.getString(R.string.ml) -> {
                    viewModel.setUnitPair(UnitPairs.ml(this))

                    it.startBinding.customAmountView.customViewDataModel.amountFormat().set(Pair(AppConstants.mlAmountFormat(), 2))
                    it.endBinding.customAmountView.customViewDataModel.amountFormat().set(Pair(AppConstants.mlAmountFormat(), 2))
                }
                unitConverter.getString(R.string.uk_fl_oz) -> {
                    viewModel.setUnitPair(UnitPairs.ukFlOz(this))

                    it.startBinding.customAmountView.customViewDataModel.amountFormat().set(Pair(AppConstants.ukFlOzAmountFormat(), 2))
                    it.endBinding.customAmountView.customViewDataModel.amountFormat().set(Pair(AppConstants.ukFlOzAmountFormat(), 2))
                }

                unitConverter.getString(R.string.us_fl_oz) -> {
                    viewModel.setUnitPair(UnitPairs.usFlOz(this))

                    it.startBinding.customAmountView.customViewDataModel.amountFormat().set(Pair(AppConstants.usFlOzAmountFormat(), 2))
                    it.endBinding.customAmountView.customViewDataModel.amountFormat().set(Pair(AppConstants.usFlOzAmountFormat(), 2))
                }
            }
        }
    }

    /**
     * ADD enables the save label once the two sides add up to more than 0; EDIT enables it, and
     * shows the close icon, only when the time, note, durations or amounts differ from the moment;
     * otherwise the icon is reset to 0.
     */
    override fun onFormChanged() {
        var menuIconResId = 0
        binding?.let {
            when (flow) {
                ManualTrackerFragment.Flow.ADD -> {
                    val isFormValid = (viewModel.leftValue().get() ?: 0.0) + (viewModel.rightValue().get() ?: 0.0) > 0.0

                    it.startLabel.isEnabled = isFormValid
                }
                ManualTrackerFragment.Flow.EDIT -> {
                    it.startLabel.isEnabled = false

                    val hasChanges = hasUnsavedChanges() || hasNursingChanges() || hasExpressingChanges()
                    if (hasChanges) {
                        it.startLabel.isEnabled = true
                        menuIconResId = R.drawable.ic_close
                    }
                }
                else -> {
                }
            }
        }
        screenNavigator.setToolbarActionIcon(menuIconResId)
    }

    /**
     * Converts the current values from lastUnit to ml and compares them exactly with the stored
     * amounts; a non-expressing moment counts as unchanged.
     */
    private fun hasExpressingChanges(): Boolean {
        val left = viewModel.leftValue().get() ?: 0.0
        val right = viewModel.rightValue().get() ?: 0.0

        val fromUnits = parseUnits(viewModel.lastUnit()).constantUnit
        val leftConvertedAmount = unitConverter.convert(
                fromUnits,
                UnitConverter.Units.ML.constantUnit,
                left)
        val rightConvertedAmount = unitConverter.convert(
                fromUnits,
                UnitConverter.Units.ML.constantUnit,
                right)

        if (moment is ExpressingMoment) {
            if ((moment as ExpressingMoment).leftAmount == leftConvertedAmount &&
                    (moment as ExpressingMoment).rightAmount == rightConvertedAmount) {
                return false
            }
            return true
        }
        return false
    }

    /**
     * Compares stored durations in minutes with the current values and the stored starting breast
     * with the normalized label; a non-nursing moment counts as unchanged.
     */
    fun hasNursingChanges(): Boolean {
        val left = viewModel.leftValue().get() ?: 0.0
        val right = viewModel.rightValue().get() ?: 0.0

        if (moment is NursingFeedMoment) {
            // 将毫秒转换为分钟（整数）
            val storedLeftMinutes = (moment as NursingFeedMoment).leftDuration / 60000L
            if (storedLeftMinutes.toDouble() == left) {
                val storedRightMinutes = (moment as NursingFeedMoment).rightDuration / 60000L
                if (storedRightMinutes.toDouble() == right &&
                        (moment as NursingFeedMoment).startingBreast.equals(normalizeSide(viewModel.startingBreastLabel().get()))) {
                    return false
                }
            }
            return true
        }
        return false
    }

    /**
     * Compares the start time to the minute, so 10:00:30 and 10:00:59 count as the same; with no
     * view or no moment it reports no change.
     */
    override fun hasUnsavedChanges(): Boolean {
        val timeInstantBinding = binding?.let { it.endTime.dateTime } ?: return false
        val currentMoment = moment ?: return false

        val timeChanged = currentMoment.startdate / 60000 != timeInstantBinding.millis / 60000

        // A null stored note counts as changed only when the field has text; otherwise the note is
        // changed when it differs from the field.
        val notesChanged = when {
            currentMoment.note == null && !noteField.get().isNullOrEmpty() -> true
            currentMoment.note == null || currentMoment.note == noteField.get() -> false
            else -> true
        }

        return timeChanged || notesChanged
    }

    /**
     * Picks the unit pair matching the current unit, with ml for anything other than the two
     * fluid-ounce units.
     */
    fun getUnitPair() = when (getUnits()) {
        UnitConverter.Units.UK_FL_OZ -> UnitPairs.ukFlOz(this)
        UnitConverter.Units.US_FL_OZ -> UnitPairs.usFlOz(this)
        else -> UnitPairs.ml(this)
    }

    fun getViewModel(): TrackerDetails {
        return viewModel
    }

    /**
     * Accepts either stored keys or localized labels; null, empty or unknown input becomes "left".
     */
    fun normalizeSide(input: String?): String {
        return when (input) {
            "left" -> "left"
            "right" -> "right"
            getString(R.string.nursing_left) -> "left"
            getString(R.string.nursing_right) -> "right"
            else -> "left" // 默认值
        }
    }

    /**
     * Sums both sides and truncates, so 10.5 and 4.7 give 15 minutes.
     */
    override fun getDurationMinutes(): Int {
        val leftAmount = viewModel.leftValue().get() ?: 0.0
        val rightAmount = viewModel.rightValue().get() ?: 0.0
        return (leftAmount + rightAmount).toInt()
    }

    /**
     * Uses the liquid unit the presenter holds, falling back to ml, converted to its display name.
     */
    fun getDefaultUnit(): String {
        return unitConverter.toDisplayUnit((presenter as SoothingManualView).getDisposables().liquidUnit
                ?: UnitConverter.Units.ML.constantUnit)
    }

    /**
     * A null or blank unit name falls back to the default unit.
     */
    fun getUnits() = parseUnits(
            viewModel.unitName().get()?.takeIf { it.isNotBlank() } ?: getDefaultUnit())

    // 解析单位
    fun parseUnits(unit: String?) = when {
        unit.equals(getString(R.string.uk_fl_oz), ignoreCase = true) -> UnitConverter.Units.UK_FL_OZ
        unit.equals(getString(R.string.us_fl_oz), ignoreCase = true) -> UnitConverter.Units.US_FL_OZ
        else -> UnitConverter.Units.ML
    }

    fun toSeconds(minutes: Int) = minutes * 60

    /**
     * Clears the binding so later callbacks find no views and skip their work.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    companion object {
        /**
         * The moment is stored under "KEY_MOMENT" only when given, while the tracker type is
         * always stored because onViewInflated requires it.
         */
        fun newInstance(moment: Moment? = null, trackerType: TrackerType): NursingManualFragment {
            val fragment = NursingManualFragment()
            val bundle = Bundle()
            if (moment != null) {
                bundle.putSerializable("KEY_MOMENT", moment)
            }
            bundle.putSerializable("TRACKER_TYPE", trackerType)
            fragment.arguments = bundle
            return fragment
        }
    }

}
