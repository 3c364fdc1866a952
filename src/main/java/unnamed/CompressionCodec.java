/*
 * Defines codecs that wrap streams for a content encoding and report its name. GzipCodec
 * compresses writes and decompresses reads with java.util.zip, while IdentityCodec hands streams
 * back unchanged and has one shared instance.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public interface CompressionCodec extends ContentEncoder, ContentDecoder {

    public static final class GzipCodec implements CompressionCodec {
        @Override
        public InputStream wrapInput(InputStream input) throws IOException {
            // The gzip header is read here, so a stream that is not gzip fails at wrap time with
            // an IOException.
            return new GZIPInputStream(input);
        }


        @Override
        public OutputStream wrapStream(OutputStream output) throws IOException {
            // The gzip trailer is written only when the returned stream is finished or closed.
            GZIPOutputStream stream = new GZIPOutputStream(output);
            return stream;
        }

        @Override
        public String getEncodingName() {
            return "gzip";

        }
    }

    public static final class IdentityCodec implements CompressionCodec {

        public static final CompressionCodec INSTANCE = new IdentityCodec();

        @Override
        public InputStream wrapInput(InputStream input) {
            return input;
        }


        @Override
        public OutputStream wrapStream(OutputStream output) {
            return output;
        }

        @Override
        public String getEncodingName() {
            return "identity";
        }

    }

}
