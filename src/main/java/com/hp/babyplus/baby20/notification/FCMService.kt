/*
 * Receives Firebase push messages and turns each one that carries a notification payload into a
 * local notification. Tapping it opens the splash screen, with the push's deep link and push id
 * passed along as extras.
 */
package com.hp.babyplus.baby20.notification

import android.content.Intent
import android.os.Bundle
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.hp.babyplus.baby20.splash.SplashScreenActivity
import javax.inject.Inject
import unnamed.BabyPlusGraph
import unnamed.NotificationHandler

class FCMService : FirebaseMessagingService() {

    @Inject
    lateinit var notificationHandler: NotificationHandler

    override fun onCreate() {
        super.onCreate()
        (applicationContext as BabyPlusGraph).appComponent.inject(this)
    }

    override fun onNewToken(s: String) {
        super.onNewToken(s)
    }

    fun getNotificationTitle(notification: RemoteMessage.Notification): String {
        return emptyIfNull(notification.title)
    }

    fun getNotificationBody(notification: RemoteMessage.Notification): String {
        return emptyIfNull(notification.body)
    }

    fun emptyIfNull(text: String?): String {
        return text ?: ""
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        try {
            val intent = Intent(this, SplashScreenActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            val notification = remoteMessage.notification
            val bundle = Bundle()
            // Both extras are copied whenever the data map is non-empty; a key that is absent is
            // stored as null.
            if (remoteMessage.data.isNotEmpty()) {
                val deepLink = remoteMessage.data["DeepLink"]
                val pushId = remoteMessage.data["Push ID"]
                bundle.putString("DeepLink", deepLink)
                bundle.putString("Push ID", pushId)
            }
            intent.putExtras(bundle)
            // Data-only messages still build the intent but show nothing.
            notification?.let {
                notificationHandler.showNotification(
                    getNotificationTitle(it),
                    getNotificationBody(it),
                    intent
                )
            }
        } catch (e: Exception) {
            // Any exception is reported to Crashlytics instead of escaping the service callback.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
