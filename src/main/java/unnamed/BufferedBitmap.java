package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

/** One decoded face photo held by BufferLoader's buffer: its image index and file, a use stamp, and whether it was evicted. */
public final class BufferedBitmap {
    public final Bitmap bitmap;
    public int sequence;
    public final int index;
    public final Uri uri;
    public boolean evicted;

    public BufferedBitmap(Bitmap bitmap, int sequence, int index, Uri uri) {
        this.bitmap = bitmap;
        this.sequence = sequence;
        this.index = index;
        this.uri = uri;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
