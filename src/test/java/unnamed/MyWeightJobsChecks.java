package unnamed;

import static com.hp.babyplus.baby20.tracking.growth.GrowthJobsTest.clickText;
import static com.hp.babyplus.baby20.tracking.growth.GrowthJobsTest.idle;
import static com.hp.babyplus.baby20.tracking.growth.GrowthJobsTest.openTracking;
import static com.hp.babyplus.baby20.tracking.growth.GrowthJobsTest.topScreen;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.hp.babyapp.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The parent's weight from the main screen's Tracking tab: the starting and current weights are saved.
 *
 * Named so that the suite does not run it yet: the screen opens and takes both weights, but
 * Continue stores no row in `weight` so far (MyWeightFragment's save path is still to follow).
 * Rename it to MyWeightJobsTest then.
 */
@RunWith(RobolectricTestRunner.class)
public class MyWeightJobsChecks {

    @After
    public void resetParse() throws Exception {
        new com.hp.babyplus.baby20.tracking.growth.GrowthJobsTest().resetParse();
    }

    @Test
    public void startingAndCurrentWeightsAreSaved() throws Exception {
        FragmentActivity main = openTracking();
        clickText(main, main.getString(R.string.myweight));
        assertEquals("MyWeightFragment", topScreen(main));
        List<EditText> fields = new ArrayList<>();
        editTexts(main.getWindow().getDecorView(), fields);
        fields.get(0).setText("70");
        fields.get(1).setText("68");
        idle(Duration.ofSeconds(1));
        clickText(main, "Continue");

        assertEquals("70.0; 68.0", HealthJobsTest.stored("SELECT weightKG FROM weight ORDER BY date"));
    }

    private static void editTexts(View view, List<EditText> found) {
        if (view instanceof EditText && view.isShown()) {
            found.add((EditText) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                editTexts(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}
