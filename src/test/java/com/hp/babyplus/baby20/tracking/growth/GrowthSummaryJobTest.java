/*
 * Seeds the app's user SQLite file with a baby and raw growth rows, then opens the main screen at
 * the growth summary through a section link. It presses share and reads growth.pdf back with
 * PDFBox. storeGrowth writes straight into the baby_growth table, creating it if absent, so the
 * rows exist before startMain opens the app. Both tests rely on the file sitting at
 * database/hpbaby_v2.0.sqlite under the files dir. PdfBackendShadow is installed for every test
 * through @Config, and AppStartTest.resetParse runs after each one.
 */
package com.hp.babyplus.baby20.tracking.growth;

import static com.hp.babyplus.AppStartTest.clickText;
import static com.hp.babyplus.AppStartTest.startMain;
import static com.hp.babyplus.AppStartTest.storeBaby;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import androidx.fragment.app.FragmentActivity;

import com.hp.babyapp.R;
import com.hp.babyplus.PdfBackendShadow;

import java.io.File;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The growth summary (job 8): its share button writes the stored growth entries to growth.pdf and shares it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PdfBackendShadow.class)
public class GrowthSummaryJobTest {

    /**
     * Runs after every test and hands off to the shared resetParse helper.
     */
    @After
    public void resetParse() throws Exception {
        com.hp.babyplus.AppStartTest.resetParse();
    }

    @Test
    public void growthSummarySharesTheStoredEntriesAsGrowthPdf() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        storeBaby(app, "Mia", 30, true);
        // Growth dates are stored in seconds, so this is the current time in seconds and the rows
        // sit 20 and 2 days back (now - 20 * 86400 and now - 2 * 86400).
        long now = System.currentTimeMillis() / 1000;
        storeGrowth(app, new double[][]{{now - 20 * 86400, 3.9, 52.5, 35.5}, {now - 2 * 86400, 4.6, 55.5, 37.5}});

        FragmentActivity main = startMain(app, "section/Growth?subsection=Summary");
        clickText(main, main.getString(R.string.share));

        // The file is read straight after the click with no idle, so the test relies on growth.pdf
        // being written by the time clickText returns. The check then looks for each of the six
        // stored numbers as printed.
        String text = pdfText(new File(app.getFilesDir(), "growth.pdf"));
        assertTrue(text, text.contains("3.9") && text.contains("52.5") && text.contains("35.5"));
        assertTrue(text, text.contains("4.6") && text.contains("55.5") && text.contains("37.5"));
        // Passes the intent that was started for a result to the shared sharedStream helper,
        // together with the PDF MIME type.
        com.hp.babyplus.AppStartTest.sharedStream(shadowOf(main).getNextStartedActivityForResult().intent, "application/pdf");
    }

    @Test
    public void growthSummarySharedTwiceInPoundsPrintsTheSameWeights() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        storeBaby(app, "Mia", 30, true);
        storeGrowth(app, new double[][]{{System.currentTimeMillis() / 1000 - 2 * 86400, 3.9, 52.5, 35.5}});
        // Switches the profile to pounds by editing the profile table that storeBaby made. The
        // handle is closed before startMain so the app opens the same file on its own.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(app.getFilesDir(), "database/hpbaby_v2.0.sqlite"), null);
        db.execSQL("UPDATE profile SET units = 'lb'");
        db.close();

        FragmentActivity main = startMain(app, "section/Growth?subsection=Summary");
        clickText(main, main.getString(R.string.share));
        String first = pdfText(new File(app.getFilesDir(), "growth.pdf"));
        clickText(main, main.getString(R.string.share));
        // Comparing the second PDF with the first catches any change in the printed weights
        // between two shares made in pounds.
        assertEquals(first, pdfText(new File(app.getFilesDir(), "growth.pdf")));
    }

    private static String pdfText(File file) throws Exception {
        // try-with-resources closes the PDDocument even when text extraction throws.
        try (PDDocument pdf = PDDocument.load(file)) {
            return new PDFTextStripper().getText(pdf);
        }
    }

    /** Growth entries (date in seconds, weight, height, head) in the user database, in the table the app's schema makes. */
    public static void storeGrowth(Application app, double[][] entries) {
        // Uses the same path the app's user database lives at, creating the file if storeBaby has
        // not already done so.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(app.getFilesDir(), "database/hpbaby_v2.0.sqlite"), null);
        try {
            // IF NOT EXISTS lets this run whether or not the table is already there. pk
            // autoincrements, so the INSERT below leaves it out.
            db.execSQL("CREATE TABLE IF NOT EXISTS `baby_growth` (`babyid` INTEGER NOT NULL, `date` REAL NOT NULL, `weight` REAL, "
                    + "`height` REAL, `head` REAL, `pk` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
            for (double[] entry : entries) {
                // Every row goes to babyid 1. entry[0] is the date in seconds and entry[1] to
                // entry[3] are weight, height and head, so each inner array needs at least four
                // values.
                db.execSQL("INSERT INTO baby_growth (babyid, date, weight, height, head) VALUES (1, ?, ?, ?, ?)",
                        new Object[]{entry[0], entry[1], entry[2], entry[3]});
            }
        } finally {
            // Closed in finally so a failing statement does not leave the file open when the app
            // later opens it.
            db.close();
        }
    }
}
