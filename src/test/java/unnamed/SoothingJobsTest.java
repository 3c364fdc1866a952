package unnamed;

import static com.hp.babyplus.AppStartTest.clickText;
import static com.hp.babyplus.AppStartTest.findText;
import static com.hp.babyplus.AppStartTest.findTextStartingWith;
import static com.hp.babyplus.AppStartTest.idle;
import static com.hp.babyplus.AppStartTest.topScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static unnamed.FeedingJobsTest.drawFrame;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hp.babyapp.R;
import com.hp.babyplus.AppStartTest;
import com.hp.babyplus.baby20.timeline.TodayFeedJobTest;
import com.hp.babyplus.baby20.utils.CustomDateTimeView;
import com.hp.babyplus.model.CryingMoment;
import com.hp.babyplus.model.SleepMoment;
import com.hp.babyplus.model.TrackerType;

import java.time.Duration;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The soothing job from the main screen's Tracking tab: sleep by timer and by hand, a crying session, and a sleep started on Today. */
@RunWith(RobolectricTestRunner.class)
public class SoothingJobsTest {

    private static final String MAIN = "com.hp.babyplus.baby20.MainActivity";

    @After
    public void resetParse() throws Exception {
        AppStartTest.resetParse();
    }

    @Test
    public void sleepByTimerAndByHandAndACryingSessionAreSavedAndListed() throws Exception {
        FragmentActivity main = startApp();
        openSoothing(main);
        timeSession(main, 20);
        clickText(main, main.getString(R.string.add));
        assertEquals("SoothingManualFragment", topScreen(main));
        CustomDateTimeView start = main.findViewById(R.id.soothing_start_time);
        CustomDateTimeView end = main.findViewById(R.id.soothing_end_time);
        start.setDateTime(start.getDateTime().minusHours(3));
        end.setDateTime(end.getDateTime().minusHours(2));
        idle(Duration.ofSeconds(1));
        clickText(main, main.getString(R.string.done));

        openSoothing(main);
        clickText(main, main.getString(R.string.crying).toUpperCase());
        timeSession(main, 7);

        assertEquals("1 3600; 1 1200", HealthJobsTest.stored("SELECT babyid, round(duration) FROM baby_sleep ORDER BY startDate"));
        assertEquals("1 420", HealthJobsTest.stored("SELECT babyid, round(duration) FROM baby_crying"));
        assertEquals("00:07:00|", listed(history(main)));
        clickText(main, main.getString(R.string.sleeping).toUpperCase());
        assertEquals("00:20:00|01:00:00|", listed(history(main)));
    }

    /**
     * Entries of the last ten days (the first has row id 1, the baby's id) and a sleep started two hours ago as the
     * Today card's Start timer stores it (end 0): that one runs on Today and on Soothing until Stop files it; then the
     * past entries start no timer. Without the open session found by baby, Soothing never settles: hence the timeout.
     */
    @Test(timeout = 180_000)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void anOpenSleepRunsOnTodayAndSoothingUntilStopped() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppStartTest.storeBaby(app, "Mia");
        BabyDataRepository repository = new UserDatabaseFixture(app).repository;
        long hour = 3_600_000L;
        long now = System.currentTimeMillis();
        for (long t = now - 10 * 24 * hour; t < now - 12 * hour; t += 24 * hour) {
            repository.insertMoment(new SleepMoment(0L, t - hour, t, hour, null), 1);
            repository.insertMoment(new CryingMoment(0L, t, t + 600_000L, 600_000L, null), 1);
        }
        repository.saveSession(new DateTime(now - 2 * hour), TrackerType.SLEEPING);

        FragmentActivity main = TodayFeedJobTest.start(app);
        drawFrame(main);
        TextView timer = findTextStartingWith(main.getWindow().getDecorView(), "Sleeping");
        assertNotNull("no sleep timer on Today", timer);
        assertNotNull("the timer is not at two hours", findTextStartingWith((View) timer.getParent(), "02:00:"));

        openSoothing(main);
        drawFrame(main);
        assertTrue("the timer is not running", ((ToggleButton) shownTab(main).findViewById(R.id.timer_toggle)).isChecked());
        assertNotNull("the timer is not at two hours", findTextStartingWith(shownTab(main), "02:00:"));
        stopSession(main);
        drawFrame(main);
        assertEquals("11 0", HealthJobsTest.stored("SELECT count(*), sum(endDate = 0) FROM baby_sleep"));
        String listed = listed(history(main));
        assertTrue(listed, listed.matches("02:00:\\d\\d\\|01:00:00\\|.*"));

        openSoothing(main);
        drawFrame(main);
        assertNotNull("the timer runs", findText(shownTab(main), main.getString(R.string.tap_to_start_timer)));
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.today);
        idle(Duration.ofSeconds(2));
        drawFrame(main);
        assertNull("a sleep timer on Today", findTextStartingWith(main.getWindow().getDecorView(), "Sleeping"));
        assertNotNull("no time since the sleep on Today", findTextStartingWith(main.getWindow().getDecorView(), "Since the last sleep"));
    }

    /** Tracking tab, then Soothing: the screen shows its first tab, Sleeping. */
    static void openSoothing(FragmentActivity main) {
        BottomNavigationView navigation = main.findViewById(R.id.bottomNavigationView);
        navigation.setSelectedItemId(R.id.tracking);
        idle(Duration.ofSeconds(1));
        clickText(main, main.getString(R.string.soothing));
        assertEquals("SoothingFragment", topScreen(main));
    }

    /** The view of the tab shown (Robolectric does not draw, so the pager's pages stay where they were). */
    private static View shownTab(FragmentActivity main) {
        SoothingFragment soothing = (SoothingFragment) main.getSupportFragmentManager().findFragmentById(R.id.container_main);
        ViewPager tabs = soothing.getViewPager();
        return ((Fragment) tabs.getAdapter().instantiateItem(tabs, tabs.getCurrentItem())).requireView();
    }

    /** The shown tab's history page, as the user swipes down to it. */
    private static View history(FragmentActivity main) {
        ViewPager pages = shownTab(main).findViewById(R.id.viewPager);
        pages.setCurrentItem(2, false);
        idle(Duration.ofSeconds(1));
        return ((Fragment) pages.getAdapter().instantiateItem(pages, 2)).requireView();
    }

    /** Starts the shown tab's timer, lets it run, stops it and confirms the stop. */
    static void timeSession(FragmentActivity main, int minutes) {
        View toggle = shownTab(main).findViewById(R.id.timer_toggle);
        toggle.performClick();
        idle(Duration.ofMinutes(minutes));
        stopSession(main);
    }

    /** Stops the shown tab's running timer and confirms the stop. */
    static void stopSession(FragmentActivity main) {
        shownTab(main).findViewById(R.id.timer_toggle).performClick();
        idle(Duration.ofSeconds(1));
        View stop = findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.stop));
        assertNotNull("no Stop on the dialog", stop);
        stop.performClick();
        idle(Duration.ofSeconds(1));
    }

    /** The values of the history rows shown, top first, each followed by "|". */
    public static String listed(View view) {
        StringBuilder values = new StringBuilder();
        if (view.getId() == R.id.historyValue && view.isShown()) {
            values.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                values.append(listed(((ViewGroup) view).getChildAt(i)));
            }
        }
        return values.toString();
    }

    /** The main screen with a baby stored, as the app starts it. */
    static FragmentActivity startApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppStartTest.storeBaby(app, "Mia");
        Class<? extends Activity> type = Class.forName(MAIN).asSubclass(Activity.class);
        FragmentActivity main = (FragmentActivity) Robolectric.buildActivity(type,
                new Intent().setComponent(new ComponentName(app, MAIN))).setup().get();
        idle(Duration.ofSeconds(1));
        return main;
    }
}
