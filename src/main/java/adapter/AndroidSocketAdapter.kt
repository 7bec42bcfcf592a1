package adapter

import android.net.ssl.SSLSockets
import android.os.Build
import java.io.IOException
import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import platform.Platform
import platform.SocketSupport

/**
 * Implementation of [SocketAdapter] that tests for the existence of APIs on
 * [SSLSocket] specific to Android SDK and implements the support of
 * these APIs in a compatible fashion.
 */
internal class AndroidSocketAdapter : SocketAdapter {

  override fun matchesSocket(sslSocket: SSLSocket): Boolean = SSLSockets.isSupportedSocket(sslSocket)

  override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
    // An empty protocol string means none was negotiated and is returned as null.
    return sslSocket.applicationProtocol?.takeIf { it != "" }
  }

  override fun isSupported(): Boolean {
    // Requires API 29, where SSLSockets and the SSLSocket application protocol accessors are
    // available.
    return Platform.isAndroid && Build.VERSION.SDK_INT >= 29
  }

  override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
    try {
      SocketSupport.prepare(sslSocket)

      // The parameters are read, changed and assigned back, since editing the copy alone does not
      // reach the socket.
      sslSocket.sslParameters = sslSocket.sslParameters.apply {
        applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()
      }
    } catch (iae: IllegalArgumentException) {
      // Platform argument errors are rethrown as IOException with the original as cause.
      throw IOException("Android internal error", iae)
    }
  }
}
