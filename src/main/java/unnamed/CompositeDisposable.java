/*
 * Keeps a thread-safe set of disposables that are disposed together. Adds, removals and the
 * one-time dispose check the volatile flag first, then check it again under the object lock, so no
 * work reaches the list after disposal. Once disposed, the list is dropped and any later add
 * disposes its argument at once. The disposal itself runs outside the lock through disposeAll,
 * which tries every item before rethrowing any failure.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class CompositeDisposable implements Disposable, ItemFilter {
    public List<Disposable> disposables;
    public volatile boolean disposed;

    /**
     * Adds the item; when this container is already disposed, it disposes the item immediately and
     * returns false instead.
     */
    @Override // unnamed.ItemFilter
    public boolean isVisible(Disposable disposable) {
        ObjectHelper.requireNonNull(disposable, "d is null");
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    List<Disposable> list = this.disposables;
                    // The list is created lazily on the first add.
                    if (list == null) {
                        list = new LinkedList<>();
                        this.disposables = list;
                    }
                    list.add(disposable);
                    return true;
                }
            }
        }
        disposable.dispose();
        return false;
    }

    /**
     * Removes the item and disposes it only when it was present; an absent item is left untouched
     * and false is returned.
     */
    @Override // unnamed.ItemFilter
    public boolean isSelected(Disposable disposable) {
        if (!accepts(disposable)) {
            return false;
        }
        disposable.dispose();
        return true;
    }

    /**
     * Removes the item without disposing it; returns false when disposed, never added, or already
     * removed.
     */
    @Override // unnamed.ItemFilter
    public boolean accepts(Disposable disposable) {
        ObjectHelper.requireNonNull(disposable, "Disposable item is null");
        if (this.disposed) {
            return false;
        }
        synchronized (this) {
            if (this.disposed) {
                return false;
            }
            List<Disposable> list = this.disposables;
            return list != null && list.remove(disposable);
        }
    }

    /**
     * Disposes every item even when some throw, and each error is reported. Afterwards a single
     * error is rethrown wrapped, while two or more are thrown together as a CompositeException; a
     * null list does nothing.
     */
    public void disposeAll(List<Disposable> disposables) {
        if (disposables == null) {
            return;
        }
        List list = null;
        Iterator<Disposable> it = disposables.iterator();
        while (it.hasNext()) {
            try {
                it.next().dispose();
            } catch (Throwable error) {
                Exceptions.report(error);
                if (list == null) {
                    list = new ArrayList();
                }
                list.add(error);
            }
        }
        if (list != null) {
            if (list.size() == 1) {
                throw ExceptionHelper.wrapOrThrow((Throwable) list.get(0));
            }
            throw new CompositeException(list);
        }
    }

    @Override // unnamed.Disposable
    public void dispose() {
        if (this.disposed) {
            return;
        }
        List<Disposable> list;
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            // Flag and list are swapped under the lock, so a concurrent add sees the disposed flag
            // and disposes its own item. The items are disposed after the lock is released.
            this.disposed = true;
            list = this.disposables;
            this.disposables = null;
        }
        disposeAll(list);
    }

    @Override // unnamed.Disposable
    public boolean isDisposed() {
        return this.disposed;
    }
}
