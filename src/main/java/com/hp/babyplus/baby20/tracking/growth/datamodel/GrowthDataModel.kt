/*
 * Keeps the observable state behind a growth card: a unit system, a growth type, and formatted
 * birth, current and change values. Each GrowthType constant owns its value and text fields, so
 * every model built with that type shares them. The init block wires callbacks so that setting
 * birthValue or currentValue rewrites its text and recomputes changeValue, which in turn rewrites
 * its own text. updateFromEntry feeds a chart Entry into these fields, and formatValue renders
 * each number in the current unit. ContextHolder.initialize has to run before any formatting, and
 * release undoes the shared callbacks.
 */
package com.hp.babyplus.baby20.tracking.growth.datamodel

import android.content.Context
import android.text.SpannableString
import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.github.mikephil.charting.data.Entry
import com.hp.babyapp.R
import com.hp.babyplus.baby20.utils.UnitConverter
import com.hp.babyplus.model.TrackerType
import com.hp.babyplus.baby20.tracking.growth.datamodel.GrowthLabels.labelFor as translate
import kotlin.math.abs
import unnamed.NumberRange
import unnamed.defaultDecimalRange
import unnamed.headCmDecimalRangeAtMax
import unnamed.headCmWholeRange
import unnamed.headInchesDecimalRangeAtMax
import unnamed.headInchesWholeRange
import unnamed.heightCmDecimalRangeAtMax
import unnamed.heightCmWholeRange
import unnamed.heightInchesDecimalRangeAtMax
import unnamed.heightInchesWholeRange
import unnamed.myWeightKgDecimalRangeAtMax
import unnamed.myWeightKgWholeRange
import unnamed.myWeightPoundsDecimalRangeAtMax
import unnamed.myWeightPoundsWholeRange
import unnamed.myWeightStDecimalRangeAtMax
import unnamed.myWeightStWholeRange
import unnamed.round
import unnamed.toDecimalString
import unnamed.toSmallerTextSpannable
import unnamed.weightKgDecimalRangeAtMax
import unnamed.weightKgDefaultValue
import unnamed.weightKgWholeRange
import unnamed.weightPoundsDecimalRange
import unnamed.weightPoundsDecimalRangeAtMax
import unnamed.weightPoundsDefaultValue
import unnamed.weightPoundsWholeRange

/**
 * Being a data class, equals, hashCode and copy use only the four constructor properties; the
 * observable fields declared in the body are ignored by them.
 */
data class GrowthDataModel(
    var unitSystem: ObservableField<UnitSystem>,
    val unitSystemChangedListener: UnitSystemChangedListener,
    val growthType: ObservableField<GrowthType>,
    val unitConverter: UnitConverter
) {
    /**
     * Resource id of a string array; it starts at the weight units and nothing here changes it to
     * follow growthType.
     */
    var unitsArrayRes = R.array.weight_units_values
    /**
     * Setting this later makes the callback in init resolve the new name to a UnitSystem and pass
     * it to unitSystemChangedListener.
     */
    var unitSystemName: ObservableField<String> = ObservableField("")
    var displayText: ObservableField<String> = ObservableField()
    /**
     * Starts visible; hide sets it to GONE and nothing here sets it back.
     */
    val visibility = ObservableInt(View.VISIBLE)

    /** The callbacks this model added to its growth type's shared fields, removed by release. */
    private val typeCallbacks = arrayListOf<Pair<Observable, Observable.OnPropertyChangedCallback>>()

    /**
     * Receives the UnitSystem resolved from each new value of unitSystemName.
     */
    interface UnitSystemChangedListener {
        fun onUnitSystemChanged(newUnitSystem: UnitSystem)
    }

    init {
        // Throws if unitSystem holds null at construction. This set runs before the callback below
        // is added, so the starting name never reaches the listener.
        unitSystemName.set(unitSystem.get()!!.unitSystem)
        unitSystemName.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, changed: Int) {
                // A null type and HEIGHT both fall to GROWTH_HEIGHT, and MY_WEIGHT is never chosen
                // here, so weight names always follow the growth-weight rules of
                // findByTrackerType.
                val trackerType = when (growthType.get()) {
                    GrowthType.WEIGHT -> TrackerType.GROWTH_WEIGHT
                    GrowthType.HEAD -> TrackerType.GROWTH_HEAD
                    else -> TrackerType.GROWTH_HEIGHT
                }
                // The sender is unitSystemName itself, which is why the unchecked cast holds.
                val newUnitSystem = UnitSystem.findByTrackerType(trackerType, (sender as ObservableField<String>).get())
                unitSystemChangedListener.onUnitSystemChanged(newUnitSystem)
            }
        })
        // When a different type is put in growthType, this only refreshes that type's changeValue;
        // the value and text callbacks further down stay on the type held at construction.
        growthType.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, changed: Int) {
                // The sign is dropped for display; updateFromEntry keeps the sign to choose the
                // arrow.
                growthType.get()?.changeValue?.set(abs(calculateChange()))
            }
        })
        // These ObservableFields belong to the enum constant, so every model built with the same
        // type shares them: each construction adds another set of callbacks, which release
        // removes. Only the type held at construction gets these callbacks. A type set later only
        // gets the changeValue refresh registered above.
        growthType.get()?.let { type ->
            type.birthValue.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, changed: Int) {
                    // Throws if birthValue is set to null. The value is rounded to two places
                    // before formatting, and the change is recomputed because it depends on the
                    // birth value.
                    type.birthValueText.set(formatValue(type.birthValue.get()!!.toDouble().round("%.2f")))
                    type.changeValue.set(abs(calculateChange()))
                }
            }.also { typeCallbacks.add(type.birthValue to it) })
            type.currentValue.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, changed: Int) {
                    // No rounding here; updateFromEntry rounds before it sets currentValue.
                    type.currentValueText.set(formatValue(type.currentValue.get()!!))
                    type.changeValue.set(abs(calculateChange()))
                }
            }.also { typeCallbacks.add(type.currentValue to it) })
            // Only formats text and sets nothing it listens to, so the birth and current callbacks
            // never loop back.
            type.changeValue.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, changed: Int) {
                    // Same null rule as the birth callback: a null changeValue throws here.
                    type.changeValueText.set(formatValue(type.changeValue.get()!!.round("%.2f")))
                }
            }.also { typeCallbacks.add(type.changeValue to it) })
        }
    }

    /**
     * Returns the signed difference rounded to two places, for example birth 3.2 and current 4.75
     * give 1.55. It returns 0.0 when there is no type, when either value is null, or when either
     * value is zero or below, so a missing birth value never shows as a full-size change.
     */
    fun calculateChange(): Double {
        growthType.get()?.let {
            val currentValue = it.currentValue.get() ?: 0.0
            val birthValue = it.birthValue.get() ?: 0.0

            if (birthValue > 0 && currentValue > 0) {
                return (currentValue - birthValue).round("%.2f")
            }
        }

        return 0.0
    }

    /**
     * The fields are default constructor arguments, so each constant holds one set for the life of
     * the process, and their values persist across models and screens.
     */
    enum class GrowthType(
        val title: String,
        val birthTitle: ObservableField<String> = ObservableField(""),
        val birthValue: ObservableField<Double> = ObservableField(0.0),
        val birthDate: ObservableField<String> = ObservableField(""),
        val birthValueText: ObservableField<SpannableString> = ObservableField(SpannableString("0.0")),
        val currentTitle: ObservableField<String> = ObservableField(""),
        val currentValue: ObservableField<Double> = ObservableField(0.0),
        val currentDate: ObservableField<String> = ObservableField(""),
        val currentValueText: ObservableField<SpannableString> = ObservableField(SpannableString("0.0")),
        val changeTitle: ObservableField<String> = ObservableField(""),
        val changeValue: ObservableField<Double> = ObservableField(0.0),
        val changeDate: ObservableField<String> = ObservableField(""),
        val changeValueText: ObservableField<SpannableString> = ObservableField(SpannableString("0.0"))
    ) {

        WEIGHT(
            translate(R.string.weight)
        ),
        HEIGHT(
            translate(R.string.height)
        ),
        HEAD(
            translate(R.string.head)
        );

        /**
         * Runs once per constant, when the enum is first loaded, so the titles are fixed at that
         * point.
         */
        init {
            this.birthTitle.set(translate(R.string.at_birth))
            this.currentTitle.set(translate(R.string.current))
            this.changeTitle.set(translate(R.string.change))
        }

        companion object {
            /**
             * Every tracker type other than growth weight and height maps to HEAD, including
             * MY_WEIGHT.
             */
            fun findByTrackerType(trackerType: TrackerType): GrowthType =
                when (trackerType) {
                    TrackerType.GROWTH_WEIGHT -> {
                        WEIGHT
                    }
                    TrackerType.GROWTH_HEIGHT -> {
                        HEIGHT
                    }
                    else -> {
                        HEAD
                    }
                }
        }
    }

    /**
     * defaultValue is a var with -1.0 as its default, and only WEIGHT_KG and WEIGHT_POUNDS pass
     * one. Because it sits on the constant, assigning it changes it for every user of that
     * constant.
     */
    enum class UnitSystem(
        val unitSystem: String,
        val symbol: String,
        val wholeNumberRange: NumberRange,
        val decimalNumberRange: NumberRange,
        val decimalNumberRangeWhenWholeIsMax: NumberRange,
        var defaultValue: Double = -1.0
    ) {
        WEIGHT_KG(
            UnitConverter.Units.KG.constantUnit,
            translate(R.string.kg),
            wholeNumberRange = weightKgWholeRange,
            decimalNumberRange = defaultDecimalRange,
            decimalNumberRangeWhenWholeIsMax = weightKgDecimalRangeAtMax,
            defaultValue = weightKgDefaultValue
        ),
        MY_WEIGHT_KG(
            UnitConverter.Units.KG.constantUnit,
            translate(R.string.kg),
            wholeNumberRange = myWeightKgWholeRange,
            decimalNumberRange = defaultDecimalRange,
            decimalNumberRangeWhenWholeIsMax = myWeightKgDecimalRangeAtMax
        ),
        WEIGHT_POUNDS(
            UnitConverter.Units.LB.constantUnit,
            translate(R.string.lb),
            wholeNumberRange = weightPoundsWholeRange,
            decimalNumberRange = weightPoundsDecimalRange,
            decimalNumberRangeWhenWholeIsMax = weightPoundsDecimalRangeAtMax,
            defaultValue = weightPoundsDefaultValue
        ),
        MY_WEIGHT_POUNDS(
            UnitConverter.Units.LB.constantUnit,
            translate(R.string.lb),
            wholeNumberRange = myWeightPoundsWholeRange,
            decimalNumberRange = weightPoundsDecimalRange,
            decimalNumberRangeWhenWholeIsMax = myWeightPoundsDecimalRangeAtMax
        ),
        WEIGHT_ST(
            UnitConverter.Units.ST.constantUnit,
            translate(R.string.st),
            wholeNumberRange = weightPoundsWholeRange,
            decimalNumberRange = defaultDecimalRange,
            decimalNumberRangeWhenWholeIsMax = weightPoundsDecimalRangeAtMax
        ),
        MY_WEIGHT_ST(
            UnitConverter.Units.ST.constantUnit,
            translate(R.string.st),
            wholeNumberRange = myWeightStWholeRange,
            decimalNumberRange = defaultDecimalRange,
            decimalNumberRangeWhenWholeIsMax = myWeightStDecimalRangeAtMax
        ),
        HEIGHT_CM(
            UnitConverter.Units.CM.constantUnit,
            translate(R.string.cm),
            wholeNumberRange = heightCmWholeRange,
            decimalNumberRange = defaultDecimalRange,
            decimalNumberRangeWhenWholeIsMax = heightCmDecimalRangeAtMax
        ),
        HEIGHT_INCHES(
            UnitConverter.Units.IN.constantUnit,
            translate(R.string.inches),
            wholeNumberRange = heightInchesWholeRange,
            decimalNumberRange = defaultDecimalRange,
            decimalNumberRangeWhenWholeIsMax = heightInchesDecimalRangeAtMax
        ),
        HEAD_CIRCUMFERENCE_CM(
            UnitConverter.Units.CM.constantUnit,
            translate(R.string.cm),
            wholeNumberRange = headCmWholeRange,
            decimalNumberRange = defaultDecimalRange,
            decimalNumberRangeWhenWholeIsMax = headCmDecimalRangeAtMax
        ),
        HEAD_CIRCUMFERENCE_INCHES(
            UnitConverter.Units.IN.constantUnit,
            translate(R.string.inches),
            wholeNumberRange = headInchesWholeRange,
            decimalNumberRange = defaultDecimalRange,
            decimalNumberRangeWhenWholeIsMax = headInchesDecimalRangeAtMax
        );

        companion object {
            /**
             * Names are lowercased before being compared with each constant's unitSystem string. A
             * null or unmatched name falls to the metric constant of that tracker, and any other
             * tracker type gets WEIGHT_KG.
             */
            fun findByTrackerType(trackerType: TrackerType, unitSystem: String?): GrowthDataModel.UnitSystem {
                val lowerCaseUnit = unitSystem?.lowercase()
                return when (trackerType) {
                    TrackerType.GROWTH_WEIGHT -> {
                        // Both stone and pound names give WEIGHT_POUNDS, so this method never
                        // returns WEIGHT_ST for growth weight.
                        if (lowerCaseUnit == WEIGHT_ST.unitSystem || lowerCaseUnit == WEIGHT_POUNDS.unitSystem) {
                            WEIGHT_POUNDS
                        } else {
                            WEIGHT_KG
                        }
                    }
                    // Only here are stone and pounds told apart, giving MY_WEIGHT_ST or
                    // MY_WEIGHT_POUNDS.
                    TrackerType.MY_WEIGHT -> {
                        if (lowerCaseUnit == WEIGHT_POUNDS.unitSystem) {
                            MY_WEIGHT_POUNDS
                        } else if (lowerCaseUnit == WEIGHT_ST.unitSystem) {
                            MY_WEIGHT_ST
                        } else {
                            MY_WEIGHT_KG
                        }
                    }
                    TrackerType.GROWTH_HEIGHT -> {
                        if (lowerCaseUnit == HEIGHT_INCHES.unitSystem) {
                            HEIGHT_INCHES
                        } else {
                            HEIGHT_CM
                        }
                    }
                    TrackerType.GROWTH_HEAD -> {
                        if (lowerCaseUnit == HEAD_CIRCUMFERENCE_INCHES.unitSystem) {
                            HEAD_CIRCUMFERENCE_INCHES
                        } else {
                            HEAD_CIRCUMFERENCE_CM
                        }
                    }
                    else -> {
                        WEIGHT_KG
                    }
                }
            }
        }
    }

    /**
     * Metric and inch systems put the value, formatted to two decimals, into a string resource.
     * Pounds and stone hand the raw value to unitConverter with the system's own unit string. This
     * reads ContextHolder.context, so it throws if initialize has not run, including from the
     * field callbacks set up in init.
     */
    fun formatValue(value: Double): SpannableString {
        // Without a unit system the raw value is shown as is
        var text = value.toString()
        unitSystem.get()?.let { system ->
            text = when (system) {
                UnitSystem.WEIGHT_KG -> {
                    val decimalString = value.toDecimalString("%.2f")
                    String.format(context.getString(R.string.growth_weight_kg), decimalString)
                }
                UnitSystem.WEIGHT_POUNDS, UnitSystem.WEIGHT_ST -> {
                    // The value is treated as already being in the system's unit; no conversion
                    // from kilograms is done here.
                    unitConverter.convert(
                        value = value,
                        unitFrom = system.unitSystem,
                        trackerType = TrackerType.GROWTH_WEIGHT,
                        focusMetric = false,
                        includeSymbol = true,
                        convertDefaultValue = true
                    )
                }
                UnitSystem.HEIGHT_CM, UnitSystem.HEAD_CIRCUMFERENCE_CM -> {
                    val decimalString = value.toDecimalString("%.2f")
                    String.format(context.getString(R.string.growth_length_cm), decimalString)
                }
                UnitSystem.HEIGHT_INCHES, UnitSystem.HEAD_CIRCUMFERENCE_INCHES -> {
                    val decimalString = value.toDecimalString("%.2f")
                    String.format(context.getString(R.string.growth_length_in), decimalString)
                }
                else -> {
                    val decimalString = value.toDecimalString("%.2f")
                    String.format(context.getString(R.string.growth_weight_kg), decimalString)
                }
            }
        }
        // The unit part is shrunk to 70% of the text size and coloured by the shown resource.
        return text.toSmallerTextSpannable(
            context,
            smallerTextPercent = 0.7f,
            textColor = R.color.text_color
        )
    }

    /**
     * Resets the current and change fields, then fills them from the entry when one is given. Each
     * set fires the callbacks from init, so the texts follow. Example: birth 3.5 and entry y 4.25
     * give currentValue 4.25, changeValue 0.75 and the upward arrow. With a null entry the card
     * shows zeros, the given date and the no-change label.
     */
    fun updateFromEntry(entry: Entry?, latestEntryDateString: String) {
        growthType.get()?.let {
            it.birthValue.get()?.let { birthValue ->
                if (birthValue <= 0.0) {
                    it.birthDate.set("")
                }
            }

            // ObservableField notifies only when the value changes. Resetting to 0.0 first makes
            // the later set fire even when the new value matches the old one, so the text is
            // rewritten on every call.
            it.currentValue.set(0.0)
            it.changeValue.set(0.0)
            it.currentDate.set(latestEntryDateString)
            it.changeDate.set(translate(R.string.no_change))

            if (entry != null) {
                // The chart's float y is widened and rounded to two places; this set also
                // recomputes changeValue through the currentValue callback.
                it.currentValue.set(entry.y.toDouble().round("%.2f"))
                it.currentDate.set(latestEntryDateString)

                // The signed result picks the arrow. Zero, which includes an unset birth value,
                // shows the no-change label.
                var change = calculateChange()

                it.changeValue.set(abs(change))
                if (change > 0) {
                    it.changeDate.set(translate(R.string.upward_arrow))
                } else if (change < 0) {
                    it.changeDate.set(translate(R.string.downward_arrow))
                } else {
                    it.changeDate.set(translate(R.string.no_change))
                }
            }
        }
    }

    fun hide() {
        visibility.set(View.GONE)
    }

    /** Removes this model's callbacks from its growth type's shared fields, when its owner discards it. */
    fun release() {
        typeCallbacks.forEach { (field, callback) -> field.removeOnPropertyChangedCallback(callback) }
        // Clearing the list makes a second call do nothing.
        typeCallbacks.clear()
    }

    /**
     * Static holder for a Context that formatValue and getString use. Whatever Context is passed
     * to initialize is kept for the life of the process, and reading it before initialize throws
     * UninitializedPropertyAccessException.
     */
    companion object ContextHolder {
        lateinit var context: Context

        @JvmStatic
        fun initialize(context: Context) {
            this.context = context
        }

        @JvmStatic
        fun getString(stringId: Int): String = context.getString(stringId)
    }
}
