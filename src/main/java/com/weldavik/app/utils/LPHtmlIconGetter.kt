/*
 * Supplies images for Html-rendered text by returning an 18 px-by-toPx placeholder at once and
 * loading the real image on an AsyncTask. The task resolves the source against baseUri when one is
 * set, decodes the image and, when compressImage is on, re-encodes it as JPEG at qualityImage. It
 * then sizes the result to the 18 toPx base times a scale factor. In onPostExecute it hands the
 * image to the placeholder UrlDrawable and reassigns the TextView's text so the spans are laid out
 * again. The task holds only weak references, so it does not keep the view or the getter alive.
 */
package com.weldavik.app.utils

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.AsyncTask
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import com.tormera.ui_utils.extension.toPx
import com.weldavik.app.R
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.lang.ref.WeakReference
import java.net.URI

class LPHtmlIconGetter(textView: TextView) : Html.ImageGetter {
    private var container: TextView = textView
    private var compressImage: Boolean = false
    private var qualityImage = 50
    private var matchParentWidth: Boolean = false
    private var baseUri: URI? = null

    /**
     * Called once per image source; every call starts its own task.
     */
    override fun getDrawable(source: String): Drawable {
        val container = container
        val urlDrawable = UrlDrawable(container, container.context.resources, Bitmap.createBitmap(18.toPx().toInt(), 18.toPx().toInt(), Bitmap.Config.ARGB_8888))

        ImageGetterAsyncTask(
            urlDrawable, this, this.container, matchParentWidth,
            compressImage, qualityImage
        ).execute(source)

        return urlDrawable
    }

    inner class UrlDrawable(val textView: TextView, res: Resources?, bitmap: Bitmap) : BitmapDrawable(res, bitmap) {
        var drawable: Drawable? = null
        /**
         * Draws nothing until onPostExecute sets drawable, so a failed load leaves an empty gap of
         * the placeholder's size.
         */
        override fun draw(canvas: Canvas) {
            if (drawable != null) {
                val drawable = DrawableCompat.wrap(drawable!!)
                DrawableCompat.setTint(drawable, textView.context.getColor(R.color.colorPrimary))
                // Lift the icon so it sits within the text line
                canvas.translate(0f, -textView.lineHeight / 4f - 1.5.toPx().toFloat())
                drawable.draw(canvas)
            }
        }

    }

    class ImageGetterAsyncTask(
        drawable: UrlDrawable?,
        imageGetter: LPHtmlIconGetter?,
        container: View,
        private val matchParentWidth: Boolean,
        private var compressImage: Boolean,
        private var qualityImage: Int
    ) : AsyncTask<String, Void, Drawable?>() {
        private val drawableReference: WeakReference<UrlDrawable?>
        private val imageGetterReference: WeakReference<LPHtmlIconGetter?>
        private val containerReference: WeakReference<View?>
        private var source: String? = null
        private var scale = 0f
        private val resources: WeakReference<Resources?>

        /**
         * Returns null once the getter has been collected; a relative source with no baseUri makes
         * toURL throw, and the caller's catch turns that into a null result.
         */
        private fun fetch(urlString: String?): InputStream? {
            val getter = imageGetterReference.get() ?: return null
            val url = if (getter.baseUri != null) getter.baseUri!!.resolve(urlString).toURL() else URI.create(urlString).toURL()

            return url.content as InputStream
        }

        /**
         * Unlike the Drawable overload, this one ignores matchParentWidth: a 300 px container and
         * a 100 px bitmap give a scale of 3, and a collected container gives 1.
         */
        private fun getScale(bitmap: Bitmap): Float {
            val container = containerReference.get() ?: return 1f
            return container.width.toFloat() / bitmap.width.toFloat()
        }


        override fun doInBackground(vararg params: String): Drawable? {
            source = params[0]
            // If the Resources reference has been cleared, no fetch happens and the result is
            // null.
            return if (resources.get() != null) {
                if (compressImage) fetchCompressedDrawable(resources.get(), source) else fetchDrawable(resources.get(), source)
            } else null
        }

        fun fetchCompressedDrawable(res: Resources?, urlString: String?): Drawable? {
            var inputStream: InputStream? = null
            return try {
                inputStream = fetch(urlString)
                var drawable = BitmapDrawable(res, inputStream)
                val outputStream = ByteArrayOutputStream()
                drawable.bitmap.compress(Bitmap.CompressFormat.JPEG, qualityImage, outputStream)
                // Only the compressed bytes are needed from here on, so the first bitmap is freed
                // early.
                drawable.bitmap.recycle()
                inputStream?.close()

                val bitmap = BitmapFactory.decodeStream(ByteArrayInputStream(outputStream.toByteArray()))
                outputStream.close()
                scale = getScale(bitmap)
                drawable = BitmapDrawable(res, bitmap)
                drawable.setBounds(0, 0, (18.toPx().toFloat() * scale).toInt(), (18.toPx().toFloat() * scale).toInt())
                drawable
            } catch (e: Exception) {
                null
            } finally {
                // The stream may already be closed on the success path; runCatching swallows any
                // error from closing it a second time.
                runCatching { inputStream?.close() }
            }
        }

        fun fetchDrawable(res: Resources?, urlString: String?): Drawable? {
            var inputStream: InputStream? = null
            return try {
                inputStream = fetch(urlString)
                val drawable = BitmapDrawable(res, inputStream)
                scale = getScale(drawable)
                drawable.setBounds(0, 0, (18.toPx().toFloat() * scale).toInt(), (18.toPx().toFloat() * scale).toInt())
                drawable
            } catch (e: Exception) {
                null
            } finally {
                runCatching { inputStream?.close() }
            }
        }

        /**
         * The scale written in doInBackground is visible here, because AsyncTask runs
         * onPostExecute after the background work finishes.
         */
        override fun onPostExecute(result: Drawable?) {
            if (result == null) return
            val urlDrawable = drawableReference.get() ?: return
            urlDrawable.setBounds(0, 0, (18.toPx().toFloat() * scale).toInt(), (18.toPx().toFloat() * scale).toInt())
            urlDrawable.drawable = result
            val imageGetter = imageGetterReference.get() ?: return
            imageGetter.container.invalidate()
            // Reassigning the text makes the TextView measure the image spans again with the new
            // bounds.
            imageGetter.container.text = imageGetter.container.text
        }

        /**
         * With matchParentWidth off or no container, the scale is 1 and the bounds stay at the 18
         * toPx square; with a 360 px container and a 60 px intrinsic width, the scale is 6.
         */
        private fun getScale(drawable: Drawable): Float {
            val container = containerReference.get()
            return if (matchParentWidth && container != null) {
                container.width.toFloat() / drawable.intrinsicWidth.toFloat()
            } else 1F
        }

        init {
            drawableReference = WeakReference(drawable)
            imageGetterReference = WeakReference(imageGetter)
            containerReference = WeakReference(container)
            resources = WeakReference(container.resources)
        }
    }
}
