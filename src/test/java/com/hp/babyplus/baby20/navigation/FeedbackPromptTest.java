/*
 * Robolectric test of the rating prompt: it starts the main activity with a stored baby, writes
 * four diary notes straight into the app's SQLite database, then saves a fifth through the
 * Memories tab's diary screen. It checks the two dialogs in turn, accepting each with its positive
 * button, and then the view intent for the store page.
 */
package com.hp.babyplus.baby20.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.hp.babyplus.AppStartTest.clickText;
import static com.hp.babyplus.AppStartTest.idle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hp.babyapp.R;
import com.hp.babyplus.AppStartTest;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The rate-us prompt: the fifth entry the user saves asks whether they enjoy the app; "Yes" offers the
 * store rating, and "OK" there opens the app's store page.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackPromptTest {

    /**
     * The app is started again in each test, so the Parse setup from the last start is cleared.
     */
    @After
    public void resetParse() throws Exception {
        AppStartTest.resetParse();
    }

    @Test
    public void fifthSavedEntryAsksForARatingAndOkOpensTheStorePage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppStartTest.storeBaby(app, "Mia", 200);
        Class<? extends Activity> type = Class.forName("com.hp.babyplus.baby20.MainActivity").asSubclass(Activity.class);
        FragmentActivity main = (FragmentActivity) Robolectric.buildActivity(type,
                new Intent().setComponent(new ComponentName(app, type.getName()))).setup().get();
        idle(Duration.ofSeconds(1));
        // Four entries are already stored; the diary note saved below is the fifth.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                new File(app.getFilesDir(), "database/hpbaby_v2.0.sqlite").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        try {
            // Four notes dated one to four days ago, in epoch seconds stored as doubles; for i = 1
            // that is now/1000 − 86400.
            for (int i = 1; i <= 4; i++) {
                db.execSQL("INSERT INTO diarynote (babyid, date, note) VALUES (1, ?, ?)",
                        new Object[]{(double) (System.currentTimeMillis() / 1000 - i * 86400L), "Note " + i});
            }
        } finally {
            db.close();
        }

        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.memories);
        idle(Duration.ofSeconds(1));
        clickText(main, main.getString(R.string.diary));
        main.findViewById(R.id.diaryAddText).performClick();
        idle(Duration.ofSeconds(1));
        ((EditText) main.findViewById(R.id.diaryNoteEdit)).setText("Rolled over");
        main.findViewById(R.id.diarySaveText).performClick();
        // Twenty rounds of a 20 ms real sleep and a 100 ms idle, about 0.4 s of wall time and 2 s
        // of looper time, so the save and the dialog it posts can finish.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            idle(Duration.ofMillis(100));
        }

        // The latest dialog must be the prompt raised by the fifth save.
        Dialog enjoying = ShadowDialog.getLatestDialog();
        assertNotNull("no prompt after the fifth entry", enjoying);
        assertEquals(main.getString(R.string.enjoying_babyplus), message(enjoying));
        // android.R.id.button1 is the alert dialog's positive button, here "Yes".
        enjoying.findViewById(android.R.id.button1).performClick();
        idle(Duration.ofMillis(500));

        Dialog rateUs = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.rate_us_message), message(rateUs));
        rateUs.findViewById(android.R.id.button1).performClick();
        idle(Duration.ofMillis(500));
        // Only the activity intent is checked; nothing here opens a real store page.
        Intent store = shadowOf(app).getNextStartedActivity();
        assertNotNull("the store page is not opened", store);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The data string is passed as the failure message, and the page is matched by its id
        // query parameter equal to the package name.
        assertTrue(store.getDataString(), store.getDataString().endsWith("id=" + app.getPackageName()));
    }

    private static String message(Dialog dialog) {
        // Alert dialogs show their message in the android.R.id.message TextView.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
