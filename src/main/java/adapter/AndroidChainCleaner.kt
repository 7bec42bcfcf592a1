/*
 * Cleans a server certificate chain by handing it to the platform trust manager extensions, which
 * return the verified chain, and turns any trust failure into an SSLPeerUnverifiedException. Two
 * cleaners are equal only when they wrap the identical trust manager instance.
 */
package adapter

import android.net.http.X509TrustManagerExtensions
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager
import tls.CertificateChainCleaner

/**
 * A chain cleaner that uses [X509TrustManagerExtensions].
 */
internal class AndroidChainCleaner(
  val trustManager: X509TrustManager,
  val extensions: X509TrustManagerExtensions
) : CertificateChainCleaner() {
  @Throws(SSLPeerUnverifiedException::class)
  override fun clean(hostname: String, chain: List<Certificate>): List<Certificate> {
    val certificates = (chain as List<X509Certificate>).toTypedArray()
    return try {
      extensions.checkServerTrusted(certificates, "RSA", hostname)
    } catch (e: CertificateException) {
      // The failure is rethrown as an SSL peer error, and the original exception is kept as its
      // cause.
      SSLPeerUnverifiedException(e.message).apply { initCause(e) }.let { throw it }
    }
  }

  override fun equals(other: Any?): Boolean = other is AndroidChainCleaner && other.trustManager === trustManager

  override fun hashCode(): Int = System.identityHashCode(trustManager)
}
