/*
 * Answers summary requests from a repository and three chart parsers, and registers with
 * SummaryDataSource.SummaryDataSourceHelper between start and stop. getSummaries loads stored
 * moments for the three tracker types a SummaryTypes carries. getSummariesForRange hands such a
 * list to the parser chosen by type, with the date-range filter saved in preferences and the
 * moment filter.
 */
package unnamed;

import android.content.Context;

import com.hp.babyplus.baby20.tracking.measurementparsers.AmountMeasurementParser;
import com.hp.babyplus.baby20.tracking.measurementparsers.DurationMeasurementParser2;
import com.hp.babyplus.baby20.tracking.measurementparsers.GrowthParser;
import com.hp.babyplus.baby20.tracking.measurementparsers.MeasurementChartSource;
import com.hp.babyplus.baby20.tracking.summary.SummaryTypes;
import com.hp.babyplus.baby20.utils.DateRangeFilter;
import com.hp.babyplus.baby20.utils.MomentListFilter;

import java.util.List;

import kotlin.Pair;

public class SummaryDataProvider implements SummaryDataSource {
    public final Context context;
    public final DurationMeasurementParser2 durationGraphParser;
    public final AmountMeasurementParser feedingSummaryHelper;
    public final MomentListFilter momentFilter;
    public final AppPreferences preferences;
    public final BabyDataRepository roomDatabase;
    public final GrowthParser growthParser;

    public SummaryDataProvider(Context context, DurationMeasurementParser2 durationWeekGraphParser, AmountMeasurementParser feedingSummaryDataHelper, BabyDataRepository babyRoomDatabaseManager, GrowthParser growthMeasurementParser, AppPreferences babyAppPreference, MomentListFilter momentListFilter) {
        this.context = context;
        this.durationGraphParser = durationWeekGraphParser;
        this.feedingSummaryHelper = feedingSummaryDataHelper;
        this.roomDatabase = babyRoomDatabaseManager;
        this.growthParser = growthMeasurementParser;
        this.preferences = babyAppPreference;
        this.momentFilter = momentListFilter;
    }

    @Override
    public List getSummaries(SummaryTypes summaryTypes) {
        // Tracker types are passed in order 1, 2, 3 as the type defines them.
        Integer[] trackerTypes = {summaryTypes.getTrackerType1().getTrackerType(), summaryTypes.getTrackerType2().getTrackerType(), summaryTypes.getTrackerType3().getTrackerType()};
        // Kotlin default-argument bridge: mask 14 sets bits 1 to 3, so the three parameters after
        // the tracker array take the repository's defaults.
        return BabyDataRepository.fetchMomentsByTrackers$default(this.roomDatabase, trackerTypes, 0L, 0L, 0, 14, null);
    }

    public final BabyDataRepository getRoomDatabase() {
        return this.roomDatabase;
    }

    public final GrowthParser getGrowthParser() {
        return this.growthParser;
    }

    @Override
    public List getSummariesForRange(List momentsList, SummaryTypes summaryTypes, Pair fromUnits, Pair toUnits) {
        MeasurementChartSource measurementChartSource;
        // SOOTHING maps to the duration parser, FEEDING to the amount parser and GROWTH to the
        // growth parser; other types select no source.
        switch (summaryTypes) {
            case SOOTHING:
                measurementChartSource = this.durationGraphParser;
                break;
            case FEEDING:
                measurementChartSource = this.feedingSummaryHelper;
                break;
            case GROWTH:
                measurementChartSource = this.growthParser;
                break;
            default:
                measurementChartSource = null;
                break;
        }
        // Reads the saved filter id, falling back to NO_FILTER's id, then maps it back to a
        // DateRangeFilter.
        DateRangeFilter fromId = DateRangeFilter.Companion.fromId(this.preferences.getDateRangeFilter(DateRangeFilter.NO_FILTER.getId()));
        return measurementChartSource.buildSummaryList(this.context, momentsList, summaryTypes, fromUnits, toUnits, fromId, this.momentFilter);
    }

    @Override
    public void start() {
        SummaryDataSource.SummaryDataSourceHelper.register(this);
    }

    @Override
    public void stop() {
        SummaryDataSource.SummaryDataSourceHelper.unregister(this);
    }
}
