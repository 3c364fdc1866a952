/*
 * Forwards TLS socket calls to a SocketAdapter that a factory builds only when it is first needed.
 * matchesSocket asks the factory directly. getSelectedProtocol and configureTlsExtensions both go
 * through getDelegate. That method creates the delegate once, for the first socket the factory
 * matches, and reuses it afterwards. Until such a socket has been seen, getSelectedProtocol
 * returns null and configureTlsExtensions does nothing.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;
import kotlin.jvm.internal.Intrinsics;

/**
 * Creates the real adapter lazily from the factory on the first socket it matches.
 */
public final class DelegatingSocketAdapter implements SocketAdapter {
    public final SocketAdapterFactory socketAdapterFactory;
    /**
     * Stays null until getDelegate meets a socket the factory matches.
     */
    public SocketAdapter delegate;

    public DelegatingSocketAdapter(SocketAdapterFactory socketAdapterFactory) {
        Intrinsics.checkNotNullParameter(socketAdapterFactory, "socketAdapterFactory");
        this.socketAdapterFactory = socketAdapterFactory;
    }

    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        return this.socketAdapterFactory.matchesSocket(sslSocket);
    }

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        SocketAdapter delegate = getDelegate(sslSocket);
        if (delegate != null) {
            return delegate.getSelectedProtocol(sslSocket);
        }
        return null;
    }

    @Override
    public void configureTlsExtensions(SSLSocket sslSocket, String str, List protocols) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        SocketAdapter delegate = getDelegate(sslSocket);
        if (delegate != null) {
            delegate.configureTlsExtensions(sslSocket, str, protocols);
        }
    }

    @Override
    public boolean isSupported() {
        // Returns true for every socket, because whether a particular socket is handled is decided
        // by matchesSocket.
        return true;
    }

    /**
     * Synchronized, so concurrent first calls create at most one delegate. Once the delegate is
     * set, it is returned for every socket, including sockets the factory would not match.
     */
    public final synchronized SocketAdapter getDelegate(SSLSocket sslSocket) {
        if (this.delegate == null && this.socketAdapterFactory.matchesSocket(sslSocket)) {
            this.delegate = this.socketAdapterFactory.createDelegate(sslSocket);
        }
        return this.delegate;
    }

    /**
     * getDelegate calls matchesSocket first and only calls createDelegate when it returns true.
     */
    public interface SocketAdapterFactory {
        SocketAdapter createDelegate(SSLSocket sslSocket);

        boolean matchesSocket(SSLSocket sslSocket);
    }
}
