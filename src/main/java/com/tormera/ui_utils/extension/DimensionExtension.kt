package com.tormera.ui_utils.extension

import android.content.res.Resources

/** This many dp in pixels on this device's screen, truncated toward zero. */
fun Number.toPx(): Int = (toFloat() * Resources.getSystem().displayMetrics.density).toInt()

val Number.dp: Int
    get() = toPx()

val Number.dpToPx: Int
    get() = toPx()

fun Number.dpToPx(): Int = toPx()
