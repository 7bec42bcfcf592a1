package com.weldavik.app.view.receipt.scan

import android.graphics.Bitmap
import android.graphics.Color
import com.weldavik.app.service.base.ICameraService
import io.reactivex.rxjava3.core.Observable

/**
 * Stand-in for the phone's camera (a device; CameraX finds no camera under Robolectric), named in the README:
 * it takes the place of CameraService and hands the scan screen one frame per shot, a light receipt part
 * with a dark line drawn lower on each shot.
 */
class FrameCamera : ICameraService {
    var started = false
    private var shots = 0

    override fun startCamera() {
        started = true
    }

    override fun takePicture(): Observable<Bitmap> = Observable.fromCallable {
        Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.WHITE)
            for (x in 0 until width) setPixel(x, (10 + 20 * shots) % height, Color.BLACK)
            shots++
        }
    }
}
