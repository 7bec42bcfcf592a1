package com.weldavik.app.view.general

import app.screen.TrackingName
import app.view.base.BaseFragment
import com.weldavik.app.databinding.FragmentTncBinding

class TermsAndConditionsFragment : BaseFragment<FragmentTncBinding>() {

    override val screen = TrackingName.VIEW_GENERAL_TERMS_AND_CONDITIONS
    override val fragmentTag: String = "TermsAndConditionsFragment"

    override fun onAfterViewsReady() {
        parentActivity.viewModel.passcodeResult.observe(this) { result ->
            handlePasscodeResult(result)
        }
        // Errors are dispatched without the activity state check; null messages are ignored.
        parentActivity.viewModel.errorState.observe(this) { errorMessage ->
            errorMessage?.let { parentActivity.dispatchError(it, checkInActivityState = false) }
        }
    }
}
