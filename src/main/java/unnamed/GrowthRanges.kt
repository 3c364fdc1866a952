package unnamed

/**
 * Picker bounds of the growth and weight entry screens: the whole-number part, the decimal part
 * (hundredths, or ounces for pounds), and the decimal part allowed once the whole part is at its
 * maximum. A value outside them cannot be picked or typed. Baby weight goes to 25 kg (55 lb),
 * length from 30 to 120 cm (12 to 47 in), head from 20 to 60 cm (8 to 24 in); a parent's weight
 * from 20 to 250 kg (44 to 551 lb, 3 to 39 st).
 */
class NumberRange(override val start: Double, val end: Double) : ClosedFloatingPointRange<Double> {
    override val endInclusive: Double get() = end

    override fun lessThanOrEquals(a: Double, b: Double): Boolean = a <= b
}

val defaultDecimalRange = NumberRange(0.0, 99.0)
val weightPoundsDecimalRange = NumberRange(0.0, 15.0)

val weightKgWholeRange = NumberRange(0.0, 25.0)
val weightKgDecimalRangeAtMax = NumberRange(0.0, 0.0)
val weightPoundsWholeRange = NumberRange(0.0, 55.0)
val weightPoundsDecimalRangeAtMax = NumberRange(0.0, 0.0)

/** The smallest decimal step when the whole part is 0, so that a zero weight cannot be picked. */
const val weightKgDefaultValue = 1.0
const val weightPoundsDefaultValue = 1.0

val myWeightKgWholeRange = NumberRange(20.0, 250.0)
val myWeightKgDecimalRangeAtMax = NumberRange(0.0, 0.0)
val myWeightPoundsWholeRange = NumberRange(44.0, 551.0)
val myWeightPoundsDecimalRangeAtMax = NumberRange(0.0, 0.0)
val myWeightStWholeRange = NumberRange(3.0, 39.0)
val myWeightStDecimalRangeAtMax = NumberRange(0.0, 0.0)

val heightCmWholeRange = NumberRange(30.0, 120.0)
val heightCmDecimalRangeAtMax = NumberRange(0.0, 0.0)
val heightInchesWholeRange = NumberRange(12.0, 47.0)
val heightInchesDecimalRangeAtMax = NumberRange(0.0, 0.0)

val headCmWholeRange = NumberRange(20.0, 60.0)
val headCmDecimalRangeAtMax = NumberRange(0.0, 0.0)
val headInchesWholeRange = NumberRange(8.0, 24.0)
val headInchesDecimalRangeAtMax = NumberRange(0.0, 0.0)
