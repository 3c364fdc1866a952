/*
 * A byte channel that can also read into a buffer from an absolute position the caller supplies.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.ByteChannel;

public interface PositionalByteChannel extends ByteChannel {
    int readAt(ByteBuffer buffer, long position) throws IOException;
}
