package unnamed

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Numbers as the trackers show and store them: rounding to a printf pattern ("%.2f") and back to a
 * Double, and display text with at most two decimals and no trailing zeros (2.50 shows "2.5", 3.0 "3").
 */
object NumberFormatter {

    private fun display() = DecimalFormat("0.##", DecimalFormatSymbols(Locale.US))

    /** The value printed with [pattern], always with a '.' decimal point. */
    @JvmStatic fun formatDecimal(value: Number, pattern: String): String = String.format(Locale.US, pattern, value.toDouble())
    @JvmStatic fun formatParsable(value: Double, pattern: String): String = formatDecimal(value, pattern)
    @JvmStatic fun formatBoxed(value: Double?, pattern: String): String = formatDecimal(value ?: 0.0, pattern)
    @JvmStatic fun formatMeasurement(value: Double): String = formatDecimal(value, "%.2f")

    /** The value rounded as [pattern] prints it. */
    @JvmStatic fun roundToDecimals(value: Double, pattern: String): Double = formatDecimal(value, pattern).toDouble()
    @JvmStatic fun roundToFormat(value: Double, pattern: String): Double = roundToDecimals(value, pattern)
    @JvmStatic fun roundWithFormat(value: Double, pattern: String): Double = roundToDecimals(value, pattern)
    @JvmStatic fun round(value: Double, pattern: String): Double = roundToDecimals(value, pattern)
    @JvmStatic fun formatValue(value: Double, pattern: String): Double = roundToDecimals(value, pattern)
    @JvmStatic fun formatWithPattern(value: Double, pattern: String): Double = roundToDecimals(value, pattern)
    @JvmStatic fun format(value: Double, pattern: String): Double = roundToDecimals(value, pattern)
    @JvmStatic fun formatToDouble(value: Float, pattern: String): Double = roundToDecimals(value.toDouble(), pattern)

    /** Display text: at most two decimals, none when whole. */
    @JvmStatic fun formatNumber(value: Number): String = display().format(value.toDouble())
    @JvmStatic fun format(value: Double): String = formatNumber(value)
    @JvmStatic fun toDisplayString(value: Double): String = formatNumber(value)

    /** The value with at most two decimals, as a whole number when it has none. */
    @JvmStatic fun format(value: Number): Number = roundToDecimals(value.toDouble(), "%.2f").let { if (it % 1.0 == 0.0) it.toLong() else it }

    /** Typed text with a ',' decimal separator made parsable; an empty field reads as 0, as the amount fields count it. */
    @JvmStatic fun normalizeNumber(text: String): String = text.trim().replace(',', '.').ifEmpty { "0" }
}
