package com.weldavik.app.view.receipt.tutorial

import app.view.base.BaseFragment
import com.weldavik.app.databinding.FragmentReceiptTutorialTncBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.screen.TrackingName
import app.ui3.ProgressViewModel

class ReceiptTutorialTNCFragment : BaseFragment<FragmentReceiptTutorialTncBinding>() {

    /**
     * This is the activity's view model. Only loading and failure are observed here, so errors
     * from the shared fetch show on this page.
     */
    private val viewModel by sharedViewModel<ProgressViewModel>()

    override fun onAfterViewsReady() {
        viewModel.loadingState.observe(this) {
            showLoading(it)
        }

        viewModel.failureState.observe(this) {
            showErrorMessage(it)
        }
    }

    override val screenName: String = "ReceiptTutorialTNCFragment"
    override val screenType: TrackingName = TrackingName.VIEW_DIGITAL_RECEIPT_INFO_TERMS
}
