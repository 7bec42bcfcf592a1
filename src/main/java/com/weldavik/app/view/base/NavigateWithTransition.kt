package com.weldavik.app.view.base

import android.view.View
import androidx.core.view.ViewCompat
import androidx.navigation.NavDirections
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.NavHostFragment

/**
 * Navigates the activity's own navigation host (its navigation host fragment) along the
 * directions, sharing the given views with the next screen by their transition names.
 */
fun BaseActivity<*>.navigateWithTransition(directions: NavDirections, vararg views: View) {
    // The primary navigation fragment is set by a transaction that may not have run yet.
    val host = (supportFragmentManager.primaryNavigationFragment
        ?: supportFragmentManager.fragments.first { it is NavHostFragment }) as NavHostFragment
    host.navController.navigate(
        directions,
        // A view without a transition name has nothing to share (the fragment transaction refuses it).
        FragmentNavigatorExtras(*views.filter { ViewCompat.getTransitionName(it) != null }.map { it to ViewCompat.getTransitionName(it)!! }.toTypedArray())
    )
}
