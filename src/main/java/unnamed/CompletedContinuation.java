/*
 * Holds a continuation's completed state: the result, an optional cancel handler and cancellation
 * callback, an idempotent-resume token and a cancellation cause. isCancelled depends only on
 * whether a cause is present. callHandlers runs whichever of the two handlers is set on the given
 * continuation. The copy$default method and the masked constructor implement Kotlin default
 * arguments, where each set bit in mask selects a default in place of the passed value. equals and
 * hashCode cover all five fields and treat null safely.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class CompletedContinuation {
    public final Object result;

    public final BaseModel cancelHandler;

    public final Function1 onCancellation;

    public final Object idempotentResume;

    public final Throwable cancelCause;

    /**
     * Builds a fresh instance from exactly the given values; no field of this instance is read.
     */
    public final CompletedContinuation copy(Object result, BaseModel cancelHandler, Function1 onCancellation, Object idempotentResume, Throwable cancelCause) {
        return new CompletedContinuation(result, cancelHandler, onCancellation, idempotentResume, cancelCause);
    }

    /**
     * Bits 1, 2, 4, 8 and 16 select result, cancelHandler, onCancellation, idempotentResume and
     * cancelCause in that order. Each set bit keeps the given continuation's value. For example,
     * mask 5 (1|4) keeps the continuation's result and onCancellation and takes the other three
     * from the arguments.
     */
    public static CompletedContinuation copy$default(CompletedContinuation continuation, Object result, BaseModel cancelHandler, Function1 onCancellation, Object idempotentResume, Throwable cancelCause, int mask, Object marker) {
        if ((mask & 1) != 0) {
            result = continuation.result;
        }

        if ((mask & 2) != 0) {
            cancelHandler = continuation.cancelHandler;
        }

        if ((mask & 4) != 0) {
            onCancellation = continuation.onCancellation;
        }

        if ((mask & 8) != 0) {
            idempotentResume = continuation.idempotentResume;
        }

        if ((mask & 16) != 0) {
            cancelCause = continuation.cancelCause;
        }

        return continuation.copy(result, cancelHandler, onCancellation, idempotentResume, cancelCause);
    }

    /**
     * A non-null cancelCause on its own marks the state as cancelled, whatever result holds.
     */
    public final boolean isCancelled() {
        return this.cancelCause != null;
    }

    /**
     * cancelHandler runs before onCancellation. Each one is skipped when null, and both receive
     * the same cause when both are set.
     */
    public final void callHandlers(CancellableContinuationImpl cont, Throwable cause) {
        if (this.cancelHandler != null) {
            cont.callCancelHandler(this.cancelHandler, cause);
        }

        Function1 handler = this.onCancellation;
        if (this.onCancellation != null) {
            cont.callOnCancellation(handler, cause);
        }

    }

    @Override
    public String toString() {
        return "CompletedContinuation(result=" + this.result + ", cancelHandler=" + this.cancelHandler + ", onCancellation=" + this.onCancellation + ", idempotentResume=" + this.idempotentResume + ", cancelCause=" + this.cancelCause + ")";
    }

    @Override
    public int hashCode() {
        Object value = this.result;
        // Fields are combined in declaration order with a multiplier of 31, and null counts as 0.
        // For example, if only result is set and its hash is 1, the value is 1 * 31^4 = 923521.
        int hash = (value != null ? value.hashCode() : 0) * 31;
        BaseModel handler = this.cancelHandler;
        int next = (hash + (handler != null ? handler.hashCode() : 0)) * 31;
        Function1 onCancel = this.onCancellation;
        hash = (next + (onCancel != null ? onCancel.hashCode() : 0)) * 31;
        value = this.idempotentResume;
        next = (hash + (value != null ? value.hashCode() : 0)) * 31;
        Throwable cause = this.cancelCause;
        return next + (cause != null ? cause.hashCode() : 0);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof CompletedContinuation) {
                CompletedContinuation other = (CompletedContinuation) o;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, which
                // matches the null handling in hashCode.
                if (!Intrinsics.areEqual(this.result, other.result) || !Intrinsics.areEqual(this.cancelHandler, other.cancelHandler) || !Intrinsics.areEqual(this.onCancellation, other.onCancellation) || !Intrinsics.areEqual(this.idempotentResume, other.idempotentResume) || !Intrinsics.areEqual(this.cancelCause, other.cancelCause)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    public CompletedContinuation(Object result, BaseModel cancelHandler, Function1 onCancellation, Object idempotentResume, Throwable cancelCause) {
        this.result = result;
        this.cancelHandler = cancelHandler;
        this.onCancellation = onCancellation;
        this.idempotentResume = idempotentResume;
        this.cancelCause = cancelCause;
    }

    /**
     * Bits 2, 4, 8 and 16 replace the matching argument with null. result has no default and is
     * always taken as passed, so mask 30 keeps only result.
     */
    public CompletedContinuation(Object result, BaseModel cancelHandler, Function1 onCancellation, Object idempotentResume, Throwable cancelCause, int mask, DefaultConstructorMarker marker) {
        this(result,
                (mask & 2) != 0 ? null : cancelHandler,
                (mask & 4) != 0 ? null : onCancellation,
                (mask & 8) != 0 ? null : idempotentResume,
                (mask & 16) != 0 ? null : cancelCause);
    }
}
