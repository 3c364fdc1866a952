/*
 * Starts the main activity on the Today tab with stored data and checks the feed. One test checks
 * the time-since-nappy row from a raw SQL nappy. The others fill days of entries through
 * BabyDataRepository and check that the drawn texts and images do not overlap, that no text is a
 * default button word or an unfilled format, and that a breastfeeding timer started on Tracking
 * shows in Today's Active timers card under the header naming today. Each test stores its data
 * before start() so the feed is built from it. The public start() is shared with other tests.
 */
package com.hp.babyplus.baby20.timeline;

import static com.hp.babyplus.AppStartTest.findTextStartingWith;
import static com.hp.babyplus.AppStartTest.idle;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static unnamed.FeedingJobsTest.drawFrame;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hp.babyapp.R;
import com.hp.babyplus.AppStartTest;
import com.hp.babyplus.StartApp;
import com.hp.babyplus.model.BottleFeedMoment;
import com.hp.babyplus.model.CryingMoment;
import com.hp.babyplus.model.GrowthMoment;
import com.hp.babyplus.model.MyWeightMoment;
import com.hp.babyplus.model.NappyMoment;
import com.hp.babyplus.model.NursingFeedMoment;
import com.hp.babyplus.model.SleepMoment;
import com.hp.babyplus.model.SolidFeedMoment;
import com.hp.babyplus.model.TemperatureMoment;
import com.hp.babyplus.model.TrackerType;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.BabyDataRepository;
import unnamed.UserDatabaseFixture;


/**
 * The Today tab from the app's start with a baby stored: after a nappy is logged the feed lists the
 * time since it (TodayCardTapTest taps that row); with a week of entries of each tracker the tab is
 * drawn, its texts uncovered and no button showing a layout's default word.
 */
@RunWith(RobolectricTestRunner.class)
public class TodayFeedJobTest {

    private static final String MAIN = "com.hp.babyplus.baby20.MainActivity";

    /**
     * Runs after every test, so each test's app start begins from the state
     * AppStartTest.resetParse leaves.
     */
    @After
    public void tearDown() throws Exception {
        AppStartTest.resetParse();
    }

    @Test
    public void timeSinceTheLastNappyIsACardRow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Seconds, the unit of the nappy table's date column. 1200 s back should read "20 min
        // ago".
        long now = System.currentTimeMillis() / 1000;
        storeBabyAndNappy(app, now - 20 * 60);

        FragmentActivity main = start(app);
        TextView row = findTextStartingWith(main.getWindow().getDecorView(), "Since the last nappy");
        assertNotNull("no time-since-nappy row on the Today tab", row);
        assertNotNull("the row does not tell the time since", findTextStartingWith((View) row.getParent(), "20 min ago"));
    }

    /**
     * Native graphics and a fixed phone size give views real global bounds, which the overlap
     * check and the screenshots depend on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void aWeekOfEntriesIsDrawnUncovered() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppStartTest.storeBaby(app, "Mia", 52, true);
        // Repository moments take times in milliseconds, unlike the raw SQL helpers below, which
        // write seconds.
        BabyDataRepository repository = new UserDatabaseFixture(app).repository;
        long hour = 3_600_000L;
        // t starts two hours before now and steps back one day per round, for seven days. Each day
        // gets one entry of every tracker, an hour apart from t - 9 h to t. For day 0, the sleep
        // runs from now - 11 h to now - 10 h and the growth entry sits at now - 2 h.
        for (long day = 0, t = System.currentTimeMillis() - 2 * hour; day < 7; day++, t -= 24 * hour) {
            repository.insertMoment(new SleepMoment(0L, t - 9 * hour, t - 8 * hour, hour, null), 1);
            repository.insertMoment(new CryingMoment(0L, t - 7 * hour, t - 7 * hour + 600_000L, 600_000L, null), 1);
            repository.insertMoment(new NursingFeedMoment(0L, t - 6 * hour, t - 6 * hour + 600_000L, 600_000L, 300_000L, 300_000L, "left", null, 0), 1);
            repository.insertMoment(new BottleFeedMoment(0L, t - 5 * hour, 90.0, true, null), 1);
            repository.insertMoment(new SolidFeedMoment(0L, t - 4 * hour, 100, 20, 20, 20, 20, 20, 0, null), 1);
            repository.insertMoment(new NappyMoment(0L, t - 3 * hour, null, "wet", ""), 1);
            repository.insertMoment(new TemperatureMoment(0L, t - 2 * hour, 37.2, null), 1);
            // My weight falls by 0.1 kg per day back: 62.0 on day 0, 61.4 on day 6. The growth
            // weight falls by 0.05 kg per day: 4.6 down to 4.3.
            repository.insertMoment(new MyWeightMoment(0L, t - hour, null, TrackerType.MY_WEIGHT.getTrackerType(), null, null, 62.0 - day / 10.0, 1), 1);
            repository.insertMoment(new GrowthMoment(t, 4.6 - day / 20.0, 55.0, 38.0, null, null, null, TrackerType.GROWTH_WEIGHT.getTrackerType()), 1);
        }

        FragmentActivity main = start(app);
        // The screenshot is written to target for a look by eye; nothing is asserted on the file.
        StartApp.screenshot(main, new File("target/today-week.png"));
        assertNotNull("no time-since-nappy row", findTextStartingWith(main.getWindow().getDecorView(), "Since the last nappy"));
        assertUncovered(main.getWindow().getDecorView());
        // The feeding carousel: each page (nursing timer, bottle, solids) is drawn in turn.
        ViewPager2 pager = AppStartTest.firstOfType(main.getWindow().getDecorView(), ViewPager2.class);
        assertNotNull("no feeding carousel", pager);
        // Each page is set with smooth scrolling off and given a second to settle before it is
        // checked.
        for (int page = 0; page < pager.getAdapter().getItemCount(); page++) {
            pager.setCurrentItem(page, false);
            idle(Duration.ofSeconds(1));
            StartApp.screenshot(main, new File("target/today-week-" + page + ".png"));
            assertUncovered(main.getWindow().getDecorView());
        }
    }

    /**
     * With a baby ten weeks old and entries of the last days, a breastfeeding timer started on Tracking shows on Today
     * in the Active timers card, its row titled "Breastfeeding", under the header that names today.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void todayHeaderNamesTodayAndTheRunningTimerRowItsKind() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppStartTest.storeBaby(app, "Mia", 70, true);
        BabyDataRepository repository = new UserDatabaseFixture(app).repository;
        long hour = 3_600_000L;
        // Five days of one nursing feed and one wet nappy give the feed entries from the last
        // days.
        for (long day = 0, t = System.currentTimeMillis() - 2 * hour; day < 5; day++, t -= 24 * hour) {
            repository.insertMoment(new NursingFeedMoment(0L, t - 6 * hour, t - 6 * hour + 600_000L, 600_000L, 300_000L, 300_000L, "left", null, 0), 1);
            repository.insertMoment(new NappyMoment(0L, t - 3 * hour, null, "wet", ""), 1);
        }
        FragmentActivity main = start(app);
        BottomNavigationView navigation = main.findViewById(R.id.bottomNavigationView);
        // The timer is started from the Tracking tab: select Tracking, open Feeding, then press
        // the left toggle, drawing a frame so the click's result is laid out.
        navigation.setSelectedItemId(R.id.tracking);
        idle(Duration.ofSeconds(1));
        AppStartTest.clickText(main, main.getString(R.string.feeding));
        main.findViewById(R.id.left_toggle).performClick();
        drawFrame(main);
        // Two seconds on Today let the feed rebuild with the running timer's card.
        navigation.setSelectedItemId(R.id.today);
        idle(Duration.ofSeconds(2));
        StartApp.screenshot(main, new File("target/today-timer.png"));

        View card = findTextStartingWith(main.getWindow().getDecorView(), main.getString(R.string.active_timers));
        assertNotNull("no active timers card", card);
        // Searched from the root view, so the "Breastfeeding" row is looked for in the whole
        // window, not only inside the card.
        assertNotNull("no timer row titled Breastfeeding", AppStartTest.findText(card.getRootView(), "Breastfeeding"));
        // Climbs from the title to the feed's direct child, the card itself, so that its position
        // among the RecyclerView's children can be read.
        while (!(card.getParent() instanceof RecyclerView)) {
            card = (View) card.getParent();
        }
        RecyclerView feed = (RecyclerView) card.getParent();
        // indexOfChild counts laid-out children, not adapter positions. The child just before the
        // card is taken as the date header.
        View header = feed.getChildAt(feed.indexOfChild(card) - 1);
        assertNotNull("the header above today's cards does not name today", AppStartTest.findText(header, main.getString(R.string.today_text)));
    }

    /** No shown text in the window is covered by another shown text or image, and none shows a default word of a card's buttons. */
    private static void assertUncovered(View window) {
        // Checks every pair of shown views, so the cost grows with the square of the number of
        // texts and images on screen.
        List<View> shown = new ArrayList<>();
        collectShown(window, shown);
        for (View text : shown) {
            if (text instanceof TextView) {
                String words = ((TextView) text).getText().toString();
                // An exact, case-sensitive match: "Ok" or "Cancel" would pass.
                assertFalse("a button shows its layout's default " + words, words.equals("OK") || words.equals("CANCEL"));
                // (?s) lets the match span line breaks. The pattern catches %s, %d and positional
                // forms like %1$d, so "%1$d min" fails, while "50%" passes.
                assertFalse("a text shows its format unfilled: " + words, words.matches("(?s).*%(\\d+\\$)?[sd].*"));
                for (View other : shown) {
                    // Rect.intersects needs a real overlap: rectangles that only share an edge
                    // pass, and an empty rectangle from bounds() meets nothing.
                    assertFalse("\"" + words + "\" is covered by " + other, other != text && Rect.intersects(bounds(text), bounds(other)));
                }
            }
        }
    }

    /** The shown texts with words and images with a picture below this view. */
    private static void collectShown(View view, List<View> shown) {
        // A hidden or off-screen view ends the walk for its whole subtree, so none of its children
        // are collected either.
        if (!view.isShown() || bounds(view).isEmpty()) {
            return;
        }
        // Only leaves with content are collected: a TextView with at least one character or an
        // ImageView holding a drawable. Layout containers never are, so a text never counts as
        // covered by its own parent.
        if (view instanceof TextView ? ((TextView) view).getText().length() > 0 : view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            shown.add(view);
        }
        // The instanceof test sits in the loop condition, so a plain view runs no rounds.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collectShown(((ViewGroup) view).getChildAt(i), shown);
        }
    }

    private static Rect bounds(View view) {
        Rect rect = new Rect();
        // getGlobalVisibleRect returns false when no part is visible. The empty rectangle returned
        // then makes collectShown skip the view.
        return view.getGlobalVisibleRect(rect) ? rect : new Rect();
    }

    /** The main screen as the app starts it, once the Today feed shows (SoothingJobsTest starts from it too). */
    public static FragmentActivity start(Application app) throws Exception {
        Class<? extends Activity> type = Class.forName(MAIN).asSubclass(Activity.class);
        FragmentActivity main = (FragmentActivity) Robolectric.buildActivity(type,
                new Intent().setComponent(new ComponentName(app, MAIN))).setup().get();
        // The feed is laid out from background work: the looper is run in steps until it shows.
        for (int i = 0; i < 20; i++) {
            // Twenty rounds of a 50 ms sleep and a 200 ms idle, so background work can finish and
            // its posted layout run.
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
            // IF NOT EXISTS keeps any table already in the file; the row goes in either way.
            db.execSQL("CREATE TABLE IF NOT EXISTS `baby_nappy` (`date` REAL NOT NULL, `babyid` INTEGER NOT NULL, `type` TEXT NOT NULL, "
                    + "`details` TEXT, `pk` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
            // The date is bound as a double for the REAL column; babyid is fixed at 1.
            db.execSQL("INSERT INTO baby_nappy (date, babyid, type, details) VALUES (?, 1, 'wet', '')", new Object[]{(double) nappy});
        } finally {
            db.close();
        }
    }
}
