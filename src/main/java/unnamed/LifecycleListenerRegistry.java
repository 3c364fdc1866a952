/*
 * Fans onStart, onStop and onDestroy out to every registered Target, iterating over whatever
 * ListUtils.i returns for the set.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleListenerRegistry implements AppLifecycleListener {
    /**
     * Backed by a WeakHashMap, so listeners are held weakly and can vanish once nothing else
     * references them; an equal listener added twice keeps one entry, and the set is not
     * synchronized.
     */
    public final Set listeners = Collections.newSetFromMap(new WeakHashMap<>());

    public final void clearListeners() {
        this.listeners.clear();
    }

    public final List getListeners() {
        return ListUtils.i(this.listeners);
    }

    public final void addListener(final Target target) {
        this.listeners.add(target);
    }

    public final void removeListener(final Target target) {
        this.listeners.remove(target);
    }

    @Override
    public final void onDestroy() {
        final Iterator<Target> it = ListUtils.i(this.listeners).iterator();
        while (it.hasNext()) {
            it.next().onDestroy();
        }
    }

    @Override
    public final void onStart() {
        final Iterator<Target> it = ListUtils.i(this.listeners).iterator();
        while (it.hasNext()) {
            it.next().onStart();
        }
    }

    @Override
    public final void onStop() {
        final Iterator<Target> it = ListUtils.i(this.listeners).iterator();
        while (it.hasNext()) {
            it.next().onStop();
        }
    }
}
