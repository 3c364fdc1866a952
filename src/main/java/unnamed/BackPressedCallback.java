/*
 * Base for a back-press handler: subclasses implement handleOnBackPressed and may override the
 * start, progress and cancel hooks, which here only check their argument for null. An enabled flag
 * is kept, and setEnabled notifies an optional listener after storing the new value, so the
 * listener always sees the updated state. Registered Cancellable objects are kept in a list that
 * cancelAll walks, calling cancel on each.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.jvm.internal.Intrinsics;

public abstract class BackPressedCallback {

    public ProviderFunction enabledChangedCallback;

    public boolean enabled;

    /**
     * Copy-on-write, so cancelAll iterates over a snapshot and adds or removes made while it runs
     * do not disturb that iteration.
     */
    public final CopyOnWriteArrayList cancellables;

    public BackPressedCallback(boolean enabled) {
        this.enabled = enabled;
        this.cancellables = new CopyOnWriteArrayList();
    }

    public abstract void handleOnBackPressed();

    public final void addCancellable(Cancellable cancellable) {
        Intrinsics.checkNotNullParameter(cancellable, "cancellable");
        this.cancellables.add(cancellable);
    }

    public final ProviderFunction getEnabledChangedCallback() {
        return this.enabledChangedCallback;
    }

    public void onBackCancelled() {
    }

    public void onBackProgressed(BackEventCompat backEvent) {
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
    }

    public void onBackStarted(BackEventCompat backEvent) {
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void cancelAll() {
        Iterator iterator = this.cancellables.iterator();
        while (iterator.hasNext()) {
            ((Cancellable) iterator.next()).cancel();
        }
    }

    public final void removeCancellable(Cancellable cancellable) {
        Intrinsics.checkNotNullParameter(cancellable, "cancellable");
        this.cancellables.remove(cancellable);
    }

    public final void setEnabled(boolean z) {
        // The flag is stored before the listener runs; when no listener is set the change is
        // silent.
        this.enabled = z;
        ProviderFunction providerFunction = this.enabledChangedCallback;
        if (providerFunction != null) {
            providerFunction.invoke();
        }
    }

    public final void setEnabledChangedCallback(ProviderFunction providerFunction) {
        this.enabledChangedCallback = providerFunction;
    }
}
