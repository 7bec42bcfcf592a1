/*
 * Runs an action on the UI thread of a fragment's activity, and silently skips fragments that are
 * null or not added.
 */
package com.tormera.ui_utils.extension

import androidx.fragment.app.Fragment

fun Fragment?.runOnUiThread(action: () -> Unit) {
    if (this == null) {
        return
    }
    if (!isAdded) {
        return
    }

    activity?.runOnUiThread(action)
}
