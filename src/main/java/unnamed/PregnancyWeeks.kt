package unnamed

/**
 * The number of days since the baby's birth: the day of the Today feed the baby is on (the feed's
 * sequences count days from the birth date). No baby is day 0.
 */
object PregnancyWeeks {
    @JvmStatic
    fun getWeeks(baby: BabyProfile?): Int = if (baby == null) 0 else AgeCalculator.ageInDays(baby)

    /** Whole weeks since the birth. */
    @JvmStatic
    fun getWeekNumber(baby: BabyProfile?): Int = getWeeks(baby) / 7
}
