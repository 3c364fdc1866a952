/*
 * Builds short text descriptions of objects: the simple class name, the identity hash in hex, and
 * a description of a Continuation that falls back to class name and hash if its own toString
 * fails.
 */
package unnamed;

import kotlin.Result;

public abstract class ObjectDescriptions {

    public static final String getSimpleClassName(Object obj) {
        return obj.getClass().getSimpleName();
    }

    public static final String getIdentityHash(Object obj) {
        // Uses identity hash rather than hashCode, so an override does not change it; for example
        // 255 becomes "ff".
        return Integer.toHexString(System.identityHashCode(obj));
    }

    public static final String describeSafely(Continuation continuation) {
        Object result;
        // A DispatchedContinuation is described by its own toString alone, without the hash
        // suffix.
        if (continuation instanceof DispatchedContinuation) {
            return continuation.toString();
        }
        try {
            Result.Companion companion = Result.Companion;
            StringBuilder sb = new StringBuilder();
            sb.append(continuation);
            sb.append('@');
            sb.append(getIdentityHash(continuation));
            result = Result.constructor_impl(sb.toString());
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            result = Result.constructor_impl(kotlin.ResultKt.createFailure(th));
        }
        // If appending the continuation threw, for example in its toString, the text falls back to
        // the class name plus "@" and the identity hash.
        if (Result.exceptionOrNull_impl(result) != null) {
            result = continuation.getClass().getName() + '@' + getIdentityHash(continuation);
        }
        return (String) result;
    }
}
