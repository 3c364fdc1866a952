package com.hp.babyplus.baby20.profile;

import static com.hp.babyplus.AppStartTest.idle;
import static com.hp.babyplus.AppStartTest.topScreen;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import androidx.fragment.app.FragmentActivity;

import com.hp.babyapp.R;
import com.hp.babyplus.AppStartTest;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/**
 * Profile and children from the app's start with a user and a baby stored: the toolbar avatar opens
 * the profile (the first step of adding, editing, activating and deleting a child).
 */
@RunWith(RobolectricTestRunner.class)
public class ChildProfileTest {

    private static final String MAIN = "com.hp.babyplus.baby20.MainActivity";

    @After
    public void tearDown() throws Exception {
        AppStartTest.resetParse();
    }

    @Test
    public void theToolbarAvatarOpensTheProfile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        long now = System.currentTimeMillis() / 1000;
        storeBabyAndNappy(app, now - 20 * 60);

        FragmentActivity main = start(app);
        main.findViewById(R.id.profileImage).performClick();
        idle(Duration.ofSeconds(1));
        assertEquals("ProfileFragment", topScreen(main));
    }

    private static FragmentActivity start(Application app) throws Exception {
        Class<? extends Activity> type = Class.forName(MAIN).asSubclass(Activity.class);
        FragmentActivity main = (FragmentActivity) Robolectric.buildActivity(type,
                new Intent().setComponent(new ComponentName(app, MAIN))).setup().get();
        // The feed is laid out from background work: the looper is run in steps until it shows.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            idle(Duration.ofMillis(200));
        }
        return main;
    }

    /** The user's profile and a baby as onboarding stores them, and a nappy logged at the given second. */
    private static void storeBabyAndNappy(Application app, long nappy) {
        AppStartTest.storeBaby(app, "Mia");
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(app.getFilesDir(), "database/hpbaby_v2.0.sqlite"), null);
        try {
            db.execSQL("CREATE TABLE IF NOT EXISTS `baby_nappy` (`date` REAL NOT NULL, `babyid` INTEGER NOT NULL, `type` TEXT NOT NULL, "
                    + "`details` TEXT, `pk` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
            db.execSQL("INSERT INTO baby_nappy (date, babyid, type, details) VALUES (?, 1, 'wet', '')", new Object[]{(double) nappy});
        } finally {
            db.close();
        }
    }
}
