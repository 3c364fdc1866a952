/*
 * Orders SemanticsNode objects by the wrapped comparator, using node ids only on a tie, so equal
 * nodes with ids 3 and 7 compare negative; other argument types throw ClassCastException, but only
 * when the wrapped comparator returns 0.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsNode;

import java.util.Comparator;

public final class SemanticsNodeComparator implements Comparator {

    public final Comparator comparator;

    public SemanticsNodeComparator(Comparator comparator) {
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object t0, Object t1) {
        int compare = comparator.compare(t0, t1);
        // Ties fall back to the node id
        return compare != 0 ? compare : kotlin.comparisons.ComparisonsKt.compareValues(Integer.valueOf(((SemanticsNode) t0).getId()), Integer.valueOf(((SemanticsNode) t1).getId()));
    }
}
