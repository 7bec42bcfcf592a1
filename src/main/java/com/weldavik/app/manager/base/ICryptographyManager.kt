/*
 * Declares the cryptography contract: a caller gets a Cipher initialized for a named key, then
 * passes it to encryptData or decryptData. Encryption returns EncryptedData whose IV must be kept,
 * because the decryption cipher needs that IV along with the same key name.
 */
package com.weldavik.app.manager.base

import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException

interface ICryptographyManager {

    /**
     * Takes a cipher from getInitializedCipherForEncryption; the returned EncryptedData carries
     * the IV to reuse for decryption.
     */
    fun encryptData(plaintext: String, cipher: Cipher): EncryptedData

    fun decryptData(ciphertext: ByteArray, cipher: Cipher): String

    @Throws(
        IOException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class,
        UnrecoverableKeyException::class,
        CertificateException::class,
        NoSuchPaddingException::class
    )
    fun getInitializedCipherForEncryption(keyName: String): Cipher

    @Throws(
        IOException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class,
        UnrecoverableKeyException::class,
        CertificateException::class,
        NoSuchPaddingException::class
    )
    /**
     * The result is nullable, so callers must check it before passing it to decryptData.
     */
    fun getInitializedCipherForDecryption(keyName: String, initializationVector: ByteArray): Cipher?
}
