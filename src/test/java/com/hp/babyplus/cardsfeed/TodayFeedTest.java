/*
 * Fixes the Joda clock at NOW before each test and releases it after, so every stored time and
 * every age sum is measured from one instant. The @Before method builds a UserDatabaseFixture,
 * saves a girl born just over 20 days before NOW and clears her moments. The tests then run
 * TimeSinceActions, AgeCalculator, CardListHelper and VideoControllerCallback against that state.
 * Time-since results are read from the Action enum constants, which carry the moment time after
 * collectTimeSinceActions runs.
 */
package com.hp.babyplus.cardsfeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.hp.babyplus.cardsfeed.providers.actions.Action;
import com.hp.babyplus.model.BottleFeedMoment;
import com.hp.babyplus.model.NappyMoment;
import com.philips.uicomponent.utils.gam.VideoControllerCallback;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AdExchangeCardItem;
import unnamed.AgeCalculator;
import unnamed.CardListHelper;
import unnamed.UserDatabaseFixture;
import unnamed.AppPreferences;
import unnamed.BabyDataRepository;
import unnamed.BabyProfile;
import unnamed.TimeSinceActions;
import unnamed.TimerPreferencesManager;

/**
 * The Today feed's cards from the stored data: the "time since" rows of the action cards come
 * from the latest feed and nappy logged in the last day, and the feed's day is the baby's age. An
 * ad card holds its day as the other cards do, and a video card counts the seconds played.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TodayFeedTest {
    /**
     * The fixed clock in milliseconds. Every stored time in this class is an offset from it in
     * MINUTE or DAY steps.
     */
    private static final long NOW = 1_700_000_000_000L;
    private static final long MINUTE = 60_000L;
    private static final long DAY = 86_400_000L;
    private Context context;
    private AppPreferences preferences;
    private BabyDataRepository repository;
    private BabyProfile baby;
    private int babyId;

    @Before
    public void storeBaby() {
        // Set before anything is built, so the fixture and the saved baby already see the fixed
        // time.
        DateTimeUtils.setCurrentMillisFixed(NOW);
        context = RuntimeEnvironment.getApplication();
        UserDatabaseFixture database = new UserDatabaseFixture(context);
        preferences = database.preferences;
        repository = database.repository;
        baby = new BabyProfile();
        baby.setName("Ada");
        baby.setGender("girl");
        // 20 days and one second before NOW, so the baby is just past the 20-day mark and a
        // whole-day count gives 20.
        baby.setBirthdate(NOW - 20L * DAY - 1000L);
        // The returned id is the one the moments below are stored against.
        babyId = repository.saveBaby(baby);
        // Clears any moments for this baby so each test starts with nothing logged.
        repository.clearMomentsForTracker(babyId);
    }

    @After
    public void releaseClock() {
        // Returns Joda to the system clock so the fixed time does not carry into later tests in
        // the same JVM.
        DateTimeUtils.setCurrentMillisSystem();
    }

    private List<Action> timeSince() {
        // Builds a new TimerPreferencesManager on each call, over the same repository and
        // preferences.
        return TimeSinceActions.collectTimeSinceActions(repository, new TimerPreferencesManager(context, repository), preferences);
    }

    @Test
    public void timeSinceRowsFollowTheLatestFeedAndNappy() {
        // With nothing logged the list is empty.
        assertTrue("nothing logged, no rows", timeSince().isEmpty());

        repository.insertMoment(new NappyMoment(0L, NOW - 10 * MINUTE, null, "wet", ""), babyId);
        // A nappy 10 minutes back and a bottle feed 40 minutes back, both inside the last day.
        repository.insertMoment(new BottleFeedMoment(0L, NOW - 40 * MINUTE, 120.0, true, null), babyId);
        List<Action> actions = timeSince();
        assertTrue(actions.contains(Action.TIME_SINCE_LAST_NAPPY));
        // The time is read from the enum constant, so the result of collectTimeSinceActions is
        // left on Action.TIME_SINCE_LAST_NAPPY itself.
        assertEquals(NOW - 10 * MINUTE, Action.TIME_SINCE_LAST_NAPPY.getDateTime().getMillis());
        assertTrue(actions.contains(Action.TIME_SINCE_LAST_FEED));
        assertEquals(NOW - 40 * MINUTE, Action.TIME_SINCE_LAST_FEED.getDateTime().getMillis());
        // No sleep was logged, so there is no sleep row.
        assertFalse(actions.contains(Action.TIME_SINCE_LAST_SLEEP));
    }

    @Test
    public void entriesOlderThanADayGiveNoRow() {
        // Two days back is outside the one-day window, so this nappy gives no row.
        repository.insertMoment(new NappyMoment(0L, NOW - 2 * DAY, null, "dirty", ""), babyId);
        assertFalse(timeSince().contains(Action.TIME_SINCE_LAST_NAPPY));
    }

    @Test
    public void feedDayIsTheBabysAge() {
        BabyProfile stored = repository.getCurrentBaby();
        // Exactly 20 whole days. calculate returns 2 for the same baby, a different measure from
        // ageInDays.
        assertEquals(20, AgeCalculator.ageInDays(stored));
        assertEquals(2, AgeCalculator.calculate(stored));
    }

    @Test
    public void anAdCardHoldsItsDayAsTheOtherCardsDo() {
        // Built as the ad provider builds them: the day, then the position in that day.
        AdExchangeCardItem dayOne = new AdExchangeCardItem(new WeakReference<>(null), 1, 0, null);
        // The second constructor value is the day, 2 here and 1 above, and both cards sit at
        // position 0 of their day.
        AdExchangeCardItem dayTwo = new AdExchangeCardItem(new WeakReference<>(null), 2, 0, null);
        // The feed marks the cards shown from the day of the card that arrived last.
        CardListHelper.setVisibleFrom(Arrays.asList(dayOne, dayTwo), dayTwo.getTitleResId());
        // setVisibleFrom is passed dayTwo's getTitleResId, which leaves the day 1 card unselected
        // and the day 2 card selected.
        assertFalse(dayOne.isSelected());
        assertTrue(dayTwo.isSelected());
    }

    @Test
    public void aRepeatedPlayCallbackKeepsTheSecondsPlayed() {
        // The listener ignores events; only the elapsed seconds are checked.
        VideoControllerCallback video = new VideoControllerCallback(event -> { });
        video.onVideoPlay();
        DateTimeUtils.setCurrentMillisFixed(NOW + 5_000L);
        // Play is called again at 5 s, and the count still runs from the first play, so at 8 s it
        // reads 8, not 3.
        video.onVideoPlay();
        DateTimeUtils.setCurrentMillisFixed(NOW + 8_000L);
        assertEquals(8, video.getElapsedSeconds());
    }
}
