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

    /** Solid feeds are weighed in the settings' weight unit, empty when none is stored. */
    public static String getSolidUnit(BabySettings profile) {
        String unit = profile.getWeightUnit();
        return unit != null ? unit : "";
    }

    public static List<String> getMetricUnits() {
        return Arrays.asList(UnitConverter.Units.ML.getConstantUnit(), UnitConverter.Units.G.getConstantUnit(),
                UnitConverter.Units.GRAMS.getConstantUnit(), UnitConverter.Units.KG.getConstantUnit());
    }

    public static float getDefaultValue() {
        return 7f;
    }
}
