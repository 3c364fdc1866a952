/*
 * Builds the title and subtitle text for action cards and provides relative "time ago" text and
 * nursing-side labels. For actions with tracker types, buildTitlePair takes the latest matching
 * moment from the repository and formats a value using the baby profile's unit preferences. For
 * the next-milestone action, it uses the first unsaved milestone for the baby's age. When no value
 * or subtitle results, the action's default text and subtitle resources are used instead. All
 * strings are read from the held Context.
 */
package unnamed;

import android.content.Context;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.memories.milestone.MilestoneData;
import com.hp.babyplus.baby20.utils.UnitConverter;
import com.hp.babyplus.cardsfeed.providers.actions.Action;
import com.hp.babyplus.model.BottleFeedMoment;
import com.hp.babyplus.model.Moment;
import com.hp.babyplus.model.MyWeightMoment;
import com.hp.babyplus.model.NappyMoment;
import com.hp.babyplus.model.NursingFeedMoment;
import com.hp.babyplus.model.SleepMoment;
import com.hp.babyplus.model.SolidFeedMoment;
import com.hp.babyplus.model.TrackerType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;

import org.joda.time.DateTime;
import org.joda.time.Seconds;
import kotlin.text.StringsKt;

public final class ActionTextFormatter {
   public final Context context;
   public final BabyDataRepository databaseManager;
   public final UnitConverter unitConverter;

   public ActionTextFormatter(Context context, BabyDataRepository databaseManager, UnitConverter unitConverter) {
      this.context = context;
      this.databaseManager = databaseManager;
      this.unitConverter = unitConverter;
   }

   /**
    * Maps "right" and "left" to their localized labels; any other value, including null, gets the
    * "both" label, since Objects.equals tolerates null.
    */
   public final String nursingSideLabel(String nursingSide, Context context) {
      String label;
      if (Objects.equals(nursingSide, "right")) {
         label = context.getString(R.string.nursing_right);
      } else if (Objects.equals(nursingSide, "left")) {
         label = context.getString(R.string.nursing_left);
      } else {
         label = context.getString(R.string.both);
      }

      return label;
   }

   /**
    * A null dateTime gives a zero difference, so it produces the "just now" text.
    */
   public final String timeAgo(Context context, DateTime dateTime) {
      long timeDifference;
      if (dateTime != null) {
         // elapsed time in milliseconds, rounded down to whole minutes
         long elapsedMillis = Seconds.secondsBetween(dateTime, DateTimeHelper.INSTANCE.toLocalZone(new DateTime())).getSeconds() * 1000L;
         // For example, 150 s elapsed gives 150000 ms, minus the 30000 remainder, which is 120000
         // ms (two minutes).
         timeDifference = elapsedMillis - elapsedMillis % 60000;
      } else {
         timeDifference = 0L;
      }

      String text;
      // Differences under a minute round to 0, and future times go negative; both cases show "just
      // now".
      if (timeDifference < 1L) {
         text = context.getString(R.string.just_now);
      } else {
         Object[] args = {String.valueOf(TimeFormatter.formatDuration(timeDifference, context, false))};
         String pattern = context.getString(R.string.time_ago);
         text = String.format(pattern, Arrays.copyOf(args, 1));
      }

      return text;
   }

   /**
    * Returns the pair (title, subtitle) through three branches. Tracker actions fill the value
    * from the latest moment. The next_milestone action fills the subtitle. Any other action leaves
    * both empty, so both fall back to resources.
    */
   public final Pair<String, String> buildTitlePair(Action action) {
      BabySettings currentProfile = this.databaseManager.getBabyProfile();
      List<TrackerType> trackerTypes = action.getTrackerTypes();
      // value inserted into the action's title
      String value = "";
      String subTitle;
      if (trackerTypes != null) {
         // Gets the most recent moment whose type is in the action's tracker list; null when there
         // is none, which leaves the value empty.
         Moment moment = BabyDataRepository.getLatestMomentOfTypes$default(this.databaseManager, action.getTrackerTypes(), 0L, 0L, 6, null);
         if (moment != null) {
            Integer trackerType = moment.getTrackerType();
            // Each branch casts the moment to the subclass matching its tracker type, relying on
            // the repository to return that subclass.
            if (trackerType != null && trackerType.intValue() == TrackerType.SLEEPING.getTrackerType()) {
               Number duration = ((SleepMoment) moment).getDuration();
               // A missing sleep duration gives null here, which is turned into "" below.
               value = duration != null ? DateUtilsKt.formatTimestamp(duration.longValue(), this.context) : null;
            } else if (trackerType != null && trackerType.intValue() == TrackerType.NURSING_FEED.getTrackerType()) {
               NursingFeedMoment nursingFeed = (NursingFeedMoment) moment;
               String nursingSide = nursingFeed.getNursingSide();
               String sideLabel = this.nursingSideLabel(nursingSide, this.context);
               String pattern = this.context.getString(R.string.baby_active);
               // Total nursing time is left plus right duration; the baby_active pattern takes
               // that time and the side label as its two arguments.
               value = String.format(pattern, Arrays.copyOf(new Object[]{DateUtilsKt.formatTimestamp(nursingFeed.getLeftDuration() + nursingFeed.getRightDuration(), this.context), sideLabel}, 2));
            } else if (trackerType != null && trackerType.intValue() == TrackerType.BOTTLE_FEED.getTrackerType()) {
               BottleFeedMoment bottleFeed = (BottleFeedMoment) moment;
               String constantUnit = UnitConverter.Units.ML.getConstantUnit();
               // The stored amount, in ml, is converted to the profile's liquid unit and formatted
               // to two decimals; a null unit becomes "".
               String volume = NumberFormatter.toDisplayString(NumberFormatter.formatWithPattern(
                       this.unitConverter.convert(constantUnit, Objects.toString(currentProfile.getLiquidUnit(), ""), bottleFeed.getAmount()),
                       "%.2f"));
               // Any unit other than UK or US fluid ounce, including an empty one, gets the ml
               // label.
               if (!this.unitConverter.isUkFluidOunce(Objects.toString(currentProfile.getLiquidUnit(), ""))
                       && !this.unitConverter.isUsFluidOunce(Objects.toString(currentProfile.getLiquidUnit(), ""))) {
                  String pattern = this.context.getString(R.string.value_ml);
                  value = String.format(pattern, Arrays.copyOf(new Object[]{volume}, 1));
               } else {
                  String pattern = this.context.getString(R.string.value_oz);
                  value = String.format(pattern, Arrays.copyOf(new Object[]{volume}, 1));
               }
            } else if (trackerType != null && trackerType.intValue() == TrackerType.SOLID_FEED.getTrackerType()) {
               SolidFeedMoment solidFeed = (SolidFeedMoment) moment;
               String kilograms = this.context.getString(R.string.kg);
               // The solid amount is converted from the unit named by R.string.kg into the
               // profile's weight unit.
               String amount = NumberFormatter.toDisplayString(NumberFormatter.formatWithPattern(
                       this.unitConverter.convert(kilograms, Objects.toString(currentProfile.getWeightUnit(), ""), solidFeed.getTotalAmount()),
                       "%.2f"));
               // Ounce, pound or stone units get the oz label; every other unit gets grams.
               if (!this.unitConverter.isOunceOrPound(Objects.toString(currentProfile.getWeightUnit(), ""))
                       && !this.unitConverter.isStone(Objects.toString(currentProfile.getWeightUnit(), ""))) {
                  String pattern = this.context.getString(R.string.value_grams);
                  value = String.format(pattern, Arrays.copyOf(new Object[]{amount}, 1));
               } else {
                  String pattern = this.context.getString(R.string.value_oz);
                  value = String.format(pattern, Arrays.copyOf(new Object[]{amount}, 1));
               }
            } else if (trackerType != null && trackerType.intValue() == TrackerType.NAPPY.getTrackerType()) {
               NappyMoment nappy = (NappyMoment) moment;
               value = this.unitConverter.nappyTypeLabel(nappy.getNappyType());
            } else if (trackerType != null && trackerType.intValue() == TrackerType.MY_WEIGHT.getTrackerType()) {
               MyWeightMoment weight = (MyWeightMoment) moment;
               String kilograms = this.context.getString(R.string.kg);
               // The weight is converted from kg to the profile's unit and shown as a bare number
               // with no unit label.
               value = NumberFormatter.formatNumber(UnitConverter.convertUnitDefault$default(this.unitConverter, kilograms, Objects.toString(currentProfile.getWeightUnit(), ""), weight.getWeight(), 0.0, 8, null));
            } else {
               value = "";
            }

            // Turns null into "" so that the isBlank check below always receives a String.
            if (value == null) {
               value = "";
            }
         } else {
            value = "";
         }
         // Tracker actions never build their own subtitle, so the action's subTitleId applies
         // below.
         subTitle = "";
      } else if (action.getTitleId() == R.string.next_milestone) {
         // Milestones are chosen by the baby's age in whole weeks.
         int weeks = AgeCalculator.calculateWeeks(this.databaseManager.getCurrentBaby());
         Iterable milestones = (Iterable) MilestoneData.Companion.getMilestonesForWeek(weeks);
         // milestones of this age that have not been reached yet
         List<Object> pending = new ArrayList<>();
         for (Object element : milestones) {
            MilestoneData milestone = (MilestoneData) element;
            if (!MilestoneData.Companion.isSaved(milestone, this.databaseManager)) {
               pending.add(element);
            }
         }

         // follows_object is the fallback when every milestone for this age is saved; otherwise
         // the first pending description replaces it.
         subTitle = this.context.getString(R.string.follows_object);
         if (!pending.isEmpty()) {
            subTitle = this.context.getString(((MilestoneData) pending.get(0)).getDescription());
         }
      } else {
         subTitle = "";
      }

      String title;
      // A blank value uses the default text; otherwise titleId is a format pattern that takes the
      // value as its only argument.
      if (StringsKt.isBlank(value)) {
         title = this.context.getString(action.getDefaultText());
      } else {
         String pattern = this.context.getString(action.getTitleId());
         title = String.format(pattern, Arrays.copyOf(new Object[]{value}, 1));
      }

      // An empty subtitle, or a blank milestone description, falls back to the action's
      // subTitleId.
      if (StringsKt.isBlank(subTitle)) {
         subTitle = this.context.getString(action.getSubTitleId());
      }

      return new Pair<>(title, subTitle);
   }
}
