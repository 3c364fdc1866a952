/*
 * Adapts an InputStream source to the platform ImageDecoder by buffering it through
 * StreamBuffers.fromStream, then hands decoding to a BitmapImageDecoder. handles accepts every
 * stream.
 */
package unnamed;

import android.graphics.ImageDecoder;

import java.io.IOException;
import java.io.InputStream;

public final class InputStreamImageDecoder implements ResourceDecoder {
    public final BitmapImageDecoder bitmapDecoder = new BitmapImageDecoder();

    @Override
    public boolean handles(Object source, LoadOptions options) {
        // A source that is not an InputStream fails this cast with ClassCastException before
        // canDecodeStream runs.
        return canDecodeStream((InputStream) source, options);
    }

    @Override
    public Resource decode(Object source, int width, int height, LoadOptions options) throws IOException {
        return decode((InputStream) source, width, height, options);
    }

    public Resource decode(InputStream source, int width, int height, final LoadOptions options) throws IOException {
        ImageDecoder.Source src = ImageDecoder.createSource(StreamBuffers.fromStream(source));
        return this.bitmapDecoder.decode(src, width, height, options);
    }

    public boolean canDecodeStream(InputStream source, LoadOptions options) {
        return true;
    }
}
