package unnamed;

import static com.hp.babyplus.AppStartTest.clickText;
import static com.hp.babyplus.AppStartTest.firstOfType;
import static com.hp.babyplus.AppStartTest.idle;
import static com.hp.babyplus.baby20.tracking.growth.GrowthJobsTest.openTracking;
import static com.hp.babyplus.AppStartTest.topScreen;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hp.babyapp.R;
import com.hp.babyplus.baby20.profile.ProfileJobsTest;
import com.kevalpatel2106.rulerpicker.RulerValuePicker;

import java.time.Duration;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The parent's weight from the main screen's Tracking tab: the starting and current weights, entered
 * page by page (Continue, Continue, Submit), are saved and charted.
 */
@RunWith(RobolectricTestRunner.class)
public class MyWeightJobsTest {

    @After
    public void resetParse() throws Exception {
        com.hp.babyplus.AppStartTest.resetParse();
    }

    @Test
    public void startingAndCurrentWeightsAreSavedAndCharted() throws Exception {
        FragmentActivity main = openTracking();
        clickText(main, main.getString(R.string.myweight));
        assertEquals("MyWeightFragment", topScreen(main));
        ViewPager pages = main.findViewById(R.id.myWeightViewPager);

        enterWeight(pages, 0, "70");
        clickText(main, main.getString(R.string._continue));
        enterWeight(pages, 1, "68");
        clickText(main, main.getString(R.string._continue));
        clickText(main, main.getString(R.string.submit));

        // The weights screen follows, its chart drawing both weights, oldest first.
        assertEquals("WeightFragment", topScreen(main));
        LineDataSet line = (LineDataSet) firstOfType(main.getWindow().getDecorView(), CombinedChart.class).getLineData().getDataSetByIndex(0);
        assertEquals(70f, line.getEntryForIndex(0).getY(), 0.001f);
        assertEquals(68f, line.getEntryForIndex(1).getY(), 0.001f);
        // The starting weight is dated on the baby's birth day (its start), the current one today.
        assertEquals("70.0 1; 68.0 0", HealthJobsTest.stored("SELECT printf('%.1f', weightKG), "
                + "date > birthdate - 86400 AND date <= birthdate FROM weight, babyprofile ORDER BY date"));

        // The entry's pages are gone with it: later tab switches raise none of their alerts.
        BottomNavigationView navigation = main.findViewById(R.id.bottomNavigationView);
        int shown = ShadowDialog.getShownDialogs().size();
        navigation.setSelectedItemId(R.id.today);
        idle(Duration.ofSeconds(1));
        navigation.setSelectedItemId(R.id.tracking);
        FeedingJobsTest.drawFrame(main);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    /**
     * With stone chosen in Settings, a new weight's page shows the stored one (64.2 kg, the starting weight) in
     * stones with two decimals, its ruler at the whole stones, and saves the stones entered as kg.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void aWeightInStoneIsShownAndSavedInStone() throws Exception {
        FragmentActivity main = openTracking();
        double birthDay = new DateTime((long) (Double.parseDouble(HealthJobsTest.stored("SELECT birthdate FROM babyprofile")) * 1000))
                .withTimeAtStartOfDay().getMillis() / 1000.0;
        ProfileJobsTest.update("INSERT INTO weight (date, weightKG, babyid) VALUES (" + birthDay + ", 64.2, 1)");
        ProfileJobsTest.update("UPDATE profile SET units = 'st'");
        clickText(main, main.getString(R.string.myweight));
        assertEquals("WeightFragment", topScreen(main));
        clickText(main, main.getString(R.string.add_weight));
        FeedingJobsTest.drawFrame(main);

        EditText amount = firstOfType(main.findViewById(R.id.amountView), EditText.class);
        assertEquals("10.11", amount.getText().toString());
        assertEquals(10, main.<RulerValuePicker>findViewById(R.id.weekPicker).getCurrentValue());
        amount.setText("11.00");
        idle(Duration.ofSeconds(1));
        clickText(main, main.getString(R.string.save));
        FeedingJobsTest.drawFrame(main);
        assertEquals("64.2; 69.85", HealthJobsTest.stored("SELECT weightKG FROM weight ORDER BY date"));
    }

    /** Types the weight into the amount field of the given page. */
    private static void enterWeight(ViewPager pages, int page, String weight) {
        assertEquals(page, pages.getCurrentItem());
        FragmentStatePagerAdapter adapter = (FragmentStatePagerAdapter) pages.getAdapter();
        EditText amount = firstOfType(adapter.getItem(page).requireView().findViewById(R.id.amountView), EditText.class);
        amount.setText(weight);
        idle(Duration.ofSeconds(1));
    }
}
