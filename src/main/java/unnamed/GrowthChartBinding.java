/*
 * Declares the abstract data-binding holder for a growth chart screen. It stores a custom combined
 * chart, a title view and three nested text bindings, and subclasses implement bindGrowthDataModel
 * to attach a GrowthDataModel.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hp.babyplus.baby20.tracking.graph.growth_who.CustomCombinedChart;
import com.hp.babyplus.baby20.tracking.growth.datamodel.GrowthDataModel;

public abstract class GrowthChartBinding extends ViewDataBinding {
    public final CustomCombinedChart combinedChartWHO;
    /**
     * Left null by the constructor until a model is assigned.
     */
    public GrowthDataModel growthDataModel;
    public final TextBindingBase headerView;
    public final TextBindingBase heightTab;
    public final TextView titleView;
    public final TextBindingBase weightTab;

    /**
     * The chart parameter is stored in combinedChartWHO. Three parameters share the
     * TextBindingBase type, so callers must pass them in exactly this order.
     */
    public GrowthChartBinding(Object _bindingComponent, View _root, int _localFieldCount, TextBindingBase headerView, TextBindingBase weightTab, CustomCombinedChart chart, TextBindingBase heightTab, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.weightTab = weightTab;
        this.combinedChartWHO = chart;
        this.heightTab = heightTab;
        this.titleView = titleView;
    }

    public abstract void bindGrowthDataModel(GrowthDataModel growthDataModel);
}
