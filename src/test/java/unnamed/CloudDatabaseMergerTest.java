/*
 * Checks the merge of a downloaded user database into the local one, using real database files
 * under Robolectric. Each test saves babies through the repository and makes the cloud file with
 * cloudCopy, which copies the local file; the test may then change the copy's rows and device
 * timestamps directly. It then runs a CloudDatabaseMerger over the two files and reads the result
 * back from the cloud file, so the merged copy is the one the assertions see. open must run first
 * so the helpers and the merger share the fixture's client, files and preferences.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.hp.babyplus.utils.FileTasks;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Merging a downloaded (cloud) user database with the local one: the copy changed last by any
 * device becomes primary and gains the other copy's rows whose keys it lacks; a device that never
 * wrote locally takes the cloud copy as it is.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CloudDatabaseMergerTest {
    /**
     * All taken from one fixture in open, so the repository, the helpers and the merger work on
     * the same local database and files.
     */
    private DatabaseClient client;
    private FileTasks fileTasks;
    private AppPreferences preferences;
    private BabyDataRepository repository;
    private Context context;

    @Before
    public void open() {
        context = RuntimeEnvironment.getApplication();
        UserDatabaseFixture database = new UserDatabaseFixture(context);
        fileTasks = database.fileTasks;
        client = database.client;
        preferences = database.preferences;
        repository = database.repository;
        // The timestamp rows the first test writes name this id as the current device.
        preferences.setDeviceId("device-a");
    }

    private BabyProfile baby(String name) {
        BabyProfile baby = new BabyProfile();
        baby.setName(name);
        baby.setGender("girl");
        baby.setBirthdate(1_700_000_000_000L);
        return baby;
    }

    /**
     * Writes this device's last-update time, in seconds, into the local database's timestamp
     * table, replacing any row it conflicts with; the cloud copy holds its own times in the same
     * table.
     */
    private void setLocalTimestamp(String device, double seconds) {
        client.getDatabase().getOpenHelper().getWritableDatabase().execSQL(
                "INSERT OR REPLACE INTO db_device_lastupdated (device_id, last_updated) VALUES (?, ?)",
                new Object[]{device, seconds});
    }

    /** The local database as downloaded from the cloud: a copy of the current file, then changed. */
    private SQLiteDatabase cloudCopy() throws Exception {
        // The local database is closed before its file is copied, so the copy holds its writes,
        // and it is reset afterwards, before the repository writes to it again.
        client.getDatabase().close();
        File cloud = new File(fileTasks.getUncompressedDbPath());
        cloud.getParentFile().mkdirs();
        Files.copy(new File(fileTasks.getUserDbPath()).toPath(), cloud.toPath(), StandardCopyOption.REPLACE_EXISTING);
        client.resetDatabase();
        // The caller closes this handle, as both tests do, before the merger opens the same file.
        return SQLiteDatabase.openDatabase(cloud.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }

    private static List<String> babies(SQLiteDatabase db) {
        List<String> names = new ArrayList<>();
        // Each row becomes its key and name, ordered by key, for example "5 Bea", so one assertion
        // checks both the keys kept and the names.
        try (Cursor cursor = db.rawQuery("SELECT pid, name FROM babyprofile ORDER BY pid", null)) {
            while (cursor.moveToNext()) {
                names.add(cursor.getInt(0) + " " + cursor.getString(1));
            }
        }
        return names;
    }

    @Test
    public void theCopyChangedLastGainsTheOtherCopysMissingRows() throws Exception {
        repository.saveBaby(baby("Ada"));
        try (SQLiteDatabase cloud = cloudCopy()) {
            // Another device added Bea later; this device's last write there is older.
            cloud.execSQL("INSERT INTO babyprofile (pid, name, gender, birthdate) SELECT 5, 'Bea', gender, birthdate "
                    + "FROM babyprofile WHERE pid = 1");
            // Cloud times: this device 100, the other device 300. The local time set below is 200,
            // so the latest write of any device (300) is in the cloud copy, which becomes primary.
            cloud.execSQL("INSERT OR REPLACE INTO db_device_lastupdated VALUES ('device-a', 100)");
            cloud.execSQL("INSERT OR REPLACE INTO db_device_lastupdated VALUES ('device-b', 300)");
        }
        // Cai is saved locally after the copy was made and takes key 2, a key the cloud copy
        // lacks.
        repository.saveBaby(baby("Cai"));
        setLocalTimestamp("device-a", 200);

        CloudDatabaseMerger merger = new CloudDatabaseMerger(new CloudDatabaseHelper(context, fileTasks), repository);
        Pair<Boolean, Boolean> result = merger.performMerge();
        // The merger lets go of the cloud file before the test opens it to read the result.
        merger.releaseCloudDatabase();

        assertEquals(new Pair<>(true, true), result);
        try (SQLiteDatabase cloud = SQLiteDatabase.openDatabase(fileTasks.getUncompressedDbPath(), null, SQLiteDatabase.OPEN_READONLY)) {
            // The cloud copy keeps its Ada and Bea and gains the local Cai under key 2; Ada, key
            // 1, is already there and is not added a second time.
            assertEquals(List.of("1 Ada", "2 Cai", "5 Bea"), babies(cloud));
        }
    }

    @Test
    public void aDeviceThatNeverWroteTakesTheCloudCopyAsItIs() throws Exception {
        // The device id is cleared before anything is saved, and the cloud copy is then an
        // unchanged copy of the local file, closed at once.
        preferences.setDeviceId("");
        repository.saveBaby(baby("Ada"));
        cloudCopy().close();

        CloudDatabaseMerger merger = new CloudDatabaseMerger(new CloudDatabaseHelper(context, fileTasks), repository);

        // The expected result differs from the merge case above only in its first value.
        assertEquals(new Pair<>(false, true), merger.performMerge());
    }
}
