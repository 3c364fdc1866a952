/*
 * Walks the health screens from the Tracking tab as a user would, clicking shown texts and filling
 * fields, then checks both the database rows and what the screens list. Each test starts from
 * openTracking, saves one entry and reads it back through stored. stored opens the user database
 * file on its own, read-only, so the check does not pass through the app's data classes. The
 * medication test also reads the alarms recorded by Robolectric's alarm manager. Parse's statics
 * are reset after each test.
 */
package unnamed;

import static com.hp.babyplus.AppStartTest.clickText;
import static com.hp.babyplus.AppStartTest.firstOfType;
import static com.hp.babyplus.AppStartTest.idle;
import static com.hp.babyplus.baby20.tracking.growth.GrowthJobsTest.openTracking;
import static com.hp.babyplus.AppStartTest.topScreen;
import static com.hp.babyplus.AppStartTest.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.hp.babyapp.R;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * The health jobs from the main screen's Tracking tab: a temperature entered is saved for the baby;
 * a medication with its reminder is saved, listed and its alarm set; a vaccine is saved and listed.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthJobsTest {

    /**
     * Each test starts the app anew, so Parse's static controllers must be cleared before the next
     * start can register them.
     */
    @After
    public void resetParse() throws Exception {
        com.hp.babyplus.AppStartTest.resetParse();
    }

    @Test
    public void temperatureEnteredOnTheHealthScreenIsSaved() throws Exception {
        FragmentActivity main = openTracking();
        clickText(main, main.getString(R.string.health));
        assertEquals("HealthFragment", topScreen(main));
        // This button is found by its shown English text rather than by a string resource.
        clickText(main, "Add temperature");
        assertEquals("TemperatureTrackerFragment", topScreen(main));
        // The first text field in the window is taken to be the temperature value.
        EditText value = firstOfType(main.getWindow().getDecorView(), EditText.class);
        value.setText("38.5");
        // Idling lets the typed value reach the form before the save reads it.
        idle(Duration.ofSeconds(1));
        clickText(main, main.getString(R.string.save));

        // One row is expected, for baby id 1, holding the value as typed.
        assertEquals("1 38.5", stored("SELECT babyid, temperature FROM baby_temperature"));
    }

    @Test
    public void medicationWithAReminderIsSavedListedAndItsAlarmScheduled() throws Exception {
        FragmentActivity main = openTracking();
        clickText(main, main.getString(R.string.health));
        // Tab titles are matched in upper case, as the tabs show them.
        clickText(main, main.getString(R.string.medication).toUpperCase());
        clickText(main, main.getString(R.string.add_medication));
        assertEquals("ManualMedicineFragment", topScreen(main));
        firstOfType(main.findViewById(R.id.medicationInput), EditText.class).setText("Paracetamol");
        // Checking the time row's switch turns on the reminder that the alarm assertions below
        // rely on.
        firstOfType(main.findViewById(R.id.timeRow), CompoundButton.class).setChecked(true);
        idle(Duration.ofSeconds(1));
        clickText(main, main.getString(R.string.save));

        // Every three hours (the form's default interval), from the entry's time.
        assertEquals("1 Paracetamol 10800", stored("SELECT babyid, name, frequency FROM health_medlog"));
        // Exactly one alarm must be recorded, set for a time later than now.
        List<ShadowAlarmManager.ScheduledAlarm> alarms = shadowOf(main.getSystemService(AlarmManager.class)).getScheduledAlarms();
        assertEquals(1, alarms.size());
        assertTrue(alarms.get(0).getTriggerAtMs() > System.currentTimeMillis());
        // The medication tab lists it.
        main.<BottomNavigationView>findViewById(R.id.bottomNavigationView).setSelectedItemId(R.id.tracking);
        idle(Duration.ofSeconds(1));
        clickText(main, main.getString(R.string.health));
        clickText(main, main.getString(R.string.medication).toUpperCase());
        assertNotNull(findText(main.getWindow().getDecorView(), "Paracetamol"));
    }

    @Test
    public void vaccineIsSavedAndListed() throws Exception {
        FragmentActivity main = openTracking();
        clickText(main, main.getString(R.string.health));
        clickText(main, main.getString(R.string.vaccine).toUpperCase());
        clickText(main, main.getString(R.string.add_vaccine));
        assertEquals("ManualVaccineFragment", topScreen(main));
        // The vaccine's name field is reached through its input container.
        firstOfType(main.findViewById(R.id.vaccineNameInput), EditText.class).setText("Rotavirus");
        idle(Duration.ofSeconds(1));
        clickText(main, main.getString(R.string.save));

        assertEquals("1 Rotavirus", stored("SELECT babyid, name FROM health_vaccinelog"));
        main.<BottomNavigationView>findViewById(R.id.bottomNavigationView).setSelectedItemId(R.id.tracking);
        idle(Duration.ofSeconds(1));
        clickText(main, main.getString(R.string.health));
        clickText(main, main.getString(R.string.vaccine).toUpperCase());
        assertNotNull(findText(main.getWindow().getDecorView(), "Rotavirus"));
    }

    /** The rows a query reads from the user database, each as its columns joined by spaces. */
    public static String stored(String query) {
        // The path is the app's files directory plus database/hpbaby_v2.0.sqlite. The file must
        // already exist, since it is opened read-only and not created.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "database/hpbaby_v2.0.sqlite");
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = db.rawQuery(query, null)) {
            StringBuilder rows = new StringBuilder();
            while (c.moveToNext()) {
                for (int i = 0; i < c.getColumnCount(); i++) {
                    // Columns are joined by a space and rows by "; ", with no separator before the
                    // first value: rows (1, 38.5) and (1, 37) give "1 38.5; 1 37". A query with no
                    // rows gives the empty string.
                    rows.append(rows.length() > 0 ? (i == 0 ? "; " : " ") : "").append(c.getString(i));
                }
            }
            return rows.toString();
        } finally {
            // Closed in finally, after the cursor, so the connection is released even when the
            // query throws.
            db.close();
        }
    }
}
