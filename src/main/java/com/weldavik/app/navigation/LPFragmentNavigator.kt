/*
 * Fragment navigator, registered under the "fragment" name, that skips one case: navigating while
 * popping up to the target destination itself, non-inclusively. That call does nothing and returns
 * null; every other call goes to FragmentNavigator unchanged.
 */
package com.weldavik.app.navigation

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator

@Navigator.Name("fragment")
class LPFragmentNavigator(
        context: Context,
        fm: FragmentManager,
        containerId: Int
) : FragmentNavigator(
        context,
        fm,
        containerId,
) {

    override fun navigate(
            destination: Destination,
            args: Bundle?,
            navOptions: NavOptions?,
            navigatorExtras: Navigator.Extras?
    ): NavDestination? {
        // Non-inclusive popUpTo on the target keeps its entry on top, so going on would push a
        // second copy above it.
        return if (navOptions != null && navOptions.popUpToId == destination.id && !navOptions.isPopUpToInclusive()) null
        else super.navigate(
                destination,
                args,
                navOptions,
                navigatorExtras,
        )
    }
}
