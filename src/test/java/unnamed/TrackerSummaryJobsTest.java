/*
 * Each test stores a baby, writes tracker rows straight into the user SQLite file with store,
 * opens the app through a Summary deep link with startMain, and compares the summary list's
 * on-screen rows with an expected string. The rows helper flattens every row into its texts joined
 * by spaces and ending in "|", so a whole list is compared as one string. Dates are seconds
 * counted from today at noon, so offsets of a few hours stay within today and whole-day offsets
 * fall on earlier days. resetParse runs after each test.
 */
package unnamed;

import static com.hp.babyplus.AppStartTest.startMain;
import static com.hp.babyplus.AppStartTest.storeBaby;
import static com.hp.babyplus.AppStartTest.topScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hp.babyapp.R;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/** A tracker's summary tab (job 11), opened by the deep link's Summary subsection: one row per day (or growth entry) with its stored totals. */
@RunWith(RobolectricTestRunner.class)
public class TrackerSummaryJobsTest {

    /**
     * One day in seconds, the unit the stored dates use.
     */
    private static final long DAY = 86400;

    @After
    public void resetParse() throws Exception {
        com.hp.babyplus.AppStartTest.resetParse();
    }

    /**
     * The native graphics mode and the fixed screen size give the views real sizes and positions,
     * which the rectangle checks in this test need.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void feedingSummaryShowsEachDaysNursingBottleAndSolids() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        storeBaby(app, "Mia", 30, true);
        // Noon leaves 12 hours on each side, so today + 7200 (14:00) and today + 3600 (13:00) are
        // still today.
        long today = noon();
        // The left and right durations add up to 600 + 300 = 900 s, shown as 00:15:00.
        store(app, "INSERT INTO baby_nursingfeed (babyid, startDate, endDate, leftDuration, rightDuration) VALUES (1, ?, ?, 600, 300)", today, today + 900);
        store(app, "INSERT INTO baby_bottlefeed (babyid, date, amountML, isFormula) VALUES (1, ?, 120, 1)", today + 3600);
        // Today's bottles add up to 120 + 30 = 150 ml, the 150 in today's row.
        store(app, "INSERT INTO baby_bottlefeed (babyid, date, amountML, isFormula) VALUES (1, ?, 30, 1)", today + 7200);
        store(app, "INSERT INTO baby_solidfeed (babyid, date, amountGRAM, fruit, vegetable, meat, grain, dairy) VALUES (1, ?, 45, 45, 0, 0, 0, 0)", today);
        // This bottle is the only entry two days back, so that row shows 00:00:00 nursing, 90 ml
        // and 0 g.
        store(app, "INSERT INTO baby_bottlefeed (babyid, date, amountML, isFormula) VALUES (1, ?, 90, 0)", today - 2 * DAY);

        FragmentActivity main = startMain(app, "section/Feeding?subsection=Summary");
        assertEquals("FeedingTrackerFragment", topScreen(main));
        FeedingJobsTest.drawFrame(main);
        // The date-range row, the column titles and the rows stand one under another.
        Rect filter = new Rect(), titles = new Rect(), list = new Rect();
        // getGlobalVisibleRect returns false for a view with no visible area, so each assertTrue
        // also checks that the part is on screen.
        assertTrue(main.findViewById(R.id.dateRangeFilterParent).getGlobalVisibleRect(filter));
        assertTrue(main.findViewById(R.id.day_title).getGlobalVisibleRect(titles));
        assertTrue(main.findViewById(R.id.summary_list).getGlobalVisibleRect(list));
        // Each part's bottom at or above the next part's top means none overlap, in the order
        // filter, titles, list.
        assertTrue(filter.bottom <= titles.top && titles.bottom <= list.top);
        // Per day: the nursing time, the bottle millilitres and the solid grams.
        assertEquals("Today 00:15:00 150 45|" + day(today - 2 * DAY, "d MMMM yyyy") + " 00:00:00 90 0|", rows(main));
    }

    @Test
    public void soothingSummaryShowsEachDaysCryingAndSleep() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        storeBaby(app, "Mia", 30, true);
        long today = noon();
        // Today's two sleeps give 3600 + 1800 = 5400 s, shown as 01:30:00.
        store(app, "INSERT INTO baby_sleep (babyid, startDate, endDate, duration) VALUES (1, ?, ?, 3600)", today, today + 3600);
        store(app, "INSERT INTO baby_sleep (babyid, startDate, endDate, duration) VALUES (1, ?, ?, 1800)", today + 7200, today + 9000);
        // The crying runs from 11:00 to 11:20 today, so today's crying is 1200 s, 00:20:00.
        store(app, "INSERT INTO baby_crying (babyid, startDate, endDate, duration) VALUES (1, ?, ?, 1200)", today - 3600, today - 2400);
        // Yesterday has only this 7200 s sleep: 02:00:00 of sleep and no crying.
        store(app, "INSERT INTO baby_sleep (babyid, startDate, endDate, duration) VALUES (1, ?, ?, 7200)", today - DAY, today - DAY + 7200);

        FragmentActivity main = startMain(app, "section/Soothing?subsection=Summary");
        assertEquals("SoothingFragment", topScreen(main));
        // Per day: the crying time and the sleep time.
        assertEquals("Today 00:20:00 01:30:00|Yesterday 00:00:00 02:00:00|", rows(main));
    }

    @Test
    public void soothingSummaryShowsASleepOverThreeDaysOnEachOfItsDays() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        storeBaby(app, "Mia", 30, true);
        long today = noon();
        // From 23:00 the day before yesterday to 01:00 today.
        store(app, "INSERT INTO baby_sleep (babyid, startDate, endDate, duration) VALUES (1, ?, ?, 93600)", today - 2 * DAY + 11 * 3600, today - 11 * 3600);

        FragmentActivity main = startMain(app, "section/Soothing?subsection=Summary");
        // The 26 hours (93,600 s) are split by calendar day: 23:00 to midnight gives 1 h, the
        // whole of yesterday gives 24 h, and midnight to 01:00 today gives 1 h, newest day first.
        assertEquals("Today 00:00:00 01:00:00|Yesterday 00:00:00 24:00:00|" + day(today - 2 * DAY, "d MMMM yyyy") + " 00:00:00 01:00:00|", rows(main));
    }

    @Test
    public void growthSummaryShowsEachEntryWithItsWeek() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        storeBaby(app, "Mia", 30, true);
        long today = noon();
        store(app, "INSERT INTO baby_growth (babyid, date, weight, height, head) VALUES (1, ?, 3.9, 52.5, 35.5)", today - 20 * DAY);
        store(app, "INSERT INTO baby_growth (babyid, date, weight, height, head) VALUES (1, ?, 4.6, 55.5, 37.5)", today - 2 * DAY);

        // Rows come newest first, and the stored weight, height and head are shown with two
        // decimals, so 4.6 becomes 4.60.
        FragmentActivity main = startMain(app, "section/Growth?subsection=Summary");
        // Per entry: its date, the baby's week then (the first week is week 1), the weight, length and head.
        assertEquals(day(today - 2 * DAY, "dd/MM/yy") + " 4 4.60 55.50 37.50|" + day(today - 20 * DAY, "dd/MM/yy") + " 2 3.90 52.50 35.50|", rows(main));
    }

    /** Today at noon, in seconds (the unit the user database keeps dates in). */
    private static long noon() {
        // The milliseconds are divided by 1000, giving seconds; the start of the day has no
        // milliseconds, so nothing is lost.
        return new org.joda.time.DateTime().withTimeAtStartOfDay().plusHours(12).getMillis() / 1000;
    }

    private static String day(long seconds, String pattern) {
        // The seconds are turned back into milliseconds and printed in the default time zone, as
        // the screen shows dates.
        return org.joda.time.format.DateTimeFormat.forPattern(pattern).print(seconds * 1000);
    }

    /** The summary list's rows, top first, each as its texts joined by " " and followed by "|". */
    private static String rows(FragmentActivity main) {
        StringBuilder rows = new StringBuilder();
        RecyclerView list = main.findViewById(R.id.summary_list);
        // getChildCount counts only the rows the list has laid out, so the expected string covers
        // the rows on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            texts(list.getChildAt(i), row);
            // A row with no TextView in it adds nothing; trim drops the space left after its last
            // text.
            if (row.length() > 0) {
                rows.append(row.toString().trim()).append('|');
            }
        }
        return rows.toString();
    }

    private static void texts(View view, StringBuilder row) {
        // A TextView's own text comes before anything inside it, so the texts follow the order of
        // the view tree, depth first.
        if (view instanceof TextView) {
            row.append(((TextView) view).getText()).append(' ');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), row);
        }
    }

    /** A row in the user database, in the tables the app's schema makes. */
    private static void store(Application app, String insert, Object... values) {
        // Each call opens the file again and closes it in finally, so the app can open the same
        // database afterwards.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(app.getFilesDir(), "database/hpbaby_v2.0.sqlite"), null);
        try {
            // Every statement is CREATE TABLE IF NOT EXISTS, so the first store makes the tables
            // and later calls leave them, and their rows, as they are.
            for (String table : TABLES) {
                db.execSQL(table);
            }
            // The values are bound in order to the ? marks of the insert.
            db.execSQL(insert, values);
        } finally {
            db.close();
        }
    }

    private static final String[] TABLES = {
            "CREATE TABLE IF NOT EXISTS `baby_sleep` (`babyid` INTEGER NOT NULL, `startDate` REAL NOT NULL, `endDate` REAL, `duration` REAL, `pk` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `baby_crying` (`babyid` INTEGER NOT NULL, `startDate` REAL NOT NULL, `endDate` REAL, `duration` REAL, `pk` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `baby_nursingfeed` (`babyid` INTEGER NOT NULL, `startDate` REAL NOT NULL, `endDate` REAL, `leftDuration` REAL, `rightDuration` REAL, `nursingSide` TEXT, `startingBreast` TEXT, `pk` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `baby_solidfeed` (`babyid` INTEGER NOT NULL, `date` REAL NOT NULL, `amountGRAM` REAL NOT NULL, `fruit` REAL NOT NULL, `vegetable` REAL NOT NULL, `meat` REAL NOT NULL, `grain` REAL NOT NULL, `dairy` REAL NOT NULL, `others` REAL, `pk` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `baby_bottlefeed` (`babyid` INTEGER NOT NULL, `date` REAL NOT NULL, `amountML` REAL NOT NULL, `isFormula` INTEGER NOT NULL, `pk` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `baby_growth` (`babyid` INTEGER NOT NULL, `date` REAL NOT NULL, `weight` REAL, `height` REAL, `head` REAL, `pk` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)"};
}
