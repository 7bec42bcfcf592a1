package com.weldavik.app.navigation

import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment

class LPNavHostFragment : NavHostFragment() {

    /**
     * Swaps in LPFragmentNavigator, built on the child fragment manager with this fragment's id
     * as container.
     */
    override fun createFragmentNavigator(): Navigator<out FragmentNavigator.Destination> {
        return LPFragmentNavigator(requireContext(), childFragmentManager, id)
    }
}
