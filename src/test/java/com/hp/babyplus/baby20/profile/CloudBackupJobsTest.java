/*
 * Drives the app's backup, restore and sign-out flows end to end against a local S3 server and a
 * Parse server, using Robolectric activities and the app's own presenter and sync classes. Most
 * tests store a baby in the app's database, sign up a verified user with signUp and start the main
 * screen. They then act through views or presenters and check what the server holds with exists
 * and download. Background work is awaited by waitFor, which runs the main looper between sleeps.
 * backedUpOnAnotherDevice puts a backup on the server and wipes the local files, so the sign-in
 * tests begin as a fresh install.
 */
package com.hp.babyplus.baby20.profile;

import static com.hp.babyplus.AppStartTest.idle;
import static com.hp.babyplus.AppStartTest.onboardingScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hp.babyapp.R;
import com.hp.babyplus.AppStartTest;
import com.hp.babyplus.application.BabyPlusApp;
import com.hp.babyplus.baby20.onboarding.AccountServerTest;
import com.hp.babyplus.baby20.onboarding.OnBoardingActivity;
import com.hp.babyplus.baby20.onboarding.OnBoardingBaseFragment;
import com.hp.babyplus.baby20.profile.manualbackup.ManualBackupState;
import com.hp.babyplus.baby20.registration.ParseTasks;
import com.hp.babyplus.events.AwsEvent;
import com.parse.ParseUser;
import com.philips.synccomponent.FileType;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.BabyDataRepository;
import unnamed.InjectionHelper;
import unnamed.ManualBackupPresenter;
import unnamed.OnBoardingBinding;

/**
 * Cloud backup, restore and sign-out with a signed-in user and a baby: the databases go to and come
 * from the local S3 server (s3rver, started by build/services.sh with the Parse server) through the
 * app's own sync classes, and signing out ends the session on the Parse server.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudBackupJobsTest {

    /**
     * Held as a string: start loads the class by reflection, and the intent and the assertions
     * compare against this same name.
     */
    private static final String MAIN = "com.hp.babyplus.baby20.MainActivity";
    /**
     * Base URL of the S3 server; object keys are appended directly, so a key must not begin with a
     * slash.
     */
    private static final String S3 = "http://127.0.0.1:4568/";
    /**
     * The mail log the services write. Its directory comes from the BABYAPP_SERVICES_DIR
     * environment variable, with a fixed temp directory when that is unset.
     */
    private static final File MAIL_LOG = new File(System.getenv().getOrDefault("BABYAPP_SERVICES_DIR", "/tmp/babyapp-services"), "mail.log");

    @BeforeClass
    public static void startServices() throws Exception {
        // Started once per class, before any test signs up against the servers.
        AccountServerTest.startServices();
    }

    /**
     * The management database manager is a process-wide singleton that keeps the database it opened
     * first; each test is a new install in the same JVM, so it is opened again in this one's files.
     */
    @Before
    public void openManagementDatabaseOfThisInstall() {
        AppStartTest.reopenManagementDatabase(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        // Resets Parse after each test, so the next one in the same JVM starts with no current
        // user.
        AppStartTest.resetParse();
    }

    @Test
    public void backUpNowUploadsTheDatabases() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppStartTest.storeBaby(app, "Mia");
        ParseUser user = signUp();
        FragmentActivity main = start(app);

        // The user renames themself on the profile; leaving the screen saves it.
        main.findViewById(R.id.profileImage).performClick();
        idle(Duration.ofSeconds(1));
        // As the first-name row reports what is typed into it.
        ProfileFragment profile = (ProfileFragment) main.getSupportFragmentManager().findFragmentById(R.id.container_main);
        // Calls the fragment's field callback directly instead of typing into the row's view; the
        // value is only held until the screen is left.
        profile.onFieldChanged(R.string.first_name, "Alex");
        // Leaving the profile is the step that saves the name, so the backup below has a changed
        // profile to upload.
        main.onBackPressed();
        idle(Duration.ofSeconds(1));

        // Built by hand and injected from the activity component, because no backup screen is
        // opened here.
        ManualBackupPresenter backup = new ManualBackupPresenter(main);
        BabyPlusApp.getInstance().getActivityComponent().inject(backup);
        backup.start();
        backup.startBackup();
        // SUCCESS is only the presenter's own state; the objects on the server are polled
        // separately below.
        waitFor(() -> backup.getBackupState().getValue() == ManualBackupState.SUCCESS);
        backup.stop();

        // Backups live under one prefix per user, named by the Parse object id, with each database
        // gzipped.
        String key = "babyplus-backup2/" + user.getObjectId() + "/";
        // Waits for the management database as well, although only the baby database is read back.
        waitFor(() -> exists(key + "BPlus.dp_management.sqlite.gz"));
        File copy = download(key + "hpbaby_v2.0.sqlite.gz", app);
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(copy.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor baby = db.rawQuery("SELECT name FROM babyprofile", null);
             Cursor parent = db.rawQuery("SELECT name FROM profile", null)) {
            // Both tables must hold at least one row, and only the first row of each is checked.
            assertTrue(baby.moveToFirst() && parent.moveToFirst());
            assertEquals("Mia", baby.getString(0));
            assertEquals("Alex", parent.getString(0));
        }
    }

    @Test
    public void signingInOnAFreshInstallRestoresTheBackup() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Null leaves the profile unmarked, so the backup belongs to this user and may be
        // restored.
        ParseUser user = backedUpOnAnotherDevice(app, null);
        File database = new File(app.getFilesDir(), "database");

        signIn(user.getEmail());
        // Restoring ends by starting an activity; peek leaves it queued for the get on the next
        // line.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(MAIN, shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Reads the restored file straight from disk at the app's database path, not through the
        // app's classes.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(database, "hpbaby_v2.0.sqlite").getPath(), null,
                SQLiteDatabase.OPEN_READONLY); Cursor baby = db.rawQuery("SELECT name FROM babyprofile", null)) {
            assertTrue(baby.moveToFirst());
            assertEquals("Ada", baby.getString(0));
        }
    }

    @Test
    public void signingOutFromTheProfileEndsTheSessionAndShowsOnboarding() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppStartTest.storeBaby(app, "Mia");
        ParseUser user = signUp();
        // Kept before signing out, so the server can be asked about this token afterwards.
        String session = user.getSessionToken();
        FragmentActivity main = start(app);

        main.findViewById(R.id.profileImage).performClick();
        idle(Duration.ofSeconds(1));
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // Scrolling first brings the last row into view; after that, the last attached child is
        // that row.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle(Duration.ofMillis(100));
        // The last row: the account, which signs out after the app asks to be sure.
        list.getChildAt(list.getChildCount() - 1).performClick();
        idle(Duration.ofMillis(100));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);

        assertEquals(OnBoardingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(ParseUser.getCurrentUser());
        // Asks the Parse REST endpoint for the current user with the old token; once the session
        // has ended, the server answers 400.
        HttpURLConnection me = (HttpURLConnection) new URL(app.getString(R.string.server_parse_url) + "users/me").openConnection();
        me.setRequestProperty("X-Parse-Application-Id", app.getString(R.string.server_parse_app_id));
        me.setRequestProperty("X-Parse-Session-Token", session);
        assertEquals(400, me.getResponseCode());
        // Signing out uploaded the databases first, then emptied them on the device.
        assertTrue(exists("babyplus-backup2/" + user.getObjectId() + "/hpbaby_v2.0.sqlite.gz"));
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(app.getFilesDir(), "database/hpbaby_v2.0.sqlite").getPath(),
                null, SQLiteDatabase.OPEN_READONLY); Cursor baby = db.rawQuery("SELECT name FROM babyprofile", null)) {
            // The database file is still there, but its babyprofile table has no rows.
            assertEquals(0, baby.getCount());
        }
    }

    @Test
    public void backUpNowWithNothingChangedUploadsNothing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppStartTest.storeBaby(app, "Mia");
        ParseUser user = signUp();
        FragmentActivity main = start(app);

        ManualBackupPresenter backup = new ManualBackupPresenter(main);
        BabyPlusApp.getInstance().getActivityComponent().inject(backup);
        backup.startBackup();
        // A fixed second of looper time instead of waitFor: the state is read only once, after it.
        idle(Duration.ofSeconds(1));

        assertEquals(ManualBackupState.NO_DATA_TO_BACKUP, backup.getBackupState().getValue());
        assertFalse(exists("babyplus-backup2/" + user.getObjectId() + "/hpbaby_v2.0.sqlite.gz"));
    }

    @Test
    public void aBackupOfWeeksAgoIsNotShownAsJustNow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppStartTest.storeBaby(app, "Mia");
        // No user is signed in here; only the locally stored last-sync time feeds the formatted
        // text.
        FragmentActivity main = start(app);

        ManualBackupPresenter backup = new ManualBackupPresenter(main);
        BabyPlusApp.getInstance().getActivityComponent().inject(backup);
        // The last backup was 26 days ago.
        backup.getS3SyncHelper().setLastSyncTime(System.currentTimeMillis() - Duration.ofDays(26).toMillis(), FileType.UserDB);

        // Formats the time stored above. The text is also the assertion's message, so a failure
        // shows what was produced.
        String text = backup.mFormatLastBackupTime(main);
        assertFalse(text, text.contains(app.getString(R.string.just_now)));
    }

    @Test
    public void signingInWithNoBackupOnTheServerGoesOnToTheProfileScreens() throws Exception {
        ParseUser user = signUp();
        // Logs out only on this device, so the sign-in below goes through the onboarding form, and
        // no backup was ever uploaded for this user.
        ParseUser.logOut();

        FragmentActivity onboarding = signIn(user.getEmail());
        // With nothing to restore, onboarding moves on to its user screen instead of starting the
        // main activity.
        waitFor(() -> "OnboardingUserFragment".equals(onboardingScreen(onboarding)));

        assertEquals(user.getObjectId(), ParseUser.getCurrentUser().getObjectId());
    }

    /**
     * The first device: the user's baby (the database marked as another account's when owner is
     * given), backed up as the app's backups are made. Then this device is a fresh install, signed out.
     */
    static ParseUser backedUpOnAnotherDevice(Application app, String owner) throws Exception {
        // Stored before signing up, so the uploaded database carries Ada.
        AppStartTest.storeBaby(app, "Ada");
        if (owner != null) {
            try (SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(app.getFilesDir(), "database/hpbaby_v2.0.sqlite").getPath(),
                    null, SQLiteDatabase.OPEN_READWRITE)) {
                // Writes owner into the theme column of every profile row;
                // aBackupOfAnotherAccountIsNotRestored expects a database marked this way to be
                // refused.
                db.execSQL("UPDATE profile SET theme = ?", new Object[]{owner});
            }
        }
        ParseUser user = signUp();
        BackupGraph graph = new BackupGraph();
        InjectionHelper.inject(graph);
        // Uploads through the same task the app uses rather than the presenter, so no activity is
        // needed.
        graph.parseTasks.uploadDatabases(new ParseTasks.RefreshUserRequest(AwsEvent.EventType.UPLOAD, null, true, null), user);
        String key = "babyplus-backup2/" + user.getObjectId() + "/";
        // Both objects must be on the server before the local copies are deleted.
        waitFor(() -> exists(key + "hpbaby_v2.0.sqlite.gz") && exists(key + "BPlus.dp_management.sqlite.gz"));
        ParseUser.logOut();
        File database = new File(app.getFilesDir(), "database");
        // Each file in the database directory must be deleted; a failed delete stops the test here
        // instead of leaving old data for the restore.
        for (File file : database.listFiles()) {
            assertTrue(file.delete());
        }
        // The app opens its databases afresh, as after a file swap (in this JVM they were open).
        graph.databaseManager.clearDatabase();
        // Reopens the management database in this install's files, as the @Before step does.
        AppStartTest.reopenManagementDatabase(app);
        return user;
    }

    @Test
    public void aBackupOfAnotherAccountIsNotRestored() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The profile is marked with another owner before the backup is made.
        ParseUser user = backedUpOnAnotherDevice(app, "someoneElse0");

        signIn(user.getEmail());
        // The app says the data could not be restored and signs the user out again.
        waitFor(() -> app.getString(R.string.database_restore_failed_msg).equals(dialogMessage()));
        waitFor(() -> ParseUser.getCurrentUser() == null);
        // No activity may have started, so the user is left on onboarding.
        assertNull(shadowOf(app).getNextStartedActivity());
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(app.getFilesDir(), "database/hpbaby_v2.0.sqlite").getPath(),
                null, SQLiteDatabase.OPEN_READONLY); Cursor baby = db.rawQuery("SELECT name FROM babyprofile", null)) {
            // The refused restore leaves the local baby table empty.
            assertEquals(0, baby.getCount());
        }
    }

    /** Opens the app's onboarding on this install and signs in through its sign-in form. */
    static FragmentActivity signIn(String email) throws Exception {
        // A new onboarding activity on each call; the fragment it shows first is the join form.
        FragmentActivity onboarding = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        idle(Duration.ofMillis(100));
        OnBoardingBinding form = ((OnBoardingBaseFragment) onboarding.getSupportFragmentManager()
                .findFragmentById(R.id.onboarding_container)).getBinding();
        // From the join form to the sign-in form, as its link to the other flow does.
        form.skipView.performClick();
        idle(Duration.ofMillis(100));
        // The click replaced the fragment, so its binding is fetched again before the fields are
        // filled.
        form = ((OnBoardingBaseFragment) onboarding.getSupportFragmentManager()
                .findFragmentById(R.id.onboarding_container)).getBinding();
        form.actionView.editText.setText(email);
        // The same password signUp gives every user.
        form.passwordLayout.getEditText().setText("Secret-123");
        form.signUpView.performClick();
        // Returns right after the submit click; callers wait for the outcome themselves.
        return onboarding;
    }

    /**
     * Message text of the newest dialog, or null when there is no dialog or it has no standard
     * message view, so it can be polled inside waitFor without throwing.
     */
    static String dialogMessage() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** The app's services, as the graph gives them to its screens. */
    static class BackupGraph {
        /**
         * Null until InjectionHelper.inject(graph) fills it; read only after that call.
         */
        public ParseTasks parseTasks;
        public BabyDataRepository databaseManager;
    }

    /**
     * A HEAD request, so no body is fetched. Only status 200 counts as present, and any I/O
     * failure, including an unreachable server, reads as absent so waitFor keeps polling.
     */
    static boolean exists(String key) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(S3 + key).openConnection();
            connection.setRequestMethod("HEAD");
            return connection.getResponseCode() == 200;
        } catch (IOException e) {
            return false;
        }
    }

    /** A user joined with cloud-backup consent, signed in on this device. */
    static ParseUser signUp() throws Exception {
        ParseUser user = AccountServerTest.newUser("backup", "Secret-123");
        String email = user.getEmail();
        // Set before signUp so the consent is stored with the new account.
        user.put("optInBBDB", true);
        user.signUp();
        // The user confirms their e-mail with the link the server mailed (build/services.sh keeps mails in a file).
        Pattern link = Pattern.compile("http://127\\.0\\.0\\.1:1337/parse/apps/babyplus/verify_email\\?[^\"]*"
                + Pattern.quote(URLEncoder.encode(email, "UTF-8")));
        // The link is matched by its verify path and the URL-encoded address, so mails for other
        // users in the same log are passed over.
        Matcher found = null;
        // Up to 100 tries, 50 ms apart, about 5 s in all; the log is reread each time, and find()
        // in the condition ends the loop at the first match, leaving it in found for group().
        for (int i = 0; i < 100 && (found == null || !found.find()); i++) {
            Thread.sleep(50);
            found = link.matcher(new String(Files.readAllBytes(MAIL_LOG.toPath()), StandardCharsets.UTF_8));
        }
        HttpURLConnection confirm = (HttpURLConnection) new URL(found.group()).openConnection();
        // Redirects are not followed; any status below 400, a redirect included, counts as
        // confirmed.
        confirm.setInstanceFollowRedirects(false);
        assertTrue(confirm.getResponseCode() < 400);
        // Fetched again so emailVerified reflects the server after the confirmation.
        user.fetch();
        assertTrue(user.getBoolean("emailVerified"));
        return user;
    }

    /** The object the S3 server holds, unpacked into a file. */
    static File download(String key, Application app) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(S3 + key).openConnection();
        // The key is the assertion message, so a failure names the missing object.
        assertEquals(key, 200, connection.getResponseCode());
        // The same cache file on every call; a later download replaces the earlier one.
        File file = new File(app.getCacheDir(), "downloaded.sqlite");
        // Objects are stored gzipped, so the stream is unpacked while it is copied.
        try (InputStream in = new GZIPInputStream(connection.getInputStream())) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
    }

    static FragmentActivity start(Application app) throws Exception {
        // The main activity is loaded by name and started with an explicit component.
        Class<? extends Activity> type = Class.forName(MAIN).asSubclass(Activity.class);
        FragmentActivity main = (FragmentActivity) Robolectric.buildActivity(type,
                new Intent().setComponent(new ComponentName(app, MAIN))).setup().get();
        // 20 rounds of a 50 ms sleep and 200 ms of looper time, about 1 s real and 4 s of looper
        // time, for the screen's startup work.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            idle(Duration.ofMillis(200));
        }
        return main;
    }

    /** Runs the main looper while the servers answer on the app's background threads. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 300 rounds of a 50 ms sleep and 100 ms of looper time, so about 15 s of real
        // waiting; the loop ends early once done is true.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle(Duration.ofMillis(100));
        }
        // Checks once more after the loop, so a condition met on the last round still passes;
        // otherwise it fails with "timed out".
        assertTrue("timed out", done.getAsBoolean());
    }
}
