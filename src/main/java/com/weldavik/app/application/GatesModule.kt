package com.weldavik.app.application

import app.core.QrBitmapEncoder
import encoder.BitmapEncoder
import org.koin.dsl.module

/**
 * Koin definitions of the app-wide gates: the encoder that the force-update and maintenance
 * screens draw the member QR code with, a new one for each screen (the screen sets its options).
 */
val gatesModule = module {
    factory<BitmapEncoder> { QrBitmapEncoder() }
}
