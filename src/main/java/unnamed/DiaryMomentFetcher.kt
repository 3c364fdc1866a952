package unnamed

import android.content.Context
import com.hp.babyplus.model.DiaryMoment
import org.joda.time.DateTime
import javax.inject.Inject

/**
 * The texts a diary entry is shown with: its date as the entry's title, its note as the list
 * subtitle, and the baby's age on that day (months, weeks, days) as the footer.
 */
class DiaryMomentFetcher @Inject constructor(
    private val context: Context,
    private val databaseManager: BabyDataRepository
) {

    fun getDayTitle(moment: DiaryMoment): String =
        DateTime(moment.startdate).formatDateTime("EEEE, d MMMM yyyy", context).toString()

    /** The list row's title: the same date text as the entry's title. */
    fun getDateText(moment: DiaryMoment): String = getDayTitle(moment)

    fun getSubtitle(moment: DiaryMoment): String = moment.name

    fun getMonthDayFooter(moment: DiaryMoment): String {
        val birthDate = DateTime(databaseManager.currentBaby.birthdate.toLong())
        return DateUtilsKt.formatMonthWeekDay(DateTime(moment.startdate), context, birthDate)
    }
}
