/*
 * Immutable holder pairing a non-null Action with a start and end position, exposed through final
 * fields and matching getters.
 */
package unnamed;

import com.philips.cardsfeed.component.core.Action;

import kotlin.jvm.internal.Intrinsics;

public final class CardAction {

    public final Action action;
    public final int positionStart;
    public final int positionEnd;

    public CardAction(final Action action, final int positionStart, final int positionEnd) {
        // Kotlin's check throws a NullPointerException naming "action" when it is null; the two
        // positions are stored unchecked, so their order is not enforced.
        Intrinsics.checkNotNullParameter(action, "action");
        this.action = action;
        this.positionStart = positionStart;
        this.positionEnd = positionEnd;
    }

    public final Action getAction() {
        return this.action;
    }

    public final int getPositionStart() {
        return this.positionStart;
    }

    public final int getPositionEnd() {
        return this.positionEnd;
    }
}
