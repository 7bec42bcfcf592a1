/*
 * Makes Robolectric act as a device with biometrics and a hardware key store. enroll registers a
 * JCA provider named AndroidKeyStore, whose KeyGenerator and KeyStore services share one in-memory
 * alias map, and sets what BiometricManager reports; remove undoes both. Keys the app generates
 * through the provider land in that map and are read back through the key store. touchSensor
 * finishes an open prompt by giving the activity's BiometricViewModel a success result that
 * carries the prompt's own crypto object.
 */
package com.weldavik.app.view.register

import android.hardware.biometrics.BiometricManager
import android.security.keystore.KeyGenParameterSpec
import androidx.biometric.BiometricPrompt
import androidx.biometric.BiometricViewModel
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * Stand-in for the device's biometric hardware and its AndroidKeyStore, which Robolectric lacks:
 * the key store keeps AES keys under their aliases in memory, and a touch of the sensor lets the
 * open BiometricPrompt succeed with the cipher it was given, as the device does once it knows the
 * finger.
 */
object DeviceBiometrics {
    /**
     * Shared by every generator and key store instance, and kept across tests until remove clears
     * it.
     */
    private val keys = mutableMapOf<String, Key>()

    private val provider = object : Provider("AndroidKeyStore", "1.0", "device key store stand-in") {
        init {
            // newInstance is overridden so JCA gets the object directly instead of loading the
            // class by its name.
            putService(object : Service(this, "KeyStore", "AndroidKeyStore", MemoryKeyStore::class.java.name, null, null) {
                override fun newInstance(constructorParameter: Any?): Any = MemoryKeyStore()
            })
            putService(object : Service(this, "KeyGenerator", "AES", AesKeyGenerator::class.java.name, null, null) {
                override fun newInstance(constructorParameter: Any?): Any = AesKeyGenerator()
            })
        }
    }

    /** A device with an enrolled finger, or (false) none. */
    fun enroll(enrolled: Boolean = true) {
        // Added only when no provider of that name is registered, so repeated enroll calls
        // register it once.
        if (Security.getProvider(provider.name) == null) Security.addProvider(provider)
        // With false, BiometricManager reports that the device cannot authenticate.
        Shadow.extract<ShadowBiometricManager>(RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java)).setCanAuthenticate(enrolled)
    }

    fun remove() {
        // Dropped together with the keys, so the next test starts without this key store or any
        // stored key.
        Security.removeProvider(provider.name)
        keys.clear()
    }

    /** The member's finger on the sensor while the app's prompt is open. */
    fun touchSensor(activity: FragmentActivity) {
        // The activity-scoped view model, which is the same instance that a BiometricPrompt built
        // on this activity keeps its state in.
        val prompt = ViewModelProvider(activity)[BiometricViewModel::class.java]
        // The crypto object the app passed to authenticate; the getter is private, so it is
        // reached by reflection.
        val crypto = BiometricViewModel::class.java.getDeclaredMethod("getCryptoObject")
            .apply { isAccessible = true }.invoke(prompt)
        // A success result of biometric type, built from that same crypto object so the app's
        // callback gets back the cipher it supplied.
        val result = BiometricPrompt.AuthenticationResult::class.java
            .getDeclaredConstructor(BiometricPrompt.CryptoObject::class.java, Int::class.javaPrimitiveType)
            .apply { isAccessible = true }.newInstance(crypto, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC)
        // Meant to be called after the app has opened its prompt, so the crypto object read above
        // belongs to that prompt.
        BiometricViewModel::class.java.getDeclaredMethod("setAuthenticationResult", BiometricPrompt.AuthenticationResult::class.java)
            .apply { isAccessible = true }.invoke(prompt, result)
    }

    /**
     * Only initialisation with a KeyGenParameterSpec is accepted, because the alias and key size
     * come from it.
     */
    class AesKeyGenerator : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null

        override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException("needs a KeyGenParameterSpec")
        override fun engineInit(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException("needs a KeyGenParameterSpec")
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            // Any other spec type, or null, makes this cast throw.
            spec = params as KeyGenParameterSpec
        }

        override fun engineGenerateKey(): SecretKey {
            // Throws if generateKey is called before init with a spec.
            val spec = spec!!
            // Random bytes for keySize bits: a 256-bit spec gives a 32-byte key.
            val key = SecretKeySpec(ByteArray(spec.keySize / 8).also { SecureRandom().nextBytes(it) }, "AES")
            // Stored under the spec's alias, replacing any earlier key with that alias, so the key
            // store returns it later.
            keys[spec.keystoreAlias] = key
            return key
        }
    }

    /**
     * Holds keys only: no certificates are kept, and passwords are ignored.
     */
    class MemoryKeyStore : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String?): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String?): Certificate? = null
        override fun engineGetCreationDate(alias: String?): Date? = null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key
        }
        override fun engineSetKeyEntry(alias: String?, key: ByteArray?, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String?, cert: Certificate?) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) {
            keys.remove(alias)
        }
        /**
         * A snapshot of the aliases, so entries deleted while iterating do not disturb the
         * enumeration.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = alias in keys
        override fun engineSize(): Int = keys.size
        override fun engineIsKeyEntry(alias: String): Boolean = alias in keys
        override fun engineIsCertificateEntry(alias: String?): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate?): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        /**
         * Loading does nothing, so KeyStore.load(null) only marks the store ready; its contents
         * are the shared map.
         */
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }
}
