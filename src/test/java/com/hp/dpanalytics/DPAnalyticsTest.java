/*
 * Runs the analytics singleton under Robolectric and checks its results from outside, because
 * events and state reach disk on a background writer. Each test first calls configure, which turns
 * uploads on and routes every error report into a list. It then logs events, state or config and
 * polls until the expected row appears, using awaitRow on the read-only StateV2.db, or until the
 * expected file appears in the working folder. The upload tests flush a session and watch its
 * exported .a1 file: it stays queued when no endpoint is set, and it is removed after a local HTTP
 * server accepts the PUT.
 */
package com.hp.dpanalytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;

import com.hp.babyplus.AppStartTest;
import com.hp.babyplus.analytics.AnalyticsStateVariables;
import com.hp.babyplus.baby20.onboarding.AccountServerTest;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.TokenRequest;
import net.openid.appauth.TokenResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import unnamed.AppPreferences;
import unnamed.AuthStateManager;
import unnamed.CrashReporter;
import unnamed.SdkSettings;
import unnamed.UdiPreferences;

/**
 * The app's analytics: events and state batched into StateV2.db by the writer thread, dynamic
 * config errors sent as events, closed sessions uploaded to the configured S3 server, or kept
 * queued when none is set.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DPAnalyticsTest {
    /**
     * Holds the toString of every reported exception and every reported message, in order, so a
     * test can assert the exact text the library reported; JUnit creates a new test instance per
     * test, so the list starts empty each time.
     */
    private final List<String> reported = new ArrayList<>();

    /**
     * Leaves the endpoint null, which makes the uploader setup report a missing endpoint and
     * leaves sessions queued.
     */
    private DPAnalytics configure() {
        return configure(null);
    }

    /**
     * Sets the upload flag in both the current and the initial options, a fixed region, the bucket
     * key and the given endpoint, then applies them to the shared instance and returns it; the
     * bucket key "analytics" reappears as the first path segment of the asserted PUT.
     */
    private DPAnalytics configure(String endpoint) {
        Application app = RuntimeEnvironment.getApplication();
        SdkSettings settings = new SdkSettings();
        settings.context = app;
        settings.options = DPAnalytics.FLAG_UPLOAD;
        settings.initialOptions = DPAnalytics.FLAG_UPLOAD;
        settings.region = "us-east-1";
        settings.endpoint = endpoint;
        settings.bucketKey = "analytics";
        settings.errorReporter = new CrashReporter() {
            @Override
            public void reportException(Exception e) {
                reported.add(e.toString());
            }

            @Override
            public void reportMessage(String message) {
                reported.add(message);
            }
        };
        DPAnalytics analytics = DPAnalytics.getInstance();
        analytics.configure(settings);
        return analytics;
    }

    /**
     * Tests look for StateV2.db and the exported .a1 session files in this fixed folder under the
     * app's files directory.
     */
    private File workingFolder() {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "mDOtihAZ5G");
    }

    /** Polls the store until the query returns a row, and gives that row's columns. */
    private List<String> awaitRow(String sql, String... args) throws InterruptedException {
        // Tries up to 100 times, 50 ms apart, for about 5 seconds in all, and opens the database
        // again on each try so it sees the writer's latest commit; it returns the first row's
        // columns read as strings, in the order of the query's columns.
        String path = new File(workingFolder(), "StateV2.db").getPath();
        for (int i = 0; i < 100; i++) {
            try (SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
                 Cursor cursor = db.rawQuery(sql, args)) {
                if (cursor.moveToFirst()) {
                    List<String> row = new ArrayList<>();
                    for (int c = 0; c < cursor.getColumnCount(); c++) {
                        row.add(cursor.getString(c));
                    }
                    // Only the first matching row is returned; any further matches are ignored.
                    return row;
                }
            } catch (RuntimeException busyOrMissing) {
                // The writer has not created or released the store yet.
            }
            Thread.sleep(50);
        }
        // Reached only after all 100 tries find no row; the message names the query.
        throw new AssertionError("no row for " + sql);
    }

    @Test
    public void eventsAndStatesAreStoredByTheWriter() throws Exception {
        DPAnalytics analytics = configure();

        // The arguments after category and action form a name/value pair, which is expected to
        // land in param1Name and param1Value.
        analytics.getSessionManager().logEvent("Performance", "Requested", "Type", "Remote Config");
        analytics.setString("Profile", "Babies", "2");

        // getString reads the integer session id as text, so session 0, the first session in a
        // fresh store, compares as "0".
        assertEquals(List.of("0", "Type", "Remote Config"), awaitRow(
                "SELECT dataSessionID, param1Name, param1Value FROM Events WHERE category = ? AND action = ?",
                "Performance", "Requested"));
        assertEquals(List.of("2"), awaitRow(
                "SELECT state FROM StateVariables WHERE stateGroup = ? AND name = ?", "Profile", "Babies"));
    }

    @Test
    public void theLoginStateSendsTheSignedInUsersUdiSubjectAsItsUuid() throws Exception {
        // The local Parse services must be started before initParse points Parse at them;
        // resetParse in the finally block undoes this even when an assertion fails.
        AccountServerTest.startServices();
        configure();
        Application app = RuntimeEnvironment.getApplication();
        AccountServerTest.initParse();
        try {
            AccountServerTest.newUser("analytics", "Secret-123").signUp();
            // Hand-builds the payload part of an ID token: base64url without padding, carrying the
            // sub claim that is expected back as the UUID.
            String claims = Base64.getUrlEncoder().withoutPadding().encodeToString(
                    "{\"sub\":\"udi-subject-1\",\"email\":\"mia@example.com\"}".getBytes(StandardCharsets.UTF_8));
            // AppAuth's TokenResponse builder requires a request; its loopback endpoints, client
            // id and refresh token only satisfy that requirement.
            TokenRequest request = new TokenRequest.Builder(new AuthorizationServiceConfiguration(
                    Uri.parse("http://127.0.0.1/authorize"), Uri.parse("http://127.0.0.1/token")), "app")
                    .setRefreshToken("refresh").build();
            AuthState signedIn = new AuthState();
            // Joins a fixed header segment, the payload and a placeholder signature into the three
            // dot-separated JWT parts; a null exception makes update record this as a successful
            // response.
            signedIn.update(new TokenResponse.Builder(request).setIdToken("eyJhbGciOiJub25lIn0." + claims + ".sig").build(), null);
            AuthStateManager.getInstance(new UdiPreferences(new AppPreferences(app))).setAuthState(signedIn);

            AnalyticsStateVariables.Companion.sendLoginState(app);

            // The sub claim is expected as the user group's UUID state.
            assertEquals(List.of("udi-subject-1"), awaitRow(
                    "SELECT state FROM StateVariables WHERE stateGroup = ? AND name = ?", "user", "philips_udi_uuid"));
        } finally {
            AppStartTest.resetParse();
        }
    }

    @Test
    public void aDynamicConfigThatIsNoJsonIsSentAsAnErrorEvent() throws Exception {
        DPAnalytics analytics = configure();

        // The JSON is cut off after the key, with no value and no closing brace; the error is
        // expected as an Analytics/Error event with the reason in the third parameter's value, not
        // as a thrown exception.
        analytics.setDynamicConfig("{\"EventPriorities\": ");

        assertEquals(List.of("Dynamic config is not valid JSON"), awaitRow(
                "SELECT param3Value FROM Events WHERE category = ? AND action = ?", "Analytics", "Error"));
    }

    @Test
    public void withoutAnUploadServerClosedSessionsStayQueued() throws Exception {
        DPAnalytics analytics = configure();
        analytics.getSessionManager().logEvent("Popup", "Shown", "Type", "Survey");
        // Waits until the event is stored, so the session being flushed is not empty.
        awaitRow("SELECT id FROM Events WHERE category = ?", "Popup");

        analytics.flush();

        File queued = null;
        // Polls up to 100 times, 50 ms apart; if several .a1 files exist, the first one listed is
        // taken.
        for (int i = 0; i < 100 && queued == null; i++) {
            File[] files = workingFolder().listFiles((dir, name) -> name.endsWith(".a1"));
            queued = files != null && files.length > 0 ? files[0] : null;
            Thread.sleep(50);
        }
        assertTrue("no session file was exported", queued != null);
        // On failure, prints every report so the actual text can be compared with the expected
        // one.
        assertTrue(reported.toString(), reported.contains(
                "Could not setup analytics uploader:java.lang.IllegalStateException: No upload endpoint configured"));
        // Allows 300 ms more for any upload attempt; with no endpoint the file must still be in
        // the queue afterwards.
        Thread.sleep(300);
        assertTrue("the session file left the queue", queued.exists());
    }

    @Test
    public void closedSessionsAreUploadedToTheConfiguredServer() throws Exception {
        // The server's handler thread adds to this list while the test thread reads it, hence the
        // copy-on-write list.
        List<String> stored = new CopyOnWriteArrayList<>();
        // Port 0 lets the OS pick a free port, which is read back through getAddress when building
        // the endpoint.
        HttpServer s3 = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        s3.createContext("/", exchange -> {
            try (InputStream body = exchange.getRequestBody()) {
                // Answers with the MD5 of the whole body as a quoted hex ETag, the form S3 returns
                // for a single-part PUT.
                byte[] md5 = MessageDigest.getInstance("MD5").digest(body.readAllBytes());
                StringBuilder etag = new StringBuilder();
                for (byte b : md5) {
                    // Formats each digest byte as two lowercase hex digits, so a byte of value 10
                    // becomes "0a" and the 16-byte digest becomes 32 characters.
                    etag.append(String.format("%02x", b));
                }
                stored.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
                exchange.getResponseHeaders().add("ETag", "\"" + etag + "\"");
                // A length of -1 sends the headers with no response body.
                exchange.sendResponseHeaders(200, -1);
            } catch (Exception e) {
                // A failed request is not recorded, so the assertion on stored then fails.
                exchange.sendResponseHeaders(500, -1);
            }
            exchange.close();
        });
        s3.start();
        try {
            DPAnalytics analytics = configure("http://127.0.0.1:" + s3.getAddress().getPort());
            analytics.getSessionManager().logEvent("Popup", "Shown", "Type", "Survey");
            awaitRow("SELECT id FROM Events WHERE category = ?", "Popup");

            analytics.flush();

            String uuid = analytics.getUuid();
            // The name of the first session file: the uuid, "_1", and the .a1 extension.
            String file = uuid + "_1.a1";
            // Loops up to 200 times, 50 ms apart, until the server has recorded a request and the
            // local file is gone.
            for (int i = 0; i < 200 && (stored.isEmpty() || new File(workingFolder(), file).exists()); i++) {
                // The transfer library reports its progress on the main thread.
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            // Exactly one PUT is expected, keyed as bucket key, then the first three characters of
            // the uuid, then the uuid, then the file name; a uuid starting "abc" gives
            // /analytics/abc/<uuid>/<uuid>_1.a1.
            assertEquals(List.of("PUT /analytics/" + uuid.substring(0, 3) + "/" + uuid + "/" + file), stored);
            assertTrue("the uploaded file is still queued", !new File(workingFolder(), file).exists());
        } finally {
            // stop(0) shuts the server down without waiting; it sits in finally so the port is
            // freed even when an assertion fails.
            s3.stop(0);
        }
    }
}
