/*
 * Static entry points that forward unchanged to other classes. BufferedStreams handles buffering,
 * and JvmStreams wraps java.io streams and sockets as sink and source streams. The class holds no
 * state, and each method returns whatever its delegate returns.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public abstract class SocketStreams {
    public static final BufferedSinkStream buffer(SinkStream sink) {
        return BufferedStreams.buffer(sink);
    }

    public static final BufferedSourceStream buffer(SourceStream source) {
        return BufferedStreams.buffer(source);
    }

    public static final boolean isKnownError(AssertionError error) {
        return JvmStreams.isKnownError(error);
    }

    public static final SinkStream sink(OutputStream outputStream) {
        return JvmStreams.sink(outputStream);
    }

    /**
     * The socket overloads declare IOException, which they pass up from the delegate.
     */
    public static final SinkStream sink(Socket socket) throws IOException {
        return JvmStreams.sink(socket);
    }

    public static final SourceStream source(InputStream inputStream) {
        return JvmStreams.source(inputStream);
    }

    public static final SourceStream source(Socket socket) throws IOException {
        return JvmStreams.source(socket);
    }
}
