/*
 * Activity result contract for taking a picture. The input Uri is placed in an image-capture
 * intent as the output extra, and the result is true only when the result code is RESULT_OK. The
 * returned intent is never read. Because getSynchronousResult returns null after its checks, no
 * immediate result is ever offered.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import kotlin.jvm.internal.Intrinsics;

public class TakePictureContract extends ResultContract {
    @Override
    public Intent createIntent(Context context, Object input) {
        // The input must be a Uri; any other type fails the cast with a ClassCastException.
        return buildCaptureIntent(context, (Uri) input);
    }

    @Override
    public ResultContract.ImmediateResult getSynchronousResult(
        Context context,
        Object input
    ) {
        return synchronousResultForUri(context, (Uri) input);
    }

    @Override
    public final Boolean parseResult(int resultCode, Intent intent) {
        // Any code other than RESULT_OK, including a cancel, gives false.
        return resultCode == Activity.RESULT_OK;
    }

    public Intent buildCaptureIntent(Context context, Uri input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        final Intent intent = new Intent("android.media.action.IMAGE_CAPTURE")
            .putExtra("output", input);
        Intrinsics.checkNotNullExpressionValue(intent, "Intent(MediaStore.ACTION…tore.EXTRA_OUTPUT, input)");
        return intent;
    }

    public final ResultContract.ImmediateResult synchronousResultForUri(
        Context context,
        Uri input
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        // Reached only when both arguments are non-null; a null argument throws first.
        return null;
    }
}
