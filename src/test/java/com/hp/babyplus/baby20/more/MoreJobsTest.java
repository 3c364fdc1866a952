/*
 * Robolectric tests that open the main activity on its More tab and go through the sound player,
 * appointments and questions for the doctor, checking each step by the name of the top screen and
 * by list counts. openMore stores a baby, builds the activity by class name, idles the looper and
 * selects More. selectMore is called again whenever a screen replaces the root. visibleList is
 * package-private so GuidesJobsTest can use it, along with openMore. The sound test reads the live
 * player from a static field of the application class, and it starts the player service by hand
 * because Robolectric only records started services.
 */
package com.hp.babyplus.baby20.more;

import static com.hp.babyplus.AppStartTest.clickText;
import static com.hp.babyplus.AppStartTest.findText;
import static com.hp.babyplus.AppStartTest.firstOfType;
import static com.hp.babyplus.AppStartTest.idle;
import static com.hp.babyplus.AppStartTest.topScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hp.babyapp.R;
import com.hp.babyplus.AppStartTest;
import com.hp.babyplus.PdfBackendShadow;

import java.io.File;
import java.util.Date;
import java.time.Duration;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The More tab's jobs from the main screen: sounds (play, loop, pause, stop after the sleep timer),
 * appointments (saved on a date, shown on the calendar, edited) and the questions for the doctor
 * (added, listed, exported as a PDF). The guides are in GuidesJobsTest.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreJobsTest {

    /**
     * Held as a class name and loaded with Class.forName, so these tests never refer to the
     * activity class directly; the same name also sets the intent's component in openMore.
     */
    private static final String MAIN = "com.hp.babyplus.baby20.MainActivity";

    @Test
    public void lullabyAndWhiteNoisePlayLoopPauseAndStopAfterTheSleepTimer() throws Exception {
        // Gives every data source a 60,000 ms duration and no preparation delay, so the shadow
        // player has media info for whatever sound the app sets and one pass lasts one minute.
        ShadowMediaPlayer.setMediaInfoProvider(
                (DataSource source) -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        FragmentActivity main = openMore();
        playFirstSoundForOneMinute(main, main.getString(R.string.lullabies_toolbartitle));
        // A sound opens as a new root screen, so the list is reached again from the More tab.
        selectMore(main);
        playFirstSoundForOneMinute(main, main.getString(R.string.whitenoise_toolbartitle));
    }

    /**
     * Runs one sound through the whole cycle: list, player screen, a one-minute sleep timer, play,
     * a looping hand-over, pause and resume, then the timed stop.
     */
    private void playFirstSoundForOneMinute(FragmentActivity main, String tab) throws Exception {
        clickText(main, main.getString(R.string.sounds));
        assertEquals("SoundsFragment", topScreen(main));
        // The tab shows its title in capitals, and clickText matches the shown text, so the
        // resource string is upper-cased first.
        clickText(main, tab.toUpperCase());
        RecyclerView list = visibleList(main.getWindow().getDecorView(), R.id.soundsList);
        assertNotNull("no sounds list", list);
        // Clicks the row's inner whiteNoiseLayout rather than the row itself;
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, which is
        // why the list must be found shown first.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.whiteNoiseLayout).performClick();
        idle(Duration.ofSeconds(1));
        assertEquals("SoundPlayerFragment", topScreen(main));

        // The sleep timer: 10 steps a minute on the duration bar.
        ((SeekBar) main.findViewById(R.id.seekBarDuration)).setProgress(10);
        // The play button has no id of its own here, so it is taken as the first ImageButton under
        // its parent layout.
        ImageButton play = firstOfType(main.findViewById(R.id.playButtonParentLayout), ImageButton.class);
        play.performClick();
        startLoopService(main.getApplication());
        // Reads the player only after the service has run its start command.
        MediaPlayer first = currentPlayer();
        assertTrue(first.isPlaying());

        // Gapless looping: when a pass ends the chained player takes over.
        shadowOf(first).invokeCompletionListener();
        // After the completion callback the static field must point at a different player, which
        // proves the hand-over happened.
        MediaPlayer second = currentPlayer();
        assertNotSame(first, second);
        // Started by hand, so the pause and resume checks below begin from a playing player.
        second.start();

        // The same button toggles pause and resume.
        play.performClick();
        assertFalse("pause", second.isPlaying());
        play.performClick();
        assertTrue("resume", second.isPlaying());

        // The timer's last 10 seconds fade the sound out and stop it.
        idle(Duration.ofSeconds(61));
        // A real 11-second wait, one second more than the fade, follows the 61 seconds of looper
        // time, so the fade is covered in wall-clock time as well.
        Thread.sleep(11_000);
        idle(Duration.ofSeconds(1));
        MediaPlayer after = currentPlayer();
        // A released player leaves null, and a stopped one reports not playing; either counts as
        // stopped.
        assertTrue(after == null || !after.isPlaying());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone tall enough to show the day's list under the calendar
    public void appointmentSavedOnADateShowsOnTheCalendarAndIsEdited() throws Exception {
        FragmentActivity main = openMore();
        clickText(main, main.getString(R.string.appointments));
        assertEquals("AppointmentsFragment", topScreen(main));

        clickText(main, main.getString(R.string.add_appointment));
        assertEquals("ManualAppointmentsFragment", topScreen(main));
        // No date is entered, so the appointment takes the default date, which the calendar check
        // below expects to be today.
        firstOfType(main.getWindow().getDecorView(), EditText.class).setText("Check-up");
        clickText(main, main.getString(R.string.save));
        // Back returns to the calendar screen, and the idle lets the fragment transaction finish.
        main.onBackPressed();
        idle(Duration.ofSeconds(1));
        assertEquals("AppointmentsFragment", topScreen(main));
        CompactCalendarView calendar = main.findViewById(R.id.compactCalendarView);
        // getEvents(new Date()) counts the events on today's date only.
        assertEquals(1, calendar.getEvents(new Date()).size());
        RecyclerView day = main.findViewById(R.id.dayAppointmentsList);
        assertEquals(1, day.getAdapter().getItemCount());

        // Edited from the day's list.
        day.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(Duration.ofSeconds(1));
        assertEquals("ManualAppointmentsFragment", topScreen(main));
        EditText name = firstOfType(main.getWindow().getDecorView(), EditText.class);
        assertEquals("Check-up", name.getText().toString());
        name.setText("Six-week check");
        clickText(main, main.getString(R.string.save));
        // The editor opened as a new root screen: the calendar is reached again from the More tab.
        selectMore(main);
        clickText(main, main.getString(R.string.appointments));
        // Looked up again because the old list belonged to the screen that was replaced.
        day = main.findViewById(R.id.dayAppointmentsList);
        // Still one item after the save, so editing replaced the appointment instead of adding a
        // second one.
        assertEquals(1, day.getAdapter().getItemCount());
        assertNotNull(findText(day, "Six-week check"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void anAppointmentAtTomorrowsMidnightIsNotListedUnderToday() throws Exception {
        FragmentActivity main = openMore();
        // Epoch seconds of the next local midnight: if today starts at T, this is T + 86400, the
        // first second that belongs to tomorrow and the edge case for a day range that includes
        // its upper end.
        long midnight = java.time.LocalDate.now().plusDays(1).atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
        android.database.sqlite.SQLiteDatabase db = android.database.sqlite.SQLiteDatabase.openDatabase(
                new File(main.getFilesDir(), "database/hpbaby_v2.0.sqlite").getPath(), null, android.database.sqlite.SQLiteDatabase.OPEN_READWRITE);
        try {
            // Dates are stored as seconds in a REAL column, hence the cast to double; sync 0 marks
            // the row as not yet synced.
            db.execSQL("INSERT INTO my_appointments (babyid, date, name, sync) VALUES (1, ?, 'Vaccination', 0)", new Object[]{(double) midnight});
        } finally {
            db.close();
        }
        clickText(main, main.getString(R.string.appointments));
        assertEquals("AppointmentsFragment", topScreen(main));

        // The full list shows the row, while the day list, which is on today by default, must not.
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.appointmentsList)).getAdapter().getItemCount());
        assertEquals("today's list shows tomorrow's appointment", 0,
                ((RecyclerView) main.findViewById(R.id.dayAppointmentsList)).getAdapter().getItemCount());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp", shadows = PdfBackendShadow.class)
    public void questionForTheDoctorIsAddedListedAndExportedAsAPdf() throws Exception {
        FragmentActivity main = openMore();
        clickText(main, main.getString(R.string.appointments));
        clickText(main, main.getString(R.string.questions));
        assertEquals("QuestionsListFragment", topScreen(main));
        EditText question = firstOfType(main.getWindow().getDecorView(), EditText.class);
        question.setText("How much should she sleep?");
        // Sends the keyboard's Done action, the only way a question is added on this screen.
        question.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle(Duration.ofSeconds(1));
        // An emptied field shows that the question was taken in.
        assertEquals("", question.getText().toString());
        RecyclerView questions = main.findViewById(R.id.doc_visits_questions_list);
        assertEquals(1, questions.getAdapter().getItemCount());
        assertNotNull(findText(questions, "How much should she sleep?"));

        // The bar under the list exports the questions as a PDF and shares it.
        main.findViewById(R.id.questions_export).performClick();
        idle(Duration.ofSeconds(1));
        // sharedStream pulls the stream extra of the share intent and checks its MIME type; the
        // URI is the file-provider path of the exported file.
        Uri uri = com.hp.babyplus.AppStartTest.sharedStream(shadowOf(main).getNextStartedActivity(), "application/pdf");
        assertEquals("content://com.hp.babyapp.provider/files/AppointmentQuestions.pdf", uri.toString());
        // The same file is read back from the app's files directory and parsed with PDFBox;
        // try-with-resources closes the document.
        try (PDDocument pdf = PDDocument.load(new File(main.getFilesDir(), "AppointmentQuestions.pdf"))) {
            assertTrue(new PDFTextStripper().getText(pdf).contains("Q. How much should she sleep?"));
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void doneOnAnEmptyQuestionFieldAddsNoQuestion() throws Exception {
        FragmentActivity main = openMore();
        clickText(main, main.getString(R.string.appointments));
        clickText(main, main.getString(R.string.questions));
        EditText question = firstOfType(main.getWindow().getDecorView(), EditText.class);
        // Done on a field that was never filled.
        question.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle(Duration.ofSeconds(1));

        assertEquals(0, ((RecyclerView) main.findViewById(R.id.doc_visits_questions_list)).getAdapter().getItemCount());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp", shadows = PdfBackendShadow.class)
    public void anAnsweredQuestionIsExportedWithItsAnswer() throws Exception {
        FragmentActivity main = openMore();
        clickText(main, main.getString(R.string.appointments));
        clickText(main, main.getString(R.string.questions));
        EditText question = firstOfType(main.getWindow().getDecorView(), EditText.class);
        question.setText("Is a fever after the jab normal?");
        question.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle(Duration.ofSeconds(1));

        // The question opens from the list, and its answer is saved there.
        clickText(main, "Is a fever after the jab normal?");
        // Clicking the text of the list row opens its detail screen.
        assertEquals("QuestionDetailScreen", topScreen(main));
        ((EditText) main.findViewById(R.id.answerText)).setText("Yes, for a day or two");
        main.findViewById(R.id.saveButton).performClick();
        idle(Duration.ofSeconds(1));
        assertEquals("QuestionsListFragment", topScreen(main));
        main.findViewById(R.id.questions_export).performClick();
        idle(Duration.ofSeconds(1));

        try (PDDocument pdf = PDDocument.load(new File(main.getFilesDir(), "AppointmentQuestions.pdf"))) {
            String text = new PDFTextStripper().getText(pdf);
            // The whole extracted text is passed as the failure message, so a failing run shows
            // what the PDF did contain.
            assertTrue(text, text.contains("Q. Is a fever after the jab normal?") && text.contains("A. Yes, for a day or two"));
        }
    }

    /**
     * setup() runs the activity through create, start and resume before the idle lets the
     * fragments attach.
     */
    static FragmentActivity openMore() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        storeBaby(app);
        Class<? extends Activity> type = Class.forName(MAIN).asSubclass(Activity.class);
        FragmentActivity main = (FragmentActivity) Robolectric.buildActivity(type,
                new Intent().setComponent(new ComponentName(app, MAIN))).setup().get();
        idle(Duration.ofSeconds(1));
        selectMore(main);
        return main;
    }

    static void selectMore(FragmentActivity main) {
        BottomNavigationView navigation = main.findViewById(R.id.bottomNavigationView);
        // Setting the selected item runs the navigation listener as a tap would, and the idle lets
        // the fragment switch finish.
        navigation.setSelectedItemId(R.id.more);
        idle(Duration.ofSeconds(1));
    }

    /** Runs the looping player service the play button started, as the system would. */
    private static void startLoopService(Application app) throws Exception {
        Intent started = shadowOf(app).getNextStartedService();
        // Other services the app starts (without a component) come before it.
        while (started != null && started.getComponent() == null) {
            started = shadowOf(app).getNextStartedService();
        }
        assertNotNull("no player service started", started);
        Class<? extends Service> type = Class.forName(started.getComponent().getClassName()).asSubclass(Service.class);
        // create() and then startCommand(0, 1) run onCreate and onStartCommand with no flags and
        // start id 1, as a real start would.
        Robolectric.buildService(type, started).create().startCommand(0, 1);
        idle(Duration.ofMillis(100));
    }

    private static MediaPlayer currentPlayer() throws Exception {
        // Reflection on a public static field; null means no player is held.
        return (MediaPlayer) Class.forName("com.hp.babyplus.application.BabyPlusApp").getField("mediaPlayer").get(null);
    }

    /**
     * Depth-first search that returns the first RecyclerView with the id that isShown(), meaning
     * it and all its ancestors are visible; a same-id list in a hidden fragment is skipped, and
     * the result is null if none is found.
     */
    static RecyclerView visibleList(View view, int id) {
        if (view instanceof RecyclerView && view.getId() == id && view.isShown()) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = visibleList(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** One baby, and the parent's profile, in the user database the app opens. */
    private static void storeBaby(Application app) {
        AppStartTest.storeBaby(app, "Mia");
    }

    @After
    public void tearDown() throws Exception {
        // Every test starts the app again, so the Parse setup from the last start is cleared
        // first.
        AppStartTest.resetParse();
    }
}
