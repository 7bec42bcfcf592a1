/*
 * Checks the encrypt and decrypt helpers with a fixed key and IV: a round trip restores the text,
 * a different key yields null, and a key of the wrong length makes encrypt return null.
 */
package com.weldavik.app.helper

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The password the app sends at log-in is AES/CBC-encrypted with the injected key and IV. */
@RunWith(RobolectricTestRunner::class)
class CryptoHelperTest {

    private val key = "0123456789abcdef0123456789abcdef"
    private val iv = "fedcba9876543210"

    @Test
    fun encryptedPasswordDecryptsWithTheSameKeyAndIvOnly() {
        val sealed = encrypt("s3cret-Pass", key, iv)!!
        assertNotEquals("s3cret-Pass", sealed)
        assertEquals("s3cret-Pass", decrypt(sealed, key, iv))
        // The reversed key has the same length, so the null comes from the wrong key and not from
        // its size.
        assertNull(decrypt(sealed, key.reversed(), iv))
    }

    @Test
    fun aKeyOfTheWrongLengthGivesNoCiphertext() {
        assertNull(encrypt("s3cret-Pass", "short", iv))
    }
}
