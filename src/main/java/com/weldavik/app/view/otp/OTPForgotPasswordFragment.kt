package com.weldavik.app.view.otp

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.components.NavigationIconMode
import com.weldavik.app.view.otp.base.BaseOTPFragment
import app.auth.OTPForgotPasswordFragmentArgs
import app.screen.TrackingName

class OTPForgotPasswordFragment : BaseOTPFragment() {

    override val screenType = TrackingName.VIEW_FORGOT_PASSWORD_OTP

    private val tag = "OTPForgotPasswordFragment"

    private val args by navArgs<OTPForgotPasswordFragmentArgs>()

    /**
     * Pops only this destination rather than closing the screen, so back returns to the previous
     * step of the forgot-password flow.
     */
    override fun isQueueScreen(): Boolean {
        findNavController().popBackStack()
        return true
    }

    override fun onViewsReady() {
        super.onViewsReady()

        binding.rootLayout.appBar?.setLeftButtonType(NavigationIconMode.BACK)
    }

    override fun onAfterViewsReady() {
        super.onAfterViewsReady()

        // The base class also observes otpVerified, so both onOtpVerified and
        // onForgotPasswordOtpVerified fire for one verification.
        otpViewModel.otpVerified.observe(this) { callback.onForgotPasswordOtpVerified() }

        otpViewModel.backEvent.observe(this) { isQueueScreen() }
    }

    override fun getScreenName(): String {
        return tag
    }

    override fun loadData() {
        authViewModel.phoneCode.value = args.phoneCode
        authViewModel.phoneNumber.value = args.phoneNumber

        otpViewModel.hash.value = args.hash
        otpViewModel.phoneNumber.value = args.phoneNumber
        otpViewModel.phoneCode.value = args.phoneCode

        // Email and password come from the shared form view model filled on earlier screens, not
        // from the navigation args.
        otpViewModel.email.value = authViewModel.email.value
        otpViewModel.password.value = authViewModel.password.value

        // Also clears any digits already typed into the pin field.
        startResendTimer()
    }
}
