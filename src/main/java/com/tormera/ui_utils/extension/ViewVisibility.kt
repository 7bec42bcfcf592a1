package com.tormera.ui_utils.extension

import android.view.View

/** Shows the view. */
fun View.visible() {
    visibility = View.VISIBLE
}

/** Hides the view and gives up its space. */
fun View.gone() {
    visibility = View.GONE
}

/** Hides the view and keeps its space. */
fun View.invisible() {
    visibility = View.INVISIBLE
}

/** Shows the view. */
fun View.show() = visible()

/** Hides the view and gives up its space. */
fun View.hide() = gone()

fun View.makeVisible() = visible()

fun View.makeGone() = gone()

fun View.makeInvisible() = invisible()

fun View.showView() = visible()

fun View.hideView() = gone()

/** Fades the view out, then hides it and gives up its space. */
fun View.hideAnimate() {
    animate().alpha(0f).withEndAction {
        gone()
        alpha = 1f
    }
}

fun View.inVisible() = invisible()
