package com.weldavik.app.view.base

import android.view.View
import androidx.core.view.ViewCompat
import androidx.navigation.NavDirections
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.NavHostFragment

/**
 * Navigates the activity's own navigation host (its primary navigation fragment) along the
 * directions, sharing the given views with the next screen by their transition names.
 */
fun BaseActivity<*>.navigateWithTransition(directions: NavDirections, vararg views: View) {
    val host = supportFragmentManager.primaryNavigationFragment as NavHostFragment
    host.navController.navigate(
        directions,
        FragmentNavigatorExtras(*views.map { it to (ViewCompat.getTransitionName(it) ?: "") }.toTypedArray())
    )
}
