package unnamed;

import android.net.Uri;
import kotlin.jvm.internal.Intrinsics;

/**
 * Resolves a {@link Uri} by applying the mapper to the data object first, then to the first
 * request argument, and finally to the fallback object.
 */
public final class RequestUriResolver {
    public static final RequestUriResolver INSTANCE = new RequestUriResolver();

    /**
     * Tries the data object, then the first request argument, then filePath, and returns the first
     * non-null mapped Uri; returns null when all three are null or map to null.
     */
    public static final Uri resolveUri(
            Object data,
            Object filePath,
            Object[] args,
            com.facebook.common.internal.Fn requestToUri) {
        Intrinsics.checkNotNullParameter(requestToUri, "requestToUri");
        Uri dataUri = data != null ? (Uri) requestToUri.apply(data) : null;
        if (dataUri != null) return dataUri;

        // Only the first request argument is considered.
        Uri argsUri = null;
        // A null or empty args array, or a null first element, skips the mapper entirely.
        if (args != null && args.length != 0 && args[0] != null) {
            argsUri = (Uri) requestToUri.apply(args[0]);
        }
        if (argsUri != null) return argsUri;

        Uri fallbackUri = filePath != null ? (Uri) requestToUri.apply(filePath) : null;
        return fallbackUri;
    }
}
