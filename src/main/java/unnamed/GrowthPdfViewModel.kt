/*
 * Loads growth moments, converts their measurements into the baby profile's units, and hands them
 * to a PDF exporter. getSummaries reads moments of one tracker type from the repository and caches
 * them in moments. exportPdf converts that cached list through convertUnits and pairs it with
 * localized unit labels. Unless getSummaries ran first, exportPdf exports the empty initial list.
 * pdfCreator must be assigned before exportPdf, or the lateinit access throws.
 */
package unnamed

import android.content.Context
import android.view.View
import com.hp.babyapp.R
import com.hp.babyplus.baby20.tracking.measurementparsers.AmountMeasurementParser
import com.hp.babyplus.baby20.tracking.measurementparsers.DurationMeasurementParser2
import com.hp.babyplus.baby20.tracking.measurementparsers.GrowthParser
import com.hp.babyplus.baby20.tracking.summary.SummaryTypes
import com.hp.babyplus.baby20.utils.MomentListFilter
import com.hp.babyplus.baby20.utils.MomentPdfExporter
import com.hp.babyplus.baby20.utils.UnitConverter
import com.hp.babyplus.model.GrowthMoment
import com.hp.babyplus.model.Moment
import java.util.ArrayList

public class GrowthPdfViewModel(
    durationWeekGraphParser: DurationMeasurementParser2,
    feedingSummaryDataHelper: AmountMeasurementParser,
    babyRoomDatabaseManager: BabyDataRepository,
    growthMeasurementParser: GrowthParser,
    @JvmField val context: Context,
    babyAppPreference: AppPreferences,
    @JvmField val unitConverter: UnitConverter,
    @JvmField val momentListFilter: MomentListFilter
) : SummaryDataProvider(
    context,
    durationWeekGraphParser,
    feedingSummaryDataHelper,
    babyRoomDatabaseManager,
    growthMeasurementParser,
    babyAppPreference,
    momentListFilter
) {
    lateinit var pdfCreator: MomentPdfExporter
    lateinit var analyticsTracker: BabyPlusAnalyticsTracker
    /**
     * Holds the last list returned by getSummaries; it starts empty.
     */
    @JvmField var moments: List<Moment> = ArrayList()

    public fun exportPdf(view: View) {
        // convertUnits casts every element to GrowthMoment, so a moment of another kind throws
        // ClassCastException here.
        val convertedMoments = convertUnits(moments)
        val unitDisplays = getUnitKeys()
        // getUnitKeys returns the height unit first and the weight unit second, and an
        // unrecognised constant falls back to KG or CM.
        val weightUnit = UnitConverter.fromConstantUnit(unitDisplays.second) ?: UnitConverter.Units.KG
        val heightUnit = UnitConverter.fromConstantUnit(unitDisplays.first) ?: UnitConverter.Units.CM
        val weightDisplay = weightUnit.displayValue
        val heightDisplay = heightUnit.displayValue
        val pdfCreator = pdfCreator
        val weightString = context.getString(weightDisplay)
        val heightString = context.getString(heightDisplay)
        pdfCreator.createGrowthPdf(view, convertedMoments, weightString, heightString)
    }

    override fun getSummaries(summaryTypes: SummaryTypes): List<Moment> {
        // Unchecked cast; the repository result is trusted to hold Moment elements, and the field
        // is overwritten on every call.
        moments = roomDatabase.getMomentsByType(summaryTypes.trackerType2) as List<Moment>
        return moments
    }

    /**
     * The returned list holds converted copies, so the given GrowthMoment objects keep their
     * values.
     */
    public fun convertUnits(moments: List<Moment>): List<Moment> {
        // Read once per call, so all moments in one export use the same profile units.
        val unitKeys = getUnitKeys()
        val convertedSummaries = ArrayList<Moment>()

        for (moment in moments) {
            val source = moment as GrowthMoment
            // A fresh GrowthMoment is built from the source fields, so the writes below never
            // touch the caller's objects.
            val growth = GrowthMoment(source.startdate, source.weight, source.height, source.head,
                source.note, source.enddate, source.duration, source.trackerType)
            // Stored weights are converted from kilograms, whose label comes from the kg string
            // resource, into the profile weight unit.
            growth.weight = convertValue(
                context.getString(R.string.kg),
                unitKeys.second,
                growth.weight
            )
            growth.height = convertValue(
                context.getString(R.string.cm),
                unitKeys.first,
                growth.height
            )
            // Head size uses the length unit, the same as height.
            growth.head = convertValue(
                context.getString(R.string.cm),
                unitKeys.first,
                growth.head
            )
            convertedSummaries.add(growth)
        }

        return convertedSummaries
    }

    public fun convertValue(baseUnit: String, targetUnit: String, value: Number?): Double? {
        return growthParser.formatMeasurementText(baseUnit, targetUnit, value ?: 0).toDouble()
    }

    public fun getUnitKeys(): Pair<String, String> {
        val babyProfile = roomDatabase.getBabyProfile()
        // A profile without units defaults to CM and KG, the same base units convertUnits converts
        // from.
        val heightUnit = babyProfile.lengthUnit ?: UnitConverter.Units.CM.constantUnit
        val weightUnit = babyProfile.weightUnit ?: UnitConverter.Units.KG.constantUnit
        return Pair(heightUnit, weightUnit)
    }
}
