package com.weldavik.app.view.otp.base

import android.content.Context
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import app.view.base.BaseFragment
import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentOtpBinding
import com.weldavik.app.model.enums.VerificationType
import com.weldavik.app.view.otp.viewModel.OTPViewModel
import com.weldavik.app.widget.base.observable.clicks
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import verification.VerificationCallback
import viewmodel.RegisterViewModel

abstract class BaseOTPFragment : BaseFragment<FragmentOtpBinding>() {

    /**
     * Activity-scoped, so the social id kept on earlier screens is visible here. otpViewModel is
     * scoped to this fragment.
     */
    val authViewModel by lazy { ViewModelProvider(requireActivity())[RegisterViewModel::class.java] }

    val otpViewModel by viewModel<OTPViewModel> { parametersOf(requireActivity()) }

    /**
     * Bound in onAttach from the host context. The host must implement VerificationCallback or
     * attaching throws.
     */
    lateinit var callback: VerificationCallback

    override fun onViewsReady() {
        // The phone values are read once, at view setup. For example, code "852" and number
        // "91234567" display as "+852 91234567".
        binding.messageText.text = formatString(
            R.string.otp_message,
            "+${otpViewModel.countryCode.value} ${otpViewModel.mobileNumber.value}"
        )

        binding.otpField.setOnTextCompleteListener { false }

        binding.otpField.doAfterTextChanged {
            otpViewModel.code.value = it?.toString().orEmpty()
        }

        binding.verifyButton.clicks().subscribe {
            otpViewModel.verifyOtp()
        }

        binding.resendButton.clicks().subscribe {
            startResendTimer()
        }

        binding.resendButton.paint.isUnderlineText = true
    }

    /**
     * Observers use the view's lifecycle, so a view made again does not add a second set.
     */
    override fun onAfterViewsReady() {
        otpViewModel.enableNext.observe(viewLifecycleOwner) { binding.verifyButton.isEnabled = it == true }

        otpViewModel.isLoading.observe(viewLifecycleOwner) { event -> event.getContentIfNotHandled()?.let { parentActivity.setLoading(it) } }

        otpViewModel.codeError.observe(viewLifecycleOwner) { binding.errorBox.text = it.peekContent() }

        otpViewModel.codeAttemptError.observe(viewLifecycleOwner) { event ->
            if (event.peekContent()) binding.errorBox.text = getString(R.string.otp_attempt_limit)
        }

        otpViewModel.requestOtpFail.observe(viewLifecycleOwner) { event -> binding.errorBox.text = event.peekContent()?.error?.message(locale) }

        otpViewModel.verifyOtpFail.observe(viewLifecycleOwner) { event -> binding.errorBox.text = event.peekContent()?.message }

        otpViewModel.verifyOtpSuccess.observe(viewLifecycleOwner) { event -> event.getContentIfNotHandled()?.let { onOtpVerified(it.accessToken) } }
    }

    /**
     * The code was accepted; token is the one-time ticket the next step sends.
     */
    abstract fun onOtpVerified(token: String?)

    /**
     * Each call clears the pin field and asks for a new code.
     */
    fun startResendTimer() {
        binding.otpField.setText(null)

        otpViewModel.requestOtp()
    }

    /**
     * Final so subclasses cannot skip binding the callback.
     */
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = try {
            context as VerificationCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }

    /**
     * Both subclasses override this and call startResendTimer themselves after filling the view
     * models.
     */
    override fun loadData() {
        startResendTimer()
    }

    /**
     * Fills the view model from the navigation arguments; a social identity being registered
     * (Facebook in nameText, WeChat in emailText) is verified along with the number.
     */
    fun fill(memberNumber: String, countryCode: String, mobile: String, type: VerificationType) {
        otpViewModel.memberNumber.value = memberNumber
        otpViewModel.countryCode.value = countryCode
        otpViewModel.mobileNumber.value = mobile
        otpViewModel.verificationType.value = type
        if (authViewModel.socialRegister.value == true) {
            otpViewModel.facebookId.value = authViewModel.nameText.value.orEmpty()
            otpViewModel.wechatId.value = authViewModel.emailText.value.orEmpty()
        }
    }
}
