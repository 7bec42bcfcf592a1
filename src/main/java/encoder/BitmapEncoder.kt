package encoder

import android.graphics.Bitmap

/**
 * Draws a text as a code image (QrBitmapEncoder: a QR code).
 */
interface BitmapEncoder {
    fun toBitmap(text: String): Bitmap
}
