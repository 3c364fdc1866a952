package com.hp.babyplus.baby20.memories;

import static com.hp.babyplus.AppStartTest.clickText;
import static com.hp.babyplus.AppStartTest.idle;
import static com.hp.babyplus.baby20.memories.MemoriesJobsTest.openMemories;
import static com.hp.babyplus.AppStartTest.topScreen;
import static com.hp.babyplus.baby20.memories.MomentPhotoTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.hp.babyapp.R;
import com.hp.babyplus.baby20.memories.yearbook.YearbookFragment2;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.YearbookGenerator;

/**
 * Yearbook: Memories tab -> Yearbook -> Create -> the popup's Create -> the form (basic details,
 * photos, sections) -> Create PDF; the yearbook is generated from the form's details: listed
 * while it is made, its cover page built from the bundled template in its web view.
 */
@RunWith(RobolectricTestRunner.class)
public class YearbookCreateTest {

    @After
    public void resetParse() throws Exception {
        com.hp.babyplus.AppStartTest.resetParse();
    }

    @Test
    public void yearbookIsGeneratedFromItsForm() throws Exception {
        FragmentActivity main = openMemories();
        clickText(main, main.getString(R.string.yearbook));
        assertEquals("YearbookFragment", topScreen(main));
        clickText(main, main.getString(R.string.create_yearbook));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(main, "YearbookFormBasicDetailsFragment");

        ((TextInputLayout) main.findViewById(R.id.baby_name_input)).getEditText().setText("Mia Rose");
        ((TextInputLayout) main.findViewById(R.id.book_title_input)).getEditText().setText("Mia's first year");
        main.findViewById(R.id.yb_basic_save).performClick();
        waitFor(main, "YearbookFormPhotosFragment");
        main.findViewById(R.id.yearbook_photos_next).performClick();
        waitFor(main, "YearbookFormSectionsFragment");
        main.findViewById(R.id.create_pdf_button).performClick();
        waitFor(main, "YearbookFragment");

        // The yearbook is being generated for the baby, its pages made in the temp folder, the
        // first (the cover) loaded in its web view from the template, with the form's details.
        // Robolectric's web view neither lays out nor draws a page, and android.graphics.pdf has no
        // implementation there (a new PdfDocument is closed), so the pages are not printed and merged.
        Fragment top = main.getSupportFragmentManager().findFragmentById(R.id.container_main);
        YearbookFragment2 list = null;
        for (Fragment child : top.getChildFragmentManager().getFragments()) {
            if (child instanceof YearbookFragment2) {
                list = (YearbookFragment2) child;
            }
        }
        assertNotNull(list);
        YearbookGenerator generator = list.getYearbookPDFExporter();
        String cover = null;
        for (int i = 0; i < 50 && cover == null; i++) {
            Thread.sleep(20);
            idle(Duration.ofMillis(100));
            if (generator.webView != null && shadowOf(generator.webView).getLastLoadDataWithBaseURL() != null) {
                cover = shadowOf(generator.webView).getLastLoadDataWithBaseURL().data;
            }
        }
        assertNotNull("no page was loaded", cover);
        assertTrue(cover, cover.contains("<h1>Mia Rose</h1>"));
        assertEquals(1, generator.babyId);
        assertTrue(new File(main.getExternalFilesDir(null), "YearBookTemp").isDirectory());
    }

    @Test
    public void formWithoutTitleIsRefused() throws Exception {
        FragmentActivity main = openMemories();
        clickText(main, main.getString(R.string.yearbook));
        clickText(main, main.getString(R.string.create_yearbook));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(main, "YearbookFormBasicDetailsFragment");

        ((TextInputLayout) main.findViewById(R.id.baby_name_input)).getEditText().setText("Mia Rose");
        ((TextInputLayout) main.findViewById(R.id.book_title_input)).getEditText().setText("");
        main.findViewById(R.id.yb_basic_save).performClick();
        idle(Duration.ofSeconds(1));

        assertEquals("YearbookFormBasicDetailsFragment", topScreen(main));
        assertNotNull(com.hp.babyplus.AppStartTest.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                main.getString(R.string.please_enter_valid_yearbook_title)));
    }
}
