/*
 * Checks the nappy and bottle week charts against rows inserted straight into the user database.
 * Each test stores a baby and its rows, starts the main activity on a tracker section through
 * startMain's path, and finds the week chart pager by its GraphPagerAdapter. It then reads the
 * current week's CombinedChart: the stacked bar values, the tooltip's hidden state for an empty
 * entry, or the left axis maximum.
 */
package com.hp.babyplus.baby20.tracking.graph;

import static com.hp.babyplus.AppStartTest.startMain;
import static com.hp.babyplus.AppStartTest.storeBaby;
import static com.hp.babyplus.AppStartTest.topScreen;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.Entry;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** History and charts of a tracker (job 11): a tracker's week chart shows its stored entries by day. */
@RunWith(RobolectricTestRunner.class)
public class WeekChartJobTest {

    @After
    public void resetParse() throws Exception {
        com.hp.babyplus.AppStartTest.resetParse();
    }

    @Test
    public void nappyWeekChartShowsEachDaysStoredNappies() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        storeBaby(app, "Mia", 30, true);
        DateTime now = DateTime.now();
        // Noon keeps each stored time well inside its day, so no entry is pushed across midnight
        // into a neighbouring day.
        DateTime noon = now.withTimeAtStartOfDay().plusHours(12);
        // Nappies: now (Wet), two days back (Wet, then Soiled a minute later), five days back
        // (Mixed) and eight days back (Wet).
        storeNappies(app, new Object[][]{{now, "Wet"}, {noon.minusDays(2), "Wet"}, {noon.minusDays(2).plusMinutes(1), "Soiled"},
                {noon.minusDays(5), "Mixed"}, {noon.minusDays(8), "Wet"}});

        FragmentActivity main = startMain(app, "section/Nappy");
        assertEquals("NappyFragment", topScreen(main));

        // The overview opens on the newest week, today-6 to today: one bar per day, stacked by kind
        // (the nappy of 8 days ago is in the week before).
        ViewPager weeks = weekPager(main.getWindow().getDecorView());
        List<String> bars = new ArrayList<>();
        shownBars(((Fragment) weeks.getAdapter().instantiateItem(weeks, weeks.getCurrentItem())).requireView(), bars);
        // Index 0 is today minus 6 and index 6 is today. Today minus 5 gives "1.0" at index 1,
        // today minus 2 gives "1.0+1.0" at index 4, and today gives "1.0" at index 6. A day
        // without nappies gives a single 0.0, and the eight-day-old nappy is in the earlier week.
        assertEquals(List.of("0.0", "1.0", "0.0", "0.0", "1.0+1.0", "0.0", "1.0"), bars);
    }

    @Test
    public void nappyWeekChartTooltipOfAnEmptyEntryIsHidden() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        storeBaby(app, "Mia", 30, true);
        // One nappy is enough for the week chart and its tooltip to exist.
        storeNappies(app, new Object[][]{{DateTime.now(), "Wet"}});
        FragmentActivity main = startMain(app, "section/Nappy");
        ViewPager weeks = weekPager(main.getWindow().getDecorView());
        View week = ((Fragment) weeks.getAdapter().instantiateItem(weeks, weeks.getCurrentItem())).requireView();
        MarkerView tooltip = ((CombinedChart) week.findViewById(com.hp.babyapp.R.id.combinedChart)).getMarker();

        // An entry with no lines hides the whole tooltip: no copy of it stays shown.
        tooltip.refreshContent(new Entry(0f, 0f, new ArrayList<String>()), null);
        for (int i = 0; i < tooltip.getChildCount(); i++) {
            // Every child of the tooltip must be GONE, not just one of them.
            assertEquals(View.GONE, tooltip.getChildAt(i).getVisibility());
        }
    }

    @Test
    public void bottleWeekChartOfADayAboveThreeHundredMillilitresScalesItsAxisToSixHundred() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        storeBaby(app, "Mia", 30, true);
        // Both feeds fall on yesterday, at noon and at 15:00. 200 + 100.5 = 300.5 ml is that day's
        // total.
        DateTime noon = DateTime.now().withTimeAtStartOfDay().plusHours(12);
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(app.getFilesDir(), "database/hpbaby_v2.0.sqlite"), null);
        try {
            db.execSQL("CREATE TABLE IF NOT EXISTS `baby_bottlefeed` (`babyid` INTEGER NOT NULL, `date` REAL NOT NULL, `amountML` REAL NOT NULL, "
                    + "`isFormula` INTEGER NOT NULL, `pk` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
            // Dates are stored in seconds: milliseconds divided by 1000.0 keep the fraction.
            db.execSQL("INSERT INTO baby_bottlefeed (babyid, date, amountML, isFormula) VALUES (1, ?, 200, 1)", new Object[]{noon.minusDays(1).getMillis() / 1000.0});
            db.execSQL("INSERT INTO baby_bottlefeed (babyid, date, amountML, isFormula) VALUES (1, ?, 100.5, 1)", new Object[]{noon.minusDays(1).plusHours(3).getMillis() / 1000.0});
        } finally {
            db.close();
        }

        FragmentActivity main = startMain(app, "section/Feeding?subsection=Bottle");
        // Draws a frame so the Feeding screen's pages are laid out before they are read.
        unnamed.FeedingJobsTest.drawFrame(main);
        ViewPager tabs = ((unnamed.FeedingTrackerFragment) main.getSupportFragmentManager().findFragmentById(com.hp.babyapp.R.id.container_main)).getViewPager();
        View tab = ((Fragment) tabs.getAdapter().instantiateItem(tabs, tabs.getCurrentItem())).requireView();
        // The pager is searched inside the current tab's view, so the one found belongs to the
        // bottle tab.
        ViewPager weeks = weekPager(tab);
        View week = ((Fragment) weeks.getAdapter().instantiateItem(weeks, weeks.getCurrentItem())).requireView();

        // The day's 300.5 ml fall in the 0 to 600 band.
        assertEquals(600f, ((CombinedChart) week.findViewById(com.hp.babyapp.R.id.combinedChart)).getAxisLeft().getAxisMaximum(), 0f);
    }

    /** The pager of the tracker's week charts. */
    private static ViewPager weekPager(View view) {
        // A ViewPager counts only if its adapter is a GraphPagerAdapter, so the tracker's own tab
        // pager is passed over. The search is depth first and returns the first match.
        if (view instanceof ViewPager && ((ViewPager) view).getAdapter() instanceof GraphPagerAdapter) {
            return (ViewPager) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ViewPager found = weekPager(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        // Null when no such pager is below the view.
        return null;
    }

    /** Each bar of the shown week chart, as its stacked values joined by "+". */
    private static void shownBars(View view, List<String> bars) {
        if (view instanceof CombinedChart) {
            BarData data = ((CombinedChart) view).getBarData();
            // Only the first bar data set is read. Each entry's stacked values are joined with
            // "+", so one entry of two values gives "1.0+1.0".
            for (int i = 0; i < data.getDataSetByIndex(0).getEntryCount(); i++) {
                StringBuilder bar = new StringBuilder();
                for (float value : data.getDataSetByIndex(0).getEntryForIndex(i).getYVals()) {
                    bar.append(bar.length() > 0 ? "+" : "").append(value);
                }
                bars.add(bar.toString());
            }
        }
        // The walk goes on into children even after a chart, so a chart nested inside another view
        // is still reached.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shownBars(((ViewGroup) view).getChildAt(i), bars);
            }
        }
    }

    /** Nappies (time, kind) in the user database, in the table the app's schema makes. */
    private static void storeNappies(Application app, Object[][] nappies) {
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(app.getFilesDir(), "database/hpbaby_v2.0.sqlite"), null);
        try {
            db.execSQL("CREATE TABLE IF NOT EXISTS `baby_nappy` (`date` REAL NOT NULL, `babyid` INTEGER NOT NULL, `type` TEXT NOT NULL, "
                    + "`details` TEXT, `pk` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
            for (Object[] nappy : nappies) {
                // The time is stored in seconds as a double, and the kind goes in the type column
                // as given; babyid is fixed at 1.
                db.execSQL("INSERT INTO baby_nappy (date, babyid, type, details) VALUES (?, 1, ?, '')",
                        new Object[]{((DateTime) nappy[0]).getMillis() / 1000.0, nappy[1]});
            }
        } finally {
            // Closed in finally, so the file is released even if an insert fails.
            db.close();
        }
    }
}
