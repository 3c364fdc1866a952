/*
 * Runs a live session timer for one tracker type and keeps it in step with the database, saved
 * timer state, notifications and analytics. start() restores a running session from the stored
 * moment and saved state; onToggleClicked either begins a session now or, through
 * StopDialogCallback, confirms before endSession saves it. A SessionCountDownTimer counts down the
 * rest of 24 hours, and each tick turns the time left into elapsedMillis and the elapsed text, so
 * timer1StartTime must hold the already-elapsed offset before a timer is built. pickStartTime
 * chains date and time pickers into onStartTimeSet, which restarts tracking from an earlier start.
 */
package com.hp.babyplus.baby20.tracking.timer;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ToggleButton;

import androidx.databinding.ObservableField;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.navigation.DialogNavigator;
import com.hp.babyplus.baby20.tracking.soothing.manual.SoothingManualFragment;
import com.hp.babyplus.baby20.utils.ActivityLauncher;
import com.hp.babyplus.baby20.utils.DateTimePickerHelper;
import com.hp.babyplus.model.Moment;
import com.hp.babyplus.model.TrackerType;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import kotlin.Pair;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.joda.time.Minutes;

import unnamed.BabyPlusAnalyticsTracker;
import unnamed.BabyDataRepository;
import unnamed.BabyPlusLogger;
import unnamed.CardDataUtils;
import unnamed.DateTimeFormatting;
import unnamed.DateTimeHelper;
import unnamed.DurationFormatter;
import kotlin.enums.EnumEntries;
import unnamed.MomentFilters;
import unnamed.NotificationScheduler;
import unnamed.RxEventing;
import unnamed.ScreenNavigator;
import unnamed.TimerPreferencesManager;
import unnamed.TimerState;
import unnamed.TrackerEvent;
import kotlin.Unit;

public final class TimerPresenter implements TimerContract {
    public static final Companion Companion = new Companion(null);
    /**
     * Milliseconds already elapsed before the current countdown began, which the default
     * SessionCountDownTimer length subtracts from 24 hours. start() first loads the saved value
     * here and treats it as an instant before converting it to that offset.
     */
    public long timer1StartTime;
    /**
     * True once the start time came from the picker; it is written into TimerState and reported
     * with the Ended event.
     */
    public boolean startingTimeEdited;
    /**
     * Must be assigned before startTimer, endSession, stop or startTracking run, or they throw the
     * uninitialized-property exception.
     */
    public CountDownTimer countDownTimer;
    public NotificationScheduler notificationHandler;
    public BabyDataRepository databaseManager;
    @javax.inject.Inject
    public Context context;
    public ScreenNavigator screenNavigator;
    public TimerPreferencesManager timerPreferencesManager;
    public DialogNavigator dialogNavigator;
    public BabyPlusAnalyticsTracker babyPlusAnalytics;
    public RxEventing rxEventing;
    public DateTimePickerHelper dateTimePickerHelper;
    public ActivityLauncher activityLauncher;
    /**
     * Elapsed session time in ms. It is written on every countdown tick and, in start(), from the
     * stored moment's start date.
     */
    public long elapsedMillis;
    /**
     * Moments loaded in start(); a new or edited session is refused when its range overlaps one of
     * them.
     */
    public List conflictingSessions = new ArrayList<>();
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
    /**
     * Holds a SessionState; it is null until start() sets STOPPED, and onToggleClicked treats null
     * as an invalid selection.
     */
    public ObservableField sessionState = new ObservableField<>();
    public ObservableField startTimeText = new ObservableField<>();
    public ObservableField elapsedTimeText = new ObservableField<>();
    /**
     * Set to 0 or 8, the values of View.VISIBLE and View.GONE.
     */
    public ObservableField sessionVisibility = new ObservableField<>();
    public TrackerType trackerType = TrackerType.CRYING;

    /**
     * Time-picker callback. It keeps the day from dateTime, applies the picked hour and minute
     * with seconds and millis zeroed, then rejects the start if it is 24 hours or more ago or
     * overlaps a recorded session up to now. Otherwise tracking restarts from it and the start is
     * marked edited. Example: a pick 1439 minutes ago passes, while 1440 shows the 24-hour alert.
     */
    public static final void onStartTimeSet(DateTime dateTime, TimerPresenter presenter, RadialPickerLayout layout,
            int hourOfDay, int minute, int second) {
        DateTime time = DateTimeHelper.INSTANCE.withHour(dateTime, hourOfDay).withMinuteOfHour(minute)
                .withSecondOfMinute(0).withMillisOfSecond(0);
        if (time != null) {
            if (presenter.isOver24Hours(time)) {
                presenter.getDialogNavigator().showDialogWithStringRes(R.string.alert_title, R.string.duration_cannot_be_more_than_24_hours, R.string.ok, -1, -1, DialogNavigator.Companion.createNoOpListener(), null, false);
            } else if (MomentFilters.overlapsRange(presenter.conflictingSessions, time.getMillis(),
                    org.joda.time.DateTimeUtils.currentTimeMillis())) {
                presenter.getDialogNavigator().showDialogWithStringRes(R.string.alert_title, R.string.session_conflicting, R.string.ok, -1, -1, DialogNavigator.Companion.createNoOpListener(), null, false);
            } else {
                presenter.startTracking(time);
                presenter.startingTimeEdited = true;
            }
        }
    }

    /**
     * Restarts the count from an earlier start. The old timer is cancelled, the counters are
     * cleared, and timer1StartTime is set to the span from startTime to now before the new timer
     * is built, because the timer's default length reads that field. Example: a start 2 hours ago
     * gives 7,200,000 ms, so the timer runs 79,200,000 ms more.
     */
    private final void startTracking(DateTime startTime) {
        CountDownTimer timer = this.countDownTimer;
        if (timer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("countDownTimer");
        }
        timer.cancel();
        this.elapsedMillis = 0L;
        this.timer1StartTime = 0L;
        DateTimeHelper helper = DateTimeHelper.INSTANCE;
        DateTime now = DateTime.now();
        DateTime current = helper.normalize(now);
        this.timer1StartTime = new Duration(startTime, current).getMillis();
        // elapsedMillis is 0 here, so in the STARTED state this saves now as the start; in STOPPED
        // it saves nothing.
        updateElapsed();
        this.countDownTimer = new SessionCountDownTimer(this, 0L, 0L, 6, null);
        startTimer(startTime);
        Moment moment = BabyDataRepository.getMomentById$default(getDatabaseManager(),
                getTrackerType().getTrackerType(), 0, 2, null);
        // The stored in-progress moment, if any, takes the new start date and an empty note, and
        // the timer notification is restarted.
        if (moment != null) {
            moment.setStartdate(startTime.getMillis());
            moment.setNote("");
            getDatabaseManager().updateMoment(moment);
            getNotificationHandler().startTimerFromNotification(getTrackerType());
        }
    }

    /**
     * Whole minutes from startTime to now, clamped at 0 so that a start in the future counts as no
     * time.
     */
    private final int minutesSince(DateTime startTime) {
        int minutes = Minutes.minutesBetween(startTime, new DateTime(org.joda.time.DateTimeUtils.currentTimeMillis())).getMinutes();
        return minutes < 0 ? 0 : minutes;
    }

    /**
     * 1440 minutes is 24 hours, and exactly 24 hours already counts as over.
     */
    private final boolean isOver24Hours(DateTime startTime) {
        return minutesSince(startTime) >= 1440;
    }

    /**
     * Date-picker callback. DatePicker months are zero-based, hence the +1 for Joda. dateChanged
     * is true when the picked day differs from the preselected one, and the preselected hour and
     * minute carry over into the time picker.
     */
    public static final void onStartDateSet(DateTime selectedDateTime, TimerPresenter presenter, DatePicker picker,
            int year, int month, int dayOfMonth) {
        DateTime date = new DateTime().withYear(year).withMonthOfYear(month + 1).withDayOfMonth(dayOfMonth);
        boolean dateChanged = !date.withTimeAtStartOfDay().isEqual(selectedDateTime.withTimeAtStartOfDay());
        DateTimeHelper helper = DateTimeHelper.INSTANCE;
        DateTime dateTime = helper.withHour(date, selectedDateTime.getHourOfDay())
                .withMinuteOfHour(selectedDateTime.getMinuteOfHour());
        presenter.showTimePicker(dateTime, dateChanged);
    }

    /**
     * Static accessors through which SessionCountDownTimer formats and reads or writes this
     * presenter's state.
     */
    public static final String access$formatElapsed(TimerPresenter $this, long elapsed) {
        return $this.formatElapsed(elapsed);
    }

    /**
     * Applies the default for properties: when bit 2 of mask is set, the given pair is replaced by
     * null, as for the Started event.
     */
    public static void trackEvent$default(TimerPresenter presenter, String event, Pair properties, int mask,
            Object marker) {
        presenter.trackEvent(event, (mask & 2) != 0 ? null : properties);
    }

    public static final long access$getTimer1StartTime$p(TimerPresenter $this) {
        return $this.timer1StartTime;
    }

    public static final long access$getElapsedMillis$p(TimerPresenter $this) {
        return $this.elapsedMillis;
    }

    /**
     * The chosen day travels in dateTime and is combined with the picked time inside
     * onStartTimeSet.
     */
    private final void showTimePicker(DateTime dateTime, boolean dateChanged) {
        TimerPresenter presenter = this;
        getDateTimePickerHelper().showTimePicker(dateTime, dateChanged,
                (layout, hourOfDay, minute, second) -> onStartTimeSet(dateTime, presenter, layout, hourOfDay, minute,
                        second));
    }

    public static final void access$setElapsedMillis$p(TimerPresenter $this, long elapsed) {
        $this.elapsedMillis = elapsed;
    }

    /**
     * Marks the session started, shows the session area, starts the countdown already built and
     * fills the start-time text from the string template. The caller must assign countDownTimer
     * first.
     */
    public final void startTimer(DateTime startTime) {
        getSessionState().set(SessionState.STARTED);
        getSessionVisibility().set(0);
        CountDownTimer timer = this.countDownTimer;
        if (timer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("countDownTimer");
        }
        timer.start();
        String format = getContext().getString(R.string.start_time);
        String text = String.format(format, Arrays.copyOf(
                new Object[]{String.valueOf(DateTimeFormatting.formatTime(startTime, getContext(), false))},
                1));
        getStartTimeText().set(text);
    }

    /**
     * Reached from the stop dialog's Stop answer and from the countdown's onFinish at 24 hours.
     */
    public final void endSession() {
        getSessionState().set(SessionState.STOPPED);
        // Tracked before saveSession, because the reset() inside it zeroes elapsedMillis, which
        // this Duration property reads.
        trackEvent("Ended", new Pair<>("Duration", String.valueOf(DurationFormatter.format(this.elapsedMillis))));
        CountDownTimer timer = this.countDownTimer;
        if (timer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("countDownTimer");
        }
        timer.cancel();
        saveSession();
        getRxEventing().publish(new TrackerEvent(getTrackerType(), true, null, 4, null));
    }

    /**
     * Clears both counters and the saved timer state; startingTimeEdited keeps its value.
     */
    public final void reset() {
        this.elapsedMillis = 0L;
        this.timer1StartTime = 0L;
        resetSession();
    }

    /**
     * Like the other injected-service getters, this throws if the field was never set instead of
     * returning null.
     */
    public final ActivityLauncher getActivityLauncher() {
        ActivityLauncher launcher = this.activityLauncher;
        if (launcher != null) {
            return launcher;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activityLauncher");
        return null;
    }

    public final BabyPlusAnalyticsTracker getBabyPlusAnalytics() {
        BabyPlusAnalyticsTracker analytics = this.babyPlusAnalytics;
        if (analytics != null) {
            return analytics;
        }
        Intrinsics.throwUninitializedPropertyAccessException("babyPlusAnalytics");
        return null;
    }

    public final Context getContext() {
        Context context = this.context;
        if (context != null) {
            return context;
        }
        Intrinsics.throwUninitializedPropertyAccessException("context");
        return null;
    }

    public final BabyDataRepository getDatabaseManager() {
        BabyDataRepository manager = this.databaseManager;
        if (manager != null) {
            return manager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("databaseManager");
        return null;
    }

    @Override
    public ObservableField getStartTimeText() {
        return this.startTimeText;
    }

    public final DateTimePickerHelper getDateTimePickerHelper() {
        DateTimePickerHelper pickerHelper = this.dateTimePickerHelper;
        if (pickerHelper != null) {
            return pickerHelper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dateTimePickerHelper");
        return null;
    }

    public final DialogNavigator getDialogNavigator() {
        DialogNavigator navigator = this.dialogNavigator;
        if (navigator != null) {
            return navigator;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dialogNavigator");
        return null;
    }

    @Override
    public void onToggleClicked(View view) {
        // The click has already flipped the button. The state maps through WhenMappings as STOPPED
        // to 1 and STARTED to 2, with null as -1.
        ToggleButton button = (ToggleButton) view;
        SessionState state = (SessionState) getSessionState().get();
        int mappedState;
        if (state == null) {
            mappedState = -1;
        } else {
            mappedState = WhenMappings.$SwitchMap$com$hp$babyplus$baby20$tracking$timer$TimerPresenter$SessionState[state
                    .ordinal()];
        }
        if (mappedState != 1) {
            if (mappedState != 2) {
                BabyPlusLogger.debug("INVALId", "invalid selection");
            } else {
                // Keeps the button on while the stop is only being confirmed; StopDialogCallback
                // turns it off if Stop is chosen.
                button.setChecked(true);
                String message = getContext().getResources().getQuantityString(R.plurals.confirm_stop_timer_message,
                        1);
                getDialogNavigator().showMessageDialog(-1, message, R.string.stop,
                        R.string._continue, new StopDialogCallback(button, this), false);
            }
        } else {
            // Fresh session from now. The timer is built before startTimer needs it, and saveStart
            // writes the session before updateElapsed saves the running state.
            DateTime startTime = DateTimeHelper.INSTANCE.normalize(new DateTime());
            getNotificationHandler().startTimerFromNotification(getTrackerType());
            this.countDownTimer = new SessionCountDownTimer(this, 0L, 0L, 6, null);
            startTimer(startTime);
            saveStart(startTime, getTrackerType());
            updateElapsed();
            trackEvent$default(this, "Started", null, 2, null);
        }
    }

    @Override
    public ObservableField getElapsedTimeText() {
        return this.elapsedTimeText;
    }

    public final String formatElapsed(long elapsed) {
        return this.timeFormat.format(Long.valueOf(elapsed));
    }

    public final NotificationScheduler getNotificationHandler() {
        NotificationScheduler handler = this.notificationHandler;
        if (handler != null) {
            return handler;
        }
        Intrinsics.throwUninitializedPropertyAccessException("notificationHandler");
        return null;
    }

    public final RxEventing getRxEventing() {
        RxEventing eventing = this.rxEventing;
        if (eventing != null) {
            return eventing;
        }
        Intrinsics.throwUninitializedPropertyAccessException("rxEventing");
        return null;
    }

    public final ScreenNavigator getScreenNavigator() {
        ScreenNavigator navigator = this.screenNavigator;
        if (navigator != null) {
            return navigator;
        }
        Intrinsics.throwUninitializedPropertyAccessException("screenNavigator");
        return null;
    }

    public final TimerPreferencesManager getTimerPreferencesManager() {
        TimerPreferencesManager manager = this.timerPreferencesManager;
        if (manager != null) {
            return manager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("timerPreferencesManager");
        return null;
    }

    @Override
    public void openManualEntry() {
        getScreenNavigator().navigateTo(SoothingManualFragment.FACTORY.newInstance(null, getTrackerType()));
    }

    @Override
    public int getDurationLabel() {
        // Only SLEEPING gets the sleep label; every other type, not just CRYING, gets the crying
        // label.
        return getTrackerType() == TrackerType.SLEEPING ? R.string.sleep_duration : R.string.crying_duration;
    }

    @Override
    public TrackerType getTrackerType() {
        return this.trackerType;
    }

    @Override
    public ObservableField getSessionVisibility() {
        return this.sessionVisibility;
    }

    /**
     * Replaces the saved timer state with a default one, then shows the feedback popup for this
     * tracker.
     */
    public final void resetSession() {
        getTimerPreferencesManager().resetTimerState(getTrackerType(),
                getTimerPreferencesManager().createDefaultState());
        getDialogNavigator().showFeedbackPopupForTracker(getTrackerType(), getActivityLauncher());
    }

    public final void saveStart(DateTime startTime, TrackerType type) {
        getDatabaseManager().saveSession(startTime, type);
    }

    /**
     * Only sessions longer than one second are kept; shorter ones go straight to reset(). The
     * start is now minus elapsedMillis, so 90,000 ms elapsed at time T covers T-90,000 to T. On an
     * overlap the alert is shown and the method returns before reset(), so the counters keep their
     * values.
     */
    public final void saveSession() {
        if (this.elapsedMillis > 1000L) {
            long currentTime = org.joda.time.DateTimeUtils.currentTimeMillis();
            long startTime = currentTime - this.elapsedMillis;
            if (MomentFilters.overlapsRange(this.conflictingSessions, startTime, currentTime)) {
                getDialogNavigator().showDialogWithStringRes(R.string.alert_title, R.string.session_conflicting, R.string.ok, -1, -1, DialogNavigator.Companion.createNoOpListener(), null, false);
                return;
            }
            boolean running = this.elapsedMillis > 0L;
            TrackerType type = getTrackerType();
            boolean edited = this.startingTimeEdited;
            TimerState state = new TimerState(running, 0L, startTime, edited, type, 2, null);
            getTimerPreferencesManager().saveTimerState(getTrackerType(), state);
            getSessionVisibility().set(0);
        }
        reset();
    }

    /**
     * Saves a running state whose start is now minus elapsedMillis. When the session is not
     * STARTED the start is 0, and only a positive start is written.
     */
    public final void updateElapsed() {
        long startTime;
        if (getSessionState().get() == SessionState.STARTED) {
            DateTimeHelper helper = DateTimeHelper.INSTANCE;
            DateTime now = DateTime.now();
            startTime = helper.normalize(now).getMillis() - this.elapsedMillis;
        } else {
            startTime = 0L;
        }
        boolean running = this.elapsedMillis > 0L;
        TrackerType type = getTrackerType();
        boolean edited = this.startingTimeEdited;
        TimerState state = new TimerState(running, 0L, startTime, edited, type, 2, null);
        if (startTime > 0L) {
            getTimerPreferencesManager().saveTimerState(getTrackerType(), state);
        }
    }

    @Override
    public ObservableField getSessionState() {
        return this.sessionState;
    }

    @Override
    public void pickStartTime() {
        DateTimeHelper helper = DateTimeHelper.INSTANCE;
        DateTime now = DateTime.now();
        DateTime startTime = helper.normalize(now).withSecondOfMinute(0).withMillisOfSecond(0);
        DateTimePickerHelper pickerHelper = getDateTimePickerHelper();
        DateTime minDate = startTime.minusHours(24);
        DateTime maxDate = startTime.plusDays(0);
        TimerPresenter presenter = this;
        pickerHelper.showDatePicker(startTime, minDate, maxDate,
                (picker, year, month, dayOfMonth) -> onStartDateSet(startTime, presenter, picker, year, month,
                        dayOfMonth),
                null);
    }

    /**
     * Builds the analytics pairs. A Type label is added only for CRYING and SLEEPING and is null
     * for other types. Ended events also carry whether the start was edited and the local time in
     * millis; other events pass null for both.
     */
    public final void trackEvent(String event, Pair properties) {
        TrackerType type = getTrackerType();
        Pair typeProperty;
        switch (type) {
            case CRYING:
                typeProperty = new Pair<>("Type", "Crying Session");
                break;
            case SLEEPING:
                typeProperty = new Pair<>("Type", "Sleeping Session");
                break;
            default:
                typeProperty = null;
                break;
        }
        Pair editedProperty = Intrinsics.areEqual(event, "Ended")
                ? new Pair<>("Edited Starting Time", CardDataUtils.booleanToText(this.startingTimeEdited))
                : null;
        Pair localTimeProperty = Intrinsics.areEqual(event, "Ended")
                ? new Pair<>("Local Time", String.valueOf(DateTimeHelper.INSTANCE.toLocal(new DateTime()).getMillis()))
                : null;
        BabyPlusAnalyticsTracker.trackEventWithPairsDefaults(getBabyPlusAnalytics(), "Tracking", event, typeProperty, properties,
                editedProperty, localTimeProperty, null, null, null, null, null, 0, 4032, null);
    }

    @Override
    public void setTrackerType(TrackerType trackerType) {
        this.trackerType = trackerType;
    }

    /**
     * Order matters: conflicting sessions and saved state load first, then a stored in-progress
     * moment sets elapsedMillis and STARTED, and the timer is rebuilt only after that, because its
     * length reads timer1StartTime.
     */
    @Override
    public void start() {
        TimerContract.LifecycleHelpers.attach(this);
        ObservableField stateField = getSessionState();
        SessionState stopped = SessionState.STOPPED;
        stateField.set(stopped);
        this.conflictingSessions = BabyDataRepository.fetchMomentsByTracker$default(getDatabaseManager(),
                getTrackerType().getTrackerType(), 0L, 0L, 0, 14, null);
        TimerState savedState = (TimerState) getTimerPreferencesManager().getTimerState(getTrackerType());
        if (savedState != null) {
            this.timer1StartTime = savedState.getTimer1StartTime();
            this.startingTimeEdited = savedState.isStartingTimeEdited();
        }
        BabyDataRepository repository = getDatabaseManager();
        int type = getTrackerType().getTrackerType();
        int visible = 0;
        Unit resumed = null;
        // A stored moment for this tracker marks a running session, timed from its start date.
        // Example: a session started at 10:00 and reopened at 10:45 gives 2,700,000 ms.
        Moment moment = BabyDataRepository.getMomentById$default(repository, type, 0, 2, null);
        if (moment != null) {
            DateTimeHelper helper = DateTimeHelper.INSTANCE;
            DateTime now = DateTime.now();
            long currentTime = helper.normalize(now).getMillis();
            long startdate = moment.getStartdate();
            this.elapsedMillis = currentTime - new DateTime(startdate).getMillis();
            getSessionState().set(SessionState.STARTED);
            updateElapsed();
            resumed = Unit.INSTANCE;
        }
        // No running moment was found, so the timer preferences are initialised for this tracker
        // and the current baby.
        if (resumed == null) {
            getTimerPreferencesManager().initTimer(getTrackerType(), getDatabaseManager().getBabyId());
        }
        // UTC keeps the local offset out of durations formatted as times, so 3,723,000 ms gives
        // 01:02:03 in any zone. The countdown keeps elapsed time below 24 hours, so HH does not
        // wrap.
        this.timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        long savedStartTime = this.timer1StartTime;
        // A positive saved value is read as the start instant and replaced by the time elapsed
        // since then. The new timer then takes 24 hours minus that value as its length.
        if (savedStartTime > 0L) {
            DateTime startTime = new DateTime(savedStartTime);
            DateTimeHelper helper = DateTimeHelper.INSTANCE;
            DateTime now = DateTime.now();
            DateTime current = helper.normalize(now);
            this.timer1StartTime = new Duration(startTime, current).getMillis();
            this.countDownTimer = new SessionCountDownTimer(this, 0L, 0L, 6, null);
            startTimer(startTime);
        }
        // Still stopped: an idle timer is built so that stop() and startTracking have one to
        // cancel, and the session area is hidden (8) when no recorded sessions exist.
        if (getSessionState().get() == stopped) {
            this.countDownTimer = new SessionCountDownTimer(this, 0L, 0L, 6, null);
            getSessionVisibility().set(this.conflictingSessions.isEmpty() ? 8 : visible);
        }
    }

    @Override
    public void stop() {
        // Saves the running state before cancelling the countdown, so the next start() can read it
        // back.
        updateElapsed();
        CountDownTimer timer = this.countDownTimer;
        if (timer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("countDownTimer");
        }
        timer.cancel();
        TimerContract.LifecycleHelpers.detach(this);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {}
    }

    /**
     * Toggle state held in sessionState; WhenMappings turns it into the case numbers that
     * onToggleClicked uses.
     */
    public enum SessionState {
        STARTED,
        STOPPED;

        private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }

    /**
     * Countdown that reports elapsed time as 24 hours minus the time left and ends the session
     * when the 24 hours run out.
     */
    public static final class SessionCountDownTimer extends CountDownTimer {
        public final TimerPresenter presenter;

        // Defaults: counts down the rest of 24 hours in one-second ticks
        public SessionCountDownTimer(TimerPresenter presenter, long millisInFuture, long countDownInterval, int mask,
                DefaultConstructorMarker marker) {
            // Bit 2 of mask takes the default length, 24 hours minus timer1StartTime, and bit 4
            // takes the default one-second interval. Mask 6, used by each call in this class,
            // takes both.
            this(presenter,
                    (mask & 2) != 0 ? 86400000L - TimerPresenter.access$getTimer1StartTime$p(presenter) : millisInFuture,
                    (mask & 4) != 0 ? 1000L : countDownInterval);
        }

        public SessionCountDownTimer(TimerPresenter presenter, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.presenter = presenter;
        }

        @Override
        public void onFinish() {
            this.presenter.endSession();
        }

        @Override
        public void onTick(long timeLeft) {
            // Example: on a 79,200,000 ms timer, a tick with 79,000,000 ms left gives 7,400,000 ms
            // elapsed, shown as 02:03:20.
            TimerPresenter.access$setElapsedMillis$p(this.presenter, 86400000 - timeLeft);
            ObservableField field = this.presenter.getElapsedTimeText();
            TimerPresenter timerPresenter = this.presenter;
            field.set(TimerPresenter.access$formatElapsed(timerPresenter,
                    TimerPresenter.access$getElapsedMillis$p(timerPresenter)));
        }
    }

    /**
     * Maps enum ordinals to fixed case numbers. Each entry is guarded, so a missing constant
     * leaves its slot at 0, which falls to the default branch.
     */
    public abstract static class WhenMappings {
        public static final int[] $SwitchMap$com$hp$babyplus$baby20$tracking$timer$TimerPresenter$SessionState;
        public static final int[] $SwitchMap$com$hp$babyplus$model$TrackerType;

        static {
            int[] sessionStates = new int[SessionState.values().length];
            try {
                sessionStates[SessionState.STOPPED.ordinal()] = 1;
            } catch (NoSuchFieldError ignored) {}
            try {
                sessionStates[SessionState.STARTED.ordinal()] = 2;
            } catch (NoSuchFieldError ignored) {}
            $SwitchMap$com$hp$babyplus$baby20$tracking$timer$TimerPresenter$SessionState = sessionStates;
            int[] trackerTypes = new int[TrackerType.values().length];
            try {
                trackerTypes[TrackerType.CRYING.ordinal()] = 1;
            } catch (NoSuchFieldError ignored) {}
            try {
                trackerTypes[TrackerType.SLEEPING.ordinal()] = 2;
            } catch (NoSuchFieldError ignored) {}
            $SwitchMap$com$hp$babyplus$model$TrackerType = trackerTypes;
        }
    }
}
