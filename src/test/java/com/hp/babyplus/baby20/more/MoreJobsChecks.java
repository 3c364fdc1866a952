package com.hp.babyplus.baby20.more;

import static com.hp.babyplus.AppStartTest.clickText;
import static com.hp.babyplus.AppStartTest.firstOfType;
import static com.hp.babyplus.AppStartTest.idle;
import static com.hp.babyplus.baby20.more.MoreJobsTest.openMore;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.hp.babyapp.R;
import com.hp.babyplus.AppStartTest;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The More tab's jobs that do not pass yet, so the suite does not run them (rename to a *Test then):
 * - the questions' PDF: android.graphics.pdf.PdfDocument has no implementation under Robolectric's
 *   default graphics ("document is closed!" at the first page), and its native graphics has no
 *   Linux Arm build.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreJobsChecks {

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void questionsAreExportedAsAPdf() throws Exception {
        FragmentActivity main = openMore();
        clickText(main, main.getString(R.string.appointments));
        clickText(main, main.getString(R.string.questions));
        EditText question = firstOfType(main.getWindow().getDecorView(), EditText.class);
        question.setText("How much should she sleep?");
        question.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle(Duration.ofSeconds(1));

        // The bar under the list exports the questions.
        main.findViewById(R.id.questions_export).performClick();
        idle(Duration.ofSeconds(2));
        assertTrue("no AppointmentQuestions.pdf", new File(main.getFilesDir(), "AppointmentQuestions.pdf").exists());
    }

    @After
    public void tearDown() throws Exception {
        AppStartTest.resetParse();
    }
}
