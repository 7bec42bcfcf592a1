/*
 * Combines several X509TrustManagers into one that accepts a certificate chain if any member
 * accepts it. Members are tried in list order and the first success returns. Only
 * CertificateException counts as a rejection; other exceptions propagate. An empty list rejects
 * every chain, and getAcceptedIssuers joins all members' issuers, duplicates included.
 */
package com.tormera.api_utils.manager

import java.security.cert.CertificateException
import java.security.cert.X509Certificate

import javax.net.ssl.X509TrustManager

internal class CompositeX509TrustManager(private val trustManagers: List<X509TrustManager>) : X509TrustManager {

    /**
     * Turns a rejection into false so the caller's loop can try the next member.
     */
    private fun tryClientTrusted(trustManager: X509TrustManager, chain: Array<out X509Certificate>, authType: String) = try {
        trustManager.checkClientTrusted(chain, authType)
        true
    } catch (e: CertificateException) {
        false
    }

    private fun tryServerTrusted(trustManager: X509TrustManager, chain: Array<out X509Certificate>, authType: String) = try {
        trustManager.checkServerTrusted(chain, authType)
        true
    } catch (e: CertificateException) {
        false
    }

    override fun checkClientTrusted(chain: Array<out X509Certificate>, authType: String) {
        for (trustManager in trustManagers) {
            if (tryClientTrusted(trustManager, chain, authType)) return
        }
        // Reached when no member accepted the chain, which includes the case of an empty list.
        throw CertificateException("None of the TrustManagers trust this certificate chain")
    }

    override fun checkServerTrusted(chain: Array<out X509Certificate>, authType: String) {
        for (trustManager in trustManagers) {
            if (tryServerTrusted(trustManager, chain, authType)) return
        }
        throw CertificateException("None of the TrustManagers trust this certificate chain")
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> {
        val allIssuers = mutableListOf<X509Certificate>()

        for (trustManager in trustManagers) {
            for (i in trustManager.acceptedIssuers) {
                allIssuers.add(i)
            }
        }

        return allIssuers.toTypedArray()
    }
}
