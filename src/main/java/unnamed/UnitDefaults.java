package unnamed;

import com.hp.babyplus.baby20.utils.UnitConverter;

import java.util.Arrays;
import java.util.List;

/**
 * The units the charts read from the baby's settings, the metric amount units (lower case, as the
 * parsers compare them) and the number of y-axis labels of a week chart (its seven tick values).
 */
public abstract class UnitDefaults {

    /** The liquid unit of the settings, empty when none is stored. */
    public static String getLiquidUnit(BabySettings profile) {
        String unit = profile.getLiquidUnit();
        return unit != null ? unit : "";
    }

    /** Solid feeds are weighed in ounces when the settings weigh in pounds or stones, else in grams (as their label). */
    public static String getSolidUnit(BabySettings profile) {
        String unit = profile.getWeightUnit();
        return UnitConverter.Units.LB.getConstantUnit().equals(unit) || UnitConverter.Units.ST.getConstantUnit().equals(unit)
                ? UnitConverter.Units.OZ.getConstantUnit() : UnitConverter.Units.G.getConstantUnit();
    }

    public static List<String> getMetricUnits() {
        return Arrays.asList(UnitConverter.Units.ML.getConstantUnit(), UnitConverter.Units.G.getConstantUnit(),
                UnitConverter.Units.GRAMS.getConstantUnit(), UnitConverter.Units.KG.getConstantUnit());
    }

    public static float getDefaultValue() {
        return 7f;
    }
}
