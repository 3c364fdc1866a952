@file:JvmName("MeasurementDefaults")

package unnamed

import com.hp.babyplus.baby20.utils.ValuePickerType

/**
 * The birth measurements a picker opens at when none was entered yet: the default wheel values
 * of the metric picker (whole part plus hundredths), in kilograms and centimetres.
 */
private fun ValuePickerType.defaultValue(): Double = defaultWholeValue + defaultDecimalValue / 100.0

fun weightDefault(): Double = ValuePickerType.WEIGHT_KG.defaultValue()

fun lengthDefault(): Double = ValuePickerType.LENGTH_CM.defaultValue()

fun headDefault(): Double = ValuePickerType.HEAD_CIRCUMFERENCE_CM.defaultValue()
