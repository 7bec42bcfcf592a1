/*
 * Encrypts a string with AES in CBC mode and PKCS5 padding to NO_WRAP Base64, and reverses that,
 * using the UTF-8 bytes of the key and IV strings directly. Any exception is logged under TAG and
 * yields null.
 */
package com.weldavik.app.helper

import android.util.Base64
import android.util.Log
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

private const val TAG = "CryptoHelper"

fun encrypt(message:String, key:String, iv:String): String?{
    try {
        val srcBuff: ByteArray = message.encodeToByteArray()
        println("sourceBuff: $srcBuff")
        // The key string must encode to 16, 24 or 32 bytes and the IV to 16, or init throws and
        // the function returns null.
        val skeySpec = SecretKeySpec(key.encodeToByteArray(), "AES")
        val ivParameterSpec = IvParameterSpec(iv.encodeToByteArray())
        val c = Cipher.getInstance("AES/CBC/PKCS5Padding")
        c.init(Cipher.ENCRYPT_MODE, skeySpec, ivParameterSpec)
        val dstBuff = c.doFinal(srcBuff)
        val base64_result = android.util.Base64.encodeToString(dstBuff, Base64.NO_WRAP)
        return base64_result
    } catch (e: Exception) {
        Log.e(TAG, "Encryption failed")
    }
    return null
}

fun decrypt(message:String, key:String, iv:String): String?{
    try {
        val srcBuff = android.util.Base64.decode(message, Base64.NO_WRAP)
        val skeySpec = SecretKeySpec(key.encodeToByteArray(), "AES")
        val ivParameterSpec = IvParameterSpec(iv.encodeToByteArray())
        val c = Cipher.getInstance("AES/CBC/PKCS5Padding")
        c.init(Cipher.DECRYPT_MODE, skeySpec, ivParameterSpec)
        val dstBuff = c.doFinal(srcBuff)
        // The plaintext bytes are read back as UTF-8, matching encodeToByteArray in encrypt.
        return dstBuff.decodeToString()
    } catch (e: Exception) {
        Log.e(TAG, "Decryption failed")
    }
    return null
}
