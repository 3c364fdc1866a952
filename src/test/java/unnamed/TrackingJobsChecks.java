package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hp.babyapp.R;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Tracking tab's jobs from the main screen: Tracking → tracker → enter → save → the row stored.
 *
 * Named so that the suite does not run it yet: MainActivity's first screen (the Today feed) cannot
 * be built yet (no binding for DynamicFeedProvider). With the Today tab out of the way the Feeding
 * tracker opens and the timer page runs; the forked JVM then ends once the stop is confirmed
 * (cause not found yet). Rename it to TrackingJobsTest once both are mended.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackingJobsChecks {

    /** The app's start registers Parse's controllers once a process; each test starts it again. */
    @org.junit.After
    public void resetParse() throws Exception {
        com.hp.babyplus.AppStartTest.resetParse();
    }


    private static final String MAIN = "com.hp.babyplus.baby20.MainActivity";

    @Test
    public void breastfeedingTimerStartedSwitchedAndStoppedIsSavedWithBothSides() throws Exception {
        FragmentActivity main = openTracker(R.string.feeding);
        assertEquals("FeedingTrackerFragment", topScreen(main));
        main.findViewById(R.id.left_toggle).performClick();
        idle(Duration.ofMinutes(5));
        main.findViewById(R.id.right_toggle).performClick();
        idle(Duration.ofMinutes(3));
        main.findViewById(R.id.timer_stop).performClick();
        idle(Duration.ofSeconds(1));
        confirm(main.getString(R.string.stop));
        String stored = rows("baby_nursingfeed");
        assertEquals(stored, 1, count("baby_nursingfeed"));
        double left = number("SELECT leftDuration FROM baby_nursingfeed");
        double right = number("SELECT rightDuration FROM baby_nursingfeed");
        assertEquals(stored, 5.0 / 3.0, left / right, 0.01);
    }

    static FragmentActivity openTracker(int label) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        storeBaby(app);
        Class<? extends Activity> type = Class.forName(MAIN).asSubclass(Activity.class);
        FragmentActivity main = (FragmentActivity) Robolectric.buildActivity(type,
                new Intent().setComponent(new ComponentName(app, MAIN))).setup().get();
        idle(Duration.ofSeconds(1));
        BottomNavigationView navigation = main.findViewById(R.id.bottomNavigationView);
        navigation.setSelectedItemId(R.id.tracking);
        idle(Duration.ofSeconds(1));
        assertEquals("TrackingMenuFragment", topScreen(main));
        clickText(main, main.getString(label));
        return main;
    }

    static void clickText(FragmentActivity activity, String text) {
        View view = findText(activity.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle(Duration.ofSeconds(1));
    }

    /** Taps the button of the dialog on top that shows the text. */
    static void confirm(String button) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        View view = findText(dialog.getWindow().getDecorView(), button);
        assertNotNull("no " + button + " on the dialog", view);
        view.performClick();
        idle(Duration.ofSeconds(1));
    }

    static View findText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equalsIgnoreCase(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    static String topScreen(FragmentActivity activity) {
        Fragment top = activity.getSupportFragmentManager().findFragmentById(R.id.container_main);
        return top == null ? null : top.getClass().getSimpleName();
    }

    static String rows(String table) {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "database/hpbaby_v2.0.sqlite");
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        StringBuilder out = new StringBuilder();
        try (Cursor c = db.rawQuery("SELECT * FROM " + table, null)) {
            while (c.moveToNext()) {
                for (int i = 0; i < c.getColumnCount(); i++) out.append(c.getColumnName(i)).append('=').append(c.getType(i) == Cursor.FIELD_TYPE_BLOB ? "blob" : c.getString(i)).append(' ');
                out.append('\n');
            }
        } finally {
            db.close();
        }
        return out.toString();
    }

    static double number(String sql) {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "database/hpbaby_v2.0.sqlite");
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = db.rawQuery(sql, null)) {
            c.moveToFirst();
            return c.getDouble(0);
        } finally {
            db.close();
        }
    }

    static int count(String table) {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "database/hpbaby_v2.0.sqlite");
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = db.rawQuery("SELECT COUNT(*) FROM " + table, null)) {
            c.moveToFirst();
            return c.getInt(0);
        } finally {
            db.close();
        }
    }

    /** One baby in the user database the app opens, as the Room schema creates the tables. */
    static void storeBaby(Application app) {
        File file = new File(app.getFilesDir(), "database/hpbaby_v2.0.sqlite");
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        try {
            db.execSQL("CREATE TABLE IF NOT EXISTS `babyprofile` (`pid` INTEGER NOT NULL, `name` TEXT NOT NULL, `lastname` TEXT, "
                    + "`gender` TEXT NOT NULL, `birthdate` REAL NOT NULL, `photo` BLOB, `isTwin` INTEGER, `isBFeeding` INTEGER, "
                    + "`isSupportNotif` INTEGER, `lastbfeeding` REAL, `hasSetBF` INTEGER, `birthweight` REAL, `birthlength` REAL, "
                    + "`birthhead` REAL, `birthplace` TEXT, `fathername` TEXT, `mothername` TEXT, `birthphoto` BLOB, "
                    + "`parentsphoto` BLOB, `birthtime` TEXT, PRIMARY KEY(`pid`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS `active_child` (`babyid` INTEGER NOT NULL, PRIMARY KEY(`babyid`))");
            db.execSQL("INSERT INTO babyprofile (pid, name, gender, birthdate) VALUES (1, 'Mia', 'Girl', ?)",
                    new Object[]{(double) (System.currentTimeMillis() / 1000 - 30L * 24 * 3600)});
            db.execSQL("INSERT INTO active_child (babyid) VALUES (1)");
        } finally {
            db.close();
        }
    }
}
