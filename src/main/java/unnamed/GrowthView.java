/*
 * Contract for a growth screen: per-tracker data points and unit system, growth values, value
 * formatting, and the baby and user profiles.
 */
package unnamed;

import com.hp.babyplus.baby20.Lifecycle2;
import com.hp.babyplus.baby20.tracking.growth.datamodel.GrowthDataModel;
import com.hp.babyplus.model.TrackerType;

import java.util.List;

public interface GrowthView extends Lifecycle2 {
    List getDataPoints(TrackerType trackerType);
    GrowthDataModel.UnitSystem getUnitSystem(TrackerType trackerType);
    double getGrowthValue(GrowthDataModel.GrowthType growthType);
    String formatValue(Double value);
    String getBabyName();
    BabySettings getUserProfile();
    BabyProfile getBabyProfile();

    /**
     * register and unregister start and stop a view's lifecycle through Lifecycle2's default
     * helpers, so implementers need not write them.
     */
    abstract class ViewLifecycleHelper {
        public static void register(GrowthView growthView){
            Lifecycle2.LifecycleDefaults.startLifecycle(growthView);
        }

        public static void unregister(GrowthView growthView){
            Lifecycle2.LifecycleDefaults.stopLifecycle(growthView);
        }
    }

}
