/*
 * Implements IBitmapHelper as member extensions, so they can only be called with a BitmapHelper in
 * scope as the dispatch receiver. Crop and resize scale a bitmap to a target size, and their array
 * forms map each element in order. Combine stacks an array into one tall bitmap, while
 * labelingResult wraps ML Kit labeling in an Observable fed by companion callbacks.
 */
package com.weldavik.app.helper

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.util.Log
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.label.ImageLabel
import com.google.mlkit.vision.label.ImageLabeling
import com.google.mlkit.vision.label.defaults.ImageLabelerOptions
import com.weldavik.app.helper.base.IBitmapHelper
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import kotlin.math.max

class BitmapHelper : IBitmapHelper {

    /* Methods */

    override fun Array<Bitmap>.crop(newHeight: Int, newWidth: Int) : Array<Bitmap> {
        val croppedBitmaps = this.map {
            it.crop(newHeight = newHeight, newWidth = newWidth)
        }
        return croppedBitmaps.toTypedArray()
    }

    // Scales the bitmap to cover the target size and centers it, cutting off the overflow.
    override fun Bitmap.crop(newHeight: Int, newWidth: Int) : Bitmap {

        val width = this.width.toFloat()
        val height = this.height.toFloat()
        // Taking the larger ratio makes the scaled image cover both target sides; for a 200x100
        // source cropped to 100x100, scale is max(0.5, 1) = 1.
        val scale: Float = max(newWidth / width, newHeight / height)
        // A negative offset centers the overflow: that example gives x = (100 - 200) / 2 = -50 and
        // the rect (-50, 0, 150, 100), which cuts 50 pixels from each side.
        val xTranslation: Float = (newWidth - width * scale) / 2.0f
        val yTranslation: Float = (newHeight - height * scale) / 2.0f
        val targetRect = RectF(
            xTranslation,
            yTranslation,
            width * scale + xTranslation,
            height * scale + yTranslation
        )

        val dest = Bitmap.createBitmap(newWidth, newHeight, this.config)
        val canvas = Canvas(dest)
        // A null source rect draws the whole bitmap, scaled into targetRect and clipped to the
        // destination bounds.
        canvas.drawBitmap(this, null, targetRect, null)

        return dest
    }

    override fun Array<Bitmap>.combine() : Bitmap? {

        // Width and config come from the first bitmap, and height is that bitmap's height times
        // the count, so an empty array throws here.
        val bmpCombined = Bitmap.createBitmap(
            this[0].width,
            this[0].height * this.count(),
            this[0].config
        )
        val canvasAll = Canvas(bmpCombined)

        // Each bitmap is drawn at x 0 and at a y equal to its own height times its index.
        this.forEachIndexed { index, bitmap ->
            canvasAll.drawBitmap(bitmap, 0f, (bitmap.height * index).toFloat(), null)
        }

        return bmpCombined
    }

    override fun Bitmap.labelingResult() : Observable<HashMap<String, Float>> {

        // This emits at most one map on success and never completes. A labeling failure is
        // logged and completes the stream without a map.
        return Observable.create { emitter ->
            runLabeling(this@labelingResult, emitter)
        }
    }

    override fun Array<Bitmap>.resize(targetWidth: Int) : Array<Bitmap> {

        val resizedBitmaps = this.map {
            it.resize(targetWidth = targetWidth)
        }
        return resizedBitmaps.toTypedArray()
    }

    override fun Bitmap.resize(targetWidth: Int) : Bitmap {

        // Height follows the width ratio and is truncated; a 400x300 bitmap resized to 200 gives
        // scale 0.5 and height 150, with filtering off.
        val scale: Float = targetWidth / this.width.toFloat()
        return Bitmap.createScaledBitmap(this, targetWidth, (this.height * scale).toInt(), false)
    }

    /* Companion */

    companion object {

        const val TAG = "BitmapHelper"

        private fun runLabeling(
            bitmap: Bitmap,
            emitter: ObservableEmitter<HashMap<String, Float>>
        ) {

            val result = HashMap<String, Float>()

            val image = InputImage.fromBitmap(bitmap, 0)

            // A zero threshold admits labels of every confidence.
            val options = ImageLabelerOptions.Builder()
                .setConfidenceThreshold(0f)
                .build()

            ImageLabeling.getClient(options).process(image)
                .addOnSuccessListener { labels ->
                    onLabelsReceived(emitter, result, labels)
                }
                .addOnFailureListener { exception ->
                    onLabelingFailed(exception)
                    emitter.onComplete()
                }
        }

        private fun onLabelsReceived(
            emitter: ObservableEmitter<HashMap<String, Float>>,
            result: HashMap<String, Float>,
            labels: List<ImageLabel>
        ) {

            // Labels are keyed by their text, so a repeated text keeps the last confidence seen.
            labels.forEach { label ->
                result[label.text] = label.confidence
            }
            emitter.onNext(result)
        }

        private fun onLabelingFailed(
            exception: Exception
        ) {

            Log.d(TAG, exception.localizedMessage ?: "")
        }
    }
}
