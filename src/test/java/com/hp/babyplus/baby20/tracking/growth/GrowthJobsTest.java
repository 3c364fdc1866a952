package com.hp.babyplus.baby20.tracking.growth;

import static com.hp.babyplus.AppStartTest.clickText;
import static com.hp.babyplus.AppStartTest.findText;
import static com.hp.babyplus.AppStartTest.firstOfType;
import static com.hp.babyplus.AppStartTest.idle;
import static com.hp.babyplus.AppStartTest.topScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.FeedingJobsTest.drawFrame;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hp.babyapp.R;
import com.hp.babyplus.baby20.tracking.graph.growth_who.CustomCombinedChart;
import com.hp.babyplus.baby20.tracking.growth.datamodel.GrowthDataModel;

import java.io.File;
import java.time.Duration;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The growth jobs from the main screen's Tracking tab: a weight entered on the growth screen's
 * entry is saved for the baby and charted among the WHO percentiles; an implausible one is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class GrowthJobsTest {

    private static final String MAIN = "com.hp.babyplus.baby20.MainActivity";

    /** Parse keeps its set-up in statics: each test's app start registers it afresh. */
    @After
    public void resetParse() throws Exception {
        com.hp.babyplus.AppStartTest.resetParse();
    }

    /**
     * One app start per test class: the app keeps its files' paths in statics from its first
     * start. The baby (30 days old) was measured at 14 days; an implausible weight is refused
     * first (the field falls back to the entry's top, 25 kg), then a plausible one is saved.
     * Each tab's chart is then drawn, its y range running from the p1 curve at the window's left
     * edge to the p99 curve at its right edge, around the baby's latest entry.
     */
    @Test
    public void weightEnteredOnTheGrowthScreenIsSavedAndChartedAmongTheWhoPercentilesAndAnImplausibleOneRefused() throws Exception {
        GrowthSummaryJobTest.storeGrowth(RuntimeEnvironment.getApplication(),
                new double[][]{{System.currentTimeMillis() / 1000 - 16 * 86400, 3.7, 52.0, 35.0}});
        FragmentActivity main = openAddWeight();
        EditText amount = firstOfType(main.findViewById(R.id.amountView), EditText.class);
        amount.setText("90");
        idle(Duration.ofSeconds(1));
        assertEquals("25", amount.getText().toString());

        amount.setText("4.2");
        idle(Duration.ofSeconds(1));
        clickText(main, main.getString(R.string.save));

        assertEquals("1 3.7; 1 4.2", storedWeights());
        // Back on the growth screen, the weight tab charts it at the baby's month (1) among the
        // WHO girls' weight-for-age percentiles, charted a row a day, 30 days to the month (median
        // 3.232 kg at birth, 4.173 kg at day 30, 4.187 kg at the WHO's one month of 30.4 days).
        main.getOnBackPressedDispatcher().onBackPressed();
        idle(Duration.ofSeconds(1));
        assertEquals("GrowthFragment", topScreen(main));
        LineData chart = firstOfType(main.getWindow().getDecorView(), CustomCombinedChart.class).getLineData();
        ILineDataSet median = dataSet(chart, "p50");
        assertEquals(3.232f, median.getEntryForIndex(0).getY(), 0.001f);
        assertEquals(1f, median.getEntryForIndex(30).getX(), 0.001f);
        assertEquals(4.173f, median.getEntryForIndex(30).getY(), 0.001f);
        ILineDataSet measured = dataSet(chart, "ACTUAL_DATA");
        Entry weight = measured.getEntryForIndex(measured.getEntryCount() - 1);
        assertEquals(1f, weight.getX(), 0.001f);
        assertEquals(4.2f, weight.getY(), 0.001f);

        for (int tab : new int[]{R.string.weight, R.string.height, R.string.head}) {
            clickText(main, main.getString(tab).toUpperCase(Locale.ROOT));
            drawFrame(main);
            CustomCombinedChart shown = firstOfType(currentTab(main), CustomCombinedChart.class);
            LineData lines = shown.getLineData();
            YAxis y = shown.getAxisLeft();
            float p1 = dataSet(lines, "p1").getEntryForXValue(shown.getLowestVisibleX(), 0f).getY();
            float p99 = dataSet(lines, "p99").getEntryForXValue(shown.getHighestVisibleX(), 0f).getY();
            assertEquals(p1 - y.getGranularity() / 2, y.getAxisMinimum(), 0.01f);
            assertEquals(p99, y.getAxisMaximum(), 0.01f);
            measured = dataSet(lines, "ACTUAL_DATA");
            float latest = measured.getEntryForIndex(measured.getEntryCount() - 1).getY();
            assertTrue(latest > y.getAxisMinimum() && latest < y.getAxisMaximum());
        }
    }

    /**
     * With stone chosen in Settings, the weight tab reads a baby's weight in pounds, as the entry
     * does: a girl born 100 days ago at 3.15 kg and weighed 6.35 kg at 90 days shows 6 lb 15 oz at
     * birth, 14 lb 0 oz now and 7 lb 1 oz up, her line lying among the pound curves.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void weightTabReadsStoneAsPoundsForTheBaby() throws Exception {
        FragmentActivity main = openTracking();
        long now = System.currentTimeMillis() / 1000;
        com.hp.babyplus.baby20.profile.ProfileJobsTest.update("UPDATE profile SET units = 'st'");
        com.hp.babyplus.baby20.profile.ProfileJobsTest.update("UPDATE babyprofile SET birthweight = 3.15, birthdate = " + (now - 100 * 86400));
        GrowthSummaryJobTest.storeGrowth(RuntimeEnvironment.getApplication(), new double[][]{{now - 10 * 86400, 6.35, 61.0, 40.0}});
        clickText(main, main.getString(R.string.growth));
        clickText(main, main.getString(R.string.weight).toUpperCase(Locale.ROOT));
        drawFrame(main);

        android.view.View tab = currentTab(main);
        assertEquals("6 lb 15 oz", valueOf(tab, R.id.birthValue, R.id.value_date_value));
        assertEquals("14 lb 0 oz", valueOf(tab, R.id.currentValue, R.id.value_date_value));
        assertEquals("7 lb 1 oz", valueOf(tab, R.id.changeValue, R.id.value_date_value));
        assertEquals(main.getString(R.string.upward_arrow), valueOf(tab, R.id.changeValue, R.id.value_date_date));
        LineData lines = firstOfType(tab, CustomCombinedChart.class).getLineData();
        ILineDataSet measured = dataSet(lines, "ACTUAL_DATA");
        for (int i = 0; i < measured.getEntryCount(); i++) {
            Entry entry = measured.getEntryForIndex(i);
            assertTrue(entry.toString(), entry.getY() > dataSet(lines, "p1").getEntryForXValue(entry.getX(), 0f).getY()
                    && entry.getY() < dataSet(lines, "p99").getEntryForXValue(entry.getX(), 0f).getY());
        }
    }

    /** The growth summary's row: the range's icon at the end of its label, the share icon above "Share". */
    @Test
    public void summaryTabShowsTheRangeIconAtTheEndAndTheShareIconOnTop() throws Exception {
        FragmentActivity main = openTracking();
        clickText(main, main.getString(R.string.growth));
        clickText(main, main.getString(R.string.summary).toUpperCase(Locale.ROOT));
        android.view.View tab = currentTab(main);
        android.graphics.drawable.Drawable[] range = ((android.widget.TextView) tab.findViewById(R.id.summary_footer)).getCompoundDrawablesRelative();
        android.graphics.drawable.Drawable[] share = ((android.widget.TextView) tab.findViewById(R.id.summary_action)).getCompoundDrawablesRelative();
        assertTrue(range[2] != null && range[1] == null);
        assertTrue(share[1] != null && share[2] == null);
    }

    /**
     * The growth screen, rebuilt on coming back from the weight entry, leaves no listener of its
     * old model on the weight's shared fields: a new current weight is formatted as often as before.
     */
    @Test
    public void growthScreenRebuiltLeavesNoListenerOfItsOldModel() throws Exception {
        FragmentActivity main = openTracking();
        clickText(main, main.getString(R.string.growth));
        int before = currentValueTexts(4.1);
        clickText(main, main.getString(R.string.add_weight));
        main.getOnBackPressedDispatcher().onBackPressed();
        idle(Duration.ofSeconds(1));
        assertEquals(before, currentValueTexts(4.2));
    }

    /** How many times the weight's current value text is set when its current value becomes this. */
    private static int currentValueTexts(double value) {
        GrowthDataModel.GrowthType weight = GrowthDataModel.GrowthType.WEIGHT;
        int[] count = {0};
        androidx.databinding.Observable.OnPropertyChangedCallback counter = new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int field) {
                count[0]++;
            }
        };
        weight.getCurrentValueText().addOnPropertyChangedCallback(counter);
        weight.getCurrentValue().set(value);
        weight.getCurrentValueText().removeOnPropertyChangedCallback(counter);
        return count[0];
    }

    private static String valueOf(android.view.View tab, int field, int part) {
        return ((android.widget.TextView) tab.findViewById(field).findViewById(part)).getText().toString();
    }

    /** The view of the growth screen's tab that is shown (the pager lays out its neighbours too). */
    private static android.view.View currentTab(FragmentActivity main) {
        androidx.viewpager.widget.ViewPager tabs = ((GrowthFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.container_main)).getViewPager();
        return ((androidx.fragment.app.Fragment) tabs.getAdapter().instantiateItem(tabs, tabs.getCurrentItem())).requireView();
    }

    private static ILineDataSet dataSet(LineData chart, String label) {
        for (ILineDataSet set : chart.getDataSets()) {
            if (label.equals(set.getLabel())) {
                return set;
            }
        }
        throw new AssertionError("no " + label + " line");
    }

    private static FragmentActivity openAddWeight() throws Exception {
        FragmentActivity main = openTracking();
        clickText(main, main.getString(R.string.growth));
        assertEquals("GrowthFragment", topScreen(main));
        clickText(main, main.getString(R.string.add_weight));
        assertEquals("GrowthManualFragment", topScreen(main));
        return main;
    }

    /** The baby id and weight of each stored growth row. */
    private static String storedWeights() {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "database/hpbaby_v2.0.sqlite");
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = db.rawQuery("SELECT babyid, weight FROM baby_growth", null)) {
            StringBuilder rows = new StringBuilder();
            while (c.moveToNext()) {
                rows.append(rows.length() > 0 ? "; " : "").append(c.getLong(0)).append(' ').append(c.getDouble(1));
            }
            return rows.toString();
        } finally {
            db.close();
        }
    }

    public static FragmentActivity openTracking() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        com.hp.babyplus.AppStartTest.storeBaby(app, "Mia", 30, true);
        Class<? extends Activity> type = Class.forName(MAIN).asSubclass(Activity.class);
        FragmentActivity main = (FragmentActivity) Robolectric.buildActivity(type,
                new Intent().setComponent(new ComponentName(app, MAIN))).setup().get();
        idle(Duration.ofSeconds(1));
        BottomNavigationView navigation = main.findViewById(R.id.bottomNavigationView);
        navigation.setSelectedItemId(R.id.tracking);
        idle(Duration.ofSeconds(1));
        return main;
    }
}
