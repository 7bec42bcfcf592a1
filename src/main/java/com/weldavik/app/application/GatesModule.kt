package com.weldavik.app.application

import app.core.QrBitmapEncoder
import com.weldavik.app.service.NetworkService
import com.weldavik.app.service.base.INetworkService
import encoder.BitmapEncoder
import org.koin.dsl.module

/**
 * Koin definitions of the app-wide gates: the encoder that the force-update and maintenance
 * screens draw the member QR code with, a new one for each screen (the screen sets its options),
 * and the network watch, registered with the system from the start.
 */
val gatesModule = module {
    single<INetworkService>(createdAtStart = true) { NetworkService(get()) }
    factory<BitmapEncoder> { QrBitmapEncoder() }
}
