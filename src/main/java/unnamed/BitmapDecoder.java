/*
 * Contract for decoding a Coil ImageSource into an Android Bitmap, which may fail with
 * IOException.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.IOException;

public interface BitmapDecoder {
    Bitmap decode(coil.decode.ImageSource source) throws IOException;
}
