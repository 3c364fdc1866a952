/*
 * Runs S3 sync against an HTTP server inside the test, bound to a free loopback port. The server
 * keeps each PUT body in maps keyed by request path and serves it back with ETag, Last-Modified
 * and version headers. startServer builds an S3ClientProvider that points anonymous path-style
 * clients at this server, and a helper whose listener queues every SyncResult. The restore test
 * replaces that helper with one wired to AwsTasks and an EventHandler on an RxEventBus: it sends
 * requests on channel 2 and reads replies on channel 1. await and awaitEvent pump the main looper
 * between 50 ms polls, up to 200 rounds.
 */
package com.philips.synccomponent;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.amazonaws.auth.AnonymousAWSCredentials;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.hp.babyplus.events.AwsEvent;
import com.hp.babyplus.events.DBConfig;
import com.hp.babyplus.utils.FileTasks;
import com.hp.babyplus.utils.ImageTasks;
import com.hp.dpanalytics.DPAnalytics;
import com.philips.dbcomponent.MgmtDatabaseManager;
import com.philips.dbcomponent.DatabaseArchive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import io.reactivex.schedulers.Schedulers;

import unnamed.AppInterface;
import unnamed.AppPreferences;
import unnamed.AwsTasks;
import unnamed.EventHandler;
import unnamed.RxEventBus;
import unnamed.RxEventing;
import unnamed.S3ClientProvider;
import unnamed.SyncListener;
import unnamed.SyncResult;
import unnamed.SyncTask;

/**
 * Cloud backup and restore: an upload event for the gzipped user database sends it to an S3
 * server (a small one inside the test, as the app's client talks to the configured one) and a
 * download event for the same user on a device with no sync history brings it back, each
 * reported as an AwsEvent; the uploading device skips its own version; a user with no backup gets
 * DATABASE_NOT_FOUND.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class S3SyncHelperTest {

    /** Parse keeps its controllers in statics; the next test's app start registers them afresh. */
    @org.junit.After
    public void resetParseControllers() throws Exception {
        com.hp.babyplus.AppStartTest.resetParse();
    }

    /**
     * Both maps are keyed by URI path, "/bucket/key" under path-style access. They are concurrent
     * because the server's dispatcher thread writes them while the test thread reads them.
     */
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final Map<String, Long> modified = new ConcurrentHashMap<>();
    /**
     * Filled by the listener on whichever thread reports; await drains it.
     */
    private final BlockingQueue<SyncResult> results = new LinkedBlockingQueue<>();
    private HttpServer server;
    private S3ClientProvider clients;
    private S3SyncHelper helper;
    private Application app;

    @Before
    public void startServer() throws IOException {
        app = RuntimeEnvironment.getApplication();
        // Port 0 lets the system choose a free port, and a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.start();
        String endpoint = "http://127.0.0.1:" + server.getAddress().getPort();
        // The app's client as S3ClientFactory makes it for the S3 server setting, at this server's port.
        clients = () -> {
            AmazonS3Client client = new AmazonS3Client(new AnonymousAWSCredentials(), Region.getRegion(Regions.US_EAST_1));
            client.setEndpoint(endpoint);
            client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
            return client;
        };
        helper = new S3SyncHelper(new WeakReference<>(app), clients, new SyncListener() {
            @Override
            public void onSyncResult(SyncResult result) {
                results.add(result);
            }

            @Override
            public void onError(Exception e, String message) {
            }
        });
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** PUT stores an object, GET serves it with S3's headers, or NoSuchKey. */
    private void serve(HttpExchange exchange) throws IOException {
        // getPath leaves out the query string, so query parameters on a request do not change
        // which object is addressed.
        String path = exchange.getRequestURI().getPath();
        try (InputStream body = exchange.getRequestBody()) {
            // Every method other than PUT, GET included, is treated as a read.
            if (exchange.getRequestMethod().equals("PUT")) {
                byte[] bytes = body.readAllBytes();
                objects.put(path, bytes);
                // Times are truncated to whole seconds because HTTP dates carry no milliseconds,
                // so Last-Modified and the version id agree. For example, 1_700_000_000_123 is
                // stored as 1_700_000_000_000.
                modified.put(path, System.currentTimeMillis() / 1000 * 1000);
                // The ETag is the quoted hex MD5 of the body, the form S3 returns for a
                // single-part upload.
                exchange.getResponseHeaders().add("ETag", "\"" + md5(bytes) + "\"");
                // A length of -1 sends the response with no body.
                exchange.sendResponseHeaders(200, -1);
            } else if (objects.containsKey(path)) {
                byte[] bytes = objects.get(path);
                // A new formatter is made for each request because SimpleDateFormat is not
                // thread-safe. Locale.US keeps the day and month names in English, as HTTP dates
                // require.
                SimpleDateFormat http = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                http.setTimeZone(TimeZone.getTimeZone("GMT"));
                exchange.getResponseHeaders().add("ETag", "\"" + md5(bytes) + "\"");
                exchange.getResponseHeaders().add("Last-Modified", http.format(new Date(modified.get(path))));
                // The version id comes from the stored time: 1_700_000_000_000 gives
                // "v1700000000000". Two uploads of the same path within one second therefore share
                // a version id.
                exchange.getResponseHeaders().add("x-amz-version-id", "v" + modified.get(path));
                exchange.getResponseHeaders().add("Content-Type", "application/octet-stream");
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            } else {
                // The 404 with an S3 XML error body whose code is NoSuchKey is what the client
                // sees for an absent object. The missing-backup test expects it to surface as
                // DATABASE_NOT_FOUND.
                byte[] error = "<Error><Code>NoSuchKey</Code><Message>The specified key does not exist.</Message></Error>"
                        .getBytes();
                exchange.getResponseHeaders().add("Content-Type", "application/xml");
                exchange.sendResponseHeaders(404, error.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(error);
                }
            }
        } catch (Exception e) {
            // Any failure while handling, including the MD5 lookup, is answered with a 500 and no
            // body.
            exchange.sendResponseHeaders(500, -1);
        }
        // Closing the exchange finishes the response and frees the connection.
        exchange.close();
    }

    private static String md5(byte[] bytes) throws Exception {
        StringBuilder hex = new StringBuilder();
        // Each digest byte becomes two lowercase hex digits, so -1 gives "ff" and 10 gives "0a",
        // which makes 32 characters for MD5's 16 bytes.
        for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /** Waits for the given state, letting the transfer library report on the main thread. */
    private SyncResult await(SyncState state) throws InterruptedException {
        // 200 rounds of up to 50 ms give roughly ten seconds before the wait gives up.
        for (int i = 0; i < 200; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            SyncResult result = results.poll(50, TimeUnit.MILLISECONDS);
            // Results in any other non-error state, such as progress, are skipped and the wait
            // goes on.
            if (result != null && result.getState() == state) {
                return result;
            }
            // An error state ends the wait at once, with the helper's message in the assertion.
            if (result != null && (result.getState() == SyncState.ERROR_UPLOADING
                    || result.getState() == SyncState.ERROR_DOWNLOADING || result.getState() == SyncState.ERROR)) {
                throw new AssertionError(state + " expected, got " + result.getState() + " " + result.getMessage());
            }
        }
        throw new AssertionError("no " + state);
    }

    /** Waits for the AwsEvent of the given type that AwsTasks posts on channel 1. */
    private AwsEvent awaitEvent(BlockingQueue<AwsEvent> events, AwsEvent.EventType type) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            AwsEvent event = events.poll(50, TimeUnit.MILLISECONDS);
            // Events of other types are taken off the queue and discarded.
            if (event != null && event.getEventType() == type) {
                return event;
            }
        }
        throw new AssertionError("no " + type);
    }

    @Test
    public void backedUpDatabaseIsRestoredForTheSameUser() throws Exception {
        AppInterface reporter = new AppInterface() {
            @Override
            public void reportException(Exception e) {
                // Any exception that FileTasks reports fails the test instead of being logged.
                throw new AssertionError(e);
            }

            @Override
            public void reportMessage(String message) {
            }
        };
        // The app starts analytics on the main thread (its first events are logged there); AwsTasks
        // then logs each transfer result from the transfer threads.
        DPAnalytics.getInstance().getSessionManager().logEvent("Performance", "Requested", "Type", "Remote Config");
        FileTasks fileTasks = new FileTasks(app, reporter);
        AppPreferences preferences = new AppPreferences(app);
        RxEventing bus = new RxEventBus();
        AwsTasks awsTasks = new AwsTasks(app, bus, fileTasks, MgmtDatabaseManager.Companion.getInstance(), preferences);
        // With AwsTasks as the listener, sync results become AwsEvents on the bus instead of
        // entries in the results queue.
        helper = new S3SyncHelper(new WeakReference<>(app), clients, awsTasks);
        // The EventHandler subscribes to the bus and turns UPLOAD and DOWNLOAD requests into
        // helper calls.
        new EventHandler(new ImageTasks(app), helper, preferences, MgmtDatabaseManager.Companion.getInstance(), fileTasks, awsTasks)
                .start(bus);
        BlockingQueue<AwsEvent> events = new LinkedBlockingQueue<>();
        // The trampoline scheduler runs the subscriber on the posting thread, so each event is
        // queued as soon as it is posted.
        bus.subscribe(1, this, Schedulers.trampoline(), event -> events.add((AwsEvent) event));

        String folder = "database";
        String name = "hpbaby_v2.0.sqlite";
        // The database is written at the path FileTasks uses for the user database, so
        // compressUserDB picks it up.
        File db = new File(fileTasks.getUserDbPath());
        db.getParentFile().mkdirs();
        // Closing the database before compressing makes sure the file on disk is complete.
        try (SQLiteDatabase sql = SQLiteDatabase.openOrCreateDatabase(db, null)) {
            sql.execSQL("CREATE TABLE babyprofile (pid INTEGER PRIMARY KEY, name TEXT)");
            sql.execSQL("INSERT INTO babyprofile (pid, name) VALUES (1, ?)", new Object[]{"Ada"});
        }
        File archive = fileTasks.compressUserDB();
        byte[] uploaded = Files.readAllBytes(archive.toPath());

        // As ParseTasks.uploadDatabases posts it.
        bus.post(2, new AwsEvent(AwsEvent.EventType.UPLOAD, "user1", DBConfig.Bucket2DB2, archive));
        assertEquals(DBConfig.Bucket2DB2, awaitEvent(events, AwsEvent.EventType.UPLOAD_COMPLETED).getDbConfig());
        // The object key combines the bucket from DBConfig.Bucket2DB2, the user id and the archive
        // file name, and the server copy must match the local archive byte for byte.
        assertArrayEquals(uploaded, objects.get("/babyplus-backup2/user1/hpbaby_v2.0.sqlite.gz"));

        // A new device (or a reinstall) has no sync history and no local database.
        helper.clearPreferences();
        // Because && short-circuits, the archive is deleted only after the database file was, and
        // both deletions must succeed.
        assertTrue(db.delete() && archive.delete());
        // As ApplicationUtils.downloadUserDb posts it.
        bus.post(2, new AwsEvent(AwsEvent.EventType.DOWNLOAD, "user1", DBConfig.Bucket2DB2,
                new File(fileTasks.getDbFilePath(AwsEvent.EventType.DOWNLOAD))));
        awaitEvent(events, AwsEvent.EventType.DOWNLOAD_COMPLETED);

        // restoreDatabase unpacks the downloaded archive into the database folder and file name;
        // the error handler given here ignores errors and returns null.
        assertTrue(DatabaseArchive.Companion.restoreDatabase(app, folder, name, e -> null));
        // Reading the row back read-only shows the restored file holds the data written before
        // upload.
        try (SQLiteDatabase sql = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = sql.rawQuery("SELECT name FROM babyprofile WHERE pid = 1", null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("Ada", cursor.getString(0));
        }
    }

    @Test
    public void aBackupIsNotDownloadedAgainOnTheDeviceThatMadeItAndAMissingOneIsReported() throws Exception {
        // Three arbitrary bytes are enough, because the archive's content is never inspected.
        File archive = new File(app.getFilesDir(), "backup.gz");
        Files.write(archive.toPath(), new byte[]{1, 2, 3});
        DBConfig config = DBConfig.TestBucketMgmtDB;
        SyncTask task = new SyncTask(config.getAWSKey("user2"), FileType.MgmtDB, config.getBucketName(), archive);

        helper.upload(task);
        await(SyncState.UPLOAD_COMPLETED);
        // The remote version is the one this device uploaded: reported done, nothing transferred.
        assertTrue(archive.delete());
        // Deleting the local archive first means its absence afterwards proves the download wrote
        // nothing.
        helper.download(task);
        await(SyncState.DOWNLOAD_COMPLETED);
        assertFalse(archive.exists());

        // The key for "nobody" was never uploaded, so the server answers NoSuchKey.
        SyncTask missing = new SyncTask(config.getAWSKey("nobody"), FileType.MgmtDB, config.getBucketName(),
                new File(app.getFilesDir(), "none.gz"));
        helper.download(missing);
        await(SyncState.DATABASE_NOT_FOUND);
        // No file is created for a backup that does not exist.
        assertFalse(new File(app.getFilesDir(), "none.gz").exists());
    }
}
