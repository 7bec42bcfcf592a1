package com.weldavik.app.service.base

import android.graphics.Bitmap

import io.reactivex.rxjava3.core.Observable

/**
 * Contract for starting a camera and capturing a picture as a Bitmap observable.
 */
interface ICameraService {
    fun startCamera()
    fun takePicture(): Observable<Bitmap>
}
