/*
 * Gathers view utilities called from UI code for text, images, margins, keyboard and messages. The
 * methods do not call one another, and each works only on the views and context it is given. Only
 * isInstantApp keeps state between calls, in appContext and instantAppCache, and it is
 * synchronized so the cache check and update happen together. Most methods change views, so they
 * belong on the main thread.
 */
package app.ui2

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import android.os.Build
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textview.MaterialTextView

import com.tormera.ui_utils.extension.dp
import com.tormera.ui_utils.extension.fromHtml

import com.weldavik.app.R
import com.weldavik.app.widget.base.observable.RxViews

object ViewHelper {


    /**
     * A null html renders as the empty paragraph prefix alone; 26 dp, in whole pixels, is passed
     * as indentationFixWidth, and link clicks are handed to tagHandler.
     */
    fun setHtml(textView: AppCompatTextView, html: String?, imageGetter: Html.ImageGetter? = null, tagHandler: ((String, String) -> Unit)? = null){
        textView.fromHtml(
            "<p></p>" + (html ?: ""),
            indentationFixWidth = 26.dp.toInt(),
            imageGetter = imageGetter,
            onLinkClick = tagHandler
        )
    }

    /**
     * Builds an android.resource URI from a fixed package name and the numeric id; for example, id
     * 42 gives that package path followed by /42, and the id is not checked.
     */
    fun getResourceUri(resourceId: Int): String {
        val uri: Uri =
            Uri.parse("android.resource://com.example.shopapp/" + resourceId)
        return uri.toString()
    }


    /**
     * Hides the soft keyboard for the window that holds the view, found through its window token.
     */
    fun hideKeyboard(view: View){
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE).let {inputMethodManager ->
            (inputMethodManager as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
        }
    }


    /**
     * Glide loads url, or the placeholder resource when url is null or empty, and action receives
     * true when a drawable is ready or false when loading fails. Only three scale types are
     * accepted; any other throws before a request starts.
     */
    fun loadImage(
        imageView: ImageView,
        url: String?,
        // default placeholder drawable
        @DrawableRes placeHolderResId: Int? = R.drawable.btn_radio_off_to_on_mtrl_animation,
        scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP,
        crossFade: Boolean = true,
        action: (Boolean) -> Unit = {}
    ) {
        // The model is either a String or an Int; if url is empty and placeHolderResId is null,
        // Glide receives null.
        val imageResource = if (!url.isNullOrEmpty()) url else placeHolderResId

        imageView.context?.let {
            // Returns without loading when the view belongs to a destroyed activity, because
            // Glide.with rejects such an activity.
            if (it is Activity && it.isDestroyed) return
            val requestBuilder =
                Glide.with(imageView).load(imageResource)
            val requestOptions = RequestOptions()

            // centerCrop and the other two change requestOptions in place, so their return values
            // can be dropped.
            when (scaleType) {
                ImageView.ScaleType.CENTER_CROP -> requestOptions.centerCrop()
                ImageView.ScaleType.CENTER_INSIDE -> requestOptions.centerInside()
                ImageView.ScaleType.FIT_CENTER -> requestOptions.fitCenter()
                else -> throw IllegalArgumentException("Selected scale type doesn't supported.\nPlease choose between CENTER_CROP, CENTER_INSIDE or FIT_CENTER") // scale type not supported
            }

            placeHolderResId?.run {
                requestOptions.placeholder(this)
            }

            val loadImage = requestBuilder
                .apply(requestOptions)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC)
                .listener(object : RequestListener<Drawable> {
                    // Both listener methods return false, so Glide still sets the result or error
                    // on the target itself; action only observes the outcome.
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        action(true)
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        action(false)
                        return false
                    }
                })
            // The cross-fade makes the loaded image fade in over the placeholder instead of
            // replacing it at once.
            if (crossFade) {
                loadImage.transition(
                    DrawableTransitionOptions.with(
                        DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)
                            .build()
                    )
                ).into(imageView)
            } else {
                loadImage.into(imageView)
            }
        }

    }


    /* Check whether the app runs as an instant app */
    @JvmField
    var appContext: Context? = null
    /**
     * Together with appContext, this holds the last result of isInstantApp; null means no result
     * for the current application context.
     */
    @JvmField
    var instantAppCache: Boolean? = null

    /**
     * The cached result is returned only when the application context is the very same object as
     * the one recorded; otherwise the answer is computed again and the new context is recorded.
     */
    @Synchronized
    fun Context.isInstantApp(): Boolean {
        val appContext = applicationContext
        if (ViewHelper.appContext != null && instantAppCache != null && ViewHelper.appContext === appContext) {
            return instantAppCache!!
        }
        instantAppCache = null

        // From Android O the package manager answers directly; on older versions, the answer is
        // whether this context's class loader can load the instant apps runtime class.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            instantAppCache = appContext.packageManager.isInstantApp
        } else {
            try {
                classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                instantAppCache = true
            } catch (e: ClassNotFoundException) {
                instantAppCache = false
            }
        }
        ViewHelper.appContext = appContext
        return instantAppCache!!
    }


    /**
     * Replaces the view's layout params with new ones of the matching type, MATCH_PARENT wide and
     * WRAP_CONTENT high, with only the top margin set, so other values in the old params are not
     * carried over.
     */
    fun setTopMargin(topMargin: Int, targetView: View) {
        val params: ViewGroup.MarginLayoutParams

        // Any other params type, and null params, fall through to RelativeLayout params.
        when (targetView.layoutParams) {
            is CoordinatorLayout.LayoutParams -> {
                // CoordinatorLayout
                params = CoordinatorLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                params.setMargins(0, topMargin, 0, 0)
            }
            is androidx.appcompat.widget.LinearLayoutCompat.LayoutParams -> {
                params = androidx.appcompat.widget.LinearLayoutCompat.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                params.setMargins(0, topMargin, 0, 0)
            }
            is LinearLayout.LayoutParams -> {
                params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                params.setMargins(0, topMargin, 0, 0)
            }
            else -> {
                // Default to RelativeLayout
                params = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                params.setMargins(0, topMargin, 0, 0)
            }
        }

        targetView.layoutParams = params
    }


    /**
     * Takes the TabLayout's first child as the strip holding one view per tab and gives every tab
     * view the same left and right margin, with top and bottom set to 0.
     */
    fun setTabMargins(tabLayout: TabLayout, margin: Int) {
        val tabStrip = tabLayout.getChildAt(0) as ViewGroup

        for (i in 0 until tabStrip.childCount) {
            val tabView = tabStrip.getChildAt(i)
                ?: throw IndexOutOfBoundsException()
            val layoutParams = tabView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(margin, 0, margin, 0)
        }
    }


    /**
     * Shows an indefinite snackbar at the top with an inflated layout that carries the message; a
     * tap on the bar or a ten-second timer dismisses it.
     */
    fun showSnackbar(view: View, message: String) {
        // Create the Snackbar instance
        val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE)

        snackbar.setAnimationMode(Snackbar.ANIMATION_MODE_FADE)
        // Transparent, so the bar itself draws no background behind the added layout.
        snackbar.view.setBackgroundColor(Color.TRANSPARENT)

        // Dismiss when the Snackbar is clicked
        RxViews.clicks(snackbar.view).subscribe {
            snackbar.dismiss()
        }

        // Dismiss automatically after ten seconds
        Handler(Looper.getMainLooper()).postDelayed({
            snackbar.dismiss()
        }, 10000L)

        val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout

        // Set the Snackbar to the top
        snackbarLayout.run {
            (layoutParams as? CoordinatorLayout.LayoutParams)?.let {
                it.gravity = Gravity.TOP
            }

            (layoutParams as? FrameLayout.LayoutParams)?.let {
                it.gravity = Gravity.TOP
            }

            // Set the padding for the Snackbar view
            setPadding(12.dp.toInt(), 24.dp.toInt(), 12.dp.toInt(), 0)


            // Custom message layout
            val inflatedView = LayoutInflater.from(this.context)
                .inflate(R.layout.view_reward_detail, null)
            // The text view is found by a raw numeric id; if no view matches, the message is
            // simply not set.
            inflatedView.findViewById<MaterialTextView>(2131428847)?.text = message

            this.addView(inflatedView)
        }

        snackbar.show()
    }
}
