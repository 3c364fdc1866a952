/*
 * Turns feeding moments (expressing, solid and bottle) into per-day chart buckets, picks a fixed
 * seven-tick y-axis ladder from the tallest bar in metric or ounce units, and formats weekly
 * averages, day summary rows and stacked marker text in display units. Most interface methods pass
 * this instance to MeasurementChartSource.ChartSourceDefaults and return its result. The one piece
 * of shared mutable state is amountAxisFormatter: computeYAxisRange writes a value and a unit into
 * it, and getYAxisFormatter hands out that same object. The axis labels therefore follow the most
 * recent range computation. Moments enter through bucketMomentsByDay, which normalizes each start
 * time to its day and lets bucketMoment split the moment by type.
 */
package com.hp.babyplus.baby20.tracking.measurementparsers;

import android.content.Context;

import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.hp.babyapp.R;
import com.hp.babyplus.baby20.dao.BaseListItem;
import com.hp.babyplus.baby20.dao.IListItem;
import com.hp.babyplus.baby20.tracking.graph.GraphPresenter;
import com.hp.babyplus.baby20.tracking.summary.SummaryTypes;
import com.hp.babyplus.baby20.utils.DateRangeFilter;
import com.hp.babyplus.baby20.utils.MomentListFilter;
import com.hp.babyplus.baby20.utils.UnitConverter;
import com.hp.babyplus.model.BottleFeedMoment;
import com.hp.babyplus.model.ExpressingMoment;
import com.hp.babyplus.model.Moment;
import com.hp.babyplus.model.SolidFeedMoment;
import com.hp.babyplus.model.TrackerType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;
import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;

import kotlin.collections.CollectionsKt;
import unnamed.DaySummaryItem;
import unnamed.DayStats;
import unnamed.ChartAxisFormatter;
import unnamed.EntryMarker;
import unnamed.DayBoundaries;
import unnamed.MlAxisFormatter;
import unnamed.NumberFormatter;
import unnamed.TimeFormattingKt;
import unnamed.UnitDefaults;
import kotlin.ranges.IntProgression;
import unnamed.DateRange;

public class EntryFeedMeasurementParser implements MeasurementChartSource {
  /**
   * Maps each entry type to a legend pair. getColorForEntryType reads the pair's second element as
   * the color, and getLegendItems passes the whole legend on.
   */
  public final EntryType.GraphEntryLegend entryLegend;
  /**
   * The same instance is returned by getYAxisFormatter and changed by configureAmountAxis, so its
   * value and unit are whatever the last computeYAxisRange call set.
   */
  public final MlAxisFormatter amountAxisFormatter;
  public final UnitConverter unitConverter;
  public final Context context;
  /**
   * Every ladder starts at 0 and divides its top evenly into six steps, giving seven ticks (0, 50,
   * 100 ... 300 here). That matches the seven-slot arrays used for y-axis ranges, and getLast()
   * equals the top bound.
   */
  public final IntProgression mlAxis300 = IntProgression.Companion.fromClosedRange(0, 300, 50);
  public final IntProgression mlAxis600 = IntProgression.Companion.fromClosedRange(0, 600, 100);
  public final IntProgression mlAxis900 = IntProgression.Companion.fromClosedRange(0, 900, 150);
  public final IntProgression mlAxis1200 = IntProgression.Companion.fromClosedRange(0, 1200, 200);
  public final IntProgression mlAxis1500 = IntProgression.Companion.fromClosedRange(0, 1500, 250);
  public final IntProgression mlAxis1800 = IntProgression.Companion.fromClosedRange(0, 1800, 300);
  public final IntProgression mlAxis2400 = IntProgression.Companion.fromClosedRange(0, 2400, 400);
  /**
   * Ounce ladders follow the same seven-tick shape, for example 0 to 24 by 4.
   */
  public final IntProgression ozAxis6 = IntProgression.Companion.fromClosedRange(0, 6, 1);
  public final IntProgression ozAxis12 = IntProgression.Companion.fromClosedRange(0, 12, 2);
  public final IntProgression ozAxis24 = IntProgression.Companion.fromClosedRange(0, 24, 4);
  public final IntProgression ozAxis36 = IntProgression.Companion.fromClosedRange(0, 36, 6);
  public final IntProgression ozAxis48 = IntProgression.Companion.fromClosedRange(0, 48, 8);
  public final IntProgression ozAxis60 = IntProgression.Companion.fromClosedRange(0, 60, 10);
  public final IntProgression ozAxis72 = IntProgression.Companion.fromClosedRange(0, 72, 12);
  public final IntProgression ozAxis90 = IntProgression.Companion.fromClosedRange(0, 90, 15);

  public EntryFeedMeasurementParser(
      Context context,
      EntryType.GraphEntryLegend entryLegend,
      MlAxisFormatter amountYAxisValueFormatter,
      UnitConverter unitConverter) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(entryLegend, "entryLegend");
    Intrinsics.checkNotNullParameter(amountYAxisValueFormatter, "amountYAxisValueFormatter");
    Intrinsics.checkNotNullParameter(unitConverter, "unitConverter");
    this.context = context;
    this.entryLegend = entryLegend;
    this.amountAxisFormatter = amountYAxisValueFormatter;
    this.unitConverter = unitConverter;
  }

  public final Context getContext() {
    return this.context;
  }

  public final UnitConverter getUnitConverter() {
    return this.unitConverter;
  }

  /**
   * Finds the tallest bar, chooses a tick ladder for the unit family and returns the ticks paired
   * with that maximum. An empty list gives a maximum of 0, which falls into the smallest band. For
   * a unit that is neither metric nor an ounce unit, the array stays all zeros and the axis
   * formatter is left unchanged.
   */
  @Override
  public Pair<float[], Float> computeYAxisRange(
      ArrayList<BarEntry> barEntries, TrackerType trackerType, String measurementUnit) {
    Intrinsics.checkNotNullParameter(barEntries, "barEntries");
    Intrinsics.checkNotNullParameter(trackerType, "trackerType");
    Intrinsics.checkNotNullParameter(measurementUnit, "measurementUnit");
    // Seven slots, one per tick of any ladder.
    float[] yAxisRanges = new float[7];
    // The first entry with the highest y value wins
    Iterator<BarEntry> iterator = barEntries.iterator();
    BarEntry maxEntry;
    if (!iterator.hasNext()) {
      maxEntry = null;
    } else {
      maxEntry = iterator.next();
      float maxY = maxEntry.getY();
      while (iterator.hasNext()) {
        BarEntry candidate = iterator.next();
        float candidateY = candidate.getY();
        // The comparison is strict, so a later bar equal to the current maximum does not replace
        // it. For y values 120, 300, 300, the second bar is kept.
        if (Float.compare(maxY, candidateY) < 0) {
          maxEntry = candidate;
          maxY = candidateY;
        }
      }
    }
    float maxValue = (maxEntry != null) ? maxEntry.getY() : 0.0f;
    // Both unit checks below compare against this lowercased form.
    String mUnit = measurementUnit.toLowerCase();
    Intrinsics.checkNotNullExpressionValue(mUnit, "toLowerCase(...)");
    String ozUnit = context.getString(R.string.oz);
    Intrinsics.checkNotNullExpressionValue(ozUnit, "getString(...)");
    // Metric units configure the axis with the lowercased unit itself.
    if (UnitDefaults.getMetricUnits().contains(mUnit)) {
      configureAmountAxis(maxValue, mUnit);
      yAxisRanges = selectMlRange(maxValue, yAxisRanges);
    } else if (getOunceUnits().contains(mUnit)){
      // Ounce units configure the axis with the localized oz string, not the caller's spelling, so
      // every ounce variant gets the same axis unit.
      configureAmountAxis(maxValue, ozUnit);
      yAxisRanges = selectOzRange(maxValue, yAxisRanges);
    }
    return new Pair<>(yAxisRanges, maxValue);
  }

  /**
   * The converter's display unit is used, except that a display unit equal to the localized
   * solid-grams string is shortened to the localized g string.
   */
  public final void configureAmountAxis(float maxValue, String measurementUnit) {
    String yAxisBaseUnit = unitConverter.toDisplayUnit(measurementUnit);
    if (Intrinsics.areEqual(yAxisBaseUnit, context.getString(R.string.solid_grams))) {
      yAxisBaseUnit = context.getString(R.string.g);
      Intrinsics.checkNotNullExpressionValue(yAxisBaseUnit, "getString(...)");
    }
    // A zero maximum, as with an empty week, is replaced by 60, so the formatter is never given 0.
    amountAxisFormatter.setValue(maxValue == 0.0f ? 60.0f : maxValue);
    amountAxisFormatter.setUnit(yAxisBaseUnit);
  }

  /**
   * Picks the smallest ml band whose upper bound covers maxValue. For example, 450 selects 0 to
   * 600 by 100. Anything above 1800 uses the 2400 band, which has no upper check.
   */
  public final float[] selectMlRange(float maxValue, float[] range) {
    if (maxValue <= mlAxis300.getLast()) {
      return fillRange(mlAxis300, range);
    } else if (mlAxis300.getLast() < maxValue && maxValue <= mlAxis600.getLast()) {
      return fillRange(mlAxis600, range);
    } else if (mlAxis600.getLast() < maxValue && maxValue <= mlAxis900.getLast()) {
      return fillRange(mlAxis900, range);
    } else if (mlAxis900.getLast() < maxValue && maxValue <= mlAxis1200.getLast()) {
      return fillRange(mlAxis1200, range);
    } else if (mlAxis1200.getLast() < maxValue && maxValue <= mlAxis1500.getLast()) {
      return fillRange(mlAxis1500, range);
    } else if (mlAxis1500.getLast() < maxValue && maxValue <= mlAxis1800.getLast()) {
      return fillRange(mlAxis1800, range);
    } else if (maxValue > mlAxis1800.getLast()) {
      return fillRange(mlAxis2400, range);
    } else {
      // Every comparison above is false only when maxValue is NaN, so this all-zero result is
      // reached only for NaN.
      return new float[7];
    }
  }

  /**
   * Same ladder in ounces, with each band starting just above the previous bound. For example, 20
   * oz selects 0 to 24 by 4. There is no band past 90, so larger values reach the all-zero array.
   */
  public final float[] selectOzRange(float maxValue, float[] range) {
    float[] yAxisRanges;
    if (maxValue <= ozAxis6.getLast()) {
      yAxisRanges = fillRange(ozAxis6, range);
    } else if (ozAxis6.getLast() < maxValue && maxValue <= ozAxis12.getLast()) {
      yAxisRanges = fillRange(ozAxis12, range);
    } else if (ozAxis12.getLast() < maxValue && maxValue <= ozAxis24.getLast()) {
      yAxisRanges = fillRange(ozAxis24, range);
    } else if (ozAxis24.getLast() < maxValue && maxValue <= ozAxis36.getLast()) {
      yAxisRanges = fillRange(ozAxis36, range);
    } else if (ozAxis36.getLast() < maxValue && maxValue <= ozAxis48.getLast()) {
      yAxisRanges = fillRange(ozAxis48, range);
    } else if (ozAxis48.getLast() < maxValue && maxValue <= ozAxis60.getLast()) {
      yAxisRanges = fillRange(ozAxis60, range);
    } else if (ozAxis60.getLast() < maxValue && maxValue <= ozAxis72.getLast()) {
      yAxisRanges = fillRange(ozAxis72, range);
    } else if (ozAxis72.getLast() < maxValue && maxValue <= ozAxis90.getLast()) {
      yAxisRanges = fillRange(ozAxis90, range);
    } else {
      // Reached for values above 90 and also for NaN, since every comparison with NaN is false.
      yAxisRanges = new float[7];
    }
    return yAxisRanges;
  }

  /**
   * Treats the total as one week and divides by 7, rounding to two decimals. For example, 1050 ml
   * gives 150.0 per day. Ounce units select the oz text, g or grams select the grams text, and
   * anything else falls back to the ml text.
   */
  @Override
  public String formatTotal(float totalAmount, String measurementUnit) {
    Intrinsics.checkNotNullParameter(measurementUnit, "measurementUnit");
    double averagePerDayAmount = NumberFormatter.roundToFormat((double) totalAmount / 7, "%.2f");
    int formatResId;
    double formatNumber;
    if (getOunceUnits().contains(measurementUnit.toLowerCase())) {
      formatResId = R.string.average_oz;
      formatNumber = averagePerDayAmount;
    } else if (Intrinsics.areEqual(measurementUnit.toLowerCase(), UnitConverter.Units.GRAMS.getConstantUnit())
        || Intrinsics.areEqual(measurementUnit.toLowerCase(), UnitConverter.Units.G.getConstantUnit())) {
      formatResId = R.string.average_grams;
      formatNumber = averagePerDayAmount;
    } else {
      formatResId = R.string.average_ml;
      formatNumber = averagePerDayAmount;
    }
    // A zero average is shown as NumberFormatter.format(0.0) for ounces and as a literal "0" for
    // ml. Grams take the general path below.
    if (formatResId == R.string.average_oz && formatNumber == 0.0) {
      return String.format(context.getString(formatResId), NumberFormatter.format(0.0));
    }
    if (formatResId == R.string.average_ml && formatNumber == 0.0) {
      return String.format(context.getString(formatResId), "0");
    }
    return String.format(context.getString(formatResId), NumberFormatter.format(formatNumber));
  }

  @Override
  public Number convertMarkerValue(Number yValue, String measurementUnit) {
    return MeasurementChartSource.ChartSourceDefaults.convertActualMarker(this, yValue, measurementUnit);
  }

  @Override
  public void fillSummaryItems(List momentsList, ArrayList summaryList, SummaryTypes summaryType
          , Pair daysRangePair, Pair summaryUnits) {
    MeasurementChartSource.ChartSourceDefaults.collectSummaryItems(this, momentsList, summaryList, summaryType, daysRangePair, summaryUnits);
  }

  @Override
  public ArrayList<IListItem> buildSummaryList(Context context, List momentsList, SummaryTypes summaryType, Pair daysRangePair, Pair summaryUnits, DateRangeFilter dateRangeFilter, MomentListFilter momentListFilter) {
    return MeasurementChartSource.ChartSourceDefaults.buildFilteredSummaryList(this, context, momentsList, summaryType, daysRangePair, summaryUnits, dateRangeFilter, momentListFilter);
  }

  @Override
  public void addSummaryItem(ArrayList bucketedData, LocalDateTime day, Number feedingCount, Number dayTotal,
      Pair<String, String> fromUnits, Pair<String, String> toUnits) {
    Intrinsics.checkNotNullParameter(bucketedData, "bucketedData");
    Intrinsics.checkNotNullParameter(day, "day");
    Intrinsics.checkNotNullParameter(fromUnits, "fromUnits");
    Intrinsics.checkNotNullParameter(toUnits, "toUnits");
    // Each day's summary is preceded by its own divider row, so the list alternates divider and
    // day rows.
    bucketedData.add(new BaseListItem(IListItem.Type.LIST_DIVIDER,null, 0, null, false, null, 0, 126, null));
    // The label is built from the day's start-of-day instant, so the time of day of the given day
    // is ignored.
    String dayRelativeToCurrentDate = TimeFormattingKt.formatRelativeDate(day.toLocalDate().toDateTimeAtStartOfDay().getMillis(),
        context,
        false, "d MMMM yyyy, HH:mm");
    // A missing count or total becomes 0 before conversion. The count is converted with the first
    // unit of toUnits and the total with the second.
    Number summaryCount = convertValue(feedingCount == null ? 0 : feedingCount, toUnits.getFirst());
    Number summaryTotal = convertValue(dayTotal == null ? 0 : dayTotal, toUnits.getSecond());
    String summaryCountStr = summaryCount.toString();
    String summaryTotalStr = summaryTotal.toString();
    bucketedData.add(
        new DaySummaryItem(dayRelativeToCurrentDate, summaryCountStr, summaryTotalStr));
  }

  @Override
  public DateRange getWeekRange(DateTime weekStart, Integer weekNumber) {
    return MeasurementChartSource.ChartSourceDefaults.computeWeekRange(this, weekStart, weekNumber);
  }

  @Override
  public void addMomentItem(Moment oldMoment, Moment newMoment, ArrayList summaryList,
                                 TrackerType summaryTrackerType, String summarySourceUnits) {
    MeasurementChartSource.ChartSourceDefaults.handleMomentChange(this, oldMoment, newMoment, summaryList, summaryTrackerType, summarySourceUnits);
  }

  /**
   * Each tracker family is keyed by one of its entry types. Nursing and expressing share the
   * side-based legend, and any other tracker type gets the UNKNOWN legend.
   */
  @Override
  public List<LegendEntry> getLegendItems(TrackerType trackerType) {
    Intrinsics.checkNotNullParameter(trackerType, "trackerType");
    List<LegendEntry> dataEntries;
    switch (trackerType) {
      case NURSING_FEED:
      case EXPRESSING:
        dataEntries = EntryType.Companion.getLegendEntries(EntryType.SIDE_RIGHT, entryLegend);
        break;
      case BOTTLE_FEED:
        dataEntries = EntryType.Companion.getLegendEntries(EntryType.BOTTLE_BREAST, entryLegend);
        break;
      case SOLID_FEED:
        dataEntries = EntryType.Companion.getLegendEntries(EntryType.SOLID_FRUIT, entryLegend);
        break;
      default:
        dataEntries = EntryType.Companion.getLegendEntries(EntryType.UNKNOWN, entryLegend);
        break;
    }
    return dataEntries;
  }

  /**
   * A null amount is converted as 0.
   */
  public Number convertAmount(Number amount, String measurementUnit) {
    Intrinsics.checkNotNullParameter(measurementUnit, "measurementUnit");
    return convertValue(amount == null ? Integer.valueOf(0) : amount, measurementUnit);
  }

  /**
   * Grams are truncated to a whole long, so 12.7 becomes 12. Oz is converted from the localized g
   * unit. Ml and both fluid-ounce units are converted from ml, and only ml results are rounded to
   * one decimal. Any other unit yields 0.0.
   */
  public final Number convertValue(Number sourceValue, String toUnit) {
    Intrinsics.checkNotNullParameter(sourceValue, "value");
    Intrinsics.checkNotNullParameter(toUnit, "toUnit");
    if (Intrinsics.areEqual(toUnit.toLowerCase(), UnitConverter.Units.G.getConstantUnit())
        || Intrinsics.areEqual(toUnit.toLowerCase(), UnitConverter.Units.GRAMS.getConstantUnit())) {
      return sourceValue.longValue();
    } else if (Intrinsics.areEqual(toUnit.toLowerCase(), UnitConverter.Units.OZ.getConstantUnit())) {
      // This branch passes the lowercased unit to the converter, while the volume branch below
      // passes toUnit with its original case.
      return unitConverter
          .convertVolume(context.getString(R.string.g), toUnit.toLowerCase(), sourceValue.doubleValue());
    } else if (Intrinsics.areEqual(toUnit.toLowerCase(), UnitConverter.Units.ML.getConstantUnit())
        || Intrinsics.areEqual(toUnit.toLowerCase(), UnitConverter.Units.UK_FL_OZ.getConstantUnit())
        || Intrinsics.areEqual(toUnit.toLowerCase(), UnitConverter.Units.US_FL_OZ.getConstantUnit())) {
      double convertedVolume =
          unitConverter.convertVolume(UnitConverter.Units.ML.getConstantUnit(), toUnit,
              sourceValue.doubleValue());
      // For a source of 100.04 ml converted to ml, the result is rounded to 100.0. Fluid-ounce
      // results keep full precision.
      return Intrinsics.areEqual(toUnit.toLowerCase(), UnitConverter.Units.ML.getConstantUnit())
          ? NumberFormatter.roundToFormat(convertedVolume, "%.1f")
          : convertedVolume;
    } else {
      return 0.0;
    }
  }

  @Override
  public IAxisValueFormatter createAxisFormatter(List xAxisLabels) {
    return MeasurementChartSource.ChartSourceDefaults.createAxisFormatter(this,xAxisLabels);
  }

  public float[] fillRange(IntProgression chartRanges, float[] range) {
    return MeasurementChartSource.ChartSourceDefaults.computeYAxisValues(this, chartRanges, range);
  }

  @Override
  public void buildSummaryItems(List momentsList, SummaryTypes summaryType, ArrayList summaryList,
          Pair daysRangePair, Pair summaryUnits) {
    MeasurementChartSource.ChartSourceDefaults.buildSummaryItemsByDay(this, momentsList, summaryType, summaryList, daysRangePair, summaryUnits);
  }

  @Override
  public ChartAxisFormatter getYAxisFormatter() {
    return amountAxisFormatter;
  }

  /**
   * A new three-element list of the fluid-ounce and oz unit names is built on each call. Callers
   * compare lowercased units against it.
   */
  public final ArrayList<String> getOunceUnits() {
    return CollectionsKt.arrayListOf(new String[]{UnitConverter.Units.UK_FL_OZ.getConstantUnit(),
        UnitConverter.Units.US_FL_OZ.getConstantUnit(),
        UnitConverter.Units.OZ.getConstantUnit()});
  }

  @Override
  public void notifyBucketChanged(TrackerType trackerType, DayStats bucket) {
    MeasurementChartSource.ChartSourceDefaults.sortBucketEntries(this, trackerType, bucket);
  }

  /**
   * Adds one marker line of the form label, value, unit. An entry type with an empty label adds
   * nothing. A unit that UnitConverter recognizes is replaced by its localized display name, and
   * an unrecognized unit is printed as given.
   */
  @Override
  public void addStackedEntry(ArrayList markers, EntryMarker entry, String measurementUnit) {
    Intrinsics.checkNotNullParameter(markers, "markers");
    Intrinsics.checkNotNullParameter(entry, "entry");
    Intrinsics.checkNotNullParameter(measurementUnit, "measurementUnit");
    String suffix = EntryType.Companion.getLabel(entry.getEntryType(), context);
    if (suffix.length() != 0) {
      UnitConverter.Units units = UnitConverter.Companion.fromUnit(measurementUnit);
      if (units != null) {
        String result = context.getResources().getString(units.getDisplayValue());
        if (result != null) {
          measurementUnit = result;
        }
      }
      markers.add(suffix + " " + NumberFormatter.format(entry.getMarkerValue()) + " " + measurementUnit);
    }
  }

  @Override
  public void addValue(LocalDateTime day, TrackerType trackerType, EntryType entryType, Number amount, LinkedHashMap dataByDay, Number markerValue) {
    MeasurementChartSource.ChartSourceDefaults.addBucketValue(this, day, trackerType, entryType, amount, dataByDay, markerValue);
  }

  @Override
  public GraphPresenter.ChartData2 getChartData(final List moments,
                                               TrackerType trackerType,
                                               DateTime weekStart,
                                               Integer weekNumber,
                                               String newMeasurementUnit,
                                               boolean hideExpressed) {
    return MeasurementChartSource.ChartSourceDefaults.buildChartData(this, moments,trackerType, weekStart, weekNumber, newMeasurementUnit, hideExpressed);
  }

  /**
   * Moments are handled in list order. Each start date is cut to the start of its day, so all
   * moments of one day are bucketed with the same date.
   */
  @Override
  public void bucketMomentsByDay(List momentsList, LinkedHashMap bucketByDay) {
    Intrinsics.checkNotNullParameter(momentsList, "momentsList");
    Intrinsics.checkNotNullParameter(bucketByDay, "bucketByDay");
    for (Moment moment : (List<Moment>) momentsList) {
      bucketMoment(DayBoundaries.startOfDay(new LocalDateTime(moment.getStartdate())), moment, bucketByDay);
    }
  }

  @Override
  public Integer getColorForEntryType(EntryType entryType) {
    Intrinsics.checkNotNullParameter(entryType, "entryType");
    // The legend pair's second element is the color. An entry type without a legend returns null.
    Pair<String, Integer> entryLegendItem = (Pair) entryLegend.getLegend(entryType);
    return entryLegendItem != null ? entryLegendItem.getSecond() : null;
  }

  /**
   * The tracker type is resolved from the moment's own type code, not passed in. Moments of any
   * class other than the three handled here add nothing.
   */
  public void bucketMoment(LocalDateTime startDate, Moment moment, LinkedHashMap bucketByDay) {
    Intrinsics.checkNotNullParameter(startDate, "startDate");
    Intrinsics.checkNotNullParameter(moment, "moment");
    Intrinsics.checkNotNullParameter(bucketByDay, "bucketByDay");
    TrackerType type = TrackerType.Companion.getType(moment.getTrackerType());
    if (moment instanceof ExpressingMoment) {
      // Both sides are always added, even when an amount is zero, unlike the solid categories
      // below.
      ExpressingMoment expressingMoment = (ExpressingMoment) moment;
      // Mask 32 leaves the marker value at its default
      MeasurementChartSource.ChartSourceDefaults.addValueDefault(this, startDate, type, EntryType.SIDE_LEFT, expressingMoment.getLeftAmount(), bucketByDay, null, 32, null);
      MeasurementChartSource.ChartSourceDefaults.addValueDefault(this, startDate, type, EntryType.SIDE_RIGHT, expressingMoment.getRightAmount(), bucketByDay, null, 32, null);
    } else if (moment instanceof SolidFeedMoment) {
      // Each solid category is added only when its amount is above zero, and its marker value is
      // the amount itself. A solid feed with all categories at 0 leaves no entry.
      SolidFeedMoment feedingMoment = (SolidFeedMoment) moment;
      double fruitAmount = feedingMoment.getFruitAmount();
      if (fruitAmount > 0) {
        addValue(startDate, type, EntryType.SOLID_FRUIT, fruitAmount, bucketByDay, fruitAmount);
      }
      double vegetableAmount = feedingMoment.getVegetableAmount();
      if (vegetableAmount > 0) {
        addValue(startDate, type, EntryType.SOLID_VEG, vegetableAmount, bucketByDay, vegetableAmount);
      }
      double grainAmount = feedingMoment.getGrainAmount();
      if (grainAmount > 0) {
        addValue(startDate, type, EntryType.SOLID_GRAINS, grainAmount, bucketByDay, grainAmount);
      }
      double meatProteinAmount = feedingMoment.getMeatProteinAmount();
      if (meatProteinAmount > 0) {
        addValue(startDate, type, EntryType.SOLID_MEAT_PROTEIN, meatProteinAmount, bucketByDay, meatProteinAmount);
      }
      double dairyAmount = feedingMoment.getDiaryAmount();
      if (dairyAmount > 0) {
        addValue(startDate, type, EntryType.SOLID_DIARY, dairyAmount, bucketByDay, dairyAmount);
      }
      double othersAmount = feedingMoment.getOthersAmount();
      if (othersAmount > 0) {
        addValue(startDate, type, EntryType.SOLID_OTHERS, othersAmount, bucketByDay, othersAmount);
      }
    } else if (moment instanceof BottleFeedMoment) {
      // A bottle feed always adds exactly one entry, typed formula or breast milk by isFormula,
      // with the amount as its own marker value.
      BottleFeedMoment bottleFeedMoment = (BottleFeedMoment) moment;
      double amount = bottleFeedMoment.getAmount();
      addValue(startDate, type, getBottleEntryType(bottleFeedMoment.isFormula()), amount, bucketByDay,
          amount);
    }
  }

  /**
   * Formula bottles map to BOTTLE_FORMULA. Every other bottle maps to BOTTLE_BREAST.
   */
  public final EntryType getBottleEntryType(boolean isFormula) {
    return isFormula ? EntryType.BOTTLE_FORMULA : EntryType.BOTTLE_BREAST;
  }
}
