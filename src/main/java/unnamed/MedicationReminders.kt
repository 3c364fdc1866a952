/*
 * Picks the medication moments due within the next day. For each moment it recomputes the next due
 * time from the start date and repeat interval, and it marks past single doses as completed. It
 * keeps the moments that are not completed and are due in under 24 hours, then sorts them by next
 * due time.
 */
package unnamed

import com.hp.babyplus.model.MedicationMoment
import com.hp.babyplus.model.Moment
import com.hp.babyplus.model.TrackerType
import java.util.Comparator
import org.joda.time.DateTime
import org.joda.time.Hours

class MedicationReminders(var databaseManager: BabyDataRepository) {

    /**
     * Steps forward in whole intervals from the start until the time is no longer before now. For
     * example, a start of 10:00 with an interval of 3600 and a current time of 12:30 gives 13:00.
     * A start already in the future comes back unchanged apart from normalizing.
     */
    fun nextDueMillis(startTime: DateTime, intervalSeconds: Int): Long? {
        var nextDueTime = startTime
        while (nextDueTime.isBeforeNow()) {
            nextDueTime = nextDueTime.plusSeconds(intervalSeconds)
        }
        return DateTimeHelper.normalize(nextDueTime).millis
    }

    fun loadDueMedications() : List<Moment> {
        return filterAndSortDue(databaseManager.getMomentsForBaby(TrackerType.MEDICATION.trackerType).filterIsInstance<Moment>())
    }

    fun updateNextDueDate(moment: Moment) {
        if (moment is MedicationMoment) {
            val startDate = DateTime(moment.startdate)
            // Resetting to the start date first means a single dose keeps its start date as its
            // due date.
            moment.nextDueDate = moment.startdate

            if (moment.frequency != 0) {
                moment.nextDueDate = nextDueMillis(startDate, moment.frequency)
            } else if (moment.frequency == 0 && startDate.isBeforeNow) {
                // A medication with frequency 0 is a single dose
                // and is completed once its start date has passed
                moment.completed = true
            }
        }
    }

    fun filterAndSortDue(moments: List<Moment>) : List<Moment> {
        val filteredMoments = arrayListOf<Moment>()

        moments.forEach {
            updateNextDueDate((it))
            // Every moment passed in must be a MedicationMoment; any other type makes this cast
            // throw a ClassCastException.
            val medicationMoment = it as MedicationMoment
            // The hour count runs from now to the due time, so a due time already past gives a
            // negative count.
            if(medicationMoment.completed == false && Hours.hoursBetween(DateTime.now(), DateTime(medicationMoment.nextDueDate)).hours < 24) {
                filteredMoments.add(it)
            }
        }

        // Earlier due times sort first.
        return filteredMoments.sortedWith(NextDueDateComparator())
    }

    class NextDueDateComparator : Comparator<Moment> {
        override fun compare(o1: Moment, o2: Moment): Int {
            return compareValues((o1 as MedicationMoment).nextDueDate, (o2 as MedicationMoment).nextDueDate)
        }
    }

}
