package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerEvent;
import androidx.compose.ui.input.pointer.SuspendPointerInputElement;
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNode;
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public abstract class SuspendPointerInputKt {

    public static final PointerEvent defaultPointerFilter = new PointerEvent(CollectionsKt.emptyList());

    /**
     * Adds a suspending pointer input handler keyed on a single value to this modifier.
     */
    public static final Modifier suspendPointerInput(Modifier bVar, Object obj, Function2 function2) {
        // The second and third keys are left null, so obj is the only key given to the element.
        return bVar.then(new SuspendPointerInputElement(obj, null, null, function2));
    }

    /**
     * Adds a suspending pointer input handler keyed on two values to this modifier.
     */
    public static final Modifier suspendPointerInputWithKeys(Modifier bVar, Object obj, Object obj2, Function2 function2) {
        // Only the third key is left null, so both obj and obj2 key the handler.
        return bVar.then(new SuspendPointerInputElement(obj, obj2, null, function2));
    }

    public static final PointerEvent getDefaultPointerFilter() {
        return defaultPointerFilter;
    }

    /**
     * Each call creates a new node; none is shared between callers.
     */
    public static final SuspendingPointerInputModifierNode createSuspendingNode(Function2 function2) {
        return new SuspendingPointerInputModifierNodeImpl(null, null, null, function2);
    }
}
