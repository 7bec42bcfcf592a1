/*
 * Encrypts and decrypts UTF-8 strings with AES-GCM keys held in the Android keystore under
 * caller-chosen names. A caller first asks for an initialized cipher for a key name, then passes
 * that cipher to encryptData or decryptData. Encryption returns the IV that decryption later
 * needs. Keys are created on first use and require user authentication, and an invalidated key is
 * replaced only on the encryption path.
 */
package com.weldavik.app.manager

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties

import com.weldavik.app.manager.base.EncryptedData
import com.weldavik.app.manager.base.ICryptographyManager

import java.nio.charset.Charset
import java.security.KeyStore

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

class CryptographyManager : ICryptographyManager {

    /**
     * Key length in bits, so generated keys are AES-256.
     */
    private val KEY_SIZE = 256
    private val ANDROID_KEYSTORE = "AndroidKeyStore"
    private val ENCRYPTION_BLOCK_MODE = KeyProperties.BLOCK_MODE_GCM
    private val ENCRYPTION_PADDING = KeyProperties.ENCRYPTION_PADDING_NONE
    private val ENCRYPTION_ALGORITHM = KeyProperties.KEY_ALGORITHM_AES

    private fun getCipher(): Cipher {
        // Builds "AES/GCM/NoPadding"; GCM works as a stream mode, so no padding is needed.
        val transformation = "$ENCRYPTION_ALGORITHM/$ENCRYPTION_BLOCK_MODE/$ENCRYPTION_PADDING"
        return Cipher.getInstance(transformation)
    }

    private fun getOrCreateSecretKey(keyName: String): SecretKey {
        // If Secretkey was previously created for that keyName, then grab and return it.
        val keyStore = KeyStore.getInstance(ANDROID_KEYSTORE)
        keyStore.load(null) // Keystore must be loaded before it can be accessed
        // An existing entry is reused, so repeated calls with one name share a key until that
        // entry is deleted.
        keyStore.getKey(keyName, null)?.let { return it as SecretKey }

        // if you reach here, then a new SecretKey must be generated for that keyName
        val paramsBuilder = KeyGenParameterSpec.Builder(
            keyName,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
        paramsBuilder.apply {
            setBlockModes(ENCRYPTION_BLOCK_MODE)
            setEncryptionPaddings(ENCRYPTION_PADDING)
            setKeySize(KEY_SIZE)
            // Per keystore rules, a key made here can be used only after the user authenticates.
            setUserAuthenticationRequired(true)
        }

        val keyGenParams = paramsBuilder.build()
        val keyGenerator = KeyGenerator.getInstance(
            KeyProperties.KEY_ALGORITHM_AES,
            ANDROID_KEYSTORE
        )
        keyGenerator.init(keyGenParams)
        return keyGenerator.generateKey()
    }

    override fun decryptData(ciphertext: ByteArray, cipher: Cipher): String {
        // doFinal also checks the GCM tag, so tampered ciphertext or a wrong IV makes it throw
        // instead of returning bytes.
        val plaintext = cipher.doFinal(ciphertext)
        return String(plaintext, Charset.forName("UTF-8"))
    }

    override fun encryptData(plaintext: String, cipher: Cipher): EncryptedData {
        val ciphertext = cipher.doFinal(plaintext.toByteArray(Charset.forName("UTF-8")))
        // The cipher chose this IV at init; it must be stored with the ciphertext and passed back
        // for decryption.
        return EncryptedData(ciphertext, cipher.iv)
    }

    override fun getInitializedCipherForDecryption(
        keyName: String,
        initializationVector: ByteArray
    ): Cipher? {
        val cipher = getCipher()
        val secretKey = getOrCreateSecretKey(keyName)
        try {
            // 128 is the GCM authentication tag length in bits.
            cipher.init(Cipher.DECRYPT_MODE, secretKey, GCMParameterSpec(128, initializationVector))
        } catch (ex: KeyPermanentlyInvalidatedException) {
            // An invalidated key (for example after biometric enrollment changes) yields null so
            // the caller can treat stored data as unreadable; the key is not deleted here.
            return null
        }
        return cipher
    }

    override fun getInitializedCipherForEncryption(keyName: String): Cipher {
        val cipher = getCipher()
        try {
            cipher.init(Cipher.ENCRYPT_MODE, getOrCreateSecretKey(keyName))
        } catch (ex: KeyPermanentlyInvalidatedException) {
            val keyStore = KeyStore.getInstance(ANDROID_KEYSTORE)
            keyStore.load(null)
            // Deleting the entry makes getOrCreateSecretKey generate a fresh key, so data
            // encrypted under the old key can no longer be decrypted.
            keyStore.deleteEntry(keyName)
            cipher.init(Cipher.ENCRYPT_MODE, getOrCreateSecretKey(keyName))
        }
        return cipher
    }
}
