/*
 * An immutable holder of an int status code whose toString renders it as "Status: " followed by
 * the code.
 */
package unnamed;

import java.util.Arrays;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class StatusResult {
    public final int code;

    public StatusResult(final int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }

    @Override
    public String toString() {
        final kotlin.jvm.internal.StringCompanionObject companion = kotlin.jvm.internal.StringCompanionObject.INSTANCE;
        final String format = "Status: %d";
        final Object[] args = new Object[]{this.code};
        // With a null locale String.format applies no localization, so 404 gives "Status: 404".
        final Locale locale = null;
        final String result = String.format(locale, format, Arrays.copyOf(args, 1));
        Intrinsics.checkNotNullExpressionValue(result, "format(...)");
        return result;
    }
}
