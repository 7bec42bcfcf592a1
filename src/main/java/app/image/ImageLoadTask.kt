/*
 * Fetches an image from the URL passed as the first task parameter off the UI thread, decodes it
 * into a BitmapDrawable and, back on the UI thread, puts it into an InlineIconDrawable and
 * refreshes the TextView that shows it. The icon, the HtmlImageGetter, the TextView and its
 * Resources are held weakly, and each stage stops early once the one it needs is gone.
 * doInBackground writes scale and onPostExecute reads it, so the same factor sizes both drawables.
 * With fitToView and recompressJpeg both false, the plain decode branch runs and scale stays 1,
 * giving a dp(18) square.
 */
package app.image

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.AsyncTask
import android.widget.TextView
import com.tormera.ui_utils.extension.dp
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.net.URI

class ImageLoadTask(
    inlineIcon: InlineIconDrawable,
    htmlImageGetter: HtmlImageGetter,
    tv: TextView
) : AsyncTask<String, Void?, Any?>() {
    private var scale = 0.0f
    private var imageUrl: String? = null
    private val fitToView = false
    private val recompressJpeg = false
    private val jpegQuality = 50
    private val targetHolder: WeakReference<InlineIconDrawable>
    private val textViewHolder: WeakReference<HtmlImageGetter>
    private val textViewRef: WeakReference<TextView>
    private val resourcesRef: WeakReference<Resources>

    @Throws(IOException::class)
    private fun openStream(imageUrl: String?): InputStream? {
        // Skips the network fetch once the HtmlImageGetter has been collected.
        if (this.textViewHolder.get() == null) return null
        // URL.content returns whatever object the content handler produces; if it is not an
        // InputStream this cast throws, and doInBackground's catch turns that into a null result.
        val connection = URI.create(imageUrl).toURL().content
        return connection as InputStream
    }

    override fun onPostExecute(drawable: Any?) {
        val drawable2 = drawable as Drawable?
        if (drawable2 != null) {
            val target = this.targetHolder.get()
            if (target != null) {
                // The icon gets the same bounds as the loaded drawable: dp(18) times scale on each
                // side, so scale 2 gives a dp(36) square.
                target.setBounds(0, 0, (dp(18).toFloat() * this.scale).toInt(), (dp(18).toFloat() * this.scale).toInt())
                target.drawable = drawable2
                val textView = this.textViewHolder.get()
                if (textView != null) {
                    val textViewVar = textView.textView
                    textViewVar.invalidate()
                    // Setting the same text again makes the TextView lay out again and take up the
                    // icon's new size; invalidate on its own only redraws.
                    textViewVar.text = textViewVar.text
                }
            }
        }
    }

    override fun doInBackground(vararg params: String): Any? {
        var drawable: Any? = null
        // Only the first parameter is used, and an empty call throws here.
        this.imageUrl = params[0]
        val resources = this.resourcesRef.get()
        if (resources != null) {
            var scaleX = 1.0f
            // Round-trips the bitmap through JPEG at jpegQuality, recycles the original and scales
            // to the view width: a 360 px wide view and a 120 px bitmap give scale 3.
            if (this.recompressJpeg) {
                try {
                    val inputStream = openStream(imageUrl)
                    val bitmap = inputStream.use { BitmapDrawable(resources, it) }.bitmap
                    val byteArrayOutputStream = ByteArrayOutputStream()
                    bitmap.compress(Bitmap.CompressFormat.JPEG, jpegQuality, byteArrayOutputStream)
                    bitmap.recycle()
                    val bitmapDecodeStream = ByteArrayInputStream(byteArrayOutputStream.toByteArray())
                    // A failed decode throws here and is caught below, leaving the result null.
                    val newBitmap = BitmapFactory.decodeStream(bitmapDecodeStream)!!
                    byteArrayOutputStream.close()
                    val targetView = this.textViewRef.get()
                    scale = if (targetView != null) targetView.width.toFloat() / newBitmap.width else 1.0f
                    val bitmapDrawable = BitmapDrawable(resources, newBitmap)
                    bitmapDrawable.setBounds(0, 0, (dp(18).toFloat() * scale).toInt(), (dp(18).toFloat() * scale).toInt())
                    drawable = bitmapDrawable
                } catch (e: Exception) {
                    drawable = null
                }
            } else {
                try {
                    val inputStream = openStream(imageUrl)
                    val drawable2 = inputStream.use { BitmapDrawable(resources, it) }
                    val targetView2 = this.textViewRef.get()
                    if (fitToView && targetView2 != null) {
                        scaleX = targetView2.width.toFloat() / drawable2.intrinsicWidth.toFloat()
                    }
                    scale = scaleX
                    drawable2.setBounds(0, 0, (dp(18).toFloat() * scale).toInt(), (dp(18).toFloat() * scale).toInt())
                    drawable = drawable2
                } catch (ignore: Exception) { }
            }
        }
        return drawable
    }

    init {
        targetHolder = WeakReference(inlineIcon)
        textViewHolder = WeakReference(htmlImageGetter)
        textViewRef = WeakReference(tv)
        // Resources is taken now on the calling thread, so doInBackground does not need the
        // TextView to reach them.
        resourcesRef = WeakReference(tv.resources)
    }
}
