/*
 * Finds and holds the views of the weight overview. mapBindings walks the root into four slots:
 * slot 0 is the root layout, slots 1 and 2 are the two included tile bindings and slot 3 is the
 * chart. Having no variables of its own, this binding hands executing, pending checks and
 * invalidation down to the two tiles.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.CombinedChart;
import com.hp.babyapp.R;

/**
 * Binding of overview_layout_my_weight: the current-weight and change tiles (two
 * layout_my_weight_tiles includes) above the chart of the parent's weights. No variables.
 */
public class OverviewLayoutMyWeightBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final LinearLayout rootLayout;
    public final BaseWeightBinding currentTile;
    public final BaseWeightBinding changeTile;
    public final CombinedChart myWeightGraph;

    static {
        // Both includes sit inside slot 0's layout, use the same tile layout and fill slots 1 and
        // 2. The count of 4 given here must match the count passed to mapBindings.
        INCLUDES.setIncludes(0, new String[]{"layout_my_weight_tiles", "layout_my_weight_tiles"}, new int[]{1, 2},
                new int[]{R.layout.layout_my_weight_tiles, R.layout.layout_my_weight_tiles});
        VIEW_IDS.put(R.id.myWeightGraph, 3);
    }

    public OverviewLayoutMyWeightBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, INCLUDES, VIEW_IDS));
    }

    private OverviewLayoutMyWeightBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.currentTile = (BaseWeightBinding) bindings[1];
        this.changeTile = (BaseWeightBinding) bindings[2];
        this.myWeightGraph = (CombinedChart) bindings[3];
        // Registering the tiles as contained bindings ties them to this binding, so their
        // lifecycle owner follows this one's.
        setContainedBinding(this.currentTile);
        setContainedBinding(this.changeTile);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Accepts no variable: every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        ViewDataBinding.executeBindingsOn(currentTile);
        ViewDataBinding.executeBindingsOn(changeTile);
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the tiles can have pending work, since this binding has nothing of its own to bind.
        return currentTile.hasPendingBindings() || changeTile.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        // The tiles are invalidated first, then a rebind is requested so that executeBindings runs
        // them again.
        currentTile.invalidateAll();
        changeTile.invalidateAll();
        requestRebind();
    }
}
