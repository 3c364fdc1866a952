/*
 * Mutable fluent holder for share parameters: each setter stores one value and returns this so
 * that calls can be chained, and the getters read the values back. Every setter except setFlags
 * rejects a null argument. Fields that were never set stay null.
 */
package unnamed;

import android.net.Uri;
import kotlin.jvm.internal.Intrinsics;

public final class ShareIntentBuilder {
    public Uri uri;
    public String subject;
    public String type;
    public CharSequence extraText;
    /**
     * Flags start at -1 rather than 0 until setFlags overwrites them.
     */
    public int flags = -1;

    public final CharSequence getExtraText() {
        return this.extraText;
    }

    public final int getFlags() {
        return this.flags;
    }

    public final String getSubject() {
        return this.subject;
    }

    public final String getType() {
        return this.type;
    }

    public final Uri getUri() {
        return this.uri;
    }

    public final ShareIntentBuilder setExtraText(CharSequence extraText) {
        Intrinsics.checkNotNullParameter(extraText, "extraText");
        this.extraText = extraText;
        return this;
    }

    public final ShareIntentBuilder setFlags(int flags) {
        this.flags = flags;
        return this;
    }

    public final ShareIntentBuilder setSubject(String subject) {
        Intrinsics.checkNotNullParameter(subject, "subject");
        this.subject = subject;
        return this;
    }

    public final ShareIntentBuilder setType(String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        return this;
    }

    public final ShareIntentBuilder setUri(Uri uriSource) {
        Intrinsics.checkNotNullParameter(uriSource, "uriSource");
        this.uri = uriSource;
        return this;
    }
}
