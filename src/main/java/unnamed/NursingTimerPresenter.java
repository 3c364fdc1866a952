/*
 * Presenter for a two-sided nursing timer. It keeps one NursingTimer session, stored and read back
 * through TimerPreferencesManager under NURSING_FEED, and mirrors it into a NursingSideViewModel.
 * Two one-second CountDownTimers copy the session's elapsed times into the view while a side runs.
 * start() restores the stored session, restarts the tick for the running side and loads past
 * sessions. Side toggles and start-time edits save the session first, and edits then reload from
 * storage. Editing goes through date picker, onDateSet, showTimePicker and onTimeSet to
 * applyEditedStart, which shifts the start and elapsed times, while onEndConfirmed stores the
 * session, resets everything and logs analytics.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.widget.DatePicker;

import androidx.databinding.ObservableField;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.navigation.DialogNavigator;
import com.hp.babyplus.baby20.tracking.soothing.manual.NursingManualFragment;
import com.hp.babyplus.baby20.utils.ActivityLauncher;
import com.hp.babyplus.baby20.utils.DateTimePickerHelper;
import com.hp.babyplus.model.NursingSide;
import com.hp.babyplus.model.TrackerType;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.joda.time.DateTime;
import org.joda.time.Minutes;

/**
 * Injected collaborators sit in public fields that stay null until injection; each getter throws
 * UninitializedPropertyAccessException instead of returning null, so any method that calls one
 * fails before injection has run.
 */
public final class NursingTimerPresenter implements NursingTimerPresenterContract {
   /**
    * Restored from the stored timer in loadSession and set by onTimeSet after an accepted edit;
    * trackEvent reports it as "Edited Starting Time".
    */
   public boolean startingTimeEdited;

   public final CountDownTimer createLeftTimer() {
      // 86,400,000 ms is a 24-hour window ticking every 1000 ms; the remaining time is ignored, so
      // the ticker only triggers a refresh and the elapsed values come from the session itself.
      return new CountDownTimer(86400000L, 1000L) {
         @Override
         public void onFinish() {
         }

         @Override
         public void onTick(long millisUntilFinished) {
            long timer1ElapsedTimeMillis = NursingTimerPresenter.this.session.getTimer1ElapsedTimeMillis();
            NursingTimerPresenter.this.getViewState().getLeftElapsedMillis().set(timer1ElapsedTimeMillis);
            // ObservableField.set does not notify when the new value equals the old one, so
            // notifyChange forces observers to redraw on every tick.
            NursingTimerPresenter.this.getViewState().getLeftElapsedMillis().notifyChange();
            // The right side is paused while this ticker runs, so only its formatted text is
            // refreshed from the session.
            NursingTimerPresenter.this.getViewState().getRightDurationText().set(NursingTimerPresenter.this.getViewState().formatDuration(NursingTimerPresenter.this.session.getTimer2ElapsedTimeMillis()));
            NursingTimerPresenter.this.getViewState().getStatusText().set(NursingTimerPresenter.this.getContext().getString(R.string.timer_running));
         }
      };
   }

   @javax.inject.Inject
   public Context context;

   /**
    * Runs when the time picker closes; dateTime already carries the date chosen in onDateSet, and
    * the seconds argument is ignored because seconds and millis are zeroed.
    */
   public static final void onTimeSet(DateTime dateTime, NursingTimerPresenter presenter, RadialPickerLayout layout, int hour, int minutes, int seconds) {
      DateTime pickedTime = DateTimeHelper.INSTANCE.withHour(dateTime, hour).withMinuteOfHour(minutes).withSecondOfMinute(0).withMillisOfSecond(0);
      if (pickedTime != null) {
         long now = org.joda.time.DateTimeUtils.currentTimeMillis();
         List sessionList = (List)presenter.getSessions().get();
         if (sessionList != null) {
            // The edited session would cover picked time up to now; if that range overlaps a
            // stored session, only the dialog is shown and nothing changes. With no loaded session
            // list this check is skipped.
            if (MomentFilters.overlapsRange(sessionList, pickedTime.getMillis(), now)) {
               presenter.getDialogNavigator().showDialogWithStringRes(R.string.alert_title, R.string.session_conflicting, R.string.ok, -1, -1, DialogNavigator.Companion.createNoOpListener(), null, false);
               return;
            }
         }

         // The flag is set after applyEditedStart returns, unless it rejected the start, and is
         // reported with the "Resumed" and "Ended" events.
         if (presenter.applyEditedStart(pickedTime)) {
            presenter.startingTimeEdited = true;
         }
      }
   }

   public final void beginTimer(NursingSide side) {
      // Zero total elapsed time means a fresh session: it logs "Started" and remembers the side.
      // Otherwise it logs "Resumed" and leaves the selected side as it is.
      if (this.getViewState().getTotalElapsedMillis() == 0L) {
         this.trackEvent("Started");
         this.getViewState().setSelectedSide(side);
      } else {
         this.trackEvent("Resumed");
      }
   }

   public ScreenNavigator screenNavigator;

   /**
    * Clears everything for this tracker: the notification, both countdowns, the view (back to its
    * first state, ready for the next feed) and the stored timer under the current key.
    */
   public final void resetSession() {
      NotificationScheduler notificationScheduler = this.getNotificationHandler();
      TrackerType type = TrackerType.NURSING_FEED;
      notificationScheduler.cancelTimerNotification(type);
      this.cancelLeftTimer();
      this.cancelRightTimer();
      this.getViewState().reset();
      // reset() clears the view, and init with the context puts back its starting texts.
      this.getViewState().init(this.getContext());
      TimerPreferencesManager preferencesManager = this.getTimerPreferencesManager();
      // saveSession stores under the same current key, so onEndConfirmed must call it before this
      // clear runs.
      preferencesManager.clearTimer(type, this.getTimerPreferencesManager().getCurrentKey());
   }

   /**
    * Builds the analytics pairs for one event name. "Paused" gets both durations, "Resumed" and
    * "Ended" also get the edited-start flag, and any other name such as "Started" passes all three
    * as null.
    */
   public final void trackEvent(String eventName) {
      Pair<String, String> leftDuration = null;
      Pair<String, String> rightDuration = null;
      Pair<String, String> editedStart = null;
      // A string switch on hashCode with an equals check in each case, so a name with a colliding
      // hash still falls through with null pairs.
      switch(eventName.hashCode()) {
      case -1911454386:
         if (eventName.equals("Paused")) {
            leftDuration = new Pair<>("Left Duration", String.valueOf(DurationFormatter.format(this.session.getTimer1ElapsedTimeMillis())));
            rightDuration = new Pair<>("Right Duration", String.valueOf(DurationFormatter.format(this.session.getTimer2ElapsedTimeMillis())));
         }
         break;
      case -1532766793:
         if (eventName.equals("Resumed")) {
            leftDuration = new Pair<>("Left Duration", String.valueOf(DurationFormatter.format(this.session.getTimer1ElapsedTimeMillis())));
            rightDuration = new Pair<>("Right Duration", String.valueOf(DurationFormatter.format(this.session.getTimer2ElapsedTimeMillis())));
            editedStart = new Pair<>("Edited Starting Time", CardDataUtils.booleanToText(this.startingTimeEdited));
         }
         break;
      case 67099290:
         if (eventName.equals("Ended")) {
            leftDuration = new Pair<>("Left Duration", String.valueOf(DurationFormatter.format(this.session.getTimer1ElapsedTimeMillis())));
            rightDuration = new Pair<>("Right Duration", String.valueOf(DurationFormatter.format(this.session.getTimer2ElapsedTimeMillis())));
            editedStart = new Pair<>("Edited Starting Time", CardDataUtils.booleanToText(this.startingTimeEdited));
         }
      }

      // Only "Ended" also sends the current local time in millis as an extra pair.
      if (Intrinsics.areEqual(eventName, "Ended")) {
         this.getBabyPlusAnalytics().logEvent("Tracking", eventName, new Pair<>("Type", "Breastfeeding Session"), leftDuration, rightDuration, editedStart, new Pair<>("Local Time", String.valueOf(DateTimeHelper.INSTANCE.toLocalTime(new DateTime()).getMillis())));
      } else {
         this.getBabyPlusAnalytics().logEvent("Tracking", eventName, new Pair<>("Type", "Breastfeeding Session"), leftDuration, rightDuration, editedStart);
      }

   }

   public TimerPreferencesManager timerPreferencesManager;

   public BabyDataRepository databaseManager;

   public DialogNavigator dialogNavigator;

   public RxEventing rxEventing;

   public ActivityLauncher activityLauncher;

   public final ActivityLauncher getActivityLauncher() {
      ActivityLauncher activityLauncher = this.activityLauncher;
      if (activityLauncher == null) {
         Intrinsics.throwUninitializedPropertyAccessException("activityLauncher");
      }

      return activityLauncher;
   }

   public NotificationScheduler notificationHandler;

   public DateTimePickerHelper dateTimePickerHelper;

   public final DateTimePickerHelper getDateTimePickerHelper() {
      DateTimePickerHelper dateTimePickerHelper = this.dateTimePickerHelper;
      if (dateTimePickerHelper == null) {
         Intrinsics.throwUninitializedPropertyAccessException("dateTimePickerHelper");
      }

      return dateTimePickerHelper;
   }

   @javax.inject.Inject
   public SharedPreferences preferences;

   public BabyPlusAnalyticsTracker babyPlusAnalytics;

   public final BabyPlusAnalyticsTracker getBabyPlusAnalytics() {
      // The same guard is used by every getter for an injected field.
      BabyPlusAnalyticsTracker babyPlusAnalytics = this.babyPlusAnalytics;
      if (babyPlusAnalytics == null) {
         Intrinsics.throwUninitializedPropertyAccessException("babyPlusAnalytics");
      }

      return babyPlusAnalytics;
   }

   /**
    * Created in the constructor with left and right elapsed fields both set to 0.
    */
   public NursingSideViewModel viewState;

   @Override
   public NursingSideViewModel getViewState() {
      return this.viewState;
   }

   public final void loadSession() {
      // Sets the idle text first, so it stays when nothing is running or recorded.
      this.getViewState().getStatusText().set(this.getContext().getString(R.string.tap_to_start_nursing_timer));
      // Stops both tickers before the stored state decides which one, if any, runs again.
      this.cancelTimers();
      NursingTimer timerSession = (NursingTimer)this.getTimerPreferencesManager().getTimer(TrackerType.NURSING_FEED);
      NursingSide timerTempSelection = NursingSide.LEFT;
      NursingSide timerSelect;
      if (timerSession != null) {
         this.getViewState().getNursingStartTime().set(timerSession.getNursingStartTime());
         this.getViewState().getLeftStartTime().set(timerSession.getTimer1StartTime());
         this.getViewState().getRightStartTime().set(timerSession.getTimer2StartTime());
         this.startingTimeEdited = timerSession.isStartingTimeEdited();
         timerSelect = timerSession.getRunningTimerSide();
         // The side whose timer was started first is preselected, as beginTimer remembers it
         if (timerSession.getTimer2StartTime() > 0L) {
            if (timerSession.getTimer1StartTime() > 0L) {
               if (timerSession.getTimer1StartTime() >= timerSession.getTimer2StartTime()) {
                  timerTempSelection = NursingSide.RIGHT;
               }
            } else {
               timerTempSelection = NursingSide.RIGHT;
            }
         }

         // Later reads, including the NEITHER case below and the tickers, use this stored session.
         this.session = timerSession;
         this.getViewState().getLeftElapsedMillis().set(this.session.getTimer1ElapsedTimeMillis());
         this.getViewState().getRightElapsedMillis().set(this.session.getTimer2ElapsedTimeMillis());
      } else {
         timerSelect = NursingSide.UNKNOWN;
      }

      // With no stored timer, a running side still shown from before triggers the same
      // TrackerEvent that onEndConfirmed publishes after a session ends.
      if (timerSession == null) {
         this.getViewState().getLeftElapsedMillis().set(0L);
         this.getViewState().getRightElapsedMillis().set(0L);
         if (this.getViewState().getRunningSide().get() != null && this.getViewState().getRunningSide().get() != NursingSide.UNKNOWN) {
            this.getRxEventing().publish(new TrackerEvent(TrackerType.NURSING_FEED, true, null, 4, null));
         }
      }

      // The running side is the stored one, or UNKNOWN when nothing was stored.
      this.getViewState().getRunningSide().set(timerSelect);
      if (timerTempSelection != null) {
         this.getViewState().setSelectedSide(timerTempSelection);
      }

      NursingSide runningSide = this.getViewState().getRunningSide().get();
      if (runningSide == null) {
         BabyPlusLogger.debug("INVALId", "invalid selection");
      } else {
         switch(runningSide) {
         case LEFT:
            // The ticker restarts and its first tick replaces this paused text with the running
            // text.
            this.leftTimer.start();
            this.getViewState().getStatusText().set(this.getContext().getString(R.string.timer_is_paused));
            break;
         case RIGHT:
            this.rightTimer.start();
            this.getViewState().getStatusText().set(this.getContext().getString(R.string.timer_is_paused));
            break;
         case NEITHER:
            // A paused session shows the paused text only if either side has recorded time;
            // otherwise the idle text stays.
            if (this.session.getTimer1ElapsedTimeMillis() + this.session.getTimer2ElapsedTimeMillis() > 0L) {
               this.getViewState().getStatusText().set(this.getContext().getString(R.string.timer_is_paused));
            }
            break;
         case UNKNOWN:
            break;
         default:
            BabyPlusLogger.debug("INVALId", "invalid selection");
         }
      }

   }

   @Override
   public ObservableField getSessions() {
      return this.sessions;
   }

   public final void showTimePicker(DateTime dateTime, boolean startDay) {
      NursingTimerPresenter presenter = this;
      // The lambda keeps the picked date, and startDay is passed through to the helper unchanged.
      this.getDateTimePickerHelper().showTimePicker(dateTime, startDay, (layout, hour, minute, second) -> onTimeSet(dateTime, presenter, layout, hour, minute, second));
   }

   public final int minutesSince(DateTime dateTime) {
      // Counts whole minutes from dateTime to now and clamps future times to 0. For example, 90
      // minutes ago gives 90 and 5 minutes ahead gives 0.
      int minutes = Minutes.minutesBetween(dateTime, new DateTime(org.joda.time.DateTimeUtils.currentTimeMillis())).getMinutes();
      return minutes >= 0 ? minutes : 0;
   }

   public ObservableField sessions;

   public final void cancelTimers() {
      // Only the ticking view updates stop; the stored session is not changed.
      this.leftTimer.cancel();
      this.rightTimer.cancel();
   }

   public final NotificationScheduler getNotificationHandler() {
      NotificationScheduler notificationHandler = this.notificationHandler;
      if (notificationHandler == null) {
         Intrinsics.throwUninitializedPropertyAccessException("notificationHandler");
      }

      return notificationHandler;
   }

   /**
    * Rejects a start 24 hours or more in the past. Otherwise it moves the stored session's start
    * and recomputes the sides. Nothing is saved unless a session has already started (stored start
    * above zero). Returns false when the start is rejected.
    */
   public final boolean applyEditedStart(DateTime date) {
      // 1440 minutes is 24 hours: a start 1439 minutes ago is accepted and one exactly 24 hours
      // ago is rejected.
      if (this.isMoreThan24Hours(date)) {
         this.getDialogNavigator().showDialogWithStringRes(R.string.alert_title, R.string.duration_cannot_be_more_than_24_hours, R.string.ok, -1, -1, DialogNavigator.Companion.createNoOpListener(), null, false);
         return false;
      } else {
         TimerPreferencesManager preferencesManager = this.getTimerPreferencesManager();
         TrackerType type = TrackerType.NURSING_FEED;
         NursingTimer storedTimer = (NursingTimer)preferencesManager.getTimer(type);
         // With nothing stored, an empty timer is used, so its start is 0 and the block below is
         // skipped.
         if (storedTimer == null) {
            storedTimer = new NursingTimer(0L, 0L, 0L, null, null, 0L, 63, null);
         }

         this.session = storedTimer;
         long oldSessionStart = storedTimer.getNursingStartTime();
         // An equal start skips both adjustments but still saves and reloads.
         if (oldSessionStart > 0L) {
            long newSessionStart = date.getMillis();
            if (newSessionStart < oldSessionStart) {
               this.adjustForEarlierStart(date, oldSessionStart);
            } else if (newSessionStart > oldSessionStart) {
               this.adjustForLaterStart(date, oldSessionStart);
            }

            // If adjustForLaterStart only showed the reset dialog, the session is saved unchanged
            // here; the reset happens only if the user continues.
            this.getTimerPreferencesManager().saveTimer(type, this.session);
            this.leftTimer.cancel();
            // The cancelled tickers are replaced with new ones before loadSession restarts the
            // running side from the saved data.
            this.leftTimer = this.createLeftTimer();
            this.rightTimer.cancel();
            this.rightTimer = this.createRightTimer();
            // loadSession reads back what was just saved, which also sets the running side again
            // after the adjust methods may have cleared it.
            this.loadSession();
            this.getNotificationHandler().startTimerFromNotification(type);
         }
         return true;
      }
   }

   @Override
   public void onSideToggled(NursingSide side, boolean isOn) {
      // Switching a side off only reloads from storage; switching it on changes the stored timer.
      if (!isOn) {
         this.loadSession();
      } else {
         TimerPreferencesManager preferencesManager = this.getTimerPreferencesManager();
         TrackerType type = TrackerType.NURSING_FEED;
         NursingTimer currentSession = (NursingTimer)preferencesManager.getTimer(type);
         if (currentSession == null) {
            currentSession = new NursingTimer(0L, 0L, 0L, null, null, 0L, 63, null);
         }

         // The model toggles the side and is saved before the view and tickers are updated, so a
         // later loadSession sees the new state.
         currentSession.toggleTimer(side);
         this.getNotificationHandler().startTimerFromNotification(type);
         this.getTimerPreferencesManager().saveTimer(type, currentSession);
         this.session = currentSession;
         this.getViewState().getNursingStartTime().set(this.session.getNursingStartTime());
         // LEFT and RIGHT drive the view and tickers; any other side is only persisted.
         switch(side) {
         case LEFT:
            this.toggleLeftTimer(currentSession);
            break;
         case RIGHT:
            this.toggleRightTimer(currentSession);
            break;
         default:
            break;
         }
      }

   }

   public final DialogNavigator getDialogNavigator() {
      DialogNavigator dialogNavigator = this.dialogNavigator;
      if (dialogNavigator == null) {
         Intrinsics.throwUninitializedPropertyAccessException("dialogNavigator");
      }

      return dialogNavigator;
   }

   public final CountDownTimer createRightTimer() {
      // Mirror of createLeftTimer: it refreshes the right elapsed value and only the left text.
      return new CountDownTimer(86400000L, 1000L) {
         @Override
         public void onFinish() {
         }

         @Override
         public void onTick(long millisUntilFinished) {
            long timer2ElapsedTimeMillis = NursingTimerPresenter.this.session.getTimer2ElapsedTimeMillis();
            NursingTimerPresenter.this.getViewState().getLeftDurationText().set(NursingTimerPresenter.this.getViewState().formatDuration(NursingTimerPresenter.this.session.getTimer1ElapsedTimeMillis()));
            NursingTimerPresenter.this.getViewState().getRightElapsedMillis().set(timer2ElapsedTimeMillis);
            NursingTimerPresenter.this.getViewState().getRightElapsedMillis().notifyChange();
            NursingTimerPresenter.this.getViewState().getStatusText().set(NursingTimerPresenter.this.getContext().getString(R.string.timer_running));
         }
      };
   }

   public final boolean isSideActiveAfter(NursingSide side, long startTime, long elapsedTimeMillis) {
      // The first long is an elapsed time at both call sites. It is true only when that side has
      // at least the shift's worth of time and is the selected side; for example, left 10 min,
      // shift 4 min and LEFT selected gives true.
      return startTime >= elapsedTimeMillis && this.getViewState().getSelectedSide() == side;
   }

   public final boolean isMoreThan24Hours(DateTime dateTime) {
      return this.minutesSince(dateTime) >= 1440;
   }

   public final RxEventing getRxEventing() {
      RxEventing rxEventing = this.rxEventing;
      if (rxEventing == null) {
         Intrinsics.throwUninitializedPropertyAccessException("rxEventing");
      }

      return rxEventing;
   }

   public final ScreenNavigator getScreenNavigator() {
      ScreenNavigator screenNavigator = this.screenNavigator;
      if (screenNavigator == null) {
         Intrinsics.throwUninitializedPropertyAccessException("screenNavigator");
      }

      return screenNavigator;
   }

   public final boolean isSideActive(NursingSideViewModel model, NursingSide side) {
      // Checks the view's running side, not the stored session.
      return model.getRunningSide().get() == side;
   }

   /**
    * Both tickers are replaced in applyEditedStart after cancelling the old ones.
    */
   public CountDownTimer leftTimer;

   public CountDownTimer rightTimer;

   /**
    * Starts empty and is replaced on load, toggle, edit and end; the tickers read it on every
    * tick.
    */
   public NursingTimer session;

   @Override
   public void onEndConfirmed(boolean save) {
      // On save, the stored timer is stopped, saved and then stored as a session under the current
      // key before resetSession clears that key.
      if (save) {
         TimerPreferencesManager preferencesManager = this.getTimerPreferencesManager();
         TrackerType type = TrackerType.NURSING_FEED;
         NursingTimer currentSession = (NursingTimer)preferencesManager.getTimer(type);
         if (currentSession == null) {
            currentSession = new NursingTimer(0L, 0L, 0L, null, null, 0L, 63, null);
         }

         currentSession.stopTimer();
         this.getTimerPreferencesManager().saveTimer(type, currentSession);
         this.session = currentSession;
         this.saveSession();
      }

      DialogNavigator navigator = this.getDialogNavigator();
      TrackerType type = TrackerType.NURSING_FEED;
      navigator.showFeedbackPopupForTracker(type, this.getActivityLauncher());
      // resetSession does not replace this.session, so the "Ended" durations logged below come
      // from the session as it was before the reset.
      this.resetSession();
      this.getRxEventing().publish(new TrackerEvent(type, true, null, 4, null));
      this.trackEvent("Ended");
   }

   public final void cancelLeftTimer() {
      this.leftTimer.cancel();
   }

   public final void saveSession() {
      TimerPreferencesManager preferencesManager = this.getTimerPreferencesManager();
      preferencesManager.storeSession(TrackerType.NURSING_FEED, this.getTimerPreferencesManager().getCurrentKey());
   }

   public static final void onDateSet(DateTime selectedDateTime, NursingTimerPresenter presenter, DatePicker picker, int year, int month, int dayOfMonth) {
      // Android's DatePicker months count from 0 and Joda's from 1, so 0 becomes January. The time
      // of day comes from selectedDateTime.
      DateTime datePicked = (new DateTime()).withYear(year).withMonthOfYear(month + 1).withDayOfMonth(dayOfMonth);
      // True when the picked date is not today, for example yesterday.
      boolean isDifferentDay = !datePicked.withTimeAtStartOfDay().isEqual(DateTime.now().withTimeAtStartOfDay());
      DateTimeHelper dateTimeHelper = DateTimeHelper.INSTANCE;
      DateTime combinedDateTime = dateTimeHelper.withHour(datePicked, selectedDateTime.getHourOfDay()).withMinuteOfHour(selectedDateTime.getMinuteOfHour()).withSecondOfMinute(0).withMillisOfSecond(0);
      presenter.showTimePicker(combinedDateTime, isDifferentDay);
   }

   @Override
   public void onResetRequested() {
      // Clears without storing a session and without logging analytics.
      this.resetSession();
   }

   @Override
   public void editStartTime() {
      DateTimeHelper dateTimeHelper = DateTimeHelper.INSTANCE;
      DateTime now = DateTime.now();
      // The seconds and millis are zeroed, so the picked time starts on a whole minute.
      DateTime startTime = dateTimeHelper.normalize(now).withSecondOfMinute(0).withMillisOfSecond(0);
      DateTimePickerHelper pickerHelper = this.getDateTimePickerHelper();
      DateTime earliestDate = startTime.minusHours(24);
      NursingTimerPresenter presenter = this;
      // The picker's range runs from 24 hours before now up to now, which matches the limit
      // applyEditedStart enforces.
      pickerHelper.showDatePicker(startTime, earliestDate, startTime, (picker, year, month, dayOfMonth) -> onDateSet(startTime, presenter, picker, year, month, dayOfMonth), null);
   }

   public final void cancelRightTimer() {
      this.rightTimer.cancel();
   }

   public final void toggleLeftTimer(NursingTimer timer) {
      // The first start of this side is copied only while no elapsed time is shown; a null value
      // skips it.
      Long elapsed = this.getViewState().getLeftElapsedMillis().get();
      if (elapsed != null && elapsed.longValue() == 0L) {
         this.getViewState().getLeftStartTime().set(timer.getTimer1StartTime());
      }

      // A running left side is paused and logged as "Paused"; otherwise beginTimer logs first and
      // the ticker starts.
      if (this.isSideActive(this.getViewState(), NursingSide.LEFT)) {
         this.cancelLeftTimer();
         this.getViewState().getStatusText().set(this.getContext().getString(R.string.timer_is_paused));
         this.getViewState().getRunningSide().set(NursingSide.NEITHER);
         this.trackEvent("Paused");
      } else {
         this.beginTimer(NursingSide.LEFT);
         this.leftTimer.start();
         this.getViewState().getRunningSide().set(NursingSide.LEFT);
      }

      // Only one side ticks at a time, so the right ticker is always stopped.
      this.cancelRightTimer();
   }

   public final void toggleRightTimer(NursingTimer timer) {
      Long elapsed = this.getViewState().getRightElapsedMillis().get();
      if (elapsed != null && elapsed.longValue() == 0L) {
         this.getViewState().getRightStartTime().set(timer.getTimer2StartTime());
      }

      // Mirror of toggleLeftTimer for the right side.
      if (this.isSideActive(this.getViewState(), NursingSide.RIGHT)) {
         this.cancelRightTimer();
         this.getViewState().getStatusText().set(this.getContext().getString(R.string.timer_is_paused));
         this.getViewState().getRunningSide().set(NursingSide.NEITHER);
         this.trackEvent("Paused");
      } else {
         this.beginTimer(NursingSide.RIGHT);
         this.rightTimer.start();
         this.getViewState().getRunningSide().set(NursingSide.RIGHT);
      }

      this.cancelLeftTimer();
   }

   // Moves the session start earlier and adds the gained time to the selected side
   public final void adjustForEarlierStart(DateTime newStart, long previousStart) {
      long adjustedMills = newStart.getMillis();
      NursingSide previousTimerSide = this.session.getRunningTimerSide();
      long previousTimer1Ms = this.session.getTimer1ElapsedTimeMillis();
      long previousTimer2Ms = this.session.getTimer2ElapsedTimeMillis();
      if (previousTimer1Ms <= 0L || this.getViewState().getSelectedSide() != NursingSide.LEFT) {
         if (previousTimer2Ms > 0L) {
            // The shift is previousStart minus the new start. For example, moving 10:00 to 9:50
            // with 5 min on the right gives 15 min, and the right start moves back 10 min.
            long newTimer2Milliseconds = previousTimer2Ms + (previousStart - adjustedMills);
            Long rightStart = this.getViewState().getRightStartTime().get();
            if (rightStart != null) {
               long newSTartTime = (new DateTime(rightStart.longValue())).minus(previousStart - newStart.getMillis()).getMillis();
               this.getViewState().getRightStartTime().set(newSTartTime);
               this.session.setTimer2StartTime(newSTartTime);
            }

            // For the running side, only the start is moved in the session, but the view still
            // shows the larger elapsed time.
            if (this.session.getRunningTimerSide() != NursingSide.RIGHT) {
               this.session.setTimer2ElapsedTimeMillis(newTimer2Milliseconds);
            }

            this.getViewState().getRightElapsedMillis().set(newTimer2Milliseconds);
         }
      } else {
         // Taken when the left side has time and is selected; otherwise the right side gets the
         // shift, and if it has no time either, only the session start moves.
         long newTimer1Milliseconds = previousTimer1Ms + (previousStart - adjustedMills);
         Long leftStart = this.getViewState().getLeftStartTime().get();
         if (leftStart != null) {
            long newSTartTime = (new DateTime(leftStart.longValue())).minus(previousStart - newStart.getMillis()).getMillis();
            this.getViewState().getLeftStartTime().set(newSTartTime);
            this.session.setTimer1StartTime(newSTartTime);
         }

         if (this.session.getRunningTimerSide() != NursingSide.LEFT) {
            this.session.setTimer1ElapsedTimeMillis(newTimer1Milliseconds);
         }

         this.getViewState().getLeftElapsedMillis().set(newTimer1Milliseconds);
      }

      this.session.setNursingStartTime(newStart.getMillis());
      this.getViewState().getNursingStartTime().set(newStart.getMillis());
      if (previousTimerSide == NursingSide.NEITHER) {
         // Cleared here, and applyEditedStart's loadSession sets it again from storage.
         this.getViewState().getRunningSide().set(null);
      }

   }

   public final TimerPreferencesManager getTimerPreferencesManager() {
      TimerPreferencesManager timerPreferencesManager = this.timerPreferencesManager;
      if (timerPreferencesManager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("timerPreferencesManager");
      }

      return timerPreferencesManager;
   }

   // Moves the session start later and takes the lost time from the elapsed times; offers a reset when nothing would be left
   public final void adjustForLaterStart(DateTime newStart, long previousStart) {
      long adjustStart = newStart.getMillis();
      // The shift is new start minus old start, so it is positive here.
      long adjustedMills = adjustStart - previousStart;
      long currentElapsedTime = this.session.getTimer1ElapsedTimeMillis() + this.session.getTimer2ElapsedTimeMillis();
      NursingSide previousTimerSide = this.session.getRunningTimerSide();
      // If the shift uses up all recorded time, a confirm dialog offers a reset and nothing is
      // changed; cancelling keeps the session as it is.
      if (currentElapsedTime <= adjustedMills) {
         DialogNavigator navigator = this.getDialogNavigator();
         String message = this.getContext().getString(R.string.session_will_be_reset);
         navigator.showMessageDialog(-1, message, R.string._continue, R.string.cancel, new DialogNavigator.DialogNavigationListener() {
            @Override
            public void onPositive() {
               NursingTimerPresenter.this.resetSession();
            }

            @Override
            public void onNegative() {
               DialogNavigator.DialogNavigationListener.DefaultImpls.onNegative(this);
            }

            @Override
            public void onNeutral() {
               DialogNavigator.DialogNavigationListener.DefaultImpls.onNeutral(this);
            }
         }, false);
      } else {
         long millisecondsPlus;
         // When the selected side alone covers the shift, it loses the shift and its start moves
         // later by the same amount.
         if (this.isSideActiveAfter(NursingSide.LEFT, this.session.getTimer1ElapsedTimeMillis(), adjustedMills)) {
            if (this.session.getRunningTimerSide() != NursingSide.LEFT) {
               this.session.setTimer1ElapsedTimeMillis(this.session.getTimer1ElapsedTimeMillis() - adjustedMills);
            }

            ObservableField leftStartTime = this.getViewState().getLeftStartTime();
            millisecondsPlus = (new DateTime(leftStartTime.get())).plus(adjustedMills).getMillis();
            leftStartTime.set(millisecondsPlus);
            this.session.setTimer1StartTime(millisecondsPlus);
         } else if (this.isSideActiveAfter(NursingSide.RIGHT, this.session.getTimer2ElapsedTimeMillis(), adjustedMills)) {
            if (this.session.getRunningTimerSide() != NursingSide.RIGHT) {
               this.session.setTimer2ElapsedTimeMillis(this.session.getTimer2ElapsedTimeMillis() - adjustedMills);
            }

            Long rightStart = this.getViewState().getRightStartTime().get();
            if (rightStart != null) {
               long newSTartTime = (new DateTime(rightStart.longValue())).plus(adjustedMills).getMillis();
               this.getViewState().getRightStartTime().set(newSTartTime);
               this.session.setTimer2StartTime(newSTartTime);
            }
         } else {
            // Otherwise the selected side cannot cover the shift. If it is running, the rest comes
            // from the other side; otherwise it drops to 0. For example, with a 10 min shift, left
            // 4 min, right 20 min and LEFT selected: running gives right 14 and moves the left
            // start by 6 min, while not running gives left 0 and moves it by 10 min.
            switch(this.getViewState().getSelectedSide()) {
            case LEFT:
               if (this.session.getRunningTimerSide() == NursingSide.LEFT) {
                  this.session.setTimer2ElapsedTimeMillis(this.session.getTimer2ElapsedTimeMillis() - (adjustedMills - this.session.getTimer1ElapsedTimeMillis()));
               } else {
                  this.session.setTimer1ElapsedTimeMillis(0L);
               }

               Long leftStart = this.getViewState().getLeftStartTime().get();
               if (leftStart != null) {
                  millisecondsPlus = (new DateTime(leftStart.longValue())).plus(adjustedMills - this.session.getTimer1ElapsedTimeMillis()).getMillis();
                  this.getViewState().getLeftStartTime().set(millisecondsPlus);
                  this.session.setTimer1StartTime(millisecondsPlus);
               }
               break;
            case RIGHT:
               if (this.session.getRunningTimerSide() == NursingSide.RIGHT) {
                  this.session.setTimer1ElapsedTimeMillis(this.session.getTimer1ElapsedTimeMillis() - (adjustedMills - this.session.getTimer2ElapsedTimeMillis()));
               } else {
                  this.session.setTimer2ElapsedTimeMillis(0L);
               }

               Long rightStart = this.getViewState().getRightStartTime().get();
               if (rightStart != null) {
                  long newSTartTime = (new DateTime(rightStart.longValue())).plus(adjustedMills - this.session.getTimer2ElapsedTimeMillis()).getMillis();
                  this.getViewState().getRightStartTime().set(newSTartTime);
                  this.session.setTimer2StartTime(newSTartTime);
               }
               break;
            default:
               break;
            }
         }

         this.session.setNursingStartTime(newStart.getMillis());
         // Both elapsed values are copied back so the view matches whatever branch ran.
         this.getViewState().getLeftElapsedMillis().set(this.session.getTimer1ElapsedTimeMillis());
         this.getViewState().getRightElapsedMillis().set(this.session.getTimer2ElapsedTimeMillis());
         this.getViewState().getNursingStartTime().set(newStart.getMillis());
         if (previousTimerSide == NursingSide.NEITHER) {
            this.getViewState().getRunningSide().set(null);
         }
      }

   }

   @Override
   public void start() {
      // loadSession runs after init so the restored values are not overwritten.
      this.getViewState().init(this.getContext());
      this.loadSession();
      // These sessions feed the overlap check in onTimeSet.
      this.getSessions().set(BabyDataRepository.fetchMomentsByTracker$default(this.getDatabaseManager(), TrackerType.NURSING_FEED.getTrackerType(), 0L, 0L, 0, 14, null));
   }

   public final Context getContext() {
      Context context = this.context;
      if (context == null) {
         Intrinsics.throwUninitializedPropertyAccessException("context");
      }

      return context;
   }

   public final BabyDataRepository getDatabaseManager() {
      BabyDataRepository databaseManager = this.databaseManager;
      if (databaseManager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("databaseManager");
      }

      return databaseManager;
   }

   @Override
   public void openSessionDetails() {
      // Opens the manual nursing fragment for NURSING_FEED, passing null as its first argument.
      this.getScreenNavigator().showFragment(NursingManualFragment.Companion.newInstance(null, TrackerType.NURSING_FEED));
   }

   @Override
   public void stop() {
      NursingTimerPresenterContract.DefaultImpls.stop(this);
      // Only the tickers stop; the stored timer stays, so the next start resumes it.
      this.cancelTimers();
   }

   public NursingTimerPresenter() {
      Long zero = 0L;
      // Both elapsed fields start at 0, and an empty session is set so tickers and loadSession
      // have a session before anything is stored.
      this.viewState = new NursingSideViewModel(new ObservableField<>(zero), new ObservableField<>(zero));
      this.sessions = new ObservableField<>();
      this.leftTimer = this.createLeftTimer();
      this.rightTimer = this.createRightTimer();
      this.session = new NursingTimer(0L, 0L, 0L, null, null, 0L, 63, null);
   }
}
