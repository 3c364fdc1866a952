package unnamed;

import static com.hp.babyplus.baby20.tracking.growth.GrowthJobsTest.clickText;
import static com.hp.babyplus.baby20.tracking.growth.GrowthJobsTest.firstOfType;
import static com.hp.babyplus.baby20.tracking.growth.GrowthJobsTest.idle;
import static com.hp.babyplus.baby20.tracking.growth.GrowthJobsTest.openTracking;
import static com.hp.babyplus.baby20.tracking.growth.GrowthJobsTest.topScreen;
import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.hp.babyapp.R;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The health jobs from the main screen's Tracking tab: a temperature entered is saved for the baby. */
@RunWith(RobolectricTestRunner.class)
public class HealthJobsTest {

    @After
    public void resetParse() throws Exception {
        com.hp.babyplus.AppStartTest.resetParse();
    }

    @Test
    public void temperatureEnteredOnTheHealthScreenIsSaved() throws Exception {
        FragmentActivity main = openTracking();
        clickText(main, main.getString(R.string.health));
        assertEquals("HealthFragment", topScreen(main));
        clickText(main, "Add temperature");
        assertEquals("TemperatureTrackerFragment", topScreen(main));
        EditText value = firstOfType(main.getWindow().getDecorView(), EditText.class);
        value.setText("38.5");
        idle(Duration.ofSeconds(1));
        clickText(main, main.getString(R.string.save));

        assertEquals("1 38.5", stored("SELECT babyid, temperature FROM baby_temperature"));
    }

    /** The rows a query reads from the user database, each as its columns joined by spaces. */
    static String stored(String query) {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "database/hpbaby_v2.0.sqlite");
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = db.rawQuery(query, null)) {
            StringBuilder rows = new StringBuilder();
            while (c.moveToNext()) {
                for (int i = 0; i < c.getColumnCount(); i++) {
                    rows.append(rows.length() > 0 ? (i == 0 ? "; " : " ") : "").append(c.getString(i));
                }
            }
            return rows.toString();
        } finally {
            db.close();
        }
    }
}
