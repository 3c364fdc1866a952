/*
 * Pointer-input contract for waiting on pointer events, reading touch slop, fling velocity and
 * view configuration, and running timed waits, on top of the density conversions it extends.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerEventPass;

public interface PointerInputScope extends DensityConverter {

    /**
     * Kotlin default-argument bridge. A non-null last argument means a super call and is refused.
     * Bit 1 of the mask i replaces the pass with PointerEventPass.Main.
     */
    static Object awaitPointerEvent$default(PointerInputScope pointerInputScope, PointerEventPass pointerEventPass, Continuation2 continuation2, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: awaitPointerEvent");
        }
        if ((i & 1) != 0) {
            pointerEventPass = PointerEventPass.Main;
        }
        return pointerInputScope.awaitPointerEvent(pointerEventPass, continuation2);
    }

    androidx.compose.ui.input.pointer.c getPointerInputHost();

    Object awaitPointerEvent(PointerEventPass pointerEventPass, Continuation2 continuation2);

    long getMaxFlingVelocity();

    long getTouchSlop();

    LayoutConstraints getViewConfiguration();

    Object awaitTimeoutCancel(long j, Function2 function2, Continuation2 continuation2);

    Object awaitTimeoutDrag(long j, Function2 function2, Continuation2 continuation2);
}
