/*
 * Exercises the profile screens from the main activity onward: adding, renaming, activating and
 * deleting children, the web, share and settings screens, and data export. Each test stores a
 * baby, often sets the parent's units with update, opens the profile through startAndOpenProfile
 * and then clicks rows by their text through the shared helpers. Results are checked in two
 * places: the screen on top of the main activity, and rows read straight from the app's SQLite
 * file with query. update and query open that file by path on every call, apart from the app's own
 * handle.
 */
package com.hp.babyplus.baby20.profile;

import static com.hp.babyplus.AppStartTest.clickText;
import static com.hp.babyplus.AppStartTest.findText;
import static com.hp.babyplus.AppStartTest.findTextStartingWith;
import static com.hp.babyplus.AppStartTest.firstOfType;
import static com.hp.babyplus.AppStartTest.idle;
import static com.hp.babyplus.AppStartTest.topScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static unnamed.FeedingJobsTest.drawFrame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hp.babyapp.R;
import com.hp.babyplus.AppStartTest;
import com.hp.babyplus.StartApp;
import com.hp.babyplus.baby20.utils.customviews.CustomMaterialSpinner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.zip.ZipFile;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Profile, children, settings and export from the app's start with a baby stored: the toolbar
 * avatar opens the profile, whose rows lead on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class ProfileJobsTest {

    /**
     * Loaded by reflection in startAndOpenProfile.
     */
    private static final String MAIN = "com.hp.babyplus.baby20.MainActivity";

    @After
    public void tearDown() throws Exception {
        // Clears Parse state so no user carries over into the next test.
        AppStartTest.resetParse();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aChildAddedOnTheProfileIsSavedAndListed() throws Exception {
        FragmentActivity main = openProfile();
        // clickText finds the row by its visible text; the string comes from resources, so it
        // follows the app's locale.
        clickText(main, main.getString(R.string.add_another_child));
        assertEquals("ChildProfileFragment", topScreen(main));

        // The first EditText in the view tree is taken as the name field, so the order of the
        // views decides which field is filled.
        firstOfType(main.getWindow().getDecorView(), EditText.class).setText("Leo");
        firstOfType(main.getWindow().getDecorView(), CustomMaterialSpinner.class).setText(main.getString(R.string.gender_Boy));
        // Forty days before today, so the birth date lies in the past.
        LocalDate born = LocalDate.now().minusDays(40);
        clickText(main, main.getString(R.string.birth_date));
        // Picks the date in the dialog that the row's click opened.
        com.hp.babyplus.AppStartTest.pickDate(born);
        clickText(main, main.getString(R.string.save));

        // Stored in seconds, as the app reads it; back on the profile, which lists the new child.
        assertEquals("1 Mia Girl; 2 Leo boy", query("SELECT pid, name, gender FROM babyprofile ORDER BY pid"));
        // The picked day is expected as the epoch seconds of its local midnight in the system
        // zone, cast to an integer in SQL.
        assertEquals(String.valueOf(born.atStartOfDay(ZoneId.systemDefault()).toEpochSecond()),
                query("SELECT CAST(birthdate AS INTEGER) FROM babyprofile WHERE pid = 2"));
        assertEquals("ProfileFragment", topScreen(main));
        // Opening the new child shows its birth date as day, short month and year.
        clickText(main, "Leo");
        drawFrame(main);
        assertNotNull(findText(main.getWindow().getDecorView(),
                new java.text.SimpleDateFormat("d MMM yyyy", java.util.Locale.getDefault()).format(java.sql.Date.valueOf(born))));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aChildAddedWithItsLengthInInchesIsStoredInCentimetres() throws Exception {
        AppStartTest.storeBaby(RuntimeEnvironment.getApplication(), "Mia");
        // The length unit is set to inches, so the picker below offers its value in inches.
        update("UPDATE profile SET units = 'kg', lengthunits = 'in', feedingunits = 'ml', temperatureunits = 'celsius'");
        FragmentActivity main = startAndOpenProfile();
        clickText(main, main.getString(R.string.add_another_child));
        firstOfType(main.getWindow().getDecorView(), EditText.class).setText("Leo");
        firstOfType(main.getWindow().getDecorView(), CustomMaterialSpinner.class).setText(main.getString(R.string.gender_Boy));
        clickText(main, main.getString(R.string.birth_date));
        com.hp.babyplus.AppStartTest.pickDate(LocalDate.now().minusDays(40));
        clickText(main, main.getString(R.string.birth_length_colon));
        com.hp.babyplus.baby20.utils.ValuePickerDialog picker =
                (com.hp.babyplus.baby20.utils.ValuePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The picker's default value is read, not set, and then accepted as it is.
        double inches = picker.getValue();
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle(Duration.ofSeconds(1));
        clickText(main, main.getString(R.string.save));

        assertEquals("ProfileFragment", topScreen(main));
        // Stored in centimetres as inches times 2.54, within 0.01; for example 20 in becomes 50.8
        // cm.
        assertEquals(inches * 2.54, Double.parseDouble(query("SELECT birthlength FROM babyprofile WHERE pid = 2")), 0.01);
    }

    @Test
    public void aNewChildWithoutANameIsRefused() throws Exception {
        FragmentActivity main = openProfile();
        clickText(main, main.getString(R.string.add_another_child));
        // Only the gender is set; the name field stays empty.
        firstOfType(main.getWindow().getDecorView(), CustomMaterialSpinner.class).setText(main.getString(R.string.gender_Boy));
        clickText(main, main.getString(R.string.save));

        // The refusal appears in the newest dialog, the child's screen stays on top, and only Mia
        // is stored.
        assertNotNull(findText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                main.getString(R.string.empty_baby_name_validation)));
        assertEquals("ChildProfileFragment", topScreen(main));
        assertEquals("Mia", query("SELECT name FROM babyprofile"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSecondChildMadeActiveIsTheActiveChild() throws Exception {
        FragmentActivity main = openSecondChild();
        clickText(main, main.getString(R.string.make_active));

        // The active_child table holds the chosen child's pid.
        assertEquals("2", query("SELECT babyid FROM active_child"));
        assertEquals("ProfileFragment", topScreen(main));
        drawFrame(main);
        // The row shows the child's name formatted into the baby_active string together with the
        // active label.
        assertNotNull(findText(main.getWindow().getDecorView(),
                String.format(main.getString(R.string.baby_active), "Leo", main.getString(R.string.active_text))));
    }

    @Test
    public void aStoredChildRenamedOnItsProfileIsSavedOnLeaving() throws Exception {
        FragmentActivity main = openSecondChild();
        // Only the name is changed; saving happens when the screen is left with back.
        firstOfType(main.getWindow().getDecorView(), EditText.class).setText("Leon");
        main.onBackPressed();
        idle(Duration.ofSeconds(1));

        assertEquals("1 Mia; 2 Leon", query("SELECT pid, name FROM babyprofile ORDER BY pid"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aChildDeletedOnItsProfileIsRemoved() throws Exception {
        FragmentActivity main = openSecondChild();
        clickText(main, main.getString(R.string.delete_child_profile));
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirms the delete question; one second of looper time lets the removal and the return
        // to the profile finish.
        idle(Duration.ofSeconds(1));

        assertEquals("1 Mia", query("SELECT pid, name FROM babyprofile"));
        assertEquals("ProfileFragment", topScreen(main));
        drawFrame(main);
        // After a frame is drawn, no view on screen shows the deleted child's name.
        assertNull(findText(main.getWindow().getDecorView(), "Leo"));
    }

    @Test
    public void aWebPageOfTheProfileLoadsItsAddress() throws Exception {
        FragmentActivity main = openProfile();
        clickText(main, main.getString(R.string.credits));

        assertEquals("WebViewFragment", topScreen(main));
        // Drawing lays out the fragment, so its WebView is attached and can be found.
        StartApp.draw(main);
        WebView page = firstOfType(main.getWindow().getDecorView(), WebView.class);
        // Compared with the URL the app's constants build; the WebView's shadow records the last
        // URL loaded.
        assertEquals(unnamed.AppConstants.getCreditsUrl(), shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void tellAFriendSharesItsMessage() throws Exception {
        FragmentActivity main = openProfile();
        clickText(main, main.getString(R.string.tell_a_friend));
        assertEquals("TellAFriendFragment", topScreen(main));
        StartApp.draw(main);
        clickText(main, main.getString(R.string.share));

        // Sharing goes through a chooser, and the actual share intent is carried in its
        // EXTRA_INTENT.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Checked with contains, so the shared text may hold more than the default message.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(main.getString(R.string.tell_a_friend_default_message)));
    }

    @Test
    public void aWeightUnitChosenInSettingsIsHowTheGrowthScreenShowsWeights() throws Exception {
        FragmentActivity main = openProfile();
        // 3.402 kg stored as the birth weight; in kg, growth shows a value starting with 3.4.
        update("UPDATE babyprofile SET birthweight = 3.402");
        // Growth, seen first in kg, then the profile again.
        openGrowth(main);
        assertNotNull(findTextStartingWith(main.getWindow().getDecorView(), "3.4"));
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.today);
        idle(Duration.ofSeconds(1));
        main.findViewById(R.id.profileImage).performClick();
        idle(Duration.ofSeconds(1));
        clickText(main, main.getString(R.string.settings));
        assertEquals("SettingsFragment", topScreen(main));
        // The spinners in list order: time since, nursing chart, length, weight.
        CustomMaterialSpinner weight = nthOfType(main, CustomMaterialSpinner.class, 3);
        assertEquals(main.getString(R.string.kg), weight.getText().toString());
        weight.setText(main.getString(R.string.lb));
        // Choosing lb writes it to the profile at once, without leaving settings.
        assertEquals("lb", query("SELECT units FROM profile"));

        openGrowth(main);
        // 3.402 kg is about 7.50 lb, which is shown as 7 lb and 8 oz.
        com.hp.babyplus.StartApp.draw(main);
        // The birth weight, stored in kg, in pounds and ounces.
        assertNotNull(findText(main.getWindow().getDecorView(), "7 lb 8 oz"));
    }

    /**
     * Switches to the tracking tab and opens growth from it; used both before and after the unit
     * change.
     */
    private static void openGrowth(FragmentActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.tracking);
        idle(Duration.ofSeconds(1));
        clickText(main, main.getString(R.string.growth));
        assertEquals("GrowthFragment", topScreen(main));
    }

    @Test
    public void exportWritesTheDataAndSharesItsZipThroughTheFileProvider() throws Exception {
        FragmentActivity main = openProfile();
        // Export runs in the background, and the loop below waits for its share.
        clickText(main, main.getString(R.string.export_all_data));
        Intent chooser = null;
        // Up to 50 rounds of a 100 ms sleep and 100 ms of looper time, about 5 s, ending as soon
        // as an activity start is recorded.
        for (int i = 0; i < 50 && chooser == null; i++) {
            Thread.sleep(100);
            idle(Duration.ofMillis(100));
            chooser = shadowOf(main).getNextStartedActivity();
        }

        // Takes the shared stream of the zip type out of the chooser.
        Uri uri = com.hp.babyplus.AppStartTest.sharedStream(chooser, "application/zip");
        // The zip is shared as a content URI of the app's provider, not as a file path.
        assertEquals("content://com.hp.babyapp.provider", uri.getScheme() + "://" + uri.getAuthority());
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        // The JSON export is read back from the files directory and must contain the baby's name
        // as a quoted JSON string.
        assertTrue(new String(Files.readAllBytes(new File(dir, "babyplus_data_export.json").toPath())).contains("\"Mia\""));
        // Opening a broken archive fails here, and at least one entry is required.
        try (ZipFile zip = new ZipFile(new File(dir, "babyplus_data_export.zip"))) {
            assertTrue(zip.size() > 0);
        }
    }

    /** Two children stored (Mia active), and Leo's profile opened from the profile's list. */
    private static FragmentActivity openSecondChild() throws Exception {
        AppStartTest.storeBaby(RuntimeEnvironment.getApplication(), "Mia");
        // Leo is inserted straight into the table with pid 2, next to Mia, who stays the active
        // child.
        update("INSERT INTO babyprofile (pid, name, gender, birthdate) VALUES (2, 'Leo', 'boy', 1700000000)");
        FragmentActivity main = startAndOpenProfile();
        clickText(main, "Leo");
        assertEquals("ChildProfileFragment", topScreen(main));
        return main;
    }

    /** A baby and the parent's profile (kg, cm, ml, celsius) stored, then the profile opened. */
    static FragmentActivity openProfile() throws Exception {
        // storeBaby writes Mia, and the update then gives the parent's profile fixed metric units.
        AppStartTest.storeBaby(RuntimeEnvironment.getApplication(), "Mia");
        update("UPDATE profile SET units = 'kg', lengthunits = 'cm', feedingunits = 'ml', temperatureunits = 'celsius'");
        return startAndOpenProfile();
    }

    /** Starts the main screen and taps the toolbar's avatar. */
    private static FragmentActivity startAndOpenProfile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Class<? extends Activity> type = Class.forName(MAIN).asSubclass(Activity.class);
        FragmentActivity main = (FragmentActivity) Robolectric.buildActivity(type,
                new Intent().setComponent(new ComponentName(app, MAIN))).setup().get();
        // 10 rounds, about 0.5 s of sleep and 2 s of looper time, for the main screen's startup
        // work before the avatar is tapped.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            idle(Duration.ofMillis(200));
        }
        main.findViewById(R.id.profileImage).performClick();
        idle(Duration.ofSeconds(1));
        assertEquals("ProfileFragment", topScreen(main));
        return main;
    }

    /**
     * Collects the visible views of the type depth-first, each parent before its children; n
     * counts from zero, and an index past the end throws.
     */
    private static <T extends android.view.View> T nthOfType(FragmentActivity main, Class<T> type, int n) {
        java.util.List<T> found = new java.util.ArrayList<>();
        collect(main.getWindow().getDecorView(), type, found);
        return found.get(n);
    }

    private static <T extends android.view.View> void collect(android.view.View view, Class<T> type, java.util.List<T> found) {
        // Hidden views are skipped, so only what is on screen counts toward n.
        if (type.isInstance(view) && view.isShown()) {
            found.add(type.cast(view));
        }
        // Recurses into every child, also those of hidden groups; isShown still leaves out
        // whatever sits under a hidden parent.
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    public static void update(String sql) {
        // Opened by path and created if missing; each call opens and closes its own handle.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(
                new File(RuntimeEnvironment.getApplication().getFilesDir(), "database/hpbaby_v2.0.sqlite"), null);
        db.execSQL(sql);
        db.close();
    }

    public static String query(String sql) {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "database/hpbaby_v2.0.sqlite");
        // Read-only, and the file must already exist.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = db.rawQuery(sql, null)) {
            StringBuilder rows = new StringBuilder();
            while (c.moveToNext()) {
                // Rows are joined by "; " and columns by one space; for example rows (1, Mia,
                // Girl) and (2, Leo, boy) give "1 Mia Girl; 2 Leo boy", and no rows give "".
                rows.append(rows.length() > 0 ? "; " : "");
                for (int i = 0; i < c.getColumnCount(); i++) {
                    // Every column is read as text, so numbers come back in string form and an SQL
                    // NULL appends "null".
                    rows.append(i > 0 ? " " : "").append(c.getString(i));
                }
            }
            return rows.toString();
        } finally {
            // Closed in finally, so the handle is released even when the query throws.
            db.close();
        }
    }
}
