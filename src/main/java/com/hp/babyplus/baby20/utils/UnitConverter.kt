/*
 * Every conversion starts by resolving a unit string to a Units entry with unitOf, which tries
 * constant units first and display labels second. convertUnit folds any split second part into the
 * first, rejects mismatched kinds, and then either scales by the ratio of the two factors or hands
 * temperatures to convertTemperature. Many named methods are thin aliases: the conversion ones
 * forward to convertUnit and the formatting ones to formatMeasurement, so a change there reaches
 * every caller. The companion's static forms forward to the same instance methods.
 */
package com.hp.babyplus.baby20.utils

import android.content.Context
import com.hp.babyapp.R
import com.hp.babyplus.model.NappyType
import com.hp.babyplus.model.TrackerType
import java.util.Locale
import javax.inject.Inject
import kotlin.math.floor
import kotlin.math.roundToInt

/**
 * Converts and formats measurements between the units a user can pick in the settings. Values are
 * stored in the constant units (kg, cm, ml, celsius); a unit argument may be a constant unit or
 * its display label ("lb", "UK fl oz", "°C"), in any case. Converting between units of different
 * kinds, or from/to an unknown unit, returns the value unchanged.
 */
class UnitConverter @Inject constructor(private val context: Context) {

    /**
     * factor is the size of one unit in its kind's base unit: kg for mass, cm for length, ml for
     * volume. Converting multiplies by the source factor and divides by the target's, so 10 lb
     * gives 10 × 0.45359237 = 4.536 kg. The temperature factors are never used, because
     * temperatures take a separate path.
     */
    enum class Units(val constantUnit: String, val displayValue: Int, val kind: Int, val factor: Double) {
        KG("kg", R.string.kg, MASS, 1.0),
        G("g", R.string.g, MASS, 0.001),
        GRAMS("grams", R.string.solid_grams, MASS, 0.001),
        LB("lb", R.string.lb, MASS, 0.45359237),
        OZ("oz", R.string.oz, MASS, 0.028349523125),
        ST("st", R.string.st, MASS, 6.35029318),
        CM("cm", R.string.cm, LENGTH, 1.0),
        IN("in", R.string.inches, LENGTH, 2.54),
        ML("ml", R.string.ml, VOLUME, 1.0),
        /**
         * Constant units are lowercase, including their spaces, because unitOf lowercases its
         * input before comparing.
         */
        UK_FL_OZ("uk fl oz", R.string.uk_fl_oz, VOLUME, 28.4130625),
        US_FL_OZ("us fl oz", R.string.us_fl_oz, VOLUME, 29.5735295625),
        CELSIUS("celsius", R.string.celsius_symbol, TEMPERATURE, 1.0),
        FAHRENHEIT("fahrenheit", R.string.fahrenheit_symbol, TEMPERATURE, 1.0)
    }

    fun getString(resId: Int): String = context.getString(resId)

    /** The unit for a constant unit or a display label, or null when none matches. */
    fun unitOf(unit: String?): Units? {
        // Trims and lowercases with Locale.ROOT, so " LB " matches "lb" whatever the device locale
        // is. A null unit gives null.
        val key = unit?.trim()?.lowercase(Locale.ROOT) ?: return null
        // Constant units win over labels. A string that is both one unit's constant and another
        // unit's label resolves to the constant. Each label check reads a string resource.
        return Units.values().firstOrNull { it.constantUnit == key }
            ?: Units.values().firstOrNull { getString(it.displayValue).lowercase(Locale.ROOT) == key }
    }

    /**
     * An unknown unit is not rejected; it comes back lowercased as given.
     */
    fun toConstantUnit(unit: String): String = unitOf(unit)?.constantUnit ?: unit.lowercase(Locale.ROOT)

    fun toStoredUnit(unit: String): String = toConstantUnit(unit)

    fun normalizeUnit(unit: String?): String = toConstantUnit(unit ?: "")

    fun toTemperatureUnit(unit: String): String = toConstantUnit(unit)

    /**
     * An unknown unit comes back unchanged, not lowercased.
     */
    fun toDisplayUnit(unit: String): String = unitOf(unit)?.let { getString(it.displayValue) } ?: unit

    fun getUnitLabel(unit: String): String = toDisplayUnit(unit)

    fun getUnitSymbol(unit: String): String = toDisplayUnit(unit)

    /**
     * A null or unknown unit resolves to null, so this is false.
     */
    fun isOunceOrPound(unit: String?): Boolean = unitOf(unit).let { it == Units.LB || it == Units.OZ }

    fun isStone(unit: String?): Boolean = unitOf(unit) == Units.ST

    fun isUkFluidOunce(unit: String?): Boolean = unitOf(unit) == Units.UK_FL_OZ

    fun isUsFluidOunce(unit: String?): Boolean = unitOf(unit) == Units.US_FL_OZ

    fun isGramUnit(unit: String?): Boolean = unitOf(unit).let { it == Units.G || it == Units.GRAMS }

    /**
     * Grams, metric units, null and unknown units are all outside the list and give false.
     * Fahrenheit counts as imperial.
     */
    fun isImperialUnit(unit: String?): Boolean = unitOf(unit) in
            listOf(Units.LB, Units.OZ, Units.ST, Units.IN, Units.UK_FL_OZ, Units.US_FL_OZ, Units.FAHRENHEIT)

    /**
     * [extra] is the second part of a split amount in [from]'s smaller unit: ounces for pounds,
     * pounds for stone (7 lb + 8 oz is convertUnit("lb", "kg", 7.0, 8.0)).
     */
    fun convertUnit(from: String, to: String, value: Double, extra: Double = 0.0): Double {
        val source = unitOf(from)
        val target = unitOf(to)
        // The second part is folded in only when the source is pounds or stone; for any other
        // source it is ignored. For example, 7 lb + 8 oz gives 7 + 8/16 = 7.5 lb.
        val amount = value + when (source) {
            Units.LB -> extra / 16
            Units.ST -> extra / 14
            else -> 0.0
        }
        // For an unknown or mismatched pair, the amount with extra already folded in comes back in
        // the source unit. So 7 lb + 8 oz to "cm" returns 7.5.
        if (source == null || target == null || source.kind != target.kind) return amount
        // Temperatures are converted by formula from the original strings, not by factor.
        if (source.kind == TEMPERATURE) return convertTemperature(from, to, amount)
        // For example, 120 ml to US fl oz is 120 × 1 / 29.5735295625 ≈ 4.058. Callers round this
        // themselves if they need to.
        return amount * source.factor / target.factor
    }

    fun convert(from: String, to: String, value: Double): Double = convertUnit(from, to, value)

    fun convertWeight(from: String, to: String, value: Double): Double = convertUnit(from, to, value)

    fun convertVolume(from: String, to: String, value: Double): Double = convertUnit(from, to, value)

    fun convertSplitAmount(from: String, to: String, whole: Double, part: Double): Double =
        convertUnit(from, to, whole, part)

    /**
     * Only Celsius to Fahrenheit and the reverse change the value. Same-unit, unknown or
     * non-temperature pairs return the value unchanged.
     */
    fun convertTemperature(from: String, to: String, value: Double): Double {
        val source = unitOf(from)
        val target = unitOf(to)
        return when {
            // For example, 37 °C gives 37 × 9 / 5 + 32 = 98.6 °F.
            source == Units.CELSIUS && target == Units.FAHRENHEIT -> value * 9 / 5 + 32
            source == Units.FAHRENHEIT && target == Units.CELSIUS -> (value - 32) * 5 / 9
            else -> value
        }
    }

    /** Pounds with a decimal part written as ounces: 7.33 lb (7 lb 5.28 oz) gives 7.05. */
    fun roundPoundOunces(pounds: Double): Double {
        var whole = floor(pounds)
        // The fractional pound becomes whole ounces, rounded to the nearest ounce.
        var ounces = ((pounds - whole) * 16).roundToInt()
        // Rounding can reach a full pound. For example, 7.97 lb gives 15.52 → 16 oz, which is
        // carried to 8 lb 0 oz, i.e. 8.0.
        if (ounces == 16) {
            whole += 1
            ounces = 0
        }
        // The ounces go into the hundredths, so 12 oz reads as .12. This form is only meaningful
        // to formatMeasurement with useRoundedUnit set.
        return whole + ounces / 100.0
    }

    /**
     * [value] is in [unit]. Pounds read as "7 lb 5 oz" and stone as "1 st 3 lb"; with
     * [useRoundedUnit] a pound value is already in the pound.ounce form of [roundPoundOunces].
     * Other units get two decimals ([applyPrecision]: one) and, with [showUnit], their label.
     */
    fun formatMeasurement(
        value: Double, unit: String, trackerType: TrackerType?, showUnit: Boolean = true,
        useRoundedUnit: Boolean = false, applyPrecision: Boolean = false
    ): String {
        val target = unitOf(unit)
        if (target == Units.LB || target == Units.ST) {
            val whole: Int
            val part: Int
            if (target == Units.LB && useRoundedUnit) {
                // Reads back the pound.ounce form. For example, 7.05 gives 7 lb and (0.05 × 100)
                // rounded = 5 oz.
                whole = floor(value).toInt()
                part = ((value - whole) * 100).roundToInt()
            } else {
                val step = if (target == Units.LB) 16 else 14
                // Rounds the total to whole smaller units before splitting, so the part never
                // reaches 16 or 14. For example, 7.33 lb is 117.28 → 117 oz, giving 7 lb 5 oz, and
                // 1.2 st is 16.8 → 17 lb, giving 1 st 3 lb.
                val total = (value * step).roundToInt()
                whole = total / step
                part = total % step
            }
            val partUnit = if (target == Units.LB) Units.OZ else Units.LB
            // Pound and stone values always carry both labels, whatever showUnit and
            // applyPrecision say.
            return "$whole ${getString(target.displayValue)} $part ${getString(partUnit.displayValue)}"
        }
        // The device locale decides the decimal separator, so 3.5 may print as "3,50".
        val number = String.format(Locale.getDefault(), if (applyPrecision) "%.1f" else "%.2f", value)
        // An unknown unit prints the number only, even when showUnit is true.
        return if (showUnit && target != null) "$number ${getString(target.displayValue)}" else number
    }

    fun formatWeight(value: Double, trackerType: TrackerType?, unitLabel: String, showUnit: Boolean): String =
        formatMeasurement(value, unitLabel, trackerType, showUnit)

    fun formatWeightWithUnit(value: Double, unit: String, trackerType: TrackerType?, showUnit: Boolean,
                             useRoundedUnit: Boolean): String =
        formatMeasurement(value, unit, trackerType, showUnit, useRoundedUnit)

    fun formatWeightDisplay(value: Double, unit: String, trackerType: TrackerType?, focusMetric: Boolean,
                            useRoundedUnit: Boolean, applyPrecision: Boolean, showUnit: Boolean = true): String =
        formatMeasurement(value, unit, trackerType, showUnit, useRoundedUnit, applyPrecision)

    /** Formats a value held in [unitFrom], with its unit when [includeSymbol]. */
    fun convert(value: Double, unitFrom: String, trackerType: TrackerType?, focusMetric: Boolean,
                includeSymbol: Boolean, convertDefaultValue: Boolean): String =
        formatMeasurement(value, unitFrom, trackerType, includeSymbol)

    /**
     * The resource string is used as the format pattern. Its argument is the value already
     * formatted to two decimals in the device locale.
     */
    fun formatKilograms(value: Double): CharSequence =
        String.format(getString(R.string.growth_weight_kg), String.format(Locale.getDefault(), "%.2f", value))

    /**
     * An unrecognised nappy type is shown as its raw string, and null is shown as an empty string.
     */
    fun nappyTypeLabel(nappyType: String?): String = when (NappyType.Companion.fromType(nappyType)) {
        NappyType.WET -> getString(R.string.wet)
        NappyType.SOILED -> getString(R.string.soiled)
        NappyType.MIXED -> getString(R.string.mixed)
        else -> nappyType ?: ""
    }

    fun getNappyTypeLabel(nappyType: String?): String = nappyTypeLabel(nappyType)

    companion object {
        // These kind codes are what convertUnit compares. Two units convert by factor only when
        // their codes match.
        const val MASS = 0
        const val LENGTH = 1
        const val VOLUME = 2
        const val TEMPERATURE = 3

        // Unlike unitOf, this matches constant units only, not display labels, so it needs no
        // Context. A null unit gives null.
        fun fromUnit(unit: String?): Units? =
            Units.values().firstOrNull { it.constantUnit == unit?.trim()?.lowercase(Locale.ROOT) }

        @JvmStatic
        fun fromConstantUnit(unit: String?): Units? = fromUnit(unit)

        // Static forms that the Java callers use; a set bit in mask means "take the default".

        @JvmStatic
        fun convertWeight(converter: UnitConverter, from: String, to: String, value: Double): Double =
            converter.convertUnit(from, to, value)

        // Only bit 8, which belongs to extra, is checked. When it is set, extra becomes 0.0; all
        // other bits are ignored.
        @JvmStatic
        fun `convertWeight$default`(converter: UnitConverter, from: String, to: String, value: Double,
                                    extra: Double, mask: Int, marker: Any?): Double =
            converter.convertUnit(from, to, value, if (mask and 8 != 0) 0.0 else extra)

        @JvmStatic
        fun `convertLength$default`(converter: UnitConverter, from: String, to: String, value: Double,
                                    extra: Double, mask: Int, marker: Any?): Double =
            `convertWeight$default`(converter, from, to, value, extra, mask, marker)

        @JvmStatic
        fun `convertUnitDefault$default`(converter: UnitConverter, from: String, to: String, value: Double,
                                         extra: Double, mask: Int, marker: Any?): Double =
            `convertWeight$default`(converter, from, to, value, extra, mask, marker)

        @JvmStatic
        fun convertUnits(converter: UnitConverter, from: String, to: String, value: Double,
                         extra: Double, mask: Int, marker: Any?): Double =
            `convertWeight$default`(converter, from, to, value, extra, mask, marker)

        @JvmStatic
        fun convertBodyWeight(converter: UnitConverter, from: String, to: String, value: Double,
                              extra: Double, mask: Int, marker: Any?): Double =
            `convertWeight$default`(converter, from, to, value, extra, mask, marker)

        // mask is ignored, so showUnit always takes its default of true.
        @JvmStatic
        fun `formatWeightDisplay$default`(converter: UnitConverter, value: Double, unit: String,
                                          trackerType: TrackerType?, focusMetric: Boolean, useRoundedUnit: Boolean,
                                          applyPrecision: Boolean, mask: Int, marker: Any?): String =
            converter.formatWeightDisplay(value, unit, trackerType, focusMetric, useRoundedUnit, applyPrecision)

        // Same as above: mask is ignored and the unit label is included.
        @JvmStatic
        fun formatValue(converter: UnitConverter, value: Double, unit: String, trackerType: TrackerType?,
                        focusMetric: Boolean, useRoundedUnit: Boolean, applyPrecision: Boolean,
                        mask: Int, marker: Any?): String =
            converter.formatWeightDisplay(value, unit, trackerType, focusMetric, useRoundedUnit, applyPrecision)
    }
}
