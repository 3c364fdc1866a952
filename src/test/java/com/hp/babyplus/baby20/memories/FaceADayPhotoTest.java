/*
 * Drives the face-a-day flow through the app's screens: a gallery photo is picked and cropped, and
 * its eye markers are placed. One marker is dragged before the save, then the saved row is read
 * back from the app's SQLite database. The first test checks the stored path, both eyes' positions
 * against their first placement, and the time taken. It also checks that the date is listed, both
 * at once and after the app is opened again. The second test rotates the device on the eye screen
 * before saving and checks that exactly one face is stored. The helpers come from MomentPhotoTest,
 * MemoriesJobsTest and AppStartTest.
 */
package com.hp.babyplus.baby20.memories;

import static com.hp.babyplus.AppStartTest.clickText;
import static com.hp.babyplus.AppStartTest.findText;
import static com.hp.babyplus.AppStartTest.idle;
import static com.hp.babyplus.baby20.memories.MemoriesJobsTest.openMemories;
import static com.hp.babyplus.AppStartTest.topScreen;
import static com.hp.babyplus.baby20.memories.MomentPhotoTest.crop;
import static com.hp.babyplus.baby20.memories.MomentPhotoTest.galleryPhoto;
import static com.hp.babyplus.baby20.memories.MomentPhotoTest.pickFromGallery;
import static com.hp.babyplus.baby20.memories.MomentPhotoTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.hp.babyapp.R;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Face-a-day: Memories tab -> Face a day -> Take photo -> gallery; the photo is cropped, stored,
 * its eyes are marked (one eye marker dragged) and the alignment is saved with the photo; the faces
 * tab lists it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SelfCopyMatrixShadow.class)
public class FaceADayPhotoTest {

    @After
    public void resetParse() throws Exception {
        // Runs after each test, so Parse state does not carry into the next test.
        com.hp.babyplus.AppStartTest.resetParse();
    }

    @Test
    public void facePhotoIsStoredWithItsEyeMarks() throws Exception {
        FragmentActivity main = openMemories();
        clickText(main, main.getString(R.string.face_a_day));
        assertEquals("FaceADayFragment", topScreen(main));

        clickText(main, main.getString(R.string.take_photo));
        pickFromGallery(main, galleryPhoto(main));
        crop(main);
        waitFor(main, "FindFaceFragment");
        // The image engine answers on its own thread; the markers are placed when the photo is shown.
        android.widget.ImageView photo = main.findViewById(R.id.find_eyes_image);
        com.hp.babyplus.baby20.onboarding.OnboardingJobsTest.waitFor(() -> photo.getDrawable() != null);

        // The marker's x is read before the drag, so the drag can be shown to have moved it.
        View eye = main.findViewById(R.id.first_eye);
        float x = eye.getX();
        drag(eye, 30, 20);
        // The delta of 0.5 makes the check pass only when the marker moved by more than half a
        // pixel; a 30-pixel drag that is ignored leaves x equal and fails.
        assertNotEquals(x, eye.getX(), 0.5f);
        // Clicking the subtitle text saves, and the test then waits until FaceADayFragment is back
        // on top.
        main.findViewById(R.id.subtitle_text).performClick();
        waitFor(main, "FaceADayFragment");

        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                new File(main.getFilesDir(), "database/hpbaby_v2.0.sqlite").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor rows = db.rawQuery("SELECT photoPath, leftEyeX, leftEyeY, rightEyeX, rightEyeY, "
                + "initialLeftEyeX, initialLeftEyeY, initialRightEyeX, initialRightEyeY, dateTaken FROM faceADay WHERE babyId = 1", null)) {
            // Exactly one row for baby 1: the photo was stored once.
            assertEquals(1, rows.getCount());
            rows.moveToFirst();
            // photoPath is kept as a URI string; its path part must name a file that exists.
            assertTrue(new File(android.net.Uri.parse(rows.getString(0)).getPath()).exists());
            // The dragged marker's eye moved from where the photo's eyes were first put; the other stayed.
            assertTrue(rows.getFloat(1) != rows.getFloat(5) || rows.getFloat(2) != rows.getFloat(6));
            // Columns 3 and 4 are the right eye, 7 and 8 its first placement.
            assertEquals(rows.getFloat(7), rows.getFloat(3), 0.5f);
            assertEquals(rows.getFloat(8), rows.getFloat(4), 0.5f);
            // Taken now, in seconds.
            assertEquals(System.currentTimeMillis() / 1000.0, rows.getDouble(9), 600);
        } finally {
            db.close();
        }
        // The faces tab lists the face with its date.
        String date = new java.text.SimpleDateFormat("d MMMM, yyyy", java.util.Locale.getDefault()).format(new java.util.Date());
        // The row is found by the date text in day, full month name and year form, in the default
        // locale, searched only inside the list.
        View row = findText(main.findViewById(R.id.recycler_view), date);
        assertNotNull("the face is not listed", row);
        // And with that date when the app is opened again.
        FragmentActivity again = com.hp.babyplus.AppStartTest.startMain(main.getApplication(), "section/FaceADay");
        unnamed.FeedingJobsTest.drawFrame(again);
        assertNotNull("the face is not listed after a reload", findText(again.findViewById(R.id.recycler_view), date));
    }

    @Test
    public void facePhotoIsSavedAfterTheDeviceIsRotatedOnItsEyeMarks() throws Exception {
        // The controller is kept, not just the activity, because the test later calls recreate on
        // it.
        org.robolectric.android.controller.ActivityController<? extends android.app.Activity> controller =
                MemoriesJobsTest.startOnMemories();
        FragmentActivity main = (FragmentActivity) controller.get();
        clickText(main, main.getString(R.string.face_a_day));
        clickText(main, main.getString(R.string.take_photo));
        pickFromGallery(main, galleryPhoto(main));
        crop(main);
        waitFor(main, "FindFaceFragment");
        android.widget.ImageView photo = main.findViewById(R.id.find_eyes_image);
        com.hp.babyplus.baby20.onboarding.OnboardingJobsTest.waitFor(() -> photo.getDrawable() != null);

        // The device is rotated: the screen is made again from its saved state.
        main = (FragmentActivity) controller.recreate().get();
        waitFor(main, "FindFaceFragment");
        android.widget.ImageView shown = main.findViewById(R.id.find_eyes_image);
        com.hp.babyplus.baby20.onboarding.OnboardingJobsTest.waitFor(() -> shown.getDrawable() != null);
        // The drag runs on the new screen's marker, so the save happens after the state was
        // restored.
        drag(main.findViewById(R.id.first_eye), 30, 20);
        main.findViewById(R.id.subtitle_text).performClick();
        waitFor(main, "FaceADayFragment");

        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                new File(main.getFilesDir(), "database/hpbaby_v2.0.sqlite").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor rows = db.rawQuery("SELECT photoPath FROM faceADay WHERE babyId = 1", null)) {
            // One row shows the photo was saved once after the rotation: neither lost nor stored
            // twice.
            assertEquals(1, rows.getCount());
        } finally {
            db.close();
        }
    }

    /** Drags the view by (dx, dy) screen pixels: down, move, up. */
    private static void drag(View view, float dx, float dy) {
        // All three events share the same down time t; the move comes 50 ms later and the up 100
        // ms later.
        long t = SystemClock.uptimeMillis();
        // Only the offsets matter: down at (100, 100) and up at (100 + dx, 100 + dy), for example
        // (130, 120) for a drag of 30 by 20.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100 + dx, 100 + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100 + dx, 100 + dy, 0));
        // 200 ms of looper time let the view apply the move before the caller reads its position.
        idle(Duration.ofMillis(200));
    }
}
