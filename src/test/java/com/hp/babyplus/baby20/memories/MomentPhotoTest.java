package com.hp.babyplus.baby20.memories;

import static com.hp.babyplus.AppStartTest.clickText;
import static com.hp.babyplus.AppStartTest.idle;
import static com.hp.babyplus.baby20.memories.MemoriesJobsTest.openMemories;
import static com.hp.babyplus.AppStartTest.topScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.memories.memories.MemoriesStaticData;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;

import unnamed.ImageListAdapter;
import unnamed.MemoriesGridItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Moments: Memories tab -> Moments -> a moment's empty tile -> gallery; the picker's answer goes
 * to MainActivity's photo entry point, the photo is cropped (Done), saved on the moment's screen
 * and shown on its tile.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = SelfCopyMatrixShadow.class)
public class MomentPhotoTest {

    @After
    public void resetParse() throws Exception {
        com.hp.babyplus.AppStartTest.resetParse();
    }

    @Test
    public void momentGetsPickedPhoto() throws Exception {
        FragmentActivity main = openMemories();
        clickText(main, main.getString(R.string.moments));
        assertEquals("MemoriesFragment", topScreen(main));

        RecyclerView grid = main.findViewById(R.id.memoriesGridLayout);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(Duration.ofMillis(500));
        pickFromGallery(main, galleryPhoto(main));
        crop(main);
        waitFor(main, "MemoriesAddEditFragment");
        main.findViewById(R.id.momentSaveText).performClick();
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            idle(Duration.ofMillis(100));
        }

        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                new File(main.getFilesDir(), "database/hpbaby_v2.0.sqlite").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        String photo;
        try (Cursor rows = db.rawQuery("SELECT medalpk, photo FROM my_moments WHERE babyid = 1", null)) {
            assertEquals(1, rows.getCount());
            rows.moveToFirst();
            assertEquals(1, rows.getInt(0));
            photo = rows.getString(1);
        } finally {
            db.close();
        }
        assertTrue(new com.hp.babyplus.utils.ImageTasks(main).getImageFile(photo).length() > 0);

        // Back on the moments grid, the moment's tile holds its photo in place of the add-photo image.
        main.getOnBackPressedDispatcher().onBackPressed();
        waitFor(main, "MemoriesFragment");
        idle(Duration.ofSeconds(1));
        grid = main.findViewById(R.id.memoriesGridLayout);
        View tile = grid.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(main.getString(MemoriesStaticData.IAmHome.getMedalName()),
                ((TextView) tile.findViewById(R.id.memoryTitle)).getText().toString());
        ImageView image = tile.findViewById(R.id.memoryImage);
        assertTrue(image.getDrawable() == null
                || shadowOf(image.getDrawable()).getCreatedFromResId() != R.drawable.add_photo_default);
        assertEquals(photo, ((MemoriesGridItem) ((ImageListAdapter) grid.getAdapter()).listItems.get(0)).getPhoto());

        // The saved moment opens in its viewing state, whose second button shares its picture through the file provider.
        tile.performClick();
        waitFor(main, "MemoriesAddEditFragment");
        unnamed.FeedingJobsTest.drawFrame(main);
        main.findViewById(R.id.momentSaveText).performClick();
        idle(Duration.ofSeconds(1));
        Uri shared = com.hp.babyplus.AppStartTest.sharedStream(shadowOf(main).getNextStartedActivity(), "image/jpeg");
        assertEquals("com.hp.babyapp.provider", shared.getAuthority());
        // The saved moment's photo, tapped on its screen, shows full screen.
        main.findViewById(R.id.momentPhotoCard).performClick();
        waitFor(main, "FullscreenImageFragment");
        ImageView full = main.findViewById(R.id.imageView);
        for (int i = 0; i < 50 && full.getDrawable() == null; i++) {
            Thread.sleep(20);
            idle(Duration.ofMillis(100));
        }
        com.hp.babyplus.StartApp.draw(main);
        assertTrue(full.isShown());
        assertNotNull(full.getDrawable());
    }

    /** Runs the main looper, with time for background work, until the screen is on top. */
    static void waitFor(FragmentActivity main, String screen) throws Exception {
        for (int i = 0; i < 250 && !screen.equals(topScreen(main)); i++) {
            Thread.sleep(20);
            idle(Duration.ofMillis(100));
        }
        assertEquals(screen, topScreen(main));
    }

    /** The gallery entry of the photo-source dialog, and the picker's answer. */
    static void pickFromGallery(FragmentActivity main, Uri photo) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, 0, 0);
        idle(Duration.ofMillis(500));
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull("no picker was started", picker);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(photo));
        idle(Duration.ofSeconds(1));
    }

    /** Waits for the crop screen to load the photo, then taps Done, which crops it and hands it to the screen. */
    static void crop(FragmentActivity main) throws Exception {
        assertEquals("FragmentCropImageContainer", topScreen(main));
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            idle(Duration.ofMillis(200));
        }
        main.findViewById(R.id.crop_title).performClick();
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            idle(Duration.ofMillis(200));
        }
    }

    /**
     * A photo in the gallery, served by the media provider as a content: Uri: a real JPEG (a face-coloured
     * square with two eyes), made with the JDK's encoder since Robolectric's bitmaps do not encode.
     */
    static Uri galleryPhoto(FragmentActivity main) throws Exception {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(400, 300, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new java.awt.Color(250, 220, 200));
        g.fillRect(0, 0, 400, 300);
        g.setColor(java.awt.Color.DARK_GRAY);
        g.fillOval(148, 118, 24, 24);
        g.fillOval(228, 118, 24, 24);
        g.dispose();
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "jpg", jpeg);
        Uri uri = Uri.parse("content://media/external/images/media/42");
        shadowOf(main.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(jpeg.toByteArray()));
        return uri;
    }
}
