/*
 * A splash screen fragment that only supplies its tracking name and screen name and sets
 * isQueueScreen to true.
 */
package com.weldavik.app.view.splash

import app.view.base.BaseFragment
import com.weldavik.app.databinding.FragmentSplashBinding
import app.screen.TrackingName

class SplashFragment : BaseFragment<FragmentSplashBinding>() {
    override val screenType: TrackingName = TrackingName.VIEW_PRELOGIN_SPLASH
    override val screenName: String = "SplashFragment"
    override val isQueueScreen: Boolean = true
}
