package com.weldavik.app.view.receipt.tutorial

import app.view.base.BaseFragment
import com.weldavik.app.databinding.FragmentReceiptTutorialNoteBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.screen.TrackingName
import app.ui3.ProgressViewModel

class ReceiptTutorialNoteFragment : BaseFragment<FragmentReceiptTutorialNoteBinding>() {

    /**
     * This is the activity's view model, so this page shows the content the activity fetched and
     * does not fetch it itself.
     */
    private val viewModel by sharedViewModel<ProgressViewModel>()

    override val screenName: String = "ReceiptTutorialNoteFragment"
    override val screenType: TrackingName = TrackingName.VIEW_DIGITAL_RECEIPT_INFO_IMPORTANT_NOTES

    override fun onAfterViewsReady() {
        viewModel.loadingState.observe(this) {
            showLoading(it)
        }

        viewModel.successState.observe(this) {
            binding.noteText.text = it
        }
    }
}
