/*
 * Takes a new password and its confirmation and submits them through the activity-scoped
 * ResetPasswordViewModel. The forgotten-password screen already filled in the member and the
 * number on that view model. The token from the navigation arguments is added in loadData. Failure
 * shows a short toast, while success logs the member in through the host's app view model.
 */
package com.weldavik.app.view.login

import android.content.Context
import android.widget.Toast
import androidx.navigation.fragment.navArgs
import app.view.base.BaseFragment
import com.jakewharton.rxbinding4.widget.textChanges
import com.weldavik.app.databinding.FragmentResetPasswordBinding
import com.weldavik.app.view.login.viewModel.ResetPasswordViewModel
import com.weldavik.app.widget.base.observable.clicks
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.parameter.parametersOf
import app.screen.TrackingName
import login.LoginCallback

class ResetPasswordFragment : BaseFragment<FragmentResetPasswordBinding>() {

    // Callback variable instance
    var callback: LoginCallback? = null

    override val screenType: TrackingName = TrackingName.VIEW_FORGOT_PASSWORD_SET_PASSWORD

    override val screenName: String = "ResetPasswordFragment"

    // Get the navigation arguments
    private val navArgs: ResetPasswordFragmentArgs by navArgs()

    // Activity-scoped: the forgotten-password screen filled in the member and the number.
    private val resetViewModel by activityViewModel<ResetPasswordViewModel> { parametersOf(requireActivity()) }

    override fun onViewsReady() {
        binding.passwordInput.binding.inputField.textChanges().subscribe { resetViewModel.password.value = it.toString() }
        // emailInput holds the confirmation of the password, not an email address.
        binding.emailInput.binding.inputField.textChanges().subscribe { resetViewModel.confirmPassword.value = it.toString() }
        binding.submitButton.clicks().subscribe { resetViewModel.resetPassword() }
    }

    override fun onAfterViewsReady() {
        resetViewModel.enableNext.observe(this) { binding.submitButton.isEnabled = it == true }
        // Only the confirmation field's error is shown here. peekContent keeps the message visible
        // after it was handled, and an empty one clears it.
        resetViewModel.confirmPasswordError.observe(this) { event ->
            event.peekContent().let { binding.emailInput.hasError = it.isNotEmpty(); binding.emailInput.errorMessage = it }
        }
        resetViewModel.isLoading.observe(this) { event -> event.getContentIfNotHandled()?.let { parentActivity.setLoading(it) } }
        // The toast text prefers the localized error message, then the result's message, then an
        // empty string.
        resetViewModel.resetPasswordFail.observe(this) { event ->
            event.getContentIfNotHandled()?.let { Toast.makeText(requireContext(), it.error?.message(locale) ?: it.message.orEmpty(), Toast.LENGTH_SHORT).show() }
        }
        // The new password logs the member in: the app view model keeps the token and loads the
        // profile, and the host closes the flow.
        resetViewModel.resetPasswordSuccess.observe(this) { event ->
            event.getContentIfNotHandled()?.let { result ->
                result.user?.let { parentActivity.viewModel.run { login(result.accessToken.orEmpty(), it); getUser(true) } }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            callback = context as LoginCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }

    override fun loadData() {
        // Copies the token that came with navigation to this screen into the shared view model,
        // next to the member and number set earlier.
        resetViewModel.verifyToken.value = navArgs.token
    }
}
