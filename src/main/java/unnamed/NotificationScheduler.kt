/*
 * Schedules and shows the app's local notifications: reminder alarms for medication and
 * appointment moments, daily breast-feed and face-a-day reminders, and ongoing timer notifications
 * for crying, sleeping and nursing. Moments come from the repository and are turned into
 * NotificationData by buildReminder or buildDefaultReminder. scheduleAlarm then registers them
 * with AlarmManager as broadcast PendingIntents aimed at NotificationReceiver. Each reminder alarm
 * is keyed by its numeric id, used as the PendingIntent request code, so cancelScheduledAlarm can
 * rebuild the matching intent to cancel it. Timer notifications share the number trackerType +
 * 1000 for the notification id, the stop PendingIntent and its one-day reset alarm. Whether alarms
 * are exact depends on the test-push flag kept in TrackerNotificationUtil.
 */
package unnamed

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.provider.Settings
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.NotificationCompat.BigTextStyle
import androidx.core.app.TaskStackBuilder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.hp.babyapp.R
import com.hp.babyplus.baby20.MainActivity
import com.hp.babyplus.baby20.notification.NotificationReceiver
import com.hp.babyplus.model.AppointmentsMoment
import com.hp.babyplus.model.MedicationMoment
import com.hp.babyplus.model.Moment
import com.hp.babyplus.model.NursingSide
import com.hp.babyplus.model.TrackerType
import com.hp.config.TestConfig
import org.joda.time.DateTime
import org.joda.time.LocalDateTime
import androidx.core.content.ContextCompat

/**
 * Open so it can be subclassed. The repository supplies the moments and the current babyId, and
 * the preferences hold the per-reminder switches and the one-time exact-alarm prompt flag.
 */
open class NotificationScheduler(
    private val context: Context,
    val babyRoomDatabaseManager: BabyDataRepository,
    val babyAppPreference: AppPreferences,
){

    /**
     * Shared by showNotification, buildNotification, cancelTimerNotification and
     * createChannelAndGetManager, so channels and notifications all go through one manager.
     */
    private val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Opens the system screen for granting exact alarms at most once per install. It needs the
     * test-push flag (isExactAlarmAllowed), Android 12 or later (where canScheduleExactAlarms
     * exists), no grant yet, and the preference saying the prompt was never shown.
     */
    fun requestExactAlarmPermission(alarmManager: AlarmManager) {
        if (isExactAlarmAllowed() &&
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms() &&
            !babyAppPreference.isExactAlarmPermissionAskedOnce()
        ) {
            // The flag is stored before the activity starts, so later scheduleAlarm calls do not
            // reopen the settings screen even if the user declines.
            babyAppPreference.setExactAlarmPermissionAskedOnce()
            val intent =
                Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM).apply {
                    // The package URI takes the user straight to this app's entry rather than the
                    // full list of apps.
                    data = Uri.parse("package:${context.packageName}")
                    // Needed because the context may not be an Activity, and starting an activity
                    // from a non-Activity context requires a new task.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            context.startActivity(intent)
        }
    }

    /**
     * Builds a breast-feed or face-a-day reminder and schedules it. Nothing happens for other
     * tracker types, or when notifications are disabled, because buildDefaultReminder returns null
     * in both cases.
     */
    fun scheduleDefaultReminder(trackerType: Int) {
        val data = buildDefaultReminder(trackerType)
        data?.let {
            scheduleAlarm(it)
        }
    }

    fun showNotification(
        headingString: String,
        notificationString: String,
        notificationIntent: Intent
    ) {
        // A fresh id for every call means each notification is posted separately instead of
        // replacing the previous one.
        val notificationId = nextNotificationId()
        val notification = buildNotification(
            headingString,
            notificationString,
            notificationIntent,
            notificationId
        )
        // buildNotification returns null if building fails, and that result is passed here
        // unchanged.
        notificationManager.notify(notificationId, notification)
    }

    /**
     * Asks NotificationReceiver to start the timer for the given tracker by sending an explicit
     * broadcast. It does nothing while notifications are blocked for the app.
     */
    fun startTimerFromNotification(trackerType : TrackerType) {
        if(areNotificationsEnabled()) {
            val broadCastIntent = Intent(context, NotificationReceiver::class.java)
            broadCastIntent.action = "com.babyplus.hp.START_TIMER_FROM_NOTIFICATION"
            // Limiting the broadcast to this package keeps other apps from receiving it.
            broadCastIntent.setPackage(context.packageName)
            broadCastIntent.putExtra("MOMENT_TYPE", trackerType.trackerType)
            context.sendBroadcast(broadCastIntent)
        }
    }


    /**
     * Re-registers alarms for every moment of one tracker type when notifications are enabled.
     * When they are disabled, it cancels those alarms instead, so that calling it again after the
     * user blocks notifications clears stale alarms.
     */
    fun scheduleMomentsOfType(trackerType: Int) {
        if (areNotificationsEnabled()) {
            // The range 0 to Long.MAX_VALUE fetches every moment of this type for the current
            // baby, whatever its time.
            val moments = babyRoomDatabaseManager.fetchMomentsByTracker(trackerType, 0L, Long.MAX_VALUE, babyRoomDatabaseManager.babyId)
            for (m in moments) {
                // scheduleMoment itself skips past appointments and past one-off medications, so
                // not every fetched moment gets an alarm.
                scheduleMoment(m as Moment)
            }
        } else {
            cancelMomentsOfType(trackerType)
        }
    }

    /**
     * Cancels the alarm of every moment of the given type for the current baby, using the same
     * fetch range as scheduleMomentsOfType.
     */
    fun cancelMomentsOfType(trackerType: Int) {
        val moments = babyRoomDatabaseManager.fetchMomentsByTracker(trackerType, 0L, Long.MAX_VALUE, babyRoomDatabaseManager.babyId)
        for (m in moments) {
            cancelMomentAlarm(m as Moment)
        }
    }

    /**
     * Removes both parts of a running timer's notification: the one-day reset alarm, which uses
     * the stop PendingIntent from getStopTimerIntent, and the shown notification, whose id
     * trackerType + 1000 matches the one used in showTimerNotification.
     */
    fun cancelTimerNotification(trackerType: TrackerType) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(getStopTimerIntent(trackerType))
        notificationManager.cancel(trackerType.trackerType + 1000)
    }

    /**
     * The old alarm is found by the id that getNotificationTime derives from the tracker type and
     * momentId. The id is 0 only when the type's start range plus momentId adds up to 0. In that
     * case no cancel is done before scheduling again.
     */
    fun updateMomentAlarm(momentId: Long, updatedMoment: Moment) {
        val id = getNotificationTime(updatedMoment.trackerType, momentId)
        // Medication and appointment alarms are cancelled before rescheduling; other types are
        // rescheduled as they are.
        if (updatedMoment.trackerType == TrackerType.MEDICATION.trackerType ||
            updatedMoment.trackerType == TrackerType.APPOINTMENTS.trackerType) {
            if (id != 0L) {
                cancelScheduledAlarm(id)
            }
        } else {
            // Moments of other types are only logged here, and scheduleMoment below logs again and
            // schedules nothing for them.
            BabyPlusLogger.debug(NotificationScheduler::class.java.simpleName, "Invalid tracker type")
        }
        scheduleMoment(updatedMoment)
    }

    /**
     * The id must be computed exactly as in buildReminder, or the rebuilt PendingIntent will not
     * match the registered alarm.
     */
    fun cancelMomentAlarm(moment: Moment) {
        cancelScheduledAlarm(getNotificationTime(moment.trackerType, moment.momentId))
    }

    /**
     * The fixed ids 100 and 200 match the ids given to the breast-feed and face-a-day reminders in
     * buildDefaultReminder. Any other type, or null, cancels nothing.
     */
    fun cancelTrackerAlarm(trackerType: Int?) {
        if (trackerType == TrackerType.GUIDES_BREAST_FEED.trackerType) {
            cancelScheduledAlarm(100L)
        } else if (trackerType == TrackerType.FACE_A_DAY.trackerType) {
            cancelScheduledAlarm(200L)
        }
    }

    /**
     * Rebuilds the intent that scheduleAlarm registered, with the same action, receiver class,
     * package and request code. PendingIntents are matched on those and not on extras, so the
     * extras can be left out. Because alarmId is narrowed with toInt, scheduleAlarm must narrow
     * its ids the same way.
     */
    fun cancelScheduledAlarm(alarmId : Long) {
        val intent = Intent("com.babyplus.hp.RECEIVE_NOTIFICATION")
        intent.setClass(context, NotificationReceiver::class.java)
        intent.setPackage(context.packageName)
        val snoozePendingIntent = PendingIntent.getBroadcast(
            context,
            alarmId.toInt(),
            intent,
            TimeFormatter2.pendingIntentFlags()
        )
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Cancelling the PendingIntent as well as the alarm stops the old PendingIntent from being
        // sent by anything that still holds it.
        if (snoozePendingIntent != null) {
            alarmManager.cancel(snoozePendingIntent)
            snoozePendingIntent.cancel()
        }
    }

    /**
     * Rebuilds every reminder alarm: all medication and appointment moments, plus the two daily
     * reminders when their preference switches are on. A switched-off daily reminder is not
     * cancelled here.
     */
    fun rescheduleAllReminders() {
        scheduleMomentsOfType(TrackerType.MEDICATION.trackerType)
        scheduleMomentsOfType(TrackerType.APPOINTMENTS.trackerType)
        if (babyAppPreference.isBreastFeedNotification()) {
            scheduleDefaultReminder(TrackerType.GUIDES_BREAST_FEED.trackerType)
        }
        if (babyAppPreference.isFaceADayReminder()) {
            scheduleDefaultReminder(TrackerType.FACE_A_DAY.trackerType)
        }
    }

    /**
     * Reads the test config's "TestPushNotifications" integer, which defaults to 0. A positive
     * value that differs from the stored tracker id is stored and switches the test-push flag on.
     * Any other value turns the flag off. For example, with config value 3 and stored id 0, the
     * first call stores 3 and returns true. A second call finds 3 already stored, so it clears the
     * flag and returns false. The method returns false whenever the test config is disabled.
     */
    fun isTestPushEnabled() : Boolean {
        if(TestConfig.getInstance().isEnabled) {
            val trackerId =  TestConfig.getInstance().getInteger("TestPushNotifications", 0)
            if(trackerId > 0 && trackerId != TrackerNotificationUtil.getTrackerId()) {
                TrackerNotificationUtil.setTrackerId(trackerId)
                TrackerNotificationUtil.setTrackerActive(true)
            } else {
                clearTestPushFlag()
            }
            return TrackerNotificationUtil.isTrackerActive()
        }
        return false
    }

    /**
     * Medication moments are scheduled if their start is still ahead, or if they repeat (frequency
     * not 0), since computeMomentStart moves a repeating start forward past now. Appointment
     * moments are scheduled only when they have a reminder time (not 0) that is still ahead. Every
     * other type is logged and skipped.
     */
    fun scheduleMoment(moment: Moment) {
        if (moment.trackerType == TrackerType.MEDICATION.trackerType) {
            val startTime = DateTime(moment.startdate)
            val currentTime = DateTimeHelper.normalize(DateTime.now())
            // The cast to MedicationMoment is reached only when the start is not after now,
            // because || short-circuits.
            if (startTime.isAfter(currentTime) || (moment as MedicationMoment).frequency != 0) {
                scheduleAlarm(buildReminder(moment))
            }
        } else if (moment.trackerType == TrackerType.APPOINTMENTS.trackerType) {
            val time = (moment as AppointmentsMoment).reminder
            // A reminder of 0 means no reminder was set for the appointment.
            if (time == 0L) return
            val reminderTime = DateTime(time)
            val currentTime = DateTimeHelper.normalize(DateTime.now())
            if (reminderTime.isAfter(currentTime)) {
                scheduleAlarm(buildReminder(moment))
            }

        } else {
            BabyPlusLogger.debug(NotificationScheduler::class.java.simpleName, "Invalid condition")
        }
    }

    fun clearTestPushFlag() {
        TrackerNotificationUtil.setTrackerActive(false)
    }

    fun getTestPushValue() : Int{
        return TrackerNotificationUtil.getTrackerId()
    }

    /**
     * Reflects the user's system-level notification setting for the app. This check guards
     * scheduling in several methods.
     */
    fun areNotificationsEnabled() : Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    /**
     * Returns the test-push flag from TrackerNotificationUtil. That flag chooses between the exact
     * alarm path and the repeating one, and also the 2-second trigger in computeNextTriggerTime.
     */
    fun isExactAlarmAllowed() : Boolean {
        return TrackerNotificationUtil.isTrackerActive()
    }

    /**
     * Medication frequency is held in seconds and is converted here to the milliseconds
     * AlarmManager expects. For example, 28800 seconds (8 hours) becomes 28,800,000 ms. All other
     * types get 0.
     */
    fun getFrequencyMillis(moment: Moment): Long {
        return if (moment.trackerType == TrackerType.MEDICATION.trackerType) {
            ((moment as MedicationMoment).frequency.toLong() * 1000L)
        } else {
            0
        }
    }

    /**
     * Builds the message text: the localized reminder label followed by the medication name and
     * dose, or the appointment name. Other types get an empty string.
     */
    fun buildMomentTitle(moment: Moment): String {
        return if (moment.trackerType == TrackerType.MEDICATION.trackerType) {
            (context.getString(R.string.medication_reminder)
                + " " + (moment as MedicationMoment).name +
                    " " + moment.dose)
        } else if (moment.trackerType == TrackerType.APPOINTMENTS.trackerType) {
            (context.getString(R.string.appointment_reminder)
                    + " " + (moment as AppointmentsMoment).name)
        } else {
            ""
        }
    }

    /**
     * Both daily reminders use a fixed id, a first trigger from computeNextTriggerTime, and a
     * repeat interval of 86,400,000 ms (one day). Breast-feed triggers at 10:00 and face-a-day at
     * 13:00. The result is null for other types, or when computeNextTriggerTime returns null
     * because notifications are off.
     */
    fun buildDefaultReminder(trackerType: Int?) : NotificationData? {
        return if (trackerType == TrackerType.GUIDES_BREAST_FEED.trackerType) {
            computeNextTriggerTime(10, trackerType)?.let {
                NotificationData(
                    TrackerType.GUIDES_BREAST_FEED.trackerType,
                    "",
                    100L,
                    it,
                    86400000L,
                    getNotificationTitle(TrackerType.GUIDES_BREAST_FEED.trackerType)
                )
            }
        } else if (trackerType == TrackerType.FACE_A_DAY.trackerType) {
            computeNextTriggerTime(13, trackerType)?.let {
                NotificationData(
                    TrackerType.FACE_A_DAY.trackerType,
                    "",
                    200L,
                    it,
                    86400000L,
                    getNotificationTitle(TrackerType.FACE_A_DAY.trackerType)
                )
            }
        } else {
            null
        }
    }

    /**
     * Picks the localized notification heading for the tracker type. Medication and any unlisted
     * type fall back to the default title.
     */
    fun getNotificationTitle(trackerType: Int?) : String {
        return if (trackerType == TrackerType.APPOINTMENTS.trackerType) {
            context.getString(R.string.appointment_reminder)
        } else if (trackerType == TrackerType.GUIDES_BREAST_FEED.trackerType) {
            context.getString(R.string.notification_title)
        } else if (trackerType == TrackerType.FACE_A_DAY.trackerType) {
            context.getString(R.string.fad_notification_title)
        } else {
            context.getString(R.string.default_notif_title)
        }
    }

    /**
     * Collects everything scheduleAlarm needs for a moment: type (UNKNOWN when null), message,
     * alarm id, first trigger, repeat interval and heading.
     */
    fun buildReminder (moment: Moment) : NotificationData {
        return NotificationData(
            moment.trackerType ?: TrackerType.UNKNOWN.trackerType,
            buildMomentTitle(moment), getNotificationTime(
                moment.trackerType, moment.momentId
            ),
            computeMomentStart(moment), getFrequencyMillis(
                moment
            ),
            getNotificationTitle(moment.trackerType)
        )
    }

    /**
     * For medication, steps the start date forward by the frequency (in seconds) until it is no
     * longer in the past. For example, a start of 08:00 every 28800 s, computed at 13:00, gives
     * 16:00. A frequency of 0 leaves a past start unchanged. Appointments use the reminder time
     * instead of the start date, and other types keep the start date.
     */
    fun computeMomentStart(moment: Moment): DateTime {
        var startTime = DateTime(moment.startdate)
        if (moment.trackerType == TrackerType.MEDICATION.trackerType) {
            while (startTime.isBeforeNow) {
                val frequency = (moment as MedicationMoment).frequency.toLong()
                // Without this break, a zero frequency would never move startTime forward and the
                // loop would not end.
                if (frequency == 0L) {
                    break
                } else {
                    startTime = startTime.plusSeconds(frequency.toInt())
                }
            }
        } else if (moment.trackerType == TrackerType.APPOINTMENTS.trackerType) {
            val time = (moment as AppointmentsMoment).reminder
            startTime = DateTime(time)
        }
        return startTime
    }

    /**
     * Returns the next time today or tomorrow at the given hour, on the hour, or null when
     * notifications are off. For example, with hour 10, a call at 09:30 gives today at 10:00, and
     * a call at 10:00 or later gives tomorrow at 10:00.
     */
    fun computeNextTriggerTime(
        notificationTime: Int,
        trackerType : Int
    ): DateTime? {
        if (!areNotificationsEnabled()) {
            return null
        }
        val currentTime = LocalDateTime.now()
        // While the test-push flag is on, the breast-feed reminder fires 2 seconds from now
        // instead of at the daily hour.
        if (isExactAlarmAllowed() && trackerType == TrackerType.GUIDES_BREAST_FEED.trackerType) {
            return currentTime.toDateTime().plusSeconds(2)
        }
        val nextTriggerTime = LocalDateTime(
            DateTime().withHourOfDay(notificationTime).withMinuteOfHour(0)
                .withSecondOfMinute(0).withMillisOfSecond(0)
        )
        // Comparing as LocalDateTime keeps both sides in local time, so the chosen day does not
        // depend on time zone offsets.
        return if (currentTime.isBefore(nextTriggerTime)) {
            nextTriggerTime.toDateTime()
        } else {
            nextTriggerTime.plusDays(1).toDateTime()
        }
    }

    /**
     * Registers one broadcast alarm for NotificationReceiver, carrying the type, id, message and
     * title as extras. Existing alarms are replaced, because the PendingIntent with the same
     * request code is cancelled first. The exact-alarm prompt may be launched before the
     * notifications check, so it can appear even when nothing is then scheduled.
     */
    fun scheduleAlarm(notificationData: NotificationData) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        requestExactAlarmPermission(alarmManager)
        if (!areNotificationsEnabled()) {
            return
        }
        val intent = Intent("com.babyplus.hp.RECEIVE_NOTIFICATION")
        intent.setClass(context, NotificationReceiver::class.java)
        intent.setPackage(context.packageName)
        intent.putExtra("MOMENT_TYPE", notificationData.type)
        intent.putExtra("NOTIFICATION_ID", notificationData.id)
        intent.putExtra("NOTIFICATION_MESSAGE", notificationData.message)
        intent.putExtra("CONTENT_TITLE", notificationData.title)
        val snoozePendingIntent = PendingIntent.getBroadcast(
            context,
            notificationData.id.toInt(),
            intent,
            TimeFormatter2.pendingIntentFlags()
        )
        alarmManager.cancel(snoozePendingIntent)
        // The exact path sets a one-shot alarm that also fires in idle mode, and it does not use
        // the interval. The other path is a repeating alarm using notificationData.interval, which
        // is 0 for appointments and for medication taken once.
        if (isExactAlarmAllowed() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && alarmManager.canScheduleExactAlarms()) {
            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                notificationData.startTime.millis, snoozePendingIntent)
        } else {
            alarmManager.setRepeating(
                AlarmManager.RTC_WAKEUP, notificationData.startTime.millis
                , notificationData.interval, snoozePendingIntent)
        }
    }

    /**
     * Shows the ongoing notification for a running timer, using custom collapsed and expanded
     * layouts. Crying and sleeping show one chronometer, and nursing shows left and right
     * chronometers with buttons to switch sides. A null timer does nothing. It first arms the
     * one-day reset alarm, then posts under trackerType + 1000, so each call replaces that
     * tracker's earlier notification.
     */
    fun showTimerNotification(timerData: SleepSession?) {
        if (timerData == null) return
        scheduleTimerReset(timerData)
        val notificationBuilder = createBaseBuilder(context, timerData.trackerType.trackerType)

        val pendingStopIntent = getStopTimerIntent(timerData.trackerType)

        lateinit var remoteViews : RemoteViews
        lateinit var minimisedRemoteView : RemoteViews

        if (timerData.trackerType == TrackerType.CRYING || timerData.trackerType == TrackerType.SLEEPING) {
            remoteViews = RemoteViews(context.packageName, R.layout.expanded_notification_layout)
            // The chronometer base works out to elapsedRealtime minus (normalized current millis
            // minus timer1StartTime). In other words, it is the current elapsed-clock time moved
            // back by how long ago timer1StartTime was.
            val startCryingPlusSleepingTime = (SystemClock.elapsedRealtime() + (timerData as TimerState).timer1StartTime)
            val currentDateTime = DateTimeHelper.normalize(DateTime()).millis
            remoteViews.setChronometer(R.id.timer,startCryingPlusSleepingTime-currentDateTime,null,true)
            when (timerData.trackerType) {
                TrackerType.CRYING -> remoteViews.setImageViewResource(R.id.tracker_notification_image, R.drawable.ic_crying_notification)
                TrackerType.SLEEPING -> remoteViews.setImageViewResource(R.id.tracker_notification_image, R.drawable.ic_sleep_notification)
                else -> {
                    BabyPlusLogger.debug(NotificationScheduler::class.java.simpleName,"Invalid trackerType")
                }
            }
            minimisedRemoteView = RemoteViews(context.packageName,R.layout.minimised_notification_layout)
            minimisedRemoteView.setChronometer(
                R.id.timer,
                (SystemClock.elapsedRealtime() + (timerData as TimerState).timer1StartTime) - DateTimeHelper.normalize(
                    DateTime()
                ).millis, null, true
            )
        } else {
            //nursing
            val nursingTimer = timerData as NursingSession
            val runningTimerSide = nursingTimer.runningTimerSide

            // Left Intent
            val leftIntent: Intent = Intent(context, NotificationReceiver::class.java)
            leftIntent.action = "com.babyplus.hp.SWITCH_NURSING_SIDE_FROM_NOTIFICATION_INTENT"
            leftIntent.setPackage(context.packageName)
            leftIntent.putExtra("NOTIFICATION_ACTION", "LEFT")
            // The left and right intents differ only in their extras, which PendingIntent matching
            // ignores. The separate request codes (1001 + type and 1002 + type) keep them from
            // overwriting each other.
            val leftPIntent = PendingIntent.getBroadcast(
                context, (1001 + timerData.trackerType.trackerType),
                leftIntent, TimeFormatter2.pendingIntentFlags()
            )

            // Right intent
            val rightIntent: Intent = Intent(context, NotificationReceiver::class.java)
            rightIntent.action = "com.babyplus.hp.SWITCH_NURSING_SIDE_FROM_NOTIFICATION_INTENT"
            rightIntent.setPackage(context.packageName)
            rightIntent.putExtra("NOTIFICATION_ACTION", "RIGHT")
            val rightPIntent = PendingIntent.getBroadcast(
                context, (1002 + timerData.trackerType.trackerType),
                rightIntent, TimeFormatter2.pendingIntentFlags()
            )
            remoteViews = RemoteViews(
                context.packageName,
                R.layout.expanded_feeding_notification_layout
            )
            remoteViews.setOnClickPendingIntent(R.id.left_button_image, leftPIntent)
            remoteViews.setOnClickPendingIntent(R.id.right_button_image, rightPIntent)
            val leftRunning: Boolean
            val rightRunning: Boolean
            // Only the side that is running and in progress is shown as filled, with bright text
            // and a ticking chronometer. NEITHER or UNKNOWN leaves both sides outlined and
            // stopped.
            if (runningTimerSide == NursingSide.LEFT
                && nursingTimer.timerInProgress
            ) {
                leftRunning = true
                rightRunning = false
                remoteViews.setImageViewResource(R.id.left_button_image, R.drawable.circle_filled)
                remoteViews.setTextColor(R.id.left_button_text, ContextCompat.getColor(context,R.color.text_color_bright))
                remoteViews.setImageViewResource(R.id.right_button_image, R.drawable.circle_outline)
                remoteViews.setTextColor(R.id.right_button_text, ContextCompat.getColor(context,R.color.x_pink))
            } else if (runningTimerSide == NursingSide.RIGHT
                && nursingTimer.timerInProgress
            ) {
                leftRunning = false
                rightRunning = true
                remoteViews.setImageViewResource(R.id.left_button_image, R.drawable.circle_outline)
                remoteViews.setTextColor(R.id.left_button_text, ContextCompat.getColor(context,R.color.x_pink))
                remoteViews.setImageViewResource(R.id.right_button_image, R.drawable.circle_filled)
                remoteViews.setTextColor(R.id.right_button_text,ContextCompat.getColor(context,R.color.text_color_bright))
            } else if (runningTimerSide == NursingSide.NEITHER || runningTimerSide == NursingSide.UNKNOWN) {
                leftRunning = false
                rightRunning = false
                remoteViews.setImageViewResource(R.id.left_button_image, R.drawable.circle_outline)
                remoteViews.setTextColor(R.id.left_button_text,ContextCompat.getColor(context,R.color.x_pink))
                remoteViews.setImageViewResource(R.id.right_button_image, R.drawable.circle_outline)
                remoteViews.setTextColor(R.id.right_button_text,ContextCompat.getColor(context,R.color.x_pink))
            } else {
                // Any other combination reaches this branch, such as a side set while
                // timerInProgress is false. It marks both chronometers as ticking and leaves the
                // button images and colors as the layout defines them.
                leftRunning = true
                rightRunning = true
                BabyPlusLogger.debug(NotificationScheduler::class.java.simpleName,"Invalid side")
            }
            // Each chronometer base is the current elapsed-clock time minus that side's
            // accumulated time, so it shows the side's total while it keeps counting.
            val leftTimerStartingTime = SystemClock.elapsedRealtime() - ElapsedTimeConverter.toElapsedMillis(nursingTimer.timer1ElapsedTimeMillis)
            val rightTimerStartingTime = SystemClock.elapsedRealtime() - ElapsedTimeConverter.toElapsedMillis(nursingTimer.timer2ElapsedTimeMillis)
            remoteViews.setChronometer(R.id.timer_left, leftTimerStartingTime, null, leftRunning)
            remoteViews.setChronometer(R.id.timer_right, rightTimerStartingTime, null, rightRunning)
            // Subtracting both sides' times gives the base for the collapsed view, so it shows the
            // combined nursing time. It ticks when either side is running.
            val sumOfTimers = SystemClock.elapsedRealtime() - ElapsedTimeConverter.toElapsedMillis(nursingTimer.timer1ElapsedTimeMillis) - ElapsedTimeConverter.toElapsedMillis(
                nursingTimer.timer2ElapsedTimeMillis)
            minimisedRemoteView = RemoteViews(context.packageName,R.layout.minimised_notification_layout)
            minimisedRemoteView.setChronometer(R.id.timer,sumOfTimers,null,(leftRunning || rightRunning))
        }

        remoteViews.setImageViewResource(
            R.id.tracker_notification_icon,
            R.drawable.ic_tracker_notification
        )
        // These helpers may return no resource id, in which case the text view is set to null.
        val title = TrackerNotificationUtil.getNotificationMessageRes(timerData.trackerType)?.let { context.getString(it) }
        remoteViews.setTextViewText(R.id.timer_notification_message,title)
        val notifTitle = TrackerNotificationUtil.getNotificationTitleRes(timerData.trackerType)?.let { context.getString(it) }
        remoteViews.setTextViewText(R.id.timer_notification_title,notifTitle)
        remoteViews.setOnClickPendingIntent(R.id.notification_stop_btn, pendingStopIntent)
        val minimisedTitle = TrackerNotificationUtil.getNotificationMessageRes(timerData.trackerType)?.let { context.getString(it) }
        minimisedRemoteView.setTextViewText(R.id.minimised_timer_notification_message,minimisedTitle)

        notificationBuilder
            .setCustomContentView(minimisedRemoteView)
            .setCustomBigContentView(remoteViews)
            .setPriority(NotificationCompat.PRIORITY_MAX)

        val notification = notificationBuilder.build()
        // createChannelAndGetManager makes sure the channel exists before posting, because the
        // builder from createBaseBuilder does not create one.
        createChannelAndGetManager().notify(timerData.trackerType.trackerType + 1000, notification)
    }

    /**
     * Arms a wall-clock alarm one day (86,400,000 ms) after the timer's start that sends the stop
     * broadcast, cancelling any earlier one first. Crying and sleeping use timer1StartTime, and
     * nursing uses nursingStartTime. Other types get no reset alarm.
     */
    fun scheduleTimerReset(timerData: SleepSession) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = getStopTimerIntent(timerData.trackerType)

        val elapsedTime: Number? = when (timerData.trackerType) {
            TrackerType.CRYING, TrackerType.SLEEPING -> timerData.timer1StartTime
            TrackerType.NURSING_FEED -> (timerData as NursingSession).nursingStartTime
            else -> null
        }

        if (elapsedTime != null){
            val alarmStartTime = elapsedTime.toLong() + 86400000L
            alarmManager.cancel(intent)
            alarmManager.set(AlarmManager.RTC_WAKEUP, alarmStartTime, intent)
        }
    }

    /**
     * Builds the stop-timer broadcast for NotificationReceiver, with request code trackerType +
     * 1000. The same PendingIntent serves the notification's stop button, the reset alarm in
     * scheduleTimerReset, and the cancel in cancelTimerNotification.
     */
    fun getStopTimerIntent(trackerType: TrackerType) : PendingIntent{
        val intent = Intent("com.babyplus.hp.STOP_TIMER_FROM_NOTIFICATION")
        intent.setClass(context, NotificationReceiver::class.java)
        intent.setPackage(context.packageName)
        intent.putExtra("MOMENT_TYPE", trackerType.trackerType)
        return PendingIntent.getBroadcast(
            context,
            trackerType.trackerType + 1000, intent,
            TimeFormatter2.pendingIntentFlags()
        )
    }

    /**
     * Builds a high-priority, auto-cancelling notification that opens the given intent. It also
     * registers the group and channel each time it is called. Any exception is recorded in
     * Crashlytics and null is returned.
     */
    fun buildNotification(
        contentTitle: String, contentText: String,
        intent: Intent, notifyId: Int,
    ): Notification? {
        try {
            // Using notifyId as the request code gives each notification its own PendingIntent, so
            // later calls do not overwrite earlier intents.
            val pendingIntent =
                PendingIntent.getActivity(
                    context, notifyId, intent, TimeFormatter2.pendingIntentFlags())
            val notificationBuilder = NotificationCompat.Builder(context, "NOTIFICATION_CHANNEL_ID")
            notificationBuilder.setSmallIcon(R.drawable.ic_notification)
            notificationBuilder.setContentTitle(contentTitle)
                .setContentText(contentText).setPriority(NotificationCompat.PRIORITY_MAX)
                .setAutoCancel(true).setSound(
                    Settings.System.DEFAULT_NOTIFICATION_URI
                ).setContentIntent(pendingIntent).setStyle(
                    BigTextStyle()
                        .bigText(contentText)
                )
            val babyNotification = NotificationChannelGroup(
                "BABY_PLUS_NOTIFICATION_GROUP",
                context.getString(R.string.app_name)
            )
            notificationManager.createNotificationChannelGroup(babyNotification)
            // Creating a channel that already exists only updates its name and description, so the
            // importance, lights and vibration here apply only if this call creates the channel
            // first. The same channel id is also created with another name in
            // createChannelAndGetManager.
            val channel = NotificationChannel(
                "NOTIFICATION_CHANNEL_ID",
                "NOTIFICATION_NAME",
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.enableLights(true)
            channel.lightColor = Color.GREEN
            channel.enableVibration(true)
            channel.vibrationPattern = longArrayOf(
                100,
                200,
                300,
                400,
                500,
                400,
                300,
                200,
                400
            )
            channel.group = babyNotification.id
            notificationManager.createNotificationChannel(channel)
            return notificationBuilder.build()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            return null
        }
    }

    /**
     * Returns a builder whose tap opens MainActivity in a fresh task, passing the tracker action
     * and, when given, a tag id. The caller adds content and posts it.
     */
    fun createBaseBuilder(
        mContext: Context,
        notificationAction: Int,
        tagId: Int = -1
    ): NotificationCompat.Builder {
        val builder = NotificationCompat.Builder(mContext, "NOTIFICATION_CHANNEL_ID")
        // Creates an Intent for the Activity
        val notifyIntent = Intent(mContext, MainActivity::class.java)
        // Sets the Activity to start in a new, empty task
        notifyIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        notifyIntent.putExtra("NOTIFICATION_ACTION", notificationAction)
        if (tagId != -1) {
            notifyIntent.putExtra("NOTIFICATION_TAG_ID", tagId)
        }
        // A unique action makes each intent different for PendingIntent matching, so every builder
        // gets a new PendingIntent with current extras even though the request code
        // (notificationAction) repeats.
        notifyIntent.action = System.currentTimeMillis().toString()
        val resultPendingIntent: PendingIntent?
        // Creates the PendingIntent
        val stackBuilder =
            TaskStackBuilder.create(mContext)
        stackBuilder.addNextIntent(notifyIntent)
        resultPendingIntent = stackBuilder
            .getPendingIntent(
                notificationAction,
                TimeFormatter2.pendingIntentFlags()
            )
        builder.setContentIntent(resultPendingIntent)
            .setSmallIcon(R.drawable.ic_notification)
        return builder
    }

    /**
     * Alarm ids are the tracker type's notificationStartRange plus the momentId, so moment 5 gets
     * that range + 5. This keeps each moment's alarm distinct within its type.
     */
    fun getNotificationTime(trackerTypeInt: Int?, momentId: Long): Long {
        return TrackerType.getType(trackerTypeInt).notificationStartRange + momentId
    }

    /**
     * Registers the timer channel under the same id that buildNotification uses, then hands back
     * the shared manager for posting.
     */
    fun createChannelAndGetManager(): NotificationManager {
        val channel = NotificationChannel(
            "NOTIFICATION_CHANNEL_ID", "BABY_PLUS_NOTIFICATION",
            NotificationManager.IMPORTANCE_HIGH
        )
        notificationManager.createNotificationChannel(channel)
        return notificationManager
    }

    /**
     * Delegates to NotificationIdGenerator so each plain notification gets its own id.
     */
    fun nextNotificationId() : Int {
            return NotificationIdGenerator.nextId()
    }
}
