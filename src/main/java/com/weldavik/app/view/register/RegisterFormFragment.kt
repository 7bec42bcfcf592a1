/*
 * Binds the profile form's inputs one way into RegisterFormViewModel and renders that view model's
 * validation and submit results back onto the form. loadData seeds the view model from the host's
 * RegisterViewModel and from a stored referral code. onViewsReady shows the verified number
 * read-only and subscribes each field. onAfterViewsReady observes errors, loading and the outcome
 * of registerPendingAccount. On success, the host (cast to RegisterFormCallback at attach) is
 * asked to show the success screen.
 */
package com.weldavik.app.view.register

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.jakewharton.rxbinding4.widget.checkedChanges
import com.jakewharton.rxbinding4.widget.textChanges
import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentRegisterFormBinding
import com.weldavik.app.model.enums.TncType
import com.weldavik.app.model.enums.VerificationType
import com.weldavik.app.view.register.viewModel.RegisterFormViewModel
import com.weldavik.app.widget.base.EditText
import app.view.base.BaseFragment
import com.weldavik.app.widget.base.observable.clicks
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.parameter.parametersOf
import registration.RegisterFormCallback
import app.screen.TrackingName
import viewmodel.RegisterViewModel

/**
 * The profile form after the number is verified: name, e-mail, password, T&C, marketing opt-in
 * and an optional referrer (a member's mobile number or a referral code).
 */
class RegisterFormFragment : BaseFragment<FragmentRegisterFormBinding>() {

    lateinit var callback: RegisterFormCallback
    override val screen = TrackingName.VIEW_REGISTER_FORM
    private val tag = RegisterFormFragment::class.java.simpleName
    /**
     * Taken from the activity's ViewModelProvider, so this is the host's RegisterViewModel holding
     * the verified number and any social id.
     */
    private val registerViewModel by lazy { ViewModelProvider(requireActivity())[RegisterViewModel::class.java] }
    // Activity-scoped, so the form keeps its input while the referee terms are shown.
    private val formViewModel by activityViewModel<RegisterFormViewModel> { parametersOf(requireActivity()) }

    /**
     * Pushes each change of the widget's inner inputField to target as a String; textChanges also
     * emits the current text on subscribe, so the view model starts with what the field shows.
     */
    private fun EditText.input(target: (String) -> Unit) =
        binding.inputField.textChanges().subscribe { target(it.toString()) }

    override fun onViewsReady() {
        // The verified number is shown, not edited.
        binding.codeInput.setViewClickable(false)
        binding.mobileInput.setViewClickable(false)
        binding.codeInput.alpha = 0.3f
        binding.mobileInput.alpha = 0.3f
        binding.codeInput.text = formViewModel.countryCode.value.orEmpty()
        binding.mobileInput.text = formViewModel.mobileNumber.value.orEmpty()

        // The last name is read from addressInput, not a name widget.
        binding.nameInput.input { formViewModel.firstName.value = it }
        binding.addressInput.input { formViewModel.lastName.value = it }
        binding.emailInput.input { formViewModel.email.value = it }
        binding.passwordInput.input { formViewModel.password.value = it }
        binding.confirmPasswordInput.input { formViewModel.confirmPassword.value = it }
        // checkedChanges also emits each box's current state on subscribe, so the flags start in
        // step with the boxes.
        binding.agreeCheckBox.checkedChanges().subscribe { formViewModel.tncAccepted.value = it }
        binding.marketingCheckBox.checkedChanges().subscribe { formViewModel.promotionAccepted.value = it }
        // A referrer is named by a member's mobile number (newsletter box) or by a referral code
        // (SMS box); checking one clears the other.
        binding.newsletterCheckBox.checkedChanges().subscribe {
            formViewModel.isReferralMobileSelected.value = it
            // Unchecking the other box, if it was checked, fires its own listener, which writes
            // false to its flag; its if then fails, so the two listeners don't loop.
            if (it) binding.smsCheckBox.isChecked = false
        }
        binding.smsCheckBox.checkedChanges().subscribe {
            formViewModel.isReferralCodeSelected.value = it
            if (it) binding.newsletterCheckBox.isChecked = false
        }
        // The referrer's area code, mobile and code are read from dobInput, phoneInput and
        // cityInput respectively.
        binding.dobInput.input { formViewModel.referralAreaCode.value = it }
        binding.phoneInput.input { formViewModel.referralMobile.value = it }
        binding.cityInput.input { formViewModel.referralCode.value = it }
        binding.termsText.clicks().subscribe {
            findNavController().navigate(RegisterFormFragmentDirections.actionToTnc(TncType.TERMS_AND_CONDITIONS))
        }
        binding.hintText.clicks().subscribe { findNavController().navigate(R.id.action_to_referral) }
        // Only starts the request; its outcome arrives through registerPendingAccountSuccess or
        // registerPendingAccountFail, observed below.
        binding.submitButton.clicks().subscribe { formViewModel.registerPendingAccount() }
    }

    override fun onAfterViewsReady() {
        // A null enableNext keeps the button disabled.
        formViewModel.enableNext.observe(viewLifecycleOwner) { binding.submitButton.isEnabled = it == true }
        // Loading is consumed once, so it is not re-applied when the view is recreated. The error
        // fields below use peekContent and are redrawn from the last value each time.
        formViewModel.isLoading.observe(viewLifecycleOwner) { event -> event.getContentIfNotHandled()?.let { parentActivity.setLoading(it) } }
        formViewModel.firstNameError.observe(viewLifecycleOwner) { binding.nameInput.showError(it.peekContent()) }
        formViewModel.lastNameError.observe(viewLifecycleOwner) { binding.addressInput.showError(it.peekContent()) }
        formViewModel.emailError.observe(viewLifecycleOwner) { binding.emailInput.showError(it.peekContent()) }
        formViewModel.confirmPasswordError.observe(viewLifecycleOwner) { binding.confirmPasswordInput.showError(it.peekContent()) }
        formViewModel.referralMobileError.observe(viewLifecycleOwner) { binding.phoneInput.showError(it.peekContent()) }
        formViewModel.referralCodeError.observe(viewLifecycleOwner) { binding.cityInput.showError(it.peekContent()) }
        formViewModel.registerPendingAccountFail.observe(viewLifecycleOwner) { binding.errorText.text = it.peekContent().error?.message(locale) }
        // The member is registered: the host shows the success screen.
        formViewModel.registerPendingAccountSuccess.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { callback.showVerification(VerificationType.REGISTER_MOBILE, it) }
        }
    }

    /**
     * An empty message clears the field's error state; any other text marks the field and shows
     * that text.
     */
    private fun EditText.showError(message: String) {
        hasError = message.isNotEmpty()
        errorMessage = message
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that is not a RegisterFormCallback fails at attach time, before the success
            // observer can need it.
            callback = context as RegisterFormCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }

    /**
     * The verified number and any social identity being registered come from the host's state, a
     * referral link's code from the app's preferences.
     */
    override fun loadData() {
        formViewModel.countryCode.value = registerViewModel.countryCodeText.value.orEmpty()
        formViewModel.mobileNumber.value = registerViewModel.mobileNumberText.value.orEmpty()
        // Ids are copied only for a social registration, so a plain mobile registration leaves
        // facebookId and wechatId unset.
        if (registerViewModel.socialRegister.value == true) {
            formViewModel.facebookId.value = registerViewModel.nameText.value
            formViewModel.wechatId.value = registerViewModel.emailText.value
        }
        // A referral link's code (MainActivity keeps it) names the referrer by code.
        parentActivity.preferencesStore().referralCode.takeIf { it.isNotEmpty() }?.let {
            // Set through the widgets, so the listeners from onViewsReady, once attached, carry
            // the selection and the code into the view model and uncheck the mobile box.
            binding.smsCheckBox.isChecked = true
            binding.cityInput.text = it
        }
    }

    override val screenType: TrackingName get() = screen

    override val screenName get() = tag
}
