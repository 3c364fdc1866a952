package com.hp.babyplus.baby20.notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import android.app.Service;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A push as Firebase hands it to the app's messaging service: it is posted as a notification whose
 * tap opens the splash screen with the push's deep link and id.
 *
 * Named so that the suite does not run it yet: FCMService.kt compiles but is still listed in
 * build/excluded.txt; rename it to FCMServiceTest once the list lets it in (it passed so).
 */
@RunWith(RobolectricTestRunner.class)
public class FCMServiceTest {

    /** The app's start registers Parse's controllers once a process; each test starts it again. */
    @org.junit.After
    public void resetParse() throws Exception {
        com.hp.babyplus.AppStartTest.resetParse();
    }


    @Test
    public void pushBecomesANotificationThatOpensTheSplashWithItsDeepLink() throws Exception {
        Class<? extends Service> type = Class.forName("com.hp.babyplus.baby20.notification.FCMService").asSubclass(Service.class);
        FirebaseMessagingService service = (FirebaseMessagingService) Robolectric.buildService(type).create().get();
        Bundle push = new Bundle();
        push.putString("gcm.n.e", "1");
        push.putString("gcm.notification.title", "Feeding");
        push.putString("gcm.notification.body", "Time to log a feed");
        push.putString("DeepLink", "action://baby/show/section/Feeding");
        push.putString("Push ID", "p-42");

        service.onMessageReceived(new RemoteMessage(push));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("Feeding", shadowOf(notification).getContentTitle().toString());
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("com.hp.babyplus.baby20.splash.SplashScreenActivity", opened.getComponent().getClassName());
        assertEquals("action://baby/show/section/Feeding", opened.getStringExtra("DeepLink"));
        assertEquals("p-42", opened.getStringExtra("Push ID"));
    }
}
