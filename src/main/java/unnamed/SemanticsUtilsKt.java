/*
 * Issues increasing integer ids from a shared counter. It also attaches semantics to a modifier
 * chain by wrapping the merge flag and action handler in an AppendedSemanticsElement.
 */
package unnamed;

import androidx.compose.ui.semantics.AppendedSemanticsElement;

import java.util.concurrent.atomic.AtomicInteger;
import kotlin.jvm.functions.Function1;

public abstract class SemanticsUtilsKt {
    /**
     * Starts at 0, so the first nextId returns 1 and the next returns 2; the atomic add gives
     * concurrent callers distinct values.
     */
    public static AtomicInteger idCounter = new AtomicInteger(0);

    public static final int nextId() {
        return SemanticsUtilsKt.idCounter.addAndGet(1);
    }

    public static androidx.compose.ui.b appendSemanticsDefaults(androidx.compose.ui.b $this$appendSemantics, boolean mergeDescendants, Function1 onActionHandler, int mask, Object obj) {
        // Bit 1 of mask selects the default, so with mask 1 the passed flag is replaced by false,
        // while mask 0 keeps it.
        if ((mask & 1) != 0) {
            mergeDescendants = false;
        }
        return SemanticsUtilsKt.appendSemantics($this$appendSemantics, mergeDescendants, onActionHandler);
    }

    public static final androidx.compose.ui.b appendSemantics(androidx.compose.ui.b $this$appendSemantics, boolean mergeDescendants, final Function1 onActionHandler) {
        return $this$appendSemantics.j(new AppendedSemanticsElement(mergeDescendants, onActionHandler));
    }
}
