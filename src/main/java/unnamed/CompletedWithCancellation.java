/*
 * Immutable pair of a completion result and its cancellation callback. equals and hashCode compare
 * both fields, so two instances match only when the result and the handler are both equal.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
/**
 * Holds a completion result together with the handler to run on cancellation.
 */
public final class CompletedWithCancellation {
    public final Object result;

    public final Function1 onCancellation;

    public CompletedWithCancellation(Object result, Function1 onCancellation) {
        this.result = result;
        this.onCancellation = onCancellation;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CompletedWithCancellation)) {
            return false;
        }
        CompletedWithCancellation other = (CompletedWithCancellation) o;
        // areEqual is null-safe, so two null results count as equal.
        if (!Intrinsics.areEqual(this.result, other.result)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onCancellation, other.onCancellation)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null result contributes 0 to the hash. onCancellation is dereferenced directly, so
        // hashing needs a non-null handler.
        return ((result == null ? 0 : result.hashCode()) * 31)
                + onCancellation.hashCode();
    }

    @Override
    public String toString() {
        return "CompletedWithCancellation(result=" + result
                + ", onCancellation=" + onCancellation + ")";
    }
}
