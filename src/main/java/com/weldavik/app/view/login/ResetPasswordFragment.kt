package com.weldavik.app.view.login

import android.content.Context
import androidx.navigation.fragment.navArgs
import auth.ResetPasswordArgs
import auth.ResetPasswordFragmentCallback
import app.view.base.BaseFragment
import com.jakewharton.rxbinding4.view.clicks
import com.weldavik.app.databinding.FragmentResetPasswordBinding
import com.weldavik.app.widget.base.AppBar
import com.weldavik.app.widget.base.EditText
import app.viewmodel.FormViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.screen.TrackingName
import app.auth.ui2.PasswordSettingsViewModel

class ResetPasswordFragment : BaseFragment<FragmentResetPasswordBinding>() {

    // Callback variable instance
    var callback: ResetPasswordFragmentCallback? = null

    override val screenType: TrackingName = TrackingName.VIEW_FORGOT_PASSWORD_SET_PASSWORD

    override val screenName: String = "ResetPasswordFragment"

    // Get the navigation arguments
    private val navArgs: ResetPasswordArgs by navArgs()

    private val formViewModel by activityViewModel<FormViewModel>()

    private val viewModel by viewModel<PasswordSettingsViewModel> { parametersOf(requireActivity()) }

    override fun onViewsReady() {
        binding.appBarLayout.appBar?.let { appBar ->
            AppBar.leftButtonClicks(appBar).subscribe { callback?.onBackPressed() }
        }
        // Both password fields stream into the view model, so resetPassword() sees the latest
        // typed values.
        EditText.textChanges(binding.passwordEditText).subscribe {
            viewModel.password.value = it
        }
        EditText.textChanges(binding.confirmPasswordEditText).subscribe {
            viewModel.confirmPassword.value = it
        }
        binding.nextButton.clicks().subscribe {
            viewModel.resetPassword()
        }
    }

    override fun onAfterViewsReady() {
        viewModel.resetSuccess.observe(this) { callback?.onResetPasswordSuccess() }
        viewModel.loading.observe(this) { callback?.showLoader(it) }
        // Password and confirm-password errors both go through showErrorMessage, so whichever is
        // emitted last is what is shown.
        viewModel.passwordError.observe(this) { callback?.showErrorMessage(it) }
        viewModel.message.observe(this) { message -> callback?.showToast(message) }
        viewModel.confirmPasswordError.observe(this) { callback?.showErrorMessage(it) }
    }

    /**
     * The host activity must implement ResetPasswordFragmentCallback, or attaching throws a
     * ClassCastException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            callback = context as ResetPasswordFragmentCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }

    override fun loadData() {
        // The token comes only from the navigation arguments. Reading navArgs throws if the
        // fragment was opened without arguments.
        viewModel.token.value = navArgs.token
        // The remaining values are copied from the activity-shared form filled by earlier screens.
        // A null there is passed on as null.
        viewModel.email.value = formViewModel.emailText.value
        viewModel.name.value = formViewModel.nameText.value
        viewModel.items.value = formViewModel.itemsList.value
        viewModel.phone.value = formViewModel.phoneText.value
        viewModel.address.value = formViewModel.addressText.value
    }
}
