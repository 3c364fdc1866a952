/*
 * Decodes a source object into a Glide Resource at a given width and height; handles reports
 * whether a source and its options are supported.
 */
package unnamed;

import java.io.IOException;

public interface DataDecoder {
    com.bumptech.glide.load.engine.Resource decode(Object source, int width, int height, com.bumptech.glide.load.Options options) throws IOException;

    boolean handles(Object source, com.bumptech.glide.load.Options options) throws IOException;
}
