/*
 * Shows the terms text from the shared view model, with a shimmer while it loads. This page also
 * reacts to a failed content fetch.
 */
package com.weldavik.app.view.receipt.tutorial

import app.view.base.BaseFragment
import com.weldavik.app.databinding.FragmentReceiptTutorialTncBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.screen.TrackingName
import com.weldavik.app.view.receipt.viewModel.ReceiptTutorialViewModel

class ReceiptTutorialTNCFragment : BaseFragment<FragmentReceiptTutorialTncBinding>() {

    /**
     * This is the activity's view model: its terms show here, and errors from the shared fetch
     * show on this page.
     */
    private val tutorialViewModel by sharedViewModel<ReceiptTutorialViewModel>()

    override fun onAfterViewsReady() {
        tutorialViewModel.isLoading.observe(viewLifecycleOwner) {
            binding.text.setShimmerVisible(it.peekContent())
        }

        tutorialViewModel.tutorialTnc.observe(viewLifecycleOwner) {
            binding.label.text = it.content(locale)
        }

        tutorialViewModel.getContentFail.observe(viewLifecycleOwner) {
            // Only a non-null result of getContentIfNotHandled reaches checkAccess, so an error
            // that was already handled is not passed on again.
            it.getContentIfNotHandled()?.let { error -> checkAccess(error, true) }
        }
    }

    override val screenName: String = "ReceiptTutorialTNCFragment"
    override val screenType: TrackingName = TrackingName.VIEW_DIGITAL_RECEIPT_INFO_TERMS
}
