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
        int[] changes = {0};
        manager.initialize(context, MgmtDatabaseManager.Application.Baby, e -> {
            throw new AssertionError(e);
        }, new MgmtDBHelperFunctions(showSave -> {
            changes[0]++;
            return Unit.INSTANCE;
        }, () -> true));
        assertTrue(new File(context.getFilesDir(), "database/BPlus.dp_management.sqlite").exists());

        manager.saveImpression(new AnalyticsEvent("Sleep tips", "today", "", 3));
        manager.saveImpression(new AnalyticsEvent("Bath", "today", "card-9", 1));
        assertEquals(2, manager.getImpressions().size());
        assertTrue(manager.getImpressions().contains(new AnalyticsEvent("Sleep tips", "today", "Sleep tips_3", 3)));
        assertEquals(2, changes[0]);
        manager.clearImpressions();
        assertEquals(0, manager.getImpressions().size());

        assertNull(manager.getKeyValue("day_count"));
        assertEquals(0, manager.getOnboardingCompletedAt());
        manager.markOnboardingCompleted();
        // Both values are written by their own background task, in either order.
        awaitValue(manager, "day_count", "1"::equals);
        awaitValue(manager, "onboarding_completed", value -> !value.isEmpty());
        assertTrue(manager.getOnboardingCompletedAt() > 0);

        manager.auxiliaryDao.insert(new MediaProgressModel(0.5, "mux-1", "cms-1", 2));
        MediaProgressModel progress = (MediaProgressModel) manager.auxiliaryDao.get("cms-1");
        assertEquals(0.5, progress.getProgress(), 0);
        assertEquals(2, progress.getWatchCount());
    }
}
