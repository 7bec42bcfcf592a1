package com.weldavik.app.view.login

import android.content.Context
import auth.ForgotPasswordFragmentCallback
import app.view.base.BaseFragment
import com.jakewharton.rxbinding4.view.clicks
import com.weldavik.app.databinding.FragmentForgotPasswordBinding
import com.weldavik.app.widget.base.AppBar
import com.weldavik.app.widget.base.EditText
import app.viewmodel.FormViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.screen.TrackingName
import utils.isNullIfEmpty
import app.auth.ui2.AuthViewModel

open class ForgotPasswordFragment : BaseFragment<FragmentForgotPasswordBinding>() {

    var callback: ForgotPasswordFragmentCallback? = null

    final override val screenType: TrackingName = TrackingName.VIEW_FORGOT_PASSWORD

    final override val screenName: String = "ForgotPasswordFragment"

    private val formViewModel by activityViewModel<FormViewModel>()

    private val forgotPasswordViewModel by viewModel<AuthViewModel> { parametersOf(requireActivity()) }

    final override fun onViewsReady() {
        // Prefills the country code field and emailInput from the activity-shared emailText.
        // Nothing happens when emailText is null or when isNullIfEmpty() returns null.
        formViewModel.emailText.value?.let { mailText ->
            mailText.isNullIfEmpty()?.let { countryCode ->
                forgotPasswordViewModel.emailInput.value = countryCode
                binding.countryCodeEditText.setText(countryCode)
                // Dim the field once a phone or address value is already present
                if (((formViewModel.phoneText.value?.length ?: 0) > 0) ||
                    ((formViewModel.addressText.value?.length ?: 0) > 0)
                ) {
                    binding.countryCodeEditText.setViewClickable(true)
                    binding.countryCodeEditText.alpha = 0.3f
                }
            }
        }

        // Same prefill for the mobile field and phoneInput, taken from nameText. It uses the same
        // phone/address condition, so both fields are dimmed together.
        formViewModel.nameText.value?.let { nameText ->
            nameText.isNullIfEmpty()?.let { mobile ->
                forgotPasswordViewModel.phoneInput.value = mobile
                binding.mobileEditText.setText(mobile)
                if (((formViewModel.phoneText.value?.length ?: 0) > 0) ||
                    ((formViewModel.addressText.value?.length ?: 0) > 0)
                ) {
                    binding.mobileEditText.setViewClickable(true)
                    binding.mobileEditText.alpha = 0.3f
                }
            }
        }

        binding.appBarLayout.appBar?.let { appBar ->
            AppBar.leftButtonClicks(appBar).subscribe { callback?.onBackPressed() }
        }
        // Typed text overwrites the prefilled emailInput and phoneInput, so forgotPassword() works
        // on what is on screen.
        EditText.textChanges(binding.countryCodeEditText).subscribe { forgotPasswordViewModel.emailInput.value = it }
        EditText.textChanges(binding.mobileEditText).subscribe { forgotPasswordViewModel.phoneInput.value = it }
        binding.nextButton.clicks().subscribe {
            forgotPasswordViewModel.forgotPassword()
        }
    }

    final override fun onAfterViewsReady() {
        // Calls go through the nullable callback, so an event arriving while callback is null is
        // dropped without error.
        forgotPasswordViewModel.message.observe(this) { callback?.showToast(it) }
        forgotPasswordViewModel.errorMessage.observe(this) { callback?.showToast(it) }
        forgotPasswordViewModel.forgotPasswordSuccess.observe(this) { callback?.onForgotPasswordSuccess() }
        forgotPasswordViewModel.loading.observe(this) { callback?.showLoader(it) }
    }

    /**
     * The host activity must implement ForgotPasswordFragmentCallback. Otherwise attaching fails
     * with a ClassCastException instead of leaving callback null.
     */
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            callback = context as ForgotPasswordFragmentCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }

    /**
     * Copies whatever the country code field holds into emailInput, covering the case where no
     * text change has been emitted yet.
     */
    final override fun loadData() {
        forgotPasswordViewModel.emailInput.value = binding.countryCodeEditText.text
    }
}
