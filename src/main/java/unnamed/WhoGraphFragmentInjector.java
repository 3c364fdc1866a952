/*
 * Static helpers hand a WHOGraphFragment its dependencies. The context and unit converter are
 * written straight to fields, while percentile data goes through the fragment's own
 * setPercentileData method, so whatever that setter does runs on injection.
 */
package unnamed;

import android.content.Context;

import com.hp.babyplus.baby20.tracking.growth.WHOGraphFragment;
import com.hp.babyplus.baby20.tracking.growth.WHOPercentileData;
import com.hp.babyplus.baby20.utils.UnitConverter;

public abstract class WhoGraphFragmentInjector {
    public static void setContext(WHOGraphFragment instance, Context context) {
        instance.appContext = context;
    }
    public static void setUnitConverter(WHOGraphFragment instance, UnitConverter unitConverter) {
        instance.unitConverter = unitConverter;
    }

    public static void setPercentileData(WHOGraphFragment instance, WHOPercentileData percentileData) {
        instance.setPercentileData(percentileData);
    }
}
