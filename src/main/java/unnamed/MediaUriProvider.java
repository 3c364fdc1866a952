package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/** The content uri of a photo file the camera writes to (through the app's FileProvider). */
public final class MediaUriProvider {
    private final Context context;
    private final File file;

    public MediaUriProvider(Context context, File file) {
        this.context = context;
        this.file = file;
    }

    public Uri getUri() {
        return FileProviderUris.getFileUri(context, file);
    }
}
