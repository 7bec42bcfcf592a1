/*
 * Bundles ciphertext with the IV needed to decrypt it, plus an optional token.
 */
package com.weldavik.app.manager.base

data class EncryptedData(
    val ciphertext: ByteArray,
    val initializationVector: ByteArray,
    val token: String? = null
)
