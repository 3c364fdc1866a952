/*
 * Builds JSON for a month-by-month chart and passes it to a page script. buildChartJson writes one
 * short month-name label per month, starting from the current baby's birth month. It then writes
 * three datasets in a fixed order: feed counts, sleep hours and nappy-change counts. Each dataset
 * keeps the moments that start inside each month window from monthStartMillis, adds one point per
 * month, and titles itself with a plural message chosen by the yearly total. pushEntryData escapes
 * the JSON into a script call, and fillSummaryTemplate fills the baby's name into a separate
 * template.
 */
package unnamed;

import android.content.res.Resources;

import com.hp.babyapp.R;
import com.hp.babyplus.model.Moment;
import com.hp.babyplus.model.TrackerType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.joda.time.DateTime;

public class MonthlyChartData extends YearbookSection {
   public final int babyId;
   public final BabyDataRepository momentRepository;
   /**
    * Bounds the label loop and every dataset loop, so labels and data points always have the same
    * length.
    */
   public int monthCount = 12;

   public MonthlyChartData(int babyId, BabyDataRepository momentRepository) {
      this.babyId = babyId;
      this.momentRepository = momentRepository;
   }

   /**
    * Writes one object with a title string and a data array, taking each entry from points.jsonAt
    * and putting commas only between entries; an empty DataPoints gives an empty array.
    */
   public void appendDataset(StringBuilder builder, DataPoints points, String title) {
      // Keep the title a valid JSON string
      String escapedTitle = title.replace("\\", "\\\\").replace("\"", "\\\"");
      builder.append("{");
      builder.append("\"title\": \"" + escapedTitle + "\",");
      builder.append("\"data\": [");

      for(int index = 0; index < points.size(); ++index) {
         if (index > 0) {
            builder.append(",");
         }

         builder.append(points.jsonAt(index));
      }

      builder.append("]}");
   }

   public void appendFeedingData(StringBuilder builder) {
      BabyProfile baby = this.momentRepository.getCurrentBaby();
      DataPoints points = new DataPoints();
      int month = 0;

      int total;
      // Month m covers monthStartMillis(m) up to monthStartMillis(m + 1). The query ends one
      // millisecond before the next month, and startedBetween checks the same window again in
      // memory.
      for(total = 0; month < this.monthCount; ++month) {
         long monthStart = this.monthStartMillis(month);
         long nextMonthStart = this.monthStartMillis(month + 1);
         List moments = this.momentRepository.fetchMomentsByTrackers(new Integer[]{TrackerType.NURSING_FEED.getTrackerType(), TrackerType.BOTTLE_FEED.getTrackerType(), TrackerType.SOLID_FEED.getTrackerType()}, monthStart, nextMonthStart - 1L, this.babyId);
         List monthMoments = this.startedBetween(moments, monthStart, nextMonthStart);
         int count = monthMoments.size();
         points.add((float)count);
         total += monthMoments.size();
      }

      // The gender is lowercased and tested with contains, so "Boy (twin)" also gets the his
      // message. This dataset reads gender from getCurrentBaby, while sleep and nappy read it from
      // repository().getBabyProfile().
      if (baby.getGender().toLowerCase().contains("boy")) {
         String template = this.context().getResources().getQuantityString(R.plurals.had_feeds_in_his_first_year_message, total);
         // The total selects the plural form and is also the second format argument, after the
         // baby name.
         Object[] args = new Object[]{this.repository().getBabyName().get(), total};
         String title = String.format(template, args);
         this.appendDataset(builder, points, title);
      } else {
         String title = String.format(this.context().getResources().getQuantityString(R.plurals.had_feeds_in_her_first_year_message, total), new Object[]{this.repository().getBabyName().get(), total});
         this.appendDataset(builder, points, title);
      }
   }

   public void appendNappyData(StringBuilder builder) {
      DataPoints points = new DataPoints();
      int months = this.monthCount;
      int month = 0;

      int total;
      for(total = 0; month < months; ++month) {
         // The query spans all time and is repeated on each pass, so the month split comes only
         // from startedBetween.
         List moments = this.momentRepository.fetchMomentsByTracker(TrackerType.NAPPY.getTrackerType(), 0L, Long.MAX_VALUE, this.babyId);
         List monthMoments = this.startedBetween(moments, this.monthStartMillis(month), this.monthStartMillis(month + 1));
         float count = (float)monthMoments.size();
         points.add(count);
         int size = monthMoments.size();
         total += size;
      }

      String girlTemplate = this.context().getResources().getQuantityString(R.plurals.had_nappy_changes_message_girl, total);
      String gender = this.repository().getBabyProfile().getGender().toLowerCase();
      String title;
      // Matches ignore case but must be exact, "boy" or "boy (twin)"; a value such as "boys" gets
      // the girl message.
      if (!gender.equalsIgnoreCase("boy") && !gender.equalsIgnoreCase("Boy (twin)")) {
         title = String.format(girlTemplate, new Object[]{total});
      } else {
         String boyTemplate = this.context().getResources().getQuantityString(R.plurals.had_nappy_changes_message_boy, total);
         Object[] args = new Object[]{total};
         title = String.format(boyTemplate, args);
      }

      this.appendDataset(builder, points, title);
   }

   public void appendSleepData(StringBuilder builder) {
      DataPoints points = new DataPoints();
      int months = this.monthCount;
      int month = 0;

      float totalHours;
      for(totalHours = 0.0F; month < months; ++month) {
         List moments = this.momentRepository.fetchMomentsByTracker(TrackerType.SLEEPING.getTrackerType(), 0L, Long.MAX_VALUE, this.babyId);
         List monthMoments = this.startedBetween(moments, this.monthStartMillis(month), this.monthStartMillis(month + 1));
         float hours = 0.0F;

         for(int index = 0; index < monthMoments.size(); ++index) {
            // Duration is in milliseconds
            hours += (float)((Moment)monthMoments.get(index)).getDuration() / 3600000L;
         }

         points.add(hours);
         totalHours += hours;
      }

      Resources resources = this.context().getResources();
      // Truncates after adding 0.01, so 7.995 hours becomes 8 and 7.98 stays 7; a float sum such
      // as 7.9999 does not drop to 7.
      int roundedHours = (int)(totalHours + 0.01F);
      String girlTemplate = resources.getQuantityString(R.plurals.slept_hours_girl_plurals, roundedHours);
      String gender = this.repository().getBabyProfile().getGender().toLowerCase();
      String title;
      if (!gender.equalsIgnoreCase("boy") && !gender.equalsIgnoreCase("Boy (twin)")) {
         title = String.format(girlTemplate, new Object[]{roundedHours});
      } else {
         String boyTemplate = this.context().getResources().getQuantityString(R.plurals.slept_hours_boy_plurals, roundedHours);
         Object[] args = new Object[]{roundedHours};
         title = String.format(boyTemplate, args);
      }

      this.appendDataset(builder, points, title);
   }

   public final String buildChartJson() {
      StringBuilder builder = new StringBuilder();
      builder.append("{\"labels\":[");

      for(int month = 0; month < this.monthCount; ++month) {
         long monthStart = this.monthStartMillis(month);
         // MMM gives the short month name in the default locale and time zone; a new formatter is
         // created for each month.
         String label = (new SimpleDateFormat("MMM")).format(Long.valueOf(monthStart));
         if (month > 0) {
            builder.append(",");
         }

         builder.append("\"" + label + "\"");
      }

      builder.append("],\"datasets\": [");
      // Datasets appear as feeding, sleep, nappy, with the separating commas written here rather
      // than by appendDataset.
      this.appendFeedingData(builder);
      builder.append(",");
      this.appendSleepData(builder);
      builder.append(",");
      this.appendNappyData(builder);
      builder.append("]}");
      return builder.toString();
   }

   /**
    * The moments that start from monthStart up to, not including, nextMonthStart. The feed and
    * nappy queries ignore the date range, and a month of the year alone would also match the same
    * month a year later.
    */
   public List startedBetween(List moments, long monthStart, long nextMonthStart) {
      List monthMoments = new ArrayList();
      for(Object moment : moments) {
         long start = ((Moment)moment).getStartdate();
         // The start is inclusive and the end exclusive, so a moment starting at the next month's
         // first millisecond counts only in that next month.
         if (start >= monthStart && start < nextMonthStart) {
            monthMoments.add(moment);
         }
      }
      return monthMoments;
   }

   public long monthStartMillis(int offset) {
      // Only the birth year and month are kept; every window starts on day 1, whatever the birth
      // day.
      DateTime birth = new DateTime((long)this.momentRepository.getCurrentBaby().getBirthdate());
      int month = birth.monthOfYear().get();
      int year = birth.year().get();
      Calendar calendar = Calendar.getInstance();
      // clear() resets the time fields, so the result is midnight at the start of day 1 in the
      // default time zone.
      calendar.clear();
      calendar.set(year, month - 1, 1);
      // add carries into the year: a November birth with offset 3 gives 1 February of the next
      // year.
      calendar.add(Calendar.MONTH, offset);
      return calendar.getTimeInMillis();
   }

   @Override
   public boolean pushEntryData() {
      // The JSON is placed inside a single-quoted JavaScript string
      String json = this.buildChartJson().replace("\\", "\\\\").replace("'", "\\'");
      String script = "window.handleEntryData('" + json + "',0);";
      this.runScript(script);
      return true;
   }

   @Override
   public void fillSummaryTemplate() {
      // The placeholder {{baby_name}} is the only key filled; any other markers in the template
      // stay unless fillTemplate handles them.
      String template = this.loadTemplate("10_summary");
      HashMap placeholders = new HashMap();
      String babyName = this.repository().getBabyName().get();
      placeholders.put("{{baby_name}}", babyName);
      String content = this.fillTemplate(template, placeholders);
      this.setContent(content);
   }
}
