/*
 * Mirrors appointment moments into the device calendar through the CalendarContract provider.
 * syncToCalendar checks the calendar permissions and the moment's sync flag, then builds a model
 * with buildCalendarEvent. It picks a target calendar and passes the model to insertEvent, which
 * writes the event and, if asked, a reminder row. removeFromCalendar finds events by title and
 * start time, the pair that getEventQueryArgs supplies, so no event ID is stored.
 * updateCalendarEvent removes the old event and syncs the new one only when the two built models
 * differ.
 */
package unnamed

import android.Manifest
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.provider.CalendarContract
import android.provider.CalendarContract.Calendars
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.hp.babyapp.R
import com.hp.babyplus.model.AppointmentsMoment
import com.hp.babyplus.model.Moment
import com.hp.babyplus.model.TrackerType
import java.util.TimeZone
import org.joda.time.DateTime
import androidx.core.content.ContextCompat

class AppointmentCalendarSync(private val context: Context) {

    private val trackerTypes: Array<Int?> = arrayOf(TrackerType.APPOINTMENTS.trackerType)

    /**
     * The two placeholders take getEventQueryArgs' title and start millis in that order. No
     * calendar ID is in the match, so a delete hits matching events in every calendar.
     */
    private val duplicateCheckSelection = CalendarContract.Events.TITLE + "=?" +
            " AND " + CalendarContract.Events.DTSTART + "=?"

    /**
     * Does nothing unless READ_CALENDAR and WRITE_CALENDAR are both granted and
     * shouldSyncToCalendar accepts the moment. Any Throwable from the query or insert is sent to
     * Crashlytics and swallowed.
     */
    fun syncToCalendar(moment: Moment) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED &&
                shouldSyncToCalendar(moment)) {

            val calendarModel: CalendarModel = buildCalendarEvent(moment)

            // Run query
            var cur: Cursor? = null
            val cr = context.contentResolver
            val uri = CalendarContract.Calendars.CONTENT_URI
            val projection = arrayOf(Calendars._ID, Calendars.IS_PRIMARY, CalendarContract.Calendars.VISIBLE)
            val selection: String? = null
            val selectionArgs: Array<String>? = null
            // Ascending IDs fix the fallback order. With rows (3, not primary) and (5, primary,
            // visible) the event goes to 5. With no primary visible row it goes to 3.
            val sortOrder = Calendars._ID + " ASC"

            try {
                cur = cr.query(uri, projection, selection, selectionArgs, sortOrder)
                if (cur != null) {
                    // Pick the primary visible calendar, or the first calendar as fallback
                    val idCol = cur.getColumnIndex(Calendars._ID)
                    val isPrimaryCol = cur.getColumnIndex(Calendars.IS_PRIMARY)
                    val isVisibleCol = cur.getColumnIndex(Calendars.VISIBLE)

                    var primaryFound = false
                    while (cur.moveToNext()) {
                        val id = cur.getLong(idCol)
                        val isPrimary = cur.getLong(isPrimaryCol)
                        val isVisible = cur.getLong(isVisibleCol)

                        if (isPrimary == 1L && isVisible == 1L) {
                            insertEvent(id, calendarModel, cr)
                            primaryFound = true
                            break
                        }
                    }

                    // moveToFirst rewinds the cursor after the scan reached its end; an empty
                    // result inserts nothing.
                    if (!primaryFound && cur.moveToFirst()) {
                        val id = cur.getLong(idCol)
                        insertEvent(id, calendarModel, cr)
                    }
                }
            } catch (t: Throwable) {
                try {
                    FirebaseCrashlytics.getInstance().recordException(t)
                } catch (e: Throwable) {
                    // If reporting fails, the cursor is closed here before rethrowing, because the
                    // close below is then skipped.
                    cur?.close()
                    throw e
                }

            }

            cur?.close()
        }
    }

    /**
     * True only for appointment moments whose sync flag is set; the cast runs only after the type
     * check.
     */
    fun shouldSyncToCalendar(moment: Moment): Boolean {
        if (moment.trackerType in trackerTypes &&
                moment.trackerType == TrackerType.APPOINTMENTS.trackerType) {
            val appointment = moment as AppointmentsMoment
            return appointment.sync
        }
        return false
    }

    fun insertEvent(calID: Long, calendarModel: CalendarModel,
                    cr: ContentResolver) {
        val values = ContentValues().apply {
            put(CalendarContract.Events.CALENDAR_ID, calID)
            put(CalendarContract.Events.TITLE, calendarModel.title)
            put(CalendarContract.Events.DESCRIPTION, calendarModel.description)
            put(CalendarContract.Events.DTSTART, calendarModel.startTime)
            put(CalendarContract.Events.DTEND, calendarModel.endTime)
            // The provider requires a time zone for timed events, so the device default is used.
            put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
        }

        val eventUri = cr.insert(CalendarContract.Events.CONTENT_URI, values)

        if (calendarModel.setReminder) {
            // The new event's ID is the last path segment of the returned URI. A null URI or
            // segment throws here, and syncToCalendar's catch absorbs it.
            val eventID = java.lang.Long.parseLong(eventUri!!.lastPathSegment!!)
            val rValues = ContentValues().apply {
                put(CalendarContract.Reminders.EVENT_ID, eventID)
                put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
                put(CalendarContract.Reminders.MINUTES, calendarModel.reminderMinutesBefore)
            }

            cr.insert(CalendarContract.Reminders.CONTENT_URI, rValues)
        }
    }

    /**
     * Moments that are not appointments get empty strings, zero times and false flags. For an
     * appointment the end is one hour after the start, so a start of 1_000_000 ms gives an end of
     * 4_600_000 ms. setReminder is true whether or not a reminder value exists.
     */
    fun buildCalendarEvent(moment: Moment): CalendarModel {
        var title = ""
        var description = ""
        var startTime: Long = 0
        var endTime: Long = 0
        var setReminder = false
        var syncMoment = false
        var reminderMinutesBefore: Long = 0

        if (moment.trackerType == TrackerType.APPOINTMENTS.trackerType) {
            val appointment = moment as AppointmentsMoment
            title = appointment.name
            description = context.getString(R.string.doc_visits)
            startTime = moment.startdate
            val endDate = DateTime(startTime).plusHours(1)
            endTime = endDate.millis
            syncMoment = appointment.sync
            val reminder = appointment.reminder
            if (reminder != null && reminder.toLong() != 0L) {
                val minutesOfFuture = reminder.toLong()
                reminderMinutesBefore = (moment.startdate - minutesOfFuture) / (1000 * 60)
            }
            setReminder = true
        }
        return CalendarModel(title, description, startTime, endTime,
                setReminder, syncMoment, reminderMinutesBefore)
    }

    /**
     * Returns the appointment's start millis as a decimal string, since the provider compares
     * DTSTART against that text.
     */
    fun getEventQueryArgs(moment: Moment): Array<String> {
        if (moment.trackerType == TrackerType.APPOINTMENTS.trackerType) {
            val appointment = moment as AppointmentsMoment
            return arrayOf(appointment.name, moment.startdate.toString())
        }
        return arrayOf()
    }

    /**
     * Uses the same permission gate as syncToCalendar but ignores the sync flag. Provider errors
     * are not caught here.
     */
    fun removeFromCalendar(moment: Moment) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED &&
                moment.trackerType in trackerTypes &&
                moment.trackerType == TrackerType.APPOINTMENTS.trackerType) {
            context.contentResolver.delete(CalendarContract.Events.CONTENT_URI, duplicateCheckSelection, getEventQueryArgs(moment))
        }
    }

    /**
     * Both models are built without permission checks, and an equal pair returns early. Otherwise
     * delete then insert runs, each with its own checks, so a new moment with sync off ends with
     * the old event removed and nothing added.
     */
    fun updateCalendarEvent(oldMoment: Moment, newMoment: Moment) {
        val oldCalendarEvent = buildCalendarEvent(oldMoment)
        val newCalendarEvent = buildCalendarEvent(newMoment)

        if (oldCalendarEvent == newCalendarEvent) {
            return
        }
        removeFromCalendar(oldMoment)
        syncToCalendar(newMoment)
    }
}
