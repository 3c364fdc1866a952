/*
 * Adapts Conscrypt sockets: a checks that a socket is Conscrypt, c turns on session tickets and
 * ALPN, and b reads the negotiated protocol. The companion FACTORY accepts a socket only when
 * Conscrypt is supported and the socket is Conscrypt.
 */
package unnamed

import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt

/**
 * A [du5] that uses Conscrypt.
 */
internal class ek0 : du5 {
  override fun a(sslSocket: SSLSocket): Boolean {
    return Conscrypt.isConscrypt(sslSocket)
  }

  override fun isSupported(): Boolean {
    return ConscryptSupport.instance.isSupported()
  }

  override fun c(
    sslSocket: SSLSocket,
    hostname: String?,
    protocols: List<*>
  ) {
    // Sockets that are not Conscrypt are left unconfigured.
    if (!a(sslSocket)) return

    // Enable session tickets.
    Conscrypt.setUseSessionTickets(sslSocket, true)

    // Enable ALPN.
    Conscrypt.setApplicationProtocols(sslSocket, tq4.a_4.b(protocols).toTypedArray())
  }

  /**
   * Returns null for sockets that are not Conscrypt.
   */
  override fun b(sslSocket: SSLSocket): String? = if (a(sslSocket)) {
    Conscrypt.getApplicationProtocol(sslSocket)
  } else {
    null
  }

  companion object {
    fun a(): d31.a? = FACTORY

    private val FACTORY: d31.a = object : d31.a {
      override fun a(sslSocket: SSLSocket): Boolean {
        return ConscryptSupport.instance.isSupported() &&
          Conscrypt.isConscrypt(sslSocket)
      }

      // Each call builds a new ek0.
      override fun b(sslSocket: SSLSocket): du5 = ek0()
    }
  }
}
