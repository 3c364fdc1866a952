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
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.hp.babyapp.R;
import com.hp.babyplus.PdfBackendShadow;
import com.hp.babyplus.baby20.memories.yearbook.YearbookListFragment;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import unnamed.YearbookGenerator;

/**
 * Yearbook: Memories tab -> Yearbook -> Create -> the popup's Create -> the form (basic details,
 * photos, sections) -> Create PDF; the yearbook is generated from the form's details and the
 * stored data: its pages built from the bundled templates, shown in its web view, printed and
 * merged into the PDF stored with the baby's yearbooks.
 */
@RunWith(RobolectricTestRunner.class)
public class YearbookCreateTest {

    @After
    public void resetParse() throws Exception {
        com.hp.babyplus.AppStartTest.resetParse();
    }

    @Test
    @Config(shadows = {PdfBackendShadow.class, PdfReaderShadow.class})
    public void yearbookIsGeneratedFromItsForm() throws Exception {
        FragmentActivity main = openMemories();
        // A milestone reached 14 weeks after the birth (the baby was born 200 days ago).
        SQLiteDatabase stored = SQLiteDatabase.openDatabase(
                new File(main.getFilesDir(), "database/hpbaby_v2.0.sqlite").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        try {
            stored.execSQL("INSERT INTO my_milestones (id, category, date, babyId) VALUES ('GraspsRattle_1', 'Fine Motor', ?, 1)",
                    new Object[]{(double) (System.currentTimeMillis() / 1000 - (200 - 14 * 7) * 24L * 3600)});
        } finally {
            stored.close();
        }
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

        // The yearbook is generated for the baby in the temp folder: each page is loaded in the
        // yearbook's web view, and once the page has loaded (Robolectric's web view loads nothing:
        // its client is told, as the device's would be) it is printed; the pages are then merged.
        Fragment top = main.getSupportFragmentManager().findFragmentById(R.id.container_main);
        YearbookListFragment list = null;
        for (Fragment child : top.getChildFragmentManager().getFragments()) {
            if (child instanceof YearbookListFragment) {
                list = (YearbookListFragment) child;
            }
        }
        assertNotNull(list);
        YearbookGenerator generator = list.getYearbookPDFExporter();
        List<String> pages = new ArrayList<>();
        Object loaded = null;
        for (int i = 0; i < 300 && !generator.finished; i++) {
            Thread.sleep(10);
            idle(Duration.ofMillis(100));
            ShadowWebView web = generator.webView == null ? null : shadowOf(generator.webView);
            if (web != null && web.getLastLoadDataWithBaseURL() != null && web.getLastLoadDataWithBaseURL() != loaded) {
                loaded = web.getLastLoadDataWithBaseURL();
                pages.add(web.getLastLoadDataWithBaseURL().data);
                web.getWebViewClient().onPageFinished(generator.webView, web.getLastLoadDataWithBaseURL().baseUrl);
            }
        }
        assertTrue("the yearbook was not finished", generator.finished);
        assertEquals(1, generator.babyId);
        // The cover carries the form's details; the milestones page the stored milestone, reached
        // in week 14 (from week 13, for 4 weeks).
        assertTrue(pages.get(0), pages.get(0).contains("<h1>Mia Rose</h1>"));
        String milestone = "<td>" + main.getString(R.string.GraspsRattleDesc) + "</td><td>13</td><td>4</td><td class=\"at\">14</td>";
        assertTrue("the milestone is not in the yearbook", pages.stream().anyMatch(page -> page.contains(milestone)));

        // The merged book is stored with the baby's yearbooks, one PDF page per page shown.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                new File(main.getFilesDir(), "database/hpbaby_v2.0.sqlite").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        String book;
        try (Cursor rows = db.rawQuery("SELECT fileName FROM baby_yearbook WHERE babyId = 1", null)) {
            assertEquals(1, rows.getCount());
            rows.moveToFirst();
            book = rows.getString(0);
        } finally {
            db.close();
        }
        try (PDDocument pdf = PDDocument.load(new File(book))) {
            assertEquals(pages.size(), pdf.getNumberOfPages());
        }
        // The new yearbook is opened.
        assertEquals("YearbookPdfFragment", topScreen(main));

        // Back on the yearbooks, which now hold one, a second one can be made.
        main.getOnBackPressedDispatcher().onBackPressed();
        waitFor(main, "YearbookFragment");
        com.hp.babyplus.StartApp.draw(main);
        clickText(main, main.getString(R.string.create_yearbook));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(main, "YearbookFormBasicDetailsFragment");
    }

    @Test
    public void birthWeightIsShownInTheParentsWeightUnit() throws Exception {
        // A birth weight of 3.2 kg, with the parent's weights in pounds.
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        com.hp.babyplus.AppStartTest.storeBaby(app, "Mia", 200);
        SQLiteDatabase stored = SQLiteDatabase.openDatabase(
                new File(app.getFilesDir(), "database/hpbaby_v2.0.sqlite").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        try {
            stored.execSQL("UPDATE babyprofile SET birthweight = 3.2 WHERE pid = 1");
            stored.execSQL("UPDATE profile SET units = 'lb' WHERE pid = 1");
        } finally {
            stored.close();
        }
        FragmentActivity main = (FragmentActivity) org.robolectric.Robolectric.buildActivity(com.hp.babyplus.baby20.MainActivity.class).setup().get();
        idle(Duration.ofSeconds(1));
        ((com.google.android.material.bottomnavigation.BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.memories);
        idle(Duration.ofSeconds(1));
        clickText(main, main.getString(R.string.yearbook));
        clickText(main, main.getString(R.string.create_yearbook));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(main, "YearbookFormBasicDetailsFragment");

        // 3.2 kg is 7.05 lb: 7 lb 1 oz.
        String weight = "7 " + main.getString(R.string.lb) + " 1 " + main.getString(R.string.oz);
        assertNotNull("the birth weight is not shown as " + weight,
                com.hp.babyplus.AppStartTest.findText(main.getWindow().getDecorView(), weight));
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

    /** While a yearbook is being made, its page in the yearbooks shows the progress bar. */
    @Test
    public void aYearbookBeingMadeShowsItsProgress() throws Exception {
        FragmentActivity main = openMemories();
        android.view.View page = android.view.LayoutInflater.from(main).inflate(R.layout.list_item_yearbook, null, false);
        unnamed.YearbookItemBinding binding = androidx.databinding.DataBindingUtil.bind(page);
        binding.setItem(new com.hp.babyplus.baby20.memories.yearbook.YearbookListItem(
                com.hp.babyplus.baby20.memories.yearbook.YearbookListItem.Type.GENERATING, null, null, null));
        binding.executePendingBindings();
        assertEquals(android.view.View.VISIBLE, ((android.view.View) binding.progressBar.getParent()).getVisibility());
    }
}
