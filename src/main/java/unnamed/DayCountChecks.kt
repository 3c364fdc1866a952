package unnamed

import com.philips.dbcomponent.MgmtDatabaseManager
import org.joda.time.DateTime

/**
 * When the management database counts another day of use: only after onboarding, and once per
 * calendar day.
 */
object DayCountChecks {
    fun canUpdateDayCount(manager: MgmtDatabaseManager): Boolean {
        return manager.getOnboardingCompletedAt() > 0
    }

    fun shouldIncrementDayCount(manager: MgmtDatabaseManager): Boolean {
        val last = manager.getKeyValue("last_app_session_started_at")?.value?.toLongOrNull() ?: return true
        return DateTime(last).withTimeAtStartOfDay().isBefore(DateTime.now().withTimeAtStartOfDay())
    }
}
