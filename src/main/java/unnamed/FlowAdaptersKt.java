package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Static helpers that wrap a receiver in an adapter, returning a new wrapper per call.
 */
public abstract class FlowAdaptersKt {

    /**
     * Wraps the receiver in a {@link l75}.
     */
    public static final j00 asJobAdapter(is5 receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        return new l75(receiver);
    }

    /**
     * Wraps the receiver in a {@link m75}.
     */
    public static final k00 asSubscriberAdapter(fv5 receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        return new m75(receiver);
    }
}
