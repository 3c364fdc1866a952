// Stand-in for androidx.compose.animation:animation-tooling-internal (no registry serves it), as ui-tooling 1.7.6 and this app use it.
package androidx.compose.animation.tooling;

import java.util.Map;

/** One animated property of a transition: its spec, its time span and its values by time. */
public final class TransitionInfo {
    private final String label;
    private final String specType;
    private final long startTimeMillis;
    private final long endTimeMillis;
    private final Map<Long, Object> values;

    public TransitionInfo(String label, String specType, long startTimeMillis, long endTimeMillis, Map<Long, Object> values) {
        this.label = label;
        this.specType = specType;
        this.startTimeMillis = startTimeMillis;
        this.endTimeMillis = endTimeMillis;
        this.values = values;
    }

    public String getLabel() {
        return label;
    }
}
