package unnamed;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closeable data source that reads into a buffer under a timeout.
 */
public interface Source2 extends Closeable {
    @Override
    void close() throws IOException;

    long read(Buffer2 buffer, long count);

    Timeout timeout();
}
