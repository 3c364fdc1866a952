/*
 * Lets the user enter or edit a solid-food feeding as six category amounts, shown in grams or
 * ounces, with a pie chart of the categories and a total in its centre. When the view is bound, a
 * callback is registered that converts every amount field whenever the unit changes. On the first
 * start the unit is taken from the presenter's weight unit, the chart is drawn, and in the edit
 * flow the fields are filled from the moment. Each amount change redraws the chart. Saving reads
 * the amounts, converting them to grams in ounce mode, checks the total, aligns the presenter's
 * weight unit and hands everything to the presenter.
 */
package com.hp.babyplus.baby20.tracking.soothing.manual

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.MPPointF
import com.hp.babyapp.R
import com.hp.babyplus.baby20.utils.CustomAmountView
import com.hp.babyplus.baby20.utils.CustomDateTimeView
import com.hp.babyplus.baby20.utils.UnitConverter
import com.hp.babyplus.model.Moment
import com.hp.babyplus.model.SolidFeedMoment
import com.hp.babyplus.model.TrackerType
import java.util.LinkedList
import java.util.Locale
import javax.inject.Inject
import kotlin.math.roundToInt
import unnamed.BabyPlusAnalyticsTracker
import unnamed.AppConstants
import unnamed.AppSubComponent
import unnamed.CardDataUtils
import androidx.core.content.ContextCompat
import unnamed.DateTimeUtils
import unnamed.NumberFormatter
import unnamed.PieValueFormatter
import unnamed.ShadowPieDataSet
import unnamed.SootheManualBinding
import androidx.databinding.DataBindingUtil

/**
 * Acts as the amount listener for all six amount views and as the chart's slice-selection
 * listener, so edits and taps both end in showChartTotal.
 */
class SolidsTrackerFragment : ManualTrackerFragment(), CustomAmountView.AmountChangeListener, OnChartValueSelectedListener {

    @Inject lateinit var babyPlusAnalytics: BabyPlusAnalyticsTracker

    /**
     * Holds the bound layout, which is null before binding and after the view or fragment is
     * destroyed; calls made through binding?. do nothing while it is null.
     */
    private var binding: SootheManualBinding? = null
    /**
     * Holds fruit, grains, vegetables, dairy, meat and others, in that order. It is assigned in
     * onViewCreated only when binding is set, and any read before then throws.
     */
    lateinit var amountViewsList: ArrayList<CustomAmountView>
    /**
     * Its order must match amountViewsList, because updateAmountLabel pairs the two lists by
     * index.
     */
    lateinit var amountTitleList: ArrayList<String>
    /**
     * Holds the displayed unit. setUnit writes it in upper case, and each change that differs from
     * lastUnit runs the conversion callback.
     */
    val unitField = ObservableField<String>("")
    /**
     * Holds the unit that the current amount texts are expressed in. It is the source unit for
     * conversions and is updated only by refreshUnit.
     */
    private var lastUnit = ""

    companion object {
        /**
         * A null moment is not stored, so the KEY_MOMENT argument is simply absent; the tracker
         * type is always stored.
         */
        fun newInstance(moment: Moment?, trackerType: TrackerType): SolidsTrackerFragment {
            val fragment = SolidsTrackerFragment()

            val args = Bundle()
            if (moment != null) {
                args.putSerializable("KEY_MOMENT", moment)
            }
            args.putSerializable("TRACKER_TYPE", trackerType)
            fragment.arguments = args

            return fragment
        }
    }

    override fun getStartTimeView(): CustomDateTimeView? = binding?.mDateTimeView

    override fun getLayoutId(): Int = R.layout.layout_manual_solids

    /**
     * Marks the form as changed, which updates the edit-flow toolbar icon, and then redraws the
     * chart with an animation and the new rounded total.
     */
    override fun onAmountChanged(amount: Double) {
        onFormChanged()

        val total = getString(R.string.total)
        showChartTotal(total, computeTotal(), true)
    }

    override fun createPresenter(appSubComponent: AppSubComponent): SoothingManualView {
        // Injection must run first so that babyPlusAnalytics is set before any tracking or
        // user-property call.
        appSubComponent.inject(this)
        presenter = appSubComponent.manualTrackerPresenter()

        return presenter
    }

    // -----------------------------------------
    // Amount Change Listeners
    // -----------------------------------------

    fun setAmountChangeListeners() {
        // Registers this fragment on each view, so a change in any of the six fields reaches
        // onAmountChanged.
        amountViewsList.forEach { it.setChangeListener(this, true) }
    }

    override fun onViewInflated(inflatedView: View) {
        binding = DataBindingUtil.bind<SootheManualBinding>(inflatedView)
        binding?.setFragment(this)

        // setUnit triggers this callback through unitField.set. The callback converts the fields,
        // and refreshUnit then records the new unit, so setting the same unit again returns early.
        unitField.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val currentUnit = unitField.get()

                // no need to convert if the same unit is passed
                if (currentUnit.equals(lastUnit)) return

                // Converts each field's text from lastUnit to the new suffix. A null amount text
                // makes the !! throw. The chart is redrawn once for each of the six views.
                amountViewsList.forEachIndexed { index: Int, customAmountView: CustomAmountView ->
                    val dstUnit = "${getUnitSuffix()}"
                    val value = unitConverter.convert(lastUnit.lowercase(), dstUnit, customAmountView.customViewDataModel.amountText.get()?.let { NumberFormatter.normalizeNumber(it) }?.toDouble()!!)
                    updateAmountView(value, customAmountView, dstUnit)
                    updateAmountLabel(index)
                    showChartTotal(getString(R.string.total), computeTotal(), true)
                }

                refreshUnit()
            }

            // Gram amounts get 0 decimals and are rounded, so 85.6 becomes 86. Other units keep 2
            // decimals.
            private fun updateAmountView(value: Double, customAmountView: CustomAmountView, unitSuffix: String) {
                if (unitConverter.isGramUnit(unitField.get() ?: "")) {  // gram have no float type
                    customAmountView.customViewDataModel.rangeAndDecimals.set(Pair(AppConstants.amountRange(), 0))
                    customAmountView.customViewDataModel.amountText.set(NumberFormatter.formatNumber(value.roundToInt()))
                } else {
                    customAmountView.customViewDataModel.rangeAndDecimals.set(Pair(AppConstants.amountRange(), 2))
                    customAmountView.customViewDataModel.amountText.set(NumberFormatter.formatNumber(value))
                }
                customAmountView.customViewDataModel.unitSuffix.set(unitSuffix)
            }
        })

    }


    // -----------------------------------------
    // Utility methods
    // -----------------------------------------

    fun computeTotal(): Double {
        // Sums the views' amounts and rounds to two decimals. For example, 1.234 + 2.5 = 3.734,
        // which becomes round(373.4) / 100 = 3.73.
        var total = 0.0
        for (view in amountViewsList) {
            total += view.amount
        }

        total = Math.round(total * 100.0) / 100.0
        return total
    }

    fun updateAmountLabel(index: Int) {
        amountViewsList[index].customViewDataModel.label.set(amountTitleList[index])
    }

    fun refreshUnit() {
        // Throws if unitField holds null. After this call the unit callback treats the same unit
        // as a no-op.
        lastUnit = unitField.get()!!
    }

    // -----------------------------------------
    // End of Utility methods
    // -----------------------------------------

    // -----------------------------------------
    // Pie chart methods
    // -----------------------------------------

    fun setupChart() {
        // Without this listener, tapping a slice would not switch the centre text to that slice.
        binding?.mPieChart?.setOnChartValueSelectedListener(this)

        showChartTotal(getString(R.string.total), 0.0, false)
    }

    /**
     * Rebuilds the whole data set from the current view amounts on every call, then puts label and
     * value in the centre. The caller must supply the value, either the total or a selected
     * slice's value.
     */
    fun showChartTotal(label: String, value: Double, animate: Boolean = false) {

        val data = collectPieData()

        updatePieChart(data.first, data.second, data.third)

        val pieChart = binding?.mPieChart
        pieChart?.centerText = buildCenterText(label, value, getUnitSuffix() ?: "")
        (pieChart?.data)?.notifyDataChanged()
        pieChart?.notifyDataSetChanged()
        pieChart?.invalidate()
        if (animate) {
            pieChart?.animateY(700, Easing.EasingOption.EaseInOutQuad)
        }
    }

    /**
     * Returns three lists that are parallel by index. Every view adds an entry, including zero
     * amounts, so slice i always matches view i.
     */
    fun collectPieData(): Triple<LinkedList<PieEntry>, LinkedList<Int>, LinkedList<Int>> {
        val pieEntries = LinkedList<PieEntry>()
        val colors = LinkedList<Int>()
        val shadowColors = LinkedList<Int>()
        var hasPositiveValue = false
        for (view in amountViewsList) {
            // In the edit flow a field is highlighted only once the form differs from the saved
            // moment. Outside that flow, any positive amount is highlighted.
            if (view.amount > 0.0 && (flow != Flow.EDIT || hasUnsavedChanges())) {
                view.setBackgroundResource(view.backgroundDrawableResId)
                hasPositiveValue = true
            } else {
                view.setBackgroundResource(R.drawable.value_field_bkg)
            }

            // The category label is stored as the entry's data, not as its label, and
            // onValueSelected reads it back from there.
            addPieEntry(pieEntries, getFloatAmount(view), view.customViewDataModel.label.get()!!, view.labelColor, colors, shadowColors)
        }
        // The total text is enabled only when at least one field was highlighted above.
        binding?.mTotalText?.isEnabled = hasPositiveValue

        return Triple(pieEntries, colors, shadowColors)
    }

    fun addPieEntry(pieEntries: LinkedList<PieEntry>, value: Float, label: String, labelColor: Int, colors: LinkedList<Int>, shadowColors: LinkedList<Int>) {
        pieEntries.add(PieEntry(value, "", label))
        // Color label
        val col = ContextCompat.getColor(requireContext(), labelColor)
        val r = Color.red(col)
        val g = Color.green(col)
        val b = Color.blue(col)

        // fill color at 20% opacity
        colors.add(Color.argb(51, r, g, b))
        shadowColors.add(col)
    }

    /**
     * Reads actualAmount here, while computeTotal sums amount.
     */
    fun getFloatAmount(view: CustomAmountView) = view.actualAmount.toFloat()


    fun updatePieChart(pieEntries: List<PieEntry>, colors: List<Int>, shadowColors: List<Int>) {
        val dataSet = ShadowPieDataSet(pieEntries, "")
        dataSet.setColors(colors)
        dataSet.setShadowColors(shadowColors)
        dataSet.setDrawIcons(false)
        // Sets a gap between slices and turns off the enlarge-on-select shift, so a selected slice
        // keeps its size.
        dataSet.sliceSpace = 4f
        dataSet.iconsOffset = MPPointF(0f, 40f)
        dataSet.selectionShift = 0f

        val data = PieData(dataSet)
        data.setValueFormatter(PieValueFormatter())
        binding?.mPieChart?.data = data
        (binding?.mPieChart?.data)?.notifyDataChanged()
        binding?.mPieChart?.notifyDataSetChanged()
        binding?.mPieChart?.invalidate()
    }

    fun buildCenterText(label: String, value: Double, suffix: String): CharSequence {
        val valueString = NumberFormatter.formatNumber(value)

        val s = SpannableString(label + "\n" + valueString + suffix)
        // The span starts at the newline, so for "Total\n12.5g" the line "12.5g" is drawn at 1.7
        // times the size and the label at normal size.
        s.setSpan(RelativeSizeSpan(1.7f), s.indexOf("\n"), s.length, 0) // value line drawn larger
        return s
    }

    /**
     * Returns the grams suffix when the unit matches the solid-grams string and the ounce suffix
     * otherwise. It returns null when the fragment has no context, and a null unit makes the !!
     * throw.
     */
    fun getUnitSuffix(): String? {
        context?.let {
            val unit = unitField.get()
            return when (unit?.lowercase()!!) {
                unitConverter.getString(R.string.solid_grams).lowercase() -> {
                    it.getString(R.string.g)
                }
                else -> {
                    it.getString(R.string.oz)
                }
            }
        }
        return null
    }

    override fun onNothingSelected() {
        val total = getString(R.string.total)
        showChartTotal(total, computeTotal())
    }

    override fun onValueSelected(entry: Entry?, h: Highlight?) {
        // Shows the tapped slice's category and value formatted with "%.2f". A null entry shows
        // the string "null" with the value 0.0.
        showChartTotal("${entry?.data}", entry?.y?.let { NumberFormatter.formatToDouble(it, "%.2f") } ?: 0.0)
    }


    /**
     * An empty or null text counts as 0. When the unit matches the ounce string, the value is
     * converted to grams, so callers always receive grams in that mode.
     */
    private fun parseAmount(view: CustomAmountView): Double {
        val amount = view.customViewDataModel.amountText.get()
                .let { if (it.isNullOrEmpty()) "0" else it }

        return if (unitField.get()?.lowercase() ==
                unitConverter.getString(R.string.oz)) {
            unitConverter.convert(unitField.get()?.lowercase()!!, UnitConverter.Units.GRAMS.constantUnit, NumberFormatter.normalizeNumber(amount).toDouble())
        } else {
            NumberFormatter.normalizeNumber(amount).toDouble()
        }
    }

    /**
     * Turns a stored amount back into display text. Zero or a negative value gives "0". Ounce mode
     * converts from grams, and any other mode rounds, so 42.6 becomes "43".
     */
    fun formatAmount(amount: Double): String {
        if (amount <= 0.0) {
            return "0"
        }

        return if (unitField.get()?.lowercase() == unitConverter.getString(R.string.oz)) {
            "${unitConverter.convert(unitConverter.getString(R.string.solid_grams), unitField.get()?.lowercase() ?: "", amount)}"
        } else {
            "${amount.roundToInt()}"
        }
    }

    override fun hasUnsavedChanges(): Boolean {
        // Returns false with no binding, so onFormChanged and collectPieData treat an unbound view
        // as unchanged.
        val binding = binding ?: return false

        val hasChanges = super.hasUnsavedChanges()
        // Requires the moment to be a SolidFeedMoment, otherwise the cast throws. Each stored
        // field is compared with the parsed grams value of its view.
        val solidFeedMoment = moment as SolidFeedMoment
        val changes = solidFeedMoment.fruitAmount != parseAmount(binding.fruitAmountView) ||
                solidFeedMoment.grainAmount != parseAmount(binding.grainsAmountView) ||
                solidFeedMoment.vegetableAmount != parseAmount(binding.vegetablesAmountView) ||
                solidFeedMoment.diaryAmount != parseAmount(binding.diaryAmountView) ||
                solidFeedMoment.meatProteinAmount != parseAmount(binding.meatsAmountView) ||
                solidFeedMoment.othersAmount != parseAmount(binding.otherAmountView)

        return hasChanges || changes
    }

    fun getAmountRange(unit: String?): ClosedFloatingPointRange<Double> {
        // Picks the range shown in the error dialog from the unit: grams when the unit is a gram
        // unit, ounces otherwise.
        return if (unitConverter.isGramUnit(unit ?: "")) {
            AppConstants.gramsTotalRange()
        } else {
            AppConstants.ouncesTotalRange()
        }
    }

    /**
     * total always arrives from saveEntry in grams, because parseAmount converts ounces. A total
     * of 0 is always accepted.
     */
    fun isValidTotal(total: Double): Boolean {
        return if (unitField.get()?.lowercase() == unitConverter.getString(R.string.oz)) {
            // total is in grams here, checked against the ounce range converted to grams
            total == 0.0 || AppConstants.ouncesInGramsTotalRange().contains(total)
        } else {
            total == 0.0 || AppConstants.gramsTotalRange().contains(total)
        }
    }

    /**
     * Maps the solid unit to a body-weight unit: grams to KG and ounces to LB.
     */
    fun getWeightUnitConstant(): String {
        return if (unitField.get()?.lowercase() ==
                unitConverter.getString(R.string.solid_grams).lowercase()) {
            UnitConverter.Units.KG.constantUnit
        } else {
            UnitConverter.Units.LB.constantUnit
        }
    }

    private fun setAnalyticsUserProperty(key: String, value: String) {
        babyPlusAnalytics.setUserProperty2("user", key, value)
    }

    fun onSave() {
        saveEntry()
    }

    fun saveEntry() {
        binding?.let { binding ->
            val fruit = parseAmount(binding.fruitAmountView)
            val vegetable = parseAmount(binding.vegetablesAmountView)
            val grain = parseAmount(binding.grainsAmountView)
            val meat = parseAmount(binding.meatsAmountView)
            val dairy = parseAmount(binding.diaryAmountView)
            val others = parseAmount(binding.otherAmountView)

            // Each part has already been converted to grams by parseAmount.
            val total = fruit + vegetable + grain + meat + dairy + others

            if (isValidTotal(total)) {
                // Aligns the weight unit before the presenter saves, so the solid and weight units
                // agree when the save runs.
                syncWeightUnit()
                // A null note makes the !! throw.
                presenter.saveSolidData(SoothingManualView.SolidDataArgs(trackerType, binding.mDateTimeView.dateTime.millis, noteField.get()!!, total, fruit, vegetable, grain, meat, dairy, others))
            } else {
                val ranges = getAmountRange(unitField.get())
                // When the total is out of range, nothing is saved and the range dialog opens on
                // the first amount view.
                amountViewsList[0].showRangeDialog(ranges, amountViewsList[0].context?.getString(R.string.total_amount_range)!!)
            }
        }

    }

    fun syncWeightUnit() {
        // if same, nothing required to do
        if(presenter.disposables.weightUnit.equals(getWeightUnitConstant(), true)) {
            return
        }

        //use the same unit for baby weight and solid if they are not same
        presenter.disposables.weightUnit =
                getWeightUnitConstant()
        // Reports LB for an imperial unit and KG otherwise, then lets the presenter react to the
        // new unit.
        setAnalyticsUserProperty("weight_unit_of_measurement", if (unitConverter.isImperialUnit("${presenter.disposables.weightUnit}")) UnitConverter.Units.LB.constantUnit else UnitConverter.Units.KG.constantUnit)
        presenter.onWeightUnitChanged()
    }

    private fun trackSolidsEvent(state: String) {
        binding?.let {
            // Quantities are joined with "_" in the order fruit, grains, vegetables, dairy, meat,
            // others, each in grams when in ounce mode.
            babyPlusAnalytics.trackEvent("Tracking", flow.analyticsTag, Pair("Type", "Solids"), Pair("Result", state),
                    Pair("Solids Quantity", listOf(parseAmount(it.fruitAmountView), parseAmount(it.grainsAmountView), parseAmount(it.vegetablesAmountView), parseAmount(it.diaryAmountView), parseAmount(it.meatsAmountView), parseAmount(it.otherAmountView)).joinToString("_")),
                    Pair("Note", CardDataUtils.booleanToText(noteField.get()?.isBlank() == false)),
                    Pair("Entry Date", DateTimeUtils.formatTime(it.mDateTimeView.dateTime.millis, "yyyy-MM-dd")))

        }
    }

    override fun onFormChanged() {
        // An icon id of 0 is passed whenever the flow is not EDIT or nothing has changed.
        var icResourceId = 0
        val binding = binding

        // In the edit flow the total text starts disabled and is re-enabled only when the form
        // differs from the moment.
        if (binding != null && flow == Flow.EDIT) {
            binding.mTotalText.isEnabled = false
            if (hasUnsavedChanges()) {
                binding.mTotalText.isEnabled = true
                icResourceId = R.drawable.ic_close
            }
        }

        screenNavigator.setToolbarActionIcon(icResourceId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Runs only while no unit is set, so later starts keep the user's unit and entries. An
        // empty presenter unit falls back to kg, which setUnit turns into grams.
        if (unitField.get().isNullOrEmpty()) {
            val weightUnit = presenter.disposables.weightUnit
            setUnit(if (weightUnit.isNullOrEmpty()) unitConverter.getString(R.string.kg) else weightUnit)
            setupChart()
            if (flow == Flow.EDIT) {
                // Filling happens after setUnit, so formatAmount converts the stored grams into
                // the unit just chosen.
                fillFromMoment()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            // The list order here sets the pie slice order and the index pairing with
            // amountTitleList.
            amountViewsList = arrayListOf(fruitAmountView, grainsAmountView, vegetablesAmountView, diaryAmountView, meatsAmountView, otherAmountView)
        }

         amountTitleList = arrayListOf(view.context.getString(R.string.solid_feed_fruit)
                 , view.context.getString(R.string.solid_feed_grains)
                 , view.context.getString(R.string.solid_feed_veg)
                 , view.context.getString(R.string.solid_feed_dairy)
                 , view.context.getString(R.string.solid_feed_meat_protein)
                 , view.context.getString(R.string.solid_feed_others))
        for (view in amountViewsList) {
            view.setTitle(view.title.toString())
        }

        // Listeners are attached only after the list exists, because setAmountChangeListeners
        // iterates it.
        setAmountChangeListeners()
    }

    override fun onCancelled(): Boolean {
        // The cancel event is recorded before the superclass handles the cancel.
        trackSolidsEvent("Cancelled")

        return super.onCancelled()
    }

    private fun fillFromMoment() {
        // Sets only the texts. Each stored value is in grams, and formatAmount converts or rounds
        // it for the current unit.
        if (moment != null) {
            val solidFeedMoment = moment as SolidFeedMoment

            binding?.let {
                (it.fruitAmountView.customViewDataModel.amountText).set(formatAmount(solidFeedMoment.fruitAmount))
                (it.grainsAmountView.customViewDataModel.amountText).set(formatAmount(solidFeedMoment.grainAmount))
                (it.vegetablesAmountView.customViewDataModel.amountText).set(formatAmount(solidFeedMoment.vegetableAmount))
                (it.diaryAmountView.customViewDataModel.amountText).set(formatAmount(solidFeedMoment.diaryAmount))
                (it.meatsAmountView.customViewDataModel.amountText).set(formatAmount(solidFeedMoment.meatProteinAmount))
                (it.otherAmountView.customViewDataModel.amountText).set(formatAmount(solidFeedMoment.othersAmount))
            }

        }
    }

    /**
     *  Sets the unit and updates the labels, ranges and decimals in amount views
     */
    fun setUnit(unit: String?) {
        // The range is the same in both branches; only the decimals differ, with 0 for grams and 2
        // for ounces.
        var range = AppConstants.amountRange()
        var decimalPoints = 2
        val dstUnit: String

        // Only a unit that normalizes to kg selects grams; any other value, including null,
        // selects ounces.
        if(unitConverter.normalizeUnit(unit) == unitConverter.getString(R.string.kg)){
            dstUnit = unitConverter.getString(R.string.solid_grams).uppercase()
            //setup unit text box
            unitField.set(dstUnit)
            decimalPoints = 0
            range = AppConstants.amountRange()
        } else {
            dstUnit = unitConverter.getString(R.string.oz).uppercase()
            //setup unit text box
            unitField.set(dstUnit)
        }

        var index = 0
        for (customAmountView in amountViewsList) {
            updateAmountLabel(index)
            customAmountView.customViewDataModel.rangeAndDecimals.set(Pair(range, decimalPoints))
            index++
        }

        // Records the new unit so later conversions start from it.
        refreshUnit()
    }
}
