/*
 * Defines the contract for a keyed file cache: look up a File by string key, or store a Bitmap or
 * an InputStream under a key, with progress reporting for the stream.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public interface DiskCache2 {
    File get(String str);

    boolean writeBitmap(String str, Bitmap bitmap) throws IOException;

    boolean writeStream(String str, InputStream inputStream, StreamUtils.ProgressListener progressListener) throws IOException;
}
