/*
 * Shows the terms and conditions taken from the parent activity's view model. A shimmer
 * placeholder follows the loading flag, and the body is rendered as HTML in the fragment's locale.
 */
package com.weldavik.app.view.general

import app.screen.TrackingName
import app.ui2.ViewHelper
import app.view.base.BaseFragment
import com.weldavik.app.databinding.FragmentTncBinding

class TermsAndConditionsFragment : BaseFragment<FragmentTncBinding>() {

    override val screenType = TrackingName.VIEW_GENERAL_TERMS_AND_CONDITIONS
    override val screenName: String = "TermsAndConditionsFragment"

    override fun onAfterViewsReady() {
        parentActivity.viewModel.isLoading.observe(viewLifecycleOwner) { event ->
            binding.shimmerText.setShimmerVisible(event.peekContent())
        }
        // Only the body is set here; the host activity observes this same event to set the title,
        // and peekContent leaves the event readable for both.
        parentActivity.viewModel.termsAndConditions.observe(viewLifecycleOwner) { event ->
            ViewHelper.setHtml(binding.termsText, event.peekContent().body(locale))
        }
    }
}
