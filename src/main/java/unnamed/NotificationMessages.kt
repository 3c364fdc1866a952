package unnamed

import com.hp.babyapp.R

/** The text of the daily breastfeeding-guide reminder for the baby's week; none before the birth. */
object NotificationMessages {
    fun getMessageRes(week: Int): Int? = if (week >= 0) R.string.breastfeeding_guide_reminder else null
}
