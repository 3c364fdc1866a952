/*
 * Holds the unit choice for a tracker screen as observable data and turns edits of its unit label
 * back into a unit enum. The nested UnitSystem enum pairs each stored unit string with a resource
 * symbol, a range from AppConstants and scale, step and default settings. Its resolver matches
 * text against those strings and, when nothing matches, retries with the locale's default unit for
 * the tracker type. The init block fills the label from the current unit, and only later label
 * changes run the resolver and notify the listener.
 */
package com.hp.babyplus.baby20.tracking.soothing.datamodel

import android.content.Context
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.hp.babyapp.R
import com.hp.babyplus.baby20.utils.UnitConverter
import com.hp.babyplus.model.TrackerType
import unnamed.AppConstants
import unnamed.LocaleHelper
import unnamed.LocaleUnitDefaults
import java.util.Locale

/**
 * As a data class, equality, hashCode and copy cover only the five constructor values; unitLabel,
 * itemsArrayId and valueText are not part of them.
 */
data class UnitSystemDataModel(
    var unitSystem: ObservableField<UnitSystem>,
    val unitSystemChangedListener: UnitSystemChangedListener,
    var spinnerItems: Int,
    var unitConverter: UnitConverter,
    val trackerType: TrackerType) {

    /**
     * Shown unit text. The init block seeds it and then watches it, so assigning it later is how a
     * new unit gets reported.
     */
    var unitLabel = ObservableField<String>("")
    val itemsArrayId = R.array.milk_type_array
    var valueText = ObservableField<String>("")

    enum class UnitSystem(
        val unitSystem: String,
        val symbol: String,
        val valueRange: ClosedRange<Double>,
        val scaleMin: Double,
        val scaleMax: Double,
        val multiplier: Double,
        val stepFactor: Double,
        val defaultValue: Double,
        val decimalPrecision: Int
    ) {
        CELSIUS(
            unitSystem = UnitConverter.Units.CELSIUS.constantUnit,
            symbol = getResourceString(R.string.celsius_symbol),
            valueRange = AppConstants.celsiusRange(),
            scaleMin = 32.5,
            scaleMax = 41.5,
            multiplier = 10.0,
            stepFactor = 0.01,
            defaultValue = 37.0,
            decimalPrecision = 2
        ),
        FAHRENHEIT(
            unitSystem = UnitConverter.Units.FAHRENHEIT.constantUnit,
            symbol = getResourceString(R.string.fahrenheit_symbol),
            valueRange = AppConstants.fahrenheitRange(),
            scaleMin = 89.12,
            scaleMax = 107.0,
            multiplier = 10.0,
            stepFactor = 0.01,
            defaultValue = 98.6,
            decimalPrecision = 2
        ),
        ML(
            unitSystem = UnitConverter.Units.ML.constantUnit,
            symbol = getResourceString(R.string.ml),
            valueRange = AppConstants.mlRange(),
            scaleMin = -17.0,
            scaleMax = 414.95,
            multiplier = 10.0,
            stepFactor = 0.5,
            defaultValue = 100.0,
            decimalPrecision = 2
        ),
        US_FL_OZ(
            unitSystem = UnitConverter.Units.US_FL_OZ.constantUnit,
            symbol = getResourceString(R.string.oz),
            valueRange = AppConstants.usFlOzRange(),
            scaleMin = -1.3,
            scaleMax = 15.0,
            multiplier = 100.0,
            stepFactor = 0.25,
            defaultValue = 3.5,
            decimalPrecision = 2
        ),
        UK_FL_OZ(
            unitSystem = UnitConverter.Units.UK_FL_OZ.constantUnit,
            symbol = getResourceString(R.string.oz),
            valueRange = AppConstants.ukFlOzRange(),
            scaleMin = -1.3,
            scaleMax = 15.0,
            multiplier = 100.0,
            stepFactor = 0.25,
            defaultValue = 3.5,
            decimalPrecision = 2
        );

        // Turns the step into a whole percent, truncating toward zero: 0.25 gives 25 and 0.5 gives
        // 50.
        fun getStepFactorPercent() = (stepFactor * 100).toInt()

        companion object {

            // Falls back to the locale's default unit when the string matches no known unit.
            fun resolveUnitSystem(unitSystemString: String?, trackerType: TrackerType, unitConverter: UnitConverter): UnitSystem {
                var unitSystem = CELSIUS
                when (unitSystemString) {
                    // Temperatures match their stored string, their symbol, or the symbol
                    // lowercased with the default locale, so lowercased label text still resolves.
                    CELSIUS.unitSystem, CELSIUS.symbol, CELSIUS.symbol.lowercase(Locale.getDefault()) -> {
                        unitSystem = CELSIUS
                    }
                    FAHRENHEIT.unitSystem, FAHRENHEIT.symbol, FAHRENHEIT.symbol.lowercase(Locale.getDefault()) -> {
                        unitSystem = FAHRENHEIT
                    }
                    // Liquid units match only their stored string; US and UK ounces share the same
                    // oz symbol resource, so a symbol could not tell them apart.
                    ML.unitSystem -> {
                        unitSystem = ML
                    }
                    US_FL_OZ.unitSystem -> {
                        unitSystem = US_FL_OZ
                    }
                    UK_FL_OZ.unitSystem -> {
                        unitSystem = UK_FL_OZ
                    }
                    else -> {
                        // A null or unrecognised string lands here. Bottle feeds fall back to the
                        // locale's liquid unit, and every other tracker type falls back to the
                        // locale's temperature unit.
                        val locale = LocaleHelper.currentLocale(context)
                        val constantUnit = when (trackerType) {
                            TrackerType.BOTTLE_FEED -> {
                                val unit = LocaleUnitDefaults.getLiquidUnit(context, locale)
                                unitConverter.toConstantUnit(unit)
                            }
                            else -> {
                                val unit = LocaleUnitDefaults.getTemperatureUnit(context, unitConverter, locale)
                                unitConverter.toConstantUnit(unit)
                            }
                        }
                        // The locale default is passed back through the same matching, so it
                        // resolves to whichever entry holds that stored string.
                        return resolveUnitSystem(constantUnit, trackerType, unitConverter)
                    }
                }
                return unitSystem
            }
        }
    }

    init {

        // unitSystem must hold a value here, or the !! calls throw. Temperatures show their
        // symbol, while liquids show their stored unit string, so ML shows UnitConverter's ML
        // constant rather than the ml resource.
        when (unitSystem.get()) {
            UnitSystem.CELSIUS, UnitSystem.FAHRENHEIT -> {
                unitLabel.set(unitSystem.get()!!.symbol)
            }
            else -> {
                unitLabel.set(unitSystem.get()!!.unitSystem)
            }
        }

        // Registered after the label is seeded, so the initial set does not notify the listener;
        // later changes do.
        unitLabel.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Null label text becomes an empty string and is lowercased before conversion and
                // resolving. Only the listener learns the result; this model's unitSystem field is
                // left as it was.
                val unitSystemString = unitConverter.toConstantUnit(
                    ((sender as ObservableField<String>).get() ?: "").lowercase(Locale.getDefault())
                )
                val unitSystem = UnitSystem.resolveUnitSystem(
                    unitSystemString,
                    trackerType,
                    unitConverter)
                unitSystemChangedListener.onUnitSystemChanged(unitSystem)
            }
        })
    }

    companion object {
        // Must be set before UnitSystem is first used, since its symbols are read from resources.
        lateinit var context: Context

        /**
         * Reads the shared lateinit context, so a call made before context is assigned throws.
         */
        fun getResourceString(id: Int): String {
            return context.getString(id)
        }

        /** The picker's value as the text it shows: the whole number. */
        fun formatValueText(value: Int): String = value.toString()
    }

    /**
     * Called from the label callback on each label change, with the resolved unit.
     */
    interface UnitSystemChangedListener {
        fun onUnitSystemChanged(unitSystem: UnitSystem)
    }
}
