/*
 * A closeable data source that reads into an okio Buffer and exposes an okio Timeout.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public interface Source2 extends Closeable {
    @Override
    void close() throws IOException;

    long read(okio.Buffer buffer, long count);

    okio.Timeout timeout();
}
