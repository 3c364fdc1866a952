/*
 * Reads the two halves of the Pair held in a CustomAmountViewModel's amount field: the first as a
 * closed range of doubles, the second as an int.
 */
package unnamed;

import com.hp.babyplus.baby20.utils.CustomAmountViewModel;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public abstract class StateExtensionsKt {
    public static final int getSecondValue(CustomAmountViewModel customAmountViewModel) {
        Intrinsics.checkNotNullParameter(customAmountViewModel, "<this>");
        Object obj = customAmountViewModel.getAmount().get();
        // An empty amount field makes checkNotNull throw NullPointerException.
        Intrinsics.checkNotNull(obj);
        // intValue truncates, so a second value of 2.9 gives 2.
        return ((Number) ((Pair)obj).getSecond()).intValue();
    }

    public static final kotlin.ranges.ClosedRange<Double> getFirstValue(CustomAmountViewModel customAmountViewModel) {
        Intrinsics.checkNotNullParameter(customAmountViewModel, "<this>");
        Object obj = customAmountViewModel.getAmount().get();
        Intrinsics.checkNotNull(obj);
        return (kotlin.ranges.ClosedRange<Double>) ((Pair)obj).getFirst();
    }
}
