/*
 * Drives the growth entry through the real UI under Robolectric. It opens tracking through
 * GrowthJobsTest.openTracking, goes to the height entry and types a value below range. It then
 * checks both the dialog that appears and the value the field is reset to. After each test the
 * shared AppStartTest.resetParse helper runs.
 */
package com.hp.babyplus.baby20.tracking.growth;

import static com.hp.babyplus.AppStartTest.clickText;
import static com.hp.babyplus.AppStartTest.findText;
import static com.hp.babyplus.AppStartTest.firstOfType;
import static com.hp.babyplus.AppStartTest.idle;
import static com.hp.babyplus.AppStartTest.topScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.hp.babyapp.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The growth entry's range rule: a value outside the tracker's range is refused with an alert. */
@RunWith(RobolectricTestRunner.class)
public class GrowthRulesTest {

    /**
     * Runs after every test, whether it passed or failed, and hands off to the shared resetParse
     * helper.
     */
    @After
    public void resetParse() throws Exception {
        com.hp.babyplus.AppStartTest.resetParse();
    }

    /** A height under the entry's 30..120 cm range shows the range alert and falls back to 30 cm. */
    @Test
    public void heightBelowTheRangeIsRefusedWithTheRangeAlert() throws Exception {
        FragmentActivity main = GrowthJobsTest.openTracking();
        clickText(main, main.getString(R.string.growth));
        clickText(main, main.getString(R.string.add_height));
        assertEquals("GrowthManualFragment", topScreen(main));

        // The editor is found as the first EditText inside amountView, so this depends on that
        // container holding the field the user types into.
        EditText amount = firstOfType(main.findViewById(R.id.amountView), EditText.class);
        amount.setText("5");
        // Idles a second so the entry's check on the typed text can run and show its dialog before
        // the assertions read it.
        idle(Duration.ofSeconds(1));

        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert != null && alert.isShowing());
        String text = "Please enter an amount from 30.0 to 120.0.";
        assertTrue(findText(alert.getWindow().getDecorView(), text) != null);
        // After 5 is refused, the field holds 30, the low end of the range, written without a
        // decimal part.
        assertEquals("30", amount.getText().toString());
    }

}
