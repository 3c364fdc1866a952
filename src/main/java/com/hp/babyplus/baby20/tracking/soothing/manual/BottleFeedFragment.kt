package com.hp.babyplus.baby20.tracking.soothing.manual

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.ObservableField
import com.hp.babyapp.R
import com.hp.babyplus.baby20.tracking.soothing.datamodel.UnitSystemDataModel
import com.hp.babyplus.baby20.utils.CustomAmountView
import com.hp.babyplus.baby20.utils.CustomDateTimeView
import com.hp.babyplus.baby20.utils.UnitConverter
import com.hp.babyplus.model.BottleFeedMoment
import com.hp.babyplus.model.Moment
import com.hp.babyplus.model.TrackerType
import unnamed.AppSubComponent
import unnamed.LayoutManualBottleBinding
import unnamed.round
import androidx.databinding.DataBindingUtil

/**
 * Adds or edits a bottle feed: when, how much, breast milk or formula, and a note. Saving needs an
 * amount within the amount view's range. The amount is entered in the liquid unit chosen in Settings
 * and stored in ml.
 */
class BottleFeedFragment : ManualTrackerFragment(), UnitSystemDataModel.UnitSystemChangedListener {

    private var binding: LayoutManualBottleBinding? = null

    lateinit var unitSystemModel: UnitSystemDataModel

    override var trackerType: TrackerType = TrackerType.BOTTLE_FEED

    companion object {
        @JvmStatic
        fun newInstance(): BottleFeedFragment = newInstance(null)

        @JvmStatic
        fun newInstance(moment: Moment?): BottleFeedFragment {
            val fragment = BottleFeedFragment()
            val args = Bundle()
            // KEY_MOMENT is left out for a new entry.
            if (moment != null) {
                args.putSerializable("KEY_MOMENT", moment)
            }
            args.putSerializable("TRACKER_TYPE", TrackerType.BOTTLE_FEED)
            fragment.arguments = args
            return fragment
        }

        /** Mask bit 1 leaves the moment out, for a new entry. */
        @JvmStatic
        fun `newInstance$default`(companion: Companion, moment: Moment?, mask: Int, marker: Any?): BottleFeedFragment =
            companion.newInstance(if (mask and 1 != 0) null else moment)
    }

    override fun getLayoutId(): Int = R.layout.layout_manual_bottle

    override fun getStartTimeView(): CustomDateTimeView? = binding?.dateTimeView

    override fun getAmountView(): CustomAmountView? = binding?.amountView

    override fun getSubmitButton(): TextView? = binding?.titleText

    override fun createPresenter(appSubComponent: AppSubComponent): SoothingManualView {
        appSubComponent.inject(this)
        presenter = appSubComponent.manualTrackerPresenter()
        return presenter
    }

    override fun onViewInflated(inflatedView: View) {
        // The unit symbols are read through this context when UnitSystem is first used.
        UnitSystemDataModel.context = requireContext().applicationContext
        unitSystemModel = UnitSystemDataModel(
            ObservableField(UnitSystemDataModel.UnitSystem.resolveUnitSystem(
                presenter.disposables.liquidUnit?.let { unitConverter.toConstantUnit(it) }, TrackerType.BOTTLE_FEED, unitConverter)),
            this,
            R.array.milk_type_array,
            unitConverter,
            TrackerType.BOTTLE_FEED
        )
        unitSystemModel.valueText.set(getString(R.string.bottle_feed_breast))
        binding = DataBindingUtil.bind<LayoutManualBottleBinding>(inflatedView)
        binding?.setManualModel(this)
        binding?.setUnitSystemModel(unitSystemModel)
        // The amount view checks entries against the unit's range and decimals.
        unitSystemModel.unitSystem.get()!!.let { getAmountView()?.customViewDataModel?.amountFormat()?.set(Pair(it.valueRange, it.decimalPrecision)) }
    }

    override fun onUnitSystemChanged(unitSystem: UnitSystemDataModel.UnitSystem) {
        onFormChanged()
    }

    fun isFormula(): Boolean = unitSystemModel.valueText.get() == getString(R.string.bottle_feed_formula)

    fun getAmount(): Double = getAmountView()?.amount ?: 0.0

    /** A stored ml amount in the entry's unit, to the amount view's two decimals: 120 ml is 4.06 US fl oz. */
    private fun fromMl(amountMl: Double): Double =
        unitConverter.convert(UnitConverter.Units.ML.constantUnit, unitSystemModel.unitSystem.get()!!.unitSystem, amountMl).round("%.2f")

    override fun populateFromMoment(momentToEdit: Moment) {
        super.populateFromMoment(momentToEdit)
        val bottleFeed = momentToEdit as BottleFeedMoment
        getAmountView()?.setAmount(fromMl(bottleFeed.amount))
        unitSystemModel.valueText.set(getString(if (bottleFeed.isFormula) R.string.bottle_feed_formula else R.string.bottle_feed_breast))
    }

    override fun hasUnsavedChanges(): Boolean {
        val bottleFeed = moment as? BottleFeedMoment ?: return true
        return super.hasUnsavedChanges() || fromMl(bottleFeed.amount) != getAmount() || bottleFeed.isFormula != isFormula()
    }

    /** The save button is on once an amount above zero is entered and, when editing, something changed. */
    override fun onFormChanged() {
        getSubmitButton()?.isEnabled = getAmount() > 0.0 && (flow == Flow.ADD || hasUnsavedChanges())
    }

    fun saveEntry() {
        val startTimeView = getStartTimeView() ?: return
        // An empty amount or one outside the amount view's range is refused with the range message.
        if (getAmountView()?.validateRange()?.isNotEmpty() != false) {
            showErrorMessageDialog(getAmountText())
            return
        }
        presenter.saveTimedEntry(TrackerType.BOTTLE_FEED, startTimeView.dateTime.millis, note.get() ?: "",
            unitConverter.convert(unitSystemModel.unitSystem.get()!!.unitSystem, UnitConverter.Units.ML.constantUnit, getAmount()), isFormula())
    }
}
