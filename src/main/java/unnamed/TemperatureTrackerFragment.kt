/*
 * Lets the user enter or edit one temperature reading in a chosen unit with a seek bar, and
 * converts it to Celsius when it is saved or logged. temperatureValue holds the reading in the
 * unit currently held by unitSystemDataModel.unitSystem, and applyUnitSystem keeps the two in step
 * with the seek bar. onViewInflated builds the model and binding. onStart then registers a
 * callback that mirrors temperatureValue into the amount view, reads the unit preference, and
 * either restores the edited moment or applies a default. The seek bar listener writes the user's
 * changes back into temperatureValue.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.hp.babyapp.R
import com.hp.babyplus.baby20.tracking.soothing.datamodel.UnitSystemDataModel
import com.hp.babyplus.baby20.tracking.soothing.datamodel.UnitSystemKt
import com.hp.babyplus.baby20.tracking.soothing.manual.ManualTrackerFragment
import com.hp.babyplus.baby20.tracking.soothing.manual.SoothingManualView
import com.hp.babyplus.baby20.utils.CustomAmountView
import com.hp.babyplus.baby20.utils.CustomDateTimeView
import com.hp.babyplus.model.Moment
import com.hp.babyplus.model.TemperatureMoment
import com.hp.babyplus.model.TrackerType
import javax.inject.Inject
import kotlin.math.roundToInt

class TemperatureTrackerFragment : ManualTrackerFragment(),
    UnitSystemDataModel.UnitSystemChangedListener {

    companion object {
        @JvmField
        val factory: TemperatureTrackerFactory = TemperatureTrackerFactory()
    }

    @Inject lateinit var appContext: Context
    lateinit var unitSystemDataModel: UnitSystemDataModel
    @Inject lateinit var babyPlusAnalytics: BabyPlusAnalyticsTracker
    /**
     * Set in onStart from the preference's toString, so a missing preference is stored as the text
     * "null".
     */
    lateinit var savedUnit: String

    var binding: UnitSystemBinding? = null
    /**
     * Always in the current unit, not Celsius; every save, comparison and analytics call converts
     * it to Celsius first.
     */
    val temperatureValue = ObservableField<Double>(0.0)
    private var temperatureCallback: Observable.OnPropertyChangedCallback? = null

    class TemperatureTrackerFactory {
        fun newInstance(moment: Moment?) =
            TemperatureTrackerFragment().apply {
                val bundle = Bundle()
                // A null moment is simply not stored, which is the case for a new entry.
                moment?.let { bundle.putSerializable("KEY_MOMENT", it) }
                bundle.putSerializable("TRACKER_TYPE", TrackerType.TEMPERATURE)
                arguments = bundle
            }
    }

    override fun getLayoutId(): Int = R.layout.layout_manual_temperature
    override fun getAmountView(): CustomAmountView? = binding?.amountView
    override fun getStartTimeView(): CustomDateTimeView? = binding?.dateTimeView

    override fun applyAmount(amount: Double) {
        super.applyAmount(amount)
        // An amount outside the current unit's valueRange updates only the base state and leaves
        // the seek bar and temperatureValue as they were.
        val currentSystem = unitSystemDataModel.unitSystem.get()!!
        if (currentSystem.valueRange.contains(amount)) {
            applyUnitSystem(currentSystem, amount)
        }
    }

    override fun createPresenter(appSubComponent: AppSubComponent): SoothingManualView =
        with(appSubComponent) {
            // Injection must come first, because appContext and the analytics tracker are read in
            // onViewInflated and onStart.
            inject(this@TemperatureTrackerFragment)
            presenter = manualTrackerPresenter()
            presenter
        }

    override fun onBackPressed(): Boolean {
        // The cancel event is logged before super, while the binding and the unit system are still
        // available.
        trackEntry("Cancelled")
        return super.onBackPressed()
    }

    override fun onViewInflated(inflatedView: View) {
        // Sets shared static state on UnitSystemDataModel before it is built. This needs
        // appContext, so createPresenter must have run already.
        UnitSystemDataModel.context = appContext
        // The model always starts in Celsius, so the first applyUnitSystem call converts from
        // Celsius.
        unitSystemDataModel = UnitSystemDataModel(
            unitSystem = ObservableField(UnitSystemDataModel.UnitSystem.CELSIUS),
            unitSystemChangedListener = this,
            spinnerItems = R.array.temperature_units_values,
            unitConverter = unitConverter,
            trackerType = TrackerType.TEMPERATURE)

        binding = (DataBindingUtil.bind(inflatedView) as UnitSystemBinding?)?.apply {
            handler = this@TemperatureTrackerFragment
            unitSystemModel = unitSystemDataModel
        }
    }

    override fun onFormChanged() {
        var iconResId = 0
        // The close icon and the enabled label appear only when an edited moment differs from its
        // stored values; otherwise an icon id of 0 is passed.
        if (flow == ManualTrackerFragment.Flow.EDIT) {
            binding?.let {
                it.label.isEnabled = false
                if (hasUnsavedChanges()) {
                    it.label.isEnabled = true
                    iconResId = R.drawable.ic_close
                }
            }
        }
        screenNavigator.setToolbarActionIcon(iconResId)
    }

    private fun restoreExistingMoment() {
        moment?.let {
            val currentUnitSystem = unitSystemDataModel.unitSystem.get()!!
            // Moments are stored in Celsius and are converted into whatever unit the model
            // currently holds.
            val convertedTemperature = unitConverter.convertTemperature(
                UnitSystemDataModel.UnitSystem.CELSIUS.unitSystem,
                currentUnitSystem.unitSystem,
                (it as TemperatureMoment).temperature)

            binding?.let { b ->
                b.seekBar.max = UnitSystemKt.scaledMax(currentUnitSystem) - UnitSystemKt.scaledMin(currentUnitSystem)
                // The seek bar position is offset from the scaled minimum. For example, with a
                // multiplier of 10 and a scaled minimum of 340, 36.6 becomes round(366 − 340) =
                // 26.
                b.seekBar.progress =
                        (convertedTemperature * currentUnitSystem.multiplier -
                                UnitSystemKt.scaledMin(currentUnitSystem)).roundToInt()
            }
            temperatureValue.set(convertedTemperature)
        }
    }

    fun saveMoment() {
        binding?.let {
            presenter.saveTrackerValue(
                TrackerType.TEMPERATURE,
                it.dateTimeView.dateTime.millis,
                noteField.get()!!,
                unitConverter.convertTemperature(
                    unitSystemDataModel.unitSystem.get()!!.unitSystem,
                    UnitSystemDataModel.UnitSystem.CELSIUS.unitSystem,
                    temperatureValue.get()!!)
            )
        }
    }

    fun isValueValid(value: Int): Boolean =
        UnitSystemKt.scaledRange(unitSystemDataModel.unitSystem.get()!!).contains(value)

    override fun onUnitSystemChanged(unitSystem: UnitSystemDataModel.UnitSystem) {
        // applyUnitSystem converts from the unit the model still holds, so it is called only for a
        // real change; this avoids converting a value into its own unit.
        if (unitSystemDataModel.unitSystem.get() != unitSystem) {
            applyUnitSystem(unitSystem, temperatureValue.get()!!)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, every binding?.let block does nothing.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        binding?.let { b ->
            // The callback of an earlier start is removed first, so only one is active.
            temperatureCallback?.let { temperatureValue.removeOnPropertyChangedCallback(it) }
            // ObservableField notifies only when the stored value actually changes, so setting the
            // same temperature again does not refresh the amount view.
            temperatureValue.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(observable: Observable?, i: Int) {
                    unitSystemDataModel.unitSystem.get()!!.apply {
                        b.amountView.customViewDataModel.unitLabel().set(symbol)

                        b.amountView.customViewDataModel.amountFormat()
                                .set(Pair(valueRange, decimalPrecision))

                        // set amount
                        b.amountView.setAmount(
                                temperatureValue.get()!!)
                    }
                }
            }.also { temperatureCallback = it })

            b.scrollView.setSeekBarView(b.seekBar)

            val unitPreferences = presenter.disposables
            val symbol = unitPreferences.temperatureUnit?.let { PasswordValidator.localizedUnit(it, appContext) }
            savedUnit = unitPreferences.temperatureUnit.toString()
            unitSystemDataModel.unitLabel.set(symbol)
            val currentSystem = UnitSystemDataModel.UnitSystem.resolveUnitSystem(unitPreferences.temperatureUnit,
                                                                    TrackerType.TEMPERATURE,
                                                                    unitConverter)
            // In the edit flow, the stored moment is shown in the model's current unit, and the
            // unit resolved from preferences is not applied.
            if (flow == ManualTrackerFragment.Flow.EDIT) {
                restoreExistingMoment()
                b.label.isEnabled = false
            } else {
                applyUnitSystem(currentSystem, currentSystem.defaultValue)
            }

            b.seekBar.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, i: Int, fromUser: Boolean) {
                    val currentSystem = unitSystemDataModel.unitSystem.get()!!
                    // Setting the progress below re-enters this listener. The loop stops once the
                    // seek bar already holds the corrected progress.
                    val clampedValue = UnitSystemKt.clampValue(currentSystem, i)
                    if (isValueValid(clampedValue)) {
                        temperatureValue.set(UnitSystemKt.clampValue(currentSystem,
                                                     b.seekBar.progress) /
                                                     currentSystem.multiplier)
                        val progress = clampedValue - UnitSystemKt.scaledMin(currentSystem)
                        if (seekBar?.progress != progress) {
                            seekBar?.progress = progress
                        }

                        this@TemperatureTrackerFragment.onFormChanged()
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}
                override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            })
        }
    }

    override fun hasUnsavedChanges(): Boolean {
        val changed = super.hasUnsavedChanges()
        // The cast requires a stored moment. In this file, hasUnsavedChanges is only reached from
        // onFormChanged in the edit flow.
        val initialMoment = moment as TemperatureMoment
        val currentUnitSystem = unitSystemDataModel.unitSystem.get()!!
        val currentTemperature = unitConverter.convertTemperature(
            currentUnitSystem.unitSystem,
            UnitSystemDataModel.UnitSystem.CELSIUS.unitSystem,
            temperatureValue.get()!!)
        // The Celsius values are compared as exact doubles, so a tiny conversion difference counts
        // as an unsaved change.
        return changed ||
                initialMoment.temperature != currentTemperature
    }

    fun applyUnitSystem(unitSystem: UnitSystemDataModel.UnitSystem, temperature: Double) {
        // The old unit is read before the new one is set; reversing this would convert from the
        // new unit into itself.
        val initialUnitSystem = unitSystemDataModel.unitSystem.get()!!
        unitSystemDataModel.unitSystem.set(unitSystem)
        val convertedTemperature = unitConverter.convertTemperature(
            initialUnitSystem.unitSystem, unitSystem.unitSystem, temperature)
        binding?.let {
            // The seek bar's range is rebuilt for the new unit before its progress is set, so the
            // converted value lands within the new bounds.
            it.seekBar.max = UnitSystemKt.scaledMax(unitSystem) - UnitSystemKt.scaledMin(unitSystem)
            it.seekBar.progress =
                    (convertedTemperature * unitSystem.multiplier - UnitSystemKt.scaledMin(unitSystem)).roundToInt()
        }
        temperatureValue.set(convertedTemperature)
    }

    private fun trackEntry(result: String) {
        // With no unit system there is no value to convert, so nothing is logged.
        val currentSystem = unitSystemDataModel.unitSystem.get() ?: return
        binding?.let {
            babyPlusAnalytics.trackEvent(
                "Tracking", flow.analyticsTag,
                "Type" to "Temperature",
                "Result" to result,
                "Temperature Value" to unitConverter.convertTemperature(
                    currentSystem.unitSystem,
                    UnitSystemDataModel.UnitSystem.CELSIUS.unitSystem,
                    temperatureValue.get()!!
                ).toString(),
                "Note" to CardDataUtils.booleanToText(!noteField.get().isNullOrEmpty()),
                "Entry Date" to it.dateTimeView.dateTime.millis.formatTime("yyyy-MM-dd"))
        }
    }
}
