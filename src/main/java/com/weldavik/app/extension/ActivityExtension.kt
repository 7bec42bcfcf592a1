/*
 * Sets whether the activity's status bar uses a light or dark appearance, through a compat insets
 * controller on its window.
 */
package com.weldavik.app.extension

import android.annotation.SuppressLint
import android.app.Activity
import androidx.core.view.WindowInsetsControllerCompat

fun Activity.setStatusBarDarkTheme() {
    // False gives light status bar icons, for a dark bar background.
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = false
}

@SuppressLint("ObsoleteSdkInt")
fun Activity.setStatusBarLightTheme() {
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
}
