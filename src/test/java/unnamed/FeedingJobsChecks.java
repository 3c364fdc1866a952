package unnamed;

import static com.hp.babyplus.baby20.tracking.growth.GrowthJobsTest.topScreen;
import static org.junit.Assert.assertEquals;
import static unnamed.FeedingJobsTest.enter;
import static unnamed.FeedingJobsTest.openEntry;
import static unnamed.FeedingJobsTest.tap;
import static unnamed.HealthJobsTest.stored;

import androidx.fragment.app.FragmentActivity;

import com.hp.babyapp.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Expressing through the Tracking tab. Not run by the suite yet: the entry screen now opens (its
 * date-time fields no longer break the screen's binding), but entering both sides and saving was
 * not yet run to the end.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedingJobsChecks {

    @After
    public void resetParse() throws Exception {
        com.hp.babyplus.AppStartTest.resetParse();
    }

    @Test
    public void expressingEntryIsSaved() throws Exception {
        FragmentActivity main = openEntry(R.string.expressing, R.string.add_expression);
        assertEquals("NursingManualFragment", topScreen(main));
        enter(main.findViewById(R.id.nursing_left_side), "60");
        enter(main.findViewById(R.id.nursing_right_side), "45");
        tap(main.getWindow().getDecorView(), main.getString(R.string.save_expression));

        assertEquals("60 45", stored("SELECT leftAmount, rightAmount FROM baby_expressingfeed"));
    }

}
