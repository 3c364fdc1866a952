/*
 * Declares how a helper handles an SSLSocket: checks for support and for a socket match, sets a
 * hostname and protocol list, and reads back a selected protocol.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

public interface SocketAdapter {
    String getSelectedProtocol(SSLSocket sslSocket);

    boolean isSupported();

    boolean matchesSocket(SSLSocket sslSocket);

    void configureTlsExtensions(SSLSocket sslSocket, String hostname, List protocols);
}
