/*
 * Builds the feed cards for timers that are still running. getActiveTimerItems first cancels the
 * countdowns of the cards it built last time. It then syncs the sleeping timer from a stored
 * sleeping moment, or restores the saved one when no moment exists. Finally it turns each saved
 * crying, nursing-feed or sleeping timer into a card, and timers of other types produce none. Each
 * card comes from its own TimerItemBuilder, whose SideCountDownTimer instances rewrite the card's
 * subtitle every second.
 */
package unnamed;

import android.content.Context;
import android.os.CountDownTimer;

import com.hp.babyapp.R;
import com.hp.babyplus.cardsfeed.providers.actions.Action;
import com.hp.babyplus.cardsfeed.providers.actions.ActionsInteractor;
import com.hp.babyplus.model.Moment;
import com.hp.babyplus.model.NursingSide;
import com.hp.babyplus.model.TrackerType;
import com.philips.uicomponent.models.base.DPUIListItemType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.TimeZone;

import org.joda.time.DateTime;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;

public final class ActiveTimerProvider {
   public final Context context;
   public final TimerPreferencesManager timerPreferencesManager;
   public final BabyDataRepository databaseManager;
   public final ActionsInteractor actionsInteractor;
   /**
    * Builders from the latest call, each owning one card and the countdowns that update it; they
    * stay here until the next call cancels and drops them.
    */
   private final ArrayList<ActiveTimerProvider.TimerItemBuilder> activeBuilders = new ArrayList<>();

   public ActiveTimerProvider(Context context, TimerPreferencesManager timerPreferencesManager, BabyDataRepository databaseManager, ActionsInteractor actionsInteractor) {
      this.context = context;
      this.timerPreferencesManager = timerPreferencesManager;
      this.databaseManager = databaseManager;
      this.actionsInteractor = actionsInteractor;
   }

   public final ArrayList<ListCardModel> getActiveTimerItems() {
      // Cards from the previous build are replaced, so their countdowns stop here.
      for (ActiveTimerProvider.TimerItemBuilder oldBuilder : this.activeBuilders) {
         if (oldBuilder.leftTimer != null) {
            oldBuilder.leftTimer.cancel();
         }
         if (oldBuilder.rightTimer != null) {
            oldBuilder.rightTimer.cancel();
         }
      }
      this.activeBuilders.clear();
      // Set to Unit only when a sleeping moment is found, so null means the saved timer must be
      // restored instead.
      Object result = null;
      // The mask 2 passed to this Kotlin default-argument helper makes it use the second
      // parameter's default, so the 0 given there is not used.
      Moment moment = BabyDataRepository.getMomentById$default(this.databaseManager, TrackerType.SLEEPING.getTrackerType(), 0, 2, null);
      if (moment != null) {
         TimerPreferencesManager preferences = this.timerPreferencesManager;
         TrackerType sleeping = TrackerType.SLEEPING;
         // Records a sleeping timer starting at the moment's start date; the same mask 2 lets the
         // constructor default its second argument instead of the 0L shown.
         preferences.saveTimer(sleeping, new TimerState(true, 0L, moment.getStartdate(), false, sleeping, 2, null));
         result = kotlin.Unit.INSTANCE;
      }

      // Without a stored sleeping moment, fall back to the saved timer
      if (result == null) {
         try {
            // An IllegalStateException from the restore is recorded and swallowed, so the cards
            // for the other timers are still built.
            this.timerPreferencesManager.restoreTimer(TrackerType.SLEEPING, this.databaseManager.getBabyId());
         } catch (IllegalStateException e) {
            CrashlyticsKt.recordThrowable(e);
         }
      }

      // Read after the sleeping sync, so the list already holds the sleeping state just saved or
      // restored.
      ArrayList timers = this.timerPreferencesManager.getTimers();
      ArrayList<ListCardModel> items = new ArrayList<>();
      Iterator iterator = timers.iterator();

      while(iterator.hasNext()) {
         TimerData timerState = (TimerData)iterator.next();
         switch(timerState.getTrackerType()) {
         case CRYING:
            // The action is reached through a static field, so setTimerData changes it for every
            // holder; the card is built at once, before the next timer in the loop can overwrite
            // that data.
            Action action = Action.CRYING_ACTIVE_TIMER;
            action.setTimerData(timerState);
            this.addActiveTimerItem(action, items);
            break;
         case NURSING_FEED:
            action = Action.NURSING_FEED_ACTIVE_TIMER;
            action.setTimerData(timerState);
            this.addActiveTimerItem(action, items);
            break;
         case SLEEPING:
            action = Action.SLEEPING_ACTIVE_TIMER;
            action.setTimerData(timerState);
            this.addActiveTimerItem(action, items);
            break;
         default:
            break;
         }
      }

      return items;
   }

   public final void addActiveTimerItem(Action action, ArrayList items) {
      ActiveTimerProvider.TimerItemBuilder builder = new ActiveTimerProvider.TimerItemBuilder(this.context, this.actionsInteractor);
      builder.buildItem(this.context, action);
      // Kept even when no card results, so any countdown it started can still be cancelled on the
      // next build.
      this.activeBuilders.add(builder);
      ListCardModel item = builder.getItem();
      if (item != null) {
         items.add(item);
      }

   }

   /**
    * Turns one action's timer data into a card and starts the countdowns that keep its subtitle
    * current; timer1 fields belong to the left side, or to the single timer of crying and
    * sleeping, and timer2 fields to the right side.
    */
   public static final class TimerItemBuilder {
      public long timer1ElapsedMillis;
      public long timer2ElapsedMillis;
      public ListCardModel item;
      public CountDownTimer rightTimer;
      public CountDownTimer leftTimer;
      public final Context context;
      public final ActionsInteractor actionsInteractor;
      public final SimpleDateFormat timeFormat;

      public TimerItemBuilder(Context context, ActionsInteractor actionsInteractor) {
         this.context = context;
         this.actionsInteractor = actionsInteractor;
         // Formatting millis as a UTC clock time turns an elapsed span into a duration: 3,725,000
         // ms gives 01:02:05. Spans of 24 hours or more wrap around, since only the hour of the
         // day is shown.
         this.timeFormat = new SimpleDateFormat("HH:mm:ss");
         this.timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
      }

      public final ListCardModel getItem() {
         return this.item;
      }

      public final void buildItem(Context context, Action action) {
         TimerData timerData = action.getTimerData();
         // Without timer data nothing is built and item stays null, so the provider adds no card.
         if (timerData != null) {
            String stateText = "";
            switch(timerData.getTrackerType()) {
            case CRYING:
            case SLEEPING:
               DateTimeHelper dateTimeHelper = DateTimeHelper.Companion;
               DateTime now = DateTime.now();
               // Elapsed time is now minus the stored start; a start 90,000 ms ago shows 00:01:30.
               this.timer1ElapsedMillis = dateTimeHelper.toUtc(now).getMillis() - timerData.getTimer1StartTime();
               this.leftTimer = this.createCountDownTimer(this.timer1ElapsedMillis, NursingSide.LEFT, timerData.getTrackerType());
               this.leftTimer.start();
               stateText = this.formatDuration(this.timer1ElapsedMillis);
               break;
            case NURSING_FEED:
               NursingTimer nursingTimer = (NursingTimer)timerData;
               NursingSide runningSide = nursingTimer.getRunningTimerSide();
               // Only the running side gets a countdown; when neither side runs, both elapsed
               // values are read but no timer starts.
               switch(runningSide) {
               case LEFT:
                  this.timer1ElapsedMillis = nursingTimer.getTimer1ElapsedTimeMillis();
                  this.leftTimer = this.createCountDownTimer(this.timer1ElapsedMillis, NursingSide.LEFT, nursingTimer.getTrackerType());
                  this.leftTimer.start();
                  break;
               case RIGHT:
                  this.timer2ElapsedMillis = nursingTimer.getTimer2ElapsedTimeMillis();
                  this.rightTimer = this.createCountDownTimer(this.timer2ElapsedMillis, NursingSide.RIGHT, nursingTimer.getTrackerType());
                  this.rightTimer.start();
                  break;
               default:
                  this.timer1ElapsedMillis = nursingTimer.getTimer1ElapsedTimeMillis();
                  this.timer2ElapsedMillis = nursingTimer.getTimer2ElapsedTimeMillis();
               }

               // The two fields are summed, and a field not set above keeps its initial 0: with
               // only the left side running at 300,000 ms the card shows 00:05:00.
               String formattedTime = this.formatDuration(this.timer1ElapsedMillis + this.timer2ElapsedMillis);
               int sideTextId;
               // The recent side is matched against RIGHT ignoring case; any other value picks the
               // left-side text.
               if (StringsKt.equals(nursingTimer.getRecentNursingSide().toString(), "RIGHT", true)) {
                  sideTextId = R.string.nursing_right_side;
               } else {
                  sideTextId = R.string.nursing_left_side;
               }

               stateText = this.formatTimerState(formattedTime, sideTextId, R.string.nursing_state, context);
            }

            int iconRes;
            Integer iconResId = action.getIconId();
            if (iconResId != null) {
               iconRes = iconResId.intValue();
            } else {
               iconRes = R.drawable.dpui_ic_list_item;
            }

            ImageRes icon = new ImageRes(iconRes, "");
            String title = context.getString(action.getTitleId());
            CardTextModel cardText = new CardTextModel(new TextContent(title, stateText), null, null, 6, null);
            Function1 clickAction = (Function1)this.actionsInteractor.getActions().get(action);
            this.item = new ListCardModel(icon, cardText, clickAction, null, null, DPUIListItemType.LIST_CARD_LIST_ITEM, null, true);
         }

      }

      /**
       * The countdown runs from 24 hours less the time already elapsed, so a tick recovers elapsed
       * time as 86,400,000 minus the remaining millis; with 60,000 ms elapsed it starts at
       * 86,340,000.
       */
      public final SideCountDownTimer createCountDownTimer(long mills, NursingSide side, TrackerType trackerType) {
         return new SideCountDownTimer(side, this, trackerType, 86400000L - mills);
      }

      public final String formatDuration(long time) {
         return this.timeFormat.format(time);
      }

      /**
       * Only nursing feeds wrap the time and side text in the baby_active format; that case falls
       * through to return the wrapped text, and every other type gets the time unchanged.
       */
      public final String formatActiveState(String time, int stateId, TrackerType trackerType) {
         switch(trackerType) {
         case NURSING_FEED:
            String format = this.context.getString(R.string.baby_active);
            time = String.format(format, Arrays.copyOf(new Object[]{time, this.context.getString(stateId)}, 2));
         default:
            return time;
         }
      }

      /**
       * Fills the timer_with_state format with the time, the side text and the state text, in that
       * order.
       */
      public final String formatTimerState(String time, int stateId, int stateTextId, Context context) {
         String format = context.getString(R.string.timer_with_state);
         time = String.format(format, Arrays.copyOf(new Object[]{time, context.getString(stateId), context.getString(stateTextId)}, 3));
         return time;
      }
   }
}
