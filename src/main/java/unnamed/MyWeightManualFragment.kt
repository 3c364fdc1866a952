/*
 * Drives a manual weight entry screen on top of the growth manual tracker. It builds or updates a
 * MyWeightMoment and hands it to the presenter, which is cast to SoothingManualView and also holds
 * the weight unit string. The SCREEN_TYPE argument picks the labels, editability and trackability,
 * and whether the date starts at the baby's birthdate. Entered values are converted to kilograms
 * and kept in currentValue, then converted back for display. Injection happens in
 * createContractView, so rxEventing is set before onViewCreated registers and subscribes, and
 * onDestroy unregisters.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.hp.babyapp.R
import com.hp.babyplus.baby20.tracking.growth.GrowthManualFragment
import com.hp.babyplus.baby20.tracking.growth.datamodel.GrowthDataModel.UnitSystem
import com.hp.babyplus.baby20.tracking.soothing.manual.ManualTrackerFragment
import com.hp.babyplus.baby20.tracking.soothing.manual.SoothingManualView
import com.hp.babyplus.baby20.utils.CustomAmountView
import com.hp.babyplus.baby20.utils.CustomDateView
import com.hp.babyplus.baby20.utils.UnitConverter
import com.hp.babyplus.model.Moment
import com.hp.babyplus.model.MyWeightMoment
import com.hp.babyplus.model.TrackerType
import javax.inject.Inject
import org.joda.time.DateTime
import io.reactivex.android.schedulers.AndroidSchedulers

open class MyWeightManualFragment : GrowthManualFragment() {

    @Inject
    lateinit var rxEventing: RxEventing

    /**
     * Fallback title and subtitle pair, used when there are no arguments or SCREEN_TYPE is neither
     * 0 nor 1.
     */
    private val defaultLabels = Pair(R.string.empty_string, R.string.empty_string)

    override fun createContractView(appSubComponent: AppSubComponent): ManualTrackerView {
        // Injection must run before super builds the view, so that later lifecycle calls find
        // rxEventing set.
        appSubComponent.inject(this)
        return super.createContractView(appSubComponent)
    }

    override fun saveMoment() {
        // An existing moment gets its trackerType set and must be a MyWeightMoment for the cast.
        // With no moment, the let yields null and a new moment is built.
        val weightMoment = moment?.let {
            it.trackerType = TrackerType.MY_WEIGHT.trackerType
            it as MyWeightMoment
        }
        if (weightMoment == null) {
            moment = buildWeightMoment()
        } else {
            // dateMillis must be set here, otherwise the !! throws.
            weightMoment.startdate = dateMillis!!
            weightMoment.weight = roundedValue
            moment = weightMoment
        }
        (presenter as SoothingManualView).confirmMomentChange(oldMoment, moment as Moment, true)
    }

    fun saveMomentWithNote(momentToSave: Moment?, note: String?) {
        // The note, or an empty string when it is null, is normalized by toConstantUnit and stored
        // as the presenter's weight unit before onSubmit runs.
        moment = momentToSave
        (presenter as SoothingManualView).disposables.weightUnit = unitConverter.toConstantUnit(note ?: "")
        onSubmit()
    }

    fun buildWeightMoment(): MyWeightMoment {
        // Fields other than dateMillis, trackerType and roundedValue are passed as fixed values,
        // and dateMillis must be non-null.
        return MyWeightMoment(0L, dateMillis!!, "", TrackerType.MY_WEIGHT.trackerType, null, null, roundedValue, -1)
    }

    override fun getRawUnit(): String {
        // Reads the unit straight from the presenter, and a missing unit gives an empty string.
        return (presenter as SoothingManualView).disposables.weightUnit ?: ""
    }

    override fun getDisplayUnit(): String {
        return unitConverter.toDisplayUnit((presenter as SoothingManualView).disposables.weightUnit ?: "")
    }

    override fun getTitleResId(): Int {
        return when (flow) {
            ManualTrackerFragment.Flow.EDIT -> R.string.editweight
            else -> R.string.addweight
        }
    }

    override fun getAmountView(): CustomAmountView? {
        return binding?.amountView
    }

    override fun isTrackable(): Boolean {
        // For a missing key, getInt without a default returns 0, so a fragment with no SCREEN_TYPE
        // still counts as trackable. Only null arguments or values outside 0..2 give false.
        val trackerType = arguments?.getInt("SCREEN_TYPE")
        return trackerType == 1 || trackerType == 0 || trackerType == 2
    }

    override fun getHierarchyLevel(): Int {
        // pageSize lives in the companion, so every instance reports the value from the latest
        // newInstance or setPageSize call.
        return pageSize
    }

    override fun getDefaultRange(): Pair<Int, Int> {
        return arguments?.let { args ->
            when (args.getInt("SCREEN_TYPE", -1)) {
                0 -> Pair(
                    R.string.my_weight_onboarding_starting_weight_title,
                    R.string.my_weight_onboarding_starting_weight_subtitle
                )
                1 -> Pair(
                    R.string.my_weight_onboarding_current_weight_title,
                    R.string.my_weight_onboarding_current_weight_subtitle
                )
                else -> defaultLabels
            }
        } ?: defaultLabels
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_manual_growth_my_weight
    }

    fun getDateView(): CustomDateView? {
        return binding?.dateView
    }

    override fun isEditable(): Boolean {
        // A missing SCREEN_TYPE reads as 0 and makes the screen editable. super decides only when
        // arguments are null.
        return arguments?.let { it.getInt("SCREEN_TYPE") == 0 }
            ?: super.isEditable()
    }

    override fun convertAndStore(doubleValue: Double) {
        val currentUnit = getDisplayUnit()
        // Converts from the current display unit into the unit named by the kg string resource
        // before storing.
        currentValue = unitConverter.convertWeight(currentUnit, appContext.getString(R.string.kg), doubleValue)

        BabyPlusLogger.info(
            "CachingValue",
            "From value $doubleValue to value $currentValue with unit $currentUnit"
        )
    }

    override fun storeChangedValue(changedValue: Pair<Double, Double>, unit: String) {
        val sourceUnit = getDisplayUnit()
        // Pound or ounce input arrives as two parts and both are converted; other units use only
        // the first. Both branches convert from getDisplayUnit(), and unit only picks the branch.
        currentValue = if (unitConverter.isOunceOrPound(unit)) {
            unitConverter.convertSplitAmount(
                getDisplayUnit(),
                UnitConverter.Units.KG.constantUnit,
                changedValue.first,
                changedValue.second
            )
        } else {
            unitConverter.convertWeight(
                sourceUnit,
                UnitConverter.Units.KG.constantUnit,
                changedValue.first.toDouble()
            )
        }
    }

    override fun convertForUnit(incomingValue: Double?, targetUnit: String?): Number {
        // A null targetUnit becomes "", and any unit that matches none of the three weight systems
        // returns 0.
        var value = incomingValue
        return when (
            unitConverter.toConstantUnit(
                (targetUnit?.lowercase() ?: "")
            )
        ) {
            // The incoming value is treated as kilograms. kg returns the value, or 0 when it is
            // null. Pounds go through toDisplayWeight, and stone is converted from kg and rounded
            // with the "%.2f" pattern.
            UnitSystem.WEIGHT_KG.unitSystem -> value ?: 0
            UnitSystem.WEIGHT_POUNDS.unitSystem -> toDisplayWeight(value)
            UnitSystem.WEIGHT_ST.unitSystem -> {
                value = unitConverter
                    .convertWeight(
                        UnitSystem.WEIGHT_KG.unitSystem,
                        UnitSystem.MY_WEIGHT_ST.unitSystem,
                        value ?: 0.0
                    ).round("%.2f")
                value
            }
            else -> 0
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscriptionId = rxEventing.register()
        val profile = babyDatabaseManager.currentBaby
        // Only screen type 0 presets the date, setting it to the current baby's birthdate read as
        // epoch milliseconds.
        arguments?.getInt("SCREEN_TYPE")?.let { screenType ->
            if (screenType == 0) {
                binding?.dateView?.currentDateValue?.set(DateTime(profile.birthdate.toLong()))
            }
        }
        // Calling toString on a null unit yields the text "null", not null.
        cachedValue = (presenter as SoothingManualView).disposables.weightUnit.toString()
        subscribeToEvents()
    }

    override fun onViewInflated(inflatedView: View) {
        super.onViewInflated(inflatedView)
        // Until this runs, binding is null, so getAmountView and getDateView return null.
        binding = DataBindingUtil.getBinding(inflatedView)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters this fragment from rxEventing after the superclass teardown.
        rxEventing.unregister(this)
    }

    override fun populateFromMoment(momentToEdit: Moment) {
        super.populateFromMoment(momentToEdit)
        val weightMoment = momentToEdit as MyWeightMoment
        // currentValue keeps the stored weight unconverted, while the display receives it
        // converted for getDisplayUnit().
        currentValue = weightMoment.weight
        applyConvertedValue(convertForUnit(weightMoment.weight, getDisplayUnit()), currentValue)
    }

    fun subscribeToEvents() {
        // Events are delivered on the Android main thread and passed to handleResult together with
        // this fragment.
        rxEventing.subscribe(10, this, AndroidSchedulers.mainThread()) { event ->
            handleResult(this, event)
        }
    }

    /**
     * Stays -1 until onViewCreated stores the id returned by rxEventing.register().
     */
    var subscriptionId = -1
    var cachedValue: String? = null
    var binding: FeedingAmountBinding? = null

    fun handleResult(fragment: MyWeightManualFragment, unit: Event) {
    }

    fun setMomentAndRefresh(moment: Moment?) {
        this.moment = moment
        updateMomentView(this.moment)
    }

    /**
     * Sends the moment to the presenter with no old moment and false as the last flag. The cast
     * requires a non-null moment.
     */
    fun updateMomentView(moment: Moment?) {
        (presenter as SoothingManualView).confirmMomentChange(null, moment as Moment, false)
    }

    companion object {
        /**
         * Shared by all instances, and starts at 4.
         */
        private var pageSize = 4

        fun setPageSize(size: Int) {
            pageSize = size
        }

        fun newInstance(
            startDate: Moment?,
            endDate: Moment?,
            screenType: Int,
            pageSize: Int = 4
        ): MyWeightManualFragment {
            return MyWeightManualFragment().apply {
                arguments =
                    GrowthManualFragment.createArgsWithOldMoment(startDate, endDate, TrackerType.MY_WEIGHT).apply {
                        putInt("SCREEN_TYPE", screenType)
                    }
                setPageSize(pageSize)
            }
        }
    }
}
