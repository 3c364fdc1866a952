/*
 * Checks a tracker's charts and history list against rows written straight into the user database.
 * The temperature test reads the Y values of every shown line chart and the history page's texts.
 * The growth test draws the history list, opens an entry, deletes it through the toolbar action
 * and its confirmation, then checks the database and the list again. Both write their rows before
 * openTracking starts the app. The tall screen config lets the list lay out every row.
 */
package com.hp.babyplus.baby20.tracking.graph;

import static com.hp.babyplus.AppStartTest.clickText;
import static com.hp.babyplus.AppStartTest.findText;
import static com.hp.babyplus.AppStartTest.firstOfType;
import static com.hp.babyplus.AppStartTest.idle;
import static com.hp.babyplus.AppStartTest.topScreen;
import static com.hp.babyplus.baby20.tracking.growth.GrowthJobsTest.openTracking;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.LineData;
import com.hp.babyapp.R;
import com.hp.babyplus.baby20.tracking.growth.GrowthSummaryJobTest;

import unnamed.FeedingJobsTest;
import unnamed.HealthJobsTest;
import unnamed.SoothingJobsTest;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** History and charts of a tracker (job 11): a tracker's day charts and history list show its stored entries. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // a tall screen, so that the history list lays out all its rows
public class TrackerHistoryJobsTest {

    @After
    public void resetParse() throws Exception {
        com.hp.babyplus.AppStartTest.resetParse();
    }

    @Test
    public void temperatureDayChartsAndHistoryShowTheStoredEntries() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        // Rows are {date in seconds, degrees}: 37.0 at 26 hours back and 38.5 at one hour back.
        // Newest first, they must chart as [38.5, 37.0].
        storeTemperatures(new double[][]{{now - 26 * 3600, 37.0}, {now - 3600, 38.5}});
        FragmentActivity main = openTracking();
        clickText(main, main.getString(R.string.health));
        // The first child fragment of the screen in container_main is taken as the temperature
        // tracker.
        Fragment temperature = ((Fragment) main.getSupportFragmentManager().findFragmentById(R.id.container_main))
                .getChildFragmentManager().getFragments().get(0);

        // The overview page charts each day's entries, newest day first.
        List<Float> charted = new ArrayList<>();
        // Collects the Y of every entry in every line data set of each shown CombinedChart,
        // walking the views depth first.
        chartValues(temperature.requireView(), charted);
        assertEquals(List.of(38.5f, 37.0f), charted);

        // The history page (the pager's second) lists each entry with its value.
        firstOfType(temperature.requireView(), ViewPager.class).setCurrentItem(1);
        idle(Duration.ofSeconds(1));
        // 37.0 is shown without a decimal and 38.5 with one.
        assertNotNull(findText(temperature.requireView(), "37°C"));
        assertNotNull(findText(temperature.requireView(), "38.5°C"));
    }

    @Test
    public void growthHistoryListsTheEntriesAndOneIsDeletedFromItsEditScreen() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        // Two growth rows, eight days and one day back, with weights 3.9 and 4.4. The list below
        // must show them newest first as "4.40|3.90|".
        GrowthSummaryJobTest.storeGrowth(RuntimeEnvironment.getApplication(),
                new double[][]{{now - 8 * 86400, 3.9, 52.0, 35.0}, {now - 86400, 4.4, 53.0, 35.5}});
        FragmentActivity main = openTracking();
        clickText(main, main.getString(R.string.growth));
        Fragment weight = ((Fragment) main.getSupportFragmentManager().findFragmentById(R.id.container_main))
                .getChildFragmentManager().getFragments().get(0);
        // The history page (the pager's second) is drawn; the chart page beside it is drawn by the growth tests.
        ViewPager pages = firstOfType(weight.requireView(), ViewPager.class);
        pages.setCurrentItem(1, false);
        idle(Duration.ofSeconds(1));
        // Page 1's fragment is taken from the adapter, since the pager's child order need not
        // match page order.
        View history = ((Fragment) pages.getAdapter().instantiateItem(pages, 1)).requireView();
        // Drawing into a bitmap of the view's own size binds the list's rows. The view must
        // already have a nonzero width and height, or createBitmap throws.
        history.draw(new Canvas(Bitmap.createBitmap(history.getWidth(), history.getHeight(), Bitmap.Config.ARGB_8888)));
        assertEquals("4.40|3.90|", SoothingJobsTest.listed(history));

        // The entry opens in its edit screen, whose toolbar action deletes it once confirmed.
        clickText(main, "3.90");
        assertEquals("GrowthManualFragment", topScreen(main));
        FeedingJobsTest.drawFrame(main);
        View action = main.findViewById(R.id.toolbarAction);
        assertTrue(action.isShown());
        // Beside the toolbar's avatar, not under it.
        Rect actionArea = new Rect();
        Rect avatarArea = new Rect();
        action.getGlobalVisibleRect(actionArea);
        main.findViewById(R.id.profileImage).getGlobalVisibleRect(avatarArea);
        // The action's on-screen area must not overlap the avatar's. Touching edges pass, because
        // Rect.intersects needs a real overlap.
        assertFalse(Rect.intersects(actionArea, avatarArea));
        action.performClick();
        idle(Duration.ofSeconds(1));
        FeedingJobsTest.confirm(main.getString(R.string.delete));

        // After the delete, only the 4.4 row keeps a weight.
        assertEquals("4.4", HealthJobsTest.stored("SELECT weight FROM baby_growth WHERE weight IS NOT NULL"));
        main.getOnBackPressedDispatcher().onBackPressed();
        idle(Duration.ofSeconds(1));
        assertEquals("GrowthFragment", topScreen(main));
        // Back on GrowthFragment, the whole window now lists only the remaining entry.
        assertEquals("4.40|", SoothingJobsTest.listed(main.getWindow().getDecorView()));
    }

    private static void chartValues(View view, List<Float> values) {
        // Only shown charts count, so line data from charts on pages that are off screen or hidden
        // is left out. A chart with no line data adds nothing.
        if (view instanceof CombinedChart && view.isShown()) {
            LineData line = ((CombinedChart) view).getLineData();
            for (int i = 0; line != null && i < line.getDataSetCount(); i++) {
                for (int j = 0; j < line.getDataSetByIndex(i).getEntryCount(); j++) {
                    values.add(line.getDataSetByIndex(i).getEntryForIndex(j).getY());
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                chartValues(((ViewGroup) view).getChildAt(i), values);
            }
        }
    }

    /** Temperatures (date in seconds, degrees) in the user database, in the table the app's schema makes. */
    private static void storeTemperatures(double[][] entries) {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "database/hpbaby_v2.0.sqlite");
        // mkdirs is needed because this runs before openTracking, when the database folder may not
        // exist yet.
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        try {
            // IF NOT EXISTS keeps any table already made; each entry is then inserted with babyid
            // 1.
            db.execSQL("CREATE TABLE IF NOT EXISTS `baby_temperature` (`babyid` INTEGER NOT NULL, `date` REAL NOT NULL, "
                    + "`temperature` REAL NOT NULL, `pk` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
            for (double[] entry : entries) {
                db.execSQL("INSERT INTO baby_temperature (babyid, date, temperature) VALUES (1, ?, ?)", new Object[]{entry[0], entry[1]});
            }
        } finally {
            db.close();
        }
    }
}
