/*
 * Helpers for sharing files. One wraps a Context and File in a SharedFile; the other turns a
 * ShareIntentBuilder into a SEND Intent, adding only the parts the builder actually sets.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public abstract class ShareIntents {

    public static final SharedFile createFileProvider(Context context, File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        return new SharedFile(context, file);
    }

    public static final Intent createShareIntent(ShareIntentBuilder shareIntentBuilder) {
        Intrinsics.checkNotNullParameter(shareIntentBuilder, "shareIntentBuilder");
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType(shareIntentBuilder.getType());
        // TextUtils.isEmpty skips both a null and an empty subject.
        if (!TextUtils.isEmpty(shareIntentBuilder.getSubject())) {
            intent.putExtra("android.intent.extra.SUBJECT", shareIntentBuilder.getSubject());
        }
        Uri uri = shareIntentBuilder.getUri();
        if (uri != null) {
            intent.putExtra("android.intent.extra.STREAM", uri);
        }
        // A flags value of -1 means no flags are added to the intent.
        if (shareIntentBuilder.getFlags() != -1) {
            intent.addFlags(shareIntentBuilder.getFlags());
        }
        CharSequence extraText = shareIntentBuilder.getExtraText();
        if (extraText != null) {
            // The text goes in as a String, so any styling spans in the CharSequence are dropped.
            intent.putExtra("android.intent.extra.TEXT", extraText.toString());
        }
        return intent;
    }
}
