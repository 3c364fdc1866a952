package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.hp.babyplus.model.Moment;
import com.hp.babyplus.model.TrackerType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Keeps the running sleeping, crying and nursing timers in SharedPreferences, one JSON entry per
 * baby and tracker type, so a timer survives leaving its screen and restarting the app. Ending a
 * timer turns it into a moment through the repository.
 */
public final class TimerPreferencesManager {
    private static final String PREFS_NAME = "TimerPreferences";
    private static final String KEY_PREFIX = "TIMER_";

    private final SharedPreferences preferences;
    private final BabyDataRepository babyDataRepository;
    private final Gson gson = new Gson();

    public TimerPreferencesManager(Context context, BabyDataRepository babyDataRepository) {
        this.preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.babyDataRepository = babyDataRepository;
    }

    public BabyDataRepository babyRepository() {
        return babyDataRepository;
    }

    public int currentBabyId() {
        return babyDataRepository.getBabyId();
    }

    /** The key prefix of the current baby's timers. */
    public String getCurrentKey() {
        return babyKey(currentBabyId());
    }

    private static String babyKey(int babyId) {
        return KEY_PREFIX + babyId + "_";
    }

    private static String timerKey(String babyKey, TrackerType type) {
        return babyKey + type.name();
    }

    private TimerData read(String key, TrackerType type) {
        String json = preferences.getString(key, null);
        if (json == null) {
            return null;
        }
        return type == TrackerType.NURSING_FEED ? gson.fromJson(json, NursingTimer.class) : gson.fromJson(json, TimerState.class);
    }

    /** A timer counts as started once it has a start time. */
    public static boolean isStarted(SleepSession timer) {
        if (timer instanceof NursingSession) {
            return ((NursingSession) timer).getNursingStartTime() > 0L;
        }
        return timer != null && timer.getTimer1StartTime() > 0L;
    }

    public TimerData getTimer(TrackerType type) {
        return read(timerKey(getCurrentKey(), type), type);
    }

    public TimerData getTimerState(TrackerType type) {
        return getTimer(type);
    }

    public void saveTimer(TrackerType type, SleepSession timer) {
        if (!(timer instanceof NursingSession)) {
            timer.setTrackerType(type);
        }
        preferences.edit().putString(timerKey(getCurrentKey(), type), gson.toJson(timer)).apply();
    }

    public void setTimer(TrackerType type, SleepSession timer) {
        saveTimer(type, timer);
    }

    public void saveTimerState(TrackerType type, SleepSession state) {
        saveTimer(type, state);
    }

    public void startTimer(TrackerType type, SleepSession state) {
        saveTimer(type, state);
    }

    public TimerState createDefaultState() {
        return new TimerState(false, 0L, 0L, false, TrackerType.UNKNOWN);
    }

    /** Stores an idle timer for the type unless one is already kept for the baby. */
    public void initTimer(TrackerType type, int babyId) {
        String key = timerKey(babyKey(babyId), type);
        if (!preferences.contains(key) && type != TrackerType.NURSING_FEED) {
            TimerState state = createDefaultState();
            state.setTrackerType(type);
            preferences.edit().putString(key, gson.toJson(state)).apply();
        }
    }

    public void restoreTimer(TrackerType type, int babyId) {
        initTimer(type, babyId);
    }

    /**
     * Saves the stored timer of the type as a moment; returns null when none is started. A sleeping
     * or crying timer is saved only while its open session (written when it started) is stored, so
     * a timer that the notification already ended is not saved again by its screen.
     */
    public Moment storeSession(TrackerType type, String babyKey) {
        TimerData timer = read(timerKey(babyKey, type), type);
        if (!isStarted(timer)) {
            return null;
        }
        if ((type == TrackerType.SLEEPING || type == TrackerType.CRYING) && !hasOpenSession(type)) {
            return null;
        }
        return babyDataRepository.saveTimer(timer);
    }

    /** The session a sleeping or crying timer opened when it started: stored with no end yet. */
    private boolean hasOpenSession(TrackerType type) {
        for (Object stored : BabyDataRepository.fetchMomentsByTracker$default(babyDataRepository, type.getTrackerType(), 0L, 0L, 0, 14, null)) {
            Long end = ((Moment) stored).getEnddate();
            if (end == null || end == 0L) {
                return true;
            }
        }
        return false;
    }

    /** Ends the stored timer: saves it as a moment, then keeps the given (idle) state in its place. */
    public void resetTimerState(TrackerType type, SleepSession defaultState) {
        storeSession(type, getCurrentKey());
        clearTimer(type, getCurrentKey());
    }

    public void stopTimer(TrackerType type, Object timers) {
        resetTimerState(type, createDefaultState());
    }

    /** Ends the stored timer and returns the moment it was saved as. */
    public Moment getRunningMoment(TrackerType type, int babyId) {
        Moment moment = storeSession(type, babyKey(babyId));
        clearTimer(type, babyKey(babyId));
        return moment;
    }

    public void clearTimer(TrackerType type, String babyKey) {
        preferences.edit().remove(timerKey(babyKey, type)).apply();
    }

    public void clearTimer(int babyId) {
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : preferences.getAll().keySet()) {
            if (key.startsWith(babyKey(babyId))) {
                editor.remove(key);
            }
        }
        editor.apply();
    }

    public void clearTimersForBaby(int babyId) {
        clearTimer(babyId);
    }

    private ArrayList<TimerData> startedTimers(String prefix) {
        ArrayList<TimerData> timers = new ArrayList<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            String key = entry.getKey();
            if (key.startsWith(prefix)) {
                TrackerType type = TrackerType.valueOf(key.substring(key.indexOf('_', KEY_PREFIX.length()) + 1));
                TimerData timer = read(key, type);
                if (isStarted(timer)) {
                    timers.add(timer);
                }
            }
        }
        return timers;
    }

    /** The current baby's started timers. */
    public ArrayList<TimerData> getTimers() {
        return startedTimers(getCurrentKey());
    }

    public ArrayList<TimerData> getTimerState() {
        return getTimers();
    }

    public ArrayList<TimerData> loadRunningTimers() {
        return getTimers();
    }

    /** Every baby's started timers. */
    public ArrayList<TimerData> getAllTimers() {
        return startedTimers(KEY_PREFIX);
    }

    public boolean isTimerActive(List<? extends SleepSession> timers, TrackerType type) {
        for (SleepSession timer : timers) {
            if (timer.getTrackerType() == type) {
                return true;
            }
        }
        return false;
    }

    public boolean isTimerRunning(List<? extends SleepSession> timers, TrackerType type) {
        return isTimerActive(timers, type);
    }

    public boolean isTimerRunning(int babyId, TrackerType type) {
        return isStarted(read(timerKey(babyKey(babyId), type), type));
    }

    public boolean isTracking(int babyId) {
        return !startedTimers(babyKey(babyId)).isEmpty();
    }
}
