package com.hp.babyplus.baby20.memories;

import static com.hp.babyplus.AppStartTest.clickText;
import static com.hp.babyplus.AppStartTest.findText;
import static com.hp.babyplus.AppStartTest.idle;
import static com.hp.babyplus.baby20.memories.MemoriesJobsTest.openMemories;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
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

/** A diary note, selected in the diary's list and shared as a PDF from the selection's share action. */
@RunWith(RobolectricTestRunner.class)
public class DiaryPdfExportTest {

    @Test
    @Config(shadows = PdfBackendShadow.class)
    public void diaryNoteIsExportedAsAPdfAndShared() throws Exception {
        FragmentActivity main = openMemories();
        clickText(main, main.getString(R.string.diary));
        main.findViewById(R.id.diaryAddText).performClick();
        idle(Duration.ofSeconds(1));
        ((EditText) main.findViewById(R.id.diaryNoteEdit)).setText("First smile at grandma");
        idle(Duration.ofMillis(100));
        main.findViewById(R.id.diarySaveText).performClick();
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            idle(Duration.ofMillis(100));
        }
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.memories);
        idle(Duration.ofSeconds(1));
        clickText(main, main.getString(R.string.diary));
        View row = null;
        for (int i = 0; i < 40 && row == null; i++) {
            Thread.sleep(20);
            idle(Duration.ofMillis(100));
            row = findText(main.getWindow().getDecorView(), "First smile at grandma");
        }
        assertNotNull("the note is not listed", row);

        // A long press selects the row and opens the selection's actions (share, delete).
        while (!row.isLongClickable() && row.getParent() instanceof View) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        idle(Duration.ofMillis(500));
        clickText(main, main.getString(R.string.share));

        File pdf = new File(main.getFilesDir(), "DiaryMoments.pdf");
        assertTrue("no DiaryMoments.pdf", pdf.exists());
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertNotNull("nothing was shared", chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", share.getType());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.hp.babyapp.provider", uri.getScheme() + "://" + uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/DiaryMoments.pdf"));
        try (PDDocument document = PDDocument.load(pdf)) {
            assertTrue(new PDFTextStripper().getText(document).contains("First smile at grandma"));
        }
    }

    @After
    public void tearDown() throws Exception {
        AppStartTest.resetParse();
    }
}
