package com.hp.babyplus.baby20.tracking.growth

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.hp.babyplus.baby20.utils.UnitConverter
import com.hp.babyplus.model.TrackerType
import java.io.InputStreamReader
import unnamed.AgePercentiles

/**
 * The WHO Child Growth Standards (2006) for weight-, length- and head-circumference-for-age, birth
 * to 24 months, by sex: the 1st, 5th, 10th, 25th, 50th, 75th, 90th, 95th and 99th percentiles,
 * one row a day of age (0 to 730 days; row i is day i), worked out from the WHO LMS parameters of
 * each completed month and interpolated between months (a WHO month is 30.4375 days). They are
 * read from the asset who_percentiles.json (kg and cm); the pound and inch tables are converted
 * from them. The growth charts put day d at d / 30 on their month axis.
 */
class WHOPercentileData(context: Context, private val unitConverter: UnitConverter, gson: Gson) {

    init {
        val tables = context.assets.open(ASSET).use {
            gson.fromJson(InputStreamReader(it, Charsets.UTF_8), JsonObject::class.java)
        }
        val type = object : TypeToken<List<AgePercentiles>>() {}.type
        fun read(name: String, toUnit: String? = null): List<AgePercentiles> {
            val rows = tables.getAsJsonArray(name)
            if (toUnit == null) return gson.fromJson(rows, type)
            val from = if (name.contains("Weight")) UnitConverter.Units.KG else UnitConverter.Units.CM
            val converted = JsonArray()
            rows.forEach { row ->
                val copy = JsonObject()
                row.asJsonObject.entrySet().forEach { (key, value) ->
                    copy.addProperty(key, if (key == "age") value.asFloat
                    else unitConverter.convertUnit(from.constantUnit, toUnit, value.asDouble).toFloat())
                }
                converted.add(copy)
            }
            return gson.fromJson(converted, type)
        }
        val lb = UnitConverter.Units.LB.constantUnit
        val inch = UnitConverter.Units.IN.constantUnit
        boyWeightKg = read("boyWeightKg")
        girlWeightKg = read("girlWeightKg")
        boyWeightLb = read("boyWeightKg", lb)
        girlWeightLb = read("girlWeightKg", lb)
        boyHeightCm = read("boyLengthCm")
        girlHeightCm = read("girlLengthCm")
        boyHeightIn = read("boyLengthCm", inch)
        girlHeightIn = read("girlLengthCm", inch)
        boyHeadCm = read("boyHeadCm")
        girlHeadCm = read("girlHeadCm")
        boyHeadIn = read("boyHeadCm", inch)
        girlHeadIn = read("girlHeadCm", inch)
    }

    /**
     * Whether [value], given in [unit], lies between the 1st and 99th percentile for a baby of
     * [gender] ("boy", any other is read as a girl) aged [age] days. Ages past 730 days use the
     * last row. A missing value, or a tracker type other than the three growth measures, is
     * not within.
     */
    fun isWithinPercentile(type: TrackerType, value: Double?, gender: String?, age: Int, unit: String,
                           userUnit: String?): Boolean {
        if (value == null) return false
        val boy = gender == "boy"
        val (table, baseUnit) = when (type) {
            TrackerType.GROWTH_WEIGHT -> (if (boy) boyWeightKg else girlWeightKg) to UnitConverter.Units.KG
            TrackerType.GROWTH_HEIGHT -> (if (boy) boyHeightCm else girlHeightCm) to UnitConverter.Units.CM
            TrackerType.GROWTH_HEAD -> (if (boy) boyHeadCm else girlHeadCm) to UnitConverter.Units.CM
            else -> return false
        }
        val row = table[age.coerceIn(0, table.lastIndex)]
        val measured = unitConverter.convertUnit(unit, baseUnit.constantUnit, value)
        return measured >= row.p1 && measured <= row.p99
    }

    companion object {
        const val ASSET = "who_percentiles.json"

        lateinit var boyWeightKg: List<AgePercentiles>
        lateinit var girlWeightKg: List<AgePercentiles>
        lateinit var boyWeightLb: List<AgePercentiles>
        lateinit var girlWeightLb: List<AgePercentiles>
        lateinit var boyHeightCm: List<AgePercentiles>
        lateinit var girlHeightCm: List<AgePercentiles>
        lateinit var boyHeightIn: List<AgePercentiles>
        lateinit var girlHeightIn: List<AgePercentiles>
        lateinit var boyHeadCm: List<AgePercentiles>
        lateinit var girlHeadCm: List<AgePercentiles>
        lateinit var boyHeadIn: List<AgePercentiles>
        lateinit var girlHeadIn: List<AgePercentiles>
    }
}
