/*
 * Builds TLS trust material from a single certificate stored as an Android raw resource.
 * getKeyStore parses the resource as X.509 and puts it in an empty in-memory key store.
 * getTrustManger turns that store into an X509TrustManager, and getSslContextForCertificateFile
 * wraps the trust manager in a socket factory, so the three are called in that order.
 */
package com.tormera.api_utils.helper

import android.content.Context

import java.security.KeyManagementException
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.cert.Certificate
import java.security.cert.CertificateFactory

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

internal object SslHelper {
    fun getKeyStore(context: Context, rawFileId: Int): KeyStore {
        // generating a certificate from the file in the raw folder.
        val certificateFactory = CertificateFactory.getInstance("X.509")

        // Declared outside the use block because the stream is closed right after parsing; use
        // closes it even when parsing throws.
        var certificate: Certificate?
        context.resources.openRawResource(rawFileId).use { certificate = certificateFactory.generateCertificate(it) }

        // creating a KeyStore containing our trusted CAs
        val keyStoreType = KeyStore.getDefaultType()
        val keyStore = KeyStore.getInstance(keyStoreType)
        // Loading with a null stream and password creates an empty store, and a store must be
        // loaded before setCertificateEntry will accept an entry.
        keyStore.load(null, null)
        // The store holds this one certificate, under the alias "ca".
        keyStore.setCertificateEntry("ca", certificate)

        return keyStore
    }

    fun getTrustManger(keyStore: KeyStore): X509TrustManager {
        val trustManagerFactoryAlgorithm = TrustManagerFactory.getDefaultAlgorithm()
        val trustManagerFactory = TrustManagerFactory.getInstance(trustManagerFactoryAlgorithm)
        trustManagerFactory.init(keyStore)

        val trustManagers = trustManagerFactory.trustManagers

        // Only the first trust manager is used; the cast throws ClassCastException if that entry
        // is not an X509TrustManager.
        return trustManagers[0] as X509TrustManager
    }

    fun getSslContextForCertificateFile(trustManager: X509TrustManager): SSLSocketFactory? {
        var sslSocketFactory: SSLSocketFactory? = null

        try {
            val sslContext = SSLContext.getInstance("SSL")
            // Key managers are null, so the context offers no client certificate and only server
            // trust is customised.
            sslContext.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
            sslSocketFactory = sslContext.socketFactory
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: KeyManagementException) {
            e.printStackTrace()
        }

        // Null when either caught exception occurred, so callers must handle a missing factory.
        return sslSocketFactory
    }
}
