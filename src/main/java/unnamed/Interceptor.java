/*
 * Maps a route and a response to a Request. NULL_INTERCEPTOR rejects a null response and otherwise
 * always returns null, while DEFAULT is a DefaultInterceptor built with the arguments null, 1,
 * null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public interface Interceptor {

    Request intercept(Route route, Response response);

    /**
     * The single Companion instance, whose class here only holds NullInterceptor.
     */
    public static final Companion COMPANION = Companion.INSTANCE;

    public static final Interceptor NULL_INTERCEPTOR = new Companion.NullInterceptor();
    Interceptor DEFAULT = new DefaultInterceptor(null, 1, null);

    public static final class Companion {
        public static final Companion INSTANCE = new Companion();

        public static final class NullInterceptor implements Interceptor {
            @Override
            public Request intercept(Route route, Response response) {
                // The response must be non-null even though the result is always null.
                Intrinsics.checkNotNullParameter(response, "response");
                return null;
            }
        }
    }
}
