package com.weldavik.app.service.base

import io.reactivex.rxjava3.core.Observable

/**
 * Contract for biometric registration and authentication, each emitting a Boolean, with settable
 * headline and body text.
 */
interface IBioAuthService {
    fun canAuthenticate(): Boolean

    var headline: String
    var body: String

    fun register(): Observable<Boolean>
    fun authenticate(): Observable<Boolean>
}
