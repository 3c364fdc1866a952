/*
 * Starts the main screen through the milestones link with one stored baby, opens the first
 * clickable bar found on the chart, and confirms the date picker on the milestone's screen. It
 * then reads the database for exactly one row for baby 1, whose id is the milestone's id followed
 * by "_1" and whose date is positive. Going back, it checks that the chart holds a view tagged
 * with the milestone's description. findBar walks the view tree depth first and returns the first
 * matching label.
 */
package com.hp.babyplus.baby20.memories;

import static com.hp.babyplus.AppStartTest.idle;
import static com.hp.babyplus.AppStartTest.startMain;
import static com.hp.babyplus.AppStartTest.topScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.hp.babyapp.R;
import com.hp.babyplus.model.MilestoneDataModel;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Milestones: the milestones link (a feed card or notification carries it) opens the chart; a
 * milestone's bar opens it, a date picked there ticks it: it is stored and the chart marks it.
 */
@RunWith(RobolectricTestRunner.class)
public class MilestoneScreenTickTest {

    /**
     * The app's start registers Parse's controllers once per process, and every test starts the
     * app again, so they are reset after each test.
     */
    @After
    public void resetParse() throws Exception {
        com.hp.babyplus.AppStartTest.resetParse();
    }

    @Test
    public void milestoneTickedOnItsScreenIsStored() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        com.hp.babyplus.AppStartTest.storeBaby(app, "Mia", 200);
        FragmentActivity main = startMain(app, "section/MileStones");
        assertEquals("MilestoneScreenFragment", topScreen(main));
        // Two seconds of idle time let the chart build its bars before the view tree is searched.
        idle(Duration.ofSeconds(2));

        TextView bar = findBar(main.getWindow().getDecorView());
        assertNotNull("no milestone is on the chart", bar);
        bar.performClick();
        idle(Duration.ofSeconds(1));
        assertEquals("MilestoneExpandedFragment", topScreen(main));
        // The expanded screen's "MilestoneData" argument gives the milestone's id and description,
        // which the later checks use.
        MilestoneDataModel milestone = (MilestoneDataModel) main.getSupportFragmentManager()
                .findFragmentById(R.id.container_main).requireArguments().getSerializable("MilestoneData");

        main.findViewById(R.id.milestone_date_view).performClick();
        idle(Duration.ofMillis(500));
        // The positive button confirms the date the picker opened with; the test sets no date, so
        // it only checks that the stored date is positive.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(Duration.ofSeconds(1));

        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                new File(main.getFilesDir(), "database/hpbaby_v2.0.sqlite").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor rows = db.rawQuery("SELECT id, date FROM my_milestones WHERE babyId = 1", null)) {
            // One row means the tick was stored once for baby 1.
            assertEquals(1, rows.getCount());
            rows.moveToFirst();
            // stored under the milestone and the baby
            assertEquals(milestone.getMilestone_id() + "_1", rows.getString(0));
            assertTrue(rows.getDouble(1) > 0);
        } finally {
            db.close();
        }

        // Back on the chart the milestone carries its date marker.
        main.getOnBackPressedDispatcher().onBackPressed();
        idle(Duration.ofSeconds(2));
        assertEquals("MilestoneScreenFragment", topScreen(main));
        // findViewWithTag compares tags with equals, so the marker must be tagged with exactly the
        // description text.
        assertNotNull("the ticked milestone is not marked",
                main.getWindow().getDecorView().findViewWithTag(milestone.getDescription()));
    }

    /** The first milestone bar on the chart: a label in one of its rows (tagged with the row number). */
    private static TextView findBar(View view) {
        // A bar is a clickable TextView whose parent is a RelativeLayout tagged with an Integer; a
        // label that misses any of these checks is skipped.
        if (view instanceof TextView && view.getParent() instanceof RelativeLayout
                && ((View) view.getParent()).getTag() instanceof Integer && view.hasOnClickListeners()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are searched in order and depth first, so the first match in layout order
            // wins; the method returns null when no view in the subtree matches.
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findBar(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
