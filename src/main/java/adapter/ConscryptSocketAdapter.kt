package adapter

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import org.conscrypt.Conscrypt
import platform.ConscryptPlatform
import platform.Platform

/**
 * Implementation of [SocketAdapter] that tests for the existence of Conscrypt
 * specific APIs and implements the support of these APIs in a compatible
 * fashion.
 */
internal class ConscryptSocketAdapter : SocketAdapter {

  override fun matchesSocket(sslSocket: SSLSocket): Boolean = Conscrypt.isConscrypt(sslSocket)

  override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
    // Sockets that are not Conscrypt return null without calling into Conscrypt.
    return if (matchesSocket(sslSocket)) {
      Conscrypt.getApplicationProtocol(sslSocket)
    } else null
  }

  override fun isSupported(): Boolean {
    return ConscryptPlatform.isSupported
  }

  override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
    if (matchesSocket(sslSocket)) {
      // Session tickets are enabled together with ALPN, and only on Conscrypt sockets. Other
      // sockets are left untouched.
      Conscrypt.setUseSessionTickets(sslSocket, true)
      Conscrypt.setApplicationProtocols(sslSocket, Platform.alpnProtocolNames(protocols).toTypedArray())
    }
  }

  companion object {
    fun buildIfSupported(): SocketAdapter? {
      // Returns null when Conscrypt is not supported, so the adapter is only built where its
      // classes can be used.
      return if (ConscryptPlatform.isSupported) {
        ConscryptSocketAdapter()
      } else null
    }
  }
}
