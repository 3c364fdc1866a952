package unnamed;

import static com.hp.babyplus.AppStartTest.clickText;
import static com.hp.babyplus.AppStartTest.findText;
import static com.hp.babyplus.AppStartTest.idle;
import static com.hp.babyplus.AppStartTest.topScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.FragmentActivity;

import com.hp.babyapp.R;
import com.hp.babyplus.AppStartTest;
import com.hp.babyplus.baby20.utils.CustomDateTimeView;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The checks an entry by hand passes (a sleep, a nappy): a refused one is not stored as entered. */
@RunWith(RobolectricTestRunner.class)
public class TrackerEntryRulesTest {

    @After
    public void resetParse() throws Exception {
        AppStartTest.resetParse();
    }

    @Test
    public void aSleepOverlappingATimedOneIsRefused() throws Exception {
        FragmentActivity main = SoothingJobsTest.startApp();
        SoothingJobsTest.openSoothing(main);
        SoothingJobsTest.timeSession(main, 20);

        enterSleep(main, 1, 0);

        assertAlert(main, R.string.session_conflicting);
        assertEquals("1", HealthJobsTest.stored("SELECT COUNT(*) FROM baby_sleep"));
    }

    /** The end field refuses an end before the start and goes back to the end it had (now). */
    @Test
    public void anEndBeforeTheStartIsRefusedAndTheEndRestored() throws Exception {
        FragmentActivity main = SoothingJobsTest.startApp();
        SoothingJobsTest.openSoothing(main);

        enterSleep(main, 2, 3);

        assertAlert(main, R.string.end_time_must_be_greater);
        assertEquals("1 7200", HealthJobsTest.stored("SELECT babyid, round(duration) FROM baby_sleep"));
    }

    /** Done with no kind chosen: the entry stays open and nothing is stored. */
    @Test
    public void aNappyWithoutItsKindIsNotSaved() throws Exception {
        FragmentActivity main = SoothingJobsTest.startApp();
        NappyJobsTest.openNappy(main);
        clickText(main, main.getString(R.string.add_nappy));

        clickText(main, main.getString(R.string.done));

        assertEquals("NappyManualFragment", topScreen(main));
        assertEquals("0", HealthJobsTest.stored("SELECT COUNT(*) FROM baby_nappy"));
    }

    /** From the sleeping tab's Add: a sleep from the given hours ago to the given hours ago, then Done. */
    private static void enterSleep(FragmentActivity main, int startHoursAgo, int endHoursAgo) {
        clickText(main, main.getString(R.string.add));
        assertEquals("SoothingManualFragment", topScreen(main));
        CustomDateTimeView start = main.findViewById(R.id.soothing_start_time);
        CustomDateTimeView end = main.findViewById(R.id.soothing_end_time);
        start.setDateTime(start.getDateTime().minusHours(startHoursAgo));
        end.setDateTime(end.getDateTime().minusHours(endHoursAgo));
        idle(Duration.ofSeconds(1));
        clickText(main, main.getString(R.string.done));
    }

    private static void assertAlert(FragmentActivity main, int message) {
        assertNotNull("no alert saying " + main.getString(message),
                findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(message)));
    }
}
