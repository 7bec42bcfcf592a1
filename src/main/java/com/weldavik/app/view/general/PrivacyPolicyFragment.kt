/*
 * Shows the privacy policy taken from the parent activity's view model. A shimmer placeholder
 * follows the loading flag, and the body is rendered as HTML in the fragment's locale.
 */
package com.weldavik.app.view.general

import app.screen.TrackingName
import app.ui2.ViewHelper
import app.view.base.BaseFragment
import com.weldavik.app.databinding.FragmentTncBinding

class PrivacyPolicyFragment : BaseFragment<FragmentTncBinding>() {
    override val screenType = TrackingName.VIEW_GENERAL_PRIVACY_POLICY
    override val screenName: String = "PrivacyPolicyFragment"

    override fun onAfterViewsReady() {
        parentActivity.viewModel.isLoading.observe(viewLifecycleOwner) { event ->
            binding.shimmerText.setShimmerVisible(event.peekContent())
        }
        // Only the body is set here; the host activity observes this same event to set the app bar
        // title.
        parentActivity.viewModel.privacyPolicy.observe(viewLifecycleOwner) { event ->
            ViewHelper.setHtml(binding.termsText, event.peekContent().body(locale))
        }
    }
}
