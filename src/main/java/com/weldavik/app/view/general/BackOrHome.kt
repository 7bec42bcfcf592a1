package com.weldavik.app.view.general

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * Leaves the screen: back to the one that opened it, or, when none is left in the task, to the
 * app's start (its launcher activity).
 */
fun Activity.backOrHome() {
    if (isTaskRoot) packageManager.getLaunchIntentForPackage(packageName)?.let { startActivity(it) }
    finish()
}

/** Pops the fragment's navigation back stack, or leaves its activity when the stack is empty. */
fun Fragment.backOrHome() {
    if (!findNavController().popBackStack()) requireActivity().backOrHome()
}
