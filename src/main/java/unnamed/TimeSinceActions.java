/*
 * Builds the time-since cards for the last sleep, nappy and feed. collectTimeSinceActions looks up
 * the latest moment of each kind in a 24-hour window ending just after the normalized current
 * time. addActionWithDate then stamps each action with a date and appends it, skipping any kind
 * that has no moment. A user preference decides whether dates count from a moment's end (start
 * plus duration) or from its start. The sleep and feed cards are left out while a timer of that
 * type is running.
 */
package unnamed;

import com.hp.babyplus.cardsfeed.providers.actions.Action;
import com.hp.babyplus.model.Moment;
import com.hp.babyplus.model.NursingFeedMoment;
import com.hp.babyplus.model.SleepMoment;
import com.hp.babyplus.model.TrackerType;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import org.joda.time.DateTime;
import kotlin.collections.CollectionsKt;

public abstract class TimeSinceActions {
   /**
    * With fromEnd true the result is start plus duration; for example, start 1,000,000 and
    * duration 600,000 give 1,600,000 ms. With fromEnd false the duration is ignored.
    */
   public static final DateTime toDateTime(long startMillis, long durationMillis, boolean fromEnd) {
      return fromEnd ? new DateTime(startMillis + durationMillis) : new DateTime(startMillis);
   }

   // Applies the default values for the arguments flagged in mask.
   public static DateTime toDateTimeDefault(long startMillis, long durationMillis, boolean fromEnd, int mask, Object unused) {
      // Bit 2 sets the duration to 0 and bit 4 sets fromEnd to true; mask 6 applies both, which
      // yields the start time.
      if ((mask & 2) != 0) {
         durationMillis = 0L;
      }

      if ((mask & 4) != 0) {
         fromEnd = true;
      }

      return toDateTime(startMillis, durationMillis, fromEnd);
   }

   public static final void addActionWithDate(Action action, Moment moment, ArrayList<Action> list, boolean fromEnd) {
      if (moment != null) {
         Integer trackerType = moment.getTrackerType();
         int expectedType = TrackerType.NURSING_FEED.getTrackerType();
         // A nursing feed's length is its left plus right duration; for example, 300,000 and
         // 420,000 ms give an end 720,000 ms after the start.
         if (trackerType != null && trackerType == expectedType) {
            NursingFeedMoment nursingMoment = (NursingFeedMoment) moment;
            action.setDateTime(toDateTime(nursingMoment.getStartdate(), nursingMoment.getLeftDuration() + nursingMoment.getRightDuration(), fromEnd));
         } else {
            expectedType = TrackerType.SLEEPING.getTrackerType();
            if (trackerType != null && trackerType == expectedType) {
               SleepMoment sleepMoment = (SleepMoment) moment;
               long startdate = sleepMoment.getStartdate();
               Long duration = sleepMoment.getDuration();
               // A sleep with no recorded duration counts as zero, so its end date equals its
               // start.
               long durationMillis = 0L;
               if (duration != null) {
                  durationMillis = duration;
               }

               action.setDateTime(toDateTime(startdate, durationMillis, fromEnd));
            } else {
               // Other tracker types, and moments with no tracker type, use mask 6, which forces
               // duration 0 and fromEnd true. Their date is therefore the start time whatever the
               // preference; bottle and solid feeds land here.
               action.setDateTime(toDateTimeDefault(moment.getStartdate(), 0L, false, 6, null));
            }
         }

         // Only reached for a non-null moment, so a null moment adds no action.
         list.add(action);
      }
   }

   public static final boolean isFromEnd(AppPreferences preferences) {
      boolean fromEnd;
      // Any returned value other than FROM_END selects counting from the start.
      if (Intrinsics.areEqual(preferences.getTimeSinceCalculation("FROM_END"), "FROM_END")) {
         fromEnd = true;
      } else {
         fromEnd = false;
      }

      return fromEnd;
   }

   public static final ArrayList<Action> collectTimeSinceActions(DatabaseManager databaseManager, TimerPreferencesManager timerPreferencesManager, AppPreferences babyAppPreference) {
      Intrinsics.checkNotNullParameter(databaseManager, "databaseManager");
      Intrinsics.checkNotNullParameter(timerPreferencesManager, "timerPreferencesManager");
      Intrinsics.checkNotNullParameter(babyAppPreference, "babyAppPreference");
      // The window ends one second past the normalized current time and starts 86,400,000 ms (24
      // hours) before that end.
      long windowEnd = DateTimeHelper.INSTANCE.normalize(new DateTime()).getMillis() + 1000L;
      long windowStart = windowEnd - 86400000L;
      boolean fromEnd = isFromEnd(babyAppPreference);
      ArrayList actions = new ArrayList();
      TrackerType feedType = TrackerType.NURSING_FEED;
      // The feed query covers nursing, bottle and solid feeds, so the latest of any of the three
      // is used.
      ArrayList feedTypes = CollectionsKt.arrayListOf(new TrackerType[]{feedType, TrackerType.BOTTLE_FEED, TrackerType.SOLID_FEED});
      Moment lastFeed = databaseManager.getLatestMomentOfTypes(feedTypes, windowStart, windowEnd);
      TrackerType sleepType = TrackerType.SLEEPING;
      Moment lastSleep = databaseManager.getLatestMomentOfTypes(CollectionsKt.arrayListOf(new TrackerType[]{sleepType}), windowStart, windowEnd);
      Moment lastNappy = databaseManager.getLatestMomentOfTypes(CollectionsKt.arrayListOf(new TrackerType[]{TrackerType.NAPPY}), windowStart, windowEnd);
      // Timers are read again for each check, and the feed check looks only at the nursing-feed
      // type.
      if (!timerPreferencesManager.isTimerActive(timerPreferencesManager.getTimers(), sleepType)) {
         addActionWithDate(Action.TIME_SINCE_LAST_SLEEP, lastSleep, actions, fromEnd);
      }

      // The order of appends sets the card order: sleep, then nappy, then feed.
      addActionWithDate(Action.TIME_SINCE_LAST_NAPPY, lastNappy, actions, fromEnd);
      if (!timerPreferencesManager.isTimerActive(timerPreferencesManager.getTimers(), feedType)) {
         addActionWithDate(Action.TIME_SINCE_LAST_FEED, lastFeed, actions, fromEnd);
      }

      return actions;
   }
}
