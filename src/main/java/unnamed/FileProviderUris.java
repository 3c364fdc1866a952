/*
 * Builds a content Uri for a file through FileProvider, using the authority package name plus
 * ".provider".
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public abstract class FileProviderUris {

    public static Uri getFileUri(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
    }

}
