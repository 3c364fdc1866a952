package unnamed;

import java.io.IOException;

public interface DataDecoder {
    /**
     * Decodes source at the requested width and height.
     */
    DecodedResource decode(Object source, int width, int height, DecodeOptions options) throws IOException;

    /**
     * Reports whether decode accepts this source and options.
     */
    boolean handles(Object source, DecodeOptions options) throws IOException;
}
