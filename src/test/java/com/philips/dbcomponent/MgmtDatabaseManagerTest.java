/*
 * Exercises the process-wide management database manager through one app's lifecycle. The manager
 * is initialized with an error handler that fails the test and helper functions that count save
 * notifications. Impressions are read back at once, while key values are written on a background
 * dispatcher, so awaitValue polls until each one lands. The day-count test rebinds the manager to
 * its own app, seeds yesterday's values, and clears and unbinds the manager afterwards so the next
 * test starts clean.
 */
package com.philips.dbcomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import java.io.File;
import java.util.function.Predicate;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AnalyticsEvent;
import unnamed.KeyValue;
import unnamed.MediaProgressModel;
import unnamed.MgmtDBHelperFunctions;

/** The management database: impressions, key values (day count, onboarding) and media progress. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MgmtDatabaseManagerTest {

    /**
     * Tries up to 500 times, 10 ms apart, for about 5 seconds; a missing key and a value the
     * predicate rejects both keep it waiting.
     */
    private static void awaitValue(MgmtDatabaseManager manager, String key, Predicate<String> wanted) throws InterruptedException {
        // Key values are written on a background dispatcher.
        for (int i = 0; i < 500; i++) {
            KeyValue stored = manager.getKeyValue(key);
            if (stored != null && wanted.test(stored.value)) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError(key + " never became the value wanted");
    }

    @Test
    public void impressionsKeyValuesAndMediaProgressAreStoredAndReadBack() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MgmtDatabaseManager manager = MgmtDatabaseManager.Companion.getInstance();
        // A one-element array lets the lambda below increment a count it could not reassign as a
        // local; it counts the save notifications.
        int[] changes = {0};
        manager.initialize(context, MgmtDatabaseManager.Application.Baby, e -> {
            throw new AssertionError(e);
        }, new MgmtDBHelperFunctions(showSave -> {
            changes[0]++;
            return Unit.INSTANCE;
        }, () -> true));
        // Initialization is expected to create the SQLite file under files/database before it
        // returns.
        assertTrue(new File(context.getFilesDir(), "database/BPlus.dp_management.sqlite").exists());

        manager.saveImpression(new AnalyticsEvent("Sleep tips", "today", "", 3));
        manager.saveImpression(new AnalyticsEvent("Bath", "today", "card-9", 1));
        assertEquals(2, manager.getImpressions().size());
        // An impression saved with an empty id is expected back with an id made from its first and
        // last arguments joined by an underscore, so "Sleep tips" and 3 give "Sleep tips_3".
        assertTrue(manager.getImpressions().contains(new AnalyticsEvent("Sleep tips", "today", "Sleep tips_3", 3)));
        // Each of the two saves is expected to call the save callback once.
        assertEquals(2, changes[0]);
        manager.clearImpressions();
        assertEquals(0, manager.getImpressions().size());

        assertNull(manager.getKeyValue("day_count"));
        // Before onboarding is marked, the completion time reads as 0.
        assertEquals(0, manager.getOnboardingCompletedAt());
        manager.markOnboardingCompleted();
        // Both values are written by their own background task, in either order.
        awaitValue(manager, "day_count", "1"::equals);
        awaitValue(manager, "onboarding_completed", value -> !value.isEmpty());
        assertTrue(manager.getOnboardingCompletedAt() > 0);

        manager.auxiliaryDao.insert(new MediaProgressModel(0.5, "mux-1", "cms-1", 2));
        // The DAO's get returns a general type, so a cast is needed; the record is looked up by
        // the "cms-1" key it was inserted with.
        MediaProgressModel progress = (MediaProgressModel) manager.auxiliaryDao.get("cms-1");
        assertEquals(0.5, progress.getProgress(), 0);
        assertEquals(2, progress.getWatchCount());
    }

    @Test
    public void dayCountAddsANewDayOnItsFirstRead() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MgmtDatabaseManager manager = MgmtDatabaseManager.Companion.getInstance();
        // The manager is process-wide: it is bound to this test's app, as the app's start does.
        manager.setDatabaseHelper(null);
        manager.initialize(context, MgmtDatabaseManager.Application.Baby, e -> {
            throw new AssertionError(e);
        }, new MgmtDBHelperFunctions(showSave -> Unit.INSTANCE, () -> true));
        manager.reopenDatabase(context);
        // Exactly 24 hours ago, so the last session start falls on an earlier calendar day than
        // now.
        long yesterday = System.currentTimeMillis() - 24L * 60 * 60 * 1000;
        manager.saveKeyValue(new KeyValue("onboarding_completed", String.valueOf(yesterday)));
        manager.saveKeyValue(new KeyValue("day_count", "4"));
        manager.saveKeyValue(new KeyValue("last_app_session_started_at", String.valueOf(yesterday)));
        awaitValue(manager, "onboarding_completed", String.valueOf(yesterday)::equals);
        awaitValue(manager, "day_count", "4"::equals);
        awaitValue(manager, "last_app_session_started_at", String.valueOf(yesterday)::equals);

        try {
            // Today's first read counts today, and a second read the same day does not count it again.
            assertEquals(5, manager.getDayCount());
            assertEquals(5, manager.getDayCount());
        } finally {
            // The manager outlives this test: the next one starts with no key values and binds it again.
            manager.clearAll();
            manager.setDatabaseHelper(null);
        }
    }
}
