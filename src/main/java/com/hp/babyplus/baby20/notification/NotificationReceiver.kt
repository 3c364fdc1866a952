/*
 * Handles broadcasts from device boot and from the app's own notification actions and reminder
 * alarms. Each onReceive first makes sure the application's component exists and injects this
 * receiver, then branches on the intent action. After boot it reschedules reminders and timer
 * resets. The timer actions read a timer from TimerPreferencesManager, update and save it, refresh
 * or cancel its notification and post a TrackerEvent through RxEventing. The reminder action
 * builds a notification whose text depends on the moment type, and analytics record each stop,
 * pause and resume done from a notification.
 */
package com.hp.babyplus.baby20.notification

import android.app.AlarmManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.hp.babyapp.R
import com.hp.babyplus.application.BabyPlusApp
import com.hp.babyplus.model.NursingSide
import com.hp.babyplus.model.TrackerType
import javax.inject.Inject
import org.joda.time.DateTime
import unnamed.BabyPlusAnalytics
import unnamed.BabyPlusLogger
import unnamed.DayNames
import unnamed.NoBabiesEvent
import unnamed.NotificationHandler
import unnamed.NotificationMessages
import unnamed.NursingSession
import unnamed.PregnancyWeeks
import unnamed.RxEventing
import unnamed.TimerPreferencesManager
import unnamed.TimerState
import unnamed.TrackerEvent
import unnamed.TrackerNotificationUtil
import unnamed.endOfDay

class NotificationReceiver : BroadcastReceiver() {

    @Inject
    lateinit var notificationHandler: NotificationHandler

    @Inject
    lateinit var timerPreferencesManager: TimerPreferencesManager

    @Inject
    lateinit var rxEventing: RxEventing

    @Inject
    lateinit var babyPlusAnalytics: BabyPlusAnalytics

    /**
     * True when today's Face a Day moment for the current baby is absent or has a null or empty
     * photo. The query window runs from local midnight to the end of that day.
     */
    val isFaceADayPhotoMissing: Boolean
        get() {
            val startOfDay = DateTime().withTimeAtStartOfDay()
            val endOfDay = startOfDay.endOfDay().millis
            val todayFaceADayMoment =
                notificationHandler.babyRoomDatabaseManager.getFaceADayMoment(
                    startOfDay.millis,
                    endOfDay,
                    notificationHandler.babyRoomDatabaseManager.babyId
                )
            return todayFaceADayMoment?.photo.isNullOrEmpty()
        }

    /**
     * Handles the Timer Stop action triggered from the notification
     *
     * @param intent the intent to process
     */
    fun handleStopTimer(intent: Intent?) {
        val momentType = intent?.getIntExtra("MOMENT_TYPE", 0)
        if (momentType == TrackerType.NURSING_FEED.trackerType) {
            val nursingSession =
                timerPreferencesManager.getTimer(TrackerType.NURSING_FEED) as NursingSession?
            nursingSession?.let { timer ->
                timer.stopTimer()
                // Durations are whole seconds, truncated by integer division, so 95500 ms of
                // left-side time is reported as "95".
                babyPlusAnalytics.trackEventWithPairs(
                    "Notification", "Ended",
                    "Type" to "Breastfeeding Session",
                    "Left Duration" to (timer.getTimer1ElapsedTimeMillis() / 1000).toString(),
                    "Right Duration" to (timer.getTimer2ElapsedTimeMillis() / 1000).toString())
                timerPreferencesManager.saveTimer(timer.trackerType, timer)
            }
        } else if (momentType == TrackerType.SLEEPING.trackerType || momentType == TrackerType.CRYING.trackerType) {
            (timerPreferencesManager.getTimer(
                    TrackerType.getType(
                            momentType
                    )
            ) as TimerState?)?.apply {
                val endTime = DateTime.now().millis
                // Sleep and cry durations are measured from the first timer's start to now; a
                // start 10 minutes ago gives "600".
                val durationSeconds = (endTime - timer1StartTime) / 1000

                val eventType = when (momentType) {
                    TrackerType.SLEEPING.trackerType -> "Sleeping Session"
                    TrackerType.CRYING.trackerType -> "Crying Session"
                    else -> ""
                }

                babyPlusAnalytics.trackEventWithPairs(
                        "Notification", "Ended",
                        "Type" to eventType,
                        "Duration" to durationSeconds.toString())
                timerPreferencesManager.saveTimer(trackerType, this)
            }
        }
        // These steps run for every moment type, even when no timer was found or the type matched
        // neither branch above. The timer notification is cancelled and the stored state is
        // replaced with the default, after any save done above.
        notificationHandler.cancelTimerNotification(TrackerType.getType(momentType))
        timerPreferencesManager.resetTimerState(
            TrackerType.getType(momentType),
            timerPreferencesManager.createDefaultState()
        )

        rxEventing.post(
            TrackerEvent(
                TrackerType.getType(momentType),
                false
            )
        )
    }

    /**
     * Handles side change action triggered from the notification
     *
     * @param intent the intent to process
     */
    fun handleSwitchNursingSide(intent: Intent?) {
        // Nothing happens unless the action extra names a side and a nursing session is stored.
        val extraSide = intent?.getStringExtra("NOTIFICATION_ACTION")
        val nursingSession =
            timerPreferencesManager.getTimer(TrackerType.NURSING_FEED) as NursingSession?
        if (extraSide != null && nursingSession != null) {

            // Analytics depend on which side was running before the toggle. With no side running
            // the tap counts as Resumed, tapping the side already running counts as Paused, and
            // tapping the other side is only logged. For example, with left running, tapping left
            // reports Paused, while tapping right only logs.
            when (nursingSession.runningTimerSide) {
                NursingSide.NEITHER -> {
                    babyPlusAnalytics.trackEventWithPairs(
                        "Notification", "Resumed",
                        "Left Duration" to (nursingSession.getTimer1ElapsedTimeMillis() / 1000).toString(),
                        "Right Duration" to (nursingSession.getTimer2ElapsedTimeMillis() / 1000).toString())
                }

                NursingSide.getNursingSide(extraSide) -> {
                    babyPlusAnalytics.trackEventWithPairs(
                        "Notification", "Paused",
                        "Left Duration" to (nursingSession.getTimer1ElapsedTimeMillis() / 1000).toString(),
                        "Right Duration" to (nursingSession.getTimer2ElapsedTimeMillis() / 1000).toString())
                }

                else -> {
                    BabyPlusLogger.debug(NotificationReceiver::class.simpleName, "empty body")
                }
            }
            // The toggle comes after the analytics, so the reported durations are those from
            // before the switch. The session is then saved, its notification redrawn and the new
            // side posted to listeners.
            nursingSession.toggleTimer(NursingSide.getNursingSide(extraSide))
            timerPreferencesManager.saveTimer(TrackerType.NURSING_FEED, nursingSession)
            notificationHandler.showTimerNotification(nursingSession)
            rxEventing.post(
                TrackerEvent(
                    TrackerType.NURSING_FEED,
                    isReset = false,
                    currentSide = NursingSide.getNursingSide(extraSide)
                )
            )
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context != null) {
            val application = context.applicationContext as? BabyPlusApp
            // Set up the injector first if the app has not done so yet
            var appComponent = application?.appComponent
            // If the receiver runs before the app has built its component, initInjector is called
            // here so injection can proceed; every branch below reads injected fields.
            if (appComponent == null) {
                application?.initInjector()
                appComponent = application?.appComponent
            }
            appComponent?.inject(this)

            val action = intent?.action

            // String?.equals accepts a null action, which matches no branch, so an intent without
            // an action does nothing after injection.
            if (action.equals(Intent.ACTION_BOOT_COMPLETED)) {
                // Alarms do not survive a reboot, so reminders and each stored timer's reset are
                // scheduled again.
                notificationHandler.rescheduleAllReminders()
                val timersData = timerPreferencesManager.allTimers
                for (timerData in timersData) {
                    notificationHandler.scheduleTimerReset(timerData)
                }
            } else if (action.equals("com.babyplus.hp.START_TIMER_FROM_NOTIFICATION")) {
                val momentType = intent?.getIntExtra("MOMENT_TYPE", 0)
                if (momentType != null) {
                    val timerData = timerPreferencesManager.getTimer(TrackerType.getType(momentType))
                    notificationHandler.showTimerNotification(timerData)
                }

            } else if (action.equals("com.babyplus.hp.STOP_TIMER_FROM_NOTIFICATION")) {

                handleStopTimer(intent)

            } else if (action.equals("com.babyplus.hp.SWITCH_NURSING_SIDE_FROM_NOTIFICATION_INTENT")) {
                handleSwitchNursingSide(intent)
            } else if (action.equals("com.babyplus.hp.RECEIVE_NOTIFICATION")) {
                val momentType = intent?.getIntExtra("MOMENT_TYPE", 0)
                val hasNoBabies = notificationHandler.babyRoomDatabaseManager.isEmptyDatabase()

                // With no babies stored, no notification is shown and a NoBabiesEvent is posted
                // instead.
                if (hasNoBabies) {
                    rxEventing.post(NoBabiesEvent())
                    return
                }

                // ch stays empty for any moment type not listed below, and for a listed type whose
                // text is not found, which ends the method at the blank check.
                var ch: CharSequence = ""
                var weeksAfterDue = -1

                when (momentType) {
                    TrackerType.APPOINTMENTS.trackerType, TrackerType.MEDICATION.trackerType -> {
                        val message = intent?.getStringExtra("NOTIFICATION_MESSAGE")
                        if (message != null)
                            ch = message
                    }
                    TrackerType.GUIDES_BREAST_FEED.trackerType -> {
                        if (!notificationHandler.babyAppPreference.isBreastFeedNotification) return
                        val baby =
                            notificationHandler.babyRoomDatabaseManager.getBaby(
                                notificationHandler.babyRoomDatabaseManager.babyId
                            )

                        // When exact alarms are allowed, the week comes from the handler's test
                        // push value instead of the baby's week number. A null message resource
                        // leaves ch empty.
                        weeksAfterDue = if (notificationHandler.isExactAlarmAllowed()) {
                            notificationHandler.getTestPushValue()
                        } else {
                            PregnancyWeeks.getWeekNumber(baby)
                        }
                        NotificationMessages.getMessageRes(weeksAfterDue)
                            ?.let { messageRes ->
                                ch = context.getString(messageRes)
                            }
                    }
                    TrackerType.FACE_A_DAY.trackerType -> {
                        // Skipped when the reminder is turned off or today's photo already exists.
                        if (!notificationHandler.babyAppPreference.isFaceADayReminder || !isFaceADayPhotoMissing) return
                        val baby =
                            notificationHandler.babyRoomDatabaseManager.getBaby(notificationHandler.babyRoomDatabaseManager.babyId)
                        val weekNumber = PregnancyWeeks.getWeekNumber(baby)
                        // weeksAfterDue gets the wrapped day index for the notification builder,
                        // while the text uses the day name for the raw week number, falling back
                        // to fad_day_1 when there is none.
                        weeksAfterDue = DayNames.COMPANION.wrapIndex(weekNumber)
                        ch =
                            context.getString(DayNames.COMPANION.getDayName(weekNumber) ?: R.string.fad_day_1)
                    }
                }

                if (ch.isBlank())
                    return
                val title = intent?.getStringExtra("CONTENT_TITLE")
                    ?: context.getString(R.string.medication_alert)
                val bigTextStyle = NotificationCompat.BigTextStyle()
                bigTextStyle.bigText(ch)
                val notificationId: Int? = intent?.getIntExtra("NOTIFICATION_ID", 0)
                // momentType cannot be null here, because reaching this branch needs a non-null
                // intent to supply the action.
                val notification =
                    notificationHandler.createBaseBuilder(context, momentType!!, weeksAfterDue)
                        .setContentTitle(title)
                        .setContentText(ch)
                        .setAutoCancel(true)
                        .setStyle(bigTextStyle)
                        .setColor(ContextCompat.getColor(context, R.color.x_pink))
                        .build()

                // The id comes from the extra, 0 when absent, so a later notification with the
                // same id replaces the earlier one.
                notificationHandler.createChannelAndGetManager().notify(notificationId ?: 0, notification)

                val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

                // The API check comes before canScheduleExactAlarms, which exists only from API
                // 31, so the short circuit keeps older devices from calling it. When all three
                // conditions hold, the test push flag is cleared and the default breast feeding
                // reminder is scheduled.
                if (TrackerNotificationUtil.isTrackerActive() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && alarmManager.canScheduleExactAlarms()) {
                    notificationHandler.clearTestPushFlag()
                    notificationHandler.scheduleDefaultReminder(TrackerType.GUIDES_BREAST_FEED.trackerType)
                }
            }
        }
    }
}
