package com.hp.babyplus.baby20.memories;

import static com.hp.babyplus.AppStartTest.clickText;
import static com.hp.babyplus.AppStartTest.findText;
import static com.hp.babyplus.AppStartTest.idle;
import static com.hp.babyplus.AppStartTest.startMain;
import static com.hp.babyplus.AppStartTest.topScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hp.babyapp.R;
import com.hp.babyplus.PdfBackendShadow;

import java.io.File;
import java.time.Duration;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The Memories tab's jobs from the main screen, with a baby stored.
 *
 * Diary: Memories tab -> Diary -> photo (gallery, crop, sticker) and note -> Save, stored and listed; selected in
 * the list and shared as a PDF. Teeth: the teeth deep link's add
 * action -> the tooth's form -> Save, stored under the tooth's number and shown with its date.
 */
@RunWith(RobolectricTestRunner.class)
public class MemoriesJobsTest {

    /** The app's start registers Parse's controllers once a process; each test starts it again. */
    @org.junit.After
    public void resetParse() throws Exception {
        com.hp.babyplus.AppStartTest.resetParse();
    }


    private static final String MAIN = "com.hp.babyplus.baby20.MainActivity";

    @Test
    @Config(qualifiers = "w411dp-h891dp", shadows = {PdfBackendShadow.class, SelfCopyMatrixShadow.class})
    public void diaryNoteWithAPhotoAndAStickerIsSavedListedAndExportedAsAPdf() throws Exception {
        FragmentActivity main = openMemories();
        clickText(main, main.getString(R.string.diary));
        assertEquals("DiaryFragment", topScreen(main));

        main.findViewById(R.id.diaryAddText).performClick();
        idle(Duration.ofSeconds(1));
        assertEquals("ManualDiaryFragment", topScreen(main));
        // The photo: picked from the gallery, cropped square (Done), then a sticker put on it (Done).
        main.findViewById(R.id.diaryPhotoCard).performClick();
        idle(Duration.ofMillis(500));
        Uri photo = MomentPhotoTest.galleryPhoto(main);
        byte[] jpeg = main.getContentResolver().openInputStream(photo).readAllBytes();
        // Served each time it is opened, as the media provider does: the diary's crop reads it more than once.
        shadowOf(main.getContentResolver()).registerInputStreamSupplier(photo, () -> new java.io.ByteArrayInputStream(jpeg));
        MomentPhotoTest.pickFromGallery(main, photo);
        assertEquals("FixedCropImageFragment", topScreen(main));
        // The crop screen loads the photo, and crops it on Done, in background tasks.
        ImageView cropped = main.findViewById(R.id.image_view_crop);
        for (int i = 0; i < 200 && cropped.getDrawable() == null; i++) {
            Thread.sleep(50);
            idle(Duration.ofMillis(200));
        }
        main.findViewById(R.id.cropTitleText).performClick();
        for (int i = 0; i < 300 && !"FragmentAddDiaryPhoto".equals(topScreen(main)); i++) {
            Thread.sleep(50);
            idle(Duration.ofMillis(200));
        }
        assertEquals("FragmentAddDiaryPhoto", topScreen(main));
        RecyclerView stickers = main.findViewById(R.id.stickersContainer).findViewById(R.id.recyclerView);
        stickers.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(Duration.ofSeconds(1));
        assertEquals("the sticker is not on the photo", 1, ((ViewGroup) main.findViewById(R.id.stickerViewContainer)).getChildCount());
        main.findViewById(R.id.diaryPhotoDone).performClick();
        MomentPhotoTest.waitFor(main, "ManualDiaryFragment");
        ((EditText) main.findViewById(R.id.diaryNoteEdit)).setText("First smile at grandma");
        idle(Duration.ofMillis(100));
        saveDiaryNoteAndReturn(main);
        clickText(main, main.getString(R.string.diary));

        assertEquals("DiaryFragment", topScreen(main));
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                new File(main.getFilesDir(), "database/hpbaby_v2.0.sqlite").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor rows = db.rawQuery("SELECT note, photo FROM diarynote", null)) {
            assertTrue(rows.moveToFirst());
            assertEquals("First smile at grandma", rows.getString(0));
            assertTrue(new com.hp.babyplus.utils.ImageTasks(main).getImageFile(rows.getString(1)).length() > 0);
        } finally {
            db.close();
        }
        // The list loads the entries off the main thread.
        View listed = null;
        for (int i = 0; i < 40 && listed == null; i++) {
            Thread.sleep(20);
            idle(Duration.ofMillis(100));
            listed = findText(main.getWindow().getDecorView(), "First smile at grandma");
        }
        assertNotNull("the note is not listed", listed);

        // A long press selects the row and opens the selection's actions; share exports the selected notes as a PDF.
        while (!listed.isLongClickable() && listed.getParent() instanceof View) {
            listed = (View) listed.getParent();
        }
        listed.performLongClick();
        idle(Duration.ofMillis(500));
        clickText(main, main.getString(R.string.share));
        Uri uri = com.hp.babyplus.AppStartTest.sharedStream(shadowOf(main).getNextStartedActivity(), "application/pdf");
        assertEquals("content://com.hp.babyapp.provider/files/DiaryMoments.pdf", uri.toString());
        try (PDDocument pdf = PDDocument.load(new File(main.getFilesDir(), "DiaryMoments.pdf"))) {
            String text = new PDFTextStripper().getText(pdf);
            assertTrue(text, text.contains(main.getString(R.string.diary_entries)) && text.contains("First smile at grandma"));
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp", shadows = PdfBackendShadow.class)
    public void diaryShareExportsOnlyTheSelectedNotesEachOnAPage() throws Exception {
        FragmentActivity main = openMemories();
        for (String note : new String[]{"Rolled over", "First tooth", "Said mama"}) {
            clickText(main, main.getString(R.string.diary));
            main.findViewById(R.id.diaryAddText).performClick();
            idle(Duration.ofSeconds(1));
            ((EditText) main.findViewById(R.id.diaryNoteEdit)).setText(note);
            idle(Duration.ofMillis(100));
            saveDiaryNoteAndReturn(main);
        }
        clickText(main, main.getString(R.string.diary));
        for (int i = 0; i < 40 && findText(main.getWindow().getDecorView(), "Said mama") == null; i++) {
            Thread.sleep(20);
            idle(Duration.ofMillis(100));
        }

        // A long press starts the selection; in it a tap selects a row, and a second tap unselects it.
        row(main, "Rolled over").performLongClick();
        idle(Duration.ofMillis(500));
        row(main, "Said mama").performClick();
        row(main, "Rolled over").performClick();
        row(main, "First tooth").performClick();
        idle(Duration.ofMillis(500));
        clickText(main, main.getString(R.string.share));

        try (PDDocument pdf = PDDocument.load(new File(main.getFilesDir(), "DiaryMoments.pdf"))) {
            String text = new PDFTextStripper().getText(pdf);
            assertEquals(2, pdf.getNumberOfPages());
            assertTrue(text, text.contains("Said mama") && text.contains("First tooth") && !text.contains("Rolled over"));
        }
    }

    /** The diary list's row that shows this note. */
    private static View row(FragmentActivity main, String note) {
        View view = findText(main.getWindow().getDecorView(), note);
        assertNotNull("no row shows " + note, view);
        while (!view.isLongClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void toothIsLoggedWithItsDate() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        com.hp.babyplus.AppStartTest.storeBaby(app, "Mia", 200);
        // The teeth deep link's add action (a feed card or notification carries it) opens the tooth's form.
        FragmentActivity main = startMain(app, "section/Teeth?action=Add&ToothId=LOWER_LEFT_CENTRAL_INCISOR");
        assertEquals("ToothAddEditFragment", topScreen(main));
        main.findViewById(R.id.toothSaveText).performClick();
        idle(Duration.ofSeconds(1));

        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                new File(main.getFilesDir(), "database/hpbaby_v2.0.sqlite").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor rows = db.rawQuery("SELECT pk, startdate FROM baby_toothlog WHERE babyid = 1", null)) {
            assertEquals(1, rows.getCount());
            rows.moveToFirst();
            assertEquals(15, rows.getInt(0));
            assertTrue(rows.getDouble(1) > 0);
        } finally {
            db.close();
        }
        FragmentActivity teeth = startMain(app, "section/Teeth");
        assertEquals("TeethFragment", topScreen(teeth));
        String row = main.getString(R.string.tooth_lower_left_central_incisor) + ": "
                + new java.text.SimpleDateFormat("d MMMM yyyy", java.util.Locale.getDefault()).format(new java.util.Date());
        assertNotNull("the tooth's date is not shown", findText(teeth.getWindow().getDecorView(), row));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aToothTappedOnTheTeethScreenIsAddedAndItsDateEdited() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        com.hp.babyplus.AppStartTest.storeBaby(app, "Mia", 200);
        FragmentActivity main = startMain(app, "section/Teeth");
        String tooth = main.getString(R.string.tooth_lower_left_central_incisor) + ": ";
        clickText(main, tooth + "-");
        assertEquals("ToothAddEditFragment", topScreen(main));
        main.findViewById(R.id.toothSaveText).performClick();
        idle(Duration.ofSeconds(1));
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("d MMMM yyyy", java.util.Locale.getDefault());
        clickText(main, tooth + format.format(new java.util.Date()));

        // The logged tooth opens for editing: another date is picked and saved.
        assertEquals("ToothAddEditFragment", topScreen(main));
        java.time.LocalDate day = java.time.LocalDate.now().minusDays(30);
        main.findViewById(R.id.toothDateText).performClick();
        com.hp.babyplus.AppStartTest.pickDate(day);
        main.findViewById(R.id.toothSaveText).performClick();
        idle(Duration.ofSeconds(1));
        unnamed.FeedingJobsTest.drawFrame(main);
        assertEquals("TeethFragment", topScreen(main));
        assertNotNull(findText(main.getWindow().getDecorView(), tooth + format.format(java.sql.Date.valueOf(day))));
    }

    /**
     * Saves the diary note being edited. The photo file is written off the main thread before the entry is saved.
     * The editor was opened as a new root and stays: the user comes back to the memories through the tab.
     */
    private static void saveDiaryNoteAndReturn(FragmentActivity main) throws InterruptedException {
        main.findViewById(R.id.diarySaveText).performClick();
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            idle(Duration.ofMillis(100));
        }
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.memories);
        idle(Duration.ofSeconds(1));
    }

    static FragmentActivity openMemories() throws Exception {
        return (FragmentActivity) startOnMemories().get();
    }

    /** Starts the main screen on the Memories tab; the controller can recreate it, as a rotation does. */
    static org.robolectric.android.controller.ActivityController<? extends Activity> startOnMemories() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        com.hp.babyplus.AppStartTest.storeBaby(app, "Mia", 200);
        Class<? extends Activity> type = Class.forName(MAIN).asSubclass(Activity.class);
        org.robolectric.android.controller.ActivityController<? extends Activity> controller = Robolectric.buildActivity(type,
                new Intent().setComponent(new ComponentName(app, MAIN))).setup();
        FragmentActivity main = (FragmentActivity) controller.get();
        idle(Duration.ofSeconds(1));
        BottomNavigationView navigation = main.findViewById(R.id.bottomNavigationView);
        navigation.setSelectedItemId(R.id.memories);
        idle(Duration.ofSeconds(1));
        assertEquals("MemoriesMenuFragment", topScreen(main));
        return controller;
    }

}
