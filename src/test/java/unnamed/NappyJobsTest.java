/*
 * Drives the running app through Robolectric. startApp from SoothingJobsTest opens the main
 * screen, and logNappy, called twice, goes through the Tracking tab to the Nappy tracker. The
 * first call enters a wet nappy two hours back and the second a soiled one at the current time,
 * each ended with Done. The stored rows are read back ordered by date, and the log page of the
 * nappy screen's pager must list the entries newest first. openNappy is package-visible and holds
 * no state between calls.
 */
package unnamed;

import static com.hp.babyplus.AppStartTest.clickText;
import static com.hp.babyplus.AppStartTest.idle;
import static com.hp.babyplus.AppStartTest.topScreen;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hp.babyapp.R;
import com.hp.babyplus.AppStartTest;
import com.hp.babyplus.baby20.utils.CustomDateTimeView;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The nappy job from the main screen's Tracking tab: a wet and a dirty nappy are saved and listed. */
@RunWith(RobolectricTestRunner.class)
public class NappyJobsTest {

    @After
    public void resetParse() throws Exception {
        AppStartTest.resetParse();
    }

    @Test
    public void wetAndDirtyNappiesAreSavedAndListed() throws Exception {
        FragmentActivity main = SoothingJobsTest.startApp();
        logNappy(main, R.id.nappy_wet, 2);
        logNappy(main, R.id.nappy_soiled, 0);

        // Both rows belong to baby id 1. Ordering by date puts the wet nappy, logged two hours
        // back, before the soiled one logged now.
        assertEquals("1 Wet; 1 Soiled", HealthJobsTest.stored("SELECT babyid, type FROM baby_nappy ORDER BY date"));
        openNappy(main);
        // The log is the page under the overview, as the user swipes down to it.
        ViewPager pages = main.findViewById(R.id.viewPager);
        // false skips the scroll animation, so the page switch takes effect at once.
        pages.setCurrentItem(1, false);
        idle(Duration.ofSeconds(1));
        // instantiateItem yields the fragment at position 1, so its view can be searched without
        // anything being drawn.
        View log = ((Fragment) pages.getAdapter().instantiateItem(pages, 1)).requireView();
        assertEquals("Soiled|Wet|", SoothingJobsTest.listed(log));
    }

    /** From the Nappy tracker's add button: the time (hours ago), the nappy's kind, then Done. */
    private static void logNappy(FragmentActivity main, int kind, int hoursAgo) {
        openNappy(main);
        clickText(main, main.getString(R.string.add_nappy));
        assertEquals("NappyManualFragment", topScreen(main));
        CustomDateTimeView time = main.findViewById(R.id.startDateTime);
        // Moves the picked time back by hoursAgo hours; with 0 the time stays as shown.
        time.setDateTime(time.getDateTime().minusHours(hoursAgo));
        // kind is the id of the wet or soiled option, and the click goes to the image inside that
        // option.
        main.findViewById(kind).findViewById(R.id.nappyImageView).performClick();
        // Lets queued main-looper work settle before Done reads the selection.
        idle(Duration.ofSeconds(1));
        clickText(main, main.getString(R.string.done));
    }

    static void openNappy(FragmentActivity main) {
        BottomNavigationView navigation = main.findViewById(R.id.bottomNavigationView);
        navigation.setSelectedItemId(R.id.tracking);
        idle(Duration.ofSeconds(1));
        clickText(main, main.getString(R.string.nappy));
        assertEquals("NappyFragment", topScreen(main));
    }
}
