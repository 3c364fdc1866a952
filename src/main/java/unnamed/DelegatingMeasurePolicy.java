/*
 * Sends each intrinsic width and height query to a delegate PaddingValues2 held in a state object.
 * After setDelegate swaps the delegate, later queries read the new one.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class DelegatingMeasurePolicy implements PaddingValues2 {
    public final ValueAccessor delegateState;

    public DelegatingMeasurePolicy(PaddingValues2 measurePolicy) {
        // Only the first argument to createState comes from the caller; the other arguments are
        // fixed.
        this.delegateState = StateFactory.createState(measurePolicy, null, 2, null);
    }

    @Override
    public int minIntrinsicWidth(DensityConverter densityConverter) {
        return getDelegate().minIntrinsicWidth(densityConverter);
    }

    @Override
    public int maxIntrinsicWidth(DensityConverter densityConverter, LayoutDirection layoutDirection) {
        return getDelegate().maxIntrinsicWidth(densityConverter, layoutDirection);
    }

    @Override
    public int minIntrinsicHeight(DensityConverter densityConverter) {
        return getDelegate().minIntrinsicHeight(densityConverter);
    }

    @Override
    public int maxIntrinsicHeight(DensityConverter densityConverter, LayoutDirection layoutDirection) {
        return getDelegate().maxIntrinsicHeight(densityConverter, layoutDirection);
    }

    public final PaddingValues2 getDelegate() {
        // The state is read again on each call and cast, so a stored value of another type fails
        // here.
        return (PaddingValues2) this.delegateState.getValue();
    }

    public final void setDelegate(PaddingValues2 value) {
        this.delegateState.setValue(value);
    }
}
