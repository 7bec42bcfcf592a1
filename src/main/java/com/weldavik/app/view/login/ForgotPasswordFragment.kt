/*
 * Collects a country code and a mobile number, asks the view model to check the member's status,
 * and on an activated member hands the member and the number on to the one-time code screen. Each
 * edit is pushed into the fragment-scoped forgotPasswordViewModel. Its LiveData then enable the
 * submit button, show the number's error and drive the host's loading indicator. Before
 * navigating, the same three values are copied into the activity-scoped ResetPasswordViewModel,
 * which the later reset screen reads.
 */
package com.weldavik.app.view.login

import android.content.Context
import androidx.navigation.fragment.findNavController
import app.view.base.BaseFragment
import com.jakewharton.rxbinding4.widget.textChanges
import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentForgotPasswordBinding
import com.weldavik.app.model.enums.VerificationType
import com.weldavik.app.view.login.viewModel.ForgotPasswordViewModel
import com.weldavik.app.view.login.viewModel.ResetPasswordViewModel
import com.weldavik.app.view.otp.OTPForgotPasswordFragmentArgs
import com.weldavik.app.widget.base.observable.clicks
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.screen.TrackingName
import login.LoginCallback

open class ForgotPasswordFragment : BaseFragment<FragmentForgotPasswordBinding>() {

    var callback: LoginCallback? = null

    final override val screenType: TrackingName = TrackingName.VIEW_FORGOT_PASSWORD

    final override val screenName: String = "ForgotPasswordFragment"

    /**
     * Fragment-scoped and created lazily on first use, which is in onViewsReady, so the fragment
     * must already be attached when requireActivity runs.
     */
    private val forgotPasswordViewModel by viewModel<ForgotPasswordViewModel> { parametersOf(requireActivity()) }

    // Activity-scoped, so the reset screen finds the member and the number kept here.
    private val resetPasswordViewModel by activityViewModel<ResetPasswordViewModel> { parametersOf(requireActivity()) }

    final override fun onViewsReady() {
        // The country code is the first field (emailInput), the mobile number the second.
        binding.emailInput.binding.inputField.textChanges().subscribe { forgotPasswordViewModel.countryCode.value = it.toString() }
        binding.familyNameInput.binding.inputField.textChanges().subscribe { forgotPasswordViewModel.mobileNumber.value = it.toString() }
        binding.submitButton.clicks().subscribe {
            // Passes the fields' current text, not the values stored in the view model, though
            // both come from the same two inputs.
            forgotPasswordViewModel.checkMemberStatus(binding.emailInput.text, binding.familyNameInput.text)
        }
    }

    final override fun onAfterViewsReady() {
        // A null value, before the view model has emitted, counts as disabled.
        forgotPasswordViewModel.enableNext.observe(viewLifecycleOwner) { binding.submitButton.isEnabled = it == true }
        // peekContent reads the message even if it was already handled, so a recreated view shows
        // it again. An empty message clears the error state.
        forgotPasswordViewModel.mobileNumberError.observe(viewLifecycleOwner) { event ->
            event.peekContent().let { binding.familyNameInput.hasError = it.isNotEmpty(); binding.familyNameInput.errorMessage = it }
        }
        // getContentIfNotHandled delivers each loading change once, so a recreated view does not
        // replay a stale spinner state.
        forgotPasswordViewModel.isLoading.observe(viewLifecycleOwner) { event -> event.getContentIfNotHandled()?.let { parentActivity.setLoading(it) } }
        // A member's number goes on to its one-time code.
        forgotPasswordViewModel.memberStatusActivated.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                // orEmpty turns unset values into empty strings, so navigation still goes ahead
                // with blanks rather than failing on null.
                val memberNumber = forgotPasswordViewModel.memberNumber.value.orEmpty()
                val countryCode = forgotPasswordViewModel.countryCode.value.orEmpty()
                val mobile = forgotPasswordViewModel.mobileNumber.value.orEmpty()
                // These are set before navigate, so the reset screen, sharing this activity-scoped
                // instance, finds them already filled.
                resetPasswordViewModel.memberNumber.value = memberNumber
                resetPasswordViewModel.countryCode.value = countryCode
                resetPasswordViewModel.mobileNumber.value = mobile
                findNavController().navigate(
                    R.id.action_to_otp_forgot_password,
                    OTPForgotPasswordFragmentArgs(memberNumber, countryCode, mobile, VerificationType.LOGIN).toBundle()
                )
            }
        }
    }

    /**
     * The host activity must implement LoginCallback. Otherwise attaching fails with a
     * ClassCastException instead of leaving callback null.
     */
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            callback = context as LoginCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }

    final override fun loadData() {
        // Only the fragment-scoped view model is cleared. Values already copied into the
        // activity-scoped reset view model stay until the next activated member overwrites them.
        forgotPasswordViewModel.clearReferences()
    }
}
