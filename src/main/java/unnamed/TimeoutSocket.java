/*
 * Wraps a Socket as a SocketCloser. cancel closes the socket and logs a warning, instead of
 * throwing, for any Exception and for AssertionErrors that
 * SocketStreams.isAndroidGetsocketnameError recognises. newTimeoutException builds a
 * SocketTimeoutException with the message "timeout", chaining the cause when one is given.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;
import kotlin.jvm.internal.Intrinsics;

public final class TimeoutSocket extends SocketCloser {
    public final Socket socket;

    public TimeoutSocket(Socket socket2) {
        Intrinsics.checkNotNullParameter(socket2, "socket");
        this.socket = socket2;
    }

    @Override // unnamed.SocketCloser
    public void cancel() {
        try {
            this.socket.close();
        } catch (Exception e) {
            LoggerProvider.getLogger().log(Level.WARNING, "Failed to close timed out socket " + this.socket, e);
        } catch (AssertionError e2) {
            if (SocketStreams.isAndroidGetsocketnameError(e2)) {
                LoggerProvider.getLogger().log(Level.WARNING, "Failed to close timed out socket " + this.socket, e2);
                return;
            }
            // An AssertionError not matched by that check propagates to the caller.
            throw e2;
        }
    }

    @Override // unnamed.SocketCloser
    public IOException newTimeoutException(IOException cause) {
        SocketTimeoutException ioe = new SocketTimeoutException("timeout");
        if (cause != null) {
            ioe.initCause(cause);
        }
        return ioe;
    }
}
