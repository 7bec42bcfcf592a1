package com.weldavik.app.view.register

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.weldavik.app.databinding.FragmentRegisterFormBinding
import extensions.actionClicks
import extensions.navigationClicks
import extensions.observeText
import extensions.setClickableSpans
import extensions.setColorSpans
import app.view.base.BaseFragment
import com.weldavik.app.widget.base.observable.clicks
import helpers.scopeProvider
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.viewmodel.FormViewModel
import registration.RegisterFormCallback
import results.ResultObserver
import rx.CheckedChangeObservable
import app.screen.TrackingName
import viewmodel.RegisterViewModel

class RegisterFormFragment : BaseFragment<FragmentRegisterFormBinding>() {

    lateinit var callback: RegisterFormCallback
    private val screen = TrackingName.VIEW_REGISTER_FORM
    private val tag = RegisterFormFragment::class.java.simpleName
    private val registerViewModel: RegisterViewModel by activityViewModel()
    private val formViewModel: FormViewModel by viewModel { parametersOf(requireContext()) }

    override fun onViewsReady() {
        // Register events from the shared store are passed to the form view model for as long as
        // the scope lives.
        ResultObserver.observe(scopeProvider(), getStore().getState().registerEvents, this, false)
            .listen { formViewModel.onRegisterEvent(it) }
        binding!!.toolbar.appBar?.let { app ->
            app.actionClicks().subscribe { callback.finishWithRefresh() }
        }
        binding!!.toolbar.appBar?.let { app ->
            app.navigationClicks().subscribe { findNavController().navigateUp() }
        }
        // Country code and mobile come from the earlier step. They are dimmed and not editable but
        // stay clickable.
        binding!!.countryCodeEditText.isEditEnabled = false
        binding!!.countryCodeEditText.isViewClickable = true
        binding!!.mobileEditText.isEditEnabled = false
        binding!!.mobileEditText.isViewClickable = true
        binding!!.countryCodeEditText.alpha = 0.3f
        binding!!.mobileEditText.alpha = 0.3f
        // toString() on a null value returns "null", so an empty earlier step shows the text
        // "null" in the field.
        val countryCode = registerViewModel.countryCodeText.value.toString()
        val mobile = registerViewModel.mobileNumberText.value.toString()
        formViewModel.nameHint.value = registerViewModel.nameText.value
        formViewModel.addressHint.value = registerViewModel.emailText.value
        // The country code goes into mobileHint and the number into zipHint.
        formViewModel.mobileHint.value = countryCode
        formViewModel.zipHint.value = mobile
        binding!!.countryCodeEditText.setText(countryCode)
        binding!!.mobileEditText.setText(mobile)

        val tncStr = getString(2132017568)
        val privacyStr = getString(2132017567)
        // Both link texts are passed in as format arguments, so the spans below can find them as
        // substrings of the formatted text.
        binding!!.tncTextView.text = getLocalizedString(2132017566, privacyStr, tncStr)
        val tncTextView = binding!!.tncTextView
        // Each span is matched by its exact text. If a translation changes either string, that
        // link loses its click handler and colour.
        tncTextView.setClickableSpans(
            tncStr to { formViewModel.onTermsClicked() },
            privacyStr to { formViewModel.onPrivacyClicked() }
        )
        tncTextView.setColorSpans(
            tncStr to ContextCompat.getColor(requireContext(), 2131100384),
            privacyStr to ContextCompat.getColor(requireContext(), 2131100384)
        )
        binding!!.termsText.text = getLocalizedString(2132017559)

        binding!!.firstNameEditText.observeText()
            .subscribe { formViewModel.firstNameText.value = it.toString() }
        binding!!.lastNameEditText.observeText()
            .subscribe { formViewModel.lastNameText.value = it.toString() }
        binding!!.emailEditText.observeText()
            .subscribe { formViewModel.emailText.value = it.toString() }
        binding!!.passwordEditText.observeText()
            .subscribe { formViewModel.passwordText.value = it.toString() }
        binding!!.confirmPasswordEditText.observeText()
            .subscribe { formViewModel.confirmPasswordText.value = it.toString() }
        CheckedChangeObservable(binding!!.tncCheckBox)
            .subscribe { formViewModel.tncPolicyValue.value = it }
        CheckedChangeObservable(binding!!.marketingCheckBox)
            .subscribe { formViewModel.marketingValue.value = it }
        val referralCheckBoxes = listOf(
            binding!!.referralMobileCheckBox,
            binding!!.referralByCodeCheckBox,
            binding!!.referralNoneCheckBox
        )
        referralCheckBoxes.mapIndexed { index, checkBox ->
            CheckedChangeObservable(checkBox).subscribe { checked ->
                // the referral options behave like a radio group
                if (checked) {
                    // Unchecking the other boxes fires their listeners with false, which do
                    // nothing, so this cannot loop. The view model never sees which referral
                    // option is chosen.
                    referralCheckBoxes.forEachIndexed { other, box ->
                        if (other != index) box.isChecked = false
                    }
                }
            }
        }
        binding!!.referralCountryCodeEditText.observeText()
            .subscribe { formViewModel.referralCountryCodeText.value = it.toString() }
        binding!!.referralMobileEditText.observeText()
            .subscribe { formViewModel.referralMobileText.value = it.toString() }
        binding!!.referralCodeEditText.observeText()
            .subscribe { formViewModel.referralCodeText.value = it.toString() }
        binding!!.refereeTermsButton.clicks()
            .subscribe { formViewModel.onRefereeTermsClicked() }
        binding!!.nextButton.clicks()
            .subscribe { formViewModel.onNextClicked() }
    }

    override fun onAfterViewsReady() {
        // Each view model error stream is tied to exactly one input. Changing a mapping moves that
        // error to a different field.
        formViewModel.error.observe(this) { binding!!.firstNameEditText.setError(it) }
        formViewModel.message.observe(this) { binding!!.lastNameEditText.setError(it) }
        formViewModel.passcodeError.observe(this) { binding!!.emailEditText.setError(it) }
        formViewModel.queue.observe(this) { binding!!.passwordEditText.setError(it) }
        formViewModel.selection.observe(this) { binding!!.confirmPasswordEditText.setError(it) }
        formViewModel.pushMessage.observe(this) { binding!!.referralCountryCodeEditText.setError(it) }
        formViewModel.modifiedDate.observe(this) { binding!!.referralMobileEditText.setError(it) }
        formViewModel.inactiveTime.observe(this) { binding!!.referralCodeEditText.setError(it) }
        // These observers write values back into the check boxes and enable or disable the
        // buttons.
        formViewModel.notificationDelay.observe(this) { binding!!.tncCheckBox.isChecked = it }
        formViewModel.countDown.observe(this) { binding!!.marketingCheckBox.isChecked = it }
        // The next button is enabled only by the lang value.
        formViewModel.lang.observe(this) { binding!!.nextButton.isEnabled = it }
        formViewModel.posttime.observe(this) { binding!!.referralCountryCodeEditText.setText(it) }
        formViewModel.activityName.observe(this) { binding!!.referralMobileEditText.setText(it) }
        formViewModel.progressIndicator.observe(this) { binding!!.refereeTermsButton.isEnabled = it }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host activity must implement RegisterFormCallback, otherwise attaching fails
            // with ClassCastException.
            callback = context as RegisterFormCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }

    override fun getScreenType(): TrackingName = screen

    override fun getScreenName() = tag
}
