/*
 * Exercises deep links in two ways. First, a push intent carrying a DeepLink extra goes into
 * SplashScreenActivity, and the MainActivity intent the splash starts is then launched by hand.
 * Second, startMain is called with a section path for each section. Both check which fragment ends
 * up on top through topScreen. Robolectric records a started activity without launching it, which
 * is why the first test polls for that intent and builds MainActivity from it.
 */
package com.hp.babyplus.baby20.utils.deeplink;

import static com.hp.babyplus.AppStartTest.idle;
import static com.hp.babyplus.AppStartTest.startMain;
import static com.hp.babyplus.AppStartTest.topScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.hp.babyplus.AppStartTest;
import com.hp.babyplus.baby20.MainActivity;
import com.hp.babyplus.baby20.splash.SplashScreenActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

/** A push's deep link, as the splash screen gets it, opens its section once the main screen starts. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkJobTest {

    /**
     * Runs after every test and hands off to the shared resetParse helper.
     */
    @After
    public void tearDown() throws Exception {
        AppStartTest.resetParse();
    }

    @Test
    public void aSectionLinkOpensItsScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppStartTest.storeBaby(app, "Mia");
        // Release-keys fingerprint and tags are set before the splash runs, so the build matches
        // neither rooted case that RootCheckUtilTest checks.
        ShadowBuild.setFingerprint("google/phone/phone:15/AP3A/1:user/release-keys");
        ShadowBuild.setTags("release-keys");
        Intent push = new Intent(app, SplashScreenActivity.class).putExtra("DeepLink", "action://baby/show/section/Nappy");
        Robolectric.buildActivity(SplashScreenActivity.class, push).setup();
        Intent next = null;
        // Polls up to 100 times, sleeping 10 ms and idling 200 ms on each pass, until the splash
        // has started its next activity.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(10);
            idle(Duration.ofMillis(200));
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("the splash started nothing", next);
        // The splash must hand on to MainActivity, not to some other screen.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Builds MainActivity from the very intent the splash started, so whatever the splash put
        // in it reaches the main screen.
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Idles a second so the section's fragment is shown before topScreen reads it.
        idle(Duration.ofSeconds(1));

        assertEquals("NappyFragment", topScreen(main));
    }

    /** Each section link in a notification or card action, with the main screen already open. */
    @Test
    public void eachSectionLinkOpensItsScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppStartTest.storeBaby(app, "Mia", 30, true);
        // These names are appended in loop order, so their order has to match the expected string
        // below.
        String[] sections = {"Feeding", "Soothing", "Nappy", "Growth", "MumsWeight", "Health", "Moments", "Diary",
                "FaceADay", "Yearbook", "MileStones", "Teeth", "Sounds", "Appointments", "Questions", "FAQ"};
        StringBuilder shown = new StringBuilder();
        for (String section : sections) {
            // A new main screen for each section, so each topScreen call reads only that link's
            // result.
            FragmentActivity main = startMain(app, "section/" + section);
            // Builds one string of section=fragment pairs, so a single assertEquals shows every
            // mismatch at once.
            shown.append(section).append('=').append(topScreen(main)).append(' ');
        }
        // Face a day and the yearbook open only for a baby who has them (no tracker stored here).
        assertEquals("Feeding=FeedingTrackerFragment Soothing=SoothingFragment Nappy=NappyFragment Growth=GrowthFragment "
                + "MumsWeight=MyWeightFragment Health=HealthFragment Moments=MemoriesFragment Diary=DiaryFragment "
                + "FaceADay=CardsFeedFragment Yearbook=CardsFeedFragment MileStones=MilestoneScreenFragment "
                + "Teeth=TeethFragment Sounds=SoundsFragment Appointments=AppointmentsFragment "
                + "Questions=QuestionsListFragment FAQ=WebViewFragment ", shown.toString());
    }
}
