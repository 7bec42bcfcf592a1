package com.tormera.ui_utils.extension

import android.graphics.drawable.Drawable
import android.widget.ImageView

/** Shows the drawable, or nothing for null. */
fun ImageView.setImage(drawable: Drawable?) = setImageDrawable(drawable)
