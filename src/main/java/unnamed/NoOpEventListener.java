/*
 * EventListener that discards every call. Each method only checks that id is not null, so a null
 * id still fails, while all other arguments, null or not, are ignored. NO_OP holds one shared
 * instance.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class NoOpEventListener implements EventListener {
    /**
     * Companion has no members here. Its marker constructor just forwards to the plain one.
     */
    public static final Companion Companion = new Companion(null);
    public static final EventListener NO_OP = new NoOpEventListener();

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    @Override
    public void clearEvent(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
    }

    @Override
    public void logError(String id, Throwable error, EventListener.Options options) {
        Intrinsics.checkNotNullParameter(id, "id");
    }

    @Override
    public void logEvent(String id, Object value) {
        Intrinsics.checkNotNullParameter(id, "id");
    }

    @Override
    public void logValue(String id, Object value, EventListener.Options options) {
        Intrinsics.checkNotNullParameter(id, "id");
    }

    @Override
    public void startEvent(String id, EventListener.Options options) {
        Intrinsics.checkNotNullParameter(id, "id");
    }

    @Override
    public void logEventWithOptions(String id, Object value, EventListener.Options options) {
        Intrinsics.checkNotNullParameter(id, "id");
    }
}
