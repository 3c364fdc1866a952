/*
 * Decodes an image source into a Bitmap with the platform ImageDecoder and wraps it in a
 * BitmapResource2 that shares one pool field across results.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.util.Log;

import java.io.IOException;

public final class BitmapImageDecoder extends ImageDecoderBase<Bitmap> {

    public final iv bitmapPool = new jv();

    @Override
    public ad5 decode(ImageDecoder.Source source, int width, int height, ImageDecoder.OnHeaderDecodedListener consumer) throws IOException {
        // The listener is handed the image header before decoding and may change decode options.
        Bitmap bitmap = ImageDecoder.decodeBitmap(source, consumer);
        final boolean loggable = Log.isLoggable("BitmapImageDecoder", Log.VERBOSE);
        if (loggable) {

            new StringBuilder().append("Decoded [").append(bitmap.getWidth()).append("x").append(bitmap.getHeight()).append("] for [").append(width).append("x").append(height).append("]");
        }
        return new BitmapResource2(bitmap, bitmapPool);
    }
}
