/*
 * A stateless singleton ScrollBehavior that reports itself as disabled and otherwise passes work
 * straight through.
 */
package unnamed;

public final class ScrollFlingHandler implements ScrollBehavior {
    public static final ScrollFlingHandler INSTANCE = new ScrollFlingHandler();

    @Override
    public long awaitFling(long initialVelocityPx, int consumeHorizontal, UnaryFunction available) {
        // Boxes the velocity, lets the available function transform it and returns the unboxed
        // result; consumeHorizontal is not read.
        return ((BoxedOffset) available.invoke(BoxedOffset.box(initialVelocityPx))).unbox();
    }

    @Override
    public Object performScroll(long velocity, BinaryFunction block, SuspendContinuation continuation) {
        Object invoke = block.invoke(BoxedVelocity.box(velocity), continuation);
        // The suspended marker is passed through so the caller suspends; a finished call gives
        // Unit.
        if (invoke == CoroutineIntrinsics.getSuspendedMarker()) {
            return invoke;
        }
        return UnitResult.INSTANCE;
    }

    @Override
    public androidx.compose.ui.b getDefaultIndication() {
        return androidx.compose.ui.b.a_4;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
}
