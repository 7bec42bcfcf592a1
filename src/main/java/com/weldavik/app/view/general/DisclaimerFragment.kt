package com.weldavik.app.view.general

import app.screen.TrackingName
import app.view.base.BaseFragment
import com.weldavik.app.databinding.FragmentTncBinding

class DisclaimerFragment : BaseFragment<FragmentTncBinding>() {
    override val screen = TrackingName.VIEW_GENERAL_DISCLAIMER
    override val fragmentTag: String = "DisclaimerFragment"

    /**
     * Observers use this fragment as lifecycle owner, so they stop when it is destroyed.
     */
    override fun onAfterViewsReady() {
        parentActivity.viewModel.passcodeResult.observe(this) { result ->
            handlePasscodeResult(result)
        }
        // Null sign-in states are ignored; only non-null ones reach the parent activity.
        parentActivity.viewModel.signInState.observe(this) { state ->
            state?.let { parentActivity.dispatchSignInState(it) }
        }
    }
}
