/*
 * Hosts one legal page, chosen by the type argument. It asks its view model for the terms and
 * conditions, the privacy policy or the disclaimer, then moves its nav host to the matching
 * fragment. It sets the app bar title from whichever page arrives. The fragments observe the same
 * view model for the body and the loading state, so one request feeds both the title and the page
 * content.
 */
package com.weldavik.app.view.general

import androidx.navigation.findNavController
import androidx.navigation.navArgs
import com.weldavik.app.NavigationGraphTncDirections
import com.weldavik.app.model.enums.TncType
import com.weldavik.app.R
import com.weldavik.app.databinding.ActivityTncBinding
import com.weldavik.app.view.base.BaseActivity
import extensions.navigationClicks

/**
 * TncActivity - For displaying terms and conditions.
 *
 */
class TncActivity : BaseActivity<ActivityTncBinding>() {
    private val args: TncActivityArgs by navArgs()

    /**
     * Each page fetched sets the app bar's title in the app's language; the page's fragment reads
     * the same event for its body.
     */
    override fun observeViewModel() {
        // The base class's observers stay registered, and the title observers are added after
        // them.
        super.observeViewModel()
        viewModel.termsAndConditions.observe(this) { event ->
            binding.appBar.title = event.peekContent().title(localeManager.language)
        }
        viewModel.privacyPolicy.observe(this) { event ->
            binding.appBar.title = event.peekContent().title(localeManager.language)
        }
        viewModel.disclaimer.observe(this) { event ->
            binding.appBar.title = event.peekContent().title(localeManager.language)
        }
    }

    /**
     * The page request and the navigation run here, after the base force-logout setup.
     */
    override fun observeForceLogout() {
        super.observeForceLogout()
        binding.appBar.navigationClicks().subscribe { backOrHome() }
        // For example, PRIVACY_POLICY and APP_PRIVACY_POLICY both request the privacy policy and
        // open its fragment. APP_DISCLAIMER alone opens the disclaimer, and any other type
        // requests nothing and navigates nowhere.
        when(args.type) {
            TncType.TERMS_AND_CONDITIONS, TncType.APP_TERMS_AND_CONDITIONS -> {
                // The page request is issued before navigating, so its result reaches the title
                // observers above and the fragment that opens next.
                viewModel.getTermsAndConditions()
                findNavController(R.id.navHostFragment).navigate(NavigationGraphTncDirections.actionToTnc())
            }
            TncType.PRIVACY_POLICY, TncType.APP_PRIVACY_POLICY -> {
                viewModel.getPrivacyPolicy()
                findNavController(R.id.navHostFragment).navigate(NavigationGraphTncDirections.actionToPp())
            }
            TncType.APP_DISCLAIMER -> {
                viewModel.getDisclaimer()
                findNavController(R.id.navHostFragment).navigate(NavigationGraphTncDirections.actionToDisclaimer())
            }
            else -> {}
        }
    }

    companion object {
        @JvmField
        val title = 0
    }
}
