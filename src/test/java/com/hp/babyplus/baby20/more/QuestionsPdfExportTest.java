package com.hp.babyplus.baby20.more;

import static com.hp.babyplus.AppStartTest.clickText;
import static com.hp.babyplus.AppStartTest.idle;
import static com.hp.babyplus.baby20.more.MoreJobsTest.firstOfType;
import static com.hp.babyplus.baby20.more.MoreJobsTest.openMore;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.hp.babyapp.R;
import com.hp.babyplus.AppStartTest;
import com.hp.babyplus.PdfBackendShadow;

import java.io.File;
import java.time.Duration;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The questions for the doctor, exported as a PDF from the bar under their list and shared. */
@RunWith(RobolectricTestRunner.class)
public class QuestionsPdfExportTest {

    @Test
    @Config(qualifiers = "w411dp-h891dp", shadows = PdfBackendShadow.class)
    public void questionsAreExportedAsAPdfAndShared() throws Exception {
        FragmentActivity main = openMore();
        clickText(main, main.getString(R.string.appointments));
        clickText(main, main.getString(R.string.questions));
        EditText question = firstOfType(main.getWindow().getDecorView(), EditText.class);
        question.setText("How much should she sleep?");
        question.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle(Duration.ofSeconds(1));

        main.findViewById(R.id.questions_export).performClick();
        idle(Duration.ofSeconds(1));

        File pdf = new File(main.getFilesDir(), "AppointmentQuestions.pdf");
        assertTrue("no AppointmentQuestions.pdf", pdf.exists());
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertNotNull("nothing was shared", chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", share.getType());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.hp.babyapp.provider", uri.getScheme() + "://" + uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/AppointmentQuestions.pdf"));
        try (PDDocument document = PDDocument.load(pdf)) {
            assertTrue(new PDFTextStripper().getText(document).contains("How much should she sleep?"));
        }
    }

    @After
    public void tearDown() throws Exception {
        AppStartTest.resetParse();
    }
}
