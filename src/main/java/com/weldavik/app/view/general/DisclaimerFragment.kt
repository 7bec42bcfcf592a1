/*
 * Shows the disclaimer taken from the parent activity's view model. A shimmer placeholder follows
 * that view model's loading flag, and the body is rendered as HTML in the fragment's locale.
 */
package com.weldavik.app.view.general

import app.screen.TrackingName
import app.ui2.ViewHelper
import app.view.base.BaseFragment
import com.weldavik.app.databinding.FragmentTncBinding

class DisclaimerFragment : BaseFragment<FragmentTncBinding>() {
    override val screenType = TrackingName.VIEW_GENERAL_DISCLAIMER
    override val screenName: String = "DisclaimerFragment"

    /**
     * Observers use this fragment's view lifecycle owner, so they stop when its view is destroyed.
     */
    override fun onAfterViewsReady() {
        // peekContent reads the event's value without consuming it, so the host activity can still
        // read the same event for its title.
        parentActivity.viewModel.isLoading.observe(viewLifecycleOwner) { event ->
            binding.shimmerText.setShimmerVisible(event.peekContent())
        }
        parentActivity.viewModel.disclaimer.observe(viewLifecycleOwner) { event ->
            ViewHelper.setHtml(binding.termsText, event.peekContent().body(locale))
        }
    }
}
