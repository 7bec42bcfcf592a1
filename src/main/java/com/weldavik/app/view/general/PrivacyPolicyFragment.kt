package com.weldavik.app.view.general

import app.screen.TrackingName
import app.view.base.BaseFragment
import com.weldavik.app.databinding.FragmentTncBinding

class PrivacyPolicyFragment : BaseFragment<FragmentTncBinding>() {
    override val screen = TrackingName.VIEW_GENERAL_PRIVACY_POLICY
    override val fragmentTag: String = "PrivacyPolicyFragment"

    override fun onAfterViewsReady() {
        parentActivity.viewModel.passcodeResult.observe(this) { result ->
            handlePasscodeResult(result)
        }
        // Null session states are skipped; non-null ones are handled by the parent activity.
        parentActivity.viewModel.sessionState.observe(this) { state ->
            state?.let { parentActivity.dispatchSessionState(it) }
        }
    }
}
