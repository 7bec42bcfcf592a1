/*
 * Shows the tutorial note text from the activity-shared view model. While the fetch is loading, a
 * shimmer covers the text.
 */
package com.weldavik.app.view.receipt.tutorial

import app.view.base.BaseFragment
import com.weldavik.app.databinding.FragmentReceiptTutorialNoteBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.screen.TrackingName
import com.weldavik.app.view.receipt.viewModel.ReceiptTutorialViewModel

class ReceiptTutorialNoteFragment : BaseFragment<FragmentReceiptTutorialNoteBinding>() {

    private val tutorialViewModel by sharedViewModel<ReceiptTutorialViewModel>()

    override val screenName: String = "ReceiptTutorialNoteFragment"
    override val screenType: TrackingName = TrackingName.VIEW_DIGITAL_RECEIPT_INFO_IMPORTANT_NOTES

    override fun onAfterViewsReady() {
        tutorialViewModel.isLoading.observe(viewLifecycleOwner) {
            // peekContent reads the loading flag on each emission, so this page and the other
            // pages can all react to the same event.
            binding.text.setShimmerVisible(it.peekContent())
        }

        tutorialViewModel.tutorialNote.observe(viewLifecycleOwner) {
            binding.label.text = it.content(locale)
        }
    }
}
