/*
 * Drives the feeding screen of the running app under Robolectric, with Joda time tied to the
 * shadow system clock so the app's timers advance as idle moves the looper. The test starts the
 * left timer and switches to the Memories tab. After four minutes it reads the posted nursing
 * notification, inflates its expanded view and clicks the right-side button and then the stop
 * button. The saved feed must hold 240 s left and 120 s right, and the notification must be gone.
 * When the feeding screen opens again, neither toggle may be on.
 */
package unnamed;

import static com.hp.babyplus.AppStartTest.clickText;
import static com.hp.babyplus.AppStartTest.idle;
import static com.hp.babyplus.baby20.tracking.growth.GrowthJobsTest.openTracking;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.HealthJobsTest.stored;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ToggleButton;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hp.babyapp.R;

import java.time.Duration;

import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystem;

/**
 * A running breastfeeding timer outlives its screen: its notification (with the 24-hour reset alarm)
 * stays while the user is elsewhere in the app, and the notification's buttons switch the side and
 * stop the timer, which saves the feed with both sides' times.
 */
@RunWith(RobolectricTestRunner.class)
public class TimerNotificationTest {
    /**
     * Id under which the test looks up the nursing notification; notification() finds nothing
     * unless the app posts it as 1004.
     */
    private static final int NURSING_NOTIFICATION = 4 + 1000;

    @Before
    public void followLooperClock() {
        // Makes Joda's current time read the Robolectric clock, which idle advances, instead of
        // the wall clock; the @After method restores the system clock.
        DateTimeUtils.setCurrentMillisProvider(ShadowSystem::currentTimeMillis);
    }

    @After
    public void resetParse() throws Exception {
        DateTimeUtils.setCurrentMillisSystem();
        com.hp.babyplus.AppStartTest.resetParse();
    }

    @Test
    public void notificationActionsSwitchSidesAndStopTheTimerStartedOnItsScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        FragmentActivity main = openTracking();
        clickText(main, main.getString(R.string.feeding));
        // Read just before the left toggle, so the alarm expectation is measured from the moment
        // the timer starts.
        long start = ShadowSystem.currentTimeMillis();
        main.findViewById(R.id.left_toggle).performClick();
        idle(Duration.ofSeconds(1));
        BottomNavigationView navigation = main.findViewById(R.id.bottomNavigationView);
        navigation.setSelectedItemId(R.id.memories);
        // One second has already passed since the click, so this brings the left side to exactly
        // four minutes, the 240 s the saved row expects.
        idle(Duration.ofMinutes(4).minusSeconds(1));

        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // The reset alarm must fall at start + 86,400,000 ms; the 1000 ms delta absorbs the gap
        // between reading the clock and the click.
        assertEquals(start + 24 * 3600_000L, shadowOf(alarms).getNextScheduledAlarm().triggerAtTime, 1000);
        tap(app, R.id.right_button_image);
        // With the second that tap idles, the right side runs exactly two minutes, the expected
        // 120 s.
        idle(Duration.ofMinutes(2).minusSeconds(1));
        tap(app, R.id.notification_stop_btn);

        // For these values to be 240 and 120, the durations are stored in seconds; round() drops
        // any sub-second remainder.
        assertEquals("240 120", stored("SELECT round(leftDuration), round(rightDuration) FROM baby_nursingfeed"));
        assertNull(notification(app));

        navigation.setSelectedItemId(R.id.tracking);
        idle(Duration.ofSeconds(1));
        clickText(main, main.getString(R.string.feeding));
        // Both toggles are off, so stopping from the notification also cleared the screen's
        // running state.
        assertTrue(!((ToggleButton) main.findViewById(R.id.left_toggle)).isChecked()
                && !((ToggleButton) main.findViewById(R.id.right_toggle)).isChecked());
    }

    /**
     * Returns null when no notification with that id is shown, which the assertNull after the stop
     * relies on.
     */
    private static Notification notification(Context app) {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getNotification(NURSING_NOTIFICATION);
    }

    /** Taps a button of the timer notification's expanded view, as the system shows it. */
    private static void tap(Context app, int button) {
        Notification shown = notification(app);
        assertNotNull("no timer notification", shown);
        // bigContentView is the expanded RemoteViews. apply inflates it into a real view tree, so
        // a button can be found and clicked like any other view.
        View view = shown.bigContentView.apply(app, new FrameLayout(app));
        view.findViewById(button).performClick();
        idle(Duration.ofSeconds(1));
    }
}
