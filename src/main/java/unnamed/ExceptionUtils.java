/*
 * Rethrows a throwable under its own type where Java allows it. Errors and RuntimeExceptions are
 * thrown as they are; propagate wraps any other throwable in a RuntimeException.
 */
package unnamed;

import com.facebook.common.internal.Preconditions;

public abstract class ExceptionUtils {

    /**
     * Never returns normally. The RuntimeException return type lets callers write throw
     * propagate(t).
     */
    public static RuntimeException propagate(Throwable throwable) {
        Throwable possibleError = Preconditions.checkNotNull(throwable);
        throwIfUnchecked(possibleError);
        throw new RuntimeException(possibleError);
    }

    /**
     * A null throwable is ignored. Otherwise the cast keeps the static type X, so a caller can
     * declare that exact checked type.
     */
    public static <X extends Throwable> void throwIfInstanceOf(Throwable throwable, Class<X> type) throws X {
        if (throwable != null && type.isInstance(throwable)) {
            throw type.cast(throwable);
        }
    }

    public static void throwIfUnchecked(Throwable throwable) {
        throwIfInstanceOf(throwable, Error.class);
        throwIfInstanceOf(throwable, RuntimeException.class);
    }

}
