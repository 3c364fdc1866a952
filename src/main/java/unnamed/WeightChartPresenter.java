/*
 * Turns stored weight entries into a line chart and summary labels. start runs the default
 * lifecycle, then loadData. loadData reads the profile's unit and every weight moment. When any
 * moments exist, it sets the birth date, the newest weight, the absolute change between oldest and
 * newest, the newest entry's age value and a padded weight range, and converts each moment from kg
 * to the unit in place. buildChartData and getHighlights work on that converted list.
 * buildChartData throws if loadData has not run.
 */
package unnamed;

import android.content.Context;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.hp.babyapp.R;
import com.hp.babyplus.baby20.tracking.graph.ChartView;
import com.hp.babyplus.baby20.tracking.graph.GraphPresenter;
import com.hp.babyplus.baby20.tracking.growth.datamodel.GrowthDataModel;
import com.hp.babyplus.baby20.utils.UnitConverter;
import com.hp.babyplus.model.MyWeightMoment;
import com.hp.babyplus.model.TrackerType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.joda.time.DateTime;
import org.joda.time.Days;
import androidx.core.content.ContextCompat;
import kotlin.collections.CollectionsKt;

public final class WeightChartPresenter implements ChartView {
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Current baby, read only when at least one weight moment was loaded.
     */
    public BabyProfile babyProfile;
    /**
     * Reference point for daysSinceBirth, which throws while this is unset.
     */
    public DateTime birthDate;
    public final Context context;
    /**
     * Weight of the newest moment, converted from kg into unit.
     */
    public double currentWeight;
    public final BabyDataRepository databaseManager;
    /**
     * Upper chart bound: the heaviest converted weight plus a tenth of itself.
     */
    public float maxWeight;
    /**
     * Lower chart bound: the lightest converted weight minus a tenth of the heaviest.
     */
    public float minWeight;
    /**
     * Null until loadData runs; afterwards non-null but possibly empty, and after loading its
     * moments hold weights in unit.
     */
    public ArrayList myWeightMomentList;
    /**
     * daysSinceBirth of the newest moment's start date.
     */
    public float statAge;
    /**
     * Profile weight unit, or "" when the profile has none.
     */
    public String unit = "";
    public final UnitConverter unitConverter;
    /**
     * Absolute difference between the oldest and newest weights, converted into unit.
     */
    public double weightChange;

    @Override
    public int getDefaultPosition() {
        return ChartView.ChartViewDefaults.getDefaultPosition(this);
    }

    @Override
    public int getChartTypeIndex(GraphPresenter.ChartType chartType) {
        return ChartView.ChartViewDefaults.getChartTypeIndex(this, chartType);
    }

    /**
     * Every start re-reads the repository and recomputes the derived fields before the chart is
     * drawn.
     */
    @Override
    public void start() {
        ChartView.ChartViewDefaults.startLifecycle(this);
        loadData();
    }

    @Override
    public void stop() {
        ChartView.ChartViewDefaults.stopLifecycle(this);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Each dependency must be non-null; unit starts as "" and the numeric fields at 0 until
     * loadData fills them.
     */
    public WeightChartPresenter(Context context, BabyDataRepository babyDataRepository, UnitConverter unitConverter) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(babyDataRepository, "databaseManager");
        Intrinsics.checkNotNullParameter(unitConverter, "unitConverter");
        this.context = context;
        this.databaseManager = babyDataRepository;
        this.unitConverter = unitConverter;
    }

    public final float getStatAge() {
        return this.statAge;
    }

    public final float getMaxWeight() {
        return this.maxWeight;
    }

    public final float getMinWeight() {
        return this.minWeight;
    }

    public final void loadData() {
        GrowthDataModel.initialize(this.context);
        String weightUnit = this.databaseManager.getBabyProfile().getWeightUnit();
        if (weightUnit == null) {
            weightUnit = "";
        }
        this.unit = weightUnit;
        Collection moments = BabyDataRepository.fetchMomentsByTracker$default(this.databaseManager, TrackerType.MY_WEIGHT.getTrackerType(), 0L, 0L, 0, 14, (Object) null);
        // A fetch result that is not an ArrayList is discarded and handled as if no moments
        // existed.
        boolean isArrayList = moments instanceof ArrayList;
        Object weightSource = null;
        if (!isArrayList) {
            moments = null;
        }
        ArrayList loadedMoments = (ArrayList) moments;
        if (loadedMoments == null) {
            loadedMoments = new ArrayList();
        }
        this.myWeightMomentList = loadedMoments;
        // With no moments, babyProfile, birthDate and the numeric fields keep their earlier or
        // default values.
        if (!loadedMoments.isEmpty()) {
            BabyProfile currentBaby = this.databaseManager.getCurrentBaby();
            this.babyProfile = currentBaby;
            // A missing current baby throws here instead of proceeding without a birth date.
            if (currentBaby == null) {
                Intrinsics.throwUninitializedPropertyAccessException("babyProfile");
                currentBaby = null;
            }
            // The birthdate is taken as epoch milliseconds by the DateTime constructor.
            this.birthDate = new DateTime((long) currentBaby.getBirthdate());
            ArrayList dateSource = this.myWeightMomentList;
            if (dateSource == null) {
                Intrinsics.throwUninitializedPropertyAccessException("myWeightMomentList");
                dateSource = null;
            }
            // sortedWith returns a new list holding the same moment objects: index 0 is the newest
            // and the last index the oldest.
            List sortedWith = kotlin.collections.CollectionsKt.sortedWith(dateSource, new StartDateDescending());
            // Reads the first element (latest start date), rounded to two decimals, and converts
            // it from kg. This and the change below must come before the in-place loop, which
            // overwrites the kg weights.
            this.currentWeight = UnitConverter.convertWeight$default(this.unitConverter, UnitConverter.Units.KG.getConstantUnit(), this.unit, NumberFormatter.formatValue(((MyWeightMoment) sortedWith.get(0)).getWeight(), "%.2f"), 0.0d, 8, (Object) null);
            UnitConverter converter = this.unitConverter;
            // Example: newest 4.20 kg and oldest 3.50 kg give |3.50 − 4.20| = 0.70 kg, which is
            // then converted into unit.
            this.weightChange = UnitConverter.convertWeight$default(converter, UnitConverter.Units.KG.getConstantUnit(), this.unit, NumberFormatter.formatValue(Math.abs(((MyWeightMoment) sortedWith.get(CollectionsKt.getLastIndex(sortedWith))).getWeight() - ((MyWeightMoment) sortedWith.get(0)).getWeight()), "%.2f"), 0.0d, 8, (Object) null);
            ArrayList convertSource = this.myWeightMomentList;
            if (convertSource == null) {
                Intrinsics.throwUninitializedPropertyAccessException("myWeightMomentList");
                convertSource = null;
            }
            // Changes the moment objects themselves, so sortedWith and later buildChartData see
            // the converted weights too.
            Iterator it = convertSource.iterator();
            while (it.hasNext()) {
                MyWeightMoment myWeightMoment = (MyWeightMoment) it.next();
                myWeightMoment.setWeight(UnitConverter.convertWeight$default(this.unitConverter, UnitConverter.Units.KG.getConstantUnit(), this.unit, myWeightMoment.getWeight(), 0.0d, 8, (Object) null));
            }
            // Start dates are untouched by the conversion, so the newest entry's date is still
            // valid here.
            long startdate = ((MyWeightMoment) sortedWith.get(0)).getStartdate();
            DateTime dateTime = new DateTime(startdate);
            this.statAge = daysSinceBirth(dateTime);
            ArrayList weightList = this.myWeightMomentList;
            if (weightList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("myWeightMomentList");
            } else {
                weightSource = weightList;
            }
            // Sorts heaviest first after conversion, so the range below is expressed in unit.
            List sortedByWeight = kotlin.collections.CollectionsKt.sortedWith((List) weightSource, new WeightDescending());
            this.minWeight = (float) ((MyWeightMoment) sortedByWeight.get(CollectionsKt.getLastIndex(sortedByWeight))).getWeight();
            float weight = (float) ((MyWeightMoment) sortedByWeight.get(0)).getWeight();
            float lowest = this.minWeight;
            // Example: lightest 3.2 and heaviest 5.0 give padding 0.5, so minWeight is 2.7 and
            // maxWeight 5.5; the padding comes from the heaviest weight and applies to both ends.
            float paddingFactor = (float) 0.1d;
            float padding = weight * paddingFactor;
            this.minWeight = lowest - padding;
            this.maxWeight = padding + weight;
        }
    }

    /**
     * Styles a single unlabeled linear series in colorPrimary, with hollow circles, no value text,
     * the primary_color_fade fill and a transparent highlight colour. The line width is the pixel
     * size of a dimension resource.
     */
    public final LineDataSet createDataSet(ArrayList<Entry> entries) {
        LineDataSet lineDataSet = new LineDataSet(entries, "");
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawCircles(true);
        lineDataSet.setCircleColor(ContextCompat.getColor(this.context, R.color.colorPrimary));
        lineDataSet.setDrawCircleHole(true);
        lineDataSet.setDrawFilled(true);
        lineDataSet.setColor(ContextCompat.getColor(this.context, R.color.colorPrimary));
        lineDataSet.setLineWidth((float) this.context.getResources().getDimensionPixelSize(R.dimen.graph_data_line_width_overview));
        lineDataSet.setHighLightColor(ContextCompat.getColor(this.context, R.color.transparent));
        lineDataSet.setFillDrawable(ContextCompat.getDrawable(this.context, R.drawable.primary_color_fade));
        return lineDataSet;
    }

    public final CombinedData buildChartData() {
        ArrayList entries = new ArrayList();
        ArrayList momentList = this.myWeightMomentList;
        if (momentList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myWeightMomentList");
            momentList = null;
        }
        // Plots oldest first: x is daysSinceBirth of the start date, y the weight already
        // converted by loadData.
        List sortedWith = kotlin.collections.CollectionsKt.sortedWith(momentList, new StartDateAscending());
        Iterator it = sortedWith.iterator();
        while (it.hasNext()) {
            MyWeightMoment myWeightMoment = (MyWeightMoment) it.next();
            Entry entry = new Entry(daysSinceBirth(new DateTime(myWeightMoment.getStartdate())), (float) myWeightMoment.getWeight());
            // Every entry gets a label list; inner points get an empty one, so entry data is never
            // null.
            ArrayList labels = new ArrayList();
            // Only the first and last points carry a value label
            if (sortedWith.indexOf(myWeightMoment) == 0 || sortedWith.indexOf(myWeightMoment) == CollectionsKt.getLastIndex(sortedWith)) {
                labels.add(NumberFormatter.formatBoxed(Double.valueOf(myWeightMoment.getWeight()), "%.2f"));
            }
            entry.setData(labels);
            entries.add(entry);
        }
        // An empty moment list returns null instead of an empty chart. In that case daysSinceBirth
        // is never reached, so an unset birthDate does no harm.
        if (entries.isEmpty()) {
            return null;
        }
        CombinedData combinedData = new CombinedData();
        combinedData.setData(new LineData((ILineDataSet) createDataSet(entries)));
        return combinedData;
    }

    /**
     * Highlights the first and last entries of the chart's first line data set, the same points
     * buildChartData labels. The result is an empty array when the chart has no line data or no
     * entries.
     */
    public final Highlight[] getHighlights(CombinedChart combinedChart) {
        Intrinsics.checkNotNullParameter(combinedChart, "myWeightGraph");
        LineData lineData = combinedChart.getLineData();
        List<ILineDataSet> dataSets;
        LineDataSet lineDataSet = (lineData != null && (dataSets = lineData.getDataSets()) != null) ? (LineDataSet) dataSets.get(0) : null;
        List<Entry> values = lineDataSet != null ? lineDataSet.getValues() : null;
        ArrayList highlights = new ArrayList();
        if (!(values == null || values.isEmpty())) {
            for (Entry entry : values) {
                int indexOf = values.indexOf(entry);
                if (indexOf == 0 || indexOf == CollectionsKt.getLastIndex(values)) {
                    // Data set index 0 and data index 0 address the single line series inside the
                    // CombinedData.
                    Highlight highlight = new Highlight(entry.getX(), entry.getY(), 0);
                    highlight.setDataIndex(0);
                    highlights.add(highlight);
                }
            }
        }
        return (Highlight[]) highlights.toArray(new Highlight[0]);
    }

    /**
     * Counts whole days from birthDate to the given time and multiplies by 7; for example, 3 days
     * after birth returns 21.0.
     */
    public final float daysSinceBirth(DateTime dateTime) {
        DateTime start = this.birthDate;
        if (start == null) {
            Intrinsics.throwUninitializedPropertyAccessException("birthDate");
            start = null;
        }
        return (float) (Days.daysBetween(start, dateTime).getDays() * 7);
    }

    public final CharSequence getChangeLabel() {
        String str;
        // A change of exactly 0.0 uses a unit-specific string resource: lb, st, or kg for any
        // other unit including "". Any nonzero change goes through formatWeightDisplay instead.
        if (this.weightChange == 0.0d) {
            String currentUnit = this.unit;
            if (Intrinsics.areEqual((Object) currentUnit, (Object) UnitConverter.Units.LB.getConstantUnit())) {
                String string = this.context.getString(R.string.growth_weight_lb);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                str = String.format(string, Arrays.copyOf(new Object[]{Double.valueOf(this.weightChange)}, 1));
                Intrinsics.checkNotNullExpressionValue(str, "format(...)");
            } else if (Intrinsics.areEqual((Object) currentUnit, (Object) UnitConverter.Units.ST.getConstantUnit())) {
                String string = this.context.getString(R.string.growth_weight_st_unit_text_with_values);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                str = String.format(string, Arrays.copyOf(new Object[]{Double.valueOf(this.weightChange)}, 1));
                Intrinsics.checkNotNullExpressionValue(str, "format(...)");
            } else {
                String string = this.context.getString(R.string.growth_weight_kg);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                str = String.format(string, Arrays.copyOf(new Object[]{Double.valueOf(this.weightChange)}, 1));
                Intrinsics.checkNotNullExpressionValue(str, "format(...)");
            }
        } else {
            str = UnitConverter.formatWeightDisplay$default(this.unitConverter, this.weightChange, this.unit, TrackerType.MY_WEIGHT, false, false, false, 32, (Object) null);
        }
        return str;
    }

    public final CharSequence getCurrentWeightLabel() {
        // For lb the weight is first rounded with roundPoundOunces before formatting. Every other
        // unit, st included, goes through formatKilograms.
        if (Intrinsics.areEqual((Object) this.unit, (Object) UnitConverter.Units.LB.getConstantUnit())) {
            UnitConverter converter = this.unitConverter;
            return UnitConverter.formatWeightDisplay$default(converter, converter.roundPoundOunces(this.currentWeight), this.unit, TrackerType.MY_WEIGHT, false, false, false, 32, (Object) null);
        }
        return this.unitConverter.formatKilograms(this.currentWeight);
    }
}
