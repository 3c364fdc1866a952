package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/** A file to share, with the content:// uri the app's FileProvider gives it. */
public class ShareFileUri {

    private final Uri uri;

    public ShareFileUri(Context context, File file) {
        this.uri = FileProvider.getUriForFile(context, FileProviderAuthority.authority(), file);
    }

    public Uri getUri() {
        return uri;
    }
}
