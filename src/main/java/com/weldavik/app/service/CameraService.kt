/*
 * Shows a back-camera preview in previewView and captures still photos as Bitmaps. startCamera()
 * waits for layout and for the camera provider, then bindCameraUseCases() builds Preview and
 * ImageCapture sized to the view and binds them to lifeCycleOwner. takePicture() must run after
 * that binding, since imageCapture is set there. Captured frames are decoded on the single capture
 * thread, rotated upright, then emitted.
 */
package com.weldavik.app.service

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.Image
import android.util.Size
import androidx.camera.core.CameraSelector
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.tormera.ui_utils.extension.toPx
import com.weldavik.app.service.base.ICameraService
import io.reactivex.rxjava3.core.Observable
import java.nio.ByteBuffer
import java.util.concurrent.Executors

class CameraService(
    private val context: Context,
    private val previewView: PreviewView,
    private val lifeCycleOwner: LifecycleOwner
) : ICameraService {

    /**
     * Accessing this before bindCameraUseCases() runs throws, which reaches a takePicture()
     * subscriber as onError.
     */
    private lateinit var imageCapture : ImageCapture

    private val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
    /**
     * Capture callbacks and decoding run here, off the main thread and one at a time.
     */
    private val executor = Executors.newSingleThreadScheduledExecutor()

    init {
        // Fills the whole view, cropping the preview edges rather than letting it fit inside the
        // view with bars.
        previewView.scaleType = PreviewView.ScaleType.FILL_CENTER
        // The capture thread ends together with lifeCycleOwner.
        lifeCycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) executor.shutdown()
        })
    }

    /**
     * Runs on the main executor once the provider is ready, as bindToLifecycle requires the main
     * thread.
     */
    private fun bindCameraUseCases() {
        val preview = Preview.Builder().run {
            setTargetResolution(
                Size(previewView.width.toPx().toInt(), previewView.height.toPx().toInt())
            )
            // Reading display needs the view attached, which the post in startCamera() ensures.
            setTargetRotation(previewView.display.rotation)
            build()
        }

        // Same target size and rotation as the preview, so the capture matches what the user sees.
        imageCapture = ImageCapture.Builder().let {
          it.setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
          it.setTargetResolution(Size(previewView.width.toPx().toInt(), previewView.height.toPx().toInt()))
          it.setTargetRotation(previewView.display.rotation)
          it.build()
        }

        // get() does not block, because this runs from the future's completion listener. The
        // camera opens and closes with lifeCycleOwner's lifecycle.
        cameraProviderFuture.get().bindToLifecycle(
            lifeCycleOwner,
            CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build(),
            preview, imageCapture
        )
        preview.setSurfaceProvider(previewView.surfaceProvider)
    }

    /**
     * Needed because image.image below is an experimental CameraX API.
     */
    @ExperimentalGetImage
    override fun takePicture(): Observable<Bitmap> {
        return Observable.create ObservableOnSubscribe@ { emitter ->
            imageCapture.takePicture(executor, object: ImageCapture.OnImageCapturedCallback(){
                override fun onCaptureSuccess(image: ImageProxy) {

                    // If no media image is attached, the capture is closed and the shot fails.
                    val mediaImage = image.image ?: run {
                        image.close()
                        emitter.onError(IllegalStateException("No image in the capture"))
                        return
                    }
                    // Decoding happens before close, because closing the proxy releases the
                    // underlying buffer.
                    var bitmap = toBitmap(mediaImage)
                    image.close()

                    val degrees = image.imageInfo.rotationDegrees.toFloat()

                    // rotationDegrees is the clockwise turn that makes the shot upright; with 90,
                    // a 4000x3000 bitmap becomes 3000x4000.
                    if(degrees != 0f){
                        val matrix = Matrix()
                        matrix.postRotate(degrees)
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                    }

                    emitter.onNext(bitmap)
                }

                // A failed capture ends the shot with its error.
                override fun onError(exception: ImageCaptureException) = emitter.onError(exception)
            })
        }
    }

    /**
     * ImageCapture delivers JPEG by default, so the first plane holds the compressed file and
     * decodeByteArray can read it. rewind sets the position to 0, and capacity sizes the array to
     * the whole buffer.
     */
    private fun toBitmap(image: Image): Bitmap {
        val planeProxy = image.planes[0]
        val buffer: ByteBuffer = planeProxy.buffer
        buffer.rewind()
        val bytes = ByteArray(buffer.capacity())
        buffer.get(bytes)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    override fun startCamera() {
        // Deferring to post lets the view be laid out, so its width, height and display are set
        // before binding.
        previewView.post {
            cameraProviderFuture.addListener(
                { bindCameraUseCases() },
                ContextCompat.getMainExecutor(context)
            )
        }
    }
}
