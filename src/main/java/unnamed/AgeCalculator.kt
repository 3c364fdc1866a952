package unnamed

import android.content.Context
import com.google.gson.Gson
import com.hp.babyapp.R
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Months
import org.joda.time.Years

/**
 * A baby's age from its birth date (milliseconds, as the profile reads it back), counted in whole days, weeks,
 * months or years up to today; an unborn baby is 0 old. The feed places its cards by it.
 */
object AgeCalculator {

    private fun birth(baby: BabyProfile): DateTime = DateTime(baby.birthdate.toLong()).withTimeAtStartOfDay()

    private fun today(): DateTime = DateTime().withTimeAtStartOfDay()

    @JvmStatic
    fun ageInDays(baby: BabyProfile): Int = Days.daysBetween(birth(baby), today()).days.coerceAtLeast(0)

    @JvmStatic
    fun ageInWeeks(baby: BabyProfile): Int = ageInDays(baby) / 7

    @JvmStatic
    fun ageInMonths(baby: BabyProfile): Int = Months.monthsBetween(birth(baby), today()).months.coerceAtLeast(0)

    @JvmStatic
    fun ageInYears(baby: BabyProfile): Int = Years.yearsBetween(birth(baby), today()).years.coerceAtLeast(0)

    /** The week of life the baby is in, as the feed and the article cards count it. */
    @JvmStatic
    fun calculate(baby: BabyProfile): Int = ageInWeeks(baby)

    @JvmStatic
    fun getAgeInWeeks(baby: BabyProfile): Int = ageInWeeks(baby)

    @JvmStatic
    fun calculateWeeks(baby: BabyProfile?): Int = if (baby == null) 0 else ageInWeeks(baby)

    @JvmStatic
    fun getGestationWeek(baby: BabyProfile?): Int = calculateWeeks(baby)

    /** The age in its largest whole unit, e.g. "3 weeks" or "1 year". */
    @JvmStatic
    fun calculateAge(baby: BabyProfile, context: Context): String {
        val res = context.resources
        val years = ageInYears(baby)
        val months = ageInMonths(baby)
        val weeks = ageInWeeks(baby)
        val days = ageInDays(baby)
        return when {
            years > 0 -> "$years " + res.getQuantityString(R.plurals.age_year_plurals, years)
            months > 0 -> "$months " + res.getQuantityString(R.plurals.age_months_plurals, months)
            weeks > 0 -> "$weeks " + res.getQuantityString(R.plurals.age_week, weeks)
            else -> "$days " + res.getQuantityString(R.plurals.age_day_plurals, days)
        }
    }

    /** The age in days, as the growth percentile check takes it. */
    @JvmStatic
    fun getAge(baby: BabyProfile): Int = ageInDays(baby)

    @JvmStatic
    fun ageOf(baby: BabyProfile): Int = ageInDays(baby)

    @JvmStatic
    fun calculateAge(baby: BabyProfile): Int = ageInDays(baby)

    @JvmStatic
    fun getAgeInMonths(baby: BabyProfile): Int = ageInMonths(baby)

    @JvmStatic
    fun getGender(baby: BabyProfile): String = baby.gender ?: ""

    /** The birth day (start of day), as the analytics date-of-birth property takes it. */
    @JvmStatic
    fun getBirthDateTime(baby: BabyProfile): DateTime = birth(baby)

    /** Whether both profiles hold the same data (no field edited). */
    @JvmStatic
    fun isSameDate(baby: BabyProfile, other: BabyProfile): Boolean = Gson().toJson(baby) == Gson().toJson(other)

    /** Whether the stored birth dates differ at all. */
    @JvmStatic
    fun isBirthDateChanged(baby: BabyProfile, other: BabyProfile): Boolean = baby.birthdate != other.birthdate
}
