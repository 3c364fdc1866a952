/*
 * Owns a SavedStateRegistry for one owner and ties it to the owner's lifecycle. performAttach must
 * run while the lifecycle is still INITIALIZED: it adds a Recreator observer and passes the
 * lifecycle to the registry. performRestore attaches first if needed and is refused once the owner
 * has reached STARTED. performSave hands the registry an output bundle.
 */
package unnamed;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.savedstate.Recreator;
import androidx.savedstate.SavedStateRegistry;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SavedStateController {

    public static final Factory factory = new Factory(null);
    public final SavedStateRegistry registry;
    public final SavedStateOwner owner;
    /**
     * Set by performAttach. Despite its name it marks attachment, so performRestore does not
     * attach a second time.
     */
    public boolean restored;

    public SavedStateController(SavedStateOwner savedStateOwner, DefaultConstructorMarker marker) {
        this(savedStateOwner);
    }

    public SavedStateController(SavedStateOwner savedStateOwner) {
        this.owner = savedStateOwner;
        this.registry = new SavedStateRegistry();
    }

    public static final SavedStateController create(SavedStateOwner savedStateOwner) {
        return factory.create(savedStateOwner);
    }

    public final SavedStateRegistry getSavedStateRegistry() {
        return this.registry;
    }

    public final void performAttach() {
        Lifecycle lifecycle = owner.getLifecycle();
        // Any later state, such as CREATED, throws, so attachment has to happen during the owner's
        // construction.
        if (lifecycle.getCurrentState() != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage".toString());
        }
        lifecycle.addObserver(new Recreator(owner));
        registry.e(lifecycle);
        restored = true;
    }

    public final void performRestore(Bundle bundle) {

        // Attaches lazily. This needs the owner to still be INITIALIZED if performAttach was never
        // called.
        if (!restored) {
            performAttach();
        }

        Lifecycle lifecycle = owner.getLifecycle();
        // The double negation is just isAtLeast(STARTED). Restoring is allowed in INITIALIZED or
        // CREATED, while STARTED gives "performRestore cannot be called when owner is STARTED".
        if (!!lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {

            String state = "performRestore cannot be called when owner is " + lifecycle.getCurrentState();
            throw new IllegalStateException(state.toString());
        }

        // The bundle is not null-checked here, unlike in performSave.
        registry.f(bundle);
    }

    public final void performSave(Bundle bundle) {
        // The output bundle must be non-null; a null throws before the registry is touched.
        Intrinsics.checkNotNullParameter(bundle, "outBundle");
        registry.g(bundle);
    }

    public static final class Factory {

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public Factory() {
        }

        /**
         * Checks the owner for null here, because the constructors do not.
         */
        public final SavedStateController create(SavedStateOwner savedStateOwner) {
            Intrinsics.checkNotNullParameter(savedStateOwner, "owner");
            return new SavedStateController(savedStateOwner, null);
        }
    }
}
