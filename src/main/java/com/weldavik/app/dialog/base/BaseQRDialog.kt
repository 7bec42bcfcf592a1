/*
 * Renders the subclass's qrContent string as a QR bitmap into the subclass's qrImageView once the
 * dialog view is ready, using one lazily created encoder per dialog.
 */
package com.weldavik.app.dialog.base

import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import app.dialog.base.BaseDialog
import encoder.BitmapEncoder
import app.core.QrBitmapEncoder

abstract class BaseQRDialog<T : ViewBinding> : BaseDialog<T>() {

    protected val bitmapEncoder: BitmapEncoder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { QrBitmapEncoder() }

    abstract val qrContent: String

    abstract val qrImageView: ImageView

    override fun onViewReady() {
        val view = qrImageView
        // The cast cannot fail, since bitmapEncoder is only ever the QrBitmapEncoder built lazily
        // above.
        val encoder = bitmapEncoder as QrBitmapEncoder

        // These settings must be set before toBitmap so this render uses them.
        encoder.optimize = false
        encoder.mask = 2
        val bitmap = encoder.toBitmap(qrContent)
        view.setImageBitmap(bitmap)
    }
}
