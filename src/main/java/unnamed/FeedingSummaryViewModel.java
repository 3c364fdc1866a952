/*
 * Gives the feeding summary the units it should show, reading the baby profile from the database
 * that the superclass exposes through getRoomDatabase. The constructor hands every parser,
 * repository and preference to SummaryDataProvider. It keeps the converter and context for its own
 * use. getUnitAndValue needs that context only when the profile has no liquid unit stored.
 */
package unnamed;

import android.content.Context;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.tracking.measurementparsers.AmountMeasurementParser;
import com.hp.babyplus.baby20.tracking.measurementparsers.DurationMeasurementParser2;
import com.hp.babyplus.baby20.tracking.measurementparsers.GrowthParser;
import com.hp.babyplus.baby20.utils.MomentListFilter;
import com.hp.babyplus.baby20.utils.UnitConverter;

import kotlin.Pair;

public final class FeedingSummaryViewModel extends SummaryDataProvider {

    public final UnitConverter unitConverter;
    public final Context context3;
    public BabyPlusAnalyticsTracker summaryState;

    public FeedingSummaryViewModel(DurationMeasurementParser2 durationWeekGraphParser, AmountMeasurementParser feedingSummaryDataHelper,
                                   BabyDataRepository babyRoomDatabaseManager,
                                   GrowthParser growthMeasurementParser,
                                   AppPreferences babyAppPreference,
                                   MomentListFilter momentListFilter, UnitConverter unitConverter,
                                   Context context) {
        // The same Context goes both to the superclass and into context3, so the fallback string
        // comes from the context the provider was built with.
        super(context, durationWeekGraphParser, feedingSummaryDataHelper,
                babyRoomDatabaseManager, growthMeasurementParser, babyAppPreference, momentListFilter);

        this.unitConverter = unitConverter;
        this.context3 = context;
    }

    /**
     * Returns Pair(first = liquid unit in upper case, second = solid unit exactly as
     * UnitDefaults.getSolidUnit gives it). Only the liquid unit is upper-cased, and getBabyProfile
     * must not return null.
     */
    public final Pair getUnitAndValue() {
        BabySettings baby = this.getRoomDatabase().getBabyProfile();
        String value = UnitDefaults.getSolidUnit(baby);
        String unit = baby.getLiquidUnit();

        // Only null takes the fallback; any stored string, even an empty one, is upper-cased with
        // the default locale and used as it is.
        if (unit != null) {
            unit = unit.toUpperCase();
        } else {
            // no unit stored for the baby: fall back to millilitres
            unit = context3.getString(R.string.ml);
            unit = unit.toUpperCase();
        }
        return new Pair<String, String>(unit, value);
    }
}
