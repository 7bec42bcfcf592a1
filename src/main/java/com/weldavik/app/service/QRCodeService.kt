/*
 * Renders text as a QR code bitmap. create encodes the text at medium error correction. When
 * autoVersioning is on, the library picks the version; otherwise the text is encoded in byte mode
 * within minVersion..maxVersion. toImage then paints each module as a scale-by-scale block of
 * pixels inside a light border.
 */
package com.weldavik.app.service

import android.graphics.Bitmap
import android.graphics.Color

import com.weldavik.app.service.base.IQRCodeService

import io.nayuki.qrcodegen.QrCode
import io.nayuki.qrcodegen.QrSegment

class QRCodeService : IQRCodeService {

    override var autoVersioning: Boolean = true

    override var maxVersion: Int = 40

    override var minVersion: Int = 10

    private fun QrCode.toImage(scale: Int, border: Int, lightColor: Int, darkColor: Int): Bitmap {
        require(scale > 0 && border >= 0) { "Value out of range" }
        require(border <= Int.MAX_VALUE / 2 && size + border.toLong() * 2 <= Int.MAX_VALUE / scale) { "Scale or border too large" }

        // With scale 10 and border 2, a 21-module symbol gives (21 + 4) * 10 = 250 pixels per
        // side.
        val bitmap = Bitmap.createBitmap((size + border * 2) * scale, (size + border * 2) * scale, Bitmap.Config.ARGB_8888)

        for (y in 0 until bitmap.height) {
            for (x in 0 until bitmap.width) {
                // Border pixels map to negative or too-large module coordinates, where getModule
                // returns false, so they are painted light.
                val color: Boolean = getModule(x / scale - border, y / scale - border)
                bitmap.setPixel(x, y, if (color) darkColor else lightColor)
            }
        }
        return bitmap
    }

    override fun create(text: String): Bitmap {
        val qr: QrCode = if (autoVersioning) {
            QrCode.encodeText(text, QrCode.Ecc.MEDIUM)
        } else {
            QrCode.encodeSegments(listOf(QrSegment.makeBytes(text.toByteArray())), QrCode.Ecc.MEDIUM, minVersion, maxVersion, -1, true)
        }
        return qr.toImage(10, 2, Color.WHITE, Color.BLACK)
    }
}
