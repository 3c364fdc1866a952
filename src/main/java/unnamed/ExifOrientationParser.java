/*
 * Glide image header parser that answers only orientation queries. Type detection reports UNKNOWN
 * for both inputs. Both orientation overloads end in the stream version, which reads the EXIF
 * Orientation tag through ExifReader and hands back its value.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ExifOrientationParser implements ImageHeaderParser {
    @Override // com.bumptech.glide.load.ImageHeaderParser
    public ImageType getType(ByteBuffer byteBuffer) {
        return ImageType.UNKNOWN;
    }

    @Override // com.bumptech.glide.load.ImageHeaderParser
    public ImageType getType(InputStream inputStream) {
        return ImageType.UNKNOWN;
    }

    @Override // com.bumptech.glide.load.ImageHeaderParser
    public int getOrientation(ByteBuffer byteBuffer, ArrayPool arrayPool) throws IOException {
        // The buffer is wrapped as a stream so that both overloads share one reading path.
        return getOrientation(ByteBufferUtil.toStream(byteBuffer), arrayPool);
    }

    @Override // com.bumptech.glide.load.ImageHeaderParser
    public int getOrientation(InputStream inputStream, ArrayPool arrayPool) throws IOException {
        // A missing tag yields the default 1, which EXIF defines as the normal upright
        // orientation.
        int imageOrientation = new ExifReader(inputStream).getAttributeInt("Orientation", 1);
        // A stored 0 is turned into -1, the value Glide treats as an unknown orientation.
        if (imageOrientation == 0) {
            return -1;
        }
        return imageOrientation;
    }
}
