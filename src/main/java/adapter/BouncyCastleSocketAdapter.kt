/*
 * Adapts Bouncy Castle JSSE sockets for ALPN. It recognises BCSSLSocket instances, reads the
 * negotiated application protocol, and writes the offered protocol names into the socket
 * parameters.
 */
package adapter

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import org.bouncycastle.jsse.BCSSLSocket
import platform.BouncyCastlePlatform
import platform.Platform

internal class BouncyCastleSocketAdapter : SocketAdapter {

  override fun matchesSocket(sslSocket: SSLSocket): Boolean =
      sslSocket is BCSSLSocket

  override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
    val bcSocket = sslSocket as BCSSLSocket
    // An empty string means no protocol was negotiated, so it becomes null.
    return bcSocket.applicationProtocol.takeIf { it != "" }
  }

  override fun isSupported(): Boolean {
    return BouncyCastlePlatform.isSupported
  }

  override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
    // Sockets of any other type are left untouched.
    if (matchesSocket(sslSocket)) {
      val bcSocket = sslSocket as BCSSLSocket
      // The parameters object is changed and then set back on the socket.
      bcSocket.parameters = bcSocket.parameters.apply {
        applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()
      }
    }
  }

  companion object {
    fun buildIfSupported(): SocketAdapter? {
      return if (BouncyCastlePlatform.isSupported) {
        BouncyCastleSocketAdapter()
      } else null
    }
  }
}
