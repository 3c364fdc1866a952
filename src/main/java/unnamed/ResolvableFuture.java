/*
 * A future that is completed by hand: the public set, setException and setFuture overrides expose
 * the protected completion methods of AbstractResolvableFuture, and create() returns a fresh
 * unresolved instance.
 */
package unnamed;

import androidx.concurrent.futures.AbstractResolvableFuture;

import com.google.common.util.concurrent.ListenableFuture;

public final class ResolvableFuture<T> extends AbstractResolvableFuture<T> {

    public static <T> ResolvableFuture<T> create() {
        return new ResolvableFuture<>();
    }

    @Override
    public boolean set(T value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }

    @Override
    public boolean setFuture(ListenableFuture<? extends T> future) {
        return super.setFuture(future);
    }
}
