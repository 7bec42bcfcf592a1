/*
 * Extension helpers for Android views: casting lookups over a ViewGroup's children, HTML text with
 * fixed styling, keyboard hiding, Glide image loading with a success callback, margin setting that
 * replaces layout params, tab spacing, and a custom snackbar pinned to the top. Each function
 * works only on its receiver and its arguments. They share no state and need no call order.
 */
package com.weldavik.app.extension

import android.annotation.SuppressLint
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
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.children
import com.tormera.ui_utils.extension.dp

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.tormera.ui_utils.extension.fromHtml
import com.tormera.ui_utils.extension.toPx
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textview.MaterialTextView
import com.weldavik.app.R
import com.weldavik.app.widget.base.observable.clicks

/**
 * Every child is cast with as, so a single child that is not a T throws ClassCastException. An
 * empty group gives an empty list.
 */
internal inline fun <reified T : View> ViewGroup.childViews(): List<T> {
    return (0 until this.childCount).map { this.getChildAt(it) as T }
}

/**
 * Casts every child before matching the id. A child that is not a T becomes null, so it never
 * matches.
 */
internal inline fun <reified T : View> ViewGroup.child(id: Int): T? {
    return (0 until this.childCount).map { this.getChildAt(it) as? T }.firstOrNull { it?.id == id }
}

/**
 * Puts the drawable at the start side (left in LTR, right in RTL) at its intrinsic size and clears
 * the other three compound drawables.
 */
internal fun TextView.drawableStart(drawable: Drawable?) {
    this.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
}

/**
 * Delegates to the library fromHtml, adding an empty paragraph before the text, turning on bold
 * setup and using 26.dp line spacing. A null text becomes just the empty paragraph.
 */
fun TextView.fromHtml(
    text: String?,
    imageGetter: (Html.ImageGetter)? = null,
    onLinkClicked: ((view: String, text: String) -> Unit)? = null
) {
    this.fromHtml(
        text = "<p></p>${text.orEmpty()}",
        setupTextBold = true,
        lineSpacingExtra = 26.dp,
        imageGetter = imageGetter,
        onLinkClick = onLinkClicked
    )
}

/**
 * Uses this view's window token, so the view must belong to the window that shows the keyboard.
 */
public inline fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun getMipmapPath(@DrawableRes resourceId: Int): String =
    Uri.parse("android.resource://com.weldavik.app/$resourceId").toString()

public inline fun ImageView.imageByUrl(
    url: String? = null,
    @DrawableRes placeholderId: Int? = R.drawable.background_image_placeholder,
    scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP,
    animated: Boolean = true,
    crossinline action: (isSuccess: Boolean) -> Unit = { _ -> }
) {

    // When the context is a destroyed Activity, nothing is loaded and action is never called.
    if ((context as? Activity)?.isDestroyed == true)
        return

    // A null or empty url loads placeholderId as the image itself, so the placeholder also ends up
    // as the final image.
    Glide.with(this)
        .load(if (url.isNullOrEmpty()) placeholderId else url)
        .apply(
            RequestOptions()
                .dontTransform()
                .apply {
                    // Only these three scale types are accepted. Any other throws
                    // IllegalArgumentException while the options are built, before into is
                    // reached.
                    when (scaleType) {
                        ImageView.ScaleType.CENTER_CROP -> centerCrop()
                        ImageView.ScaleType.CENTER_INSIDE -> centerInside()
                        ImageView.ScaleType.FIT_CENTER -> fitCenter()
                        else -> throw IllegalArgumentException(
                            "Selected scale type doesn't supported.\n" +
                                    "Please choose between CENTER_CROP, CENTER_INSIDE or FIT_CENTER"
                        )
                    }
                    // A null placeholderId leaves the view without a placeholder while loading.
                    placeholderId?.let { this.placeholder(it) }
                }
        )
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                action(false)
                // Returning false lets Glide still handle the failure on the target as usual.
                // action only reports the outcome.
                return false
            }
            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                action(true)
                // Returning false lets Glide put the drawable into the view after action(true) has
                // run.
                return false
            }

        })
        .apply {
            if (animated)
                // The cross-fade is applied only when animated is true. Otherwise the image
                // appears without a transition.
                transition(DrawableTransitionOptions.with(CrossFadeFactory()))
        }
        .into(this)
}


public inline fun View.marginTop(value: Int) {
    // Replaces the params outright. Width becomes MATCH_PARENT, height WRAP_CONTENT, the other
    // margins 0, except that ConstraintLayout params are copied, keeping constraints and size.
    layoutParams = when (layoutParams) {
        is ConstraintLayout.LayoutParams -> (ConstraintLayout.LayoutParams(
            layoutParams as ConstraintLayout.LayoutParams
        )
            .apply {
                setMargins(0, value, 0, 0)
            })
        is LinearLayout.LayoutParams -> (LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
            .apply {
                setMargins(0, value, 0, 0)
            })
        else -> (RelativeLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
            .apply {
                setMargins(0, value, 0, 0)
            })
    }
}

/**
 * Replaces the params the same way marginTop does, with value as the left margin and the top,
 * right and bottom margins set to 0.
 */
public inline fun View.marginStart(value: Int) {
    layoutParams = when (layoutParams) {
        is ConstraintLayout.LayoutParams -> (ConstraintLayout.LayoutParams(
            layoutParams as ConstraintLayout.LayoutParams
        )
            .apply {
                setMargins(value, 0, 0, 0)
            })
        is LinearLayout.LayoutParams -> (LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
            .apply {
                setMargins(value, 0, 0, 0)
            })
        else -> (RelativeLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
            .apply {
                setMargins(value, 0, 0, 0)
            })
    }
}

/**
 * Takes child 0 of the TabLayout as the ViewGroup that holds the tab views. Each tab gets spacing
 * on both sides, so neighbours end up 2 × spacing apart: with 8, tabs are 16 apart and there are 8
 * at each outer edge.
 */
public fun TabLayout.setTabSpacing(spacing: Int) {
    val layout = getChildAt(0) as ViewGroup
    layout.children.forEach {
        val margin = it.layoutParams as ViewGroup.MarginLayoutParams
        // Changes the existing params in place, so the new margins take effect at the next layout
        // pass.
        margin.setMargins(spacing, 0, spacing, 0)
    }
}

@SuppressLint("RestrictedApi")
public fun View.showSnackBar(text: String) {
    // Indefinite length keeps the snackbar up until a click or the 10-second timer below dismisses
    // it, whichever comes first.
    val snackbar = Snackbar.make(this, text, Snackbar.LENGTH_INDEFINITE)
    snackbar.apply {
        animationMode = BaseTransientBottomBar.ANIMATION_MODE_FADE
        // The transparent background lets the custom view inflated below supply the whole look.
        view.setBackgroundColor(Color.TRANSPARENT)
        view.clicks().subscribe {
            dismiss()
        }
        Handler(Looper.getMainLooper()).postDelayed({
            dismiss()
        }, 10 * 1000L) // AUTO DISMISS
    }
    val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout
    // Only CoordinatorLayout and FrameLayout params are moved to the top. Any other params keep
    // their own gravity.
    if (snackbarLayout.layoutParams is CoordinatorLayout.LayoutParams) {
        val params = snackbarLayout.layoutParams as CoordinatorLayout.LayoutParams
        params.gravity = Gravity.TOP
    }

    if (snackbarLayout.layoutParams is FrameLayout.LayoutParams) {
        val params = snackbarLayout.layoutParams as FrameLayout.LayoutParams
        params.gravity = Gravity.TOP
    }

    snackbarLayout.setPadding(12.dp, 24.dp, 12.toPx(), 0)

    // The view is inflated without a parent and then appended after the snackbar's built-in
    // content. Only the header text view, if the layout has one, receives the text.
    val customView =
        LayoutInflater.from(snackbarLayout.context).inflate(R.layout.view_in_app_notification, null)
    val headerTextView: MaterialTextView? = customView.findViewById(R.id.snackBarTextView)
    headerTextView?.text = text
    snackbarLayout.addView(customView)

    snackbar.show()

}
