/*
 * Builds a FeedingSummaryViewModel from its eight dependencies through a static method on a Dagger
 * Factory type.
 */
package unnamed;

import android.content.Context;

import com.hp.babyplus.baby20.tracking.measurementparsers.AmountMeasurementParser;
import com.hp.babyplus.baby20.tracking.measurementparsers.DurationMeasurementParser2;
import com.hp.babyplus.baby20.tracking.measurementparsers.GrowthParser;
import com.hp.babyplus.baby20.utils.MomentListFilter;
import com.hp.babyplus.baby20.utils.UnitConverter;
import dagger.internal.Factory;

/**
 * The Factory type itself stays abstract; only the static factory is usable.
 */
public abstract class MeasurementPresenterFactory implements Factory
{
    /**
     * Each call constructs a new instance, passing the arguments in the order received; nothing is
     * cached.
     */
    public static FeedingSummaryViewModel create(final DurationMeasurementParser2 durationMeasurementParser2, final AmountMeasurementParser amountMeasurementParser, final BabyDataRepository babyDataRepository, final GrowthParser growthParser, final AppPreferences appPreferences, final MomentListFilter momentListFilter, final UnitConverter unitConverter, final Context context) {
        return new FeedingSummaryViewModel(durationMeasurementParser2, amountMeasurementParser, babyDataRepository, growthParser, appPreferences, momentListFilter, unitConverter, context);
    }
}
