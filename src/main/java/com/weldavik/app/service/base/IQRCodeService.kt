package com.weldavik.app.service.base

import android.graphics.Bitmap

/**
 * Contract for rendering text as a QR code bitmap, with optional version bounds.
 */
interface IQRCodeService {
    var autoVersioning: Boolean
    var minVersion: Int
    var maxVersion: Int

    fun create(text: String): Bitmap
}
