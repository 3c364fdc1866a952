/*
 * Publishes user-level properties to DPAnalytics, all under the "user" group: the login flag, the
 * Parse object id, the UDI uuid, the notification authorization and the Firebase messaging token.
 * updateAll (and its alias updateState) writes login and notification state synchronously, then
 * asks Firebase for the token, which handleFirebaseToken stores later when the task completes.
 * refreshRemoteConfigEvents is separate: it loads the experiment config and sends its analytics.
 * Everything sits in the companion object, so callers need no instance.
 */
package com.hp.babyplus.analytics

import android.app.NotificationManager
import android.content.Context

import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.hp.config.ExperimentConfig
import com.hp.dpanalytics.DPAnalytics
import com.parse.ParseUser
import com.philips.dpudicomponent.UDIInterface

import unnamed.AppPreferences
import unnamed.BabyPlusLogger
import unnamed.AuthScopes
import unnamed.UdiPreferences
import unnamed.recordThrowable

@Suppress("DEPRECATION")
abstract class AnalyticsStateVariables {
    companion object {
        /**
         * getResult throws when the task failed, and the cast throws on a non-String result; both
         * land in the catch and only log, so nothing is written to analytics in those cases.
         */
        private fun handleFirebaseToken(task: Task<*>) {
            try {
                task.getResult()?.let {
                    val result = it as String
                    BabyPlusLogger.debug("PushToken", "Token received")
                    DPAnalytics.getInstance().setString("user", "firebase_token", result)
                } ?: run {
                    BabyPlusLogger.debug("DPAnalytics", "Cannot get firebase instance ID")
                }
            } catch (ex: Exception) {
                BabyPlusLogger.debug("DPAnalytics", "Cannot get firebase instance ID")
            }
        }

        private fun sendUdiUuid(context: Context) {
            // Starting empty means that if creating the UDI interface or reading the uuid throws
            // (any Throwable, errors included), the blank check below skips the analytics write.
            var uuid = ""
            try {
                uuid = UDIInterface.create(context, AuthScopes.redirectUri, UdiPreferences(AppPreferences(context))).getUserUuid()
            } catch (error: Throwable) {
                recordThrowable(error)
            }
            if (uuid.isNotBlank()) {
                DPAnalytics.getInstance().setString("user", "philips_udi_uuid", uuid)
            }
        }

        private fun updateExperiments() {
            val experimentConfig = ExperimentConfig()
            // The lambda logs a Performance "Requested" event of type Experiments marked Failed,
            // with the received error as the reason.
            experimentConfig.load { error ->
                DPAnalytics.getInstance().sessionManager.logEvent(
                    "Performance",
                    "Requested",
                    "Type",
                    "Experiments",
                    "Result",
                    "Failed",
                    "Error Reason",
                    error
                )
            }
            // This runs right after load is called, not from inside its callback.
            experimentConfig.sendAnalytics("experiments")
        }

        private fun registerFirebaseToken() {
            // The fetch is asynchronous; addOnCompleteListener fires on both success and failure,
            // so handleFirebaseToken must handle a failed task.
            FirebaseMessaging.getInstance().token.addOnCompleteListener {
                handleFirebaseToken(it)
            }
        }

        fun sendLoginState(context: Context) {
            val user = ParseUser.getCurrentUser()
            // logged_in is always written; parse_id and the UDI uuid are only sent when a current
            // Parse user exists, and nothing here clears them on logout.
            DPAnalytics.getInstance().setBoolean("user", "logged_in", user != null)
            if (user != null) {
                DPAnalytics.getInstance().setString("user", "parse_id", user.objectId)
                sendUdiUuid(context)
            }
        }

        private fun sendNotificationState(context: Context) {
            val notificationManager = context.getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager
            // areNotificationsEnabled returning false maps to "Denied", anything else to
            // "Authorized".
            DPAnalytics.getInstance().setString(
                "user", "notification_authorization",
                if (!notificationManager.areNotificationsEnabled()) "Denied" else "Authorized")
        }

        /** The application's names: on each foreground, and after each remote config update. */
        fun updateState(context: Context) = updateAll(context)

        fun refreshRemoteConfigEvents() = updateExperiments()

        /**
         * The first two calls finish before returning; the token value arrives after this method
         * has returned.
         */
        fun updateAll(context: Context) {
            sendLoginState(context)
            sendNotificationState(context)
            registerFirebaseToken()
        }
    }
}
