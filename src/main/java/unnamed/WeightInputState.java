/*
 * State for a weight entry: a unit selection shared with the caller, decimal text starting at
 * "0.00", and two picker ranges. Both ranges must be set before either getter is called.
 */
package unnamed;

import android.content.Context;

import androidx.databinding.ObservableField;

import kotlin.jvm.internal.Intrinsics;

public final class WeightInputState {
    public final Context context;
    /**
     * Null until setDecimalNumberPickerMinMax runs; getDecimalNumberPickerMinMax throws until
     * then.
     */
    public NumberRange decimalNumberPickerMinMax;
    public ObservableField<String> decimalValue;
    public final ObservableField unitSelected;
    /**
     * Null until setWholeNumberPickerMinMax runs; getWholeNumberPickerMinMax throws until then.
     */
    public NumberRange wholeNumberPickerMinMax;

    public WeightInputState(Context context, ObservableField observableField) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(observableField, "unitSelected");
        this.context = context;
        // The field is kept as given, not copied, so a unit change made by the caller shows here
        // too.
        this.unitSelected = observableField;
        // Starts at "0.00" until the picker writes a value.
        this.decimalValue = new ObservableField<>("0.00");
    }

    public final NumberRange getDecimalNumberPickerMinMax() {
        NumberRange closedRange = this.decimalNumberPickerMinMax;
        if (closedRange != null) {
            return closedRange;
        }
        // Throws while the range is still unset, so the return null after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("decimalNumberPickerMinMax");
        return null;
    }

    public final NumberRange getWholeNumberPickerMinMax() {
        NumberRange closedRange = this.wholeNumberPickerMinMax;
        if (closedRange != null) {
            return closedRange;
        }
        Intrinsics.throwUninitializedPropertyAccessException("wholeNumberPickerMinMax");
        return null;
    }

    /**
     * Rejects null, so once set a range can be replaced but never cleared.
     */
    public final void setDecimalNumberPickerMinMax(NumberRange closedRange) {
        Intrinsics.checkNotNullParameter(closedRange, "<set-?>");
        this.decimalNumberPickerMinMax = closedRange;
    }

    public final void setWholeNumberPickerMinMax(NumberRange closedRange) {
        Intrinsics.checkNotNullParameter(closedRange, "<set-?>");
        this.wholeNumberPickerMinMax = closedRange;
    }
}
